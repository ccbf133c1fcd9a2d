/*
 * Builds a student's personal-center page: one header view holds every widget and is shown as the
 * only header of a vertical RecyclerView inside a pull-to-refresh layout. getView must run before
 * setListener, because setListener wires click handlers on the fields that getView looks up. Two
 * presenters feed the page: the contract presenter set through setPresenter, started from onResume
 * and pull-to-refresh, and a PersonalCenterPresenter created lazily for the marquee titles, badge
 * list and badge hint; their results come back through the show*DataInfo callbacks. Most menu
 * clicks first check the cached token and the isTokenInvalid flag and open the login screen when
 * the user is logged out or was signed out remotely. Course evaluation runs as a chain: a card
 * adapter calls onClick(data, evaluateBean), SubmitEvaluate posts the ratings, and on success a
 * manual card swipe updates the pending counter.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.AddOnclickInterface;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ChongZhiYuEActivity;
import com.caldevia.JapanVillage.activity.FeedBackActivity;
import com.caldevia.JapanVillage.activity.GeRenXinXiActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.activity.SettingActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ActionCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.BadgeWallActivity;
import com.caldevia.JapanVillage.activity.personalcenter.BuyPackageActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ClassRecordNewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CourseReportActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CoursewareCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.EvaluationCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.MyClassHoursActivity;
import com.caldevia.JapanVillage.activity.personalcenter.NewExcellentTeacherActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryActivity;
import com.caldevia.JapanVillage.activity.personalcenter.SetDelayActivity;
import com.caldevia.JapanVillage.activity.personalcenter.VoucherActivity;
import com.caldevia.JapanVillage.activity.personalcenter.WrongQuestionBookActivity;
import com.caldevia.JapanVillage.activity.personalcenter.operation.MyMajorActivity;
import com.caldevia.JapanVillage.activity.personalcenter.videoReview.VideoListActivity;
import com.caldevia.JapanVillage.adapter.CardAdapter;
import com.caldevia.JapanVillage.adapter.PersonalCenterAdapter;
import com.caldevia.JapanVillage.adapter.PingJiaShiWangTagAdapter;
import com.caldevia.JapanVillage.adapter.PingJiaTagAdapter;
import com.caldevia.JapanVillage.adapter.RvbadgeAdapter;
import com.caldevia.JapanVillage.bean.DataBean;
import com.caldevia.JapanVillage.bean.EvaluateBean;
import com.caldevia.JapanVillage.bean.GetActivityRollTitleBean;
import com.caldevia.JapanVillage.bean.GetSmallBadgeListBean;
import com.caldevia.JapanVillage.bean.GetStudentBadgePushMessageBean;
import com.caldevia.JapanVillage.bean.IsHideUserAdviseMenuBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.StudentCenterIsHideUserTcMenuBean;
import com.caldevia.JapanVillage.bean.UnEvaluateListBean;
import com.caldevia.JapanVillage.contract.DataSixContract;
import com.caldevia.JapanVillage.events.HomeUpdateHeadImgSuccess;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PersonalCenterPresenter;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.PackageUtils;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.ReItemTouchHelper;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.Utils;
import com.caldevia.JapanVillage.view.CardLayoutManager;
import com.caldevia.JapanVillage.view.CardSetting;
import com.caldevia.JapanVillage.view.CardTouchHelperCallback;
import com.caldevia.JapanVillage.view.MarqueeViewNew;
import com.caldevia.JapanVillage.view.OnSwipeCardListener;
import com.caldevia.JapanVillage.view.RenRenCallback;
import com.caldevia.JapanVillage.view.myview.SuperButton;
import com.caldevia.JapanVillage.view.popup.PermissionPopup;
import com.caldevia.JapanVillage.view.popup.VipClassPopupView;
import com.caldevia.JapanVillage.view.popup.WechatCodeNewPop;
import com.caldevia.fifty.tone.activity.shop.ShippingAddressActivity;
import com.caldevia.fifty.tone.basemodel.utils.AESUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */

public class PersonalCenterFragment extends BasicFragment implements DataSixContract.View<StudentCenterBean, StudentCenterIsHideUserTcMenuBean, IsHideUserAdviseMenuBean, GetActivityRollTitleBean,GetSmallBadgeListBean, GetStudentBadgePushMessageBean>, View.OnClickListener , AddOnclickInterface {

