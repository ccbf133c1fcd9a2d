/*
 * A bottom-sheet popup for pronunciation practice. It can auto-play a demonstration clip, records
 * the user while a button is held, and shows the speech engine's three scores on half-circle
 * views. It also posts a record to the server and lets the user replay their own take with a
 * countdown. A press starts a recording through SkEgnManager. Release or cancel either stops it
 * for evaluation or discards it, and onRecordEnd then drives the result UI. The caller's
 * demonstration player and a per-result recording player are kept apart, and a prepared flag
 * decides when the recording can be played.
 */
package com.caldevia.word.scene.views;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.utils.DateFormatUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.ChooseThemeBean;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;
import com.stkouyu.SkEgnManager;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.RecordSetting;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.List;


public class ToneCorrectionPopup extends BottomPopupView {

    private Context context;
    private OnclickInterface onclickInterface;

    private ImageView iv_pic_speak;
    private RelativeLayout rl_pop_speak;

    private TextView tv_speak;
    private String ChooseTheme;

    private String content;

    private List<ChooseThemeBean.DataBean> dataBean;

    /**
     * Demonstration player supplied by the caller. It is reset before each playMedia call, stopped
     * when a recording begins, and is not released here.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Player for the user's latest recording, rebuilt on each successful evaluation and released
     * on dismiss; recordPrepared turns true only in its prepared listener, and rl_speak ignores
     * taps until then.
     */
    private MediaPlayer recordPlayer;
    private boolean recordPrepared;

    private LinearLayout ll_progress, ll_retry;
    private HalfCircleProgressView pv_1, pv_2, pv_3;

    private RecordSetting recordSetting;


    private LottieAnimationView lav_voice;
    private ImageView iv_voice_sound;

    private LottieAnimationView lav_voice_w;
    private ImageView iv_voice,iv_words;

    private RelativeLayout rl_speak;
    private TextView tv_radio;

    private String audioPath;

    private Dialog progressDialog;

    /**
     * Formatted length of the latest recording, set when its player is prepared and shown again by
     * the timer's onFinish.
     */
    private String audioDuration;

    /**
     * Counts down the recording's length during replay; it is created in the prepared listener, so
     * it is null until the first recording is ready.
     */
    private VerifyCodeTimer verifyCodeTimer;

    /**
     * Press time and cancel time, used to check the length of a gesture that ends in
     * ACTION_CANCEL.
     */
    private long nowTimeWeiXin = 0;
    private long nowTimeWeiXin1 = 0;

    /**
     * Press time and release time, used to check the length of a gesture that ends in ACTION_UP.
     * The same touch-down sets both start fields.
     */
    private long nowUP = 0;
    private long nowUP1 = 0;

    private String wordId;

    private int courseWareId;

