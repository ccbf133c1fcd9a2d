/*
 * Shows a pronunciation score read from a JSON result string and lets the user replay a recording.
 * For type 1 it shows one score on a ring; for every other type it shows pronunciation, fluency
 * and integrity on three half-circle gauges. onCreate creates a MediaPlayer and, when a record
 * path is given, prepares it asynchronously. The prepared callback creates the VerifyCodeTimer and
 * sets the duration label; tapping rl_speak then starts playback and the countdown together. Share
 * turns the visible score view into a bitmap for the listener, and onDismiss cancels the timer and
 * releases the player.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.views.ColorfulRingProgressView;
import com.caldevia.fifty.tone.utils.DateFormatUtils;
import com.caldevia.fifty.tone.widget.HalfCircleProgressView;
import com.caldevia.word.battle.utils.ScreenShoot;

import es.dmoral.toasty.Toasty;

import java.io.IOException;

/*      评分成功弹框    */
public class ScoringSuccessPopup extends BottomPopupView {

    /**
     * Duration label, set by the prepared callback and then rewritten on each timer tick.
     */
    private TextView tv_radio;
    private Context context;
    private OnclickInterface onclickInterface;
    private String mTestContent;
    private String interpretation;
    private String pronunciation;
    private String lastRecordPath;
    /**
     * Created in onCreate; onDismiss releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Full recording length as formatted text; onFinish reads it to restore the label after a
     * countdown.
     */
    private String audioDuration;
    /**
     * Stays null until the recording is prepared, and so stays null when there is no path or
     * setting the source fails.
     */
    private VerifyCodeTimer verifyCodeTimer;
    private LottieAnimationView lav_voice; private ImageView iv_voice;
    /**
     * 1 selects the ring layout; 2 and 3 show the interpretation line; 4 puts the interpretation
     * in the content row.
     */
    private int type;
    /**
     * JSON text holding the pronunciation, fluency and integrity scores.
     */
    private String result;

