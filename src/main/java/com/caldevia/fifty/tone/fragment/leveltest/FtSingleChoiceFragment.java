/*
 * Shows one single-choice question whose stem is text, audio or a picture, depending on the bean's
 * type, with the options in a vertical list. getView reads the arguments and finds the views, and
 * setListener relies on those fields to fill the views and register taps. Tapping an option marks
 * it as the only choice and shows the select button. Select switches the adapter to inspect mode,
 * compares the choice with the first right answer and reports the result to the host activity;
 * after that, option taps are ignored and continue reports the page index. One MediaPlayer plays
 * the stem sound from either sound icon and is released when the page is hidden or destroyed.
 */
package com.caldevia.fifty.tone.fragment.leveltest;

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
import com.caldevia.fifty.tone.adapter.FtSingleChoiceAdapter;
import com.caldevia.fifty.tone.base.BasicFragment;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean;
import com.caldevia.fifty.tone.model.bean.GetStandardTestBean.DataBean;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

/**
 * 单选
 */
public class FtSingleChoiceFragment extends BasicFragment implements View.OnClickListener {

    private Button btn_inspect, btn_select, btn_continue;
    private RecyclerView recyclerView;
    /**
     * The option picked by the last tap; select compares its option id with the right answer's.
     */
    private GetStandardTestBean.DataBean.FiftysoundTestOptionsBean fiftysoundTestOptionsBean;
    /**
     * Null between release and re-creation; each use below checks for null first.
     */
    private MediaPlayer mediaPlayer;

    private int page;
    private FtSingleChoiceAdapter ftSingleChoiceAdapter;
    private TextView tv_title;
    private DataBean dataBean;
    private ImageView iv_listening;
    /**
     * Stem sound URL, kept for the two play buttons handled in onClick.
     */
    private String fiftysoundTestStemSound;
    private RelativeLayout rl_img;
    private ImageView iv_img_voice, iv_image;

    /**
     * DataBean travels through the Bundle as a Serializable; getView reads back the bean and the
     * page.
     */
    public static FtSingleChoiceFragment newInstance(DataBean dataBean, int page,int Size) {
        Bundle bundle = new Bundle();
        FtSingleChoiceFragment fragment = new FtSingleChoiceFragment();
        bundle.putSerializable("DataBean", dataBean);
        bundle.putInt("Page", page);
        bundle.putInt("Size",Size);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ftsinglechoice;
    }

