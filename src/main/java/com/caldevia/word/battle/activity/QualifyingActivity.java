/*
 * Runs one head-to-head word quiz match over a shared WebSocket connection: it waits for an
 * opponent, plays an intro animation, asks for the question list, then loops through the questions
 * with a per-question countdown. Server messages arrive in socketListener, keyed by MessageType,
 * and update the opponent info, the questions, both players' per-question results and the time
 * limit. Answers leave as "Answer" messages from an option tap, from the cue card, or from the
 * timer when it runs out. The flags isOwn, isOther, isFinish, isPartyOffline and isAnimator are
 * shared by all these paths and decide when allAnimator runs. allAnimator shows the score change
 * and then either loads the next question or ends the match.
 */
package com.caldevia.word.battle.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.views.ColorfulRingProgressView;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.adapter.QualifyingAdapter;
import com.caldevia.word.battle.base.DataContract;
import com.caldevia.word.battle.bean.AnswerBean;
import com.caldevia.word.battle.bean.AnswerQuestionsBean;
import com.caldevia.word.battle.bean.AnswerResultsBean;
import com.caldevia.word.battle.bean.InitiativeQuestionsBean;
import com.caldevia.word.battle.bean.OtherPartyBean;
import com.caldevia.word.battle.bean.QualifyingBean;
import com.caldevia.word.battle.presenter.QualifyingPresenter;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.views.QualifyingPop;
import com.zhangke.websocket.SimpleListener;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.response.ErrorResponse;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

//真正游戏页面
public class QualifyingActivity extends BasicActivity implements View.OnClickListener, DataContract.View<String> {
    /**
     * Index into dataBeans of the question on screen; only the end listener in allAnimator moves
     * it forward.
     */
    private int page = 0; //页数
    private ImageView iv_close;
    private Chronometer cm_time;
    private QualifyingAdapter qualifyingAdapter;
    private DataContract.Presenter presenter;
    private List<QualifyingBean.DataBean> dataBeans; //题目的集合
    private QualifyingBean.DataBean dataBean; //当前题目
    private QualifyingBean.DataBean.OptionsBean optionsBean; //当前选中的选项
    private ArrayList<String> questionList;
    /**
     * Matchmaking message type from the intent. It is sent as the request type, compared with
     * "RankFight" to choose the cancel message, and passed on to the popup and to the result
     * screens.
     */
    private String messageType = "";
    private CircleImageView iv_headpic_l;
    private CircleImageView iv_headpic_r;
    private RecyclerView recyclerView;
    /**
     * Question type from the intent, sent with the question request and passed on to the review
     * screen.
     */
    private int questionType;
    private TextView tv_question;
    private TextView tv_number;
    private LottieAnimationView tv_duishou;
    private AutoRelativeLayout rl_left;
    private AutoRelativeLayout rl_right;
    private AutoRelativeLayout rl_pk;
    private LottieAnimationView lav_left;
    private LottieAnimationView lav_right;
    private TextView tv_name_left;
    private TextView tv_name_right;
    private AutoLinearLayout ll_left_name;
    private AutoLinearLayout ll_right_name;
    /**
     * A type 15 server message replaces this value, so a limit that arrives before the intro
     * animation ends also applies to the first question.
     */
    private int downTime = 8; //答题倒计时（秒）
    /**
     * Countdown for the current question. It is replaced for each new question and cancelled in
     * onDestroy so that onFinish cannot send an answer after the screen is gone.
     */
    private VerifyCodeTimer verifyCodeTimer;
    private ColorfulRingProgressView ft_progress;
    private TextView fth_time;
    /**
     * Cue cards left, loaded in showDataInfo and lowered by one for each card answer sent.
     */
    private int cueCardNum;
    private TextView tv_card_number;
    private AutoLinearLayout ll_card;
    /**
     * Whole parsed question message, kept so it can be handed to the review screen when the last
     * question ends.
     */
    private QualifyingBean qualifyingBean;
    private RelativeLayout rl_rank_bg;
    private ImageView iv_huawen_bg;
    private ImageView iv_pic_star;
    private AutoRelativeLayout cv_formal_course1;
    private AutoRelativeLayout rl_title;
    private String nickNameLeft; //我的昵称
    private String headurl; //头像
    private String rankNameLeft; //我的段位
    private TextView tv_right_nickname;
    private TextView tv_left_rank_name;
    private TextView tv_left_name;
    private TextView tv_address_left;
    private TextView tv_rankname_right;
    private TextView tv_address_right;
    private TextView tv_name_left1;
    private TextView tv_name_right1;
    private TextView tv_left_score;
    private TextView tv_right_score;
    private String imgUrl;
    private TextView tv_wordtag_left;
    private TextView tv_wordtag_right;
    private CircleImageView civ_left;
    private CircleImageView civ_right;
    private AutoRelativeLayout rl_name;

    private String homeId; //对战房间ID
    /**
     * True for a friend battle. The opponent then comes from the intent, and no matchmaking
     * request is sent.
     */
    private boolean isFriend;
    /**
     * Opponent data passed in the intent for friend battles; otherPartyBean below is the one
     * received from the server.
     */
    private OtherPartyBean otherPartyBeanJ;
    private OtherPartyBean otherPartyBean;

    /**
     * Score gained on the current question only, not the running total; allAnimator counts up from
     * total minus this value.
     */
    private int oldScoreLeft;
    /**
     * Running total of the player's score, summed from each type 5 result.
     */
    private int scoreLeft;
    private int oldScoreRight;
    private int scoreRight;
    private boolean isOther; //对方是否已作答
    private boolean isOwn; //自身是否已作答
    private boolean isFinish; //是否处理作答完了

    private boolean isPartyOffline; //对方是否掉线（已结束作答）

    private AnswerQuestionsBean answerQuestionsBean;
    private AnswerResultsBean answerResultsBean;

