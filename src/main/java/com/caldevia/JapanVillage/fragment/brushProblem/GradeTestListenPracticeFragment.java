/*
 * Plays one listening question's audio clip and lists its sub-questions below it. newInstance
 * stores the bean and an analysis flag; getView binds the views and the frame animation;
 * setListener builds the sub-question list and takes the audio URL. When the fragment becomes
 * visible, it creates a MediaPlayer and prepares it asynchronously; once the player is prepared,
 * the clip length is shown and a countdown timer of that length is made. A tap on the audio row
 * then starts playback, animation and countdown together. Becoming hidden or being destroyed
 * releases the player and stops the rest.
 */
package com.caldevia.JapanVillage.fragment.brushProblem;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.GradeTestListenPracticeAdapter;
import com.caldevia.JapanVillage.bean.GetPaperInfoBean;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;

import java.io.IOException;
import java.util.List;

public class GradeTestListenPracticeFragment extends BasicFragment implements View.OnClickListener {

    private LinearLayout ll_radio;
    private RecyclerView lp_recyclerView;
    private TextView tv_radio;
    private GetPaperInfoBean.DataBean.ListBean listBean;
    /**
     * Created only in the prepared callback, so a non-null timer means the player is ready;
     * onClick relies on this.
     */
    private VerifyCodeTimer verifyCodeTimer;
    private MediaPlayer mediaPlayer;
    private String hearUrl;
    /**
     * Frame animation taken from the image's drawable. It runs while the clip plays and is stopped
     * on completion, on timer finish, when the fragment is hidden, and on destroy.
     */
    private AnimationDrawable animationDrawable;
    private boolean isAnalysis;
    /**
     * Formatted total clip length, set once the player is prepared and shown again when the
     * countdown finishes.
     */
    String audioDuration = "";

    public static GradeTestListenPracticeFragment newInstance(GetPaperInfoBean.DataBean.ListBean listBean, boolean isAnalysis) {

        Bundle args = new Bundle();

        GradeTestListenPracticeFragment fragment = new GradeTestListenPracticeFragment();
        // These keys must match the ones getView reads back.
        args.putSerializable("ListBean", listBean);
        args.putSerializable("IsAnalysis", isAnalysis);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.listen_practice_item_fragment;
    }

    @Override
    protected void getView(View view) {

        Bundle data = getArguments();

        if (data == null) {
            return;
        }

        listBean = (GetPaperInfoBean.DataBean.ListBean) data.getSerializable("ListBean");
        isAnalysis = (boolean) data.getSerializable("IsAnalysis");
        ImageView radio_img = view.findViewById(R.id.radio_img);
        lp_recyclerView = view.findViewById(R.id.lp_recyclerView);
        radio_img.setImageResource(R.drawable.listen_radio_anim);
        // The animation resource is set first so that getDrawable returns it and the cast to
        // AnimationDrawable holds.
        animationDrawable = (AnimationDrawable) radio_img.getDrawable();
        ll_radio = view.findViewById(R.id.ll_radio);
        tv_radio = view.findViewById(R.id.tv_radio);


    }

    @Override
    protected void setListener() {
        ll_radio.setOnClickListener(this);
        if (listBean != null) {
            List<GetPaperInfoBean.DataBean.ListBean.SonQuestionListBean> sonQuestionList = listBean.getSonQuestionList();
            lp_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each sub-question gets its own row; the analysis flag is used only by this adapter.
            GradeTestListenPracticeAdapter gradeTestListenPracticeAdapter = new GradeTestListenPracticeAdapter(R.layout.item_grate_listen_practice, sonQuestionList, getContext(), isAnalysis);
            lp_recyclerView.setAdapter(gradeTestListenPracticeAdapter);
            // setUserVisibleHint prepares audio only when this URL is non-empty.
            hearUrl = listBean.getHearUrl();
        }

    }

    @Override
    protected void setData(boolean isNetWork) {


    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_radio) {
            if (mediaPlayer != null) {
                // A tap while the clip plays or the animation runs is ignored, so playback is not
                // restarted partway through.
                if (animationDrawable.isRunning() || mediaPlayer.isPlaying()) return;

            }
            // Until preparation finishes the timer is still null, so a tap made before then does
            // nothing.
            if (mediaPlayer != null && verifyCodeTimer != null) {
                mediaPlayer.start();
                if (animationDrawable != null)
                    animationDrawable.start();
                if (verifyCodeTimer != null) verifyCodeTimer.start();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees everything the visible state may hold, and nulls each reference so later checks
        // see it as gone.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (verifyCodeTimer != null) {

            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, a new player is built for hearUrl. prepareAsync
        // returns at once; later, the prepared listener reads the duration in milliseconds (for
        // example 65000 for a 65-second clip), makes a 65000 ms timer that ticks every 1000 ms,
        // and shows the formatted length.
        if (getUserVisibleHint()) {
            if (!TextUtils.isEmpty(hearUrl)) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(hearUrl);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(mp -> {

                        int duration = mp.getDuration();
                        verifyCodeTimer = new VerifyCodeTimer(duration, 1000);
                        audioDuration = DateFormatUtils.getHours2(duration);
                        tv_radio.setText(audioDuration);


                    });
                    // When playback ends only the animation is stopped; the timer finishes on its
                    // own schedule.
                    mediaPlayer.setOnCompletionListener(mp -> {
                        if (animationDrawable != null) animationDrawable.stop();
                    });


                } catch (IOException e) {
                    // If the source cannot be set, this logs, releases the player and no countdown
                    // timer is created.
                    e.printStackTrace();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }


            }

        } else {
            // Clean-up on hiding runs only when a player exists, so the timer and animation are
            // stopped only inside this check.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
                if (animationDrawable != null) animationDrawable.stop();
                if (verifyCodeTimer != null) {

                    verifyCodeTimer.cancel();
                    verifyCodeTimer = null;
                }
            }

        }

    }

    /**
     * Counts down the clip length and shows the remaining time on each tick.
     */
    class VerifyCodeTimer extends CountDownTimer {
        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished falls by about 1000 each tick, for example from 65000 toward 0
            // for a 65-second clip.
            tv_radio.setText("" + DateFormatUtils.getHours2(millisUntilFinished));


        }

        // 计时结束时调用
        @Override
        public void onFinish() {
            // Puts back the full length, so the label is ready for the next play.
            tv_radio.setText(audioDuration);
            if (animationDrawable.isRunning())
                animationDrawable.stop();
        }
    }
}
