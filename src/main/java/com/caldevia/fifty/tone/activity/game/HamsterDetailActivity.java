/*
 * Runs a whack-a-mole quiz level. initData requests the level's questions. When they arrive, an
 * intro countdown plays, then the level timer starts and setLevel shows question 0: a text, image
 * or audio stem, a ten-second question timer, and options scattered over five holes. A tap in
 * onClick, or that timer expiring, submits an answer. The response animates the hit, and
 * setNextAnimation adds the score and either shows the next question or requests the game result.
 * The result resets the round and offers another level, a replay or closing. Fields curr, page,
 * isRight, isOnClick and both timers carry state across these callbacks.
 */
package com.caldevia.fifty.tone.activity.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.model.bean.GameResultBean;
import com.caldevia.fifty.tone.model.bean.GetQuestionByQuestionTypeBean;
import com.caldevia.fifty.tone.mvp.presenter.FtGetQuestionPresenter;
import com.caldevia.fifty.tone.mvp.view.IFtGetQuestionView;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.fifty.tone.views.HamsterFailPop;
import com.caldevia.fifty.tone.views.HamsterPop;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts both as the MVP view that the presenter reports back to and as the single click listener
 * for all ten option containers and the close button. Requests go out through mPresenter, and
 * their results come back through the get...Success methods below, which run the game forward.
 */
public class HamsterDetailActivity extends BaseMvpActivity<IFtGetQuestionView, FtGetQuestionPresenter> implements IFtGetQuestionView, View.OnClickListener {


    /**
     * Gives the generic base activity a new presenter instance, which every request in this class
     * then uses through mPresenter.
     */
    @Override
    protected FtGetQuestionPresenter createPresenter() {
        return new FtGetQuestionPresenter();
    }

    /**
     * Every findViewById in initView looks up an id in this layout, so an id renamed or removed
     * there makes the matching lookup return null, and the first use of that field fails.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_hamster_detail;
    }

    //控件
    private RelativeLayout rl_stem1, rl_stem2, rl_stem3, rl_stem4, rl_stem5;
    /**
     * Containers for image options, one per hole. setLevel makes either these or the rl_stem text
     * containers visible for a question, never both. onClick reads rl_stemN's visibility to tell
     * the stone (text) case from the image case.
     */
    private RelativeLayout rl_stem_image1, rl_stem_image2, rl_stem_image3, rl_stem_image4, rl_stem_image5;
    /**
     * Inner cards of the image options. setReset leaves them INVISIBLE, setAnimator slides them
     * up, and a tap makes their background transparent until setLevel restores the frame image.
     */
    private RelativeLayout rl_image1, rl_image2, rl_image3, rl_image4, rl_image5;
    /**
     * tv_stemN carry the text options and tv_fraction the running total. tv_time shows the level
     * clock and tv_test_time the per-question countdown. tv_fractionN are the floating "+score"
     * labels that setTranslateAnimator flies over each hole.
     */
    private TextView tv_stem1, tv_stem2, tv_stem3, tv_stem4, tv_stem5, tv_fraction, tv_time, tv_test_time, tv_question_title,
            tv_fraction1, tv_fraction2, tv_fraction3, tv_fraction4, tv_fraction5;
    private ImageView iv_stem_image1, iv_stem_image2, iv_stem_image3, iv_stem_image4, iv_stem_image5;
    /**
     * iv_close finishes the activity. ic_question receives the image stem. iv_hamster_voice is the
     * static speaker icon shown once the audio stem has finished its two plays or been stopped.
     */
    private ImageView iv_close, ic_question, iv_hamster_voice, iv_stone_left;
    /**
     * Max is set to the question count and progress to curr + 1 in setLevel, so with five
     * questions the bar reads 1 through 5.
     */
    private ProgressBar progress_bar;
    /**
     * Lottie effects indexed by hole 1 to 5; lav_splintering without a suffix belongs to hole 1.
     * setReset hides most of them and strips their listeners before every question.
     */
    private LottieAnimationView lav_countdown, lav_hamster_1, lav_hamster_2, lav_hamster_3, lav_hamster_4, lav_hamster_5,
            lav_hamster_disappear_1, lav_hamster_disappear_2, lav_hamster_disappear_3, lav_hamster_disappear_4, lav_hamster_disappear_5,
            lav_splintering, lav_splintering2, lav_splintering3, lav_splintering4, lav_splintering5,
            lav_crack1, lav_answer1, lav_crack2, lav_answer2, lav_crack3, lav_answer3, lav_crack4, lav_answer4, lav_crack5, lav_answer5,
            lav_incorrectly1, lav_incorrectly2, lav_incorrectly3, lav_incorrectly4, lav_incorrectly5,
            lav_hamster_image1, lav_hamster_image2, lav_hamster_image3, lav_hamster_image4, lav_hamster_image5,
            lav_disappear_1, lav_disappear_2, lav_disappear_3, lav_disappear_4, lav_disappear_5, lav_fragment1, lav_fragment2, lav_fragment3, lav_fragment4, lav_fragment5;
    /**
     * Animated speaker shown while the audio stem plays; it swaps places with iv_hamster_voice
     * when playback completes for the second time or is stopped by an answer.
     */
    private LottieAnimationView lav_hamster_voice;
    /**
     * Hosts the per-hole GIF drawables as backgrounds; nothing else in this class touches them
     * after initView.
     */
    private GifImageView giv_hamster1, giv_hamster2, giv_hamster3, giv_hamster4, giv_hamster5;
    private CardView cv_image1, cv_image2, cv_image3, cv_image4, cv_image5, cv_question;
    private RelativeLayout rl_hamster_voice;

    /**
     * One drawable per hole instead of a shared one, because an Android Drawable reports
     * invalidation to a single callback view, so a shared instance would animate in only one of
     * the views. If decoding throws, the remaining fields stay null and setBackground(null) simply
     * leaves those views without a background.
     */
    private GifDrawable gifDrawable1 = null;
    private GifDrawable gifDrawable2 = null;
    private GifDrawable gifDrawable3 = null;
    private GifDrawable gifDrawable4 = null;
    private GifDrawable gifDrawable5 = null;

    /**
     * Value of timeCost at the moment the current question appeared, so the level timer can derive
     * how long this question has taken.
     */
    private int oldTimeCost;
    /**
     * Milliseconds spent on the current question, recomputed each level-timer tick as timeCost
     * minus oldTimeCost and sent as AnswerUseMillisecond. It changes only once per second, so a
     * tap 2.6 s in reports roughly 2000.
     */
    private int topicTime;
    /**
     * Answer lock. It is set true on a tap and again when an answer response arrives, and cleared
     * only by setReset when the next question is laid out. While true, taps are ignored and the
     * question timer's onFinish does nothing.
     */
    private boolean isOnClick = false;

    /**
     * Created once in initView, reset before each audio stem, stopped when an answer arrives
     * mid-playback, and released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Counts replays of the audio stem. setReset sets it to 0; the completion listener replays
     * once while it is 0 and then bumps it, so each audio stem is heard twice.
     */
    private int playCurr;

