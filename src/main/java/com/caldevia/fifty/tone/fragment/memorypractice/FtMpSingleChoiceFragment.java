/*
 * Shows one single-choice question whose stem is text, audio or a picture, lets the user pick one
 * option, and reports the result to the host activity. getView reads the arguments from
 * newInstance, binds the views and creates the MediaPlayer; setListener uses those fields to lay
 * out the stem and fill the option list, so it relies on running after getView. Tapping an option
 * stores it in fiftysoundTestOptionsBean and shows btn_select. btn_select locks the list, compares
 * the choice with the first right answer and calls CallBackAnswer, then btn_continue calls
 * CallBackValue. The one player is shared by both stem-audio taps and is released when the page is
 * hidden or destroyed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.FtMpSingleChoiceAdapter;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.CourseQuestionListBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

public class FtMpSingleChoiceFragment extends BasicFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private FtMpSingleChoiceAdapter ftSingleChoiceAdapter;
    private TextView tv_title;
    private ImageView iv_listening,iv_img_voice;
    private ImageView iv_image;
    private RelativeLayout rl_img;
    private Button btn_inspect, btn_select, btn_continue;
    /**
     * Position of this question in the host's sequence; it is sent unchanged on continue and as
     * page + 1 with the answer.
     */
    private int page;//当前页面
    private CallBackAnswer callBackAnswer;
    private CallBackValue callBackValue;
    /**
     * The option the user last tapped; it stays null until an option is tapped.
     */
    private CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean;
    private CourseQuestionListBean.DataBean.QuestionListBean dataBean;
    /**
     * Kept as a field because the click handlers in onClick replay this stem audio after
     * setListener has read it.
     */
    private String fiftysoundTestStemSound;
    private MediaPlayer mediaPlayer;


    /**
     * The question travels in the argument Bundle so it survives fragment recreation, which is why
     * the bean must be Serializable.
     */
    public static FtMpSingleChoiceFragment newInstance(CourseQuestionListBean.DataBean.QuestionListBean dataBean, int page, int Size) {
        Bundle bundle = new Bundle();
        FtMpSingleChoiceFragment fragment = new FtMpSingleChoiceFragment();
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
        return R.layout.fragment_ftsinglechoice;
    }

    @Override
    protected void getView(View mView) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        dataBean = (CourseQuestionListBean.DataBean.QuestionListBean) arguments.getSerializable("DataBean");
        // A missing "Page" entry falls back to 0.
        page = arguments.getInt("Page", 0);
        tv_title = mView.findViewById(R.id.tv_title);
        iv_listening = mView.findViewById(R.id.iv_listening);
        rl_img = mView.findViewById(R.id.rl_img);
        iv_img_voice = mView.findViewById(R.id.iv_img_voice);
        btn_inspect = mView.findViewById(R.id.btn_inspect);
        btn_select = mView.findViewById(R.id.btn_select);
        btn_continue = mView.findViewById(R.id.btn_continue);
        recyclerView = mView.findViewById(R.id.recyclerView);
        iv_image = mView.findViewById(R.id.iv_image);

        // The player is created here; setUserVisibleHint may release it and create a new one
        // later.
        mediaPlayer = new MediaPlayer();

    }

    @Override
    protected void setListener() {

        btn_inspect.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        iv_listening.setOnClickListener(this);
        rl_img.setOnClickListener(this);

        // The layout manager is set before the adapter so the list can lay out as soon as data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (dataBean != null) {
            int fiftysoundTestType = dataBean.getFiftysoundTestType();//1文字 2 声音 3图片
            String fiftysoundTestStemContent = dataBean.getFiftysoundTestStemContent();
            fiftysoundTestStemSound = dataBean.getFiftysoundTestStemSound();
            String fiftysoundTestStemPicture = dataBean.getFiftysoundTestStemPicture();

            // Chooses the stem layout by type. For example, type 2 hides the title and shows the
            // listening icon only when a sound path exists. Any other type value leaves visibility
            // as the layout file sets it.
            if (fiftysoundTestType == 1) {
                //文字
                tv_title.setVisibility(View.VISIBLE);
                iv_listening.setVisibility(View.GONE);
                rl_img.setVisibility(View.GONE);
                tv_title.setText(fiftysoundTestStemContent);
            } else if (fiftysoundTestType == 2) {
                //声音
                tv_title.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fiftysoundTestStemSound)){
                    iv_listening.setVisibility(View.VISIBLE);
                }else {
                    iv_listening.setVisibility(View.GONE);
                }
                rl_img.setVisibility(View.GONE);
                tv_title.setText(fiftysoundTestStemContent);
            } else if (fiftysoundTestType == 3) {
                //图片
                tv_title.setVisibility(View.VISIBLE);
                iv_listening.setVisibility(View.GONE);
                rl_img.setVisibility(View.VISIBLE);
                // Picture questions replace the stem text with a fixed prompt, and the voice badge
                // on the picture is shown only when the stem has a sound.
                tv_title.setText("请为图片选择对应的单词");
                if (TextUtils.isEmpty(fiftysoundTestStemSound)){
                    iv_img_voice.setVisibility(View.GONE);
                }else {
                    iv_img_voice.setVisibility(View.VISIBLE);
                }
            }

            // The picture is loaded for every type with the same placeholder and error image;
            // rl_img visibility decides whether it is seen.
            GlideLoadUtil.getInstance().glideLoad(getContext(), fiftysoundTestStemPicture,iv_image,R.mipmap.def_meiwenlangdu,R.mipmap.def_meiwenlangdu);

            List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
            // The adapter starts with no data and is filled through setNewData after it is
            // attached.
            ftSingleChoiceAdapter = new FtMpSingleChoiceAdapter(R.layout.item_ftsinglechoice, null);
            recyclerView.setAdapter(ftSingleChoiceAdapter);
            ftSingleChoiceAdapter.setNewData(fiftysoundTestOptions);

            ftSingleChoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Once btn_continue is visible the answer has been submitted, so later taps are
                // ignored and the choice stays locked.
                if (btn_continue.getVisibility() != View.VISIBLE) {
                    List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestOptionsBean> data = ftSingleChoiceAdapter.getData();
                    // Clearing every flag keeps exactly one option selected. Tapping position 2
                    // after position 0 clears 0, sets 2 and redraws the whole list.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setOptionIsSelect(false);
                    }
                    fiftysoundTestOptionsBean = data.get(position);
                    fiftysoundTestOptionsBean.setOptionIsSelect(true);
                    ftSingleChoiceAdapter.notifyDataSetChanged();

                    btn_inspect.setVisibility(View.GONE);
                    btn_select.setVisibility(View.VISIBLE);
                    btn_continue.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Submitting switches the adapter into inspect mode, so all rows are redrawn in that state
        // and the buttons switch to Continue only.
        if (v.getId() == R.id.btn_select) {
            btn_inspect.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            btn_continue.setVisibility(View.VISIBLE);
            if (ftSingleChoiceAdapter != null) {
                ftSingleChoiceAdapter.setInspect(true);
                ftSingleChoiceAdapter.notifyDataSetChanged();
            }
            if (dataBean != null) {
                List<CourseQuestionListBean.DataBean.QuestionListBean.FiftysoundTestRightAnswerBean> fiftysoundTestRightAnswer = dataBean.getFiftysoundTestRightAnswer();
                // Only the first right-answer entry is compared, by option id. If the list is null
                // or empty, the answer is reported as wrong with an empty correct-answer text.
                // With page 0, the host receives 1.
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
            // Continue passes the page unchanged, unlike the answer callback, which adds one.
            callBackValue.SendMessageValue(page);
        }else if (v.getId() == R.id.iv_listening) {
            if (getContext() != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_black);
                // Swaps the listening icon to a dark drawable while the clip plays; the completion
                // listener in playMedia restores the speaker icon.
                Glide.with(getContext()).load(R.drawable.ic_black).apply(options).into(iv_listening);

                if (mediaPlayer != null) {
                    // reset returns the player to its idle state, which setDataSource needs; a
                    // second tap therefore restarts the clip from the beginning.
                    mediaPlayer.reset();
                }
                if (!TextUtils.isEmpty(fiftysoundTestStemSound)) {
                    playMedia(fiftysoundTestStemSound);
                }
            }
        }else if (v.getId() == R.id.rl_img) {
            if (getContext() != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_red);
                // Same flow for the picture's voice badge, with a red drawable while playing.
                Glide.with(getContext()).load(R.drawable.ic_red).apply(options).into(iv_img_voice);

                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                if (!TextUtils.isEmpty(fiftysoundTestStemSound)) {
                    playMedia(fiftysoundTestStemSound);
                }
            }
        }
    }

    public interface CallBackValue {
        void SendMessageValue(int page);
    }

    public interface CallBackAnswer {
        /**
         * The first argument is true when the chosen option id matches the right answer, and false
         * otherwise.
         */
        void SendMessageAnswer(boolean isFalse, String correctAnswer, int fiftysoundTestType, String fiftysoundTestId, String fiftysoundOptionId, int page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both interfaces; otherwise the cast throws
        // ClassCastException when the fragment attaches.
        callBackValue = (CallBackValue) getActivity();
        callBackAnswer = (CallBackAnswer) getActivity();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the player when the page is hidden and creates a new one when it is shown
        // again. This can run before getView, in which case getView still creates one.
        if (!getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    /**
     * prepareAsync returns at once and the prepared listener starts playback. Completion resets
     * both stem icons whichever one was tapped. Any exception from the player calls ends in a
     * toast.
     */
    private void playMedia(String musicPath) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(musicPath);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(mp -> {
                    iv_listening.setImageResource(R.mipmap.ic_laba);
                    iv_img_voice.setImageResource(R.mipmap.ic_img_voice);
                });
            }
        } catch (Exception e) {
            // Throws NullPointerException if the fragment is no longer attached, so the toast is
            // shown only while a context exists.
            Objects.requireNonNull(getContext());
            Toasty.normal(getContext(), "播放错误").show();
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's native resources, and nulling the field makes the later
        // null checks skip it.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }
}
