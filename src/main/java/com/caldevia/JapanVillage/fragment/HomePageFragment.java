/*
 * Builds and drives the home tab. It binds the views of the fragment layout and of a header layout
 * that becomes the only header of an otherwise empty list, then fills each section from the home
 * answer and hides sections whose list is empty. A DataSevenContract presenter, handed in through
 * setPresenter, loads the home data. A HomePageNewPresenter created in setData makes the further
 * requests, and the answers come back through the numbered show*DataInfo callbacks, each taking
 * one of the seven contract types. Login state lives in the token and userId fields, which are
 * re-read from preferences on refresh, onVisible and onResume, and many taps send a logged-out
 * user to login first. The gift popup, the badge dialog with its share poster, the lesson
 * countdown and the scan flow each keep their state in fields, while EventBus events tell other
 * screens about the popup, appointments and the timetable.
 */
package com.caldevia.JapanVillage.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.ZXing.activity.CaptureActivity;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.InterestCourseActivity;
import com.caldevia.JapanVillage.activity.InterestCourseDetailActivity;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.activity.RegistNewActivity;
import com.caldevia.JapanVillage.activity.ScanCodeSuccessActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.bigclass.FamousTeacherActivity;
import com.caldevia.JapanVillage.activity.bigclass.FamousTeacherDetailActivity;
import com.caldevia.JapanVillage.activity.message.MessageCenterActivity;
import com.caldevia.JapanVillage.activity.newhome.PersonClassDetailActivity;
import com.caldevia.JapanVillage.activity.newhome.PersonClassListActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CoursewareCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.activity.personalcenter.operation.MyMajorActivity;
import com.caldevia.JapanVillage.activity.personalcenter.videoReview.VideoListActivity;
import com.caldevia.JapanVillage.adapter.HomeFamousAdapter;
import com.caldevia.JapanVillage.adapter.HomeFreePublicAdapter;
import com.caldevia.JapanVillage.adapter.HomeInterestThemeAdapter;
import com.caldevia.JapanVillage.adapter.HomePageAdapter;
import com.caldevia.JapanVillage.adapter.HomeSelectiveAdapter;
import com.caldevia.JapanVillage.adapter.HomeWelfareAdapter;
import com.caldevia.JapanVillage.adapter.newhome.FreeMenuAdapter;
import com.caldevia.JapanVillage.adapter.newhome.FreeMenuTwoAdapter;
import com.caldevia.JapanVillage.adapter.newhome.PersonalMadeAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.BadgeShareBean;
import com.caldevia.JapanVillage.bean.BadgeShareSubmitBean;
import com.caldevia.JapanVillage.bean.GetPushBadgeInfoBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.HomePageBean;
import com.caldevia.JapanVillage.bean.MenuListBean;
import com.caldevia.JapanVillage.bean.NearClassLessonShowBean;
import com.caldevia.JapanVillage.contract.DataSevenContract;
import com.caldevia.JapanVillage.events.FreeExperiencePopIsShow;
import com.caldevia.JapanVillage.events.GoToAppointmentSuccess;
import com.caldevia.JapanVillage.events.GoToTotalTimetableSuccess;
import com.caldevia.JapanVillage.events.SignOutEvent;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.HomePageNewPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.Constants;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ImageUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SavePictureUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;
import com.caldevia.JapanVillage.view.popup.DialogBadge;
import com.caldevia.JapanVillage.view.popup.GiftBagPopup;
import com.caldevia.JapanVillage.view.popup.PermissionPopup;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.caldevia.fifty.tone.model.bean.newhome.MenuBean;
import com.caldevia.fifty.tone.model.bean.newhome.TailorBean;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.word.battle.utils.WordBattleClient;
import com.caldevia.word.scene.utils.WordSceneClient;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the seven-callback view contract, one callback per type argument in order:
 * HomePageBean, GetPushBadgeInfoBean, NearClassLessonShowBean, MenuListBean, two String answers
 * and BadgeShareBean. It is also the single click listener for header tiles, the top bar and the
 * share sheet, and onClick tells them apart by view id.
 */
public class HomePageFragment extends BasicFragment implements DataSevenContract.View<HomePageBean, GetPushBadgeInfoBean, NearClassLessonShowBean, MenuListBean, String, String, BadgeShareBean>, View.OnClickListener {

    private BGABanner poitBanner;
    private TextView home_top_point;
    private RecyclerView rv_personal;
    private RelativeLayout rl_tixing;
    private LinearLayout home_study_close, ll_goto_class, ll_count_down;
    private RecyclerView recyclerView, mRlFreeMenu;
    private View homepage_header;
    private RecyclerView rv_free_public, rv_famous, rv_welfare, rv_recommend, rv_interest_theme, rv_famous_new;
    private HomePageNewPresenter homePageNewPresenter;
    private RelativeLayout rl_free_public_classes, rl_foreign_teachers, rl_interest_theme, rl_nodata;
    private RelativeLayout rl_system, rl_problem, rl_famous, rl_2, rl_1, rl_3, rl_4, rl_5, rl_6;
    private LinearLayout ll_famous_bottom, ll_understand, ll_personal, ll_welfare, ll_free, ll_famous;
    private HomeWelfareAdapter homeWelfareAdapter;
    private HomeInterestThemeAdapter homeInterestThemeAdapter;
    private HomeFreePublicAdapter homeFreePublicAdapter;
    private HomeSelectiveAdapter homeSelectiveAdapter;
    private HomeFamousAdapter homeFamousAdapter;
    /**
     * personalMadeAdapter shows the tailor list and famousNewAdapter shows the grammar list. They
     * are the same adapter class, so a click in either opens PersonClassDetailActivity with the
     * TailorBean id as a String extra.
     */
    private PersonalMadeAdapter personalMadeAdapter, famousNewAdapter;
    /**
     * Set through setPresenter. setData, the delayed refresh and the retry link call start on it
     * without a null check, so it has to be set before setData runs.
     */
    private DataSevenContract.Presenter presenter;
    /**
     * The gift popup built by showFreeExperiencePop. setRecieveGift treats null as never built and
     * uses isShow and isDismiss to choose between reopening and leaving it alone. popDismiss and
     * the sign-out event reset it to null, so the next decision builds a fresh popup.
     */
    private BasePopupView popupView;
    /**
     * Gray loading dialog created in getView. Every dismissal, in dismissLoading, the poster
     * builder and the share listener, checks isShowing first, so dismissing while nothing is up
     * does nothing.
     */
    private Dialog progressDialog;
    /**
     * courseCharac1 to courseCharac3 hold up to three addresses from the home answer, one for each
     * feature tile. isBuy is a stored string, and the value "2" switches the page to the alternate
     * menu, hides the personal, grammar and feature sections and lets the welfare and interest
     * sections appear when they have data.
     */
    private String courseCharac1, courseCharac2, courseCharac3, isBuy = "";
    private View v_assessment, view_famous, view_free;
    private FrameLayout study_frameLayout;
    private RelativeLayout rl_savepic;
    private ImageView home_study_img;
    /**
     * H5 addresses looked up by key in the cached url list during setData. Each one is passed to
     * SystemUtils.getH5Url together with a built-in address and a query suffix. They stay null
     * when the cache holds no list.
     */
    private String home_01_value, home_02_value, home_30_value, home_31_value;
    /**
     * Countdown to the next lesson, started in showThreeDataInfo. It is cancelled and nulled in
     * onPause, on pull-to-refresh and when the page becomes visible, just before the lesson is
     * requested again, so an old timer does not keep writing into the text views that a new answer
     * reuses.
     */
    private CountDownTimer countDownTimer;
    private TextView tv_lesson_title, tv_lesson_type, tv_hour, tv_minute, tv_second, tv_refresh;
    private CircleImageView civ_head;
    private ImageView iv_play;
    /**
     * Data block of the last upcoming-lesson answer; a null block hides the reminder row.
     */
    private NearClassLessonShowBean.DataBean nearClassLessonShowBeanData;
    /**
     * Cache that holds the H5 url list, assigned in setData and handed to HomePageNewPresenter.
     * When there is no context it stays as it was, and the presenter gets that value.
     */
    private ACache aCache;

    //在onDestroyView中注销EventBus
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the isRegistered check in onDestroyView, so
        // onSignOutEvent receives events from this point until the view is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Reads login state and flags from preferences and binds views. The top bar, outer list and
     * empty state come from the fragment layout, and the rest comes from homepage_header, which
     * setListener later adds as the list header. Only the six study tiles and the two list links
     * get their click listener here; the others are wired in setListener, so setListener must run
     * after this method.
     */
    @Override
    protected void getView(View view) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Preferences are read with fallbacks: empty strings for Token, id and isBuy, true for
        // isOldUser and false for isBuriedPoint. A fresh install therefore counts as an old user,
        // and none of the one-time analytics events, which need isOldUser false, are sent for it.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        isOldUser = SPUtils.getBoolean(getActivity(), "isOldUser", true);
        isBuriedPoint = SPUtils.getBoolean(getActivity(), "isBuriedPoint", false);

        isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
        mSwiperefresh = (VpSwipeRefreshLayout) view.findViewById(R.id.home_swipe_refresh);