    /**
     * wordId must be a decimal number because onRecordEnd parses it as a long. An empty audioPath
     * hides the demonstration row.
     */
    public ToneCorrectionPopup(Context context, MediaPlayer mediaPlayer, String audioPath, String content, String wordId,int courseWareId, OnclickInterface onclickInterface) {
        super(context);
        this.context = context;
        this.onclickInterface = onclickInterface;
        this.mediaPlayer = mediaPlayer;
        this.audioPath = audioPath;
        this.content = content;
        this.wordId = wordId;
        this.courseWareId = courseWareId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tone_correction;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rl_pop_speak = findViewById(R.id.rl_pop_speak);
        iv_pic_speak = findViewById(R.id.iv_pic_speak);
        tv_speak = findViewById(R.id.tv_speak);
        ImageView iv_close = findViewById(R.id.iv_close);
        rl_speak = findViewById(R.id.rl_speak);
        ll_progress = findViewById(R.id.ll_progress);
        ll_retry = findViewById(R.id.ll_retry);
        pv_1 = findViewById(R.id.pv_1);
        pv_2 = findViewById(R.id.pv_2);
        pv_3 = findViewById(R.id.pv_3);
        lav_voice = findViewById(R.id.lav_voice);
        iv_voice_sound = findViewById(R.id.iv_voice_sound);
        tv_radio = findViewById(R.id.tv_radio);
        iv_voice = findViewById(R.id.iv_voice);
        lav_voice_w = findViewById(R.id.lav_voice_w);
        iv_words =findViewById(R.id.iv_words);
        LinearLayout ll_demonstration=findViewById(R.id.ll_demonstration);
        // Created once per popup. It is shown while a stopped recording is being evaluated and
        // dismissed in both branches of onRecordEnd.
        progressDialog = ProgressDialogUtil.createGray(context, "正在加载中...");
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        if (!TextUtils.isEmpty(audioPath)) {
            RequestOptions requestOptions2 = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
            Glide.with(context).load(R.mipmap.ic_paly_sound_words).apply(requestOptions2).into(iv_words);
            if (mediaPlayer != null) {
                // setDataSource only works on a player in its idle state, so the shared player is
                // reset first; it may have been stopped or used earlier.
                mediaPlayer.reset();
            }

            playMedia(audioPath);
            ll_demonstration.setVisibility(View.VISIBLE);
        }else {
            ll_demonstration.setVisibility(View.GONE);
        }


        iv_pic_speak.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                int action = event.getAction();
                                                // Touch-down stops the demonstration, pauses any
                                                // replay, shows the recording overlay, stamps both
                                                // start times and starts a new engine recording.
                                                // Returning true keeps the rest of the gesture
                                                // coming to this listener, including the release.
                                                if (android.view.MotionEvent.ACTION_DOWN == action) {
                                                    if (mediaPlayer != null) {
                                                        mediaPlayer.stop();
                                                    }
                                                    if (recordPlayer != null && recordPlayer.isPlaying()) {
                                                        recordPlayer.pause();
                                                    }

                                                    iv_voice_sound.setVisibility(View.GONE);
                                                    lav_voice.setVisibility(View.VISIBLE);
                                                    lav_voice.playAnimation();

                                                    rl_pop_speak.setVisibility(View.VISIBLE);
                                                    iv_pic_speak.setImageResource(R.mipmap.ic_pic_speak_s);
                                                    rl_speak.setVisibility(View.GONE);
                                                    ll_progress.setVisibility(View.GONE);

                                                    nowTimeWeiXin = System.currentTimeMillis();

                                                    nowUP = System.currentTimeMillis();

                                                    // A fresh setting is built on every press, with
                                                    // content as the reference text and the cloud core
                                                    // as the evaluator.
                                                    recordSetting = new RecordSetting("sent.eval.jp", content);
                                                    recordSetting.setAgegroup(3);
                                                    recordSetting.setNeedWordScoreInParagraph(true);
                                                    recordSetting.setNeedSoundIntensity(true);
                                                    recordSetting.setCoreProvideType("cloud");
                                                    SkEgnManager.getInstance(context).startRecord(recordSetting, mOnRecordListener);
                                                    return true;

                                                } else if (1 == action) {
                                                    nowUP1 = System.currentTimeMillis();

                                                    rl_pop_speak.setVisibility(View.INVISIBLE);
                                                    iv_pic_speak.setImageResource(R.mipmap.ic_pic_speak);
                                                    rl_speak.setVisibility(View.GONE);
                                                    ll_progress.setVisibility(View.GONE);
                                                    iv_voice_sound.setVisibility(View.VISIBLE);
                                                    lav_voice.setVisibility(View.GONE);
                                                    lav_voice.cancelAnimation();

                                                    // For example, a press at 10000 ms and a release at
                                                    // 10800 ms gives 800. That is under 1000, so a
                                                    // "longer than 1 second" toast appears and the
                                                    // recording is cancelled. A hold of 1000 ms or more
                                                    // stops the recording and shows the dialog until the
                                                    // result arrives.
                                                    if (nowUP1 - nowUP >= 1000) {
                                                        if (progressDialog != null) {
                                                            progressDialog.show();
                                                        }
                                                        SkEgnManager.getInstance(context).stopRecord();
                                                    } else {
                                                        Toasty.info(context, "录音时长需大于1秒！").show();
                                                        SkEgnManager.getInstance(context).cancel();
                                                    }
                                                    return true;

                                                } else if (3 == action) {
                                                    nowTimeWeiXin1 = System.currentTimeMillis();
                                                    rl_pop_speak.setVisibility(View.INVISIBLE);
                                                    rl_speak.setVisibility(View.GONE);
                                                    ll_progress.setVisibility(View.GONE);
                                                    iv_pic_speak.setImageResource(R.mipmap.ic_pic_speak);
                                                    iv_voice_sound.setVisibility(View.VISIBLE);
                                                    lav_voice.setVisibility(View.GONE);
                                                    lav_voice.cancelAnimation();

                                                    if (nowTimeWeiXin1 - nowTimeWeiXin >= 1000) {
                                                        if (progressDialog != null) {
                                                            progressDialog.show();
                                                        }
                                                        SkEgnManager.getInstance(context).stopRecord();
                                                    } else {
                                                        Toasty.info(context, "录音时长需大于1秒！").show();
                                                        SkEgnManager.getInstance(context).cancel();
                                                    }
                                                    return true;
                                                }


                                                // Other actions, such as moves, are left unhandled.
                                                return false;
                                            }
                                        }

        );

        // Puts the popup back into its record state. The previous recording player stays in place
        // until the next evaluation replaces it or the popup is dismissed.
        ll_retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_pop_speak.setVisibility(View.INVISIBLE);
                iv_pic_speak.setVisibility(View.VISIBLE);
                tv_speak.setVisibility(View.VISIBLE);
                rl_speak.setVisibility(View.GONE);
                ll_progress.setVisibility(View.GONE);
                ll_retry.setVisibility(View.GONE);
            }
        });


        // Replays the user's recording and starts the countdown. Taps do nothing while no player
        // exists or it is still preparing.
        rl_speak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recordPlayer == null || !recordPrepared) {
                    return;
                }
                recordPlayer.start();
                lav_voice_w.setVisibility(View.VISIBLE);
                iv_voice.setVisibility(View.GONE);
                lav_voice_w.playAnimation();
                // The timer exists only after the recording's player is prepared, which the check
                // above requires.
                if (verifyCodeTimer != null) {
                    verifyCodeTimer.start();
                }
            }
        });

        // Replays the demonstration from scratch. The reset returns the player to idle so that
        // playMedia can set the source again.
        ll_demonstration.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RequestOptions requestOptions2 = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_paly_sound_words);
                Glide.with(context).load(R.mipmap.ic_paly_sound_words).apply(requestOptions2).into(iv_words);
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }

                playMedia(audioPath);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Frees the recording player and clears the flag, so no later tap can reach a released player.
     */
    @Override
    protected void onDismiss() {
        if (recordPlayer != null) {
            recordPlayer.release();
            recordPlayer = null;
        }
        recordPrepared = false;
    }

    /**
     * Caps the sheet at 70% of the window height; for example, a 2000 px window gives 1400.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);

    }


    // 录音控制接口
    OnRecordListener mOnRecordListener=new OnRecordListener() {


        @Override
        public void onRecordStart() {

        }


        @Override
        public void onRecording(int vad_status, int sound_intensity) {

        }

        // A non-empty "result" object in the engine's JSON counts as success. It switches to the
        // score view, shows the scores, posts the record and builds a replay player; otherwise the
        // error branch runs.
        @Override
        public void onRecordEnd(String result) {
            String data = JsonUtils.getString(result, "result", "");
            if (!TextUtils.isEmpty(data)) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                rl_pop_speak.setVisibility(View.GONE);
                iv_pic_speak.setVisibility(View.GONE);
                tv_speak.setVisibility(View.GONE);
                rl_speak.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                ll_retry.setVisibility(View.VISIBLE);


                // Throws NumberFormatException here if wordId is not a parsable long, before any
                // score is shown.
                String param = ParameterMap.AddCorrectSoundRecord(courseWareId,Long.parseLong(wordId));

                // A score missing from the result reads as 0.
                int pronunciation = JsonUtils.getInt(data, "pronunciation", 0);
                int fluency = JsonUtils.getInt(data, "fluency", 0);
                int integrity = JsonUtils.getInt(data, "integrity", 0);


                // Scales a 0–100 score onto 0–180 with truncation. For example, 85 gives 85 × 0.01
                // × 180 = 153, and 57 gives 102.6, which becomes 102.
                pv_1.setValue(pronunciation);
                pv_1.setProgress((int) (pronunciation * 0.01 * 180));
                pv_2.setValue(fluency);
                pv_2.setProgress((int) (fluency * 0.01 * 180));
                pv_3.setValue(integrity);
                pv_3.setProgress((int) (integrity * 0.01 * 180));

                // Only sends the course ware and word ids; the scores are not part of the posted
                // data.
                loadData(param);

                // A replay player is only built when the engine reports a path for the last
                // recording.
                String   lastRecordPath = SkEgnManager.getInstance(context).getLastRecordPath();

                if (!TextUtils.isEmpty(lastRecordPath)) {
                    try {
                        // The recording gets its own player, separate from the demonstration one.
                        // rl_speak plays it once prepared.
                        if (recordPlayer != null) {
                            // Any player from an earlier evaluation is released first so that only
                            // one recording player exists.
                            recordPlayer.release();
                            recordPlayer = null;
                        }
                        recordPrepared = false;
                        recordPlayer = new MediaPlayer();
                        recordPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        recordPlayer.setDataSource(lastRecordPath);
                        recordPlayer.prepareAsync();
                        // Once prepared, the flag opens replay and the countdown gets the clip's
                        // length. For example, 3400 ms gives a timer of 3400 ms that ticks every
                        // 1000 ms.
                        recordPlayer.setOnPreparedListener((MediaPlayer mp) -> {
                            recordPrepared = true;
                            long duration = mp.getDuration();
                            verifyCodeTimer = new VerifyCodeTimer(duration, 1000);
                            audioDuration = DateFormatUtils.getHours2(duration);

                            // A clip that formats as "00:00" (under one second) is shown as
                            // "00:01".
                            tv_radio.setText(audioDuration.equals("00:00")?"00:01":audioDuration);
                        });
                        recordPlayer.setOnCompletionListener((MediaPlayer mp) -> {

                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // On failure the dialog is closed and the record view is left as it was. Only two
                // error ids give a toast: 40092 shows a "too long" message, and 53001 shows the
                // result's "error" text. Any other id is silent.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                int errId = JsonUtils.getInt(result, "errId", 0);

                if(errId==40092){
                    Toasty.normal(context,"录制时间过长！").show();
                }else if(errId==53001) {
                    String error = JsonUtils.getString(result, "error", "");
                    Toasty.normal(context, error + "").show();
                }
            }
        }
    };


    /**
     * Posts the JSON body with the token and user id from shared preferences as headers; each one
     * is an empty string if absent. The response is not used.
     */
    public void loadData(String json) {
        String token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        String userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        OkGo.<String>post(UrlUtils.AddCorrectSoundRecord)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }


    public interface OnclickInterface {
        void onClick(String time, String frequency);
    }

    /**
     * The player must be idle before this call, which the callers ensure with reset. It starts
     * itself once asynchronous preparation finishes.
     */
    private void playMedia(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(MediaPlayer::start);

                mediaPlayer.setOnCompletionListener(mp -> {
                    // When the clip finishes, the word icon switches to the blue variant.
                    iv_words.setImageResource(R.mipmap.ic_sound_words_blue);
                });

            }
        } catch (Exception e) {
            Toasty.normal(context,"播放错误").show();
            e.printStackTrace();
        }
    }


    /**
     * Counts down the recording's length in one-second steps; it follows elapsed time and not the
     * player's actual position.
     */
    class VerifyCodeTimer extends CountDownTimer {
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the time remaining while the replay runs.
            tv_radio.setText("" + DateFormatUtils.getHours2(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // At the end it restores the full length, using the same "00:00" to "00:01" rule, and
            // switches the playing animation back to the static icon.
            tv_radio.setText(audioDuration.equals("00:00")?"00:01":audioDuration);
            lav_voice_w.setVisibility(View.GONE);
            iv_voice.setVisibility(View.VISIBLE);
            lav_voice_w.cancelAnimation();
        }
    }
}
