/*
 * Binds one pronunciation-correction card per row, showing a position counter, the hiragana, the
 * romanization wrapped in slashes and an optional score, with top margins picked from the screen
 * height. Pressing and holding the speak button works only while the stored "AccountCount" is
 * nonzero. A press stops the shared MediaPlayer, shows the recording animation and reports the
 * start to the OnTouchListener. Release or cancel reports the end and whether the hold lasted at
 * least one second. When an item is flagged for playback, binding resets that same caller-supplied
 * player and plays the item's audio URL.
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
import com.caldevia.fifty.tone.model.bean.FreeAIVerbVMsBean;
import com.caldevia.fifty.tone.utils.SPUtils;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class SoundCorrectionAdapter extends BaseQuickAdapter<FreeAIVerbVMsBean.DataBean, BaseViewHolder> {


    /**
     * Receives every press start and press end from every row, tagged with the row position
     * captured at bind time.
     */
    private OnTouchListener onTouchListener;

    /**
     * Supplied by the creator and shared by all rows, so a press in one row stops audio started by
     * another; when null, stopping and playback are both skipped.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set on ACTION_DOWN and compared on ACTION_CANCEL; the nowUP pair below does the same job for
     * ACTION_UP.
     */
    private long  nowTimeWeiXin = 0;
    private long  nowTimeWeiXin1 = 0;

    private long  nowUP = 0;
    private long  nowUP1 = 0;

    private Activity activity;

    public SoundCorrectionAdapter(int layoutResId,
                                  List<FreeAIVerbVMsBean.DataBean> data,
                                  Activity activity,
                                  OnTouchListener onTouchListener,
                                  MediaPlayer mMediaPlayer) {

        super(layoutResId, data);
        this.activity = activity;
        this.onTouchListener = onTouchListener;
        this.mediaPlayer = mMediaPlayer;

    }



    @Override
    protected void convert(BaseViewHolder helper, FreeAIVerbVMsBean.DataBean item) {

        TextView tvNumber = helper.getView(R.id.tv_number);
        RelativeLayout rl_speak = helper.getView(R.id.rl_speak);
        TextView tvTitle = helper.getView(R.id.tv_title);
        RelativeLayout rl_pop_speak = helper.getView(R.id.rl_pop_speak);
        TextView tvHiragana = helper.getView(R.id.tv_hiragana);
        TextView tvRoman = helper.getView(R.id.tv_roman);
        RelativeLayout rlFraction = helper.getView(R.id.rl_fraction);
        TextView tvFraction = helper.getView(R.id.tv_fraction);
        ImageView  iv_voice= helper.getView(R.id.iv_voice);
        LottieAnimationView  lav_voice= helper.getView(R.id.lav_voice);

        ImageView iv_voice_sound = helper.getView(R.id.iv_voice_sound);

        // Screens up to 1920 pixels high get the smaller margins: a 1920-high screen gets 100dp
        // and 49dp, while a 2340-high screen gets 134dp and 69dp.
        int phoneScreenHight = SystemUtils.getPhoneScreenHight(activity);
        RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams) rl_speak.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1  = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();


        if (phoneScreenHight <= 1920){
            layoutParams.topMargin = SystemUtils.dip2px(activity,100);
            layoutParams1.topMargin = SystemUtils.dip2px(activity,49);
        }else {

            layoutParams.topMargin = SystemUtils.dip2px(activity,134);
            layoutParams1.topMargin = SystemUtils.dip2px(activity,69);
        }
        rl_speak.setLayoutParams(layoutParams);
        tvTitle.setLayoutParams(layoutParams1);

        // Captured once at bind time and reused inside the touch listener, so the counter shows
        // position plus one over the count, e.g. "1/5" for position 0 of 5 items.
        int adapterPosition = helper.getAdapterPosition();

        String url = item.getRoman();
        String hiragana = item.getHiragana();
        String fraction = item.getOverall();

        // INVISIBLE rather than GONE keeps the score area's space, so the layout does not shift
        // between scored and unscored rows.
        if (!TextUtils.isEmpty(fraction)){
            rlFraction.setVisibility(View.VISIBLE);
            tvFraction.setText(fraction+"");
        }else {
            rlFraction.setVisibility(View.INVISIBLE);
        }

            // The else branch clears text left over from a recycled row when the item has no
            // romanization.
            if (!TextUtils.isEmpty(url)){
                tvRoman.setText("/"+url+"/");
            }else {
                tvRoman.setText("");
            }


        tvNumber.setText((adapterPosition+1)+"/"+getItemCount());
        tvHiragana.setText(hiragana);


        // A new listener replaces the old one on every bind, so the closure always holds this
        // item's text, URL and position.
        rl_speak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Read from SharedPreferences with default 0; returning false here means the view
                // does not claim the gesture, so no later UP or CANCEL reaches this listener.
                int accountCount = SPUtils.getInt(activity, "AccountCount", 0);

                if (accountCount == 0){
                    Toasty.normal(activity,"暂无可用纠音次数").show();
                    return false;
                }

                int action = event.getAction();
                // Returning true on ACTION_DOWN is what lets this view receive the matching
                // ACTION_UP or ACTION_CANCEL.
                if (action == MotionEvent.ACTION_DOWN) {
                    //按下控件
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    nowTimeWeiXin = System.currentTimeMillis();
                    nowUP = System.currentTimeMillis();
                    iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);
                    rl_pop_speak.setVisibility(View.VISIBLE);
                    iv_voice_sound.setVisibility(View.GONE);

                    lav_voice.setVisibility(View.VISIBLE);
                    lav_voice.playAnimation();
                    // A first flag of false marks the press start; the languageId argument is
                    // always passed empty.
                    onTouchListener.onClick(false,false,hiragana,"",url,adapterPosition);

                    rl_speak.setBackgroundResource(R.drawable.shape_oval_correction_y);

                    return true;
                } else if (MotionEvent.ACTION_UP == action) {
                    //抬起控件
                    iv_voice_sound.setVisibility(View.VISIBLE);
                    lav_voice.setVisibility(View.GONE);
                    lav_voice.cancelAnimation();

                    rl_pop_speak.setVisibility(View.GONE);
                    rl_speak.setBackgroundResource(R.drawable.shape_oval_correction);

                    nowUP1 = System.currentTimeMillis();
                    // Example: down at 1000 ms and up at 1800 ms gives 800 ms, below the 1000 ms
                    // threshold, so the second flag is false; up at 2200 ms would make it true.
                    if (nowUP1-nowUP>=1000){
                        onTouchListener.onClick(true,true,hiragana,"",url,adapterPosition);
                    }else {
                        onTouchListener.onClick(true,false,hiragana,"",url,adapterPosition);
                    }

                    return true;
                } else if (MotionEvent.ACTION_CANCEL == action) {
                    //触摸取消
                    iv_voice_sound.setVisibility(View.VISIBLE);
                    lav_voice.setVisibility(View.GONE);
                    lav_voice.cancelAnimation();
                    rl_pop_speak.setVisibility(View.GONE);
                    rl_speak.setBackgroundResource(R.drawable.shape_oval_correction);

                    // Both start fields hold the same ACTION_DOWN time, so cancel applies the same
                    // one-second rule as release.
                    nowTimeWeiXin1 = System.currentTimeMillis();
                    if (nowTimeWeiXin1 -nowTimeWeiXin>=1000){
                        onTouchListener.onClick(true,true,hiragana,"",url,adapterPosition);
                    }else {
                        onTouchListener.onClick(true,false,hiragana,"",url,adapterPosition);
                    }

                    return true;
                }
                return false;
            }

        });


        boolean isPlayOrNot = item.isPlayOrNot();
        String audioUrl = item.getAudioUrl();

        // Reset returns the player to its idle state, which setDataSource inside playMedia
        // requires; the red icon is loaded through Glide before playback starts.
        if (isPlayOrNot){
            rl_pop_speak.setVisibility(View.GONE);
            RequestOptions fitCenterTransform = new RequestOptions().centerCrop().placeholder(R.drawable.ic_red_correction);
            Glide.with(activity).load(R.drawable.ic_red_correction).apply(fitCenterTransform).into(iv_voice);

            if (mediaPlayer != null){
                mediaPlayer.reset();
            }
            playMedia(audioUrl,iv_voice);

        }else {
            // Rows not flagged for playback get the plain speaker icon back, undoing any image
            // left by a recycled row.
            iv_voice.setImageResource(R.mipmap.ic_laba_red_correction);

        }

        // Taps on the speaker icon go to the adapter's child-click listener rather than to
        // OnTouchListener.
        helper.addOnClickListener(R.id.iv_voice);
    }

    /**
     * The first flag is false at press and true at release or cancel; the second flag is true only
     * when the hold lasted at least 1000 ms.
     */
    public interface OnTouchListener {
        void onClick(boolean isHuaQi,boolean isChangName,String name ,String languageId,String soundUrl, int position);
    }



    /**
     * Returns without action when no player exists; a failure during setup is caught and shows a
     * toast instead of crashing. Playback starts in the prepared callback, and completion restores
     * the speaker icon on the given view.
     */
    private void playMedia(String pUrl, ImageView iv_voice) {
        try {
            if (mediaPlayer == null) {
                return;
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(pUrl);
            // 异步准备
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(
                    mp -> mediaPlayer.start()
            );
            // 任何和MediaPlayer相关操作必须在onPrepared方法中完成（也就是播放准备就绪后才可以进行一些操作）


            //音频播放完后，恢复喇叭图标
            mediaPlayer.setOnCompletionListener(
                    mediaPlayer -> iv_voice.setImageResource(R.mipmap.ic_laba_red_correction));
        } catch (Exception e) {
            Toasty.normal(activity,"播放错误").show();
            e.printStackTrace();
        }
    }



}