    /**
     * Inflated once in getView with no parent, then attached as the adapter header in setListener,
     * so it only shows on screen through the RecyclerView; all header widgets are looked up inside
     * it, not in the fragment root.
     */
    private View personal_center_header;
    /**
     * Assigned through setPresenter; onResume calls start("") only when this is non-null, while
     * the refresh handler calls it without a check.
     */
    private DataSixContract.Presenter presenter;
    private CircleImageView iv_headpic;
    private RecyclerView recyclerView;
    private LinearLayout ll_user, ll_vip_class,ll_review, ll_record, ll_comment, ll_book, ll_teachers, ll_buy,ll_wrong_question,ll_zuoye;
    private LinearLayout ll_order, ll_recharge, ll_ask, ll_feedback, ll_contact, ll_setting, ll_tucao,ll_report,ll_yanqi;
    private TextView tv_name, tv_level, iv_level, tv_autograph,tv_pubSurplusClass,tv_surplus,tv_grammarclasshour;
    private RelativeLayout rl_right,rl_activity_center,vip_pop_relative;
    private ImageView iv_sex, iv_banner_activity,iv_close,img_wechat;
    /**
     * Login token, read from preference key "Token" in getView, onVisible and onResume. An empty
     * string counts as logged out in the click checks, and the value is sent as the Access-Token
     * header on every request here.
     */
    private String token;
    /**
     * Copied from the EvaluateBean in onClick(data, evaluateBean) just before SubmitEvaluate sends
     * them as RelationId and TeacherID.
     */
    private int UserLessonId, TeacherID;
    /**
     * User id from preference key "id"; sent as the Access-Value header and as the openid field of
     * the feedback post data.
     */
    private String id;
    /**
     * Replaced by a new dialog on each successful GetForceEvaluate; dismissed once the card list's
     * size drops to zero after a swipe-out.
     */
    private Dialog evaluateDialog;
    private RecyclerView mRecyclerView;
    /**
     * Card data from the pending-evaluation response. The same list instance goes to the
     * touch-helper callback and the card adapter, and onSwipedOut reads its size again after each
     * swipe to refresh the counter.
     */
    private List<UnEvaluateListBean.DataBean> dataBeanList;
    private TextView tv_number;
    private RxPermissions rxPermissions;
    private SwipeRefreshLayout swipe_refresh;
    /**
     * Dates reformatted from the profile response in showDataInfo. All three are set together or
     * not at all, because the formatting runs only after all three parses succeed.
     */
    private String fExpiresDate,fPubSurplusDate,fgrammarDate;
    /**
     * Balance as a string, passed to the recharge screen as the "keYongYuE" extra; it stays null
     * until the first successful profile load.
     */
    private String keYongYuE;
    /**
     * Formatted finished-lesson count, passed to VipClassPopupView; null before the first
     * successful load.
     */
    private String newFinishLessonCountStr;
    private int subzannum ,subshiwangnum;
    private String ShiWang,StrZan;
    private Dialog progressDialog;
    /**
     * Evaluation text and the four ratings are filled from the EvaluateBean in onClick(data,
     * evaluateBean) and read by SubmitEvaluate as form parameters.
     */
    private String content;
    private float rating1, rating2, rating3, rating4;
    private SuperButton btn_chat;
    private String nickName;
    /**
     * String form of the profile's isBuy value. "2" hides the chat buttons and makes onVisible
     * skip the chat-button animation; while this is null, before the first load, the animation
     * still runs.
     */
    private String mIsBuy;
    private int isGreaterGrammarDate,isGreaterVIPDate,isGreaterSalonDate;
    /**
     * Starts as "" so the feedback entry falls back to the default avatar URL when no profile has
     * loaded yet.
     */
    private String imgUrl = "";
    /**
     * Frozen class hours from the last profile load, passed as text to the VIP class popup.
     */
    private int freezeClassHour;
    private RenRenCallback callback;
    private AlertDialog permissioGuidenDialog;
    /**
     * Request code matched in onRequestPermissionsResult; the call-phone flow in onClick itself
     * asks through RxPermissions.
     */
    private static final int REQUEST_CODE_ASK_CALL_PHONE = 1;
    /**
     * These entries come in pairs, and showDataInfo shows one of each pair depending on the
     * delayed-course flag; both members of a pair open the same screen.
     */
    private LinearLayout ll_cash_coupon,ll_order_two,ll_cash_coupon_one,ll_address_one,ll_address_two;

    private MarqueeViewNew marqueeViewNew;

    private PingJiaTagAdapter<String> mPingJiaTagAdapter;

    private PingJiaShiWangTagAdapter<String> mPingJiaShiWangTagAdapter;

    private List<Integer> selectedList2 = new ArrayList<>();

    private List<Integer> selectedList3 = new ArrayList<>();

    /**
     * Badge strip and its container; the container is visible only while the last badge list was
     * non-empty.
     */
    private RecyclerView rv_badge;
    private RelativeLayout rl_badge;


