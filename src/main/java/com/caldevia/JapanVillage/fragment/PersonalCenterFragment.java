/*
 * Shows the student's personal center: a header view with profile, lesson balances, validity dates
 * and menu rows sits inside a RecyclerView, and showDataInfo fills it from the StudentCenterBean
 * the presenter delivers. The presenter arrives through setPresenter and is started from onResume
 * and from pull-to-refresh, so it must be set before the fragment resumes. token and id are
 * re-read from SharedPreferences in getView, onResume and onVisible and feed both the presenter
 * and the direct HTTP calls. Taps go from onClick through a ClickGapClosure to
 * AspectUtil.clickGap, and the closure's run calls handleClick, which opens screens and sends most
 * of them to login when no usable token exists. Becoming visible triggers GetEvaluate, which
 * toasts the number of lessons awaiting evaluation, while SubmitEvaluate posts one evaluation from
 * the card dialog and swipes that card away on success.
 */
package com.caldevia.JapanVillage.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okhttputils.OkHttpUtils;
import com.next.easynavigation.utils.AspectUtil;
import com.next.easynavigation.utils.ClickGap;
import com.caldevia.JapanVillage.Interfaces.AddOnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ChongZhiYuEActivity;
import com.caldevia.JapanVillage.activity.ClassRecordActivity;
import com.caldevia.JapanVillage.activity.DingDanJiLuActivity;
import com.caldevia.JapanVillage.activity.FeedBackActivity;
import com.caldevia.JapanVillage.activity.FreeClassHuoDongActivity;
import com.caldevia.JapanVillage.activity.GeRenXinXiActivity;
import com.caldevia.JapanVillage.activity.GouMaiTaoCan4Activity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.OnlineConsultationActivity;
import com.caldevia.JapanVillage.activity.SettingActivity;
import com.caldevia.JapanVillage.activity.VideoReviewActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CourseReportActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CoursewareCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.EvaluationCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherActivity;
import com.caldevia.JapanVillage.activity.personalcenter.MyMajorActivity;
import com.caldevia.JapanVillage.activity.personalcenter.SetDelayActivity;
import com.caldevia.JapanVillage.activity.personalcenter.UserPortraitActivity;
import com.caldevia.JapanVillage.adapter.CardAdapter;
import com.caldevia.JapanVillage.adapter.PersonalCenterAdapter;
import com.caldevia.JapanVillage.adapter.PingJiaShiWangTagAdapter;
import com.caldevia.JapanVillage.adapter.PingJiaTagAdapter;
import com.caldevia.JapanVillage.bean.EvaluateBean;
import com.caldevia.JapanVillage.bean.GetActivityRollTitleBean;
import com.caldevia.JapanVillage.bean.GetSmallBadgeListBean;
import com.caldevia.JapanVillage.bean.GetStudentBadgePushMessageBean;
import com.caldevia.JapanVillage.bean.IsHideUserAdviseMenuBean;
import com.caldevia.JapanVillage.bean.QiangZhiPingJiaBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.StudentCenterIsHideUserTcMenuBean;
import com.caldevia.JapanVillage.bean.UnEvaluateListBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.events.HomeUpdateHeadImgSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PersonalCenterPresenter;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.PackageUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.ReItemTouchHelper;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.URLAdress.Configure;
import com.caldevia.JapanVillage.utils.URLAdress.WebViewInterface;
import com.caldevia.JapanVillage.view.CardLayoutManager;
import com.caldevia.JapanVillage.view.CardSetting;
import com.caldevia.JapanVillage.view.CardTouchHelperCallback;
import com.caldevia.JapanVillage.view.CheckedImageView;
import com.caldevia.JapanVillage.view.OnSwipeCardListener;
import com.caldevia.JapanVillage.view.RenRenCallback;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Of the six DataSixContract results only the first, StudentCenterBean, is used; the fragment is
 * also the View.OnClickListener for every header row and the AddOnclickInterface that the
 * evaluation card adapter reports submits to.
 */