    private BasePopupView basePopupView;
    private AutoRelativeLayout cv_formal_course;
    private LottieAnimationView moon;
    private LottieAnimationView astronaut;
    private LottieAnimationView meteor;
    private LottieAnimationView star1;
    private LottieAnimationView star2;
    private LottieAnimationView lav_pk;
    /**
     * True from the start of allAnimator until the question-change animation ends. It stops the
     * several result paths from starting a second score animation for the same question.
     */
    private boolean isAnimator;

    /**
     * Milliseconds spent on the current question, updated on each timer tick and sent with every
     * tap or card answer.
     */
    private int timeCost;

    //获取WebSocket消息返回
    private SocketListener socketListener = new SimpleListener() {
        @Override
        public <T> void onMessage(String message, T data) {//可以把message当成json来处理
            if (!TextUtils.isEmpty(message)) {
                // A message with no MessageType reads as 0 and so takes the match-start branch.
                int messageType = JsonUtils.getInt(message, "MessageType", 0);
                if (messageType == 0) { //开始答题
                    // Only the first start message is used; repeats leave the opponent and the
                    // intro animation unchanged.
                    if (otherPartyBean == null) {
                        // Stops the matchmaking clock, so its 30 second give-up check no longer
                        // fires once an opponent is known.
                        cm_time.stop();
                        otherPartyBean = new Gson().fromJson(message, OtherPartyBean.class);
                        setInfo(otherPartyBean);
                    }
                } else if (messageType == 10) { //问题集合
                    // Question list. Only the question at the current page is shown here; later
                    // questions are loaded in allAnimator.
                    qualifyingBean = new Gson().fromJson(message, QualifyingBean.class);
                    dataBeans = qualifyingBean.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        dataBean = dataBeans.get(page);
                        List<QualifyingBean.DataBean.OptionsBean> options = dataBean.getOptions();
                        qualifyingAdapter.setNewData(options);
                        tv_question.setText(dataBean.getQuestion());
                        int wordTag = dataBean.getWordTag();
                        if (wordTag == 1) {  //1日文、释义；2日文、假名；3假名、释义；4释义、假名；5平假名、片假名； 6片假名、平假名
                            tv_wordtag_left.setText("日文");
                            tv_wordtag_right.setText("释义");
                        } else if (wordTag == 2) {
                            tv_wordtag_left.setText("日文");
                            tv_wordtag_right.setText("假名");
                        } else if (wordTag == 3) {
                            tv_wordtag_left.setText("假名");
                            tv_wordtag_right.setText("释义");
                        } else if (wordTag == 4) {
                            tv_wordtag_left.setText("释义");
                            tv_wordtag_right.setText("假名");
                        } else if (wordTag == 5) {
                            tv_wordtag_left.setText("平假名");
                            tv_wordtag_right.setText("片假名");
                        } else if (wordTag == 6) {
                            tv_wordtag_left.setText("片假名");
                            tv_wordtag_right.setText("平假名");
                        }
                        if (dataBeans != null) {
                            // With ten questions on page 0, this shows "第1/10题".
                            tv_number.setText("第" + (page + 1) + "/" + dataBeans.size() + "题");
                        }

                    }
                } else if (messageType == 5) { //自身答案结果
                    // The player's own graded result. It holds the correct index, which the
                    // adapter uses to mark the right option, and the score for this question.
                    answerResultsBean = new Gson().fromJson(message, AnswerResultsBean.class);
                    AnswerResultsBean.DataBean data1 = answerResultsBean.getData();
                    int rightSelectIndex = data1.getRightSelectIndex();//正确的答案
                    oldScoreLeft = data1.getScore();
                    qualifyingAdapter.getRightSelectIndex(rightSelectIndex);//获取诶正确的答案
                    qualifyingAdapter.getOwn(true);//自身已作答
                    qualifyingAdapter.notifyDataSetChanged();
                    // For example, a running total of 30 with 10 gained on this question becomes
                    // 40, and the animation later counts 30 to 40.
                    scoreLeft += oldScoreLeft;
                    isOwn = true; //自身测试已作答过
                    // Once a result is in, the cue card can no longer be used on this question.
                    isCueCardNum = false;
                    // Before the timer ends, the score animation waits until the opponent has
                    // answered or left. After the timer ends, the player's own result is enough to
                    // move on.
                    if (!isFinish) {
                        if (isPartyOffline) { //对方是否掉线（已结束作答）
                            if (!isAnimator) {
                                allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                            }
                        } else {
                            if (isOther) { //刷新比分动画  对方是否已作答了
                                if (!isAnimator) {
                                    allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                                }
                            }
                        }
                    } else {
                        if (!isAnimator) {
                            allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                        }
                    }
                } else if (messageType == 12) { //对方答案结果
                    // The opponent's result. Their chosen index goes to the adapter so it can show
                    // their pick, and their score is added to the right-hand total.
                    answerQuestionsBean = new Gson().fromJson(message, AnswerQuestionsBean.class);
                    AnswerQuestionsBean.DataBean data1 = answerQuestionsBean.getData();
                    oldScoreRight = data1.getScore();
                    scoreRight += oldScoreRight;
                    int selectIndex = data1.getSelectIndex();//对方选择的答案
                    qualifyingAdapter.getSelectIndex(selectIndex);//对方选择的答案
                    qualifyingAdapter.getAnswer(true);//对方已作答
                    qualifyingAdapter.notifyDataSetChanged();
                    isOther = true;//对方问题已做答
                    //刷新比分动画
                    if (isOwn) { //自身是否已作答了
                        if (!isAnimator) {
                            allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                        }
                    }
                } else if (messageType == 15) {//超时时间
                    // The limit sits in a nested JSON object under "Data"; if LimitSecond is
                    // missing, it falls back to 8 seconds.
                    String limitData = JsonUtils.getString(message, "Data", "");
                    downTime = JsonUtils.getInt(limitData, "LimitSecond", 8);
                } else if (messageType == 11) { //对方退出
                    // Opponent quit: shows the popup with view type 1, whose confirm sends
                    // ExitFight and closes the screen.
                    setQualifyingPop(1);
                }else if (messageType == 16) { //对方答题逃走
                    // Once the opponent has left, no type 12 message is awaited for the current
                    // question or any later one, so the player's own result alone moves the match
                    // on.
                    isPartyOffline = true;
                    if (isOwn) { //自身测试已作答完
                        if (!isAnimator) {
                            allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                        }
                    }
                }
            }
        }