    /**
     * Root layout that holds swipe_refresh and recyclerView; the header widgets come from a
     * separate layout inflated in getView.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personalcenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 获取手机顶部信号栏的高度
     */
    public int getStatusBarHeight(){
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Set to false after onResume starts the presenter and to true in onPause.
     */
    private boolean up;
    /**
     * Starts true, is set true again by each profile response with status 1 and data, and is set
     * false by error code "100". While false, every gated menu entry opens the login screen even
     * if a token is still cached.
     */
    private Boolean isTokenInvalid = true;//用于远程注销下
    /**
     * Animates the view's width from start to end and back. The first animator waits 1 s and grows
     * over 1 s; AnimatorSet starts the second only after the first ends, and its own 2 s delay
     * applies then. So from onVisible with 0 and 80 dp: wait 1 s, grow for 1 s, hold 2 s, shrink
     * for 1 s, about 5 s in all.
     */
    private void createDropAnimator(final View v, int start, int end) {
        // Returns early while a run is in progress, so repeated visibility changes don't stack or
        // restart the animation halfway.
        if ((animatorSet != null) && animatorSet.isRunning())
            return;
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        ValueAnimator animator1 = ValueAnimator.ofInt(end, start);
        animator.setDuration(1000);
        animator1.setDuration(1000);
        animator.setStartDelay(1000);
        animator1.setStartDelay(2000);
        animator.addUpdateListener((animation) -> changeWidth(animation, v));
        animator1.addUpdateListener((animation) -> changeWidth(animation, v));
        // Kept in a field so that onDestroyView can cancel it.
        animatorSet = new AnimatorSet();
        animatorSet.play(animator).before(animator1);
        animatorSet.start();
    }

    /**
     * Writes the animated integer into the view's layout width in pixels; calling setLayoutParams
     * again is what makes the new width apply through a relayout.
     */
    private void changeWidth(ValueAnimator animation, View v) {
        int val = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = val;
        v.setLayoutParams(layoutParams);
    }

    @Override
    protected void getView(View view) {
        // Bound to the host activity, so getActivity() must be non-null when views are created;
        // later permission requests from the QR-code and call flows reuse this instance.
        rxPermissions = new RxPermissions(getActivity());
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(), "id", "");
        personal_center_header = View.inflate(getActivity(), R.layout.personal_center_header, null);
        btn_chat = personal_center_header.findViewById(R.id.btn_chat);
        img_wechat = personal_center_header.findViewById(R.id.img_wechat);
        RelativeLayout personal_top_relative = personal_center_header.findViewById(R.id.personal_top_relative);
        // Top padding equal to the status-bar height keeps the header content below the status
        // bar.
        personal_top_relative.setPadding(0,StatusBarUtils.getStatusBarHeight(getActivity()),0,0);
        iv_headpic = personal_center_header.findViewById(R.id.iv_headpic);
        ll_user = personal_center_header.findViewById(R.id.ll_user);
        ll_vip_class = personal_center_header.findViewById(R.id.ll_vip_class);
        tv_name = personal_center_header.findViewById(R.id.tv_name);
        tv_level = personal_center_header.findViewById(R.id.tv_level);
        iv_sex = personal_center_header.findViewById(R.id.iv_sex);
        iv_level = personal_center_header.findViewById(R.id.iv_level);
        tv_autograph = personal_center_header.findViewById(R.id.tv_autograph);
        rl_right = personal_center_header.findViewById(R.id.rl_right);
        ll_setting = personal_center_header.findViewById(R.id.ll_setting);
        tv_pubSurplusClass = personal_center_header.findViewById(R.id.tv_pubSurplusClass);
        tv_surplus = personal_center_header.findViewById(R.id.tv_surplus);
        tv_grammarclasshour = personal_center_header.findViewById(R.id.tv_grammarclasshour);
        iv_banner_activity = personal_center_header.findViewById(R.id.iv_banner_activity);

        ll_review = personal_center_header.findViewById(R.id.ll_review);
        ll_record = personal_center_header.findViewById(R.id.ll_record);
        ll_comment = personal_center_header.findViewById(R.id.ll_comment);
        ll_book = personal_center_header.findViewById(R.id.ll_book);
        ll_teachers = personal_center_header.findViewById(R.id.ll_teachers);
        ll_buy = personal_center_header.findViewById(R.id.ll_buy);
        ll_order = personal_center_header.findViewById(R.id.ll_order);
        ll_recharge = personal_center_header.findViewById(R.id.ll_recharge);
        ll_ask = personal_center_header.findViewById(R.id.ll_ask);
        ll_feedback = personal_center_header.findViewById(R.id.ll_feedback);
        ll_contact = personal_center_header.findViewById(R.id.ll_contact);
        ll_tucao = personal_center_header.findViewById(R.id.ll_tucao);
        ll_report = personal_center_header.findViewById(R.id.ll_report);
        ll_yanqi = personal_center_header.findViewById(R.id.ll_yanqi);

        ll_zuoye = personal_center_header.findViewById(R.id.ll_zuoye);
        ll_wrong_question = personal_center_header.findViewById(R.id.ll_wrong_question);

        rl_activity_center = personal_center_header.findViewById(R.id.rl_activity_center);//活动
        ll_cash_coupon_one = personal_center_header.findViewById(R.id.ll_cash_coupon_one);
        ll_order_two = personal_center_header.findViewById(R.id.ll_order_two);
        ll_cash_coupon = personal_center_header.findViewById(R.id.ll_cash_coupon);


        rv_badge = personal_center_header.findViewById(R.id.rv_badge);
        rl_badge = personal_center_header.findViewById(R.id.rl_badge);

        vip_pop_relative = personal_center_header.findViewById(R.id.vip_pop_relative);
        iv_close = personal_center_header.findViewById(R.id.iv_close);
        tv_content = personal_center_header.findViewById(R.id.tv_content);

        marqueeViewNew = personal_center_header.findViewById(R.id.MarqueeView);

        ll_address_one = personal_center_header.findViewById(R.id.ll_address_one);
        ll_address_two = personal_center_header.findViewById(R.id.ll_address_two);


        //下拉刷新
        swipe_refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        //显示整个个人中心
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        //数据请求的时候出现的dialog
        progressDialog = ProgressDialogUtil.create(getContext(),"正在加载中...");
    }

    @Override
    protected void setListener() {

        ll_address_one.setOnClickListener(this);
        ll_address_two.setOnClickListener(this);


        // Keeps the horizontal badge list from taking focus in touch mode.
        rv_badge.setFocusableInTouchMode(false);
        rv_badge.requestFocus();
        rl_badge.setOnClickListener(this);

        ll_cash_coupon_one.setOnClickListener(this);
        ll_cash_coupon.setOnClickListener(this);
        ll_vip_class.setOnClickListener(this);

        ll_user.setOnClickListener(this);
        ll_wrong_question.setOnClickListener(this);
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
        iv_close.setOnClickListener(this);
        btn_chat.setOnClickListener(this);
        img_wechat.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        ll_yanqi.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        rl_activity_center.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Created with null data and given no items here, so the visible page is the header view
        // added just below.
        PersonalCenterAdapter adapter = new PersonalCenterAdapter(R.layout.item_persona_center, null);
        recyclerView.setAdapter(adapter);
        adapter.removeAllHeaderView();
        adapter.addHeaderView(personal_center_header);


        //下拉刷新
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // A pull waits 2 s. If the spinner is still showing, the profile request is started and
        // the spinner is stopped at once, without waiting for the data to arrive.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe_refresh.isRefreshing()) {
                            presenter.start("");
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
    }
    /**
     * Created lazily by setData or onVisible, whichever runs first, with this fragment as its
     * view. It serves the badge list, the badge hint and the marquee titles.
     */
    private PersonalCenterPresenter personalCenterPresenter;
    @Override
    protected void setData(boolean isNetWork) {
        if (personalCenterPresenter == null) {
            personalCenterPresenter = new PersonalCenterPresenter(getContext(), this);
        }
    }

