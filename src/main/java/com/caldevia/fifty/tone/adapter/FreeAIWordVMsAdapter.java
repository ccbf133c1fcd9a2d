/*
 * Binds one word card per item: layout margins set from the screen height, title, reading,
 * romanisation, an explanation block and an n/total counter. A speaker icon starts the word's
 * audio when the item is flagged to play. Pressing and holding the speak area drives visual
 * feedback: touch down starts an animation and notifies the OnTouchListener with isFinish false.
 * Release or cancel stops the animation and notifies again with isFinish true, and isHasLocus is
 * set when the hold lasted at least one second. The MediaPlayer comes from the caller, and the
 * timing fields are shared by all rows.
 */
package com.caldevia.fifty.tone.adapter;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.FreeAIWordVMsBean;
import com.caldevia.fifty.tone.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class FreeAIWordVMsAdapter extends BaseQuickAdapter<FreeAIWordVMsBean.DataBean.DataListBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Supplied by the caller and used for every row; when it is null, playback and stopping are
     * skipped.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Hold timing: nowTimeWeiXin and nowUP are stamped on touch down, nowTimeWeiXin1 on cancel and
     * nowUP1 on up. They belong to the adapter, so the latest touch down on any row sets the start
     * time.
     */
    private long nowTimeWeiXin = 0;
    private long nowTimeWeiXin1 = 0;
    private long nowUP = 0;
    private long nowUP1 = 0;
    private OnTouchListener onTouchListener;
    /**
     * The counter's denominator, which stays 0 until getTotalCount is called.
     */
    private int totalCount;

    public FreeAIWordVMsAdapter(int layoutResId, List<FreeAIWordVMsBean.DataBean.DataListBean> data, Activity activity,
                                OnTouchListener onTouchListener, MediaPlayer mediaPlayer) {
        super(layoutResId, data);

        this.activity = activity;
        this.onTouchListener = onTouchListener;
        this.mediaPlayer = mediaPlayer;

    }


    @Override
    protected void convert(BaseViewHolder helper, FreeAIWordVMsBean.DataBean.DataListBean item) {


        TextView tv_number = helper.getView(R.id.tv_number);//数字
        RelativeLayout rl_speak = helper.getView(R.id.rl_speak);
        TextView tv_title = helper.getView(R.id.tv_title);//品目


        RelativeLayout rl_pop_speak = helper.getView(R.id.rl_pop_speak);

        TextView tv_hiragana = helper.getView(R.id.tv_hiragana);//平假名
        TextView tv_roman = helper.getView(R.id.tv_roman);//罗马音
        TextView tv_overall = helper.getView(R.id.tv_overall);//释义
        RelativeLayout rl_overall = helper.getView(R.id.rl_overall);//释义

        final LottieAnimationView lav_voice = helper.getView(R.id.lav_voice);
        final ImageView iv_voice_sound = helper.getView(R.id.iv_voice_sound);
        final ImageView iv_voice = helper.getView(R.id.iv_voice);

        //判断屏幕的分辨率
        int phoneScreenHight = SystemUtils.getPhoneScreenHight(activity);
        RelativeLayout.LayoutParams rl_speak_LP = (RelativeLayout.LayoutParams) rl_speak.getLayoutParams();
        RelativeLayout.LayoutParams tv_title_LP = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();


        // A height of at most 1920 from SystemUtils gets smaller top margins (100 dp for the speak
        // area and 49 dp for the title); taller screens get 134 dp and 69 dp.
        if (phoneScreenHight <= 1920) {
            rl_speak_LP.topMargin = SystemUtils.dip2px(activity, 100);
            tv_title_LP.topMargin = SystemUtils.dip2px(activity, 49);
        } else {
            rl_speak_LP.topMargin = SystemUtils.dip2px(activity, 134);
            tv_title_LP.topMargin = SystemUtils.dip2px(activity, 69);
        }


        rl_speak.setLayoutParams(rl_speak_LP);
        tv_title.setLayoutParams(tv_title_LP);

        final int adapterPosition = helper.getAdapterPosition();

        final String title = item.getTitle();//品目
        final String roman = item.getRoman();//罗马音
        final String interpretation = item.getInterpretation();//解释
        final RelativeLayout finalRl_speak = rl_speak;
        String overall = item.getOverall();//释义
        tv_title.setText(title);
        tv_hiragana.setText(interpretation);
        // A romanisation xyz is shown as /xyz/; an empty or null value clears the text so a
        // recycled view shows nothing stale.
        if (!TextUtils.isEmpty(roman)) {
            tv_roman.setText("/" + roman + "/");
        } else {
            tv_roman.setText("");
        }

        // The counter is 1-based: position 2 with totalCount 10 shows 3/10.
        tv_number.setText((adapterPosition + 1) + "/" + totalCount);//序列


        if (!TextUtils.isEmpty(overall)) {
            rl_overall.setVisibility(View.VISIBLE);
            tv_overall.setText("" + overall);
        } else {
            // INVISIBLE rather than GONE keeps the explanation block's space in the layout.
            rl_overall.setVisibility(View.INVISIBLE);
        }


        boolean playOrNot = item.isPlayOrNot();
        String audioUrl = item.getAudioUrl();

        // Binding an item flagged to play switches the icon to ic_red_correction and restarts
        // playback. reset returns the shared player to its idle state so a new data source can be
        // set, and every rebind of such a row starts the audio again.
        if (playOrNot) {
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_red_correction);
            Glide.with(activity).load(R.drawable.ic_red_correction)
                    .apply(requestOptions).into(iv_voice);

            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            playMedia(audioUrl, iv_voice);
        } else {
            iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);
        }

        rl_speak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The value stored under AccountCount through SPUtils (default 0) gates the
                // gesture; at 0 a toast shows and the event is not consumed.
                int accountCount = SPUtils.getInt(activity, "AccountCount", 0);
                if (accountCount == 0) {
                    Toasty.normal(activity, "暂无可用纠音次数").show();
                    return false;
                }

                int action = event.getAction();
                // Touch down stops any audio, sets the icon to its static image, shows the
                // animation and the pop-up, and reports isFinish false.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (mediaPlayer != null)
                        mediaPlayer.stop();
                    iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);
                    iv_voice_sound.setVisibility(View.GONE);
                    lav_voice.setVisibility(View.VISIBLE);
                    lav_voice.playAnimation();
                    // Both start stamps are taken here so that up and cancel each have their own
                    // baseline.
                    nowTimeWeiXin = System.currentTimeMillis();
                    nowUP = System.currentTimeMillis();

                    rl_pop_speak.setVisibility(View.VISIBLE);
                    onTouchListener.onClick(false, false, title, interpretation, roman, adapterPosition);
                    finalRl_speak.setBackgroundResource(R.drawable.shape_oval_correction_y);
                    return true;
                } else if (MotionEvent.ACTION_UP == action) {
                    iv_voice_sound.setVisibility(View.VISIBLE);
                    lav_voice.setVisibility(View.GONE);
                    lav_voice.cancelAnimation();
                    rl_pop_speak.setVisibility(View.GONE);
                    finalRl_speak.setBackgroundResource(R.drawable.shape_oval_correction);
                    nowUP1 = System.currentTimeMillis();
                    // A hold of 1000 ms or more reports isHasLocus true: a down at 5000 and an up
                    // at 6200 gives 1200 and true, while an up at 5800 gives 800 and false.
                    if (nowUP1 - nowUP >= 1000) {
                        onTouchListener.onClick(true, true, title, interpretation, roman, adapterPosition);
                    } else {
                        onTouchListener.onClick(true, false, title, interpretation, roman, adapterPosition);
                    }
                    return true;
                } else if (MotionEvent.ACTION_CANCEL == action) {
                    iv_voice_sound.setVisibility(View.VISIBLE);
                    lav_voice.setVisibility(View.GONE);
                    lav_voice.cancelAnimation();
                    nowTimeWeiXin1 = System.currentTimeMillis();
                    rl_pop_speak.setVisibility(View.GONE);
                    finalRl_speak.setBackgroundResource(R.drawable.shape_oval_correction);

                    if (nowTimeWeiXin1 - nowTimeWeiXin >= 1000) {

                        onTouchListener.onClick(true, true, title, interpretation, roman, adapterPosition);
                    } else {
                        onTouchListener.onClick(true, false, title, interpretation, roman, adapterPosition);
                    }

                    return true;
                }
                // Other actions, such as move, are not consumed.
                return false;
            }
        });
        // Taps on iv_voice go to the adapter's item-child click listener, which the caller sets.
        helper.addOnClickListener(R.id.iv_voice);
    }

    /**
     * Sets the data source, prepares it asynchronously, starts playback once prepared, and returns
     * the icon to ic_laba_red_correction on completion. Any exception from these calls is caught,
     * printed and shown as a toast. setDataSource needs the player in its idle state, which
     * convert ensures by calling reset first.
     */
    private void playMedia(String mp3Url, ImageView iv_voice) {
        try {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(mp3Url);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);
            });

        } catch (Exception e) {
            Toasty.normal(activity, "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * isFinish is false on touch down and true on up or cancel. isHasLocus is true only when the
     * hold reached 1000 ms. position is the adapter position captured when the row was bound.
     */
    public interface OnTouchListener {

        void onClick(boolean isFinish, boolean isHasLocus, String title, String interpretation, String roman, int position);

    }

    /**
     * Sets the counter's denominator; rows already bound keep their old text until they are bound
     * again.
     */
    public void getTotalCount(int totalCount) {

        this.totalCount = totalCount;

    }


}