    @Override
    public void initView() {

        // Must be read before initData, which places it in the first question request. A missing
        // extra leaves it null rather than the empty default.
        LevelId = getIntent().getStringExtra("levelId");

        // 屏幕高度
        int phoneScreenHight = SystemUtils.getPhoneScreenHight(HamsterDetailActivity.this);

        //场景
        ImageView iv_sky = findViewById(R.id.iv_sky);
        // The ground, holes and stones are repositioned below according to the screen's height in
        // dp, so the scene keeps its proportions on short and tall displays.
        ImageView iv_ground = findViewById(R.id.iv_ground);
        RelativeLayout rl_ground = findViewById(R.id.rl_ground);
        ImageView iv_hole1 = findViewById(R.id.iv_hole1);
        ImageView iv_hole2 = findViewById(R.id.iv_hole2);
        ImageView iv_hole3 = findViewById(R.id.iv_hole3);
        ImageView iv_hole4 = findViewById(R.id.iv_hole4);
        ImageView iv_hole5 = findViewById(R.id.iv_hole5);
        // rl_stemN and rl_stem_imageN are also click targets; setListener wires both variants of a
        // hole to the same onClick case.
        rl_stem1 = findViewById(R.id.rl_stem1);
        rl_stem2 = findViewById(R.id.rl_stem2);
        rl_stem3 = findViewById(R.id.rl_stem3);
        rl_stem4 = findViewById(R.id.rl_stem4);
        rl_stem5 = findViewById(R.id.rl_stem5);
        rl_stem_image1 = findViewById(R.id.rl_stem_image1);
        rl_stem_image2 = findViewById(R.id.rl_stem_image2);
        rl_stem_image3 = findViewById(R.id.rl_stem_image3);
        rl_stem_image4 = findViewById(R.id.rl_stem_image4);
        rl_stem_image5 = findViewById(R.id.rl_stem_image5);
        tv_stem1 = findViewById(R.id.tv_stem1);
        tv_stem2 = findViewById(R.id.tv_stem2);
        tv_stem3 = findViewById(R.id.tv_stem3);
        tv_stem4 = findViewById(R.id.tv_stem4);
        tv_stem5 = findViewById(R.id.tv_stem5);
        tv_time = findViewById(R.id.tv_time);
        tv_fraction = findViewById(R.id.tv_fraction);
        tv_test_time = findViewById(R.id.tv_test_time);
        iv_close = findViewById(R.id.iv_close);

        tv_question_title = findViewById(R.id.tv_question_title);
        iv_hamster_voice = findViewById(R.id.iv_hamster_voice);
        cv_question = findViewById(R.id.cv_question);
        ic_question = findViewById(R.id.ic_question);

        lav_hamster_1 = findViewById(R.id.lav_hamster_1);
        lav_hamster_2 = findViewById(R.id.lav_hamster_2);
        lav_hamster_3 = findViewById(R.id.lav_hamster_3);
        lav_hamster_4 = findViewById(R.id.lav_hamster_4);
        lav_hamster_5 = findViewById(R.id.lav_hamster_5);

        giv_hamster1 = findViewById(R.id.giv_hamster1);
        giv_hamster2 = findViewById(R.id.giv_hamster2);
        giv_hamster3 = findViewById(R.id.giv_hamster3);
        giv_hamster4 = findViewById(R.id.giv_hamster4);
        giv_hamster5 = findViewById(R.id.giv_hamster5);

        lav_hamster_disappear_1 = findViewById(R.id.lav_hamster_disappear_1);
        lav_hamster_disappear_2 = findViewById(R.id.lav_hamster_disappear_2);
        lav_hamster_disappear_3 = findViewById(R.id.lav_hamster_disappear_3);
        lav_hamster_disappear_4 = findViewById(R.id.lav_hamster_disappear_4);
        lav_hamster_disappear_5 = findViewById(R.id.lav_hamster_disappear_5);

        lav_splintering = findViewById(R.id.lav_splintering);
        lav_splintering2 = findViewById(R.id.lav_splintering2);
        lav_splintering3 = findViewById(R.id.lav_splintering3);
        lav_splintering4 = findViewById(R.id.lav_splintering4);
        lav_splintering5 = findViewById(R.id.lav_splintering5);

        lav_crack1 = findViewById(R.id.lav_crack1);
        lav_answer1 = findViewById(R.id.lav_answer1);
        lav_crack2 = findViewById(R.id.lav_crack2);
        lav_answer2 = findViewById(R.id.lav_answer2);
        lav_crack3 = findViewById(R.id.lav_crack3);
        lav_answer3 = findViewById(R.id.lav_answer3);
        lav_crack4 = findViewById(R.id.lav_crack4);
        lav_answer4 = findViewById(R.id.lav_answer4);
        lav_crack5 = findViewById(R.id.lav_crack5);
        lav_answer5 = findViewById(R.id.lav_answer5);

        lav_incorrectly1 = findViewById(R.id.lav_incorrectly1);
        lav_incorrectly2 = findViewById(R.id.lav_incorrectly2);
        lav_incorrectly3 = findViewById(R.id.lav_incorrectly3);
        lav_incorrectly4 = findViewById(R.id.lav_incorrectly4);
        lav_incorrectly5 = findViewById(R.id.lav_incorrectly5);

        lav_hamster_image1 = findViewById(R.id.lav_hamster_image1);
        lav_hamster_image2 = findViewById(R.id.lav_hamster_image2);
        lav_hamster_image3 = findViewById(R.id.lav_hamster_image3);
        lav_hamster_image4 = findViewById(R.id.lav_hamster_image4);
        lav_hamster_image5 = findViewById(R.id.lav_hamster_image5);

        rl_image1 = findViewById(R.id.rl_image1);
        rl_image2 = findViewById(R.id.rl_image2);
        rl_image3 = findViewById(R.id.rl_image3);
        rl_image4 = findViewById(R.id.rl_image4);
        rl_image5 = findViewById(R.id.rl_image5);

        iv_stem_image1 = findViewById(R.id.iv_stem_image1);
        iv_stem_image2 = findViewById(R.id.iv_stem_image2);
        iv_stem_image3 = findViewById(R.id.iv_stem_image3);
        iv_stem_image4 = findViewById(R.id.iv_stem_image4);
        iv_stem_image5 = findViewById(R.id.iv_stem_image5);

        cv_image1 = findViewById(R.id.cv_image1);
        cv_image2 = findViewById(R.id.cv_image2);
        cv_image3 = findViewById(R.id.cv_image3);
        cv_image4 = findViewById(R.id.cv_image4);
        cv_image5 = findViewById(R.id.cv_image5);

        lav_disappear_1 = findViewById(R.id.lav_disappear_1);
        lav_disappear_2 = findViewById(R.id.lav_disappear_2);
        lav_disappear_3 = findViewById(R.id.lav_disappear_3);
        lav_disappear_4 = findViewById(R.id.lav_disappear_4);
        lav_disappear_5 = findViewById(R.id.lav_disappear_5);

        lav_fragment1 = findViewById(R.id.lav_fragment1);
        lav_fragment2 = findViewById(R.id.lav_fragment2);
        lav_fragment3 = findViewById(R.id.lav_fragment3);
        lav_fragment4 = findViewById(R.id.lav_fragment4);
        lav_fragment5 = findViewById(R.id.lav_fragment5);

        rl_hamster_voice = findViewById(R.id.rl_hamster_voice);
        lav_hamster_voice = findViewById(R.id.lav_hamster_voice);

        // Intro countdown animation. Its end, not the question response itself, is what starts the
        // level timer and shows the first question.
        lav_countdown = findViewById(R.id.lav_countdown);
        progress_bar = findViewById(R.id.progress_bar);

        tv_fraction1 = findViewById(R.id.tv_fraction1);
        tv_fraction2 = findViewById(R.id.tv_fraction2);
        tv_fraction3 = findViewById(R.id.tv_fraction3);
        tv_fraction4 = findViewById(R.id.tv_fraction4);
        tv_fraction5 = findViewById(R.id.tv_fraction5);

        iv_stone_left = findViewById(R.id.iv_stone_left);
        ImageView iv_stone_right = findViewById(R.id.iv_stone_right);

        //实例化MediaPlayer
        mediaPlayer = new MediaPlayer();

        // These LayoutParams are mutated in place by the height branches and then handed back with
        // setLayoutParams, which is what makes the new values take effect.
        RelativeLayout.LayoutParams layoutParamsSky = (RelativeLayout.LayoutParams) iv_sky.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsGround = (RelativeLayout.LayoutParams) rl_ground.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsHole1 = (RelativeLayout.LayoutParams) iv_hole1.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsHole2 = (RelativeLayout.LayoutParams) iv_hole2.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsHole3 = (RelativeLayout.LayoutParams) iv_hole3.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsHole4 = (RelativeLayout.LayoutParams) iv_hole4.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsHole5 = (RelativeLayout.LayoutParams) iv_hole5.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsStoneLeft = (RelativeLayout.LayoutParams) iv_stone_left.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsStoneRight = (RelativeLayout.LayoutParams) iv_stone_right.getLayoutParams();

        //计算dp
        int px2dip = SystemUtils.px2dip(HamsterDetailActivity.this, phoneScreenHight);

        // Shortest screens get the smallest sky, so the ground and holes fit under the stem area.
        if (px2dip <= 640) {
            layoutParamsSky.height = SystemUtils.dip2px(HamsterDetailActivity.this, 240);
            layoutParamsGround.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 110);

            layoutParamsHole1.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 130);
            layoutParamsHole2.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 10);
            layoutParamsHole3.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole4.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole5.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);

            layoutParamsStoneLeft.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 100);
            layoutParamsStoneRight.bottomMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 120);
        } else if (px2dip > 640 && px2dip <= 687) {
            layoutParamsSky.height = SystemUtils.dip2px(HamsterDetailActivity.this, 260);
            layoutParamsGround.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 110);

            layoutParamsHole1.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 170);
            layoutParamsHole2.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 10);
            layoutParamsHole3.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole4.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole5.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);

            layoutParamsStoneLeft.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 100);
            layoutParamsStoneRight.bottomMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 130);
        } else if (px2dip > 687 && px2dip <= 704) {
            layoutParamsSky.height = SystemUtils.dip2px(HamsterDetailActivity.this, 270);
            layoutParamsGround.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 110);

            layoutParamsHole1.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 190);
            layoutParamsHole2.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 10);
            layoutParamsHole3.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole4.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole5.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);

            layoutParamsStoneLeft.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 100);
            layoutParamsStoneRight.bottomMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 130);
        } else if (px2dip > 704 && px2dip <= 720) {
            layoutParamsSky.height = SystemUtils.dip2px(HamsterDetailActivity.this, 270);
            layoutParamsGround.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 110);

            layoutParamsHole1.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 190);
            layoutParamsHole2.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 10);
            layoutParamsHole3.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole4.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole5.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);

            layoutParamsStoneLeft.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 100);
            layoutParamsStoneRight.bottomMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 130);
        } else if (px2dip > 720 && px2dip <= 735) {
            layoutParamsSky.height = SystemUtils.dip2px(HamsterDetailActivity.this, 300);
            layoutParamsGround.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 110);

            layoutParamsHole1.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 190);
            layoutParamsHole2.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 10);
            layoutParamsHole3.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole4.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);
            layoutParamsHole5.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 30);

            layoutParamsStoneLeft.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 100);
            layoutParamsStoneRight.bottomMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 130);
        } else {
            layoutParamsSky.height = SystemUtils.dip2px(HamsterDetailActivity.this, 320);
            layoutParamsGround.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 120);

            layoutParamsHole1.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 200);
            layoutParamsHole2.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 25);
            layoutParamsHole3.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 40);
            layoutParamsHole4.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 40);
            layoutParamsHole5.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 40);

            layoutParamsStoneLeft.topMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 140);
            layoutParamsStoneRight.bottomMargin = SystemUtils.dip2px(HamsterDetailActivity.this, 140);
        }

        // Reassigning the params requests a new layout pass; without these calls the edited
        // margins and heights would not be applied.
        iv_sky.setLayoutParams(layoutParamsSky);
        rl_ground.setLayoutParams(layoutParamsGround);
        iv_hole1.setLayoutParams(layoutParamsHole1);
        iv_hole2.setLayoutParams(layoutParamsHole2);
        iv_hole3.setLayoutParams(layoutParamsHole3);
        iv_hole4.setLayoutParams(layoutParamsHole4);
        iv_hole5.setLayoutParams(layoutParamsHole5);
        iv_stone_left.setLayoutParams(layoutParamsStoneLeft);
        iv_stone_right.setLayoutParams(layoutParamsStoneRight);

        // Each hole gets its own decoding of the same GIF resource. An IOException is only
        // printed, and any drawable not yet created stays null.
        try {
            gifDrawable1 = new GifDrawable(getResources(), R.drawable.ic_hamster_out);
            gifDrawable2 = new GifDrawable(getResources(), R.drawable.ic_hamster_out);
            gifDrawable3 = new GifDrawable(getResources(), R.drawable.ic_hamster_out);
            gifDrawable4 = new GifDrawable(getResources(), R.drawable.ic_hamster_out);
            gifDrawable5 = new GifDrawable(getResources(), R.drawable.ic_hamster_out);

        } catch (IOException e) {
            e.printStackTrace();
        }
        //加载GIF
        giv_hamster1.setBackground(gifDrawable1);
        // The remaining holes receive their own drawables in the same way.
        giv_hamster2.setBackground(gifDrawable2);
        giv_hamster3.setBackground(gifDrawable3);
        giv_hamster4.setBackground(gifDrawable4);
        giv_hamster5.setBackground(gifDrawable5);

    }


    /**
     * Sends the first question request for the level read in initView. The same JSON body shape,
     * holding only LevelId, is rebuilt by the popup's next-level and replay buttons.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("LevelId", LevelId);
        JSONObject mJsonObject = new JSONObject(mMap);
        // The JSON object is serialised to a string and wrapped with an application/json media
        // type for OkHttp; the presenter decides where it is posted.
        RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
        // The response comes back in getFtGetQuestionSuccess, or in getFail on error.
        mPresenter.GetQuestion(mBody);

    }

    /**
     * Both the text and the image container of a hole report to this activity, and onClick merges
     * each pair into one case, so a hole behaves the same whichever variant is showing.
     */
    @Override
    public void setListener() {

        rl_stem1.setOnClickListener(this);
        rl_stem2.setOnClickListener(this);
        rl_stem3.setOnClickListener(this);
        rl_stem4.setOnClickListener(this);
        rl_stem5.setOnClickListener(this);
        rl_stem_image1.setOnClickListener(this);
        rl_stem_image2.setOnClickListener(this);
        rl_stem_image3.setOnClickListener(this);
        rl_stem_image4.setOnClickListener(this);
        rl_stem_image5.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    /**
     * Level being played. A successful-result popup can replace it with the next level's id before
     * a new question request.
     */
    private String LevelId = "";
    /**
     * Questions of the current round. getFtGameResultSuccess clears it, and setNextAnimation
     * treats an empty list as meaning the round has already been scored.
     */
    private List<GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean> mMouseQuesionResList;

    /**
     * Question currently on screen. Its id is sent with every answer, whether tapped or timed out.
     */
    private GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean mMouseQuesionResListBean;

    /**
     * Option that setLevel placed in hole 1. These five fields are not cleared between questions,
     * so a hole unused by the current question keeps an older option, while its container stays
     * GONE and cannot be tapped.
     */
    private GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean.OptionListBean optionListBean1;
    private GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean.OptionListBean optionListBean2;
    private GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean.OptionListBean optionListBean3;
    private GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean.OptionListBean optionListBean4;
    private GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean.OptionListBean optionListBean5;
    /**
     * Round token from the question response, echoed in every answer and game-result request of
     * that round.
     */
    private String mTimeStamp;
    /**
     * Running point total. It is reset to 0 by each new question response and grows in
     * setNextAnimation by each positive awarded score.
     */
    private int mScore;

    /**
     * Starts or restarts a round. It runs for the first level load and again for a popup's replay
     * or next-level choice, so it resets the score and display before anything new is shown.
     */
    @Override
    public void getFtGetQuestionSuccess(GetQuestionByQuestionTypeBean.DataBean data, String message) {

        mScore = 0;

        // Hides every option container so nothing from a previous round stays tappable during the
        // intro countdown.
        rl_stem1.setVisibility(View.GONE);
        rl_stem2.setVisibility(View.GONE);
        rl_stem3.setVisibility(View.GONE);
        rl_stem4.setVisibility(View.GONE);
        rl_stem5.setVisibility(View.GONE);
        rl_stem_image1.setVisibility(View.GONE);
        rl_stem_image2.setVisibility(View.GONE);
        rl_stem_image3.setVisibility(View.GONE);
        rl_stem_image4.setVisibility(View.GONE);
        rl_stem_image5.setVisibility(View.GONE);

        // Listeners are removed before replaying the intro, because a listener left from an
        // earlier round would otherwise also fire on this run and start a second level timer and a
        // second first question.
        lav_countdown.removeAllAnimatorListeners();
        // The intro plays even when data is null. In that case no listener is attached below, so
        // the countdown finishes and the game never starts.
        lav_countdown.playAnimation();
        lav_countdown.setVisibility(View.VISIBLE);

        // Score and clock are zeroed before the level length is known; the clock is overwritten
        // just below when data is present.
        tv_fraction.setText("" + 0);
        tv_time.setText("00:00");

        if (data != null) {
            mMouseQuesionResList = data.getMouseQuesionResList();
            mTimeStamp = data.getTimeStamp();
            // Level length in seconds. 60 becomes a 60000 ms level timer ticking every 1000 ms.
            downTime = data.getLevelTime();

            // Shows the full level time while the intro plays, so the clock starts from its real
            // value.
            String hours2 = DateFormatUtils.getHours2(downTime * 1000);
            tv_time.setText("" + hours2);

            //开场倒计时动画结束后开始游戏计时
            lav_countdown.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding the intro view here lets the hole area receive taps once the first
                    // question appears.
                    lav_countdown.setVisibility(View.GONE);

                    // The level timer starts only after the intro, so time spent watching the
                    // countdown is not charged to timeCost or topicTime.
                    verifyCodeTimer = new VerifyCodeTimer(downTime * 1000, 1000);
                    verifyCodeTimer.start();

                    //第一题目跳出
                    if (mMouseQuesionResList != null) {
                        // With an empty list no question appears, but the level timer still runs,
                        // and its onFinish still requests a game result.
                        if (mMouseQuesionResList.size() > 0) {
                            // Max equals the question count and setLevel sets curr + 1, so a
                            // five-question round fills the bar exactly on its last question.
                            progress_bar.setMax(mMouseQuesionResList.size());
                            // curr is 0 here both on the first load and after
                            // getFtGameResultSuccess has reset it, so index 0 is the current
                            // question.
                            mMouseQuesionResListBean = mMouseQuesionResList.get(0);
                            setLevel(mMouseQuesionResListBean);
                        } else {
                            rl_stem1.setVisibility(View.GONE);
                            rl_stem2.setVisibility(View.GONE);
                            rl_stem3.setVisibility(View.GONE);
                            rl_stem4.setVisibility(View.GONE);
                            rl_stem5.setVisibility(View.GONE);
                            rl_stem_image1.setVisibility(View.GONE);
                            rl_stem_image2.setVisibility(View.GONE);
                            rl_stem_image3.setVisibility(View.GONE);
                            rl_stem_image4.setVisibility(View.GONE);
                            rl_stem_image5.setVisibility(View.GONE);
                        }
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }

    }

    /**
     * Hole (1 to 5) whose option was last submitted, or 0 when the question timer expired.
     * getFtAnswerQuestionSuccess picks its animation from it.
     */
    private int page;

    /**
     * Handles the response to a tapped or timed-out answer; score is the points awarded for it.
     * Every branch ends in setNextAnimation, either right away or when a result animation ends,
     * and setReset strips those listeners before the next question, so each answer advances the
     * game once.
     */
    @Override
    public void getFtAnswerQuestionSuccess(int score, String message) {

        // Keeps the hole area locked while the result plays. The question timer cannot fire a
        // second answer, and further taps are ignored until setReset.
        isOnClick = true;

        //最后一题，关闭游戏计时器和答题计时器
        if (curr == mMouseQuesionResList.size() - 1) {

            if (verifyCodeTimer != null) {
                verifyCodeTimer.cancel();
                verifyCodeTimer = null;
            }

            if (verifyItemCodeTimer != null) {
                verifyItemCodeTimer.cancel();
                verifyItemCodeTimer = null;
            }

        }

        // page names the tapped hole. A right answer plays that hole's burst and flies a "+score"
        // label; a wrong one plays the miss animation. Either way, the next step waits for the
        // animation's end.
        if (page == 1) {
            // Here isRight is the tapped option's own flag, set in onClick before the request went
            // out, not a value read from the response.
            if (isRight) {//正确按钮
                //爆炸
                lav_answer1.setVisibility(View.VISIBLE);
                lav_answer1.playAnimation();
                //叠加分值
                tv_fraction1.setText("+" + score);

                // The label starts 200 ms after the burst so that it rises out of the explosion
                // rather than together with it.
                new Handler().postDelayed(() -> setTranslateAnimator(tv_fraction1), 200);

                // Attached after playAnimation, which is safe because the end event arrives later;
                // setReset removes it before the next question so it cannot fire twice.
                lav_answer1.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_answer1.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {//错误按钮
                // A wrong answer still goes through setNextAnimation with the server's score, and
                // no points are added there unless that score is positive.
                lav_incorrectly1.setVisibility(View.VISIBLE);
                lav_incorrectly1.playAnimation();

                lav_incorrectly1.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_incorrectly1.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if (page == 2) {
            // Hole 2 repeats hole 1's pattern with its own burst, label and miss views.
            if (isRight) {//正确按钮
                //爆炸
                lav_answer2.setVisibility(View.VISIBLE);
                lav_answer2.playAnimation();
                //叠加分值
                tv_fraction2.setText("+" + score);
                new Handler().postDelayed(() -> setTranslateAnimator(tv_fraction2), 200);

                lav_answer2.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_answer2.setVisibility(View.GONE);

                        setNextAnimation(score);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {//错误按钮
                lav_incorrectly2.setVisibility(View.VISIBLE);
                lav_incorrectly2.playAnimation();

                lav_incorrectly2.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_incorrectly2.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if (page == 3) {
            // Hole 3, same pattern as hole 1.
            if (isRight) {//正确按钮
                //爆炸
                lav_answer3.setVisibility(View.VISIBLE);
                lav_answer3.playAnimation();
                //叠加分值
                tv_fraction3.setText("+" + score);
                new Handler().postDelayed(() -> setTranslateAnimator(tv_fraction3), 200);

                lav_answer3.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_answer3.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {//错误按钮
                lav_incorrectly3.setVisibility(View.VISIBLE);
                lav_incorrectly3.playAnimation();

                lav_incorrectly3.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_incorrectly3.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if (page == 4) {
            // Hole 4, same pattern as hole 1.
            if (isRight) {//正确按钮
                //爆炸
                lav_answer4.setVisibility(View.VISIBLE);
                lav_answer4.playAnimation();
                //叠加分值
                tv_fraction4.setText("+" + score);
                new Handler().postDelayed(() -> setTranslateAnimator(tv_fraction4), 200);

                lav_answer4.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_answer4.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {//错误按钮
                lav_incorrectly4.setVisibility(View.VISIBLE);
                lav_incorrectly4.playAnimation();

                lav_incorrectly4.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_incorrectly4.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if (page == 5) {
            // Hole 5, same pattern as hole 1.
            if (isRight) {//正确按钮
                //爆炸
                lav_answer5.setVisibility(View.VISIBLE);
                lav_answer5.playAnimation();
                //叠加分值
                tv_fraction5.setText("+" + score);
                new Handler().postDelayed(() -> setTranslateAnimator(tv_fraction5), 200);

                lav_answer5.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_answer5.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {//错误按钮
                lav_incorrectly5.setVisibility(View.VISIBLE);
                lav_incorrectly5.playAnimation();

                lav_incorrectly5.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_incorrectly5.setVisibility(View.GONE);

                        setNextAnimation(score);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else if (page == 0) {//答题超时，直接进入下一步
            // A timeout has no hit to animate, so the game advances at once and passes 0, which
            // adds nothing to mScore.
            setNextAnimation(0);

        }

        //等待1.2秒清除
        if (page != 0) {
            // After a tap the stem stays up for 1.2 s while the hit plays, then slides away. Only
            // the stem views visible at that moment are animated.
            new Handler().postDelayed(() -> {
                if (tv_question_title.getVisibility() == View.VISIBLE) {
                    setAnimatorTitle(tv_question_title);
                }
                if (cv_question.getVisibility() == View.VISIBLE) {
                    setAnimatorTitle(cv_question);
                }
                if (rl_hamster_voice.getVisibility() == View.VISIBLE) {
                    setAnimatorTitle(rl_hamster_voice);
                }
            }, 1200);
        } else {
            // On a timeout, setNextAnimation above has already laid out the next question, so
            // these calls hide the new stem. The title-top animation that setLevel posted for 300
            // ms later then makes it visible again when it starts.
            if (tv_question_title.getVisibility() == View.VISIBLE) {
                setAnimatorTitle(tv_question_title);
            }
            if (cv_question.getVisibility() == View.VISIBLE) {
                setAnimatorTitle(cv_question);
            }
            if (rl_hamster_voice.getVisibility() == View.VISIBLE) {
                setAnimatorTitle(rl_hamster_voice);
            }
        }

        if (mediaPlayer != null) {
            // Stops an audio stem still playing when the answer lands and restores the static
            // speaker. setLevel calls reset() before the next setDataSource, which a stopped
            // MediaPlayer needs.
            if (mediaPlayer.isPlaying()) {//停止正在播放的题干音频
                mediaPlayer.stop();
                iv_hamster_voice.setVisibility(View.VISIBLE);
                lav_hamster_voice.setVisibility(View.GONE);
                iv_hamster_voice.setImageResource(R.mipmap.ic_hamster_voice);
                lav_hamster_voice.cancelAnimation();
            }
        }

    }

    /**
     * Final step of every answer: it adds the awarded score, then either requests the game result
     * on the last question or moves on with nextStem.
     */
    private void setNextAnimation(int score) {
        // The round has already been scored and its list cleared; nothing is left to advance.
        if (mMouseQuesionResList.isEmpty()) {
            return;
        }
        //最后一题，请求游戏结果
        if (curr == mMouseQuesionResList.size() - 1) {

            // The game result is requested before the score counter animates, so
            // getFtGameResultSuccess may arrive while the total is still counting. getUserId_2
            // must return a decimal integer, or Integer.parseInt throws NumberFormatException.
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("LevelId", LevelId);
            mMap.put("UserInfoId", Integer.parseInt(getUserId_2()));
            mMap.put("TimeStamp", mTimeStamp);
            JSONObject mJsonObject = new JSONObject(mMap);
            RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
            mPresenter.GameResult(mBody);

            //叠加分值
            if (score > 0) {
                // Counts the display up from the old total. For example, with mScore 20 and score
                // 10 the total becomes 30 and tv_fraction steps from 20 to 30 over 500 ms.
                mScore = mScore + score;
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mScore - score, mScore);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        tv_fraction.setText(animation.getAnimatedValue().toString());
                    }
                });
                valueAnimator.start();
            }

            // The question timer is cancelled but its field is kept; getFtGameResultSuccess nulls
            // it along with the level timer.
            if (verifyItemCodeTimer != null) {
                verifyItemCodeTimer.cancel();
            }

        } else {
            //叠加分值
            if (score > 0) {
                // Zero and negative scores leave both mScore and the display unchanged.
                mScore = mScore + score;
                ValueAnimator valueAnimator = ValueAnimator.ofInt(mScore - score, mScore);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        tv_fraction.setText(animation.getAnimatedValue().toString());
                    }
                });
                valueAnimator.start();
            }

            //下一题
            nextStem();

        }

    }

    /**
     * Ends a round, whether reached through the last answer or through the level timer running
     * out. It wipes the round state first, so a replay or next level starts cleanly from question
     * 0.
     */
    @Override
    public void getFtGameResultSuccess(GameResultBean.DataBean data, String message) {

        //清空题目
        tv_question_title.setVisibility(View.GONE);
        // Stem views are hidden outright rather than animated, because the round is over.
        iv_hamster_voice.setVisibility(View.GONE);
        cv_question.setVisibility(View.GONE);
        rl_hamster_voice.setVisibility(View.GONE);

        //重置数据
        curr = 0;
        // Zeroing curr and the timing fields means the next round's setLevel computes topicTime
        // from a fresh start.
        timeCost = 0;
        oldTimeCost = 0;
        topicTime = 0;
        // An empty list marks the round as finished, so an answer animation still in flight
        // reaches setNextAnimation and returns without advancing.
        mMouseQuesionResList.clear();

        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }

        if (verifyItemCodeTimer != null) {
            verifyItemCodeTimer.cancel();
            verifyItemCodeTimer = null;
        }

        // The popup is shown only when the app is in the foreground and the screen is not locked;
        // otherwise the activity simply finishes.
        boolean background = SystemUtils.isBackground(HamsterDetailActivity.this);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            if (keyguardManager.inKeyguardRestrictedInputMode() || background) {//锁屏或在后台
                //直接关闭
                finish();
            } else {//前台
                //弹窗结果
                if (data != null) {

                    // The success popup can be closed only through its buttons. Type 1 loads the
                    // level named by the popup, type 2 replays this level, and type 3 leaves.
                    if (data.isIsSuccess()) {
                        //成功弹窗
                        new XPopup.Builder(HamsterDetailActivity.this)
                                .autoOpenSoftInput(false)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(new HamsterPop(HamsterDetailActivity.this, data, new HamsterPop.OnclickInterface() {
                                    @Override
                                    public void onClick(int type, String name) {
                                        if (type == 1) {
                                            // The popup passes the next level's id as name;
                                            // storing it here makes the result request at the end
                                            // of that level use the new id too.
                                            LevelId = name;
                                            //下一关
                                            HashMap<String, Object> mMap = new HashMap<>();
                                            mMap.put("LevelId", LevelId);
                                            JSONObject mJsonObject = new JSONObject(mMap);
                                            RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
                                            // The response comes back through
                                            // getFtGetQuestionSuccess, which zeroes the score and
                                            // plays the intro again.
                                            mPresenter.GetQuestion(mBody);

                                        } else if (type == 2) {

                                            //销毁
                                            if (verifyCodeTimer != null) {
                                                // The level timer was already cancelled and cleared
                                                // above, so this only matters if a new one has been
                                                // started since.
                                                verifyCodeTimer.cancel();
                                                verifyCodeTimer = null;
                                            }

                                            //重玩
                                            HashMap<String, Object> mMap = new HashMap<>();
                                            mMap.put("LevelId", LevelId);
                                            JSONObject mJsonObject = new JSONObject(mMap);
                                            RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
                                            // Replays the same LevelId; the server answers with a
                                            // fresh question set and round token.
                                            mPresenter.GetQuestion(mBody);

                                        } else if (type == 3) {
                                            finish();
                                        }
                                    }
                                }))
                                .show();
                    } else {
                        //失败弹窗
                        new XPopup.Builder(HamsterDetailActivity.this)
                                .autoOpenSoftInput(false)
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(new HamsterFailPop(HamsterDetailActivity.this, data, new HamsterFailPop.OnclickInterface() {
                                    @Override
                                    public void onClick(int type, String name) {
                                        // Failure popup. Type 1 posts a record request with
                                        // BringType 2, calls FiftyClient's kickout(1) and
                                        // finishes. Type 2 replays and type 3 leaves.
                                        if (type == 1) {

                                            HashMap<String, Object> mMap = new HashMap<>();
                                            mMap.put("BringType", 2);
                                            JSONObject mJsonObject = new JSONObject(mMap);
                                            RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
                                            // The outcome arrives in getBringRecordSuccess, which
                                            // is empty, so the activity finishes without waiting
                                            // for it.
                                            mPresenter.getBringRecordSuccess(mBody);

                                            FiftyClient.getInstance().kickout(1);
                                            finish();

                                        } else if (type == 2) {
                                            //销毁
                                            if (verifyCodeTimer != null) {
                                                verifyCodeTimer.cancel();
                                                verifyCodeTimer = null;
                                            }

                                            //重玩
                                            HashMap<String, Object> mMap = new HashMap<>();
                                            // Same replay request as in the success popup.
                                            mMap.put("LevelId", LevelId);
                                            JSONObject mJsonObject = new JSONObject(mMap);
                                            RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
                                            mPresenter.GetQuestion(mBody);

                                        } else if (type == 3) {
                                            finish();
                                        }
                                    }
                                }))
                                .show();
                    }
                }
            }
        }

    }

    /**
     * Stops both CountDownTimers so that no tick or finish callback runs against a destroyed
     * activity, and releases the player's native resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }

        if (verifyItemCodeTimer != null) {
            verifyItemCodeTimer.cancel();
            verifyItemCodeTimer = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the player makes the null checks in playMedia and its completion listener
            // skip any later call.
            mediaPlayer = null;
        }
    }

    /**
     * Zero-based index of the question on screen. nextStem increments it, getFtGameResultSuccess
     * resets it, and comparing it with size() - 1 detects the last question.
     */
    private int curr;    //计算当前显示的题目
    /**
     * Level timer. It updates timeCost and topicTime each second and requests the game result when
     * it runs out.
     */
    private VerifyCodeTimer verifyCodeTimer;
    /**
     * Level length in seconds, taken from the question response.
     */
    private int downTime;
    /**
     * Milliseconds elapsed since the level timer started, recomputed each tick from downTime and
     * the time remaining.
     */
    private int timeCost;
    /**
     * Id of the tapped option, sent as OptionId; a timeout sends 0 instead of this value.
     */
    private String optionId;
    /**
     * Per-question timer, replaced by setLevel for every question and cancelled by nextStem,
     * setNextAnimation and the end-of-round paths.
     */
    private VerifyItemCodeTimer verifyItemCodeTimer;
    /**
     * Seconds allowed per question. It gives a 10000 ms countdown, and a timeout reports 10000 as
     * the time used.
     */
    private int downItemTime = 10;
    /**
     * Correctness flag of the submitted option, read by getFtAnswerQuestionSuccess to choose the
     * burst or the miss animation; a timeout forces false.
     */
    private boolean isRight;

    /**
     * 设置选项中显示的内容
     *
     * @param mMouseQuesionResList 题目对象
     */
    private void setLevel(GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean mMouseQuesionResList) {

        //记录切换关卡开始计时时的计时器总值
        oldTimeCost = timeCost;

        //进度条显示
        progress_bar.setProgress(curr + 1);

        // questType picks the stem: 0 shows text, 1 loads question as an image into ic_question,
        // and 2 plays question as an audio URL. Any other value shows no stem, but the options and
        // timer still appear.
        int questType = mMouseQuesionResList.getQuestType();
        String question = mMouseQuesionResList.getQuestion();
        if (questType == 0) { //文字题干
            // Only the view for this stem type is made visible; the others are forced GONE so a
            // stem from the previous question cannot remain.
            tv_question_title.setVisibility(View.VISIBLE);
            iv_hamster_voice.setVisibility(View.GONE);
            cv_question.setVisibility(View.GONE);
            rl_hamster_voice.setVisibility(View.GONE);
            //设置题干内容
            tv_question_title.setText(question);
            //题干弹出动画
            new Handler().postDelayed(() -> setAnimatorTitleTop(tv_question_title, 50), 300);
        } else if (questType == 1) { //图片题干
            tv_question_title.setVisibility(View.GONE);
            iv_hamster_voice.setVisibility(View.GONE);
            cv_question.setVisibility(View.VISIBLE);
            rl_hamster_voice.setVisibility(View.GONE);
            // The image loads asynchronously through the Glide helper, so the card may slide in
            // before the picture arrives.
            GlideLoadUtil.getInstance().glideLoad(HamsterDetailActivity.this, question, ic_question);
            //题干弹出动画
            new Handler().postDelayed(() -> setAnimatorTitleTop(cv_question, 50), 300);

        } else if (questType == 2) { //语音题干
            tv_question_title.setVisibility(View.GONE);
            iv_hamster_voice.setVisibility(View.GONE);
            cv_question.setVisibility(View.GONE);
            rl_hamster_voice.setVisibility(View.VISIBLE);
            lav_hamster_voice.setVisibility(View.VISIBLE);
            // Audio stems show the animated speaker container, sliding it in like the other stem
            // types.
            new Handler().postDelayed(() -> setAnimatorTitleTop(rl_hamster_voice, 50), 300);
            //语音读题
            if (mediaPlayer != null)
                mediaPlayer.reset();

            // The speaker animation starts before playback is prepared; the completion listener in
            // playMedia stops it after the second play.
            lav_hamster_voice.playAnimation(); //开始动画

            // The player was just reset to idle, which setDataSource inside playMedia requires
            // after the previous question's playback or stop.
            playMedia(question);
        }

        //每次出现题目时开始新的倒计时
        verifyItemCodeTimer = new VerifyItemCodeTimer(downItemTime * 1000, 1000);
        // Each question gets a fresh ten-second countdown. The previous one has already been
        // cancelled by nextStem before this line runs.
        verifyItemCodeTimer.start();

        //初始化场景
        setReset();

        // One optionType covers every option of the question: 0 gives text stones, any other value
        // gives image cards.
        int optionType = mMouseQuesionResList.getOptionType();
        List<GetQuestionByQuestionTypeBean.DataBean.MouseQuesionResListBean.OptionListBean> optionList = mMouseQuesionResList.getOptionList();
        // At most five options fit. With six or more, the retry loop below can never find a free
        // hole and never ends.
        int size = optionList.size();
        //为每个选项随机分配一个不重复的洞位(0-4)
        int array[] = new int[size];
        // Draws a hole 0 to 4 for each option and redraws (i--) when that hole is taken. With
        // three options, draws of 2, 2, 4 and 0 give array [2, 4, 0]: option 0 goes to hole 3,
        // option 1 to hole 5, and option 2 to hole 1.
        Random ran1 = new Random();
        for (int i = 0; i < size; i++) {
            int n = ran1.nextInt(5);
            boolean b = false;
            for (int j = 0; j < i; j++) {
                if (n == array[j]) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                array[i] = n;
            } else {
                i--;
            }
        }
        // Translates each drawn hole index into that hole's views and remembers the option in
        // optionListBeanN, which onClick later reads when that hole is tapped.
        for (int i = 0; i < size; i++) {
            if (array[i] == 0) {
                optionListBean1 = optionList.get(i);
                // Text option: restores the stone background that a tap made transparent, shows
                // the text container, starts the hamster and slides the stone up 300 ms later.
                if (optionType == 0) { //文字选项

                    tv_stem1.setBackgroundResource(R.mipmap.ic_muban);
                    rl_stem1.setVisibility(View.VISIBLE);
                    rl_stem_image1.setVisibility(View.GONE);
                    //设置地鼠按钮上显示的内容
                    tv_stem1.setText(optionListBean1.getOptionValue());
                    //显示地鼠
                    lav_hamster_1.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(tv_stem1), 300);

                } else { //图片选项

                    // Image option: shows the hamster image layer, restores the card frame, swaps
                    // to the image container and loads the option picture through the Glide
                    // helper.
                    lav_hamster_image1.setVisibility(View.VISIBLE);
                    rl_image1.setBackgroundResource(R.mipmap.ic_image_muban);
                    rl_stem1.setVisibility(View.GONE);
                    rl_stem_image1.setVisibility(View.VISIBLE);
                    //设置地鼠按钮上显示的内容
                    GlideLoadUtil.getInstance().glideLoad(HamsterDetailActivity.this, optionListBean1.getOptionValue(), iv_stem_image1);

                    //显示地鼠
                    lav_hamster_image1.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(rl_image1), 300);

                }
            } else if (array[i] == 1) {
                // Hole 2 gets the same text or image setup as hole 1.
                optionListBean2 = optionList.get(i);
                if (optionType == 0) { //文字选项
                    tv_stem2.setBackgroundResource(R.mipmap.ic_muban);
                    rl_stem2.setVisibility(View.VISIBLE);
                    rl_stem_image2.setVisibility(View.GONE);
                    //设置地鼠按钮上显示的内容
                    tv_stem2.setText(optionListBean2.getOptionValue());

                    //显示地鼠
                    lav_hamster_2.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(tv_stem2), 300);
                } else { //图片选项
                    lav_hamster_image2.setVisibility(View.VISIBLE);
                    rl_image2.setBackgroundResource(R.mipmap.ic_image_muban);
                    rl_stem2.setVisibility(View.GONE);
                    rl_stem_image2.setVisibility(View.VISIBLE);
                    //设置地鼠按钮上显示的内容
                    GlideLoadUtil.getInstance().glideLoad(HamsterDetailActivity.this, optionListBean2.getOptionValue(), iv_stem_image2);
                    //显示地鼠
                    lav_hamster_image2.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(rl_image2), 300);

                }
            } else if (array[i] == 2) {
                // Hole 3 gets the same setup.
                optionListBean3 = optionList.get(i);
                if (optionType == 0) { //文字选项
                    tv_stem3.setBackgroundResource(R.mipmap.ic_muban);
                    rl_stem3.setVisibility(View.VISIBLE);
                    rl_stem_image3.setVisibility(View.GONE);
                    //设置地鼠按钮上显示的内容
                    tv_stem3.setText(optionListBean3.getOptionValue());

                    //显示地鼠
                    lav_hamster_3.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(tv_stem3), 300);
                } else { //图片选项
                    lav_hamster_image3.setVisibility(View.VISIBLE);
                    rl_image3.setBackgroundResource(R.mipmap.ic_image_muban);
                    rl_stem3.setVisibility(View.GONE);
                    rl_stem_image3.setVisibility(View.VISIBLE);
                    // In hole 3 the image branch also forces the card visible, which the other
                    // holes do not do here.
                    cv_image3.setVisibility(View.VISIBLE);
                    //设置地鼠按钮上显示的内容
                    GlideLoadUtil.getInstance().glideLoad(HamsterDetailActivity.this, optionListBean3.getOptionValue(), iv_stem_image3);

                    //显示地鼠
                    lav_hamster_image3.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(rl_image3), 300);

                }
            } else if (array[i] == 3) {
                // Hole 4 gets the same setup.
                optionListBean4 = optionList.get(i);
                if (optionType == 0) { //文字选项
                    tv_stem4.setBackgroundResource(R.mipmap.ic_muban);
                    rl_stem4.setVisibility(View.VISIBLE);
                    rl_stem_image4.setVisibility(View.GONE);
                    //设置地鼠按钮上显示的内容
                    tv_stem4.setText(optionListBean4.getOptionValue());

                    //显示地鼠
                    lav_hamster_4.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(tv_stem4), 300);

                } else { //图片选项

                    lav_hamster_image4.setVisibility(View.VISIBLE);
                    rl_image4.setBackgroundResource(R.mipmap.ic_image_muban);
                    rl_stem4.setVisibility(View.GONE);
                    rl_stem_image4.setVisibility(View.VISIBLE);
                    //设置地鼠按钮上显示的内容
                    GlideLoadUtil.getInstance().glideLoad(HamsterDetailActivity.this, optionListBean4.getOptionValue(), iv_stem_image4);

                    //显示地鼠
                    lav_hamster_image4.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(rl_image4), 300);

                }
            } else if (array[i] == 4) {
                // Hole 5 gets the same setup.
                optionListBean5 = optionList.get(i);
                if (optionType == 0) { //文字选项
                    tv_stem5.setBackgroundResource(R.mipmap.ic_muban);
                    rl_stem5.setVisibility(View.VISIBLE);
                    rl_stem_image5.setVisibility(View.GONE);
                    //设置地鼠按钮上显示的内容
                    tv_stem5.setText(optionListBean5.getOptionValue());

                    //显示地鼠
                    lav_hamster_5.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(tv_stem5), 300);

                } else { //图片选项
                    lav_hamster_image5.setVisibility(View.VISIBLE);
                    rl_image5.setBackgroundResource(R.mipmap.ic_image_muban);
                    rl_stem5.setVisibility(View.GONE);
                    rl_stem_image5.setVisibility(View.VISIBLE);
                    //设置地鼠按钮上显示的内容
                    GlideLoadUtil.getInstance().glideLoad(HamsterDetailActivity.this, optionListBean5.getOptionValue(), iv_stem_image5);

                    //显示地鼠
                    lav_hamster_image5.playAnimation();
                    //播放弹出动画
                    new Handler().postDelayed(() -> setAnimator(rl_image5), 300);

                }
            }

        }

    }

    //选项弹出动画
    private void setAnimator(View view) {

        // Slides an option up from 50 dp below its resting place over 150 ms. The view becomes
        // visible only as the motion starts, because setReset left it INVISIBLE.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", SystemUtils.dip2px(HamsterDetailActivity.this, 50), 0);

        // A one-animator set keeps this helper parallel to setTranslateAnimator; playTogether with
        // one animator is the same as playing it alone.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    //题干收起动画
    private void setAnimatorTitle(View view) {


        // Reverse of the title pop-up: it moves the stem 50 dp down over 150 ms and sets it GONE
        // at the end. The translation stays at 50 dp, which is exactly where setAnimatorTitleTop
        // starts from next time.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, SystemUtils.dip2px(HamsterDetailActivity.this, 50));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    //题干弹出动画
    private void setAnimatorTitleTop(View view, int size) {

        // Lifts a stem from size dp below to rest over 150 ms and makes it visible on start; every
        // caller passes 50, matching setAnimatorTitle's drop.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", SystemUtils.dip2px(HamsterDetailActivity.this, size), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setDuration(150);
        animatorSet.start();

    }

    //启动得分动画
    private void setTranslateAnimator(View view) {
        // Over 450 ms the "+score" label rises from 100 dp below, drifts 8 dp right, and shrinks
        // from 2x to 0.1x wide and 1.5x to 0.5x tall. It is hidden at the end, so only the flight
        // is ever seen.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", SystemUtils.dip2px(HamsterDetailActivity.this, 100), 0);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "translationX", 0, SystemUtils.dip2px(HamsterDetailActivity.this, 8));
        ObjectAnimator objectAnimatorSX = ObjectAnimator.ofFloat(view, "scaleX", 2f, 0.1f);
        ObjectAnimator objectAnimatorSY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        // All four animators share the set's 450 ms duration because they play together.
        animatorSet.playTogether(objectAnimator, objectAnimator1, objectAnimatorSX, objectAnimatorSY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.setDuration(450);
        animatorSet.start();
    }

    //重置场景
    private void setReset() {

        // Reopens taps for the new question and rearms the audio replay count. setLevel calls this
        // after starting the question timer, so the lock is released only once the new question
        // exists.
        isOnClick = false;
        playCurr = 0;

        rl_stem1.setVisibility(View.GONE);
        rl_stem2.setVisibility(View.GONE);
        rl_stem3.setVisibility(View.GONE);
        rl_stem4.setVisibility(View.GONE);
        rl_stem5.setVisibility(View.GONE);

        rl_stem_image1.setVisibility(View.GONE);
        rl_stem_image2.setVisibility(View.GONE);
        rl_stem_image3.setVisibility(View.GONE);
        rl_stem_image4.setVisibility(View.GONE);
        rl_stem_image5.setVisibility(View.GONE);

        // INVISIBLE rather than GONE, so the stones and cards keep their layout space while
        // waiting for setAnimator's delayed slide-up.
        tv_stem1.setVisibility(View.INVISIBLE);
        tv_stem2.setVisibility(View.INVISIBLE);
        tv_stem3.setVisibility(View.INVISIBLE);
        tv_stem4.setVisibility(View.INVISIBLE);
        tv_stem5.setVisibility(View.INVISIBLE);

        rl_image1.setVisibility(View.INVISIBLE);
        rl_image2.setVisibility(View.INVISIBLE);
        rl_image3.setVisibility(View.INVISIBLE);
        rl_image4.setVisibility(View.INVISIBLE);
        rl_image5.setVisibility(View.INVISIBLE);

        //显示地鼠
        lav_hamster_1.setVisibility(View.VISIBLE);
        // Standing hamsters come back and their disappearing variants are hidden, undoing what the
        // previous tap played.
        lav_hamster_disappear_1.setVisibility(View.GONE);
        lav_hamster_2.setVisibility(View.VISIBLE);
        lav_hamster_disappear_2.setVisibility(View.GONE);
        lav_hamster_3.setVisibility(View.VISIBLE);
        lav_hamster_disappear_3.setVisibility(View.GONE);
        lav_hamster_4.setVisibility(View.VISIBLE);
        lav_hamster_disappear_4.setVisibility(View.GONE);
        lav_hamster_5.setVisibility(View.VISIBLE);
        lav_hamster_disappear_5.setVisibility(View.GONE);

        lav_splintering.setVisibility(View.GONE);
        lav_splintering2.setVisibility(View.GONE);
        lav_splintering3.setVisibility(View.GONE);
        lav_splintering4.setVisibility(View.GONE);
        lav_splintering5.setVisibility(View.GONE);

        lav_crack1.setVisibility(View.GONE);
        lav_crack2.setVisibility(View.GONE);
        lav_crack3.setVisibility(View.GONE);
        lav_crack4.setVisibility(View.GONE);
        lav_crack5.setVisibility(View.GONE);

        lav_answer1.setVisibility(View.GONE);
        lav_answer2.setVisibility(View.GONE);
        lav_answer3.setVisibility(View.GONE);
        lav_answer4.setVisibility(View.GONE);
        lav_answer5.setVisibility(View.GONE);

        // Listeners added during the previous answer are stripped here; otherwise they would pile
        // up on these reused views and fire their callbacks, including setNextAnimation, again on
        // later questions.
        lav_hamster_disappear_1.removeAllAnimatorListeners();
        lav_hamster_disappear_2.removeAllAnimatorListeners();
        lav_hamster_disappear_3.removeAllAnimatorListeners();
        lav_hamster_disappear_4.removeAllAnimatorListeners();
        lav_hamster_disappear_5.removeAllAnimatorListeners();

        lav_answer1.removeAllAnimatorListeners();
        lav_answer2.removeAllAnimatorListeners();
        lav_answer3.removeAllAnimatorListeners();
        lav_answer4.removeAllAnimatorListeners();
        lav_answer5.removeAllAnimatorListeners();

        lav_crack1.removeAllAnimatorListeners();
        lav_crack2.removeAllAnimatorListeners();
        lav_crack3.removeAllAnimatorListeners();
        lav_crack4.removeAllAnimatorListeners();
        lav_crack5.removeAllAnimatorListeners();

        lav_incorrectly1.removeAllAnimatorListeners();
        lav_incorrectly2.removeAllAnimatorListeners();
        lav_incorrectly3.removeAllAnimatorListeners();
        lav_incorrectly4.removeAllAnimatorListeners();
        lav_incorrectly5.removeAllAnimatorListeners();

        // Fragment effects lose their listeners for the same reason; only hole 1's fragment view
        // is also hidden here.
        lav_fragment1.setVisibility(View.GONE);
        lav_fragment1.removeAllAnimatorListeners();
        lav_fragment2.removeAllAnimatorListeners();
        lav_fragment3.removeAllAnimatorListeners();
        lav_fragment4.removeAllAnimatorListeners();
        lav_fragment5.removeAllAnimatorListeners();

        lav_disappear_1.removeAllAnimatorListeners();
        lav_disappear_2.removeAllAnimatorListeners();
        lav_disappear_3.removeAllAnimatorListeners();
        lav_disappear_4.removeAllAnimatorListeners();
        lav_disappear_5.removeAllAnimatorListeners();

    }

    //点击事件
    @Override
    public void onClick(View view) {
        // Each case covers both the text and the image container of one hole, so a hole answers
        // the same way whichever variant is showing.
        switch (view.getId()) {
            case R.id.rl_stem1:
            case R.id.rl_stem_image1:

                // Lock set by an earlier tap or by an answer response; a second tap before
                // setReset does nothing.
                if (isOnClick)
                    return;

                // A hole that has never held an option has nothing to submit.
                if (optionListBean1 == null)
                    return;

                if (mMouseQuesionResListBean == null)
                    return;

                // Set before the request goes out, so a quick double tap cannot submit twice.
                isOnClick = true;

                //回答
                isRight = optionListBean1.isIsRight();
                optionId = optionListBean1.getOptionId();

                // Remembered for getFtAnswerQuestionSuccess, which plays this hole's result
                // animation.
                page = 1;

                String questionId = mMouseQuesionResListBean.getQuestionId();

                // AnswerUseMillisecond is topicTime as of the last level-timer tick. A question
                // shown at timeCost 12000 and tapped just after the 15000 tick reports 3000.
                HashMap<String, Object> mMap = new HashMap<>();
                mMap.put("QuestionId", questionId);
                mMap.put("AnswerUseMillisecond", topicTime);
                // getUserId_2 must hold a decimal integer; otherwise Integer.parseInt throws and
                // the request is never sent.
                mMap.put("UserInfoId", Integer.parseInt(getUserId_2()));
                mMap.put("TimeStamp", mTimeStamp);
                mMap.put("OptionId", optionId);
                JSONObject mJsonObject = new JSONObject(mMap);
                RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
                // The tap animations below run immediately, without waiting for the response.
                mPresenter.AnswerQuestion(mBody);

                //隐藏地鼠
                lav_hamster_1.setVisibility(View.GONE);
                // Both hamster layers are hidden because either text or image mode may be active.
                lav_hamster_image1.setVisibility(View.GONE);
                //木屑
                lav_splintering.setVisibility(View.VISIBLE);
                // Wood chips play for every tap, right or wrong.
                lav_splintering.playAnimation();

                lav_splintering.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_splintering.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // setLevel shows only one container per hole, so the text container being visible
                // means this is a stone option; otherwise it is an image card.
                if (rl_stem1.getVisibility() == View.VISIBLE) { //石头选项
                    lav_hamster_disappear_1.setVisibility(View.VISIBLE);
                    lav_hamster_disappear_1.playAnimation();

                    lav_crack1.setVisibility(View.VISIBLE);
                    lav_crack1.playAnimation();

                    // The stone background goes transparent for the crack effect; setLevel puts it
                    // back for the next question.
                    tv_stem1.setBackgroundColor(getResources().getColor(R.color.transparent));

                    // The stone text disappears 200 ms in, after the crack has started covering
                    // it.
                    new Handler().postDelayed(() -> tv_stem1.setVisibility(View.INVISIBLE), 200);

                    lav_crack1.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_hamster_disappear_1.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_hamster_disappear_1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                } else { //树洞选项
                    // Image card: plays the disappear and fragment effects, clears the card frame
                    // and hides the image container 200 ms later.
                    lav_disappear_1.setVisibility(View.VISIBLE);
                    lav_disappear_1.playAnimation();

                    rl_image1.setBackgroundColor(getResources().getColor(R.color.transparent));

                    lav_fragment1.setVisibility(View.VISIBLE);
                    lav_fragment1.playAnimation();
                    lav_fragment1.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            lav_fragment1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    new Handler().postDelayed(() -> rl_stem_image1.setVisibility(View.INVISIBLE), 200);

                    lav_disappear_1.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_disappear_1.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }

                break;
            case R.id.rl_stem2:
            case R.id.rl_stem_image2:

                // Hole 2 follows the same guard, request and animation order as hole 1.
                if (isOnClick)
                    return;

                if (optionListBean2 == null)
                    return;

                if (mMouseQuesionResListBean == null)
                    return;

                isOnClick = true;

                //回答
                isRight = optionListBean2.isIsRight();
                optionId = optionListBean2.getOptionId();
                page = 2;
                // The question id comes from the question on screen, not from the option.
                String questionId1 = mMouseQuesionResListBean.getQuestionId();

                HashMap<String, Object> mMap1 = new HashMap<>();
                mMap1.put("QuestionId", questionId1);
                mMap1.put("AnswerUseMillisecond", topicTime);
                mMap1.put("UserInfoId", Integer.parseInt(getUserId_2()));
                mMap1.put("TimeStamp", mTimeStamp);
                mMap1.put("OptionId", optionId);
                JSONObject mJsonObject1 = new JSONObject(mMap1);
                RequestBody mBody1 = RequestBody.create(MediaType.parse("application/json"), mJsonObject1.toString());
                // The response arrives in getFtAnswerQuestionSuccess with page 2.
                mPresenter.AnswerQuestion(mBody1);

                //隐藏地鼠
                lav_hamster_2.setVisibility(View.GONE);
                lav_hamster_image2.setVisibility(View.GONE);
                //木屑
                lav_splintering2.setVisibility(View.VISIBLE);
                lav_splintering2.playAnimation();
                lav_splintering2.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_splintering2.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                if (rl_stem2.getVisibility() == View.VISIBLE) { //石头选项
                    lav_hamster_disappear_2.setVisibility(View.VISIBLE);
                    lav_hamster_disappear_2.playAnimation();

                    lav_crack2.setVisibility(View.VISIBLE);
                    lav_crack2.playAnimation();
                    // Here the burst view becomes visible right on tap. A right answer later plays
                    // it, and setReset hides it before the next question.
                    lav_answer2.setVisibility(View.VISIBLE);
                    tv_stem2.setBackgroundColor(getResources().getColor(R.color.transparent));

                    new Handler().postDelayed(() -> tv_stem2.setVisibility(View.INVISIBLE), 200);

                    lav_crack2.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_hamster_disappear_2.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_hamster_disappear_2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                } else { //树洞选项
                    // The image branch of hole 2 plays the disappear and fragment effects
                    // together.
                    lav_disappear_2.setVisibility(View.VISIBLE);
                    lav_fragment2.setVisibility(View.VISIBLE);
                    lav_disappear_2.playAnimation();
                    lav_fragment2.playAnimation();
                    lav_answer2.setVisibility(View.VISIBLE);

                    rl_image2.setBackgroundColor(getResources().getColor(R.color.transparent));

                    // The image container goes invisible 200 ms in, matching the stone timing.
                    new Handler().postDelayed(() -> rl_stem_image2.setVisibility(View.INVISIBLE), 200);

                    lav_crack2.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_disappear_2.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_disappear_2.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }

                break;
            case R.id.rl_stem3:
            case R.id.rl_stem_image3:

                // Hole 3 repeats hole 2's steps.
                if (isOnClick)
                    return;

                if (optionListBean3 == null)
                    return;

                if (mMouseQuesionResListBean == null)
                    return;

                isOnClick = true;

                //回答
                isRight = optionListBean3.isIsRight();
                optionId = optionListBean3.getOptionId();
                page = 3;
                String questionId2 = mMouseQuesionResListBean.getQuestionId();

                HashMap<String, Object> mMap2 = new HashMap<>();
                mMap2.put("QuestionId", questionId2);
                mMap2.put("AnswerUseMillisecond", topicTime);
                mMap2.put("UserInfoId", Integer.parseInt(getUserId_2()));
                mMap2.put("TimeStamp", mTimeStamp);
                mMap2.put("OptionId", optionId);
                JSONObject mJsonObject2 = new JSONObject(mMap2);
                RequestBody mBody2 = RequestBody.create(MediaType.parse("application/json"), mJsonObject2.toString());
                // The response arrives with page 3.
                mPresenter.AnswerQuestion(mBody2);

                //隐藏地鼠
                lav_hamster_3.setVisibility(View.GONE);
                lav_hamster_image3.setVisibility(View.GONE);
                //木屑
                lav_splintering3.setVisibility(View.VISIBLE);
                lav_splintering3.playAnimation();
                lav_splintering3.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_splintering3.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Same stone check as in the other holes.
                if (rl_stem3.getVisibility() == View.VISIBLE) { //石头选项
                    lav_hamster_disappear_3.setVisibility(View.VISIBLE);
                    lav_hamster_disappear_3.playAnimation();

                    lav_crack3.setVisibility(View.VISIBLE);
                    lav_crack3.playAnimation();
                    lav_answer3.setVisibility(View.VISIBLE);
                    tv_stem3.setBackgroundColor(getResources().getColor(R.color.transparent));

                    new Handler().postDelayed(() -> tv_stem3.setVisibility(View.INVISIBLE), 200);

                    lav_crack3.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack3.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_hamster_disappear_3.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_hamster_disappear_3.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                } else { //树洞选项
                    // Image branch of hole 3, same as hole 2.
                    lav_disappear_3.setVisibility(View.VISIBLE);
                    lav_fragment3.setVisibility(View.VISIBLE);
                    lav_disappear_3.playAnimation();
                    lav_fragment3.playAnimation();
                    lav_answer3.setVisibility(View.VISIBLE);

                    rl_image3.setBackgroundColor(getResources().getColor(R.color.transparent));

                    new Handler().postDelayed(() -> rl_stem_image3.setVisibility(View.INVISIBLE), 200);

                    lav_crack3.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack3.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_disappear_3.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_disappear_3.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }

                break;
            case R.id.rl_stem4:
            case R.id.rl_stem_image4:

                // Hole 4 repeats hole 2's steps.
                if (isOnClick)
                    return;

                if (optionListBean4 == null)
                    return;

                if (mMouseQuesionResListBean == null)
                    return;

                isOnClick = true;

                //回答
                isRight = optionListBean4.isIsRight();
                optionId = optionListBean4.getOptionId();
                page = 4;
                String questionId3 = mMouseQuesionResListBean.getQuestionId();

                HashMap<String, Object> mMap3 = new HashMap<>();
                mMap3.put("QuestionId", questionId3);
                mMap3.put("AnswerUseMillisecond", topicTime);
                mMap3.put("UserInfoId", Integer.parseInt(getUserId_2()));
                mMap3.put("TimeStamp", mTimeStamp);
                mMap3.put("OptionId", optionId);
                JSONObject mJsonObject3 = new JSONObject(mMap3);
                RequestBody mBody3 = RequestBody.create(MediaType.parse("application/json"), mJsonObject3.toString());
                // The response arrives with page 4.
                mPresenter.AnswerQuestion(mBody3);

                //隐藏地鼠
                lav_hamster_4.setVisibility(View.GONE);
                lav_hamster_image4.setVisibility(View.GONE);
                //木屑
                lav_splintering4.setVisibility(View.VISIBLE);
                lav_splintering4.playAnimation();
                lav_splintering4.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_splintering4.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Same stone check as in the other holes.
                if (rl_stem4.getVisibility() == View.VISIBLE) { //石头选项
                    lav_hamster_disappear_4.setVisibility(View.VISIBLE);
                    lav_hamster_disappear_4.playAnimation();

                    lav_crack4.setVisibility(View.VISIBLE);
                    lav_crack4.playAnimation();
                    lav_answer4.setVisibility(View.VISIBLE);
                    tv_stem4.setBackgroundColor(getResources().getColor(R.color.transparent));

                    new Handler().postDelayed(() -> tv_stem4.setVisibility(View.INVISIBLE), 200);

                    lav_crack4.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack4.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_hamster_disappear_4.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_hamster_disappear_4.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                } else { //树洞选项
                    // Image branch of hole 4, same as hole 2.
                    lav_disappear_4.setVisibility(View.VISIBLE);
                    lav_fragment4.setVisibility(View.VISIBLE);
                    lav_disappear_4.playAnimation();
                    lav_fragment4.playAnimation();
                    lav_answer4.setVisibility(View.VISIBLE);

                    rl_image4.setBackgroundColor(getResources().getColor(R.color.transparent));

                    new Handler().postDelayed(() -> rl_stem_image4.setVisibility(View.INVISIBLE), 200);

                    lav_crack4.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack3.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_disappear_4.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_disappear_4.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }

                break;
            case R.id.rl_stem5:
            case R.id.rl_stem_image5:
                // Hole 5 repeats hole 2's steps.
                if (isOnClick)
                    return;

                if (optionListBean5 == null)
                    return;

                if (mMouseQuesionResListBean == null)
                    return;

                isOnClick = true;

                //回答
                isRight = optionListBean5.isIsRight();
                optionId = optionListBean5.getOptionId();
                page = 5;
                String questionId4 = mMouseQuesionResListBean.getQuestionId();

                HashMap<String, Object> mMap4 = new HashMap<>();
                mMap4.put("QuestionId", questionId4);
                mMap4.put("AnswerUseMillisecond", topicTime);
                mMap4.put("UserInfoId", Integer.parseInt(getUserId_2()));
                mMap4.put("TimeStamp", mTimeStamp);
                mMap4.put("OptionId", optionId);
                JSONObject mJsonObject4 = new JSONObject(mMap4);
                RequestBody mBody4 = RequestBody.create(MediaType.parse("application/json"), mJsonObject4.toString());
                // The response arrives with page 5.
                mPresenter.AnswerQuestion(mBody4);

                //隐藏地鼠
                lav_hamster_5.setVisibility(View.GONE);
                lav_hamster_image5.setVisibility(View.GONE);
                //木屑
                lav_splintering5.setVisibility(View.VISIBLE);
                lav_splintering5.playAnimation();
                lav_splintering5.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        lav_splintering5.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Same stone check as in the other holes.
                if (rl_stem5.getVisibility() == View.VISIBLE) { //石头选项

                    lav_hamster_disappear_5.setVisibility(View.VISIBLE);
                    lav_hamster_disappear_5.playAnimation();

                    lav_crack5.setVisibility(View.VISIBLE);
                    lav_crack5.playAnimation();
                    lav_answer5.setVisibility(View.VISIBLE);
                    tv_stem5.setBackgroundColor(getResources().getColor(R.color.transparent));

                    new Handler().postDelayed(() -> tv_stem5.setVisibility(View.INVISIBLE), 200);

                    lav_crack5.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack5.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_hamster_disappear_5.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_hamster_disappear_5.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                } else { //树洞选项

                    // Image branch of hole 5, same as hole 2.
                    lav_disappear_5.setVisibility(View.VISIBLE);
                    lav_fragment5.setVisibility(View.VISIBLE);
                    lav_disappear_5.playAnimation();
                    lav_fragment5.playAnimation();

                    lav_answer5.setVisibility(View.VISIBLE);

                    rl_image5.setBackgroundColor(getResources().getColor(R.color.transparent));

                    new Handler().postDelayed(() -> rl_stem_image5.setVisibility(View.INVISIBLE), 200);

                    lav_crack5.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_crack5.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                    lav_disappear_5.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lav_disappear_5.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }

                break;
            case R.id.iv_close:
                // Closing only finishes the activity; onDestroy stops the timers and releases the
                // player. No result request is sent.
                finish();
                break;
        }
    }

    /**
     * Moves to the next question. It is called only from setNextAnimation when the current
     * question is not the last, so the bounds check below always finds a question.
     */
    private void nextStem() {

        //回答完停止倒计时
        if (verifyItemCodeTimer != null) {
            // The old question timer must stop before setLevel creates its replacement; otherwise
            // its onFinish would still submit a timeout for the question just answered.
            verifyItemCodeTimer.cancel();
        }

        curr++;

        if (mMouseQuesionResList != null) {
            if (mMouseQuesionResList.size() > 0) {
                // Past the end nothing is shown; the last question is instead handled by the
                // game-result request in setNextAnimation.
                if (mMouseQuesionResList.size() > curr) {
                    mMouseQuesionResListBean = mMouseQuesionResList.get(curr);
                    setLevel(mMouseQuesionResListBean); //更新选项中的内容
                }
            }
        }

    }

    //音频播放
    private void playMedia(String url) {
        // Audio stems are streamed from url. prepareAsync returns at once, and the listeners set
        // right after it are in place before the prepared callback is delivered.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                //播放准备就绪时调用
                mediaPlayer.setOnPreparedListener(mp -> {
                    // Playback starts as soon as preparation finishes, with no user action.
                    mp.start();
                });

                mediaPlayer.setOnCompletionListener(mp -> {
                    // The first completion replays the clip and raises playCurr from 0 to 1. The
                    // second shows the static speaker and stops the animation, so each audio stem
                    // plays twice.
                    if (playCurr >= 1) { //不再循环播放
                        iv_hamster_voice.setVisibility(View.VISIBLE);
                        lav_hamster_voice.setVisibility(View.GONE);
                        iv_hamster_voice.setImageResource(R.mipmap.ic_hamster_voice);
                        lav_hamster_voice.cancelAnimation();
                    } else { //再播放一次
                        iv_hamster_voice.setVisibility(View.GONE);
                        lav_hamster_voice.setVisibility(View.VISIBLE);

                        playCurr = playCurr + 1;
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                        }
                    }

                });

            }

        } catch (Exception e) {
            // Any exception from setDataSource or prepareAsync, such as a malformed URL or a
            // player in the wrong state, shows a toast; the question stays answerable without
            // audio.
            Toasty.normal(HamsterDetailActivity.this, "播放错误").show();
            e.printStackTrace();
        }
    }

    /**
     * 出题倒计时
     */

    class VerifyItemCodeTimer extends CountDownTimer {
        /**
         * Constructed in setLevel with downItemTime × 1000 ms and a one-second interval.
         */
        VerifyItemCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the time left for this question; the level clock is updated separately by
            // VerifyCodeTimer.
            String hours2 = DateFormatUtils.getHours2(millisUntilFinished);
            tv_test_time.setText(hours2);
        }

        @Override
        public void onFinish() {
            // An option was already tapped for this question, so its answer stands.
            if (isOnClick) {
                return;
            }
            // Restarts the per-question measurement, since the timed-out question's time is
            // reported as the full ten seconds instead.
            oldTimeCost = timeCost;
            //不是最后一题
            if (mMouseQuesionResList.size() - 1 > curr) {
                // Not the last question: submits a forced wrong answer with OptionId 0 and 10000
                // ms. With page 0 the response advances at once, without a hit animation.
                isRight = false;
                page = 0;
                String questionId = mMouseQuesionResListBean.getQuestionId();

                HashMap<String, Object> mMap = new HashMap<>();
                mMap.put("QuestionId", questionId);
                mMap.put("AnswerUseMillisecond", downItemTime * 1000);
                mMap.put("UserInfoId", Integer.parseInt(getUserId_2()));
                mMap.put("TimeStamp", mTimeStamp);
                mMap.put("OptionId", 0);
                JSONObject mJsonObject = new JSONObject(mMap);
                RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
                mPresenter.AnswerQuestion(mBody);

            } else {
                //最后一题

                if (verifyCodeTimer != null) {
                    // On the last question the level timer stops first, so its own onFinish cannot
                    // request a result too; setNextAnimation requests it after this answer's
                    // response.
                    verifyCodeTimer.cancel();
                    verifyCodeTimer = null;
                }

                // Apart from stopping the level timer, this branch sends the same timeout answer
                // as the branch above.
                isRight = false;
                page = 0;
                String questionId = mMouseQuesionResListBean.getQuestionId();

                HashMap<String, Object> mMap = new HashMap<>();
                mMap.put("QuestionId", questionId);
                mMap.put("AnswerUseMillisecond", downItemTime * 1000);
                mMap.put("UserInfoId", Integer.parseInt(getUserId_2()));
                mMap.put("TimeStamp", mTimeStamp);
                mMap.put("OptionId", 0);
                JSONObject mJsonObject = new JSONObject(mMap);
                RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
                mPresenter.AnswerQuestion(mBody);

            }
        }
    }


    /**
     * 计时器
     */
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * Constructed once per round, when the intro countdown ends, with downTime × 1000 ms and a
         * one-second interval.
         */
        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed time is total minus remaining. With downTime 60 and 45000 ms left, timeCost
            // is 15000; if the question appeared at 12000, topicTime is 3000.
            String hours2 = DateFormatUtils.getHours2(millisUntilFinished);

            //总时间减去当前剩余时间是你用的时间
            timeCost = (downTime * 1000) - Integer.parseInt(String.valueOf(millisUntilFinished));
            //当前题目已用时间
            topicTime = timeCost - oldTimeCost;

            // Updates the level clock only; the score and progress bar are updated elsewhere.
            tv_time.setText("" + hours2);

            Log.e("VerifyCodeTimer", topicTime + "-----" + timeCost);

        }

        /**
         * Level time is up: stops the question timer and requests the game result for however many
         * questions were answered.
         */
        @Override
        public void onFinish() {

            //关闭题目倒计时
            if (verifyItemCodeTimer != null) {
                verifyItemCodeTimer.cancel();
                verifyItemCodeTimer = null;
            }

            // The timer has already finished, so cancelling it does nothing; nulling the field
            // makes every later null check skip it.
            if (verifyCodeTimer != null) {
                verifyCodeTimer.cancel();
                verifyCodeTimer = null;
            }

            //游戏倒计时完进入游戏结算
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("LevelId", LevelId);
            mMap.put("UserInfoId", Integer.parseInt(getUserId_2()));
            mMap.put("TimeStamp", mTimeStamp);
            JSONObject mJsonObject = new JSONObject(mMap);
            RequestBody mBody = RequestBody.create(MediaType.parse("application/json"), mJsonObject.toString());
            // Reaches getFtGameResultSuccess just like the request sent after the last answer.
            mPresenter.GameResult(mBody);

        }
    }


    /**
     * Empty: a failed request leaves every field, timer and view as it was.
     */
    @Override
    public void getFail(String message) {

    }

    /**
     * Empty: the failure popup finishes the activity without waiting for this response.
     */
    @Override
    public void getBringRecordSuccess(Boolean data, String message) {

    }

    /**
     * Empty, so no loading indicator appears while requests are in flight.
     */
    @Override
    public void getLoadDialog() {

    }

    /**
     * Empty, matching getLoadDialog.
     */
    @Override
    public void cancelLoadDialog() {

    }

}