        home_study_close = (LinearLayout) view.findViewById(R.id.home_study_close);
        iv_home_danci = (TextView) view.findViewById(R.id.iv_home_danci);
        home_study_img = (ImageView) view.findViewById(R.id.home_study_img);
        home_top_message = (ImageView) view.findViewById(R.id.home_top_message);
        home_top_point = (TextView) view.findViewById(R.id.home_top_point);
        study_frameLayout = (FrameLayout) view.findViewById(R.id.study_frameLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RelativeLayout home_relative = (RelativeLayout) view.findViewById(R.id.home_relative);
        iv_home_scan_code = (ImageView) view.findViewById(R.id.iv_home_scan_code);
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        tv_refresh = (TextView) view.findViewById(R.id.tv_refresh);

        // The cast needs home_relative's parent to be a LinearLayout. The top margin equal to the
        // status bar height keeps the bar row below the status bar, which ImmersionBar has just
        // made transparent.
        LinearLayout.LayoutParams homeRelativeP = (LinearLayout.LayoutParams) home_relative.getLayoutParams();
        homeRelativeP.topMargin = StatusBarUtils.getStatusBarHeight(requireContext());
        home_relative.setLayoutParams(homeRelativeP);

        /**添加标题、轮播图*/
        homepage_header = View.inflate(getActivity(), R.layout.homepage_header, null);
        mRlFreeMenu = (RecyclerView) homepage_header.findViewById(R.id.rl_free_menu);
        rv_welfare = (RecyclerView) homepage_header.findViewById(R.id.rv_welfare);
        poitBanner = (BGABanner) homepage_header.findViewById(R.id.poitBanner);
        ll_count_down = (LinearLayout) homepage_header.findViewById(R.id.ll_count_down);
        ll_goto_class = (LinearLayout) homepage_header.findViewById(R.id.ll_goto_class);
        view_famous = (View) homepage_header.findViewById(R.id.view_famous);
        rl_tixing = (RelativeLayout) homepage_header.findViewById(R.id.rl_tixing);
        iv_play = (ImageView) homepage_header.findViewById(R.id.iv_play);
        civ_head = (CircleImageView) homepage_header.findViewById(R.id.civ_head);
        tv_lesson_title = (TextView) homepage_header.findViewById(R.id.tv_lesson_title);
        tv_lesson_type = (TextView) homepage_header.findViewById(R.id.tv_Lesson_type);
        tv_hour = (TextView) homepage_header.findViewById(R.id.tv_hour);
        tv_minute = (TextView) homepage_header.findViewById(R.id.tv_minute);
        tv_second = (TextView) homepage_header.findViewById(R.id.tv_second);
        v_assessment = (View) homepage_header.findViewById(R.id.v_assessment);
        rv_free_public = (RecyclerView) homepage_header.findViewById(R.id.rv_free_public);
        rl_free_public_classes = (RelativeLayout) homepage_header.findViewById(R.id.rl_free_public_classes);
        rv_famous = (RecyclerView) homepage_header.findViewById(R.id.rv_famous);
        rv_personal = (RecyclerView) homepage_header.findViewById(R.id.rv_personal);
        rv_famous_new = (RecyclerView) homepage_header.findViewById(R.id.rv_famous_new);
        ll_famous = (LinearLayout) homepage_header.findViewById(R.id.ll_famous);
        rl_famous = (RelativeLayout) homepage_header.findViewById(R.id.rl_famous);
        ll_welfare = (LinearLayout) homepage_header.findViewById(R.id.ll_welfare);
        rv_recommend = (RecyclerView) homepage_header.findViewById(R.id.rv_recommend);
        rl_interest_theme = (RelativeLayout) homepage_header.findViewById(R.id.rl_interest_theme);
        rv_interest_theme = (RecyclerView) homepage_header.findViewById(R.id.rv_interest_theme);
        rl_foreign = (RelativeLayout) homepage_header.findViewById(R.id.rl_foreign);
        ll_understand = (LinearLayout) homepage_header.findViewById(R.id.ll_understand);
        rl_foreign_teachers = (RelativeLayout) homepage_header.findViewById(R.id.rl_foreign_teachers);
        rl_system = (RelativeLayout) homepage_header.findViewById(R.id.rl_system);
        rl_problem = (RelativeLayout) homepage_header.findViewById(R.id.rl_problem);
        view_free = (View) homepage_header.findViewById(R.id.view_free);
        ll_famous_bottom = (LinearLayout) homepage_header.findViewById(R.id.ll_famous_bottom);
        ll_personal = (LinearLayout) homepage_header.findViewById(R.id.ll_personal);
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
        img1 = (ImageView) homepage_header.findViewById(R.id.img1);
        img2 = (ImageView) homepage_header.findViewById(R.id.img2);
        img3 = (ImageView) homepage_header.findViewById(R.id.img3);
        img4 = (ImageView) homepage_header.findViewById(R.id.img4);
        img5 = (ImageView) homepage_header.findViewById(R.id.img5);
        img6 = (ImageView) homepage_header.findViewById(R.id.img6);
        ll_free = homepage_header.findViewById(R.id.ll_free);
        tv_1 = homepage_header.findViewById(R.id.tv_1);
        tv_2 = homepage_header.findViewById(R.id.tv_2);
        tv_3 = homepage_header.findViewById(R.id.tv_3);
        tv_4 = homepage_header.findViewById(R.id.tv_4);
        tv_5 = homepage_header.findViewById(R.id.tv_5);
        tv_6 = homepage_header.findViewById(R.id.tv_6);
        tv_num1 = homepage_header.findViewById(R.id.tv_num1);
        tv_num2 = homepage_header.findViewById(R.id.tv_num2);
        tv_num3 = homepage_header.findViewById(R.id.tv_num3);
        tv_num4 = homepage_header.findViewById(R.id.tv_num4);
        tv_num5 = homepage_header.findViewById(R.id.tv_num5);
        tv_num6 = homepage_header.findViewById(R.id.tv_num6);
        rl_1 = homepage_header.findViewById(R.id.rl_one);
        rl_2 = homepage_header.findViewById(R.id.rl_two);
        rl_3 = homepage_header.findViewById(R.id.rl_three);
        rl_4 = homepage_header.findViewById(R.id.rl_four);
        rl_5 = homepage_header.findViewById(R.id.rl_five);
        rl_6 = homepage_header.findViewById(R.id.rl_six);

        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_5.setOnClickListener(this);
        rl_6.setOnClickListener(this);

        homepage_header.findViewById(R.id.lay_person_all).setOnClickListener(this);
        homepage_header.findViewById(R.id.lay_famous_all).setOnClickListener(this);
    }