public class PersonalCenterFragment extends BasicFragment implements
        DataSixContract.View<StudentCenterBean, StudentCenterIsHideUserTcMenuBean,IsHideUserAdviseMenuBean, GetActivityRollTitleBean, GetSmallBadgeListBean, GetStudentBadgePushMessageBean>, View.OnClickListener, AddOnclickInterface {

    //onClick的切入点描述
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        // Built once when the class loads, so each click's JoinPoint shares one static part
        // describing execution of the public onClick(View v) returning void; the modifier string
        // "1" is the public flag, and these signature strings must be edited if onClick's
        // signature changes.
        Factory factory = new Factory("PersonalCenterFragment.java", PersonalCenterFragment.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.caldevia.JapanVillage.fragment.PersonalCenterFragment",
                        "android.view.View", "v", "", "void"), 611);
    }

    /**
     * Inflated without a parent in getView and attached as the adapter header in setListener;
     * every header widget below is looked up inside it, not in the fragment's root view.
     */
    private  View personal_center_header;
    private SwipeRefreshLayout swipe_refresh;
    private RecyclerView recyclerView;
    private CheckedImageView iv_telescopic;
    private CircleImageView iv_headpic;
    private TextView tv_name,tv_level,tv_autograph,iv_level;
    private ImageView iv_sex;
    private LinearLayout ll_curriculum,ll_class_hour,ll_report,ll_zuoye,ll_yanqi;//ll_yanqi=延期
    private TextView tv_interest_time,tv_vip_time,tv_grammar_time;//权益
    private TextView tv_surplus,tv_finishlesson,tv_freezeclasshour,tv_unfreezedate;
    private TextView tv_grammarclasshour,tv_pubSurplusClass;//公益课、语法课剩余课时数
    private ImageView iv_banner_activity;
    private LinearLayout ll_review,ll_record,ll_comment,ll_book,ll_teachers,ll_buy,ll_order,ll_recharge;
    private LinearLayout ll_ask,ll_feedback,ll_contact,ll_tucao,ll_setting;
    /**
     * An empty string means no stored login, and handleClick treats it that way; the value is sent
     * as the Access-Token header and returned by loadUserToken.
     */
    private  String token;
    private DataSixContract.Presenter presenter;
    private RelativeLayout personal_top_relative;
    /**
     * fPubSurplusDate, fExpiresDate and fgrammarDate hold yyyy/MM/dd text and stay null until one
     * load parses all three server dates; the date-label rules in showDataInfo and handleClick
     * test them for emptiness.
     */
    private String mIsBuy,fPubSurplusDate,fExpiresDate,fgrammarDate,content;
    private boolean finishedUserPortra;//用户画像
    /**
     * Server validity flags: a value above zero lets a count of 10000 or more show as 无限 and lets
     * the matching date label appear; zero or below hides the label.
     */
    private int isGreaterGrammarDate,isGreaterSalonDate,isGreaterVIPDate;
    /**
     * keYongYuE is passed on to ChongZhiYuEActivity; it stays null until the first successful
     * load.
     */
    private String nickName,imgUrl,id,keYongYuE;
    private Dialog evaluateDialog;
    private Dialog progressDialog;
    /**
     * Filled by GetForceEvaluate and handed to the card touch callback and the card adapter, so
     * the count shown after a swipe is read from this same list.
     */
    private List<UnEvaluateListBean.DataBean> dataBeanList;
    /**
     * Assigned only on GetForceEvaluate's success path; SubmitEvaluate uses it to swipe the
     * submitted card out.
     */
    ReItemTouchHelper mReItemTouchHelper;
    /**
     * Set to true by every successful load and to false when the server answers error code 100;
     * handleClick needs it true, together with a non-empty token, before opening login-only
     * screens.
     */
    private Boolean isTokenInvalid=true;//token是否有效，默认有效

    /**
     * The card list inside the evaluation dialog, separate from recyclerView, which holds the page
     * header.
     */
    private RecyclerView mRecyclerView;
    private RenRenCallback callback;
    private String StrZan, ShiWang;
    private PingJiaTagAdapter<String> mPingJiaTagAdapter;
    private PingJiaShiWangTagAdapter<String> mPingJiaShiWangTagAdapter;
    private List<Integer> selectedList2 = new ArrayList<>();
    private List<Integer> selectedList3 = new ArrayList<>();
    private TextView tv_number;
    private float rating1,rating2,rating3,rating4;//各评分项目
    private int subshiwangnum,subzannum;
    private String  freeCourseActivity;
    /**
     * Copied from the EvaluateBean in onClick(dataBean, evaluateBean) and sent by SubmitEvaluate
     * as RelationId, TeacherID and CourseType.
     */
    private int UserLessonId,TeacherID,courseType;
    private int userLevel;
    /**
     * false while the fragment is resumed and true after onPause.
     */
    private boolean up;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the status bar translucent over this page; getView then pads personal_top_relative
        // by the status bar height so the header content starts below it.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
    }
    //获取状态栏高度
    public int getStatusBarHeight() {
        // Looks the platform dimen status_bar_height up by name; getIdentifier returns 0 when it
        // is absent, and the method then returns 0 pixels instead of failing.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * 版本判断
     */
    public static boolean judgeSDK() {
        // True from API level 23, the level where dangerous permissions such as CALL_PHONE must be
        // granted at runtime.
        boolean truth = false;
        if (Build.VERSION.SDK_INT >= 23) {
            truth = true;
        }
        return truth;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personalcenter;
    }

    @Override
    protected void getView(View view) {
        // token and id are read here as well as in onResume so they are set even if a click
        // arrives before the first resume.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(), "id", "");
        // Passing a null parent leaves the header detached, which addHeaderView in setListener
        // needs because a view can have only one parent.
        personal_center_header =View.inflate(getActivity(),R.layout.personal_center_header,null);
        personal_top_relative= ( RelativeLayout)personal_center_header.findViewById(R.id.personal_top_relative);
        //初始化状态栏
        int statusBarHeight= StatusBarUtils.getStatusBarHeight(getActivity());
        // Uses StatusBarUtils, not getStatusBarHeight, to get the pixel height.
        personal_top_relative.setPadding(0,statusBarHeight,0,0);
        iv_telescopic= (CheckedImageView) personal_center_header.findViewById(R.id.iv_telescopic);
        ll_curriculum= (LinearLayout) personal_center_header.findViewById(R.id.ll_curriculum);
        ll_class_hour= (LinearLayout) personal_center_header.findViewById(R.id.ll_class_hour);
        tv_interest_time= (TextView) personal_center_header.findViewById(R.id.tv_interest_time);
        tv_vip_time= (TextView) personal_center_header.findViewById(R.id.tv_vip_time);
        tv_grammar_time= (TextView) personal_center_header.findViewById(R.id.tv_grammar_time);
        iv_headpic= (CircleImageView) personal_center_header.findViewById(R.id.iv_headpic);
        tv_name= (TextView) personal_center_header.findViewById(R.id.tv_name);
        tv_level= (TextView) personal_center_header.findViewById(R.id.tv_level);
        iv_sex= (ImageView) personal_center_header.findViewById(R.id.iv_sex);
        iv_level= (TextView) personal_center_header.findViewById(R.id.iv_level);
        tv_autograph= (TextView) personal_center_header.findViewById(R.id.tv_autograph);
        ll_setting= (LinearLayout) personal_center_header.findViewById(R.id.ll_setting);

        tv_pubSurplusClass= (TextView) personal_center_header.findViewById(R.id.tv_pubSurplusClass);
        tv_surplus= (TextView) personal_center_header.findViewById(R.id.tv_surplus);//新人课时
        tv_grammarclasshour= (TextView) personal_center_header.findViewById(R.id.tv_grammarclasshour);//语法课
        tv_finishlesson= (TextView) personal_center_header.findViewById(R.id.tv_finishlesson);
        tv_freezeclasshour= (TextView) personal_center_header.findViewById(R.id.tv_freezeclasshour);
        tv_unfreezedate= (TextView) personal_center_header.findViewById(R.id.tv_unfreezedate);
        iv_banner_activity= (ImageView) personal_center_header.findViewById(R.id.iv_banner_activity);

        ll_review= (LinearLayout) personal_center_header.findViewById(R.id.ll_review);
        ll_record= (LinearLayout) personal_center_header.findViewById(R.id.ll_record);
        ll_comment= (LinearLayout) personal_center_header.findViewById(R.id.ll_comment);
        ll_book= (LinearLayout) personal_center_header.findViewById(R.id.ll_book);
        ll_teachers= (LinearLayout) personal_center_header.findViewById(R.id.ll_teachers);
        ll_buy= (LinearLayout) personal_center_header.findViewById(R.id.ll_buy);
        ll_order= (LinearLayout) personal_center_header.findViewById(R.id.ll_order);
        ll_recharge= (LinearLayout) personal_center_header.findViewById(R.id.ll_recharge);

        ll_ask= (LinearLayout) personal_center_header.findViewById(R.id.ll_ask);
        ll_feedback= (LinearLayout) personal_center_header.findViewById(R.id.ll_feedback);
        ll_contact= (LinearLayout) personal_center_header.findViewById(R.id.ll_contact);
        ll_tucao= (LinearLayout) personal_center_header.findViewById(R.id.ll_tucao);//反馈中心

        ll_report= (LinearLayout) personal_center_header.findViewById(R.id.ll_report);
        ll_yanqi= (LinearLayout) personal_center_header.findViewById(R.id.ll_yanqi);
        ll_zuoye= (LinearLayout) personal_center_header.findViewById(R.id.ll_zuoye);
        swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Unchecked means the lesson details are collapsed; handleClick flips this state on each
        // tap of iv_telescopic.
        iv_telescopic.setChecked(false);
        // Created once and reused: SubmitEvaluate shows it on a successful submit and the card
        // swipe listener dismisses it.
        progressDialog = ProgressDialogUtil.create(getContext(),"正在加载中...");
    }

    /**
     * Uses the views found in getView, so getView must run first.
     */
    @Override
    protected void setListener() {
        ll_zuoye.setOnClickListener(this);
        ll_review.setOnClickListener(this);
        ll_record.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        ll_book.setOnClickListener(this);
        ll_teachers.setOnClickListener(this);
        ll_buy.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        ll_ask.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_contact.setOnClickListener(this);
        ll_tucao.setOnClickListener(this);
        ll_recharge.setOnClickListener(this);
        iv_banner_activity.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        iv_telescopic.setOnClickListener(this);
        iv_headpic.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        ll_yanqi.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The adapter starts with null data; the page consists of its header.
        PersonalCenterAdapter adapter=new PersonalCenterAdapter(R.layout.item_persona_center,null);
        recyclerView.setAdapter(adapter);
        // Clearing headers first means a repeated call leaves exactly one copy of
        // personal_center_header in the list.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(personal_center_header);
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        //监听下拉刷新
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms, then reloads only if the spinner is still showing; the spinner is
                // turned off right after presenter.start is called, not when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()){
                            presenter.start("");
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                },2000);
            }
        });
    }

    @Override
    protected void setData(boolean IsFromMainActivity) {
        // The presenter is built with this fragment as its view; the fragment keeps it only
        // through setPresenter, which onResume and the refresh callback depend on.
        PersonalCenterPresenter personalCenterPresenter=new PersonalCenterPresenter(getContext(),this);
    }

    @Override
    public void setPresenter(DataSixContract.Presenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("per"); //统计页面
        // Re-read before presenter.start so loadUserToken and loadId return what is stored now,
        // for example after the login screen has returned.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(), "id", "");
        presenter.start("");
        up = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("per");
        up = true;
    }

    /**
     * Status 1 with data fills the header; another status with error code "100" marks the token
     * unusable; a null bean or any other status leaves the screen as it was.
     */
    @Override
    public void showDataInfo(StudentCenterBean studentCenterBean) {
        if (studentCenterBean != null) {
            if (studentCenterBean.getStatus() == 1) {
                final StudentCenterBean.DataBean data = studentCenterBean.getData();
                if (data != null) {
                    // Any successful load shows the token works again, so a token earlier marked
                    // unusable is accepted from here on.
                    isTokenInvalid = true;
                    String cardNo = data.getPhone();//手机号
                    int isBuy = data.getIsBuy();//是否已经购买
                    mIsBuy = String.valueOf(isBuy);//是否已经购买
                    nickName = data.getNickName();//昵称
                    String realName = data.getRealName();//真实姓名
                    imgUrl = data.getOssImgUrl();//头像imgUrl
                    int pubSurplusClass = data.getPubSurplusClass();//公益课剩余课时
                    String fPubSurplusClass = String.valueOf(pubSurplusClass);
                    double newSurplusClass = data.getNewSurplusClass();//剩余新生体验课
                    int grammarClassHour = data.getGrammarClassHour();//语法课剩余课时
                    String fGrammarClassHour = String.valueOf(grammarClassHour);
                    String pubSurplusDate = data.getPubSurplusDate();//公益课到期时间
                    String grammarValidMonthDate = data.getGrammarValidMonthDate();//语法课到期时间
                    String expiresTime = data.getExpiresTime();//vip到期时间
                    boolean IsShowDelyCourse = data.isShowDelyCourse();//延期按钮是否可以显示

                    finishedUserPortra = data.isFinishedUserPortra();//用户画像是否完成
                    isGreaterGrammarDate = data.getIsGreaterGrammarDate();//是否在有效期内
                    isGreaterVIPDate = data.getIsGreaterVIPDate();
                    isGreaterSalonDate = data.getIsGreaterSalonDate();
                    SPUtils.saveBoolean(getContext(), "isFinishedUserPortra", finishedUserPortra);
                    // Runs on every successful load, for example each onResume: isBuy 0 with an
                    // unfinished portrait opens UserPortraitActivity each time, while isBuy 2
                    // never opens it.
                    if (isBuy != 2 && finishedUserPortra == false) {
                        Intent intent2 = new Intent(getContext(), UserPortraitActivity.class);
                        startActivity(intent2);
                    }
                    // INVISIBLE, not GONE, keeps the row's space in the layout when the button is
                    // hidden.
                    if (IsShowDelyCourse == true) {
                        ll_yanqi.setVisibility(View.VISIBLE);
                    } else {
                        ll_yanqi.setVisibility(View.INVISIBLE);
                    }
                    userLevel = data.getUserLevel();
                    // The level is shown as plain text, for example userLevel 3 gives "Lv3".
                    iv_level.setText("Lv" + userLevel);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = null;
                    Date date1 = null;
                    Date date2 = null;
                    // All three dates are parsed in yyyy-MM-dd before any is formatted as
                    // yyyy/MM/dd. One ParseException or missing date skips every formatted field
                    // and label, and the fields keep their previous values, which are null on the
                    // first load.
                    try {
                        date = df.parse(pubSurplusDate);
                        date1 = df.parse(grammarValidMonthDate);
                        date2 = df.parse(expiresTime);
                        SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
                        fPubSurplusDate = df2.format(date);
                        fExpiresDate = df2.format(date2);
                        fgrammarDate = df2.format(date1);
                        tv_interest_time.setText(fPubSurplusDate + "到期");
                        tv_vip_time.setText(fExpiresDate + "到期");
                        tv_grammar_time.setText(fgrammarDate + "到期");
                    } catch (ParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                    double finishLessonCount = data.getNewFinishLessonCount();//已上课时
                    String freezeClassHour2 = String.valueOf(data.getFreezeClassHour());//冻结课时
                    String unFreezeDate = data.getUnFreezeDate();//解冻日期
                    // String.valueOf turns a null date into the text "null", which is why the null
                    // test below checks unFreezeDate and not this copy.
                    String UnFreezeDate = String.valueOf(unFreezeDate);
                    String autograph = data.getAutograph();//个性签名
                    freeCourseActivity = data.getFreeCourseActivity();//免费课活动
                    //渲染数据
                    if (!TextUtils.isEmpty(freezeClassHour2)) {
                        tv_freezeclasshour.setText(freezeClassHour2);
                    }
                    boolean isSex = data.isSex();
                    // Kept as text so the recharge screen receives the balance from the last
                    // successful load.
                    keYongYuE = String.valueOf(data.getBalanceAccount());
                    SharedPreferencesUtil.putString(getContext(), "isBuy", mIsBuy);//是否已经购买
                    // Concatenating with "" stores the text "null" when the phone is missing.
                    SharedPreferencesUtil.putString(getContext(), "Phone", cardNo + "");//手机号
                    SharedPreferencesUtil.putString(getContext(), "nickName", nickName);//昵称
                    SPUtils.saveBoolean(getContext(), "IsShowFushengPay", data.isShowFushengPay());
                    SPUtils.saveBoolean(getContext(), "IsShowKufenqiPay", data.isShowKufenqiPay());
                    SharedPreferencesUtil.putString(getContext(), "RealName", realName);//真实姓名
                    // The head URL is saved before the event below is posted, so a subscriber
                    // reading "headurl" sees the new value.
                    SPUtils.saveString(getContext(), "headurl", imgUrl, "user");//imgUrl
                    EventBus.getDefault().post(new HomeUpdateHeadImgSuccess(true));
                    if (!TextUtils.isEmpty(nickName)) {
                        // The field itself is shortened, so a 10-character name becomes its first
                        // 8 characters plus "...", and the feedback page later posts this
                        // shortened name.
                        if (nickName.length() > 8) {
                            nickName = nickName.substring(0, 8) + "...";
                        }
                        tv_name.setText(nickName);
                    }
                    GlideLoadUtil.getInstance().glideLoad(getContext(),imgUrl,iv_headpic
                            ,R.mipmap.default_headpic,R.mipmap.default_headpic);
                    if (TextUtils.isEmpty(autograph)) {
                        tv_autograph.setText("这个人很懒，座右铭都木有～");
                    } else {
                        tv_autograph.setText("" + autograph);
                    }
                    // A selected TextView can run a marquee ellipsize if the layout sets one, so
                    // long mottos can scroll.
                    tv_autograph.setSelected(true);
                    // The (int) cast truncates, so 9999.9 shows as a number; with the VIP flag at
                    // 1, 12000.0 shows 无限, and with the flag at 0 the same 12000.0 shows through
                    // doubleTrans.
                    if (isGreaterVIPDate > 0) {
                        if ((int) newSurplusClass >= 10000) {
                            tv_surplus.setText("无限");
                        } else {
                            tv_surplus.setText("" + SystemUtils.doubleTrans(newSurplusClass));
                        }
                    } else {
                        tv_surplus.setText("" + SystemUtils.doubleTrans(newSurplusClass));
                    }
                    //公益课剩余课时
                    if (isGreaterSalonDate > 0) {
                        if (pubSurplusClass >= 10000) {
                            tv_pubSurplusClass.setText("无限");
                        } else {
                            tv_pubSurplusClass.setText(fPubSurplusClass);
                        }
                    } else {
                        if (!TextUtils.isEmpty(fPubSurplusDate)) {
                            tv_pubSurplusClass.setText(fPubSurplusClass);
                        } else {
                            tv_pubSurplusClass.setText("0");
                        }
                    }
                    // With the grammar flag at zero or below the hours show "0" whatever the
                    // server count is.
                    if (isGreaterGrammarDate > 0) {
                        if (grammarClassHour >= 10000) {
                            tv_grammarclasshour.setText("无限");
                        } else {
                            tv_grammarclasshour.setText(fGrammarClassHour);
                        }
                    } else {
                        tv_grammarclasshour.setText("0");
                    }
                    tv_finishlesson.setText("" + SystemUtils.doubleTrans(finishLessonCount));
                    tv_unfreezedate.setText(UnFreezeDate);
                    // A null unfreeze date shows "--", replacing the text set just above.
                    if (unFreezeDate == null) {
                        tv_unfreezedate.setText("--");
                    } else {
                        tv_unfreezedate.setText(UnFreezeDate);
                    }
                    if (isSex) {
                        iv_sex.setImageResource(R.mipmap.man);
                    } else {
                        iv_sex.setImageResource(R.mipmap.women);
                    }
                    tv_level.setText("村民");
                    // Each date label is shown only when its formatted date exists and its flag is
                    // above zero; the expand branch of handleClick repeats this rule, so change
                    // both together.
                    if (!TextUtils.isEmpty(fPubSurplusDate)) {
                        if (isGreaterSalonDate > 0) {
                            tv_interest_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_interest_time.setVisibility(View.GONE);
                        }
                    } else {
                        tv_interest_time.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(fExpiresDate)) {
                        if (isGreaterVIPDate > 0) {
                            tv_vip_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_vip_time.setVisibility(View.GONE);
                        }
                    } else {
                        tv_vip_time.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(fgrammarDate)) {
                        if (isGreaterGrammarDate > 0) {
                            tv_grammar_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_grammar_time.setVisibility(View.GONE);
                        }
                    } else {
                        tv_grammar_time.setVisibility(View.GONE);
                    }
                }
            } else if (studentCenterBean.getErrorCode().equals("100")) {
                if (isVisible) {
                    Intent intent = new Intent(getContext(), LoginNewActivity.class);
                    startActivity(intent);
                }
                isTokenInvalid = false;
            }
        }
    }

    /**
     * This result and the four below arrive from the presenter and are dropped.
     */
    @Override
    public void showTwoDataInfo(StudentCenterIsHideUserTcMenuBean studentCenterIsHideUserTcMenuBean) {

    }

    @Override
    public void showThreeDataInfo(IsHideUserAdviseMenuBean isHideUserAdviseMenuBean) {

    }

    @Override
    public void showFourDataInfo(GetActivityRollTitleBean getActivityRollTitleBean) {
    }

    @Override
    public void showFiveDataInfo(GetSmallBadgeListBean getSmallBadgeListBean) {
    }

    @Override
    public void showSixDataInfo(GetStudentBadgePushMessageBean getStudentBadgePushMessageBean) {
    }


    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    /**
     * Presenter loads show no progress indicator; progressDialog is used only for evaluation
     * submits.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    @ClickGap//链接了那个自定义注解
    public void onClick(View view) {
        // Each tap builds its own JoinPoint from the shared static part; handleClick does the
        // actual work.
        try {
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, view);
            AspectUtil aspectUtil = AspectUtil.aspectOf();
            // The order must match ClickGapClosure.run, which reads index 0 as the fragment, 1 as
            // the view and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            //交给切面做点击间隔处理，再执行handleClick
            aspectUtil.clickGap(new ClickGapClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it; it
            // always throws, and the throw here only gives onClick an ending without a return
            // path.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static because ClickGapClosure calls it from outside, so the fragment arrives as t; most
     * rows need a non-empty token and isTokenInvalid true and otherwise open LoginNewActivity,
     * while ll_report, ll_zuoye, ll_yanqi and iv_telescopic skip that check and unknown ids do
     * nothing.
     */
    static final void handleClick(PersonalCenterFragment t, final View view, final JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_headpic://个人资料
                if (!"".equals(t.token)&&t.isTokenInvalid){
                Intent  Intent_WoJiaoSheZhi = new Intent(t.getContext(), GeRenXinXiActivity.class);
                t.startActivity(Intent_WoJiaoSheZhi);
                }else{
                    Intent  Intent_WoJiaoSheZhi = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(Intent_WoJiaoSheZhi);
                }
                break;
            case R.id.ll_report://最近成长
                Intent ll_report = new Intent(t.getContext(),CourseReportActivity.class);
                t.startActivity(ll_report);
                break;
            case R.id.ll_zuoye://我的作业
                Intent  Intent_ll_zuoye = new Intent(t.getContext(), MyMajorActivity.class);
                t.startActivity(Intent_ll_zuoye);
                break;
            case R.id.ll_yanqi://延期
                Intent  Intent_ll_yanqi = new Intent(t.getContext(), SetDelayActivity.class);
                t.startActivity(Intent_ll_yanqi);
                break;
            case R.id.iv_telescopic://下拉课程详情
                t.mIsBuy = SharedPreferencesUtil.getString(t.getContext(), "isBuy",  "");
                // Checked means expanded: this branch collapses and hides all three date labels,
                // and the other one shows ll_class_hour and reapplies the date rule, for example a
                // VIP date with isGreaterVIPDate 0 keeps tv_vip_time hidden.
                if (t.iv_telescopic.isChecked()){
                    t.ll_class_hour.setVisibility(View.GONE);
                    t.tv_interest_time.setVisibility(View.GONE);
                    t.tv_vip_time.setVisibility(View.GONE);
                    t.tv_grammar_time.setVisibility(View.GONE);
                    t.iv_telescopic.setChecked(false);
                    t.iv_telescopic.setImageResource(R.mipmap.arrow_down);
                } else{
                    t.ll_class_hour.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(t.fPubSurplusDate)) {
                        if (t.isGreaterSalonDate > 0) {
                            t.tv_interest_time.setVisibility(View.VISIBLE);
                        } else {
                            t.tv_interest_time.setVisibility(View.GONE);
                        }
                    } else {
                        t.tv_interest_time.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(t.fExpiresDate)) {
                        if (t.isGreaterVIPDate > 0) {
                            t.tv_vip_time.setVisibility(View.VISIBLE);
                        } else {
                            t.tv_vip_time.setVisibility(View.GONE);
                        }
                    } else {
                        t.tv_vip_time.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(t.fgrammarDate)) {
                        if (t.isGreaterGrammarDate > 0) {
                            t.tv_grammar_time.setVisibility(View.VISIBLE);
                        } else {
                            t.tv_grammar_time.setVisibility(View.GONE);
                        }
                    } else {
                        t.tv_grammar_time.setVisibility(View.GONE);
                    }
                    t.iv_telescopic.setChecked(true);
                    t.iv_telescopic.setImageResource(R.mipmap.arrow_up);
                }
                break;
            case R.id.iv_banner_activity://福利
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), FreeClassHuoDongActivity.class);
                    // The concatenation with "" turns a null address into the text "null" rather
                    // than a missing extra.
                    IntentWelfare.putExtra("url", "" + WebViewInterface.PosterSharing);
                    t.startActivity(IntentWelfare);
                }else{
                    t.startActivity(new Intent(t.getContext(), LoginNewActivity.class));
                }
                break;
            case R.id.ll_buy://购买服务
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), GouMaiTaoCan4Activity.class);
                    t.startActivity(IntentWelfare);
                }else{
                    t.startActivity(new Intent(t.getContext(), LoginNewActivity.class));
                }
                break;
            case R.id.ll_recharge://充值余额
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), ChongZhiYuEActivity.class);
                    // Passes the balance from the last successful load, which is null before any
                    // load has succeeded.
                    IntentWelfare.putExtra("keYongYuE",t.keYongYuE);
                    t.startActivity(IntentWelfare);
                }else{
                    Intent IntentWelfare = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(IntentWelfare);
                }
                break;
            case R.id.ll_teachers://优秀教师
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), ExcellentTeacherActivity.class);
                    t.startActivity(IntentWelfare);
                }else{
                    Intent IntentWelfare = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(IntentWelfare);
                }
                break;
            case R.id.ll_setting://设置
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), SettingActivity.class);
                    t.startActivity(IntentWelfare);
                }else{
                    Intent IntentWelfare = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(IntentWelfare);
                }
                break;
            case R.id.ll_ask://在线咨询
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), OnlineConsultationActivity.class);
                    t.startActivity(IntentWelfare);
                }else{
                    Intent IntentWelfare = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(IntentWelfare);
                }
                break;
            case R.id.ll_book://课程课件
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), CoursewareCenterActivity.class);
                    t.startActivity(IntentWelfare);
                }else{
                    Intent IntentWelfare = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(IntentWelfare);
                }
                break;
            case R.id.ll_tucao://反馈中心
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    String img=t.imgUrl;
                    // An empty head URL is replaced by a fixed default avatar address so the
                    // avatar field is never blank.
                    if(TextUtils.isEmpty(img)){
                        img="https://oss.languageschool.example/Upload3/CommonImg/default_headpic3x.png";
                    }
                    String phoneType= Build.BRAND;//手机品牌
                    String appVersion=""+ PackageUtils.getVersionName(t.getContext());//版本
                    String sdkVersion= Build.VERSION.RELEASE;
                    // Each value is form-encoded on its own, so separators inside values cannot
                    // split fields; for example a nickname "A B" is sent as "A+B" and a null id as
                    // "null".
                    String postData = "nickname=" + encodeForm(t.nickName) + "&avatar=" + encodeForm(img) + "&openid=" + encodeForm(t.id)+"&clientInfo="+encodeForm(phoneType)
                            +"&clientVersion="+encodeForm(appVersion)+"&osVersion="+encodeForm(sdkVersion);
                    Intent WoDeTestPaperForWeb = new Intent(t.getContext(), WebViewActivity.class);
                    // The web page receives the body through the "postData" extra next to the page
                    // address from Configure.PRODUCT_URL.
                    WoDeTestPaperForWeb.putExtra("url", Configure.PRODUCT_URL());
                    WoDeTestPaperForWeb.putExtra("postData", postData);
                    t.startActivity(WoDeTestPaperForWeb);
                }else{
                    Intent intent = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(intent);
                }
                break;
            case R.id.ll_feedback://意见反馈
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent IntentWelfare = new Intent(t.getContext(), FeedBackActivity.class);
                    t.startActivity(IntentWelfare);
                }else{
                    Intent IntentWelfare = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(IntentWelfare);
                }
                break;
            case R.id.ll_record://课程记录
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent KeChengJiLu = new Intent(t.getContext(), ClassRecordActivity.class);
                    t.startActivity(KeChengJiLu);
                }else{
                    Intent KeChengJiLu = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(KeChengJiLu);
                }
                break;
            case R.id.ll_contact://联系我们
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    // From API 23 a missing CALL_PHONE grant only starts a permission request with
                    // code 1 and places no call, so the user must tap again once it is granted;
                    // below 23 the install-time grant lets the call start at once.
                    if(Build.VERSION.SDK_INT>=23){
                        if(ContextCompat.checkSelfPermission(t.getContext(), Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(t.getActivity(),new String[]{Manifest.permission.CALL_PHONE},1);
                        }else {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400 000 0000"));
                            t.getContext().startActivity(intent);
                        }
                    }else{
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400 000 0000"));
                        t.getContext().startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(intent);
                }
                break;
            case R.id.ll_order://订单记录
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent DingDanJiLu = new Intent(t.getContext(), DingDanJiLuActivity.class);
                    t.startActivity(DingDanJiLu);
                }else{
                    Intent DingDanJiLu = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(DingDanJiLu);
                }
                break;
            case R.id.ll_review://回看视频
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent ReplayVideo = new Intent(t.getContext(), VideoReviewActivity.class);
                    t.startActivity(ReplayVideo);
                }else{
                    Intent ReplayVideo = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(ReplayVideo);
                }
                break;
            case R.id.ll_comment://课程评论
                if (!"".equals(t.token)&&t.isTokenInvalid) {
                    Intent CourseComment = new Intent(t.getContext(),EvaluationCenterActivity.class );//评价中心
                    t.startActivity(CourseComment);
                }else{
                    Intent CourseComment = new Intent(t.getContext(), LoginNewActivity.class);
                    t.startActivity(CourseComment);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For code 1 only the first grant result is read and no call is placed; every other code
        // is left to super.
        switch (requestCode){
            case REQUEST_CODE_ASK_CALL_PHONE:
                int phonePermisson=grantResults[0];
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Must equal the literal 1 passed to requestPermissions in the ll_contact branch for the
     * switch above to match it.
     */
    private static final int REQUEST_CODE_ASK_CALL_PHONE = 1;
    /**
     * 是否显示在界面
     */
    protected boolean isVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is read back through getUserVisibleHint after super, so isVisible always
        // matches the stored hint that showDataInfo relies on.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见时重新读取token并查询待评价课程
     */
    public void onVisible() {
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(), "id", "");
        // Runs on every switch to visible, so the pending-evaluation toast repeats each time the
        // user returns while lessons still await evaluation.
        GetEvaluate();
    }
    /**
     * 不可见不做任何操作
     */
    public void onInvisible() {
    }

    private void GetForceEvaluate(){
         // The same request body as GetEvaluate, built with the argument "0", but sent through
         // OkGo to the pending-list endpoint.
         String evaluateList = ParameterMap.getUnEvaluateList("0");
         OkGo.<String>post("https://www.languageschool.example/rbg/api/MobileApp/UnEvaluateListNew")
                .headers("Content-Type", "application/json")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .upJson(evaluateList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Gson gson = new Gson();
                        // Status is read with fastjson before Gson maps the whole body; any status
                        // other than "1" leaves the dialog unbuilt and reports nothing.
                        String StringStatus = JSONObject.parseObject(json).getString("Status");
                        if ("1".equals(StringStatus)) {
                            UnEvaluateListBean UnEvaluateListBean = gson.fromJson(json, UnEvaluateListBean.class);
                            dataBeanList = UnEvaluateListBean.getData();//获取集合
                            float density=getResources().getDisplayMetrics().density;
                            final  View viewEvaluate= LayoutInflater.from(getContext()).inflate(R.layout.popup_cente_evaluate, null);
                            evaluateDialog = new Dialog(getContext(), R.style.common_dialog);
                            evaluateDialog.setContentView(viewEvaluate);
                            // The dialog is shown before its window attributes are set; the
                            // full-width, wrap-height layout below is applied to the already shown
                            // window.
                            if (!evaluateDialog.isShowing()) {
                                evaluateDialog.show();
                            }
                            // Not cancelable, so the back key cannot close it; the only dismiss is
                            // in onSwipedOut once the list is empty.
                            evaluateDialog.setCancelable(false);
                            evaluateDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams layoutParams = evaluateDialog.getWindow().getAttributes();
                            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            evaluateDialog.getWindow().setAttributes(layoutParams);

                            mRecyclerView = (RecyclerView) viewEvaluate.findViewById(R.id.recyclerView);
                            tv_number = (TextView) viewEvaluate.findViewById(R.id.tv_number);
                            // For example three pending lessons show "3个待评价".
                            tv_number.setText((dataBeanList.size()) + "个待评价");
                            CardSetting setting = new CardSetting();
                            setting.setSwipeListener(new OnSwipeCardListener<UnEvaluateListBean.DataBean>() {
                                @Override
                                public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, float direction,int status) {
                                }

                                @Override
                                public void onSwipedClear() {
                                }

                                @Override
                                public void onSwipedOut(RecyclerView.ViewHolder viewHolder, UnEvaluateListBean.DataBean dataBean, int status) {
                                    // Status 4 is the value SubmitEvaluate passes to
                                    // swipeManually, so this branch handles a card swiped out
                                    // after a submit: it hides the progress dialog, shows the
                                    // remaining count and closes the dialog at 0.
                                    if (status==4){
                                        if(progressDialog!=null&&progressDialog.isShowing()){
                                            progressDialog.dismiss();
                                        }
                                        tv_number.setText((dataBeanList.size()) + "个待评价");
                                        if(dataBeanList.size()==0){
                                            evaluateDialog.dismiss();
                                        }
                                    }
                                }
                            });
                            // The callback, the layout manager and the adapter share dataBeanList
                            // and setting, so the swipe listener above sees the same list the
                            // cards come from.
                            CardTouchHelperCallback<UnEvaluateListBean.DataBean> callback = new CardTouchHelperCallback<UnEvaluateListBean.DataBean>(mRecyclerView, dataBeanList, setting);
                            mReItemTouchHelper = new ReItemTouchHelper(callback);
                            CardLayoutManager mCardLayoutManager = new CardLayoutManager(mReItemTouchHelper, setting);
                            mRecyclerView.setLayoutManager(mCardLayoutManager);
                            // Passing this fragment as the click interface routes each card's
                            // submit to onClick(dataBean, evaluateBean).
                            final CardAdapter cardAdapter=new CardAdapter(dataBeanList, PersonalCenterFragment.this, getContext());
                            mRecyclerView.setAdapter(cardAdapter);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Asks the server how many lessons still need evaluating, using the token and id read by
     * onVisible.
     */
    private void GetEvaluate(){
        String evaluateList = ParameterMap.getUnEvaluateList("0");
        OkHttpUtils.post("https://www.languageschool.example/rbg/api/MobileApp/ForceEvaluateNew")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json")
                .upJson(evaluateList)
                .execute(new com.lzy.okhttputils.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        String json = s;
                        Gson gson = new Gson();
                        String StringStatus = JSONObject.parseObject(json).getString("Status");
                        if ("1".equals(StringStatus)) {
                            QiangZhiPingJiaBean iangZhiPingJiaBean = gson.fromJson(json, QiangZhiPingJiaBean.class);
                            // The count comes back as an int in Data; above zero it is shown in a
                            // toast, for example 2 gives "您有2个待评价课程，请及时评价", and 0 shows nothing.
                            int data = iangZhiPingJiaBean.getData();
                            if (data>0){
                                if (data>3){
                                    Toasty.normal(getContext(),"您有"+data+"个待评价课程，请及时评价").show();
                                }else{
                                    Toasty.normal(getContext(),"您有"+data+"个待评价课程，请及时评价").show();
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void onClick(UnEvaluateListBean.DataBean dataBean, EvaluateBean evaluateBean) {
        // Only subnum travels as an argument; the other values are stored in fields that
        // SubmitEvaluate reads.
        int subnum=evaluateBean.getSubnum();
        UserLessonId=evaluateBean.getRelationId();
        TeacherID=evaluateBean.getTeacherID();
        courseType=evaluateBean.getLessonTypeId();
        content=evaluateBean.getContent();
        rating1=evaluateBean.getRating1();
        rating2=evaluateBean.getRating2();
        rating3=evaluateBean.getRating3();
        rating4=evaluateBean.getRating4();
        SubmitEvaluate(subnum);
    }

    /**
     * All evaluation values except subnum come from fields filled in onClick(dataBean,
     * evaluateBean), so that method must set them before calling here. On error or a failure status
     * the card is not swiped and the pending count stays the same.
     */
    private void SubmitEvaluate(final int subnum){
        // Sent as form parameters: rating1 to rating4 map in order to TeaVividTeaching,
        // TeaInteraction, TeaErrorCorrection and TeaClear, content to TeaDescription and subnum to
        // TeaSatisficing.
        OkHttpUtils.post("https://www.languageschool.example/rbg/api/MyCourse/SubmitEvaluate")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("RelationId",UserLessonId)
                .params("TeacherID",TeacherID)
                .params("TeaVividTeaching",rating1)
                .params("TeaInteraction",rating2)
                .params("TeaErrorCorrection",rating3)
                .params("TeaClear",rating4)
                .params("TeaDescription",content)
                .params("TeaSatisficing",subnum)
                .params("CourseType",courseType)
                .execute(new com.lzy.okhttputils.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        // A failure status in the body (e.g. an expired login) is not saved: the
                        // card stays, as on error.
                        if (!"1".equals(JSONObject.parseObject(s).getString("Status"))) {
                            Toasty.normal(getContext(),"提交失败").show();
                            return;
                        }
                        // The progress dialog stays up until the swipe below reaches onSwipedOut
                        // with status 4, which dismisses it.
                        if (progressDialog!=null){
                            progressDialog.show();
                        }
                        Toasty.normal(getContext(),"提交成功").show();
                        // Status 4 is what onSwipedOut checks to refresh the count and close the
                        // dialog when no card is left.
                        mReItemTouchHelper.swipeManually(4);
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or HTTP failure leaves the card and the count as they were, so
                        // the user can submit again.
                        Toasty.normal(getContext(),"提交失败").show();
                    }
                });
    }

    private static String encodeForm(String value) {
        try {
            // String.valueOf turns null into "null", so no value throws; for example "a&b" becomes
            // "a%26b" and a space becomes "+".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is guaranteed on every Java platform, so this fallback of the raw text
            // is not expected to run.
            return String.valueOf(value);
        }
    }

    //不声明受检异常直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where it is called, so checked exceptions pass without
        // a throws clause; the cast is unchecked and erased, so it never fails, and the
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