        @Override
        public void onConnected() {//连接成功
        }

        @Override
        public void onConnectFailed(Throwable cause) {//连接失败
        }

        @Override
        public void onDisconnect() {//连接断开
            // With the lock screen active the activity simply finishes; otherwise the type 3 popup
            // leads the player to the game result screen.
            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (km != null) {
                if (km.inKeyguardRestrictedInputMode()) {
                    finish();
                } else {
                    setQualifyingPop(3);
                }
            }
        }

        @Override
        public void onSendDataError(ErrorResponse errorResponse) {//发送消息失败
            // The error response is released before the screen reacts, which is handled the same
            // way as a disconnect.
            errorResponse.release();
            KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (km != null) {
                if (km.inKeyguardRestrictedInputMode()) {
                    finish();
                } else {
                    setQualifyingPop(3);
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qualifying;
    }

    @Override
    protected void getView() {
        if (socketListener != null && WebSocketHandler.getDefault() != null) {
            WebSocketHandler.getDefault().addListener(socketListener);
        }
        // These stored values are placeholders that showDataInfo replaces once the profile is
        // loaded.
        nickNameLeft = SharedPreferencesUtil.getString(this, "nickName", "");
        headurl = SharedPreferencesUtil.getString(this, "headurl", "https://static.example/Upload3/CommonImg/default_headpic3x.png");
        Intent intent = getIntent();
        messageType = intent.getStringExtra("MessageType");
        questionType = intent.getIntExtra("QuestionType", 0); //题目类型
        isFriend = intent.getBooleanExtra("IsFriend", false); //true为好友对战
        rl_rank_bg = findViewById(R.id.rl_rank_bg); //段位背景
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();//改变底部导航栏颜色
        iv_close = (ImageView) findViewById(R.id.iv_close);
        cm_time =  findViewById(R.id.cm_time);
        rl_left = findViewById(R.id.rl_left);
        rl_right = findViewById(R.id.rl_right);
        recyclerView = findViewById(R.id.recyclerView);
        moon = findViewById(R.id.moon);
        astronaut = findViewById(R.id.astronaut);
        meteor = findViewById(R.id.meteor);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        rl_pk = findViewById(R.id.rl_pk);
        rl_name = (AutoRelativeLayout) findViewById(R.id.rl_name);
        lav_pk = findViewById(R.id.lav_pk);
        lav_left = findViewById(R.id.lav_left);
        lav_right = findViewById(R.id.lav_right);
        iv_headpic_l = findViewById(R.id.iv_headpic_l);
        iv_headpic_r = findViewById(R.id.iv_headpic_r);
        civ_left = findViewById(R.id.civ_left);
        civ_right = findViewById(R.id.civ_right);
        tv_duishou = findViewById(R.id.tv_duishou);
        cv_formal_course1 =findViewById(R.id.cv_formal_course);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ll_card = (AutoLinearLayout) findViewById(R.id.ll_card);
        ft_progress = (ColorfulRingProgressView) findViewById(R.id.ft_progress);
        fth_time = (TextView) findViewById(R.id.fth_time);
        iv_huawen_bg =  findViewById(R.id.iv_huawen_bg);
        iv_pic_star =  findViewById(R.id.iv_pic_star);
        tv_right_nickname = (TextView) findViewById(R.id.tv_right_nickname);
        tv_left_rank_name = (TextView) findViewById(R.id.tv_left_rank_name);
        tv_left_name = (TextView) findViewById(R.id.tv_left_name);
        tv_address_left = (TextView) findViewById(R.id.tv_address_left);
        tv_rankname_right = (TextView) findViewById(R.id.tv_rankname_right);
        tv_address_right = (TextView) findViewById(R.id.tv_address_right);
        tv_name_left1 = (TextView) findViewById(R.id.tv_name_left);
        tv_name_right1 = (TextView) findViewById(R.id.tv_name_right);
        ll_right_name = (AutoLinearLayout) findViewById(R.id.ll_right_name);
        ll_left_name = (AutoLinearLayout) findViewById(R.id.ll_left_name);
        tv_question =  findViewById(R.id.tv_question);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_card_number = (TextView) findViewById(R.id.tv_card_number);
        rl_title = (AutoRelativeLayout) findViewById(R.id.rl_title);
        // Screens up to 1920 px tall get smaller gaps, for example 20 dp above the question
        // instead of 43 dp, so the question, the options and the card fit.
        int phoneScreenHight = SystemUtils.getPhoneScreenHight(this);

        LinearLayout.LayoutParams paramsEditText = (LinearLayout.LayoutParams) tv_question.getLayoutParams();
        LinearLayout.LayoutParams paramsEditTextQ = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        RelativeLayout.LayoutParams paramsEditCv = (RelativeLayout.LayoutParams) cv_formal_course1.getLayoutParams();
        if (phoneScreenHight <= 1920) {
            paramsEditText.topMargin = SystemUtils.dip2px(this, 20);
            paramsEditTextQ.topMargin = SystemUtils.dip2px(this, 12);
            paramsEditTextQ.bottomMargin = SystemUtils.dip2px(this, 27);
            paramsEditCv.topMargin = SystemUtils.dip2px(this, 25);
        } else {
            paramsEditText.topMargin = SystemUtils.dip2px(this, 43);
            paramsEditTextQ.topMargin = SystemUtils.dip2px(this, 32);
            paramsEditTextQ.bottomMargin = SystemUtils.dip2px(this, 37);
            paramsEditCv.topMargin = SystemUtils.dip2px(this, 31);
        }
        tv_question.setLayoutParams(paramsEditText);
        recyclerView.setLayoutParams(paramsEditTextQ);
        cv_formal_course1.setLayoutParams(paramsEditCv);
        tv_left_score = (TextView) findViewById(R.id.tv_left_score);
        tv_right_score =findViewById(R.id.tv_right_score);
        tv_wordtag_left =  findViewById(R.id.tv_wordtag_left);
        tv_wordtag_right =  findViewById(R.id.tv_wordtag_right);

        //设置系统时间，所有Chronometer均使用elapsedRealtime()，如果不使用setBase()则使用当前设备运行时间
        cm_time.setBase(SystemClock.elapsedRealtime());
        //开始计时
        cm_time.start();
        // Gives up matchmaking: once 30 seconds have passed since the base time with no opponent,
        // a toast is shown and the screen closes.
        cm_time.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The base is the elapsedRealtime taken just above, so the difference is the time
                // spent waiting, in milliseconds.
                if (SystemClock.elapsedRealtime() - cm_time.getBase() > 30 * 1000) {//判断匹配计时是否大于30s
                    Toasty.normal(QualifyingActivity.this, "挖偶~没有为您找到对手").show();
                    finish();
                }
            }
        });
        // Play begins when the "PK" intro animation, started from setInfo, reaches its last frame;
        // everything below depends on homeId and the opponent data set there.
        lav_pk.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The update listener fires on every frame, so this check keeps the start-up work
                // to the final frame only.
                if (animation.getAnimatedFraction() == 1){
                    iv_close.setVisibility(View.VISIBLE);
                    //好友对战
                    if (isFriend && otherPartyBeanJ!=null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("MessageType", messageType);
                        map.put("UserInfoId", getUserId_2()); //用户的ID
                        map.put("HomeId", otherPartyBeanJ.getHomeId()); //房间ID
                        map.put("Message", questionType); //问题类型
                        String jsonStringJ = new JSONObject(map).toString();
                        WebSocketHandler.getDefault().send(jsonStringJ);
                    }
                    //请求题目
                    InitiativeQuestionsBean initiativeQuestionsBean = new InitiativeQuestionsBean();
                    InitiativeQuestionsBean.MessageBean messageBean = new InitiativeQuestionsBean.MessageBean();
                    // homeId was set in setInfo from the opponent data, so this request targets
                    // the room just matched.
                    messageBean.setHomeId(homeId);
                    messageBean.setQuestionType(questionType);
                    initiativeQuestionsBean.setMessage(messageBean);
                    initiativeQuestionsBean.setMessageType("Questions");
                    String initiativeJson = new Gson().toJson(initiativeQuestionsBean);
                    WebSocketHandler.getDefault().send(initiativeJson);
                    // Allows the player to tap an option from now on; the value is cleared again
                    // after each answer.
                    isOnClick = true;
                    tv_name_left1.setText("[我]"+nickNameLeft);
                    tv_name_right1.setText(nickNameRight);
                    GlideLoadUtil.getInstance().glideLoad(QualifyingActivity.this, headurl, iv_headpic_l, R.mipmap.default_headpic, R.mipmap.default_headpic);
                    GlideLoadUtil.getInstance().glideLoad(QualifyingActivity.this, imgUrl, iv_headpic_r, R.mipmap.default_headpic, R.mipmap.default_headpic);
                    rl_pk.setVisibility(View.GONE);
                    rl_rank_bg.setVisibility(View.VISIBLE);
                    rl_name.setVisibility(View.VISIBLE);
                    // The rank background is expected to be a frame animation drawable, since it
                    // is cast and started here.
                    AnimationDrawable animationDrawable = (AnimationDrawable) rl_rank_bg.getBackground();
                    animationDrawable.start();
                    iv_headpic_l.setVisibility(View.VISIBLE);
                    iv_headpic_r.setVisibility(View.VISIBLE);
                    setAnimation(iv_headpic_l);
                    setAnimationRight(iv_headpic_r);
                    cv_formal_course1.setVisibility(View.VISIBLE);
                    tv_title.setVisibility(View.VISIBLE);
                    ll_card.setVisibility(View.VISIBLE);
                    // The ring is given degrees per second, for example 360 / 8 = 45 degrees for
                    // an 8 second limit.
                    ft_progress.setProportion(360f / downTime);
                    ft_progress.startAnimatorWb(-downTime, downTime);
                    fth_time.setText("" + downTime);
                    //开始本题倒计时
                    verifyCodeTimer = new VerifyCodeTimer(downTime * 1000, 10);
                    verifyCodeTimer.start();
                }
            }
        });
        //好友对战
        if (isFriend) {
            otherPartyBeanJ = (OtherPartyBean) intent.getSerializableExtra("OtherPartyBean");
            if(otherPartyBeanJ!=null){
                setInfo(otherPartyBeanJ);
            }

        }
        // Two seconds after setup, one matchmaking request is sent if the socket is connected and
        // this is not a friend battle. isOne makes sure it is sent at most once.
        new Handler().postDelayed(() -> {
            if (WebSocketHandler.getDefault().isConnect() && !isFriend && isOne) {
                Map<String, Object> map = new HashMap<>();
                map.put("MessageType", messageType);
                map.put("UserInfoId", getUserId_2()); //用户的ID
                String jsonString = new JSONObject(map).toString();
                WebSocketHandler.getDefault().send(jsonString);
                Log.e("WSWrapper", "onConnected: " + jsonString);
                isOne = false;
            }
        }, 2000);
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private String nickNameRight; //对方昵称
    private String rankNameRight; //对方段位
    /**
     * Shows the matched opponent, hides the waiting animations, slides the two hand views into
     * place and, half a second later, starts the PK animation whose last frame starts the match.
     */
    private void setInfo(OtherPartyBean otherPartyBean) {
        iv_close.setVisibility(View.GONE);
        OtherPartyBean.DataBean data = otherPartyBean.getData();
        homeId = otherPartyBean.getHomeId();
        nickNameRight = data.getNickName();
        rankNameRight = data.getRankName();
        imgUrl = data.getImgUrl();
        String ipInfo = data.getIpInfo();
        GlideLoadUtil.getInstance().glideLoad(this, imgUrl, civ_right, R.mipmap.default_headpic, R.mipmap.default_headpic);
        // Names longer than three characters are cut, so "Alexander" becomes "Ale...".
        tv_right_nickname.setText(nickNameRight.length() > 3 ? nickNameRight.substring(0, 3) + "..." : nickNameRight);
        // If the opponent has no rank name, the player's own rank is shown in its place.
        tv_rankname_right.setText(TextUtils.isEmpty(rankNameRight) ? rankNameLeft : rankNameRight);
        tv_address_right.setText(ipInfo);
        // For a friend battle this runs from getView, and the adapter is only built in
        // setListener, so it may not exist yet.
        if (qualifyingAdapter != null) {
            qualifyingAdapter.getImg(headurl,imgUrl);
        }
        moon.setVisibility(View.GONE);
        astronaut.setVisibility(View.GONE);
        tv_duishou.setVisibility(View.GONE);
        cm_time.setVisibility(View.GONE);
        meteor.setVisibility(View.GONE);
        star1.setVisibility(View.GONE);
        star2.setVisibility(View.GONE);
        iv_huawen_bg.setVisibility(View.GONE);
        iv_pic_star.setVisibility(View.GONE);
        rl_pk.setVisibility(View.VISIBLE);
        lav_left.playAnimation();
        lav_right.playAnimation();
        // Each hand view is moved by a fixed number of dp converted to pixels; the left one moves
        // 43 dp right and 30 dp up.
        setTranslateAnimation(rl_left, SystemUtils.dip2px(this, 43), -SystemUtils.dip2px(this, 30)); //左手
        setTranslateAnimation(rl_right, -SystemUtils.dip2px(this, 44), SystemUtils.dip2px(this, 135));
        ll_left_name.setVisibility(View.VISIBLE);
        ll_right_name.setVisibility(View.VISIBLE);
        // The half-second delay lets the hand slide (300 ms) finish before the PK animation
        // starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lav_pk.playAnimation();
            }
        }, 500);
    }

    @Override
    public void showDataInfo(String info) {
        if (!TextUtils.isEmpty(info)) {
            String data = JsonUtils.getString(info, "Data", "");
            headurl = JsonUtils.getString(data, "ImgUrl", "");
            rankNameLeft = JsonUtils.getString(data, "RankName", "");
            nickNameLeft = JsonUtils.getString(data, "NickName", "");
            String ipInfo = JsonUtils.getString(data, "IpInfo", "");
            cueCardNum = JsonUtils.getInt(data, "CueCardNum", 0); //道具卡数量

            GlideLoadUtil.getInstance().glideLoad(this, headurl, civ_left, R.mipmap.default_headpic, R.mipmap.default_headpic);
            tv_left_rank_name.setText(rankNameLeft);
            tv_card_number.setText("x" + cueCardNum);
            tv_address_left.setText(ipInfo);
            // Cut to three characters plus "..." in the same way as the opponent's name.
            tv_left_name.setText(nickNameLeft.length() > 3 ? nickNameLeft.substring(0, 3) + "..." : nickNameLeft);
        }
    }

    @Override
    public String loadUserToken() {
        return getUserToken();
    }

    @Override
    public String loadId() {
        return getUserId_2();
    }

    @Override
    public void errorView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (WebSocketHandler.getDefault() != null) {
            WebSocketHandler.getDefault().removeListener(socketListener);
        }
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
    }

    /**
     * 执行刚进入动画
     */
    private void setAnimation(View view) {
        // Posted so that it runs after layout, when getLocationOnScreen returns real coordinates.
        civ_left.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                civ_left.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                Animation scaleAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, -1, 0.5f, -1, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setFillAfter(true);
                // Starts offset by the left avatar's screen x and by its y minus 500 px, then
                // slides to its laid-out spot.
                Animation translateAnimation = new TranslateAnimation(x, 0, y - 500, 0);
                translateAnimation.setDuration(300);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(translateAnimation);
                view.startAnimation(animationSet);

            }
        });
    }

    /**
     * 执行刚进入动画
     */
    private void setAnimationRight(View view) {
        civ_left.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                civ_right.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                Animation scaleAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, -1, 0.5f, -1, 0.5f);
                scaleAnimation.setDuration(300);
                scaleAnimation.setFillAfter(true);
                // Mirrors the left entrance: it starts shifted left by the right avatar's screen x
                // and down by its y.
                Animation translateAnimation = new TranslateAnimation(-x, 0, y, 0);
                translateAnimation.setDuration(300);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(scaleAnimation);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(translateAnimation);
                view.startAnimation(animationSet);
            }
        });
    }

    @Override
    protected void setListener() {
        ll_card.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        qualifyingAdapter = new QualifyingAdapter(R.layout.item_qualifying, null, this,headurl,this);
        recyclerView.setAdapter(qualifyingAdapter);
        qualifyingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isOnClick limits the player to one tap per question and stays false until the
                // next question loads, or it is cleared by the card or the timer.
                if (isOnClick) { //是否可以点击
                    optionsBean = qualifyingAdapter.getData().get(position);
                    //是否正确
                    if (optionsBean.isIsRight()) {
                        dataBean.setRight(true);
                    } else {
                        dataBean.setRight(false);
                    }
                    optionsBean.setChoice(true); //点击过了
                    AnswerBean answerBean = new AnswerBean();
                    AnswerBean.MessageBean messageBean = new AnswerBean.MessageBean();
                    messageBean.setHomeId(homeId);
                    messageBean.setIsUseCueCard(false); //不使用道具卡
                    messageBean.setMillisecond(timeCost); //花费时间（毫秒）
                    // The option's position in the list is sent as the chosen index, for example 2
                    // for the third option.
                    messageBean.setSelectIndex(+position); //选择的后台数据
                    messageBean.setWordId(dataBean.getWordId());
                    answerBean.setMessage(messageBean);
                    answerBean.setMessageType("Answer"); //选择的后台数据
                    answerBean.setUserInfoId(getUserId_2()); //选择的后台数据
                    String json = new Gson().toJson(answerBean);
                    WebSocketHandler.getDefault().send(json);
                    // Clicks stay off until allAnimator loads the next question.
                    isOnClick = false;
                    qualifyingAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void setData(boolean conntet) {
        questionList = new ArrayList<>();
        new QualifyingPresenter(QualifyingActivity.this, QualifyingActivity.this);
        // presenter is only assigned in setPresenter, so this line needs that callback to have run
        // inside the presenter's constructor.
        presenter.start("");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) { //退出
            // Once questions exist, leaving needs confirming in a popup; before that, the
            // matchmaking request is cancelled and the screen closes at once.
            if(dataBeans!=null){
                setQualifyingPop(0); //弹出弹弹框
            }else {
                //发送websocket
                if (socketListener != null && WebSocketHandler.getDefault() != null) {
                    WebSocketHandler.getDefault().addListener(socketListener);
                }
                Map<String, Object> map = new HashMap<>();
                // RankFight maps to RankCancelFight; every other match type sends
                // SyllabaryCancelFight.
                if( messageType.equals("RankFight")){
                    map.put("MessageType", "RankCancelFight");
                }else {
                    map.put("MessageType", "SyllabaryCancelFight");
                }

                map.put("UserInfoId", getUserId_2()); //用户的ID
                String jsonString = new JSONObject(map).toString();
                if (WebSocketHandler.getDefault() != null) {
                    WebSocketHandler.getDefault().send(jsonString);//发送websocket
                }
                //断开websocket
                if (socketListener != null) {
                    if (WebSocketHandler.getDefault() != null) {
                        WebSocketHandler.getDefault().removeListener(socketListener);
                        // Tearing down the shared socket here means that no later message can
                        // reach this screen.
                        WebSocketHandler.getDefault().destroy();
                    }

                }
                finish();
            }
        } else if (id == R.id.ll_card) { //道具卡
            // The card works only before this question's own result arrives and only once per
            // question.
            if (isCueCardNum) {
                // With no cards left, or before the first question has loaded, the tap does
                // nothing.
                if (cueCardNum > 0 && dataBean!=null) { //道具卡数量
                    isCueCardNum = false;
                    isOnClick = false;
                    dataBean.setRight(true);
                    List<QualifyingBean.DataBean.OptionsBean> options = dataBean.getOptions();
                    // Each option flagged right is sent as the chosen answer, with the cue card
                    // flag set and the time so far, and each one sent uses up one card.
                    for (int i = 0; i < options.size(); i++) {
                        QualifyingBean.DataBean.OptionsBean optionsBean = options.get(i);
                        if (optionsBean.isIsRight()) {
                            optionsBean.setChoice(true); //点击过了
                            AnswerBean answerBean = new AnswerBean();
                            AnswerBean.MessageBean messageBean = new AnswerBean.MessageBean();
                            messageBean.setHomeId(homeId);
                            messageBean.setIsUseCueCard(true); //使用了道具卡
                            messageBean.setMillisecond(timeCost); //花费时间（毫秒）
                            messageBean.setSelectIndex(+i); //选择的后台数据
                            messageBean.setWordId(dataBean.getWordId());
                            answerBean.setMessage(messageBean);
                            answerBean.setMessageType("Answer"); //选择的后台数据
                            answerBean.setUserInfoId(getUserId_2()); //选择的后台数据
                            String json = new Gson().toJson(answerBean);
                            WebSocketHandler.getDefault().send(json);
                            cueCardNum -= 1;
                            tv_card_number.setText("x" + cueCardNum);
                        }
                    }
                }
            }
        }
    }



    /**
     * True while the player may answer the current question.
     */
    private boolean isOnClick = true; //判断是否可以点击
    private boolean isCueCardNum = true; //是否做答过 判断道具卡是否可以点击
    private boolean isOne = true; //是否尚未发送匹配请求

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back behaves like close. Before questions arrive it only acts while the close button
            // is visible, and it sends the same cancel message as close.
            if(dataBeans!=null){
                setQualifyingPop(0);
            }else {
                if(iv_close.getVisibility()==View.VISIBLE){
                    //发送websocket
                    WebSocketHandler.getDefault().addListener(socketListener);
                    Map<String, Object> map = new HashMap<>();
                    map.put("MessageType", "RankFight".equals(messageType) ? "RankCancelFight" : "SyllabaryCancelFight");
                    map.put("UserInfoId", getUserId_2()); //用户的ID
                    String jsonString = new JSONObject(map).toString();
                    WebSocketHandler.getDefault().send(jsonString);//发送websocket
                    //断开websocket
                    WebSocketHandler.getDefault().removeListener(socketListener);
                    WebSocketHandler.getDefault().destroy();
                    finish();
                }
            }

            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹出弹框
     */
    private void setQualifyingPop(int viewType) { //viewType判断：0为退出点击   1是对方退出 3为连接断开
        // Stops a second popup from stacking, for example when a disconnect follows the opponent
        // leaving.
        if (basePopupView != null && basePopupView.isShow()) {
            return;
        }
        // The popup can only be closed through its own buttons, not by touching outside it or
        // pressing back.
        basePopupView = new XPopup.Builder(QualifyingActivity.this)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false) //点击返回键是否弹窗消失
                .asCustom(new QualifyingPop(QualifyingActivity.this,messageType,new QualifyingPop.OnclickInterface() {
                    @Override
                    public void onClick(int viewType) {//点击"ok"回调
                        if(viewType==3){ //断开网络了
                            // The result screen gets the room and match type so it can show the
                            // outcome of the interrupted match.
                            Intent intent = new Intent(QualifyingActivity.this, GameResultActivity.class);
                            intent.putExtra("HomeId", homeId);
                            intent.putExtra("MessageType", messageType);
                            startActivity(intent);
                            if (WebSocketHandler.getDefault() != null) {
                                WebSocketHandler.getDefault().removeListener(socketListener);
                                WebSocketHandler.getDefault().destroy();
                            }
                            finish();
                        }else if(viewType == 4){
                            if (WebSocketHandler.getDefault() != null) {
                                WebSocketHandler.getDefault().removeListener(socketListener);
                                WebSocketHandler.getDefault().destroy();
                            }
                            finish();
                        } else {
                            //发送websocket
                            Map<String, Object> map = new HashMap<>();
                            map.put("MessageType", "ExitFight");
                            map.put("UserInfoId", getUserId_2()); //用户的ID
                            map.put("HomeId", homeId);
                            String jsonString = new JSONObject(map).toString();
                            if(WebSocketHandler.getDefault()!=null){
                                WebSocketHandler.getDefault().send(jsonString);//发送websocket
                                //断开websocket
                                WebSocketHandler.getDefault().removeListener(socketListener);
                                WebSocketHandler.getDefault().destroy();
                            }
                            finish();
                        }
                    }
                }, viewType)) //可以自定义弹窗

                .show();
    }

    /**
     * 刷新所有比分动画
     */
    private void allAnimator(View v, int oldScoreLeft, int scoreLeft, int oldScoreRight, int scoreRight) {
        if (oldScoreLeft > 0) { //本题得分时才播放
            // Counts from the old total to the new one; with a total of 40 after gaining 10, the
            // text runs 30 to 40 over 500 ms. A side that scored 0 on this question keeps its
            // text.
            ValueAnimator animator = ValueAnimator.ofInt(scoreLeft - oldScoreLeft, scoreLeft);
            animator.setDuration(500);//设置动画时间500毫秒
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    tv_left_score.setText(animation.getAnimatedValue().toString());
                }
            });
            animator.start();
        }
        if (oldScoreRight > 0) { //本题得分时才播放
            ValueAnimator animator1 = ValueAnimator.ofInt(scoreRight - oldScoreRight, scoreRight);
            animator1.setDuration(500);//设置动画时间500毫秒
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    tv_right_score.setText(animation.getAnimatedValue().toString());
                }
            });
            animator1.start();
        }
        // Set here and cleared only when the next question has loaded, so results that arrive
        // meanwhile cannot start a second transition.
        isAnimator = true;
        // The one-second delay lets both 500 ms score animations finish before the screen changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dataBeans==null){
                    return;
                }
                // The last question is when page equals size minus 1, for example page 9 of 10.
                if ((dataBeans.size() - 1) == page) {
                    //发送websocket
                    Map<String, Object> map = new HashMap<>();
                    map.put("MessageType", "CompleteFight");
                    map.put("UserInfoId", getUserId_2()); //用户的ID
                    map.put("HomeId", homeId);
                    String jsonString = new JSONObject(map).toString();
                    WebSocketHandler.getDefault().send(jsonString);//发送websocket

                    Intent intent = new Intent(QualifyingActivity.this, CouncilReviewActivity.class);
                    intent.putExtra("HomeId", homeId);
                    intent.putExtra("QuestionType", questionType); //题目类型
                    // The full question list, with each question's right or wrong state from the
                    // player's taps, goes to the review screen.
                    intent.putExtra("QualifyingBean", qualifyingBean);
                    intent.putExtra("MessageType", messageType);
                    startActivity(intent);
                    if (WebSocketHandler.getDefault() != null) {
                        // The shared socket is destroyed before this screen finishes.
                        WebSocketHandler.getDefault().destroy();
                    }
                    finish();
                } else {
                    // The card fades and drops 200 px, then comes back over 800 ms while the
                    // question content is hidden.
                    ObjectAnimator translationLeft = ObjectAnimator.ofFloat(v, "alpha",
                            1f, .8f, .5f, .2f, .5f, .8f, 1f
                    );
                    ObjectAnimator translationTop = ObjectAnimator.ofFloat(v, "TranslationY", 0f, 200f, 0f);
                    AnimatorSet set = new AnimatorSet();
                    set.play(translationLeft).with(translationTop);
                    set.setDuration(800);
                    set.start();
                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            rl_title.setVisibility(View.INVISIBLE);
                            tv_question.setVisibility(View.INVISIBLE);
                            recyclerView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isAnimator = false;
                            rl_title.setVisibility(View.VISIBLE);
                            tv_question.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The old countdown is cancelled so its onFinish cannot answer for the
                            // new question.
                            if (verifyCodeTimer != null) {
                                verifyCodeTimer.cancel();
                                verifyCodeTimer = null;
                            }

                            // If the page runs past the list, nothing more is loaded and the
                            // screen stays as it is.
                            page += 1;
                            if (dataBeans.size() > page) { //判断下一页
                                isOnClick = true;
                                isFinish = false; //是否处理作答完了
                                isCueCardNum = true;
                                qualifyingAdapter.getRightSelectIndex(-1);//重置正确的答案
                                qualifyingAdapter.getSelectIndex(-1);//重置对方选择的答案
                                qualifyingAdapter.getAnswer(false);//重置对方作答状态
                                qualifyingAdapter.getOwn(false); //重置自身作答状态
                                dataBean = dataBeans.get(page);
                                qualifyingAdapter.setNewData(dataBean.getOptions());
                                qualifyingAdapter.notifyDataSetChanged();
                                tv_number.setText("第" + (page + 1) + "/" + dataBeans.size() + "题");
                                // Each new question gets a full downTime countdown, for example
                                // 8000 ms.
                                verifyCodeTimer = new VerifyCodeTimer(downTime * 1000, 1000);
                                verifyCodeTimer.start();
                                ft_progress.setProportion(360f / downTime);
                                ft_progress.startAnimatorWb(-downTime, downTime);
                                fth_time.setText("" + downTime);
                                // Both answered flags are cleared so that the next results start
                                // the wait again.
                                isOther = false; //对方是否已作答
                                isOwn = false; //自身是否已作答
                                tv_question.setText(dataBean.getQuestion());
                                int wordTag = dataBean.getWordTag();
                                if (wordTag == 1) {  //1日文、释义；2日文、假名；3假名、释义；4释义、假名；5平假名、片假名； 6片假名、平假名
                                    tv_wordtag_left.setText("日文");
                                    tv_wordtag_right.setText("释义");
                                } else if (wordTag == 2) {
                                    tv_wordtag_left.setText("日文");
                                    tv_wordtag_right.setText("假名");
                                } else if (wordTag == 3) {
                                    tv_wordtag_left.setText("假名");
                                    tv_wordtag_right.setText("释义");
                                } else if (wordTag == 4) {
                                    tv_wordtag_left.setText("释义");
                                    tv_wordtag_right.setText("假名");
                                } else if (wordTag == 5) {
                                    tv_wordtag_left.setText("平假名");
                                    tv_wordtag_right.setText("片假名");
                                } else if (wordTag == 6) {
                                    tv_wordtag_left.setText("片假名");
                                    tv_wordtag_right.setText("平假名");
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
        }, 1000);
    }

    /**
     * 平移动画
     */
    public void setTranslateAnimation(View view, int toX, int toY) {
        // Moves the view from its current spot by toX and toY pixels over 300 ms and holds it
        // there, since fill-after is set.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, toX, 0, toY);
        translateAnimation.setDuration(300); //设置动画执行时间
        translateAnimation.setFillEnabled(false);
        //当前窗口停留在动画结束的那一帧上
        translateAnimation.setFillAfter(true);
        //保存这个动画到控件上
        view.setAnimation(translateAnimation);
        //开始执行这个动画
        translateAnimation.startNow();

    }


    /**
     * Per-question countdown. Each tick updates the seconds shown and timeCost; when it finishes,
     * it either sends an empty answer or moves the match on.
     */
    class VerifyCodeTimer extends CountDownTimer {

        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds the seconds up for display, so 5300 ms left shows 6 and 300 ms left shows 1.
            int value = (int) ((millisUntilFinished / 1000) + 1);
            if (value >= 0) {
                // Time used is the limit minus what is left; with an 8 second limit and 5300 ms
                // left, timeCost is 2700.
                timeCost = downTime * 1000 - Integer.parseInt(String.valueOf(millisUntilFinished));
            }
            fth_time.setText("" + value);
        }

        @Override
        public void onFinish() {
            isFinish = true; //是否处理作答完了
            fth_time.setText("0");
            // If the player has not answered, an answer with index -1 and the full time used is
            // sent; the server's result then drives the score animation.
            if (isOnClick) { //超时未作答，提交空答案
                if (dataBean != null) {
                    isOnClick = false;
                    isFinish = true; //是否处理作答完了
                    AnswerBean answerBean = new AnswerBean();
                    AnswerBean.MessageBean messageBean = new AnswerBean.MessageBean();
                    messageBean.setHomeId(homeId);
                    messageBean.setIsUseCueCard(false); //不使用道具卡
                    messageBean.setMillisecond(downTime * 1000); //花费时间（毫秒）
                    messageBean.setSelectIndex(-1); //选择的后台数据
                    messageBean.setWordId(dataBean.getWordId());
                    answerBean.setMessage(messageBean);
                    answerBean.setMessageType("Answer"); //选择的后台数据
                    answerBean.setUserInfoId(getUserId_2()); //选择的后台数据
                    String json = new Gson().toJson(answerBean);
                    WebSocketHandler.getDefault().send(json);
                    Log.e("WSWrapper", json);
                }
            }else{
                // The player has already answered: the match moves on now if the opponent has left
                // or has answered.
                if(isPartyOffline){ //对方是否掉线（已结束作答）
                    if (!isAnimator) {
                        allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                    }
                }else {
                    if (isOther) { //刷新比分动画  对方是否已作答了
                        if (!isAnimator) {
                            allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                        }
                    }else{
                        // The opponent has not answered by the deadline, so the adapter is told
                        // they have, and one second later the scores move on if no transition has
                        // started in the meantime.
                        qualifyingAdapter.getAnswer(true);//对方已作答
                        qualifyingAdapter.notifyDataSetChanged();
                        new Handler().postDelayed(() -> { //延时后若比分动画仍未开始则刷新比分
                            if(isFinish){
                                if (!isAnimator) {
                                    allAnimator(cv_formal_course1, oldScoreLeft, scoreLeft, oldScoreRight, scoreRight);
                                }
                            }
                        }, 1000);
                    }
                }

            }
        }
    }
}