    /**
     * Wires listeners and adapters to the views bound in getView. It returns at once when the
     * fragment has no activity, and in that case every adapter stays unassigned. It creates
     * freeMenuAdapter and freeMenuTwoAdapter, which setData and showDataInfo use without null
     * checks, so it must run before them.
     */
    @Override
    protected void setListener() {
        if (getActivity() == null) {
            return;
        }
        rxPermissions = new RxPermissions(getActivity());

        // Turning off focus in touch mode and then requesting focus on each nested list keeps it
        // from taking focus on its first layout, which would scroll the outer list down to it.
        // onVisible repeats this for most of the same views each time the page becomes visible.
        rv_free_public.setFocusableInTouchMode(false);
        rv_free_public.requestFocus();//获取焦点 防止进入就定位到那

        rv_famous.setFocusableInTouchMode(false);
        rv_famous.requestFocus();//获取焦点 防止进入就定位到那

        rv_personal.setFocusableInTouchMode(false);
        rv_personal.requestFocus();//获取焦点 防止进入就定位到那

        rv_famous_new.setFocusableInTouchMode(false);
        rv_famous_new.requestFocus();//获取焦点 防止进入就定位到那

        rv_welfare.setFocusableInTouchMode(false);
        rv_welfare.requestFocus();//获取焦点 防止进入就定位到那

        rv_recommend.setFocusableInTouchMode(false);
        rv_recommend.requestFocus();//获取焦点 防止进入就定位到那

        rl_foreign_teachers.setFocusableInTouchMode(false);
        rl_foreign_teachers.requestFocus();//获取焦点 防止进入就定位到那

        rv_interest_theme.setFocusableInTouchMode(false);
        rv_interest_theme.requestFocus();//获取焦点 防止进入就定位到那

        mRlFreeMenu.setFocusableInTouchMode(false);
        mRlFreeMenu.requestFocus();//获取焦点 防止进入就定位到那

        // The header and top-bar views not wired in getView are wired here, all to this fragment's
        // onClick, which picks the action by view id.
        tv_refresh.setOnClickListener(this);
        rl_foreign_teachers.setOnClickListener(this);
        rl_system.setOnClickListener(this);
        rl_problem.setOnClickListener(this);
        rl_interest_theme.setOnClickListener(this);
        rl_free_public_classes.setOnClickListener(this);
        iv_home_scan_code.setOnClickListener(this);
        home_top_message.setOnClickListener(this);
        home_study_img.setOnClickListener(this);
        home_study_close.setOnClickListener(this);
        iv_home_danci.setOnClickListener(this);
        ll_goto_class.setOnClickListener(this);
        rl_famous.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The outer adapter starts with null data and holds homepage_header as its header, so the
        // whole home page scrolls as one list. The sections inside the header each have their own
        // RecyclerView and adapter.
        HomePageAdapter homePageAdapter = new HomePageAdapter(R.layout.item_persona_center, null);
        recyclerView.setAdapter(homePageAdapter);
        homePageAdapter.removeAllHeaderView();
        homePageAdapter.addHeaderView(homepage_header);

        // Free lessons, famous teachers and recommended teachers scroll sideways. The two
        // PersonalMadeAdapter lists and the interest list are vertical and sit inside the
        // scrolling outer list.
        rv_free_public.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        homeFreePublicAdapter = new HomeFreePublicAdapter(R.layout.item_homefreepublic, null, getContext(), getActivity());
        rv_free_public.setAdapter(homeFreePublicAdapter);
        rv_famous.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        homeFamousAdapter = new HomeFamousAdapter(R.layout.item_homefamous, null, getContext(), getActivity());
        rv_famous.setAdapter(homeFamousAdapter);
        rv_personal.setLayoutManager(new LinearLayoutManager(getContext()));
        personalMadeAdapter = new PersonalMadeAdapter();
        rv_personal.setAdapter(personalMadeAdapter);
        rv_famous_new.setLayoutManager(new LinearLayoutManager(getContext()));
        famousNewAdapter = new PersonalMadeAdapter();
        rv_famous_new.setAdapter(famousNewAdapter);

        rv_interest_theme.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        homeInterestThemeAdapter = new HomeInterestThemeAdapter(R.layout.item_home_interest_theme, null, getContext());
        rv_interest_theme.setAdapter(homeInterestThemeAdapter);

        rv_recommend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        homeSelectiveAdapter = new HomeSelectiveAdapter(R.layout.item_homeselective, null, getContext());
        rv_recommend.setAdapter(homeSelectiveAdapter);
        /*下拉刷新的监听*/
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        // The pull gesture re-reads login state at once but delays the reload by 2000 ms. When the
        // runnable fires, it reloads only if the layout still reports refreshing. The old
        // countdown is cancelled first because the new lesson answer starts its own timer.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                token = SharedPreferencesUtil.getString(getContext(), "Token", "");
                userId = SharedPreferencesUtil.getString(getContext(), "id", "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            presenter.start("");
                            mSwiperefresh.setRefreshing(false);
                            if (homePageNewPresenter != null) {
                                // homePageNewPresenter is only created in setData, so a refresh
                                // before that reloads the home data alone.
                                homePageNewPresenter.setNearClassLessonShow(ParameterMap.getAllAttendClassCount("1"));
                            }
                        }
                    }
                }, 2000);
            }
        });
        // The menu starts with five columns. showDataInfo replaces the layout manager and adapter
        // on every answer: four columns with freeMenuTwoAdapter when isBuy is "2", five columns
        // with freeMenuAdapter otherwise.
        mRlFreeMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
        freeMenuAdapter = new FreeMenuAdapter();
        freeMenuTwoAdapter = new FreeMenuTwoAdapter();

        // The welfare grid keeps five columns in both menu modes; only its visibility changes with
        // isBuy.
        rv_welfare.setLayoutManager(new GridLayoutManager(getContext(), 5));
        homeWelfareAdapter = new HomeWelfareAdapter();
        rv_welfare.setAdapter(homeWelfareAdapter);
        // The item is read back from the adapter by position and cast to TailorBean, and a null
        // item is ignored.
        personalMadeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TailorBean mm = (TailorBean) personalMadeAdapter.getData().get(position);
                if (mm != null) {
                    Intent intent = new Intent(getActivity(), PersonClassDetailActivity.class);
                    intent.putExtra("id", String.valueOf(mm.getId()));
                    startActivity(intent);
                }
            }
        });

        famousNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TailorBean mm = (TailorBean) famousNewAdapter.getData().get(position);
                if (mm != null) {
                    Intent intent = new Intent(getActivity(), PersonClassDetailActivity.class);
                    intent.putExtra("id", String.valueOf(mm.getId()));
                    startActivity(intent);
                }
            }
        });
        // Dispatches welfare tiles by MenuBean category. Categories 2, 3, 4, 5, 7 and 9 send a
        // logged-out user to login first, 6 opens directly, and any other category does nothing.
        // The branches match the same categories in freeMenuAdapter's listener in setData, so a
        // change to one usually belongs in the other as well.
        homeWelfareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuBean menuBean = (MenuBean) homeWelfareAdapter.getData().get(position);
                switch (menuBean.getCategory()) {
                    case 2:
                        if (TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            // Before entering FiftyClient, the join and share addresses are
                            // rebuilt with the invite code from the user preferences added, and
                            // stored under home_24 and home_25. This overwrites the versions
                            // setData stored without the code. If the cache or its list is
                            // missing, the stored addresses are left as they were.
                            ACache acache = ACache.get(requireContext(), "H5Url");
                            if (acache != null) {
                                GetUrlListBean getUrlListBean = (GetUrlListBean) acache.getAsObject("GetUrlListBean");
                                if (getUrlListBean != null) {
                                    String inviteCode = SPUtils.getString(getContext(), "InviteCode", "", "user");
                                    List data = getUrlListBean.getData().getUrlS();
                                    String home24 = SystemUtils.searchObjectByKey(data, "home_24");
                                    String home25 = SystemUtils.searchObjectByKey(data, "home_25");
                                    String url = SystemUtils.getH5Url(home25, WebViewInterface.share_url + "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode, "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode);
                                    String join_url = SystemUtils.getH5Url(home24, WebViewInterface.join_url + "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode, "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode);
                                    SharedPreferencesUtil.putString(getContext(), "home_24", join_url);
                                    SharedPreferencesUtil.putString(getContext(), "home_25", url);
                                }
                            }
                            // A user whose isBuy is "2" goes straight into FiftyClient with mode
                            // 1. Anyone else goes through homePageNewPresenter.getUserStatus
                            // first.
                            if (isBuy.equals("2")) {
                                FiftyClient.getInstance().joinFifty(getContext(), 1);
                            } else {
                                homePageNewPresenter.getUserStatus();
                            }
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(token)) {
                            // Resets the application-wide recordClick field to 0 before login
                            // opens, as the scan, message and study taps also do.
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            getIndexMark();
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            WordBattleClient.getInstance().joinWordBattle(getContext(), 1);
                        }
                        break;
                    case 5:
                        if (TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            // Picks one of three screens. When the last home answer set
                            // assesReport, the result page opens, with replay=1 added if
                            // IsLevelTestShare is stored. Otherwise a WebView opens when the
                            // portrait test is marked finished, and OnlineUserPortraitActivity
                            // opens when it is not. The last two both get the test address from
                            // home_01_value and totalTestEvaPersonal, so a total of 3 gives the
                            // suffix ?total=3. All three pass jumpType 2.
                            if (assesReport) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                if (SPUtils.getBoolean(getContext(), "IsLevelTestShare", false)) {//分享过体验评估
                                    intent.putExtra("url", SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2 + "&replay=1", "?isResult=1&replay=1"));
                                } else {
                                    intent.putExtra("url", SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2, "?isResult=1"));
                                }
                                intent.putExtra("jumpType", 2);
                                startActivity(intent);
                            } else {
                                if (SPUtils.getBoolean(getContext(), "isFinishedUserPortra", false)) {//是否完成了画像测评
                                    // The event goes out only while isOldUser and isBuriedPoint
                                    // are both false. The stored isBuriedPoint is set to true
                                    // alongside it and is shared by the evaluation, gift and scan
                                    // events, so whichever is sent first turns the others off. The
                                    // field picks up the stored value when onResume or onVisible
                                    // re-reads it.
                                    if (!isOldUser && !isBuriedPoint) {
                                        SPUtils.saveBoolean(getActivity(), "isBuriedPoint", true);
                                        MobclickAgent.onEvent(getActivity(), "android_evaluation");
                                    }
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTest2 + totalTestEvaPersonal, "?total=" + totalTestEvaPersonal));
                                    intent.putExtra("jumpType", 2);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), OnlineUserPortraitActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTest2 + totalTestEvaPersonal, "?total=" + totalTestEvaPersonal));
                                    intent.putExtra("jumpType", 2);
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                    case 6:
                        // Category 6 is the only tile in this grid that opens without a login
                        // check.
                        Intent intent = new Intent(getContext(), HappyMeasurementActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        if (TextUtils.isEmpty(token)) {
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent2 = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent2);
                        } else {
                            // Categories 7 and 9 open fixed WebViewInterface addresses in
                            // WebViewActivity once the user is logged in.
                            Intent cai = new Intent(getContext(), WebViewActivity.class);
                            cai.putExtra("url", WebViewInterface.URL_FREE_DOCUMENT);
                            startActivity(cai);
                        }
                        break;
                    case 9:
                        if (TextUtils.isEmpty(token)) {
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent2 = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent2);
                        } else {
                            Intent commun = new Intent(getContext(), WebViewActivity.class);
                            commun.putExtra("url", WebViewInterface.URL_JAPAN_COMMUNICATE);
                            startActivity(commun);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Loads the cached H5 addresses, creates homePageNewPresenter and sends the first requests,
     * then wires freeMenuAdapter and freeMenuTwoAdapter. The adapters come from setListener and
     * presenter from setPresenter, and neither is checked here. The join and share addresses
     * stored here carry id and token but no invite code; the category 2 tap later stores versions
     * that include the invite code.
     */
    @Override
    protected void setData(boolean isNetWork) {
        //获取H5URL
        if (getContext() != null) {
            aCache = ACache.get(getContext(), "H5Url");
            if (aCache != null) {
                getUrlListBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
                if (getUrlListBean != null) {
                    getUrlListBeanData = getUrlListBean.getData();
                    if (getUrlListBeanData != null) {
                        home_01_value = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_01");
                        home_02_value = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_02");
                        String home24 = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_24");
                        String home25 = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_25");
                        home_30_value = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_30");
                        home_31_value = SystemUtils.searchObjectByKey(getUrlListBeanData.getUrlS(), "home_31");
                        // The suffix uses the token and userId fields as they stand at this
                        // moment. For example, id 42 and token t1 give ?id=42&token=t1, which is
                        // appended to the built-in address and also passed as the suffix for a
                        // cached one.
                        String url = SystemUtils.getH5Url(home25, WebViewInterface.share_url + "?id=" + userId + "&token=" + token, "?id=" + userId + "&token=" + token);
                        String join_url = SystemUtils.getH5Url(home24, WebViewInterface.join_url + "?id=" + userId + "&token=" + token, "?id=" + userId + "&token=" + token);
                        SharedPreferencesUtil.putString(getContext(), "home_24", join_url);
                        SharedPreferencesUtil.putString(getContext(), "home_25", url);
                    }
                }
            }
        }
        // A new presenter is created on every setData call with the aCache of that call, so it
        // replaces any earlier one.
        homePageNewPresenter = new HomePageNewPresenter(getContext(), this, aCache);
        //请求首页接口的数据
        presenter.start("");
        //即将上课接口的数据
        homePageNewPresenter.setNearClassLessonShow(ParameterMap.getAllAttendClassCount("1"));

        // Logged out, the unread dot is hidden without a request. Logged in, the unread request is
        // sent, and showSixDataInfo shows the dot for a count above 0.
        if (TextUtils.isEmpty(token)) {
            home_top_point.setVisibility(View.GONE);
        } else {//未读消息数量，大于0时显示小红点
            homePageNewPresenter.getMessage(ParameterMap.GetUnReadCountAsync(userId));
        }
        // Menu for users whose isBuy is "2". Categories 21 to 24 need no login check here.
        // Category 21 posts GoToAppointmentSuccess(true) for a subscriber to act on instead of
        // opening a screen itself, and any other category is ignored.
        freeMenuTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuBean mm = (MenuBean) freeMenuTwoAdapter.getData().get(position);
                switch (mm.getCategory()) {
                    case 21://预约
                        EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                        break;
                    case 22://课件中心
                        startActivity(new Intent(getContext(), CoursewareCenterActivity.class));
                        break;
                    case 23://我的专业
                        startActivity(new Intent(getContext(), MyMajorActivity.class));
                        break;
                    case 24://视频回顾
                        startActivity(new Intent(getActivity(), VideoListActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        // Menu for everyone else. It repeats the welfare categories 2 to 7 and 9 and adds 1 for
        // the gift, 8 for the study card and 10 for the item's own address.
        freeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuBean mm = (MenuBean) freeMenuAdapter.getData().get(position);
                switch (mm.getCategory()) {
                    case 1://礼包
                        if (TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            // userPoolType is read from preferences in showDataInfo with 1 as the
                            // default. Pool 3 shows the gift popup again, pools 2 and 1 open the
                            // gift page built from home_31_value and home_30_value with isGift
                            // set, and any other pool does nothing.
                            if (userPoolType == 3) {
                                showFreeExperiencePop();
                            } else {
                                if (userPoolType == 2) {
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_31_value, WebViewInterface.largeclass_network_url, ""));
                                    intent.putExtra("isGift", true);
                                    startActivity(intent);
                                } else if (userPoolType == 1) {
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_30_value, WebViewInterface.largeclass_url, ""));
                                    intent.putExtra("isGift", true);
                                    startActivity(intent);
                                }
                            }

                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            ACache acache = ACache.get(requireContext(), "H5Url");
                            if (acache != null) {
                                GetUrlListBean getUrlListBean = (GetUrlListBean) acache.getAsObject("GetUrlListBean");
                                if (getUrlListBean != null) {
                                    String inviteCode = SPUtils.getString(getContext(), "InviteCode", "", "user");
                                    List data = getUrlListBean.getData().getUrlS();
                                    String home24 = SystemUtils.searchObjectByKey(data, "home_24");
                                    String home25 = SystemUtils.searchObjectByKey(data, "home_25");
                                    String url = SystemUtils.getH5Url(home25, WebViewInterface.share_url + "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode, "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode);
                                    String join_url = SystemUtils.getH5Url(home24, WebViewInterface.join_url + "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode, "?id=" + userId + "&token=" + token + "&InviteCode=" + inviteCode);
                                    SharedPreferencesUtil.putString(getContext(), "home_24", join_url);
                                    SharedPreferencesUtil.putString(getContext(), "home_25", url);
                                }
                            }
                            if (isBuy.equals("2")) {
                                FiftyClient.getInstance().joinFifty(getContext(), 1);
                            } else {
                                homePageNewPresenter.getUserStatus();
                            }
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(token)) {
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            getIndexMark();
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            WordBattleClient.getInstance().joinWordBattle(getContext(), 1);
                        }
                        break;
                    case 5:
                        if (TextUtils.isEmpty(token)) {
                            Intent intent = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent);
                        } else {
                            if (assesReport) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                if (SPUtils.getBoolean(getContext(), "IsLevelTestShare", false)) {//分享过体验评估
                                    intent.putExtra("url", SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2 + "&replay=1", "?isResult=1&replay=1"));
                                } else {
                                    intent.putExtra("url", SystemUtils.getH5Url(home_02_value, WebViewInterface.LevelTestResult2, "?isResult=1"));
                                }
                                intent.putExtra("jumpType", 2);
                                startActivity(intent);
                            } else {
                                if (SPUtils.getBoolean(getContext(), "isFinishedUserPortra", false)) {//是否完成了画像测评
                                    if (!isOldUser && !isBuriedPoint) {
                                        SPUtils.saveBoolean(getActivity(), "isBuriedPoint", true);
                                        MobclickAgent.onEvent(getActivity(), "android_evaluation");
                                    }
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTest2 + totalTestEvaPersonal, "?total=" + totalTestEvaPersonal));
                                    intent.putExtra("jumpType", 2);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getContext(), OnlineUserPortraitActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_01_value, WebViewInterface.LevelTest2 + totalTestEvaPersonal, "?total=" + totalTestEvaPersonal));
                                    intent.putExtra("jumpType", 2);
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                    case 6:
                        Intent intent = new Intent(getContext(), HappyMeasurementActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        if (TextUtils.isEmpty(token)) {
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent2 = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent2);
                        } else {
                            Intent cai = new Intent(getContext(), WebViewActivity.class);
                            cai.putExtra("url", WebViewInterface.URL_FREE_DOCUMENT);
                            startActivity(cai);
                        }
                        break;
                    case 8:
                        // isClickStudy remembers the tap across the login screen. onResume opens
                        // the study card screen once a token is present, or clears the flag if the
                        // user came back still logged out.
                        if (TextUtils.isEmpty(token)) {
                            isClickStudy = true;
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent1 = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent1);
                        } else {
                            if (getActivity() != null) {
                                Intent intent2 = new Intent(getActivity(), IntermediaryActivity.class);
                                intent2.putExtra("type", 201);
                                getActivity().startActivity(intent2);//跳转注册学习卡
                            }
                        }
                        break;
                    case 9:
                        if (TextUtils.isEmpty(token)) {
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent2 = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent2);
                        } else {
                            Intent commun = new Intent(getContext(), WebViewActivity.class);
                            commun.putExtra("url", WebViewInterface.URL_JAPAN_COMMUNICATE);
                            startActivity(commun);
                        }
                        break;
                    case 10:
                        if (TextUtils.isEmpty(token)) {
                            MyApplication.getInstance().recordClick = 0;
                            Intent intent2 = new Intent(getContext(), OneLoginActivity.class);
                            startActivity(intent2);
                        } else {
                            Intent commun = new Intent(getContext(), WebViewActivity.class);
                            // Category 10 opens the address carried by the menu item itself, so
                            // the target comes from the menu data rather than from
                            // WebViewInterface.
                            commun.putExtra("url", mm.getUrl());
                            startActivity(commun);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setPresenter(DataSevenContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Closes the dialog only if it is showing, so calling this with nothing loading does nothing.
     */
    @Override
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Applies one home answer. With Status 1 and data it fills every section in turn. With any
     * other status it shows the message, and for error code "100" while the page is visible it
     * clears the stored login and opens login. The whole body sits in one try, so an exception
     * part-way leaves the later sections showing their previous state. userPoolType and isBuy are
     * re-read first because the menu and section choices below depend on them.
     */
    @Override
    public void showDataInfo(HomePageBean object) {
        userPoolType = SPUtils.getInt(getContext(), "UserPoolType", 1);
        try {
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
            if (object != null) {
                if (object.getStatus() == 1) {
                    HomePageBean.DataBean dataBean = object.getData();
                    if (dataBean != null) {
                        mSwiperefresh.setVisibility(View.VISIBLE);
                        rl_nodata.setVisibility(View.GONE);
                        //自由学习大图标题列表，取前6条显示
                        if (dataBean.getFreeStudyArticleList() != null && dataBean.getFreeStudyArticleList().size() >= 6) {
                            // With six or more articles, the first six fill the fixed tiles 1 to
                            // 6, and dataList keeps the whole list for goWebview. With fewer, the
                            // block is hidden and dataList is not replaced.
                            ll_free.setVisibility(View.VISIBLE);
                            dataList = dataBean.getFreeStudyArticleList();
                            Glide.with(getActivity()).load(R.mipmap.ziyouxue_01).into(img1);
                            tv_1.setText(dataList.get(0).getTitle());
                            tv_num1.setText(dataList.get(0).getHits());
                            Glide.with(getActivity()).load(R.mipmap.ziyouxue_02).into(img2);
                            tv_2.setText(dataList.get(1).getTitle());
                            tv_num2.setText(dataList.get(1).getHits());
                            Glide.with(getActivity()).load(R.mipmap.ziyouxue_03).into(img3);
                            tv_3.setText(dataList.get(2).getTitle());
                            tv_num3.setText(dataList.get(2).getHits());
                            Glide.with(getActivity()).load(R.mipmap.ziyouxue_04).into(img4);
                            tv_4.setText(dataList.get(3).getTitle());
                            tv_num4.setText(dataList.get(3).getHits());
                            Glide.with(getActivity()).load(R.mipmap.ziyouxue_05).into(img5);
                            tv_5.setText(dataList.get(4).getTitle());
                            tv_num5.setText(dataList.get(4).getHits());
                            Glide.with(getActivity()).load(R.mipmap.ziyouxue_06).into(img6);
                            tv_6.setText(dataList.get(5).getTitle());
                            tv_num6.setText(dataList.get(5).getHits());
                        } else {
                            ll_free.setVisibility(View.GONE);
                        }
                        List<HomePageBean.DataBean.BannerListBean> bannerListBeans = dataBean.getBannerList();
                        List<HomePageBean.DataBean.FreePubLessonBean> freePubLessonBeans = dataBean.getFreePubLesson();
                        List<HomePageBean.DataBean.GoodTeacherBean> goodTeacherBeans = dataBean.getGoodTeacher();
                        List<HomePageBean.DataBean.FamouseTeacherClassBean> famouseTeacherClassBeans = dataBean.getFamouseTeacherClass();
                        dataBean.getWelfares();
                        List<HomePageBean.DataBean.IntestThemeCourseBean> intestThemeCourseBean = dataBean.getIntestThemeCourse();
                        int isRecieveGift = dataBean.getIsRecieveGift();
                        boolean isCanRecieveGift = dataBean.isIsCanRecieveGift();
                        SPUtils.saveInt(getContext(), "IsRecieveGift", isRecieveGift);//0:未领取，1:已领取
                        SPUtils.saveBoolean(getContext(), "IsCanRecieveGift", isCanRecieveGift);
                        dataBean.getTestEvaluateRegionState();
                        assesReport = dataBean.isAssesReport();//true：会进入到体验评估我的课程报告页面，false：进入系统测试报告页面
                        // totalTestEvaPersonal feeds the level-test address built in the category
                        // 5 menu branches and is also stored under TotalTestEvaPersonal below.
                        totalTestEvaPersonal = dataBean.getTotalTestEvaPersonal();
                        happyTestCount = dataBean.getHappyTestCount();
                        courseHour = dataBean.getCourseHour();
                        List<String> courseCharacs = dataBean.getCourseCharac();
                        // Each set* helper hides its section when its list is null or empty. The
                        // exceptions are setGoodTeacher and setBanner, which leave the previous
                        // content in place.
                        setBanner(bannerListBeans);
                        setFreePubLesson(freePubLessonBeans);
                        setFamous(famouseTeacherClassBeans);
                        setGoodTeacher(goodTeacherBeans);
                        setIntestTheme(intestThemeCourseBean);
                        SPUtils.saveInt(getContext(), "TotalTestEvaPersonal", totalTestEvaPersonal);
                        // The gift popup logic runs only for a fresh network answer, so a cached
                        // answer shown first never opens or closes the popup.
                        if (!dataBean.isCache()) {//true 缓存 false 非缓存
                            try {
                                setRecieveGift(isRecieveGift, isCanRecieveGift);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        setCourseCharac(courseCharacs);
                        // These three adapters are refilled on every answer. The branch below only
                        // decides which sections are visible and which menu adapter the grid uses.
                        homeWelfareAdapter.setNewData(dataBean.getTool());//实用福利

                        personalMadeAdapter.setNewData(dataBean.getTailor());//私人定制课
                        famousNewAdapter.setNewData(dataBean.getGrammar());//语法练习
                        // With isBuy "2": four columns with freeMenuTwoAdapter, the personal and
                        // grammar sections hidden, and welfare shown only when getTool is
                        // non-empty. Otherwise: five columns with freeMenuAdapter, personal and
                        // grammar each shown when their list is non-empty, and welfare hidden.
                        if ("2".equals(isBuy)) {
                            mRlFreeMenu.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            mRlFreeMenu.setAdapter(freeMenuTwoAdapter);
                            freeMenuTwoAdapter.setNewData(dataBean.getMenuList());
                            ll_personal.setVisibility(View.GONE);
                            ll_famous_bottom.setVisibility(View.GONE);
                            if (dataBean.getTool() != null && dataBean.getTool().size() > 0) {
                                ll_welfare.setVisibility(View.VISIBLE);
                            } else {
                                ll_welfare.setVisibility(View.GONE);
                            }
                        } else {
                            mRlFreeMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
                            mRlFreeMenu.setAdapter(freeMenuAdapter);
                            freeMenuAdapter.setNewData(dataBean.getMenuList());
                            if (dataBean.getTailor() != null && dataBean.getTailor().size() > 0) {
                                ll_personal.setVisibility(View.VISIBLE);
                            } else {
                                ll_personal.setVisibility(View.GONE);
                            }
                            if (dataBean.getGrammar() != null && dataBean.getGrammar().size() > 0) {
                                ll_famous_bottom.setVisibility(View.VISIBLE);
                            } else {
                                ll_famous_bottom.setVisibility(View.GONE);
                            }
                            mRlFreeMenu.setLayoutManager(new GridLayoutManager(getContext(), 5));
                            ll_welfare.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //请求错误
                    String errorCode = object.getErrorCode();
                    if (getContext() != null) {
                        Toasty.normal(getContext(), "" + object.getMsg()).show();
                    }
                    // Code "100" leads to a logout only while isVisible is true, so a hidden page
                    // only shows the toast. Both preference stores are wiped, then the listed
                    // flags are written back with fixed values before login opens.
                    if (errorCode.equals("100")) {
                        if (isVisible) {
                            //清除登录信息
                            SharedPreferencesUtil.clear(getContext());
                            SPUtils.clear(getContext(), "user");
                            SPUtils.saveBoolean(getContext(), "spAnniversary", false);//保存周年庆对话框是否显示过
                            SPUtils.saveBoolean(getContext(), "isBuriedPoint", false);
                            SPUtils.saveBoolean(getContext(), "isOldUser", true);
                            SPUtils.saveBoolean(getContext(), "IsLevelTestShare", true);
                            SPUtils.saveBoolean(getContext(), "firstEnter", false);
                            SPUtils.saveBoolean(getContext(), "isDialog", false);
                            SPUtils.saveInt(getContext(), "authorityInt", 1);
                            startActivity(new Intent(getContext(), OneLoginActivity.class));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a pushed badge. The dialog is shown after a 1000 ms delay, and only if it is not
     * already showing by then. Choosing share (type 1) clears the previous poster, sends a
     * BadgeShareSubmitBean as JSON through getShare and opens the share sheet at once. The share
     * buttons stay inert until showSevenDataInfo has built a new poster, because they check image
     * for null.
     */
    @Override
    public void showTwoDataInfo(GetPushBadgeInfoBean object) {
        //勋章推送信息
        if (object != null) {
            int status = object.getStatus();
            GetPushBadgeInfoBean.DataBean getPushBadgeInfoBean = object.getData();
            if (status == 1) {
                String activeBigImg = getPushBadgeInfoBean.getActiveBigImg();
                String badgeName1 = getPushBadgeInfoBean.getBadgeName();
                int badgeId = getPushBadgeInfoBean.getBadgeId();
                boolean isGeted = getPushBadgeInfoBean.isIsGeted();
                // A badgeId of 0 means there is nothing to push, so no dialog is built; nor while
                // the badge of an earlier answer is up (a second one would stack over it).
                if (badgeId != 0 && (dialogBadge == null || !dialogBadge.isShowing())) {
                    dialogBadge = new DialogBadge(getContext(), requireActivity(), activeBigImg, badgeName1, type -> {
                        //选中的item为type 分享
                        if (type == 1) {
                            dialogBadge.dismiss();
                            image = null;
                            saveBitmap = null;
                            // appType is fixed at 0, while isGeted and badgeId are captured from
                            // this push, so a later push does not change what this dialog shares.
                            BadgeShareSubmitBean bean = new BadgeShareSubmitBean();
                            bean.setAppType(0);
                            bean.setIsGeted(isGeted);
                            bean.setBadgeId(badgeId);
                            String jsonData = new Gson().toJson(bean);
                            homePageNewPresenter.getShare(jsonData);
                            //展示分享弹框
                            showFreeReceiveDialog();
                        }
                    });
                    new Handler().postDelayed(() -> {
                        if (dialogBadge != null && !dialogBadge.isShowing()) {
                            dialogBadge.show();
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * 请求单词标记后进入单词场景
     */
    private void getIndexMark() {
        // Sends a GET with the token and user id as the Access-Token and Access-Value headers.
        // onSuccess ignores the body and opens WordSceneClient with mode 1. onError only runs the
        // default handling, so a failed request leaves the user on this page.
        OkGo.<String>get(UrlUtil.IndexMark)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WordSceneClient.getInstance().joinWordScene(getContext(), 1);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Fills the upcoming-lesson row. A null answer changes nothing, and a null data block hides
     * the row. Without a course title, the lesson type goes into the title text and the type text
     * is hidden; with a title, the type goes into the type text. In both places the first named
     * type is combined with teacherType and set only when teacherType is non-empty, the second is
     * replaced with a shorter fixed label, and any other type is shown as it is.
     */
    @Override
    public void showThreeDataInfo(NearClassLessonShowBean object) {
        //操作即将上课的数据
        if (object != null) {
            // Kept in a field so the last lesson block outlives this callback.
            nearClassLessonShowBeanData = object.getData();
            if (nearClassLessonShowBeanData != null) {
                rl_tixing.setVisibility(View.VISIBLE);
                String courseTitle = nearClassLessonShowBeanData.getCourseTitle();
                String lessonType = nearClassLessonShowBeanData.getLessonType();
                String teacherImg = nearClassLessonShowBeanData.getTeacherImg();
                String countdownStart = nearClassLessonShowBeanData.getCountdownStart();
                String sysTime = nearClassLessonShowBeanData.getSysTime();
                String teacherType = nearClassLessonShowBeanData.getTeacherType();

                if (TextUtils.isEmpty(courseTitle)) {
                    tv_lesson_type.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(lessonType) && !TextUtils.isEmpty(lessonType) && !TextUtils.isEmpty(lessonType)) {
                        switch (lessonType) {
                            case "一对一":
                                if (!TextUtils.isEmpty(teacherType)) {
                                    tv_lesson_title.setText("一对一" + teacherType);
                                }
                                break;
                            case "体验课申请":
                                tv_lesson_title.setText("体验课");
                                break;
                            default:
                                tv_lesson_title.setText(lessonType);
                                break;
                        }
                    }
                } else {
                    tv_lesson_title.setText(courseTitle);
                    tv_lesson_type.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(lessonType) && !TextUtils.isEmpty(lessonType)) {
                        switch (lessonType) {
                            case "一对一":
                                if (!TextUtils.isEmpty(teacherType)) {
                                    tv_lesson_type.setText("一对一" + teacherType);
                                }
                                break;
                            case "体验课申请":
                                tv_lesson_type.setText("体验课");
                                break;
                            default:
                                tv_lesson_type.setText(lessonType);
                                break;
                        }
                    }
                }
                GlideLoadUtil.getInstance().glideLoad(getContext(), teacherImg, civ_head, R.mipmap.pic_touxiang, R.mipmap.pic_touxiang);
                // Both times are parsed with the same pattern and only their difference is used,
                // so the device's current time does not set the length. If countdownStart is 90
                // seconds after sysTime, d1 - d2 is 90000, and the timer ticks about every 1000 ms
                // until onFinish swaps the countdown for the go-to-class row. A start at or before
                // sysTime shows that row at once. A parse failure is printed and leaves both rows
                // as they were.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date1 = dateFormat.parse(countdownStart);
                    Date date2 = dateFormat.parse(sysTime);
                    long d1 = date1.getTime();
                    long d2 = date2.getTime();

                    if (d1 > d2) {
                        ll_count_down.setVisibility(View.VISIBLE);
                        ll_goto_class.setVisibility(View.GONE);
                        countDownTimer = new CountDownTimer(d1 - d2, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The split needs at least three parts separated by ':' for hours,
                                // minutes and seconds, and an empty part is shown as 0.
                                String hours = DateFormatUtils.getHours1(millisUntilFinished);
                                String[] split = hours.split(":");
                                String hour = split[0];
                                String minute = split[1];
                                String second = split[2];
                                tv_hour.setText(TextUtils.isEmpty(hour) ? "0" : hour);
                                tv_minute.setText(TextUtils.isEmpty(minute) ? "0" : minute);
                                tv_second.setText(TextUtils.isEmpty(second) ? "0" : second);
                            }

                            @Override
                            public void onFinish() {
                                // onFinish shows the same go-to-class row as the already-started
                                // case and loads the live icon into iv_play. The getContext check
                                // means nothing is loaded once the fragment has no context.
                                ll_count_down.setVisibility(View.GONE);
                                ll_goto_class.setVisibility(View.VISIBLE);
                                if (getContext() != null) {
                                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_live);
                                    Glide.with(getContext()).load(R.mipmap.ic_live).apply(options).into(iv_play);
                                }
                            }
                        };
                        countDownTimer.start();
                    } else {
                        ll_count_down.setVisibility(View.GONE);
                        ll_goto_class.setVisibility(View.VISIBLE);
                        if (getContext() != null) {
                            RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_live);
                            Glide.with(getContext()).load(R.mipmap.ic_live).apply(options).into(iv_play);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                rl_tixing.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Parses a JSON string: Status with 1 as the fallback argument, and UserStatus inside Data
     * with 0 as the fallback. UserStatus 1 opens FiftyClient with mode 2 and anything else with
     * mode 1; while isOnclickAi is true the modes are 5 and 4 instead. Any status other than 1
     * shows Msg when it is present. isOnclickAi is reset after every answer, even an empty one.
     */
    @Override
    public void showFiveDataInfo(String object) {
        //根据用户权限状态进入五十音
        if (!TextUtils.isEmpty(object)) {
            int status = JsonUtils.getInt(object, "Status", 1);
            String msg = JsonUtils.getString(object, "Msg", "");
            if (status == 1) {
                String data = JsonUtils.getString(object, "Data", "");
                int userStatus = JsonUtils.getInt(data, "UserStatus", 0);//0.无权限，1.有权限
                if (userStatus == 1) {//有权限
                    if (isOnclickAi) {
                        FiftyClient.getInstance().joinFifty(getContext(), 5);
                    } else {
                        FiftyClient.getInstance().joinFifty(getContext(), 2);
                    }
                } else {//无权限
                    if (isOnclickAi) {
                        FiftyClient.getInstance().joinFifty(getContext(), 4);
                    } else {
                        FiftyClient.getInstance().joinFifty(getContext(), 1);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(msg) && getContext() != null) {
                    Toasty.normal(getContext(), msg).show();
                }
            }
        }
        isOnclickAi = false;
    }

    /**
     * Data is read as an int with 0 as the fallback. A value above 0, such as 3, shows the dot,
     * and 0 hides it. An empty string leaves the dot unchanged.
     */
    @Override
    public void showSixDataInfo(String object) {
        //是否显示未读消息
        if (!TextUtils.isEmpty(object)) {
            int id = JsonUtils.getInt(object, "Data", 0);
            if (id > 0) {
                home_top_point.setVisibility(View.VISIBLE);
            } else {
                home_top_point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the badge share poster from four images loaded one after another with Glide:
     * background, user avatar, badge and invite QR code. Each load starts only inside the previous
     * onResourceReady, so a failed load ends the chain quietly, and image and saveBitmap stay
     * null, which keeps the share and save taps inert. The finished bitmap becomes both the share
     * image and the bitmap that rl_savepic saves.
     */
    @Override
    public void showSevenDataInfo(BadgeShareBean object) {
        if (object != null) {
            if (object.getStatus() == 1) {
                BadgeShareBean.DataBean data = object.getData();
                if (data != null) {
                    String backgroundUrl = data.getBackgroundUrl();
                    String imgUrl = data.getImgUrl();
                    String inviteQRCodeUrl = data.getInviteQRCodeUrl();
                    String badgeImgUrl = data.getBadgeImgUrl();
                    String badgeName = data.getBadgeName();
                    int consumeLesson = data.getConsumeLesson();
                    //Glide 获取图片
                    Glide.with(this).asBitmap().load(backgroundUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            //加载用户头像
                            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).
                                    error(R.mipmap.pic_touxiang).skipMemoryCache(true);
                            Glide.with(getActivity()).asBitmap().load(imgUrl).apply(options).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resourceH, @Nullable Transition<? super Bitmap> transition) {
                                    // The avatar, badge and QR code are passed to
                                    // SystemUtils.zoomImg with equal width and height of 224, 461
                                    // and 259 before they are layered.
                                    Bitmap HeadBitmap = SystemUtils.zoomImg(resourceH, 224, 224);
                                    //下载勋章图片
                                    Glide.with(getActivity()).asBitmap().load(badgeImgUrl).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource1, @Nullable Transition<? super Bitmap> transition) {
                                            Bitmap badgeBitmap = SystemUtils.zoomImg(resource1, 461, 461);
                                            //邀请朋友二维码
                                            Glide.with(getActivity()).asBitmap().load(inviteQRCodeUrl).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource2, @Nullable Transition<? super Bitmap> transition) {
                                                    Bitmap bitmap = SystemUtils.zoomImg(resource2, 259, 259);

                                                    // The text pieces are rendered to bitmaps by
                                                    // getTextView at pixel sizes 72 and 50, because they
                                                    // are drawn into the poster rather than shown as
                                                    // views.
                                                    Bitmap badgeNameTextView = getTextView(badgeName, 72, "#FD5656", true);
                                                    Bitmap usedLessonTextView = getTextView("累计学习", 50, "#333333", false);
                                                    Bitmap usedLessonTextViewNum = getTextView(consumeLesson + "", 50, "#FD5656", false);

                                                    Bitmap usedLessonTextViewEnd = getTextView("学点才能获得哦～", 50, "#333333", false);
                                                    // The layers are stacked in order, each call taking
                                                    // the previous result: avatar, badge name, badge
                                                    // image, then the leading words and the number on
                                                    // one row at y 670, then the closing words, and
                                                    // finally the QR code. ImageUtil receives the
                                                    // coordinates exactly as written.
                                                    Bitmap toMarkFirst = ImageUtil.createWaterMaskLeftTop(resource, HeadBitmap, 429, 100);
                                                    Bitmap toMarkSecond = ImageUtil.createWaterMaskLeftTop(toMarkFirst, badgeNameTextView, 397, 489);
                                                    Bitmap toMarkThird = ImageUtil.createWaterMaskLeftTop(toMarkSecond, badgeBitmap, 311, 607);
                                                    Bitmap toMarkFour = ImageUtil.createWaterMaskLeftBottom(toMarkThird, usedLessonTextView, 187, 670);

                                                    String valueOf = Integer.toString(consumeLesson);
                                                    Bitmap waterMask;
                                                    waterMask = ImageUtil.createWaterMaskLeftBottom(toMarkFour, usedLessonTextViewNum, 397, 670);

                                                    //按学点位数调整结尾文字的位置
                                                    switch (valueOf.length()) {
                                                        case 1:
                                                            waterMask = ImageUtil.createWaterMaskLeftBottom(waterMask, usedLessonTextViewEnd, 435, 670);
                                                            break;
                                                        case 2:
                                                            waterMask = ImageUtil.createWaterMaskLeftBottom(waterMask, usedLessonTextViewEnd, 465, 670);
                                                            break;
                                                        case 3:
                                                            waterMask = ImageUtil.createWaterMaskLeftBottom(waterMask, usedLessonTextViewEnd, 500, 670);
                                                            break;
                                                        case 4:
                                                            waterMask = ImageUtil.createWaterMaskLeftBottom(waterMask, usedLessonTextViewEnd, 520, 670);
                                                            break;
                                                        case 5:
                                                            waterMask = ImageUtil.createWaterMaskLeftBottom(waterMask, usedLessonTextViewEnd, 560, 670);
                                                            break;
                                                    }
                                                    Bitmap toMarFive = ImageUtil.createWaterMaskLeftBottom(waterMask, bitmap, 170, 244);
                                                    image = new UMImage(getActivity(), toMarFive);
                                                    // The poster is its own thumbnail. The friend-circle
                                                    // share sets the thumbnail again before sharing.
                                                    image.setThumb(image);
                                                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                                                    saveBitmap = toMarFive;
                                                    // The poster path closes the loading dialog when it
                                                    // is ready, without having shown it itself.
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                }
                                            });
                                        }
                                    });

                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Turns a one-line label into a bitmap. The size is in raw pixels, so the same value gives the
     * same size on every screen. Measuring with UNSPECIFIED lets the text take its natural width
     * and height, layout at 0,0 fixes that size, and the drawing cache then holds a bitmap of
     * exactly that area. color must be a string Color.parseColor accepts, such as "#FD5656", or it
     * throws IllegalArgumentException. The view is never attached to a window.
     */
    private Bitmap getTextView(String value, int textSize, String color, boolean isBold) {
        TextView label = new TextView(getActivity());
        label.setText(value);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (isBold){
            //使TextView的字体为粗体
            label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        label.setTextColor(Color.parseColor(color));
        // 设置TextView允许绘图缓存
        label.setDrawingCacheEnabled(true);
        // 计算控件的高度、宽度
        label.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 设置控件的sizeandposition
        label.layout(0, 0, label.getMeasuredWidth(), label.getMeasuredHeight());
        // 获得TextView的缓存
        return label.getDrawingCache();
    }

    private void setCourseCharac(List<String> courseCharacs) {
        // For isBuy "2" the feature block is always hidden, and the three addresses keep whatever
        // values they had. Otherwise the block shows only for a non-empty list.
        if (isBuy.equals("2")) {
            rl_foreign.setVisibility(View.GONE);
            ll_understand.setVisibility(View.GONE);
        } else {
            if (courseCharacs != null) {
                if (courseCharacs.size() > 0) {
                    rl_foreign.setVisibility(View.VISIBLE);
                    ll_understand.setVisibility(View.VISIBLE);
                    // The three addresses are read by position 0, 1 and 2, and one that the list
                    // lacks is left null. onClick opens them from the three feature tiles
                    // and does nothing while an address is empty.
                    courseCharac1 = courseCharacs.get(0);
                    courseCharac2 = courseCharacs.size() > 1 ? courseCharacs.get(1) : null;
                    courseCharac3 = courseCharacs.size() > 2 ? courseCharacs.get(2) : null;
                } else {
                    rl_foreign.setVisibility(View.GONE);
                    ll_understand.setVisibility(View.GONE);
                }
            } else {
                rl_foreign.setVisibility(View.GONE);
                ll_understand.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides whether the gift popup should open, stay or close. It uses login, the two gift flags
     * from the home answer, the popup field, isVisible and the app-wide isFreePackage flag.
     * isFreePackage is set when the popup is shown and when the user closes it, and every branch
     * that opens the popup needs it false and the page visible. So a closed popup stays closed
     * until something clears the flag. Logged in with the gift receivable, a received gift closes
     * the popup after a delay, and an unreceived one reopens it unless it is already up.
     */
    private void setRecieveGift(int isRecieveGift, boolean isCanRecieveGift) {
        if (!TextUtils.isEmpty(token)) {
            if (isCanRecieveGift) {
                if (isRecieveGift == 1) {//用户是否领取了礼包，0:未领取，1:已领取。
                    if (popupView != null && popupView.isShow()) {
                        try {
                            //延迟消失
                            popDismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (popupView != null) {
                        if (popupView.isShow()) {
                            // giftClick marks a receive tap made while logged out. Once the user
                            // is back and the popup is handled, the gift event is sent under the
                            // same one-flag rule as the other events, and giftClick is cleared.
                            if (giftClick) {//点击领取后的埋点
                                giftClick = false;//归零
                                if (!isOldUser && !isBuriedPoint) {
                                    SPUtils.saveBoolean(getActivity(), "isBuriedPoint", true);
                                    MobclickAgent.onEvent(getActivity(), "android_gift_package");
                                }
                            }
                        } else {
                            if (!MyApplication.getInstance().isFreePackage && isVisible) {
                                try {
                                    showFreeExperiencePop();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (giftClick) {//点击领取后的埋点
                                giftClick = false;//归零
                                if (!isOldUser && !isBuriedPoint) {
                                    SPUtils.saveBoolean(getActivity(), "isBuriedPoint", true);
                                    MobclickAgent.onEvent(getActivity(), "android_gift_package");
                                }
                            }
                        }
                    } else {//没展示过
                        if (!MyApplication.getInstance().isFreePackage && isVisible) {
                            try {
                                showFreeExperiencePop();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            } else {
                //直接关闭pop
                if (popupView != null && popupView.isShow()) {
                    // Closing here also clears isFreePackage and posts
                    // FreeExperiencePopIsShow(false), so a later answer that makes the gift
                    // receivable again can reopen the popup.
                    popupView.dismiss();
                    MyApplication.getInstance().isFreePackage = false;
                    EventBus.getDefault().post(new FreeExperiencePopIsShow(false));
                }
            }
        } else {
            // Logged out, the popup is offered whatever the gift flags say, either when it was
            // never built or after it was dismissed.
            if (popupView != null) {
                if (popupView.isDismiss()) {
                    if (!MyApplication.getInstance().isFreePackage && isVisible) {
                        try {
                            showFreeExperiencePop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (!MyApplication.getInstance().isFreePackage && isVisible) {
                    try {
                        showFreeExperiencePop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Shows interest-theme courses only for isBuy "2" and a non-empty list; all three views are
     * hidden otherwise. The detail screen gets the tapped course's fields, its startTime
     * reformatted by DateFormatUtils.getDateFormat4, and courseHour from the latest home answer.
     * The click listener is replaced on every answer and reads the item from the adapter, so it
     * follows the current list.
     */
    private void setIntestTheme(List<HomePageBean.DataBean.IntestThemeCourseBean> intestThemeCourseBean) {
        if (isBuy.equals("2")) {
            if (intestThemeCourseBean != null) {
                if (intestThemeCourseBean.size() > 0) {
                    v_assessment.setVisibility(View.VISIBLE);
                    rl_interest_theme.setVisibility(View.VISIBLE);
                    rv_interest_theme.setVisibility(View.VISIBLE);
                    homeInterestThemeAdapter.setNewData(intestThemeCourseBean);
                    homeInterestThemeAdapter.setOnItemClickListener((adapter, view, position) -> {
                        HomePageBean.DataBean.IntestThemeCourseBean mm = (HomePageBean.DataBean.IntestThemeCourseBean) adapter.getData().get(position);
                        if (mm != null) {
                            String ossImgUrl = mm.getOssImgUrl();
                            String title = mm.getTitle();
                            String description = mm.getDescription();
                            String name = mm.getName();
                            String startTime = mm.getStartTime();
                            boolean isOrder = mm.isIsOrder();
                            int type = mm.getType();
                            boolean isEnabled = mm.isIsEnabled();
                            int courseId = mm.getID();
                            Intent intent = new Intent(getContext(), InterestCourseDetailActivity.class);
                            intent.putExtra("imgUrl", ossImgUrl);
                            intent.putExtra("title", title);
                            intent.putExtra("name", name);
                            String startTimeString = DateFormatUtils.getDateFormat4(startTime);
                            intent.putExtra("startTime", startTimeString);
                            intent.putExtra("description", description);
                            intent.putExtra("isOrder", isOrder);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("type", type);
                            intent.putExtra("isEnabled", isEnabled);
                            intent.putExtra("courseHour", courseHour);
                            startActivity(intent);
                        }
                    });
                } else {
                    rl_interest_theme.setVisibility(View.GONE);
                    rv_interest_theme.setVisibility(View.GONE);
                    v_assessment.setVisibility(View.GONE);
                }
            } else {
                rl_interest_theme.setVisibility(View.GONE);
                rv_interest_theme.setVisibility(View.GONE);
                v_assessment.setVisibility(View.GONE);
            }
        } else {
            rl_interest_theme.setVisibility(View.GONE);
            rv_interest_theme.setVisibility(View.GONE);
            v_assessment.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the teacher strip and sets its click listener only for a non-empty list. A null or
     * empty list leaves the previous teachers showing. The id is sent as a String extra.
     */
    private void setGoodTeacher(List<HomePageBean.DataBean.GoodTeacherBean> goodTeacherBeans) {
        if (goodTeacherBeans != null && goodTeacherBeans.size() > 0) {
            homeSelectiveAdapter.setNewData(goodTeacherBeans);
            homeSelectiveAdapter.setOnItemClickListener((adapter, view, position) -> {
                HomePageBean.DataBean.GoodTeacherBean mm1 = (HomePageBean.DataBean.GoodTeacherBean) adapter.getData().get(position);
                if (mm1 != null) {
                    int id = mm1.getId();
                    Intent bene = new Intent(getContext(), ExcellentTeacherDetailActivity.class);
                    bene.putExtra("id", "" + id);
                    startActivity(bene);
                }
            });
        }
    }

    /**
     * Shows the free public lesson strip, with its header and divider, only for a non-empty list.
     * A tap passes the lesson's fields to BenZhouGongKaiKeXiangQingActivity, with startTime
     * reformatted and lessonStatus added.
     */
    private void setFreePubLesson(List<HomePageBean.DataBean.FreePubLessonBean> freePubLessonBeans) {
        if (freePubLessonBeans != null) {
            if (freePubLessonBeans.size() > 0) {
                view_free.setVisibility(View.VISIBLE);
                rv_free_public.setVisibility(View.VISIBLE);
                rl_free_public_classes.setVisibility(View.VISIBLE);
                homeFreePublicAdapter.setNewData(freePubLessonBeans);
                homeFreePublicAdapter.setOnItemClickListener((adapter, view, position) -> {
                    HomePageBean.DataBean.FreePubLessonBean mm12 = (HomePageBean.DataBean.FreePubLessonBean) adapter.getData().get(position);
                    if (mm12 != null) {
                        String ossImgUrl = mm12.getOssImgUrl();
                        String title = mm12.getTitle();
                        String description = mm12.getDescription();
                        String name = mm12.getName();
                        String startTime = mm12.getStartTime();
                        boolean isOrder = mm12.isIsOrder();
                        int type = mm12.getType();
                        boolean isEnabled = mm12.isIsEnabled();
                        int courseId = mm12.getID();
                        String lessonStatus = mm12.getLessonStatus();
                        Intent intent1 = new Intent(getContext(), BenZhouGongKaiKeXiangQingActivity.class);
                        intent1.putExtra("imgUrl", ossImgUrl);
                        intent1.putExtra("title", title);
                        intent1.putExtra("name", name);
                        String startTimeString = DateFormatUtils.getDateFormat4(startTime);
                        intent1.putExtra("startTime", startTimeString);
                        intent1.putExtra("description", description);
                        intent1.putExtra("isOrder", isOrder);
                        intent1.putExtra("courseId", courseId);
                        intent1.putExtra("type", type);
                        intent1.putExtra("isEnabled", isEnabled);
                        intent1.putExtra("lessonStatus", lessonStatus);
                        startActivity(intent1);
                    }
                });
            } else {
                view_free.setVisibility(View.GONE);
                rl_free_public_classes.setVisibility(View.GONE);
                rv_free_public.setVisibility(View.GONE);
            }
        } else {
            view_free.setVisibility(View.GONE);
            rl_free_public_classes.setVisibility(View.GONE);
            rv_free_public.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the famous teacher strip for a non-empty list. A tap by a logged-out user opens login
     * instead of the detail screen, which receives CourseId as an int extra. The token is read at
     * tap time, not when the list is set.
     */
    private void setFamous(List<HomePageBean.DataBean.FamouseTeacherClassBean> famouseTeacherClassBeans) {
        if (famouseTeacherClassBeans != null) {
            if (famouseTeacherClassBeans.size() > 0) {
                view_famous.setVisibility(View.VISIBLE);
                ll_famous.setVisibility(View.VISIBLE);
                homeFamousAdapter.setNewData(famouseTeacherClassBeans);
                homeFamousAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (TextUtils.isEmpty(token)) {
                        Intent bene = new Intent(getContext(), OneLoginActivity.class);
                        startActivity(bene);
                    } else {
                        HomePageBean.DataBean.FamouseTeacherClassBean mm13 = (HomePageBean.DataBean.FamouseTeacherClassBean) adapter.getData().get(position);
                        if (mm13 != null) {
                            int courseId = mm13.getID();
                            Intent intent2 = new Intent(getContext(), FamousTeacherDetailActivity.class);
                            intent2.putExtra("CourseId", courseId);
                            startActivity(intent2);
                        }
                    }
                });
            } else {
                view_famous.setVisibility(View.GONE);
                ll_famous.setVisibility(View.GONE);
            }
        } else {
            view_famous.setVisibility(View.GONE);
            ll_famous.setVisibility(View.GONE);
        }
    }

    //Banner数据源+轮播图
    private void setBanner(List<HomePageBean.DataBean.BannerListBean> bannerListBeans) {
        // Only a non-empty list replaces the banner; null or empty keeps the old slides and
        // delegate. The adapter gets just the cover addresses, while the click delegate reads the
        // full bean from bannerListBeans at the same position. The loop keeps the two lists
        // index-aligned, one address per bean.
        if (bannerListBeans != null && bannerListBeans.size() > 0) {
            List<String> mixMap = new ArrayList<>();
            for (int i = 0; i < bannerListBeans.size(); i++) {
                mixMap.add(bannerListBeans.get(i).getOssCoverPicture());
            }
            poitBanner.setAdapter((banner, view, model, position) -> {
                if (model != null) {
                    try {
                        ImageView sdvItemFrescoContent = view.findViewById(R.id.sdv_item_fresco_content);
                        GlideLoadUtil.getInstance().glideLoad(getContext(), (String) model, sdvItemFrescoContent, R.mipmap.def_home_banner, R.mipmap.def_home_banner);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            poitBanner.setData(R.layout.item_banner, mixMap, null);
            // A tap opens the slide's videoUrl in WebViewActivity with the cover and position, but
            // only when the cover address is non-empty. isOld 1 also adds the banner jump type.
            poitBanner.setDelegate((banner, view, model, position) -> {
                HomePageBean.DataBean.BannerListBean mm14 = bannerListBeans.get(position);
                if (mm14 != null) {
                    String ossCoverPicture = mm14.getOssCoverPicture();
                    String videoUrl = mm14.getVideoUrl();
                    int isOld = mm14.getIsOld();
                    if (!TextUtils.isEmpty(ossCoverPicture)) {
                        Intent intent5 = new Intent(getContext(), WebViewActivity.class);
                        intent5.putExtra("url", videoUrl);
                        intent5.putExtra("ImgUrl", ossCoverPicture);
                        intent5.putExtra("position", position);
                        if (isOld == 1) {
                            intent5.putExtra("jumpType", Constants.JUMP_TYPE_BANNER);
                        }
                        startActivity(intent5);
                    }
                }
            });
        }
    }


    /**
     * Returns the token field as it was last re-read from preferences; this is not a fresh lookup.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    /**
     * Handles taps by view id. Many actions check the token first and send a logged-out user to
     * login. The empty-token test is written either as TextUtils.isEmpty or as "".equals; the two
     * agree for any non-null token.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_danci://单词量测试
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    FiftyClient.getInstance().joinFifty(getContext(), 1);
                }
                break;
            case R.id.iv_home_scan_code://扫一扫
                if ("".equals(token)) {
                    //未登录先去登录
                    Intent intent3 = new Intent(getContext(), OneLoginActivity.class);
                    startActivity(intent3);
                    MyApplication.getInstance().recordClick = 0;
                } else {
                    if (!isOldUser && !isBuriedPoint) {
                        SPUtils.saveBoolean(getActivity(), "isBuriedPoint", true);
                        MobclickAgent.onEvent(getActivity(), "android_QRcode");
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    // Scanning takes two steps. A PermissionPopup comes first, and its confirm
                    // asks RxPermissions for CAMERA. If granted, CaptureActivity opens for a
                    // result with REQUEST_CODE, which onActivityResult handles; if refused, the
                    // permission guide dialog is shown.
                    new XPopup.Builder(getContext()).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                            .asCustom(new PermissionPopup(getActivity(), 4, new PermissionPopup.OnclickInterface() {
                                @Override
                                public void onClick() {
                                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            Intent intent = new Intent(getContext(), CaptureActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE);
                                        } else {
                                            //拒绝了
                                            RegexUtil.showPermissionGuideDialog(getActivity(), "此功能需要相机权限");
                                        }
                                    });
                                }
                            })).show();
                }
                break;
            case R.id.home_top_message://消息
                if ("".equals(token)) {
                    MyApplication.getInstance().recordClick = 0;
                    Intent intent3 = new Intent(getContext(), OneLoginActivity.class);
                    startActivity(intent3);
                } else {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.home_study_img://领取自习室
                if ("".equals(token)) {
                    isClickStudy = true;
                    MyApplication.getInstance().recordClick = 0;
                    Intent intent3 = new Intent(getContext(), OneLoginActivity.class);
                    startActivity(intent3);
                } else {
                    if (getActivity() != null) {
                        /*跳转注册学习卡*/
                        Intent intent = new Intent(getActivity(), IntermediaryActivity.class);
                        intent.putExtra("type", 201);
                        getActivity().startActivity(intent);
                    }
                }
                break;
            case R.id.home_study_close://关闭专属自习室框
                study_frameLayout.setVisibility(View.GONE);
                break;
            case R.id.rl_foreign_teachers://专业外教
                // The three feature tiles open courseCharac1, 2 and 3 with buryingPoint 3, 2 and
                // 1. An empty or null address makes the tap do nothing.
                if (!TextUtils.isEmpty(courseCharac1)) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", courseCharac1);
                    intent.putExtra("buryingPoint", 3);
                    startActivity(intent);
                }
                break;
            case R.id.rl_system://体系 2
                if (!TextUtils.isEmpty(courseCharac2)) {
                    Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                    intent2.putExtra("url", courseCharac2);
                    intent2.putExtra("buryingPoint", 2);
                    startActivity(intent2);
                }
                break;
            case R.id.rl_problem://解决问题 1
                if (!TextUtils.isEmpty(courseCharac3)) {
                    Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                    intent1.putExtra("url", courseCharac3);
                    intent1.putExtra("buryingPoint", 1);
                    startActivity(intent1);
                }
                break;
            case R.id.rl_interest_theme:
                //兴趣主题
                Intent intent2 = new Intent(getContext(), InterestCourseActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_free_public_classes://公开课列表
                Intent intent10 = new Intent(getContext(), ListofOpenClassesActivity.class);
                startActivity(intent10);
                break;
            // The retry link on the empty state shows the loading dialog and reloads only the home
            // data; the lesson and message requests are not repeated.
            case R.id.tv_refresh://刷新
                if (progressDialog != null) {
                    progressDialog.show();
                }
                presenter.start("");
                break;
            case R.id.rl_savepic://保存图片
                if (getActivity() == null) {
                    return;
                }
                // Needs both storage permissions. When they are granted and a poster exists, the
                // share sheet closes and the poster is saved with the current time in milliseconds
                // as its name, so each save gets a new name. Without a poster, the tap ends after
                // the permission request.
                rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    try {
                                        if (saveBitmap != null) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            SavePictureUtil.imageSave(getActivity(), saveBitmap, String.valueOf(System.currentTimeMillis()));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    //拒绝了
                                    RegexUtil.showPermissionGuideDialog(getActivity(), "此功能需要文件访问权限");
                                }
                            }
                        });
                break;
            // Tiles one to six map to positions 0 to 5 of dataList through gowebJudge.
            case R.id.rl_one:
                gowebJudge(0);
                break;
            case R.id.rl_two:
                gowebJudge(1);
                break;
            case R.id.rl_three:
                gowebJudge(2);
                break;
            case R.id.rl_four:
                gowebJudge(3);
                break;
            case R.id.rl_five:
                gowebJudge(4);
                break;
            case R.id.rl_six:
                gowebJudge(5);
                break;
            // Each share target needs a composed poster, so with image still null the tap does
            // nothing. The sheet closes before the share starts, and the result comes back through
            // shareListener.
            case R.id.view_share_weixinhaoyou://微信好友
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(getActivity()).withText("日本村日语").withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                }
                break;
            case R.id.view_share_pengyouquan://朋友圈
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    image.setThumb(image);
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("日本村日语").withMedia(image).setCallback(shareListener).share();
                }
                break;
            case R.id.view_share_qzone://qq空间
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withText("日本村日语").withMedia(image).setCallback(shareListener).share();
                }
                break;
            case R.id.view_share_qq://qq朋友
                if (image != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    new ShareAction(getActivity()).withText("日本村日语").withMedia(image).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                }
                break;
            case R.id.share_cancel_btn://取消分享
                dialog.dismiss();
                break;
            case R.id.lay_famous_all:
                Intent intent11 = new Intent(getActivity(), PersonClassListActivity.class);
                intent11.putExtra("type", "2");
                startActivity(intent11);
                break;
            case R.id.lay_person_all://私人定制
                Intent intent12 = new Intent(getActivity(), PersonClassListActivity.class);
                intent12.putExtra("type", "1");
                startActivity(intent12);
                break;
            // The go-to-class row posts GoToTotalTimetableSuccess(true) instead of opening a
            // screen, so a subscriber of that event does the navigation.
            case R.id.ll_goto_class://去上课
                EventBus.getDefault().post(new GoToTotalTimetableSuccess(true));
                break;
            case R.id.rl_famous://名师
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(getContext(), OneLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent13 = new Intent(getContext(), FamousTeacherActivity.class);
                    startActivity(intent13);
                }
                break;
            case R.id.gift_close://礼包关闭
                if (giftPackageDialog != null && giftPackageDialog.isShowing()) {
                    giftPackageDialog.dismiss();
                }
                break;
            case R.id.gift_login://登录
                if (giftPackageDialog != null && giftPackageDialog.isShowing()) {
                    giftPackageDialog.dismiss();
                }
                Intent intent3 = new Intent(getContext(), OneLoginActivity.class);
                startActivity(intent3);
                break;
            case R.id.gift_register://注册
                if (giftPackageDialog != null && giftPackageDialog.isShowing()) {
                    giftPackageDialog.dismiss();
                }
                Intent intent4 = new Intent(getContext(), RegistNewActivity.class);
                intent4.putExtra("jumpType", 1);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Login gate for the six study tiles; onClick passes positions 0 to 5.
     */
    private void gowebJudge(int position) {
        if (TextUtils.isEmpty(token)) {
            Intent intent3 = new Intent(getContext(), OneLoginActivity.class);
            startActivity(intent3);
        } else {
            goWebview(position);
        }
    }


    /**
     * Opens the tapped article's videoUrl with its id as freeid. dataList is only set when
     * showDataInfo received six or more articles, so positions 0 to 5 are always present once it
     * is set, and before that the tap is ignored.
     */
    private void goWebview(int position) {
        if (dataList == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", dataList.get(position).getVideoUrl());
        intent.putExtra("freeid", dataList.get(position).getId());
        startActivity(intent);
    }

    /**
     * Only the scan request code with RESULT_OK is handled. The scanned text is read from the
     * result extras under the key the capture screen uses and passed to ScannedNoLogin.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("12234");
                //向服务器发请求
                ScannedNoLogin(scanResult);
            }
        }
    }

    //显示分享弹框
    private void showFreeReceiveDialog() {
        // Builds the share sheet anew on each call: a full-width dialog pinned to the bottom with
        // no decor padding. Its share buttons, rl_savepic and cancel all report to this fragment's
        // onClick, and the sheet is kept in dialog so share and save taps can close it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_view, null);
        view_share_weixinhaoyou = (RelativeLayout) view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = (RelativeLayout) view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = (RelativeLayout) view.findViewById(R.id.view_share_qzone);
        view_share_qq = (RelativeLayout) view.findViewById(R.id.view_share_qq);
        rl_savepic = (RelativeLayout) view.findViewById(R.id.rl_savepic);
        share_cancel_btn = (Button) view.findViewById(R.id.share_cancel_btn);

        dialog = new Dialog(getActivity(), R.style.common_dialog);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.setContentView(view);
        dialog.show();
        view_share_weixinhaoyou.setOnClickListener(this);
        view_share_pengyouquan.setOnClickListener(this);
        view_share_qzone.setOnClickListener(this);
        view_share_qq.setOnClickListener(this);
        rl_savepic.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);
    }

    private void showGiftPackageDialog() {
        if (getActivity() == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        View view = inflater.inflate(R.layout.gift_package_dialog, null);
        LinearLayout gift_close = (LinearLayout) view.findViewById(R.id.gift_close);
        TextView gift_login = (TextView) view.findViewById(R.id.gift_login);
        TextView gift_register = (TextView) view.findViewById(R.id.gift_register);

        giftPackageDialog = new AlertDialog.Builder(getContext(), R.style.Dialog).create();
        giftPackageDialog.setView(inflater.inflate(R.layout.gift_package_dialog, null));
        giftPackageDialog.show();
        if (giftPackageDialog != null && giftPackageDialog.getWindow() != null) {
            giftPackageDialog.getWindow().setContentView(view);
        }

        gift_close.setOnClickListener(this);
        gift_login.setOnClickListener(this);
        gift_register.setOnClickListener(this);
    }

    /**
     * Posts the scanned text as JSON built by ParameterMap.ScannedNoLogin, with the same two auth
     * headers as getIndexMark. Any successful HTTP answer, whatever its body, opens
     * ScanCodeSuccessActivity with the raw scan text. An error only gets the default handling.
     */
    public void ScannedNoLogin(String scanResult) {
        String requestUrl = UrlUtil.ScannedNoLogin_URL;
        String parameter = ParameterMap.ScannedNoLogin(scanResult);
        OkGo.<String>post(requestUrl).headers("Access-Token", token).headers("Access-Value", userId)
                .upJson(parameter)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Intent intent = new Intent(getContext(), ScanCodeSuccessActivity.class);
                        intent.putExtra("scanResult", scanResult);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page;
    }

    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each outcome closes the loading dialog if it is up and shows a toast; the failure
            // toast adds the Throwable's message.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(getActivity(), "分享成功了").show();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(getActivity(), "分享失败" + t.getMessage()).show();
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(getActivity(), "分享取消了").show();
        }
    };

    /**
     * 重新设置用户可见性才执行的生命周期
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断当前的fragment是否对用户是可见状态
        if (getUserVisibleHint()) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            isVisible = true;
            //当前的fragment对用户是可见的，开始数据请求
            onVisible();
        } else {
            //当前的fragment对用户是不可见的
            isVisible = false;
            onInvisible();
        }
    }

    /***
     * 在页面一开始就设置为不可见
     */
    protected boolean isVisible = false;

    /**
     * Runs each time the page becomes visible. The null checks on views allow for a hint that
     * arrives before getView has run, and the presenter checks do the same before setData. It
     * re-reads login and purchase state, then reloads the home data, the upcoming lesson and the
     * pushed badge, plus the unread count when logged in.
     */
    public void onVisible() {
        //刷新当前的界面，展示数据
        if (rv_interest_theme != null) {
            rv_interest_theme.setFocusableInTouchMode(false);
            rv_interest_theme.requestFocus();//获取焦点 防止进入就定位到那
        }
        if (rv_recommend != null) {
            rv_recommend.setFocusableInTouchMode(false);
            rv_recommend.requestFocus();//获取焦点 防止进入就定位到那
        }
        if (rv_free_public != null) {
            rv_free_public.setFocusableInTouchMode(false);
            rv_free_public.requestFocus();//获取焦点 防止进入就定位到那
        }
        if (rl_foreign_teachers != null) {
            rl_foreign_teachers.setFocusableInTouchMode(false);
            rl_foreign_teachers.requestFocus();//获取焦点 防止进入就定位到那
        }
        if (rv_famous != null) {
            rv_famous.setFocusableInTouchMode(false);
            rv_famous.requestFocus();//获取焦点 防止进入就定位到那
        }
        if (rv_welfare != null) {
            rv_welfare.setFocusableInTouchMode(false);
            rv_welfare.requestFocus();//获取焦点 防止进入就定位到那
        }
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");

        isOldUser = SPUtils.getBoolean(getActivity(), "isOldUser", true);
        isBuriedPoint = SPUtils.getBoolean(getActivity(), "isBuriedPoint", false);

        if (presenter != null) {//请求首页接口的数据
            presenter.start("");
        }
        if (homePageNewPresenter != null) {
            //即将上课接口的数据
            homePageNewPresenter.setNearClassLessonShow(ParameterMap.getAllAttendClassCount("1"));
            //请求勋章推送信息
            homePageNewPresenter.GetPushBadgeInfo();
            if (TextUtils.isEmpty(token)) {
                home_top_point.setVisibility(View.GONE);
            } else {//未读消息数量，大于0时显示小红点
                homePageNewPresenter.getMessage(ParameterMap.GetUnReadCountAsync(userId));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent page tracking pairs this onPageStart with the onPageEnd in onPause. Login
        // state is re-read on every resume because login happens in another activity.
        MobclickAgent.onPageStart("homePage");
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        isOldUser = SPUtils.getBoolean(getActivity(), "isOldUser", true);
        isBuriedPoint = SPUtils.getBoolean(getActivity(), "isBuriedPoint", false);

        //登录后继续跳转学习卡
        if (isClickStudy && TextUtils.isEmpty(token)) {
            // isClickStudy is cleared on the first resume after the tap in every case: with a
            // token, the study card screen opens; without one, the pending tap is dropped.
            isClickStudy = false;
        }
        if (isClickStudy && !TextUtils.isEmpty(token)) {
            isClickStudy = false;
            Intent intent = new Intent(getActivity(), IntermediaryActivity.class);
            intent.putExtra("type", 201);
            getActivity().startActivity(intent);//跳转注册学习卡
        }
        // up is true only after an onPause, so the first resume does not reload, since setData
        // does the first load, and later resumes reload the home data, lesson, unread count and
        // badge. It is cleared at the end in every case.
        if (up) {
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");

            if (presenter != null) {//请求首页接口的数据
                presenter.start("");
            }
            if (homePageNewPresenter != null) {
                //即将上课接口的数据
                homePageNewPresenter.setNearClassLessonShow(ParameterMap.getAllAttendClassCount("1"));
                if (TextUtils.isEmpty(token)) {
                    home_top_point.setVisibility(View.GONE);
                } else {//未读消息数量，大于0时显示小红点
                    homePageNewPresenter.getMessage(ParameterMap.GetUnReadCountAsync(userId));
                }
                //请求勋章推送信息
                homePageNewPresenter.GetPushBadgeInfo();
            }
        }
        up = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets up for the next onResume and cancels the countdown, which would otherwise keep
        // ticking while the page is paused; the next lesson answer starts a new timer.
        MobclickAgent.onPageEnd("homePage");
        up = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void onInvisible() {
    }

    /**
     * Builds a new gift popup on each call, replacing popupView, and shows it; isFreePackage is
     * set right after it is shown. FreeExperiencePopIsShow(true) is posted before the popup is
     * built. The popup cannot be closed by an outside touch, back or drag, so only the
     * GiftBagPopup callback, a sign-out or popDismiss closes it.
     */
    private void showFreeExperiencePop() {
        if (getContext() == null) {
            return;
        }
        EventBus.getDefault().post(new FreeExperiencePopIsShow(true));
        popupView = new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new GiftBagPopup(requireContext(), i -> {
                    // Option 0 closes the popup and sets isFreePackage, which keeps setRecieveGift
                    // from reopening it. Options 1, 2 and 3 clear isFreePackage. Logged out, they
                    // set giftClick and open login; 2 and 3 also dismiss the popup, while 1 leaves
                    // it up. Logged in, they open the gift page: 1 by userPoolType (1 uses
                    // home_30_value, 2 uses home_31_value, other pools get no url extra), 2 always
                    // uses home_30_value and 3 always uses home_31_value.
                    switch (i) {
                        case 0://关闭
                            if (popupView != null) {
                                MyApplication.getInstance().isFreePackage = true;
                                popupView.dismiss();
                                EventBus.getDefault().post(new FreeExperiencePopIsShow(false));
                                giftClick = false;//归零
                            }
                            break;
                        case 1:
                            if (TextUtils.isEmpty(token)) {
                                MyApplication.getInstance().isFreePackage = false;
                                giftClick = true;//登录后需要上报领取埋点
                                giftClickType = 1;
                                startActivity(new Intent(getContext(), OneLoginActivity.class));
                            } else {
                                MyApplication.getInstance().isFreePackage = false;
                                if (getContext() != null) {
                                    giftClick = false;
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    if (userPoolType == 1) {
                                        intent.putExtra("url", SystemUtils.getH5Url(home_30_value, WebViewInterface.largeclass_url, ""));
                                    } else if (userPoolType == 2) {
                                        intent.putExtra("url", SystemUtils.getH5Url(home_31_value, WebViewInterface.largeclass_network_url, ""));
                                    }
                                    intent.putExtra("isGift", true);
                                    getContext().startActivity(intent);
                                }
                                popupView.dismiss();
                            }
                            break;
                        case 2:
                            if (TextUtils.isEmpty(token)) {
                                MyApplication.getInstance().isFreePackage = false;
                                giftClick = true;//登录后需要上报领取埋点
                                giftClickType = 2;
                                startActivity(new Intent(getContext(), OneLoginActivity.class));
                                popupView.dismiss();
                            } else {
                                if (getContext() != null) {
                                    MyApplication.getInstance().isFreePackage = false;//关闭设置为false
                                    giftClick = false;
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_30_value, WebViewInterface.largeclass_url, ""));
                                    intent.putExtra("isGift", true);
                                    getContext().startActivity(intent);
                                }
                                popupView.dismiss();
                            }
                            break;
                        case 3:
                            if (TextUtils.isEmpty(token)) {
                                MyApplication.getInstance().isFreePackage = false;//关闭设置为false
                                giftClick = true;//登录后需要上报领取埋点
                                giftClickType = 3;
                                startActivity(new Intent(getContext(), OneLoginActivity.class));
                                popupView.dismiss();
                            } else {
                                if (getContext() != null) {
                                    MyApplication.getInstance().isFreePackage = false;//关闭设置为false
                                    giftClick = false;
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", SystemUtils.getH5Url(home_31_value, WebViewInterface.largeclass_network_url, ""));
                                    intent.putExtra("isGift", true);
                                    getContext().startActivity(intent);
                                }
                                popupView.dismiss();
                            }
                            break;
                    }
                }));
        if (popupView != null && !popupView.isShow()) {
            popupView.show();
            MyApplication.getInstance().isFreePackage = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutEvent(SignOutEvent event) {
        // On a successful sign-out, a showing popup is closed and dropped so the next gift
        // decision builds a new one, and the flag is cleared and announced. A popup that is not
        // showing is left as it is.
        if (event.success) {
            if (popupView != null && popupView.isShow()) {
                popupView.dismiss();
                popupView = null;
                MyApplication.getInstance().isFreePackage = false;//关闭设置为false
                EventBus.getDefault().post(new FreeExperiencePopIsShow(false));
            }
        }
    }

    void popDismiss() {
        // Closes the popup after 1000 ms rather than at once. The field is checked when the delay
        // ends, so if a sign-out has already nulled it in between, this does nothing.
        new Handler().postDelayed(() -> {
            if (popupView != null) {
                popupView.dismiss();
                popupView = null;
                MyApplication.getInstance().isFreePackage = false;//关闭设置为false
                EventBus.getDefault().post(new FreeExperiencePopIsShow(false));
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check makes this call do nothing when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showFourDataInfo(MenuListBean menuListBean) {
    }

    private ImageView iv_home_scan_code, home_top_message;
    private TextView iv_home_danci;
    private VpSwipeRefreshLayout mSwiperefresh;
    private RxPermissions rxPermissions;
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6;
    private TextView tv_num1, tv_num2, tv_num3, tv_num4, tv_num5, tv_num6;
    private ImageView img1, img2, img3, img4, img5, img6;
    private RelativeLayout rl_foreign;
    private FreeMenuAdapter freeMenuAdapter;
    private FreeMenuTwoAdapter freeMenuTwoAdapter;
    private RelativeLayout view_share_weixinhaoyou, view_share_pengyouquan, view_share_qzone, view_share_qq;
    private Button share_cancel_btn;

    /**
     * The current badge dialog; showTwoDataInfo builds a new one only when this is null or not
     * showing.
     */
    private DialogBadge dialogBadge;
    private AlertDialog giftPackageDialog;
    /**
     * The composed poster for sharing. It and saveBitmap are cleared when a share is chosen and
     * set again only when the last Glide load in showSevenDataInfo completes.
     */
    private UMImage image;
    /**
     * The share sheet built by showFreeReceiveDialog, closed by the share and save taps.
     */
    private Dialog dialog;
    private Bitmap saveBitmap;
    /**
     * Login token; an empty string means logged out throughout this class. It is re-read from
     * preferences in getView, on refresh, in onVisible and in onResume.
     */
    private String token;
    private String userId;
    /**
     * Read in showDataInfo with 1 as the default. Only the values 1, 2 and 3 change what the gift
     * menu item and the popup do.
     */
    private int userPoolType;
    private int happyTestCount;
    /**
     * Request code for the scan screen, matched in onActivityResult.
     */
    private final int REQUEST_CODE = 4;
    /**
     * Set in onPause and cleared at the end of onResume, so only a resume that follows a pause
     * reloads the page.
     */
    private boolean up;
    private boolean assesReport;//true：会进入到体验评估我的课程报告页面，false：进入系统测试报告页面
    private int totalTestEvaPersonal;
    private boolean isBuriedPoint;//是否已上报过埋点
    private boolean isOldUser;//判断当前用户是否是老用户，用于埋点统计
    /**
     * Set when the study card is requested while logged out, and consumed by the next onResume.
     */
    private boolean isClickStudy;
    List<HomePageBean.DataBean.Studybean> dataList = null;//自由学习的大图标列表，存放视频url
    private int giftClickType = 1;
    /**
     * Boxed Boolean starting as false. Popup options tapped while logged out set it, and
     * setRecieveGift reads it to send the gift event once the user is back.
     */
    private Boolean giftClick = false;
    private int courseHour;
    /**
     * The cached url list and its data block, read in setData; the H5 address fields above are
     * looked up from them.
     */
    private GetUrlListBean getUrlListBean;
    private GetUrlListBean.DataBean getUrlListBeanData;
    private boolean isOnclickAi;
}