    @Override
    public void setPresenter(DataSixContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDataInfo(StudentCenterBean dataBean) {
        try {
            if (dataBean != null && 1 == dataBean.getStatus()) {
                StudentCenterBean.DataBean data = dataBean.getData();
                if (data != null) {
                    isTokenInvalid = true;//用于远程注销下
                    String para = data.getPhone();
                    // The phone number arrives base64-encoded and is decoded here before it is
                    // cached under "Phone".
                    String phone = AESUtils.base64Decode(para);
                    String GlobalAreaCode = data.getGlobalAreaCode();

                    // The isBuy value 2 hides both chat buttons, as below, and also skips the
                    // portrait prompt at the end of this branch.
                    int userWeChatNumber = data.getIsBuy();
                    mIsBuy = String.valueOf(userWeChatNumber);

                    if ("2".equals(mIsBuy)) {
                        img_wechat.setVisibility(View.GONE);
                        btn_chat.setVisibility(View.GONE);
                    } else {
                        img_wechat.setVisibility(View.VISIBLE);
                        btn_chat.setVisibility(View.VISIBLE);
                    }

                    nickName = data.getNickName();
                    String realName = data.getRealName();


                    //学生头像
                    imgUrl = data.getOssImgUrl();

                    int pubSurplusClass = data.getPubSurplusClass();

                    String pub = String.valueOf(pubSurplusClass);
                    //剩余课时
                    double newSurplusClass = data.getNewSurplusClass();

                    double pubSurplusClassDecimal = data.getGrammarClassHourDecimal();
                    String trans = SystemUtils.doubleTrans(pubSurplusClassDecimal);
                    // An empty WeChat value is cached as "", not decoded.
                    String userWeChat = TextUtils.isEmpty(data.getUserWeChat())?"" : AESUtils.base64Decode(data.getUserWeChat());
                    //到期时间
                    String pubSurplusDate = data.getPubSurplusDate();
                    String grammarDate = data.getGrammarValidMonthDate();
                    String expiresTime = data.getExpiresTime();


                    // The delayed-course flag picks which entries show. When true, the delay
                    // entry, the second coupon entry and the second address entry are visible.
                    // When false, the delay entry is gone and the first coupon and address entries
                    // show; the second address entry is INVISIBLE there, not GONE, so it still
                    // takes its place in the layout.
                    boolean isState = data.isShowDelyCourse();

                    //完善用户画像
                    boolean finishedUserPortra = data.isFinishedUserPortra();
                    isGreaterGrammarDate = data.getIsGreaterGrammarDate();
                    isGreaterVIPDate = data.getIsGreaterVIPDate();
                    isGreaterSalonDate = data.getIsGreaterSalonDate();

                    String studentNumber = data.getStudentNumber();

                    int userPoolType = data.getUserPoolType();

                    // These preference keys are written here for reading elsewhere; they are
                    // refreshed on every successful load.
                    SPUtils.saveBoolean(getContext(), "isFinishedUserPortra", finishedUserPortra);
                    SharedPreferencesUtil.putString(getContext(), "studentNumber", studentNumber);
                    SPUtils.saveInt(getContext(), "UserPoolType", userPoolType);

                    if (isState) {
                        ll_yanqi.setVisibility(View.VISIBLE);
                        ll_order_two.setVisibility(View.VISIBLE);
                        ll_cash_coupon_one.setVisibility(View.GONE);
                        ll_cash_coupon.setVisibility(View.VISIBLE);
                        ll_address_one.setVisibility(View.GONE);
                        ll_address_two.setVisibility(View.VISIBLE);
                    } else {
                        ll_yanqi.setVisibility(View.GONE);
                        ll_order_two.setVisibility(View.VISIBLE);
                        ll_cash_coupon_one.setVisibility(View.VISIBLE);
                        ll_cash_coupon.setVisibility(View.GONE);
                        ll_address_one.setVisibility(View.VISIBLE);
                        ll_address_two.setVisibility(View.INVISIBLE);
                    }

                    //用户等级
                    int userLevel = data.getUserLevel();
                    iv_level.setText("Lv"+userLevel);


                    // Server dates in "yyyy-MM-dd" form are reformatted to "yyyy/MM/dd", keeping
                    // the same digits with slashes.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date sysDate = null;
                    Date date = null;
                    Date ziyuzhou = null;
                    // SimpleDateFormat.parse throws NullPointerException on a null string, which
                    // is why that exception is caught along with ParseException; either one leaves
                    // all three formatted-date fields at their previous values.
                    try {
                        sysDate = dateFormat.parse(pubSurplusDate);
                        ziyuzhou = dateFormat.parse(grammarDate);
                        date = dateFormat.parse(expiresTime);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        fPubSurplusDate = sdf.format(sysDate);
                        fExpiresDate = sdf.format(date);
                        fgrammarDate = sdf.format(ziyuzhou);
                    } catch (ParseException | NullPointerException exception) {
                        exception.printStackTrace();
                    }

                    //已经结束课程的数量
                    double finshLessonCount = data.getNewFinishLessonCount();

                    int freezeClassHourTemp= data.getFreezeClassHour();
                    freezeClassHour = freezeClassHourTemp;
                    String freezeClassHours = String.valueOf(freezeClassHourTemp);
                    String unFreezeDate = String .valueOf(data.getUnFreezeDate());


                    String autograph = data.getAutograph();//个性签名
                    // The returned value is discarded.
                    data.getFreeCourseActivity();//活动
                    boolean sex = data.isSex();

                    //账户余额
                    keYongYuE = String.valueOf(data.getBalanceAccount());
                    SharedPreferencesUtil.putString(getContext(), "isBuy", mIsBuy);
                    SharedPreferencesUtil.putString(getContext(), "Phone", "" + phone);
                    SharedPreferencesUtil.putString(getContext(), "GlobalAreaCode", GlobalAreaCode);
                    SharedPreferencesUtil.putString(getContext(), "nickName", nickName);
                    SPUtils.saveBoolean(getContext(), "IsShowFushengPay", data.isShowFushengPay());
                    SPUtils.saveBoolean(getContext(), "IsShowKufenqiPay", data.isShowKufenqiPay());
                    SharedPreferencesUtil.putString(getContext(), "RealName", realName);
                    SharedPreferencesUtil.putString(getContext(), "UserWeChat", userWeChat);
                    // Falls back to a fixed default avatar URL when the profile has no image; the
                    // same fallback is used by the feedback entry in onClick.
                    SharedPreferencesUtil.putString(getContext(), "headurl", TextUtils.isEmpty(imgUrl) ? "https://cdn.app.example/Upload3/CommonImg/default_headpic3x.png" : imgUrl);
                    //通知更新头像
                    EventBus.getDefault().post(new HomeUpdateHeadImgSuccess(true));

                    // Names longer than 6 characters become the first 6 plus "...": an 8-character
                    // name shows as its first 6 characters and "...". The nickName field keeps the
                    // shortened form, which the feedback entry later sends as the nickname.
                    if (!TextUtils.isEmpty(nickName)){
                        if (nickName.length() > 6){
                            nickName = nickName.substring(0,6) + "...";
                        }
                        tv_name.setText(nickName);
                    }

                    try {
                        GlideLoadUtil.getInstance().glideLoad(getContext(), imgUrl, iv_headpic, R.mipmap.default_headpic, R.mipmap.default_headpic);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(autograph)) {
                        tv_autograph.setText("这个人很懒，座右铭都木有～");
                    } else {
                        tv_autograph.setText(""+autograph);
                    }

                    // A TextView must be selected for marquee ellipsizing to scroll, so long
                    // mottos can move across the line.
                    tv_autograph.setSelected(true);

                    // 10000 or more is shown as the unlimited label. The double is cast to int
                    // first, so 9999.5 becomes 9999 and is shown as a number, while 10000.0 shows
                    // the label.
                    if ((int)newSurplusClass >= 10000){
                        tv_surplus.setText("无限");
                    }else{
                        tv_surplus.setText(""+SystemUtils.doubleTrans(newSurplusClass));
                    }

                    if (pubSurplusClass >= 10000){
                        tv_pubSurplusClass.setText("无限");
                    }else{
                        tv_pubSurplusClass.setText(pub);
                    }
                    if (pubSurplusClassDecimal >= 10000){
                        tv_grammarclasshour.setText("无限");
                    }else{
                        tv_grammarclasshour.setText(trans);
                    }

                    newFinishLessonCountStr = SystemUtils.doubleTrans(finshLessonCount);

                    if (sex){
                        iv_sex.setImageResource(R.mipmap.man);
                    }else{
                        iv_sex.setImageResource(R.mipmap.women);
                    }
                    tv_level.setText("村民");

                    // For users whose isBuy isn't 2 and whose portrait isn't finished, the
                    // portrait screen opens 1 s later, and only if the fragment is still attached.
                    // This runs on every successful load, so each onResume can open it again until
                    // the flag turns true.
                    if (userWeChatNumber != 2) {
                        if (!finishedUserPortra){
                            try{
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(getContext() != null) {
                                            Intent intent = new Intent(getContext(), OnlineUserPortraitActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }, 1000);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                }
            } else if (dataBean != null && dataBean.getErrorCode().equals("100")) {
                if (isVisible) {
                    SharedPreferencesUtil.clear(getContext());
                    SPUtils.clear(getContext(), "user");
                    SPUtils.saveBoolean(getContext(), "spAnniversary", false);
                    SPUtils.saveBoolean(getContext(), "isBuriedPoint", false);
                    SPUtils.saveBoolean(getContext(), "isOldUser", true);
                    SPUtils.saveBoolean(getContext(), "IsLevelTestShare", true);
                    SPUtils.saveBoolean(getContext(), "firstEnter", false);
                    SPUtils.saveBoolean(getContext(), "isDialog", false);
                    SPUtils.saveInt(getContext(),"authorityInt",1);
                    // 远程注销后，回到登录界面
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                }
                isTokenInvalid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private TextView tv_content;
    /* 标记 是否可见 */
    protected boolean isVisible = false;

    /**
     * A non-empty title list restarts the marquee, and tapping any title opens the activity
     * center. A null or empty list leaves the marquee as it was.
     */
    @Override
    public void showFourDataInfo(GetActivityRollTitleBean getActivityRollTitleBean) {
        if(getActivityRollTitleBean != null){
            List<String> activityRollTitle = getActivityRollTitleBean.getData();
            if(activityRollTitle !=null && activityRollTitle.size() > 0){
                marqueeViewNew.startWithList(activityRollTitle);
                marqueeViewNew.setOnItemClickListener(new MarqueeViewNew.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        startActivity(new Intent(getContext(),ActionCenterActivity.class));
                    }
                });
            }
        }
    }

    @Override
    public void showFiveDataInfo(GetSmallBadgeListBean getSmallBadgeListBean) {
        if(getSmallBadgeListBean != null){
            List<GetSmallBadgeListBean.DataBean> data = getSmallBadgeListBean.getData();
            if(data != null){
                if(data.size() > 0){

                    rl_badge.setVisibility(View.VISIBLE);

                    rv_badge.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL, false));
                    RvbadgeAdapter adapter = new RvbadgeAdapter(R.layout.item_rvbadge,data,getContext());
                    rv_badge.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(getActivity(),BadgeWallActivity.class));
                        }
                    });
                    if(personalCenterPresenter != null) {
                        personalCenterPresenter.GetStudentBadgePushMessage();
                    }

                }else{
                    rl_badge.setVisibility(View.GONE);
                }
            }else{
                rl_badge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSixDataInfo(GetStudentBadgePushMessageBean getStudentBadgePushMessageBean) {
        if(getStudentBadgePushMessageBean != null){
            GetStudentBadgePushMessageBean.DataBean dataBean = getStudentBadgePushMessageBean.getData();
            if(dataBean != null){
                int pointHour = dataBean.getCostLesson();
                String pointBadgeName = dataBean.getNextBadgeName();
                boolean  isTrue = dataBean.isIsShow();
                if (isTrue){
                    vip_pop_relative.setVisibility(View.VISIBLE);
                    // With cost 3 and badge name X, the text reads 再学习3个vip学点，可获得“X”徽章哦～.
                    tv_content.setText("再学习"+pointHour+"个vip学点，可获得“"+pointBadgeName+"”徽章哦～");
                    if (isVisible){
                        //五秒后自动关闭
                        new Handler().postDelayed(() -> {
                            if (vip_pop_relative.getVisibility() == View.VISIBLE) {
                                vip_pop_relative.setVisibility(View.GONE);
                            }
                        }, 5000);
                    }
                }else{
                    if (vip_pop_relative.getVisibility() == View.VISIBLE) {
                        vip_pop_relative.setVisibility(View.GONE);
                    }
                }
            }

        }
    }


    /**
     * Required by the contract; this page does nothing with these two results or with the loading
     * callbacks below.
     */
    @Override
    public void showTwoDataInfo(StudentCenterIsHideUserTcMenuBean dataBean) {

    }

    @Override
    public void showThreeDataInfo(IsHideUserAdviseMenuBean dataBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Returns the cached token, which getView, onVisible and onResume refresh from preferences; it
     * goes into the QR-code request headers.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_badge: {
                startActivity(new Intent(getActivity(),BadgeWallActivity.class));
                break;
            }
            case R.id.ll_cash_coupon_one: {
                startActivity(new Intent(getActivity(),VoucherActivity.class));
                break;
            }
            case R.id.ll_cash_coupon: {
                startActivity(new Intent(getActivity(),VoucherActivity.class));
                break;
            }
            // Both address entries start the same screen with the "address" extra set to false.
            case R.id.ll_address_one: {
                Intent intent = new Intent(getActivity(), ShippingAddressActivity.class);
                intent.putExtra("address",false);
                startActivity(intent);
                break;
            }
            case R.id.ll_address_two: {
                Intent intent = new Intent(getActivity(), ShippingAddressActivity.class);
                intent.putExtra("address",false);
                startActivity(intent);
                break;
            }

            case R.id.ll_user:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                }else{
                    Intent intent = new Intent(getContext(), GeRenXinXiActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_wrong_question:
                startActivity(new Intent(getContext(), WrongQuestionBookActivity.class));
                break;
            case R.id.ll_zuoye:
                startActivity(new Intent(getContext(), MyMajorActivity.class));
                break;
            case R.id.ll_review:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), VideoListActivity.class));
                }
                break;
            case R.id.ll_record:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ClassRecordNewActivity.class));
                }
                break;
            case R.id.ll_comment:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), EvaluationCenterActivity.class));
                }
                break;
            case R.id.ll_book:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CoursewareCenterActivity.class));
                }
                break;
            case R.id.ll_teachers://优秀老师
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), NewExcellentTeacherActivity.class));
                }
                break;
            case R.id.ll_buy://继续购买
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), BuyPackageActivity.class));
                }
                break;
            case R.id.ll_order:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), OrderHistoryActivity.class));
                }
                break;
            case R.id.ll_ask:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    // Fetches the staff QR-code URL and shows it in a popup. The popup callback
                    // asks for storage read and write permission; if granted, the image at that
                    // URL is saved through the Glide helper, and if not, a permission guide dialog
                    // explains the need.
                    String apiUrl = UrlUtil.GetQRCodeStaff;
                    OkGo.<DataBean>get(apiUrl)
                            .headers("Access-Token", loadUserToken())
                            .headers("Access-Value", loadId())
                            .execute(new JsonCallback<DataBean>() {
                                         @Override
                                         public void onSuccess(Response<DataBean> response) {
                                             String body = response.body().getData().toString();
                                             new XPopup.Builder(getContext())
                                                     .moveUpToKeyboard(false)
                                                     .asCustom(new WechatCodeNewPop(getContext(), body, new OnclickCallBack() {
                                                         @Override
                                                         public void onClick(int type) {
                                                             rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                     Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                     .subscribe(new Consumer<Boolean>() {
                                                                         @Override
                                                                         public void accept(Boolean aBoolean) throws Exception {
                                                                             if (aBoolean) {
                                                                                 try {
                                                                                     GlideLoadUtil.getInstance().setGlideSaveImg(getContext(), body);
                                                                                 } catch (Exception e) {
                                                                                     e.printStackTrace();
                                                                                 }
                                                                             } else {
                                                                                 RegexUtil.showPermissionGuideDialog(requireActivity(), "此功能需要存储权限");
                                                                             }
                                                                         }
                                                                     });

                                                         }
                                                     }))
                                                     .show();
                                         }

                                         @Override
                                         public void onError(Response<DataBean> response) {
                                             super.onError(response);
                                         }
                                     }
                            );
                }
                break;
            case R.id.ll_tucao:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    // Builds form-encoded post data for the web feedback page: nickname, avatar
                    // URL with the default fallback, openid from the id, then phone brand, app
                    // version and OS release. The page URL and the post data are passed to
                    // WebViewActivity with jumpType 21.
                    String headurl =TextUtils.isEmpty(imgUrl) ? "https://cdn.app.example/Upload3/CommonImg/default_headpic3x.png" : imgUrl;
                    String postData = "nickname=" + encodeForm(nickName) + "&avatar=" + encodeForm(headurl) + "&openid=" + encodeForm(id);
                    String phoneBrand = Build.BRAND;
                    String clientVersion = PackageUtils.getVersionName(getContext())+"";
                    String osVersion = Build.VERSION.RELEASE;
                    postData = postData + "&clientInfo=" + encodeForm(phoneBrand) + "&clientVersion=" + encodeForm(clientVersion) + "&osVersion=" + encodeForm(osVersion);
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", Configure.PRODUCT_URL());
                    intent.putExtra("postData", postData);
                    intent.putExtra("jumpType", 21);
                    startActivity(intent);
                }
                break;
            case R.id.ll_setting:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                }
                break;
            case R.id.iv_close: {
                vip_pop_relative.setVisibility(View.GONE);
                break;
            }
            // Both chat entries open the same guide dialog with fixed arguments.
            case R.id.btn_chat:
            case R.id.img_wechat:
                Utils.popGuideDialog(getActivity(),0,3,"0");
                break;
            case R.id.ll_feedback:  //投诉反馈
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), FeedBackActivity.class));
                }
                break;
            // Shows a confirmation popup first. Its callback asks for CALL_PHONE through
            // RxPermissions and places the call with ACTION_CALL only when the permission is
            // granted, otherwise it shows a guide dialog. The early return leaves onClick when the
            // fragment is detached.
            case R.id.ll_contact:
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    if (getActivity() == null) return;
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(new PermissionPopup(getActivity(), 3, new PermissionPopup.OnclickInterface() {
                                @Override
                                public void onClick() {
                                    rxPermissions.request(Manifest.permission.CALL_PHONE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400 0000 000"));
                                                        startActivity(intent);
                                                    } else {
                                                        RegexUtil.showPermissionGuideDialog(getActivity(), "此功能需要拨打电话权限");
                                                    }
                                                }
                                            });

                                }

                            })).show();
                }
                break;
            // Anchors the popup to ll_vip_class, moved up by 76 pixels with no background shadow,
            // and passes the finished-lesson text and the frozen hours. Before the first load
            // these are null and 0.
            case R.id.ll_vip_class:
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.hasShadowBg(false);
                builder.offsetY(-76);
                builder.atView(ll_vip_class).asCustom(new VipClassPopupView(requireContext(),newFinishLessonCountStr,freezeClassHour+"")).show();
                break;
            case R.id.rl_right: {
                startActivity(new Intent(getContext(), MyClassHoursActivity.class));
                break;
            }
            case R.id.ll_recharge: {
                if ("".equals(token) || !isTokenInvalid) {//用于远程注销下-未登录
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    // Passes the balance string cached by the last profile load.
                    Intent intent = new Intent(getContext(), ChongZhiYuEActivity.class);
                    intent.putExtra("keYongYuE",keYongYuE);
                    startActivity(intent);
                }
                break;
            }
            case R.id.rl_activity_center:{
                startActivity(new Intent(getContext(),ActionCenterActivity.class));
                break;
            }
            case R.id.ll_report: {
                startActivity(new Intent(getContext(), CourseReportActivity.class));
                break;
            }
            case R.id.ll_yanqi: {
                startActivity(new Intent(getContext(), SetDelayActivity.class));
                break;
            }
        }
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding. UTF-8 support is
     * required of every Java platform, so the catch branch, which returns the text unencoded, is a
     * fallback. For example, "a b&c" encodes to "a+b%26c".
     */
    private static String encodeForm(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_CALL_PHONE:
                int permission = grantResults[0];
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
     * 可见
     */
    public void onVisible() {
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(), "id", "");
        GetEvaluate();
        if ((personalCenterPresenter == null)){
            personalCenterPresenter = new PersonalCenterPresenter(getContext(), this);
            personalCenterPresenter.GetSmallBadgeList();
        }else {
            personalCenterPresenter.GetSmallBadgeList();
        }
        if ("2".equals(mIsBuy)) {
            return;
        }
        createDropAnimator(btn_chat,0, Utils.dip2px(getActivity(),80));
    }
    /**
     * 不可见
     */
    public void onInvisible() {
        if (basePopupView != null) {
            basePopupView.dismiss();
        }
    }

    private AnimatorSet animatorSet = null;
    private BasePopupView basePopupView;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ((animatorSet != null) && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("per");
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        id = SharedPreferencesUtil.getString(getContext(), "id", "");
        if (null != presenter) {
            presenter.start("");
            up = false;
        }
        if (personalCenterPresenter != null){
            personalCenterPresenter.setGetActivityRollTitle();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("per");
        up = true;
    }

    /**
     * 获取待评价列表，以卡片形式显示
     */
    private void GetForceEvaluate() {
        String params = ParameterMap.getUnEvaluateList("0");
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.UnEvaluateListNew_URL)
                .headers("Content-Type", "application/json")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .upJson(params);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Gson gson = new Gson();
                JSONObject jsonObject = JSONObject.parseObject(body);
                String status = jsonObject.getString("Status");
                if ("1".equals(status)) {
                    UnEvaluateListBean unEvaluateListBean = gson.fromJson(body, UnEvaluateListBean.class);
                    dataBeanList = unEvaluateListBean.getData();
                    float density = getResources().getDisplayMetrics().density;
                    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_cente_evaluate, null);
                    evaluateDialog = new Dialog(getContext(), R.style.common_dialog);
                    evaluateDialog.setContentView(inflate);
                    if (!evaluateDialog.isShowing()) {
                        evaluateDialog.show();
                    }
                    // Not cancelable, so back presses can't close it; it closes only when the last
                    // card has been swiped out.
                    evaluateDialog.setCancelable(false);
                    // Zero decor padding and a MATCH_PARENT width let the dialog span the full
                    // screen width.
                    evaluateDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = evaluateDialog.getWindow().getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    evaluateDialog.getWindow().setAttributes(lp);
                    mRecyclerView = inflate.findViewById(R.id.recyclerView);
                    tv_number = inflate.findViewById(R.id.tv_number);
                    tv_number.setText(dataBeanList.size() + "个待评价");
                    CardSetting cardSetting = new CardSetting();
                    cardSetting.setSwipeListener(new OnSwipeCardListener<UnEvaluateListBean.DataBean>() {
                        @Override
                        public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, float alpha, int direction) {

                        }

                        @Override
                        public void onSwipedOut(RecyclerView.ViewHolder viewHolder, UnEvaluateListBean.DataBean data, int direction) {
                            // Direction 4 is the value SubmitEvaluate passes to swipeManually;
                            // only swipes in that direction refresh the counter and may close the
                            // dialog.
                            if (direction == 4) {
                                // Hides the progress dialog that SubmitEvaluate showed before it
                                // started the swipe.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                tv_number.setText(dataBeanList.size() + "个待评价");
                                if (dataBeanList.size() == 0) {
                                    evaluateDialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onSwipedClear() {

                        }
                    });
                    // The callback, helper and layout manager share cardSetting. The helper is
                    // kept in a field because SubmitEvaluate needs it to swipe the top card.
                    CardTouchHelperCallback<UnEvaluateListBean.DataBean> swipeCardCallback = new CardTouchHelperCallback<UnEvaluateListBean.DataBean>(mRecyclerView, dataBeanList, cardSetting);
                    mReItemTouchHelper = new ReItemTouchHelper(swipeCardCallback);
                    CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, cardSetting);
                    mRecyclerView.setLayoutManager(cardLayoutManager);

                    //提供数据
                    CardAdapter cardAdapter = new CardAdapter(dataBeanList, PersonalCenterFragment.this, getContext());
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
     * 查询待评价课程数量并提示
     */
    private void GetEvaluate() {
        // Reads the integer "Data" as the pending count and "Status", both defaulting to 0. A
        // toast appears only for status 1 with a count above 0 while the fragment is attached; for
        // example, Data 2 gives 您有2个待评价课程，请及时评价.
        String params = ParameterMap.getUnEvaluateList("0");
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.ForceEvaluateNew_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json")
                .upJson(params);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    int UnEvaluteListCount = JsonUtils.getInt(body, "Data", 0);
                    int status = JsonUtils.getInt(body, "Status", 0);
                    if (status == 1) {
                        if (UnEvaluteListCount > 0 && getContext() != null) {
                            Toasty.normal(getContext(), "您有" + UnEvaluteListCount + "个待评价课程，请及时评价").show();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(UnEvaluateListBean.DataBean data, EvaluateBean evaluateBean) {
        int subnum = evaluateBean.getSubnum();
        //评价调用接口中参数RelationId
        UserLessonId = evaluateBean.getRelationId();
        //评价调用接口中参数TeacherID
        TeacherID = evaluateBean.getTeacherID();
        //课程类型
        courseType = evaluateBean.getLessonTypeId();
        //评价文字内容
        content = evaluateBean.getContent();
        rating1 = evaluateBean.getRating1();//生动程度
        rating2 = evaluateBean.getRating2();//互动程度
        rating3 = evaluateBean.getRating3();//纠错程度
        rating4 = evaluateBean.getRating4();//清晰程度

        SubmitEvaluate(subnum);
    }

    private int courseType;
    /**
     * Null until GetForceEvaluate succeeds; SubmitEvaluate uses it to remove the current card
     * after a save.
     */
    ReItemTouchHelper mReItemTouchHelper;

    private void SubmitEvaluate(int subnum) {
        // Sends the copied fields as form parameters. On a response with Status 1, the progress
        // dialog is shown, a success toast appears and the top card is swiped with direction 4,
        // which triggers onSwipedOut to hide the dialog and update the count. A transport error
        // only shows the failure toast, so the card stays for another try.
        OkGo.<String>post(UrlUtil.SubmitEvaluate_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("RelationId", UserLessonId)
                .params("TeacherID", TeacherID)
                .params("TeaVividTeaching", rating1)
                .params("TeaInteraction", rating2)
                .params("TeaErrorCorrection", rating3)
                .params("TeaClear", rating4)
                .params("TeaDescription", content)
                .params("TeaSatisficing", subnum)
                .params("CourseType", courseType)//课程类型
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failure status in the body (e.g. an expired login) is not saved: the
                        // card stays, as on error.
                        if (JsonUtils.getInt(response.body(), "Status", 0) != 1) {
                            Toasty.normal(getContext(), "提交失败").show();
                            return;
                        }
                        if (progressDialog != null) {
                            // Stays up until onSwipedOut dismisses it after the manual swipe
                            // below.
                            progressDialog.show();
                        }
                        Toasty.normal(getContext(), "提交成功").show();
                        //成功看下一个
                        mReItemTouchHelper.swipeManually(4);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(getContext(), "提交失败").show();
                    }
                });
    }
}