    public ScoringSuccessPopup(Context context, OnclickInterface onclickInterface, String mTestContent, String interpretation, String pronunciation, String lastRecordPath, int type, String result) {
        super(context);
        this.context=context;
        this.onclickInterface=onclickInterface;
        this.mTestContent=mTestContent;
        this.interpretation=interpretation;
        this.pronunciation=pronunciation;
        this.lastRecordPath=lastRecordPath;
        this.type=type;
        this.result=result;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_scoring_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        ImageView iv_close = findViewById(R.id.iv_close);
        RelativeLayout rl_retry = findViewById(R.id.rl_retry);
        RelativeLayout rl_share = findViewById(R.id.rl_share);
        ColorfulRingProgressView ft_progress = findViewById(R.id.ft_progress); // 大圓
        HalfCircleProgressView pv_1 = findViewById(R.id.pv_1);
        HalfCircleProgressView pv_2 = findViewById(R.id.pv_2);
        HalfCircleProgressView pv_3 = findViewById(R.id.pv_3);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_interpretation = findViewById(R.id.tv_interpretation);
        TextView tv_content = findViewById(R.id.tv_content);
        RelativeLayout rl_speak = findViewById(R.id.rl_speak);
        tv_radio = findViewById(R.id.tv_radio);
        lav_voice = findViewById(R.id.lav_voice);
        iv_voice = findViewById(R.id.iv_voice);
        TextView tv_pronunciation = findViewById(R.id.tv_pronunciation);//分数
        LinearLayout ll_progress = findViewById(R.id.ll_progress);//进度
        FrameLayout fl_progress = findViewById(R.id.fl_progress);//进度
        LinearLayout ll_title = findViewById(R.id.ll_title);

        if(type==1){
            ll_progress.setVisibility(View.GONE);
            fl_progress.setVisibility(View.VISIBLE);
            // A missing key yields 0, so the ring and the label show 0.
            int pronunciation_l = JsonUtils.getInt(result,"pronunciation",0);
            tv_pronunciation.setText(pronunciation_l+"");// 分数

            ft_progress.setStartAngle(0);
            ft_progress.setProportion(3.6f);
            ft_progress.setPercent(pronunciation_l);
        }else{
            int pronunciation_l = JsonUtils.getInt(result,"pronunciation",0);
            int fluency_l = JsonUtils.getInt(result,"fluency",0);
            int integrity_l = JsonUtils.getInt(result,"integrity",0);

            ll_progress.setVisibility(View.VISIBLE);
            fl_progress.setVisibility(View.GONE);
            pv_1.setValue(pronunciation_l);
            // Maps a 0–100 score onto a 0–180 progress value. For example, 75 gives 0.75 × 180 =
            // 135, and 33 gives 59.4, which the cast truncates to 59.
            pv_1.setProgress((int) ((pronunciation_l * 0.01) * 180));
            pv_2.setValue(fluency_l);
            pv_2.setProgress((int) ((fluency_l * 0.01) * 180));
            pv_3.setValue(integrity_l);
            pv_3.setProgress((int) ((integrity_l * 0.01) * 180));
        }
        // Types other than 1 to 4 leave the three text views as the layout defines them.
        if(type==4){
            tv_interpretation.setVisibility(View.GONE);
            tv_title.setText(mTestContent);
            tv_content.setText(interpretation);
        }else if(type==2||type==3){
            tv_interpretation.setVisibility(View.VISIBLE);
            tv_title.setText(mTestContent);
            tv_interpretation.setText(interpretation);
            // The pronunciation is wrapped in slashes, so "abc" becomes "/abc/"; when it is empty,
            // the content view keeps its layout text.
            if(!TextUtils.isEmpty(pronunciation)){
                tv_content.setText("/"+pronunciation+"/");
            }
        }else if(type==1){
            tv_interpretation.setVisibility(View.GONE);
            tv_title.setText(mTestContent);
            if(!TextUtils.isEmpty(pronunciation)){
                tv_content.setText("/"+pronunciation+"/");
            }
        }
        // Without a path the timer is never created, so taps on rl_speak do nothing.
        if(!TextUtils.isEmpty(lastRecordPath)){
            //播放录音
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(lastRecordPath);
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(mediaplayer -> {
                    int duration = mediaplayer.getDuration();
                    // The countdown lasts exactly as long as the recording and ticks once per
                    // second.
                    verifyCodeTimer = new VerifyCodeTimer(duration,1000);
                    audioDuration = DateFormatUtils.getHours2(duration);
                    // A formatted value of "00:00" is shown as "00:01", so the label never reads
                    // zero.
                    tv_radio.setText(audioDuration.equals("00:00")?"00:01":audioDuration);
                });
                mediaPlayer.setOnCompletionListener(mp -> {
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap comes from the score view that is showing: for type 1 it is passed as
                // the third argument, otherwise as the second, and the other bitmap is null.
                dismiss();
                ScreenShoot screenShoot = new ScreenShoot();
                if(type==1){
                    Bitmap bitmap = screenShoot.loadBitmapFromView(fl_progress);
                    onclickInterface.onClick(1,null,bitmap,mTestContent,pronunciation);
                }else {
                    Bitmap bitmap = screenShoot.loadBitmapFromView(ll_progress);
                    onclickInterface.onClick(1,bitmap,null,mTestContent,pronunciation);
                }
            }
        });
        rl_speak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until the recording has been prepared, so a tap before that does nothing.
                if(verifyCodeTimer==null){
                    return;
                }
                // Each tap also restarts the countdown from the full duration in
                // verifyCodeTimer.start below.
                mediaPlayer.start();
                lav_voice.setVisibility(View.VISIBLE);
                iv_voice.setVisibility(View.GONE);
                lav_voice.playAnimation();
                verifyCodeTimer.start();
            }
        });
    }

    @Override
    protected void onDismiss() {
        // Cancelling stops further ticks and onFinish, which would otherwise keep writing to this
        // popup's views after it closes.
        super.onDismiss();
        // Each result builds a new popup, so this one is never shown again.
        if(verifyCodeTimer!=null){
            verifyCodeTimer.cancel();
        }
        if(mediaPlayer!=null){
            // Setting the field to null makes playMedia return early instead of using a released
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * 录音播放倒计时
     */
    class VerifyCodeTimer  extends CountDownTimer {
        /**
         * Counts down the recording's length while it plays, showing the time left, then restores
         * the full length and the static icon.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the remaining milliseconds in the same format used for the full duration.
            tv_radio.setText(""+ DateFormatUtils.getHours2(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // Applies the same "00:00" to "00:01" rule as the prepared callback, then swaps the
            // Lottie animation back to the static icon.
            tv_radio.setText(audioDuration.equals("00:00")?"00:01":audioDuration);
            lav_voice.setVisibility(View.GONE);
            iv_voice.setVisibility(View.VISIBLE);
            lav_voice.cancelAnimation();
        }
    }

    /**
     * Sets a source on the shared player and starts playback as soon as preparation completes. It
     * returns early once onDismiss has released the player.
     */
    private void playMedia(String path) {
        try {
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> {
            });
        } catch (Exception e) {
            Toasty.normal(context, "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * State is always 1 in this popup, and exactly one of the two bitmaps is non-null, depending
     * on type.
     */
    public interface OnclickInterface {
        void onClick(int state,Bitmap curBitmap_basice,Bitmap curBitmap_particular,String mTestContent,String pronunciation);
    }
}
