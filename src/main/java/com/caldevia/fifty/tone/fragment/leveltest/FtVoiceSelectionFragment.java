/*
 * Shows one level-test question with its options in a two-column grid. Tapping an option marks it
 * as the only selected one, plays its sound URL and shows the select button. Pressing select stops
 * and releases the player, then compares the chosen option's id with the first right answer and
 * reports the result, its content and the test type through CallBackAnswer. Pressing continue
 * passes the page index back through CallBackValue. Both callbacks are the host activity, cast in
 * onAttach, and the MediaPlayer is created with the view, released when the fragment is hidden or
 * destroyed, and recreated when it becomes visible with a view present.
 */
package com.caldevia.fifty.tone.fragment.leveltest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.VoiceSelectionAdapter;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

public class FtVoiceSelectionFragment extends BasicFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private VoiceSelectionAdapter voiceSelectionAdapter;
    /**
     * Question read from the arguments in setListener; it supplies the stem text, the options and
     * the right-answer list.
     */
    private GetStandardTestBean.DataBean dataBean;
    private Button btn_inspect,btn_select,btn_continue;
    private CallBackValue callBackValue;
    private CallBackAnswer callBackAnswer;
    /**
     * Page index from the arguments, handed back unchanged when continue is pressed.
     */
    private int page;
    private TextView tv_title;
    private MediaPlayer mediaPlayer;
    /**
     * Speaker icon inside the last tapped option row; it is set back to ic_laba when playback
     * completes.
     */
    private ImageView iv_voice;
    /**
     * Option picked by the last tap, compared by id with the right answer when select is pressed.
     */
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean;

    /**
     * Packs the question, page and size into the arguments bundle under the keys DataBean, Page
     * and Size, which setListener reads back.
     */
    public static FtVoiceSelectionFragment newInstance(GetStandardTestBean.DataBean dataBean, int page ,int Size){
        Bundle bundle = new Bundle();
        FtVoiceSelectionFragment fragment = new FtVoiceSelectionFragment();
        bundle.putSerializable("DataBean", dataBean);
        bundle.putInt("Page",page);
        bundle.putInt("Size",Size);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_voiceselection;
    }

    @Override
    protected void getView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        btn_inspect = view.findViewById(R.id.btn_inspect);
        btn_select = view.findViewById(R.id.btn_select);
        btn_continue = view.findViewById(R.id.btn_continue);
        tv_title = view.findViewById(R.id.tv_title);
        // setUserVisibleHint and onDestroy can release the player and set this field to null, so
        // later uses check it first.
        mediaPlayer = new MediaPlayer();
    }
    @SuppressLint("CutPasteId")
    @Override
    protected void setListener() {
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        Bundle arguments = getArguments();
        // Without arguments no title, adapter, data or item listener is set up.
        if (arguments == null){
            return;
        }
        //接收数据
        dataBean = (GetStandardTestBean.DataBean) arguments.getSerializable("DataBean");
        page = arguments.getInt("Page");

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        String fiftysoundTestStemContent = dataBean.getFiftysoundTestStemContent();
        // A null or empty stem keeps the title from the layout.
        if (!TextUtils.isEmpty(fiftysoundTestStemContent)){
            tv_title.setText(fiftysoundTestStemContent);
        }
        // The adapter starts with no data and is filled by setNewData below.
        voiceSelectionAdapter = new VoiceSelectionAdapter(R.layout.item_voiceselection,null,getContext());
        recyclerView.setAdapter(voiceSelectionAdapter);


        //设置数据
        List<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
        voiceSelectionAdapter.setNewData(fiftysoundTestOptions);
        voiceSelectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl_topic:
                        // Continue is visible only after the answer was submitted, so taps on
                        // options are then ignored.
                        if (btn_continue.getVisibility() == View.VISIBLE){

                        }else {
                            iv_voice = view.findViewById(R.id.iv_voice);
                            List<GetStandardTestBean.DataBean.FiftysoundTestOptionsBean> data = voiceSelectionAdapter.getData();
                            // Clears every option first so exactly one stays flagged; tapping
                            // option 1 after option 3 leaves only option 1 selected.
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).setOptionIsSelect(false);
                            }
                            fiftysoundTestOptionsBean = data.get(position);
                            fiftysoundTestOptionsBean.setOptionIsSelect(true);
                            String url = fiftysoundTestOptionsBean.getOptionSound();
                            // Redraws all rows so the previous choice loses its highlight.
                            voiceSelectionAdapter.notifyDataSetChanged();
                            btn_inspect.setVisibility(View.GONE);
                            btn_select.setVisibility(View.VISIBLE);
                            btn_continue.setVisibility(View.GONE);
                            //播放音频
                            if (mediaPlayer != null){
                                // reset returns the player to the idle state so setDataSource can
                                // take a new URL even if an earlier clip is still playing.
                                mediaPlayer.reset();
                            }

                            // With an empty URL the option is still selected, but nothing plays.
                            if (!TextUtils.isEmpty(url)){
                                playMedia(url);
                            }
                        }

                        break;
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_select:
                btn_inspect.setVisibility(View.GONE);
                btn_select.setVisibility(View.GONE);
                btn_continue.setVisibility(View.VISIBLE);
                if (voiceSelectionAdapter != null){
                    // The adapter gets the inspect flag before the redraw so the rows are drawn
                    // with it.
                    voiceSelectionAdapter.setInspect(true);
                    voiceSelectionAdapter.notifyDataSetChanged();
                }
                if (mediaPlayer != null){
                    mediaPlayer.stop();
                    mediaPlayer.release();

                }
                if (dataBean != null){
                    List<GetStandardTestBean.DataBean.FiftysoundTestRightAnswerBean> fiftysoundTestRightAnswer = dataBean.getFiftysoundTestRightAnswer();
                    // Only the first right answer is compared; a null or empty list reports a
                    // wrong answer with empty content.
                    if (fiftysoundTestRightAnswer != null && fiftysoundTestRightAnswer.size() > 0){
                        GetStandardTestBean.DataBean.FiftysoundTestRightAnswerBean fiftysound = fiftysoundTestRightAnswer.get(0);
                        String optionContent = fiftysound.getOptionContent();
                        // The match is by option id; the right answer's content is sent whether
                        // the choice matched or not.
                        if (fiftysound.getOptionId().equals(fiftysoundTestOptionsBean.getOptionId())){
                            //正确答案
                            callBackAnswer.SendMessageAnswer(true,optionContent,dataBean.getFiftysoundTestType());
                        }else {
                            //错误答案
                            callBackAnswer.SendMessageAnswer(false,optionContent,dataBean.getFiftysoundTestType());

                        }

                    }else {
                        callBackAnswer.SendMessageAnswer(false,"",dataBean.getFiftysoundTestType());
                    }

                }



                break;
            case R.id.btn_continue:
                // The page index goes back unchanged to the host activity.
                callBackValue.SendMessageValue(page);
                break;
            default:
                break;

        }
    }
    /**
     * 播放音频
     * */
    @SuppressLint("CheckResult")
    private void playMedia(String url){

        try {
            if (mediaPlayer == null){
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, and the prepared listener starts playback only when
            // the source is ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            //播放完成
            mediaPlayer.setOnCompletionListener(mp -> {
                // When the clip ends, the icon of the tapped row goes back to the speaker image.
                iv_voice.setImageResource(R.mipmap.ic_laba);
            });
        }catch (Exception e){

            // A failure while setting the source shows a toast and is logged; the option stays
            // selected.
            Toasty.normal(Objects.requireNonNull(getContext()),"播放错误").show();
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断fragment是否展示给用户
        if (!getUserVisibleHint()){
            if (mediaPlayer != null) {
                // 关闭并释放资源
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // 关闭并释放资源
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Implemented by the host activity; it receives the page index when continue is pressed.
     */
    public interface CallBackValue{
        void SendMessageValue(int page);
    }
    /**
     * Receives whether the chosen option matched, the right answer's content (empty when none is
     * listed) and the question's test type.
     */
    public interface CallBackAnswer{
        void SendMessageAnswer(boolean isRight,String answer,int type);

    }
    @Override
    protected void setData() {

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each cast throws ClassCastException if the activity does not implement that interface.
        callBackValue = (CallBackValue) getActivity();
        callBackAnswer = (CallBackAnswer) getActivity();
    }
}