    @Override
    protected void getView(View view) {

        Bundle arguments = getArguments();
        // Without arguments no view is looked up and no player is created, so every view field and
        // the player stay null.
        if (arguments != null) {
            dataBean = (DataBean) arguments.getSerializable("DataBean");
            page = arguments.getInt("Page", 0);

            tv_title = view.findViewById(R.id.tv_title);
            iv_listening = view.findViewById(R.id.iv_listening);
            rl_img = view.findViewById(R.id.rl_img);
            iv_img_voice = view.findViewById(R.id.iv_img_voice);
            btn_inspect = view.findViewById(R.id.btn_inspect);
            btn_select = view.findViewById(R.id.btn_select);
            btn_continue = view.findViewById(R.id.btn_continue);
            recyclerView = view.findViewById(R.id.recyclerView);
            iv_image = view.findViewById(R.id.iv_image);
            // A new player starts in the Idle state, ready for the reset and setDataSource
            // sequence in onClick and playMedia.
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setListener() {
        btn_inspect.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_continue.setOnClickListener(this);
        iv_listening.setOnClickListener(this);
        rl_img.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (dataBean != null) {
            int fiftysoundTestType = dataBean.getFiftysoundTestType();
            String fiftysoundTestStemContent = dataBean.getFiftysoundTestStemContent();
            fiftysoundTestStemSound = dataBean.getFiftysoundTestStemSound();
            String fiftysoundTestStemPicture = dataBean.getFiftysoundTestStemPicture();
            //题型 1-文字题干 2-语音题干 3-图片题干
            if (fiftysoundTestType == 1) {
                tv_title.setVisibility(View.VISIBLE);
                iv_listening.setVisibility(View.GONE);
                rl_img.setVisibility(View.GONE);
                tv_title.setText(fiftysoundTestStemContent);
            } else if (fiftysoundTestType == 2) {
                // Audio stem: the title is hidden though its text is still set, and the listen
                // icon appears only when there is a sound URL.
                tv_title.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fiftysoundTestStemSound)) {
                    iv_listening.setVisibility(View.VISIBLE);
                } else {
                    iv_listening.setVisibility(View.GONE);
                }
                rl_img.setVisibility(View.GONE);
                tv_title.setText(fiftysoundTestStemContent);
            } else if (fiftysoundTestType == 3) {
                tv_title.setVisibility(View.VISIBLE);
                iv_listening.setVisibility(View.GONE);
                rl_img.setVisibility(View.VISIBLE);
                // The picture stem uses a fixed prompt instead of the stem text; the voice badge
                // on the picture appears only when there is a sound URL.
                tv_title.setText("请为图片选择对应的单词");
                if (TextUtils.isEmpty(fiftysoundTestStemSound)) {
                    iv_img_voice.setVisibility(View.GONE);
                } else {
                    iv_img_voice.setVisibility(View.VISIBLE);
                }
            }
            //加载图片
            GlideLoadUtil.getInstance().glideLoad(getContext(), fiftysoundTestStemPicture, iv_image, R.mipmap.def_meiwenlangdu, R.mipmap.def_meiwenlangdu);
            List<DataBean.FiftysoundTestOptionsBean> fiftysoundTestOptions = dataBean.getFiftysoundTestOptions();
            ftSingleChoiceAdapter = new FtSingleChoiceAdapter(R.layout.item_ftsinglechoice, null);
            recyclerView.setAdapter(ftSingleChoiceAdapter);
            ftSingleChoiceAdapter.setNewData(fiftysoundTestOptions);
            ftSingleChoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Once continue is visible the answer has been submitted, so taps no longer change
                // the choice.
                if (!(btn_continue.getVisibility() == View.VISIBLE)) {
                    final List<DataBean.FiftysoundTestOptionsBean> data = ftSingleChoiceAdapter.getData();
                    // Clearing every flag first keeps at most one option selected: tapping B after
                    // A leaves only B marked.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setOptionIsSelect(false);
                    }
                    fiftysoundTestOptionsBean = data.get(position);
                    fiftysoundTestOptionsBean.setOptionIsSelect(true);
                    ftSingleChoiceAdapter.notifyDataSetChanged();
                    btn_inspect.setVisibility(View.GONE);
                    // Shows select so the choice can be submitted; continue stays hidden until
                    // then.
                    btn_select.setVisibility(View.VISIBLE);
                    btn_continue.setVisibility(View.GONE);
                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        // Submitting switches the buttons to continue, and inspect mode lets the adapter draw the
        // result.
        if (v.getId() == R.id.btn_select) {
            btn_inspect.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            btn_continue.setVisibility(View.VISIBLE);
            if (ftSingleChoiceAdapter != null) {
                ftSingleChoiceAdapter.setInspect(true);
                ftSingleChoiceAdapter.notifyDataSetChanged();
            }
            // Only the first right answer is compared, and its content is passed as the
            // explanation text. With no right answer list, the result is reported as wrong with
            // empty text.
            List<DataBean.FiftysoundTestRightAnswerBean> fiftysoundTestRightAnswer = dataBean.getFiftysoundTestRightAnswer();
            if (fiftysoundTestRightAnswer != null && fiftysoundTestRightAnswer.size() > 0) {
                DataBean.FiftysoundTestRightAnswerBean fiftysoundTestRightAnswerBean = fiftysoundTestRightAnswer.get(0);
                String optionContent = fiftysoundTestRightAnswerBean.getOptionContent();
                // Compares by option id against the option stored by the last item tap.
                if (fiftysoundTestRightAnswerBean.getOptionId().equals(fiftysoundTestOptionsBean.getOptionId())) {
                    callBackAnswer.SendMessageAnswer(true, optionContent, dataBean.getFiftysoundTestType());
                } else {
                    callBackAnswer.SendMessageAnswer(false, optionContent, dataBean.getFiftysoundTestType());
                }
            } else {
                callBackAnswer.SendMessageAnswer(false, "", dataBean.getFiftysoundTestType());
            }
        } else if (v.getId() == R.id.btn_continue) {
            //下一页
            callBackValue.SendMessageValue(page);
        } else if (v.getId() == R.id.iv_listening) {
            if (getContext() != null) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_black);
                // Swaps the listen icon for a playing image; the completion listener in playMedia
                // restores it.
                Glide.with(getContext()).load(R.drawable.ic_black).apply(options).into(iv_listening);
                //播放声音
                if (mediaPlayer != null) {
                    // reset returns the player to Idle, which setDataSource requires. Without it,
                    // a second tap would make setDataSource throw IllegalStateException, which
                    // playMedia catches as a playback error.
                    mediaPlayer.reset();
                }
                if (!TextUtils.isEmpty(fiftysoundTestStemSound)) {
                    playMedia(fiftysoundTestStemSound);
                }
            }
        } else if (v.getId() == R.id.rl_img) {
            if (getContext() != null) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_red);
                // Same sequence as the listen button, but the playing image goes on the badge over
                // the picture stem.
                Glide.with(getContext()).load(R.drawable.ic_red).apply(options).into(iv_img_voice);
                //播放声音
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                if (!TextUtils.isEmpty(fiftysoundTestStemSound)) {
                    playMedia(fiftysoundTestStemSound);
                }
            }
        }
    }


    /**
     * 接口回调
     */
    public interface CallBackValue {
        void SendMessageValue(int page);
    }

    private CallBackValue callBackValue;
    private CallBackAnswer callBackAnswer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement both callbacks, or these casts throw ClassCastException
        // on attach.
        callBackValue = (CallBackValue) getActivity();
        callBackAnswer = (CallBackAnswer) getActivity();
    }

    /**
     * 单选题
     */
    public interface CallBackAnswer {
        /**
         * answer is true only when the chosen option id equals the first right answer's id; the
         * second argument carries that answer's content.
         */
        void SendMessageAnswer(boolean answer, String explain, int fiftysoundTestType);
    }


    /**
     * 不可见时释放播放器
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After release the field is null; a new player is created when the page is shown again.
        if (!this.getUserVisibleHint()) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } else if (mediaPlayer == null && getView() != null) {
            mediaPlayer = new MediaPlayer();
        }
    }


    /**
     * 播放
     *
     * @param url 链接
     */
    private void playMedia(String url) {
        // Prepares asynchronously so loading the URL does not block the main thread; the prepared
        // listener starts playback.
        try {
            if (mediaPlayer != null) {
                // The stream type has to be set before preparing for it to apply to this playback.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                // When playback ends, both icons return to their idle images, whichever button
                // started it.
                mediaPlayer.setOnCompletionListener(mp -> {
                    iv_listening.setImageResource(R.mipmap.ic_laba);
                    iv_img_voice.setImageResource(R.mipmap.ic_img_voice);
                });
            }
        } catch (Exception e) {
            // Any failure here, such as a bad URL or a wrong player state, shows a toast, and the
            // icon keeps its playing image because completion never fires.
            Toasty.normal(Objects.requireNonNull(getContext()), "播放错误").show();
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; the null keeps setUserVisibleHint and onClick from
        // touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
