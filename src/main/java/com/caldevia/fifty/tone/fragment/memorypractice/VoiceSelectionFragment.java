/*
 * Presents a question whose options are audio clips shown in a two-column grid. Tapping an option
 * selects it and plays its sound through one shared MediaPlayer; btn_select submits. getView only
 * binds views and creates the player, while setListener reads the arguments and fills the list, so
 * it uses fields that getView sets. On submit the chosen option id is compared with the first
 * right answer and sent to the host through CallBackAnswer with page + 1, and btn_continue sends
 * page through CallBackValue. iv_voice remembers the icon of the last tapped option so the
 * completion listener can reset it.
 */
package com.caldevia.fifty.tone.fragment.memorypractice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.MpVoiceSelectionAdapter;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

public class VoiceSelectionFragment extends BasicFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private MpVoiceSelectionAdapter voiceSelectionAdapter;
    private TextView tv_title;
    private Button btn_inspect, btn_select, btn_continue;
    private CallBackValue callBackValue;
    private CallBackAnswer callBackAnswer;
    private CourseQuestionListBean.DataBean.QuestionListBean dataBean;
    /**
     * Position of this question in the host's sequence, read from the arguments in setListener.
     */
    private int page;//当前页面
    /**
     * The option the user last tapped; it stays null until a tap.
     */
    private CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean;
    private MediaPlayer mediaPlayer;
    /**
     * The speaker icon inside the last tapped row, captured at tap time for the completion
     * listener.
     */
    private ImageView iv_voice;

    public static VoiceSelectionFragment newInstance(CourseQuestionListBean.DataBean.QuestionListBean dataBean, int page, int Size) {
        Bundle bundle = new Bundle();
        VoiceSelectionFragment fragment = new VoiceSelectionFragment();
        bundle.putSerializable("DataBean", dataBean);
        bundle.putInt("Page", page);
        bundle.putInt("Size", Size);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void setData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_voiceselection;
    }

    @Override
    protected void getView(View mView) {
        recyclerView = mView.findViewById(R.id.recyclerView);
        btn_inspect = mView.findViewById(R.id.btn_inspect);
        btn_select = mView.findViewById(R.id.btn_select);
        btn_continue = mView.findViewById(R.id.btn_continue);
        tv_title = mView.findViewById(R.id.tv_title);
        // The player created here may be released and replaced by setUserVisibleHint.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void setListener() {
        // Only btn_select and btn_continue get click handlers here; btn_inspect is only hidden
        // when an option is chosen.
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        dataBean = (CourseQuestionListBean.DataBean.QuestionListBean) arguments.getSerializable("DataBean");
        page = arguments.getInt("Page", 0);

        // Two columns, so four options appear as two rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        voiceSelectionAdapter = new MpVoiceSelectionAdapter(R.layout.item_voiceselection, null, getContext());
        recyclerView.setAdapter(voiceSelectionAdapter);
        String fiftysoundTestStemContent = dataBean.getFiftysoundTestStemContent();
        // An empty stem keeps whatever text the layout file provides.
        if (!TextUtils.isEmpty(fiftysoundTestStemContent)){
            tv_title.setText(fiftysoundTestStemContent);
        }
        List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
        voiceSelectionAdapter.setNewData(fiftysoundTestOptions);
        voiceSelectionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the row container count; other child views in the row are ignored.
            if (view.getId() == R.id.rl_topic) {
                // Once the answer is submitted, btn_continue is visible and further taps change
                // nothing.
                if (btn_continue.getVisibility() != View.VISIBLE) {
                    iv_voice = view.findViewById(R.id.iv_voice);
                    List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data = voiceSelectionAdapter.getData();
                    // Clears every flag so that only the tapped option is marked selected before
                    // the grid redraws.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setOptionIsSelect(false);
                    }
                    fiftysoundTestOptionsBean = data.get(position);
                    fiftysoundTestOptionsBean.setOptionIsSelect(true);
                    String optionSound = fiftysoundTestOptionsBean.getOptionSound();
                    voiceSelectionAdapter.notifyDataSetChanged();

                    btn_inspect.setVisibility(View.GONE);
                    btn_select.setVisibility(View.VISIBLE);
                    btn_continue.setVisibility(View.GONE);
                    if (getActivity() == null) {
                        return;
                    }
                    // Each tap resets the player before loading the tapped option's clip; if the
                    // option has no sound, the player is only reset.
                    getActivity().runOnUiThread(() -> {
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                        }
                        if (!TextUtils.isEmpty(optionSound)) {
                            playMedia(optionSound);
                        }
                    });

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_select) {
            btn_inspect.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            btn_continue.setVisibility(View.VISIBLE);
            if (voiceSelectionAdapter != null) {
                voiceSelectionAdapter.setInspect(true);
                voiceSelectionAdapter.notifyDataSetChanged();
            }

            // Ends any clip still playing when the answer is submitted.
            if (mediaPlayer!=null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }

            if (dataBean != null) {
                List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestRightAnswerBean> fiftysoundTestRightAnswer = dataBean.getFiftysoundTestRightAnswer();
                // Only the first right-answer entry is compared, by option id. If the list is null
                // or empty, the answer is reported as wrong with an empty correct-answer text.
                // Page 0 is reported as 1.
                if (fiftysoundTestRightAnswer != null && fiftysoundTestRightAnswer.size() > 0) {
                    CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestRightAnswerBean fiftysoundTestRightAnswerBean = fiftysoundTestRightAnswer.get(0);
                    String optionContent = fiftysoundTestRightAnswerBean.getOptionContent();
                    if (fiftysoundTestRightAnswerBean.getOptionId().equals(fiftysoundTestOptionsBean.getOptionId())) {
                        callBackAnswer.SendMessageAnswer(true, optionContent, dataBean.getFiftysoundTestType(), dataBean.getId(), fiftysoundTestOptionsBean.getOptionId(), page + 1);
                    } else {
                        callBackAnswer.SendMessageAnswer(false, optionContent, dataBean.getFiftysoundTestType(), dataBean.getId(), fiftysoundTestOptionsBean.getOptionId(), page + 1);
                    }
                } else {
                    callBackAnswer.SendMessageAnswer(false, "", dataBean.getFiftysoundTestType(), dataBean.getId(), fiftysoundTestOptionsBean.getOptionId(), page + 1);
                }
            }
        } else if (v.getId() == R.id.btn_continue) {
            // Continue passes the page unchanged.
            callBackValue.SendMessageValue(page);
        }
    }


    /**
     * Does nothing when the player has been released by setUserVisibleHint. prepareAsync returns
     * immediately and playback starts from the prepared listener. Any exception from the player
     * calls ends in a toast.
     */
    private void playMedia(String musicPath) {
        try {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(musicPath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // Restores the speaker image only on the row tapped most recently.
            mediaPlayer.setOnCompletionListener(mp -> iv_voice.setImageResource(R.mipmap.ic_laba));
        } catch (Exception e) {
            // Throws NullPointerException if the fragment is detached, so the toast is shown only
            // while a context exists.
            Objects.requireNonNull(getContext());
            Toasty.normal(getContext(), "播放错误").show();
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees native resources, and nulling the field stops later calls from using the
        // player.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the player whenever the page is hidden and creates a new one when it is shown
        // again.
        if (!getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    public interface CallBackValue {
        void SendMessageValue(int page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces, or the cast throws ClassCastException
        // when the fragment attaches.
        callBackValue = (CallBackValue) getActivity();
        callBackAnswer = (CallBackAnswer) getActivity();
    }

    public interface CallBackAnswer {
        void SendMessageAnswer(boolean isFalse, String correctAnswer, int fiftysoundTestType, String fiftysoundTestId, String fiftysoundOptionId, int page);
    }

}
