/*
 * Fragment that renders the index data delivered to it as a DataContract view and turns taps into
 * navigation. getView finds the views and reads the stored login values, setListener wires clicks,
 * pull-to-refresh and the article list whose header is the separately inflated header layout, and
 * setData asks the presenter for data. The answer comes back through showDataInfo, which fills
 * each section through its set helper and then decides which gift and anniversary prompts to show.
 * Clicks on views registered with this listener enter onClick, which hands them to an AspectJ
 * around-advice that may run onClickBody. Login state lives in token and id, reread from shared
 * preferences on resume, on refresh and on each handled click, while flags on the application
 * object remember prompts already dismissed in this process.
 */
package com.caldevia.JapanVillage.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.next.easynavigation.utils.AspectUtil;
import com.next.easynavigation.utils.ClickGap;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.ZXing.activity.CaptureActivity;
import com.caldevia.JapanVillage.activity.ArticleXiangQingActivity;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.DailySentenceActivity;
import com.caldevia.JapanVillage.activity.InterestCourseActivity;
import com.caldevia.JapanVillage.activity.InterestCourseDetailActivity;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MianFeiLingQuTiYanKeActivity;
import com.caldevia.JapanVillage.activity.NivoListActivity;
import com.caldevia.JapanVillage.activity.OnlineConsultationActivity;
import com.caldevia.JapanVillage.activity.RegistNewActivity;
import com.caldevia.JapanVillage.activity.ScanCodeSuccessActivity;
import com.caldevia.JapanVillage.activity.ThematicListActivity;
import com.caldevia.JapanVillage.activity.ThematicListDetailsActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.adapter.SelectedArticlesAdapter;
import com.caldevia.JapanVillage.adapter.SpecialRecommendsAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.AppIndexBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.GoToUserCenterSuccess;
import com.caldevia.JapanVillage.events.HomeUpdateHeadImgSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.HomePagePresenter;
import com.caldevia.JapanVillage.utils.DateFormatUtils;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomePageHotFragment extends BasicFragment implements DataContract.View<AppIndexBean>, View.OnClickListener {
    // onClick的切面连接点
    private static final JoinPoint.StaticPart clickStaticPart;

    static {
        // Built once in the static initialiser so every onClick can create its join point from the
        // same static part describing onClick(View); the trailing number is handed to the AspectJ
        // runtime unchanged.
        Factory factory = new Factory("HomePageHotFragment.java", HomePageHotFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.caldevia.JapanVillage.fragment.HomePageHotFragment",
                        "android.view.View", "v", "", "void"), 883);
    }

    private VpSwipeRefreshLayout mSwiperefresh;
    private RecyclerView recyclerView;
    private DataContract.Presenter presenter;
    private View home_page_header;
    private SimpleDraweeView sdv_free_public; //免费公开课
    private LinearLayout ll_free_public_classes; //免费公开课容器
    private TextView tv_public_title,tv_public_time,tv_public_name,tv_number; //公开课标题
    private ImageView iv_pulic_class_tag;
    private ImageView iv_past_period;

    private SimpleDraweeView sdv_theme_course; //主题课程
    private LinearLayout ll_theme_course; //主题课程点击容器
    private TextView tv_theme_course_title,tv_theme_course_time,tv_theme_course_name,tv_theme_course_number; //主题课程
    private RelativeLayout rl_calendar_phrases,rl_recommendation; //每日一句、专题推荐
    private CardView cv_calendar_phrases,cv_pic1,cv_pic2,cv_pic3; //每日一句、课程特色

    private SimpleDraweeView  sdv_calendar_phrases; //每日一句
    private TextView tv_month,tv_week,tv_comment,tv_thumbs_up,tv_calendar_phrases_title;
    private BGABanner banner;
    private RecyclerView rv_recommendation;
    private SelectedArticlesAdapter selectedArticlesAdapter;
    private SpecialRecommendsAdapter specialRecommendsAdapter;
    private Context mContext;
    private TextView tv_name,tv_refresh;
    private CircleImageView iv_headpic;
    private ImageView iv_kefu;
    private LinearLayout ll_user,ll_characteristic;
    private int totolCount;
    private int curr = 1;
    private RelativeLayout rl_free_public_classes,rl_theme_course,rl_nivo;
    private RecyclerView recycler_view;
    private String token,id;
    private  RelativeLayout home_relative,rl_nodata;
    private ImageView iv_home_scan_code;
    /**
     * Request code that onActivityResult matches to recognise the result of the scan screen
     * started from the scan button.
     */
    private static final int REQUEST_CODED = 4;
    private  FrameLayout gift_package_frameLayout,anniversary_frameLayout;
    private  LinearLayout gift_package_close_linear,anniversary_close_linear;
    private AlertDialog giftPackageDialog;
    private TextView gift_login,gift_register;
    private LinearLayout gift_close;
    private AppIndexBean.DataBean.FreePubLessonBean freePubLesson; //免费公开课
    private AppIndexBean.DataBean.EveryDayWordsBean everyDayWords; //每日一句
    private AppIndexBean.DataBean.EveryDayWordsBean.DslistBean dslistBean;
    private String headurl;
    private String courseCharac11;
    private String  courseCharac12;
    private String courseCharac13;
    private String nickName,isBuy;
    /**
     * Set true in onPause and reset at the end of onResume, so the reload and header redraw in
     * onResume happen only when returning to the fragment, not on its first resume.
     */
    private boolean up;
    private int courseHour;
    private Dialog freeExperienceDialog,progressDialog;
    private ImageView iv_anniversary_bg;
    private Dialog anniversaryDialog;
    private HomePagePresenter homePagePresenter;
    private AppIndexBean.DataBean.IntestThemeCourseBean intestThemeCourseBean;
    private List<AppIndexBean.DataBean.IntestThemeCourseBean> intestThemeCourse;
    /**
     * giftClick marks that a guest tapped the gift entry or the free experience button; once a
     * later load shows the user logged in and able to claim, showDataInfo clears it and opens the
     * gift page. isAnniversary is true while this fragment's anniversary dialog is open.
     * spAnniversary mirrors the stored preference of the same name.
     */
    private Boolean  giftClick = false,isAnniversary = false,spAnniversary = false;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_homepage;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers for EventBus events such as the head image update; the matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(getActivity(),getResources().getColor(R.color.white));
        StatusBarUtil.setLightMode(getActivity());
    }

    @Override
    protected void getView(View view) {
        // Caches the login values and profile fields from shared preferences; every later branch
        // on guest versus logged in reads these fields, so they must be set before setListener and
        // showDataInfo run.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        headurl = SPUtils.getString(getContext(), "headurl", "","user");
        spAnniversary = SPUtils.getBoolean(getContext(),"spAnniversary",false);
        nickName = SharedPreferencesUtil.getString(getContext(), "nickName", "");
        isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
        home_relative =  view.findViewById(R.id.home_relative);//--------背景
        gift_package_frameLayout =  view.findViewById(R.id.gift_package_frameLayout); //-----礼包布局
        anniversary_frameLayout =  view.findViewById(R.id.anniversary_frameLayout); //---------周年庆布局
        anniversary_close_linear =  view.findViewById(R.id.anniversary_close_linear); //---周年庆关闭按钮
        gift_package_close_linear =  view.findViewById(R.id.gift_package_close_linear); //--------礼包关闭按钮
        rl_nodata =  view.findViewById(R.id.rl_nodata); //--------无数据
        tv_refresh =  view.findViewById(R.id.tv_refresh); //--------刷新

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) home_relative.getLayoutParams();// 取控件当前的布局参数
        linearParams.topMargin = StatusBarUtils.getStatusBarHeight(mContext);// 顶部留出状态栏高度
        home_relative.setLayoutParams(linearParams);
        // The header layout is inflated with no parent; setListener later attaches it as the
        // header of the article adapter, so header views scroll with the article list.
        home_page_header = View.inflate(getActivity(), R.layout.home_page_header, null);
        banner = home_page_header.findViewById(R.id.banner);//---------轮播图
        sdv_free_public = home_page_header.findViewById(R.id.sdv_free_public);  //----- 公开课海报
        ll_free_public_classes = home_page_header.findViewById(R.id.ll_free_public_classes);//免费公开课点击界面
        tv_public_title = home_page_header.findViewById(R.id.tv_public_title);//免费公开课title
        tv_public_time = home_page_header.findViewById(R.id.tv_public_time);//免费公开课时间
        tv_public_name = home_page_header.findViewById(R.id.tv_public_name);//免费公开课老师名字
        tv_number = home_page_header.findViewById(R.id.tv_number);//免费公开课人数
        iv_pulic_class_tag = home_page_header.findViewById(R.id.iv_pulic_class_tag);//预约标签
        iv_past_period = home_page_header.findViewById(R.id.iv_past_period);//免费公开课---过期

        rl_theme_course = home_page_header.findViewById(R.id.rl_theme_course);//主题课程
        sdv_theme_course = home_page_header.findViewById(R.id.sdv_theme_course);//主题课程海报
        ll_theme_course = home_page_header.findViewById(R.id.ll_theme_course);//主题课程点击界面
        tv_theme_course_title = home_page_header.findViewById(R.id.tv_theme_course_title);//主题课程title
        tv_theme_course_time = home_page_header.findViewById(R.id.tv_theme_course_time);//主题课程时间
        tv_theme_course_name = home_page_header.findViewById(R.id.tv_theme_course_name);//主题课程老师名字
        tv_theme_course_number = home_page_header.findViewById(R.id.tv_theme_course_number);//主题课程人数
        rl_calendar_phrases = home_page_header.findViewById(R.id.rl_calendar_phrases);//每日一句
        cv_calendar_phrases = home_page_header.findViewById(R.id.cv_calendar_phrases);//每日一句
        sdv_calendar_phrases = home_page_header.findViewById(R.id.sdv_calendar_phrases);
        tv_month = home_page_header.findViewById(R.id.tv_month);
        tv_week = home_page_header.findViewById(R.id.tv_week);
        tv_comment = home_page_header.findViewById(R.id.tv_comment);
        tv_thumbs_up = home_page_header.findViewById(R.id.tv_thumbs_up);
        tv_calendar_phrases_title = home_page_header.findViewById(R.id.tv_calendar_phrases_title);
        rl_recommendation= home_page_header.findViewById(R.id.rl_recommendation);
        rv_recommendation = home_page_header.findViewById(R.id.rv_recommendation);
        rl_free_public_classes = home_page_header.findViewById(R.id.rl_free_public_classes);
        ll_characteristic =  home_page_header.findViewById(R.id.ll_characteristic);
        cv_pic1 =  home_page_header.findViewById(R.id.cv_pic1);
        cv_pic2 =  home_page_header.findViewById(R.id.cv_pic2);
        cv_pic3 =  home_page_header.findViewById(R.id.cv_pic3);
        rl_nivo =  home_page_header.findViewById(R.id.rl_nivo);//nivo
        iv_home_scan_code =  view.findViewById(R.id.iv_home_scan_code);
        mSwiperefresh = view.findViewById(R.id.home_swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        iv_headpic = view.findViewById(R.id.iv_headpic);
        tv_name = view.findViewById(R.id.tv_name);
        iv_kefu = view.findViewById(R.id.iv_kefu);
        ll_user = view.findViewById(R.id.ll_user);
        iv_anniversary_bg = view.findViewById(R.id.iv_anniversary_bg);
        // An empty token is treated as guest: the theme course block is hidden, course features
        // are shown and the default avatar and fixed name are displayed.
        if (TextUtils.isEmpty(token)) {
            ll_theme_course.setVisibility(View.GONE);
            ll_characteristic.setVisibility(View.VISIBLE);
            rl_theme_course.setVisibility(View.GONE);
            iv_headpic.setImageResource(R.mipmap.default_headpic);
            tv_name.setText("樱花学堂");
        } else {
            ll_theme_course.setVisibility(View.VISIBLE);
            rl_theme_course.setVisibility(View.VISIBLE);
            GlideLoadUtil.getInstance().glideLoad(getContext(), headurl, iv_headpic, R.mipmap.default_headpic, R.mipmap.default_headpic);
            // Long nicknames are cut to four characters plus an ellipsis, e.g. a six character
            // name abcdef becomes abcd...
            if (nickName.length() > 4) {
                nickName = nickName.substring(0, 4) + "...";
            }
            tv_name.setText(nickName);
            // An isBuy value of "2" hides the course feature cards; any other stored value,
            // including the empty default, shows them.
            if (isBuy.equals("2")){
                ll_characteristic.setVisibility(View.GONE);
            }else {
                ll_characteristic.setVisibility(View.VISIBLE);
            }
        }
        // The gray loading dialog is created here but only shown from the refresh button of the
        // no-data view; dismissLoading closes it.
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");
    }

    @Override
    protected void setData(boolean isReopen) {
        // The request is sent through the presenter field, which is assigned only in setPresenter.
        homePagePresenter = new HomePagePresenter(getContext(), this);
        presenter.start("1");
    }

    @Override
    protected void setListener() {
        cv_pic1.setOnClickListener(this);
        cv_pic2.setOnClickListener(this);
        cv_pic3.setOnClickListener(this);
        iv_kefu.setOnClickListener(this);
        ll_user.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        gift_package_frameLayout.setOnClickListener(this);
        gift_package_close_linear.setOnClickListener(this);
        anniversary_close_linear.setOnClickListener(this);
        anniversary_frameLayout.setOnClickListener(this);
        rl_recommendation.setOnClickListener(this);
        iv_home_scan_code.setOnClickListener(this);
        rl_free_public_classes.setOnClickListener(this);
        ll_free_public_classes.setOnClickListener(this);
        rl_theme_course.setOnClickListener(this);
        rl_calendar_phrases.setOnClickListener(this);
        cv_calendar_phrases.setOnClickListener(this);
        rl_nivo.setOnClickListener(this);
        ll_theme_course.setOnClickListener(this);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // On a pull, the login values are reread first so the request carries the current user;
        // the reload itself waits 2000 ms and runs only if the spinner is still active at that
        // moment.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                token = SharedPreferencesUtil.getString(mContext, "Token", "");
                id = SharedPreferencesUtil.getString(mContext, "id", "");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            // Stops the spinner straight after starting the request, so the
                            // indicator does not wait for the answer; the fresh data arrives later
                            // through showDataInfo.
                            presenter.start("");
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        selectedArticlesAdapter = new SelectedArticlesAdapter(R.layout.item_selectedarticles, null);
        recyclerView.setAdapter(selectedArticlesAdapter);
        // Clearing headers before adding keeps exactly one copy of the header if setListener runs
        // again.
        selectedArticlesAdapter.removeAllHeaderView();
        selectedArticlesAdapter.addHeaderView(home_page_header);
        selectedArticlesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //从适配器中拿出文章
                AppIndexBean.DataBean.SelectedArticlesBean selectedArticlesBean = (AppIndexBean.DataBean.SelectedArticlesBean) adapter.getData().get(position);
                // The tapped article's numeric id is sent both as its own extra and embedded in
                // the details page address passed as url.
                if (selectedArticlesBean != null) {
                    //提取文章标识id
                    String articleId = String.valueOf(selectedArticlesBean.getID());
                    String articleDetailsH5URL = "https://www.learn-portal.example/cont/Article/ArticleDetails.html?&articleId=" + articleId;
                    Intent intent = new Intent(mContext, ArticleXiangQingActivity.class);
                    intent.putExtra("articleId", articleId);
                    intent.putExtra("url", articleDetailsH5URL);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
        // Checks isShowing so a call when the dialog was never shown, e.g. after a pull-to-refresh
        // load, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
     public String loadUserToken() {
        // Returns the cached token, which is empty for a guest; the cache is refreshed in getView,
        // onResume, the refresh handler and onClickBody.
        return token;
    }

    @Override
    public String loadId() {
        return id;
    }

    @Override
    public void errorView() {
        // Hides the whole refresh layout, article list included, and shows the no-data view whose
        // refresh button reloads; a later successful showDataInfo swaps them back.
        mSwiperefresh.setVisibility(View.GONE);
        rl_nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataInfo(AppIndexBean bean) {
        // A null bean is ignored; a status of 1 means success, anything else takes the error
        // branch at the end.
        if (bean != null) {
            if (bean.getStatus() == 1) {
                mSwiperefresh.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                AppIndexBean.DataBean data = bean.getData();
                if (data != null) {
                    //轮播图数据
                    List<AppIndexBean.DataBean.BannerListBean> bannerListBeans = data.getBannerList();
                    //免费公开课
                    freePubLesson = data.getFreePubLesson();
                    //每日一句
                    everyDayWords = data.getEveryDayWords();
                    List<AppIndexBean.DataBean.SpecialRecommendsBean> specialRecommends = data.getSpecialRecommends();
                    List<AppIndexBean.DataBean.SelectedArticlesBean> selectedArticlesBeans = data.getSelectedArticles();
                    // The returned value is not used.
                    data.getLoginUserId();

                    String inviteCode = data.getInviteCode(); //邀请码
                    // isRecieveGift of 1 means the gift is already claimed; isCanRecieveGift
                    // decides whether the gift branch is considered at all for a logged in user.
                    int isRecieveGift = data.getIsRecieveGift();
                    Boolean isCanRecieveGift = data.isIsCanRecieveGift();
                    courseHour = data.getCourseHour(); //课时
                    List<String> courseCharac = data.getCourseCharac();
                    intestThemeCourse = data.getIntestThemeCourse(); //课程
                    isShowAnniver =  data.isIsShowAnniver();

                    // Each section helper keeps its previous content when its list is null or
                    // empty, so a partial answer does not blank the screen.
                    setBanner(bannerListBeans);
                    setFreePubLesson(freePubLesson);
                    setintestThemeCourse(intestThemeCourse);
                    seteveryDayWords(everyDayWords);
                    setSpecialRecommends(specialRecommends);
                    setSelectedArticles(selectedArticlesBeans);
                    setcourseCharac1(courseCharac);
                    /**弹出礼包的逻辑**/
                    if (TextUtils.isEmpty(token)) {  //===游客状态
                        // For a guest the floating gift entry stays visible unless it was closed
                        // in this process through its close button.
                        if (!MyApplication.getInstance().isGiftPackage) {
                            //显示
                            gift_package_frameLayout.setVisibility(View.VISIBLE);
                        }
                        // The flag is set before the dialog opens, so the free experience dialog
                        // appears at most once per process for guests.
                        if (!MyApplication.getInstance().isFreePackage) {
                            MyApplication.getInstance().isFreePackage = true;
                            showFreeExperienceDialog();
                        }
                    } else { //非游客状态
                        if (isCanRecieveGift) {
                            // Gift already claimed: any open free experience dialog and the gift
                            // entry are removed, then only the anniversary prompts remain
                            // possible.
                            if (isRecieveGift == 1) {
                                //如果体验礼包显示
                                if (freeExperienceDialog != null && freeExperienceDialog.isShowing())
                                    freeExperienceDialog.dismiss();
                                gift_package_frameLayout.setVisibility(View.GONE);

                                // Anniversary prompts appear only while this tab is visible. The
                                // floating entry shows unless spAnniversary is set or it was
                                // closed in this process. The dialog
                                // shows only if none is up from this fragment, none was closed in
                                // this process, and spAnniversary is false.
                                if (isShowAnniver){  //周年庆
                                    Log.d("debug","周年庆----》"+isShowAnniver);
                                    if (isVisible){
                                        if (!spAnniversary && !MyApplication.getInstance().isAnniversary) {
                                            anniversary_frameLayout.setVisibility(View.VISIBLE);
                                            startShakeByViewAnim(iv_anniversary_bg, 0.9f, 1.1f, 10, 1000);
                                        }else {
                                            anniversary_frameLayout.setVisibility(View.GONE);
                                        }
                                        if (!isAnniversary&&!MyApplication.getInstance().isAnniversaryDialog&&!spAnniversary){
                                            showAnniversaryDialog();
                                        }
                                    }
                                }
                            } else {
                                //显示礼包
                                if (giftClick) {
                                    // giftClick was set when the user tapped a gift prompt as a
                                    // guest; now that the user is logged in and the gift is still
                                    // unclaimed, the gift page opens once and the flag is cleared.
                                    giftClick = false;
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("url", "https://www.learn-portal.example/cont//NewPersonGift/");
                                    getContext().startActivity(intent);
                                }
                                // The gift entry is shown again for a logged in user with an
                                // unclaimed gift unless it was closed in this process.
                                if (freeExperienceDialog != null && freeExperienceDialog.isShowing())
                                    freeExperienceDialog.dismiss();
                                if (!MyApplication.getInstance().isGiftPackage) {
                                    gift_package_frameLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Logged in without gift eligibility: the anniversary rules apply as
                            // in the claimed-gift branch, and when isShowAnniver is false the
                            // floating anniversary entry is hidden.
                            if (isShowAnniver){  //周年庆
                                Log.d("debug","周年庆----》"+isShowAnniver);
                                if (isVisible){
                                    if (!spAnniversary && !MyApplication.getInstance().isAnniversary) {
                                        anniversary_frameLayout.setVisibility(View.VISIBLE);
                                        startShakeByViewAnim(iv_anniversary_bg, 0.9f, 1.1f, 10, 1000);
                                    }else {
                                        anniversary_frameLayout.setVisibility(View.GONE);
                                    }
                                    if (!isAnniversary&&!MyApplication.getInstance().isAnniversaryDialog&&!spAnniversary){
                                        showAnniversaryDialog();
                                    }
                                }
                            }else { //取消---周年庆
                                anniversary_frameLayout.setVisibility(View.GONE);
                            }
                            // In this branch the free experience dialog and the gift entry are
                            // always removed.
                            if (freeExperienceDialog != null && freeExperienceDialog.isShowing())
                                freeExperienceDialog.dismiss();
                            gift_package_frameLayout.setVisibility(View.GONE);
                        }
                        // Stored only for logged in users; a guest load leaves any earlier invite
                        // code in place.
                        SPUtils.saveString(getContext(), "InviteCode", inviteCode,"InviteCode");
                    }
                }
            } else {
                // The server message is shown for every failure; only error code "100" triggers
                // the extra handling below.
                String errorCode = bean.getErrorCode();
                Toasty.normal(getContext(),bean.getMsg()+"").show();
                // For error code "100" the screen falls back to the guest look, all values in the
                // default preference store are wiped and the anniversary preference reset, and the
                // login screen opens only when this tab is visible.
                if ("100".equals(errorCode)){
                    ll_theme_course.setVisibility(View.GONE);
                    ll_characteristic.setVisibility(View.VISIBLE);
                    rl_theme_course.setVisibility(View.GONE);
                    iv_headpic.setImageResource(R.mipmap.default_headpic);
                    tv_name.setText("樱花学堂");
                    SharedPreferencesUtil.clear(mContext);
                    SPUtils.saveBoolean(getContext(),"spAnniversary",false);
                    if (isVisible) {
                        startActivity(new Intent(getContext(), LoginNewActivity.class));
                    }
                }
            }
        }
    }

    /**  免费公开课 **/
    private void setFreePubLesson(AppIndexBean.DataBean.FreePubLessonBean freePubLesson) {
        // A null lesson leaves the block as it was; teacher names over four characters are cut,
        // e.g. abcdef shows as abcd...
        if (freePubLesson != null) {
            String ossImgUrl = freePubLesson.getOssImgUrl();
            String title = freePubLesson.getTitle();
            String startTime = freePubLesson.getStartTimeStr();
            String name = freePubLesson.getName();
            int userCount = freePubLesson.getUserCount();
            boolean isOrder = freePubLesson.isIsOrder();
            sdv_free_public.setImageURI(ossImgUrl);
            if (name.length()>4){
                name = name.substring(0,4)+"...";
            }
            tv_public_title.setText(title);
            tv_public_time.setText(startTime);
            tv_public_name.setText(name);
            tv_number.setText(userCount+"人已约");
            int isPast = freePubLesson.getIsPast();
            // Guests never see the booking tag; for logged in users an isPast of 1 swaps the tag
            // for the past image, otherwise the tag shows the booked or bookable image depending
            // on isOrder.
            if (TextUtils.isEmpty(token)){
                iv_pulic_class_tag.setVisibility(View.GONE);
            }else{
                if (isPast==1){//课程是否过期
                    iv_pulic_class_tag.setVisibility(View.GONE);
                    iv_past_period.setVisibility(View.VISIBLE);//显示过期的图片
                }else {
                    iv_pulic_class_tag.setVisibility(View.VISIBLE);
                    iv_past_period.setVisibility(View.GONE);//影藏过期的图片
                    if (isOrder)//是否预约
                        iv_pulic_class_tag.setImageResource(R.mipmap.class_tag_booked);
                    else
                        iv_pulic_class_tag.setImageResource(R.mipmap.pulic_class_tag);
                }
            }
        }
    }

    // 点击防抖：经切面转发到onClickBody
    @Override
    @ClickGap
    public void onClick(View v) {
        // Every click on a view registered with this listener runs here: the fragment, view and
        // join point are packed in the closure's state in the order ClickClosure.run unpacks them,
        // and AspectUtil.clickGap decides whether that closure runs onClickBody.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            AspectUtil aspectUtil = AspectUtil.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspectUtil.clickGap(new ClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged; sneakyThrow lets checked
            // exceptions pass without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the fragment as an argument; it reaches fields
     * through fragment and not through this.
     */
    static final void onClickBody(HomePageHotFragment fragment, View v, JoinPoint joinPoint) {
        // Rereads the login values on each click, so a login or logout done elsewhere decides the
        // guest check in each branch below.
        fragment.token = SharedPreferencesUtil.getString(fragment.mContext, "Token", "");
        fragment.id = SharedPreferencesUtil.getString(fragment.mContext, "id", "");
        switch (v.getId()) {
            case R.id.tv_refresh://无网络
                // Shows the loading dialog before reloading with "1"; the dialog is closed through
                // dismissLoading.
                fragment.progressDialog.show();
                fragment.presenter.start("1");
                break;
            case R.id.ll_user://个人中心
                // Guest taps on the user area or the scan button open the gift dialog and reset
                // recordClick to 0; logged in taps post an event or open the scanner.
                if ("".equals(fragment.token)) {
                    fragment.showGiftPackageDialog();
                    MyApplication.getInstance().recordClick = 0;
                } else {
                    EventBus.getDefault().post(new GoToUserCenterSuccess(true));
                }
                break;
            case R.id.iv_home_scan_code://扫码
                if ("".equals(fragment.token)) {
                    fragment.showGiftPackageDialog();
                    MyApplication.getInstance().recordClick = 0;
                } else {
                    // With the camera granted the scanner opens for a result, which comes back to
                    // onActivityResult under REQUEST_CODED; otherwise permissions are requested
                    // and the user must tap again.
                    if (ContextCompat.checkSelfPermission(fragment.mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        fragment.startActivityForResult(new Intent(fragment.mContext, CaptureActivity.class), REQUEST_CODED);
                    } else {
                        fragment.requestPermission();
                    }
                }
                break;
            case R.id.iv_kefu://客服
                if ("".equals(fragment.token)) {
                    fragment.startActivity(new Intent(fragment.getContext(), LoginNewActivity.class));
                } else {
                    fragment.startActivity(new Intent(fragment.getContext(), OnlineConsultationActivity.class));
                }
                break;
            case R.id.gift_package_frameLayout://礼包点击
                // A guest gets the gift dialog and giftClick is set, so after logging in the next
                // load opens the gift page; a logged in user goes straight to the gift page with
                // isGift true.
                if (TextUtils.isEmpty(fragment.token)) { //===游客状态
                    fragment.showGiftPackageDialog();
                    MyApplication.getInstance().recordClick = 0;
                    fragment.giftClick = true;
                } else { //非游客状态
                    Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                    intent.putExtra("url", "https://www.learn-portal.example/cont//NewPersonGift/");
                    intent.putExtra("isGift", true);
                    fragment.getContext().startActivity(intent);
                }
                break;
            case R.id.gift_package_close_linear: //礼包关闭
                // The application flag keeps the gift entry hidden for the rest of the process,
                // because showDataInfo checks it before showing the entry again.
                MyApplication.getInstance().isGiftPackage = true;
                fragment.gift_package_frameLayout.setVisibility(View.GONE);
                break;
            case R.id.anniversary_frameLayout: //周年庆
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra("url", "https://www.learn-portal.example/cont/Anniversary/?IsShow=0&RegisterSource=App_Anniver");
                intent.putExtra("jumpType",1);
                fragment.getContext().startActivity(intent);
                break;
            case R.id.anniversary_close_linear: //周年庆-----关闭
                fragment.anniversary_frameLayout.setVisibility(View.GONE);
                // Setting the flag keeps the anniversary entry hidden on later loads in this
                // process.
                MyApplication.getInstance().isAnniversary = true;
                break;
            case R.id.ll_theme_course: //主题课程点击
                // Uses the first theme course saved by setintestThemeCourse; if none was saved the
                // tap does nothing. The start time is passed through DateFormatUtils before being
                // sent.
                if (fragment.intestThemeCourseBean!=null){
                    String ossImgUrl = fragment.intestThemeCourseBean.getOssImgUrl();
                    String title = fragment.intestThemeCourseBean.getTitle();
                    String description = fragment.intestThemeCourseBean.getDescription();
                    String name = fragment.intestThemeCourseBean.getName();
                    String startTime = fragment.intestThemeCourseBean.getStartTime();
                    boolean isOrder = fragment.intestThemeCourseBean.isIsOrder();
                    int type  = fragment.intestThemeCourseBean.getType();
                    boolean isEnabled = fragment.intestThemeCourseBean.isIsEnabled();
                    int courseId = fragment.intestThemeCourseBean.getID();
                    String lessonStatus = fragment.intestThemeCourseBean.getLessonStatus();
                    Intent intent1 = new Intent(fragment.getContext(),InterestCourseDetailActivity.class);
                    intent1.putExtra("imgUrl",ossImgUrl);
                    intent1.putExtra("title",title);
                    intent1.putExtra("name",name);
                    intent1.putExtra("startTime",DateFormatUtils.getDateFormat4(startTime));
                    intent1.putExtra("description",description);
                    intent1.putExtra("isOrder",isOrder);
                    intent1.putExtra("courseId",courseId);
                    intent1.putExtra("type",type);
                    intent1.putExtra("isEnabled",isEnabled);
                    intent1.putExtra("lessonStatus",lessonStatus);
                    intent1.putExtra("courseHour",fragment.courseHour);
                    fragment.getContext().startActivity(intent1);
                }
                break;
            case R.id.gift_login: //体验馆---立即登录
                fragment.startActivity(new Intent(fragment.mContext, LoginNewActivity.class));
                break;
            case R.id.gift_close: //弹窗关闭
                // These three cases come from the views of the gift dialog, which
                // showGiftPackageDialog registers with this same listener. Closing clears
                // giftClick, so no gift page opens after a later login.
                if(fragment.giftClick){
                    fragment.giftClick = false;
                }
                fragment.giftPackageDialog.cancel();
                break;
            case R.id.gift_register://立即注册
                Intent intent2 = new Intent(fragment.mContext,RegistNewActivity.class);
                intent2.putExtra("jumpType",1);
                fragment.startActivity(intent2);
                break;
            case R.id.ll_free_public_classes:
                // Uses the lesson saved by showDataInfo; the extras match those of the theme
                // course tap except that courseHour is not sent.
                if (fragment.freePubLesson != null) {
                    String imgUrl = fragment.freePubLesson.getOssImgUrl();
                    String title1 = fragment.freePubLesson.getTitle();
                    String description1 = fragment.freePubLesson.getDescription();
                    String name1 = fragment.freePubLesson.getName();
                    String startTime1 = fragment.freePubLesson.getStartTime();
                    boolean isOrder1 = fragment.freePubLesson.isIsOrder();
                    int type1 = fragment.freePubLesson.getType();
                    boolean isEnabled1 = fragment.freePubLesson.isIsEnabled();
                    int courseId1 = fragment.freePubLesson.getID();
                    String lessonStatus1 = fragment.freePubLesson.getLessonStatus();
                    Intent intent3 = new Intent(fragment.getContext(),BenZhouGongKaiKeXiangQingActivity.class);
                    intent3.putExtra("imgUrl", imgUrl);
                    intent3.putExtra("title", title1);
                    intent3.putExtra("name", name1);
                    intent3.putExtra("startTime", DateFormatUtils.getDateFormat4(startTime1));
                    intent3.putExtra("description", description1);
                    intent3.putExtra("isOrder", isOrder1);
                    intent3.putExtra("courseId", courseId1);
                    intent3.putExtra("type", type1);
                    intent3.putExtra("isEnabled", isEnabled1);
                    intent3.putExtra("lessonStatus", lessonStatus1);
                    fragment.getContext().startActivity(intent3);
                }
                break;
            case R.id.rl_free_public_classes:
                fragment.getContext().startActivity(new Intent(fragment.getContext(), ListofOpenClassesActivity.class));
                break;
            case R.id.rl_theme_course:
                fragment.getContext().startActivity(new Intent(fragment.getContext(), InterestCourseActivity.class));
                break;
            case R.id.rl_recommendation: //专题推荐
                fragment.getContext().startActivity(new Intent(fragment.getContext(), ThematicListActivity.class));
                break;
            case R.id.rl_calendar_phrases: //每日一句
                fragment.getContext().startActivity(new Intent(fragment.getContext(), DailySentenceActivity.class));
                break;
            case R.id.cv_calendar_phrases: //每日一句
                fragment.getContext().startActivity(new Intent(fragment.getContext(), DailySentenceActivity.class));
                break;
            case R.id.cv_pic1:
                // The three feature cards open the links stored by setcourseCharac1; a card whose
                // link is null or empty does nothing.
                if (!TextUtils.isEmpty(fragment.courseCharac11)) {
                    Intent intent10 = new Intent(fragment.getContext(), WebViewActivity.class);
                    intent10.putExtra("url", fragment.courseCharac11);
                    fragment.getContext().startActivity(intent10);
                }
                break;
            case R.id.cv_pic2:
                if (!TextUtils.isEmpty(fragment.courseCharac12)) {
                    Intent intent10 = new Intent(fragment.getContext(), WebViewActivity.class);
                    intent10.putExtra("url", fragment.courseCharac12);
                    fragment.getContext().startActivity(intent10);
                }
                break;
            case R.id.cv_pic3:
                if (!TextUtils.isEmpty(fragment.courseCharac13)) {
                    Intent intent10 = new Intent(fragment.getContext(), WebViewActivity.class);
                    intent10.putExtra("url", fragment.courseCharac13);
                    fragment.getContext().startActivity(intent10);
                }
                break;
            case R.id.rl_nivo: //nivo
                fragment.getContext().startActivity(new Intent(fragment.getContext(), NivoListActivity.class));
                break;
        }
    }

    public void setSelectedArticles(List<AppIndexBean.DataBean.SelectedArticlesBean> selectedArticlesBeans) {
        // A null or empty list keeps the articles already shown; otherwise the adapter's data is
        // replaced.
        if (selectedArticlesBeans != null && selectedArticlesBeans.size() > 0) {
            selectedArticlesAdapter.setNewData(selectedArticlesBeans);
        }
    }

    /** 主题课程 **/
    public void setintestThemeCourse(List<AppIndexBean.DataBean.IntestThemeCourseBean> intestThemeCourse) {
        // The theme block shows only when isBuy is "2" and the list has at least one entry; only
        // the first entry is displayed and saved for the tap in onClickBody. Every other case
        // hides both theme views.
        if (isBuy.equals("2")){
            if (intestThemeCourse != null) {
                if (intestThemeCourse.size() > 0) {
                    ll_theme_course.setVisibility(View.VISIBLE);
                    rl_theme_course.setVisibility(View.VISIBLE);
                    intestThemeCourseBean = intestThemeCourse.get(0);
                    if (intestThemeCourseBean != null) {
                        String imgUrl = intestThemeCourseBean.getOssImgUrl();
                        String name1 = intestThemeCourseBean.getName();
                        String title2 = intestThemeCourseBean.getTitle();
                        String startTime = intestThemeCourseBean.getStartTimeStr();
                        int userCount1 = intestThemeCourseBean.getUserCount();
                        if (name1.length() > 4) {
                            name1 = name1.substring(0, 4) + "...";
                        }
                        // The image URI comes from the first course; names over four characters
                        // are cut as elsewhere, e.g. abcdef shows as abcd....
                        sdv_theme_course.setImageURI(Uri.parse(imgUrl));
                        tv_theme_course_title.setText(title2);
                        tv_theme_course_time.setText(startTime);
                        tv_theme_course_name.setText(name1);
                        tv_theme_course_number.setText(userCount1 + "人已约");
                    }
                } else {
                    ll_theme_course.setVisibility(View.GONE);
                    rl_theme_course.setVisibility(View.GONE);
                }
            } else {
                ll_theme_course.setVisibility(View.GONE);
                rl_theme_course.setVisibility(View.GONE);
            }

        }else {
            ll_theme_course.setVisibility(View.GONE);
            rl_theme_course.setVisibility(View.GONE);
        }
    }

    /**  每日一句 **/
    public void seteveryDayWords(AppIndexBean.DataBean.EveryDayWordsBean everyDayWords) {
        if (everyDayWords != null) {
            List<AppIndexBean.DataBean.EveryDayWordsBean.DslistBean> dslist = everyDayWords.getDslist();
            if (dslist != null && dslist.size() > 0) {
                // Only the first entry of the daily list is shown, and it is kept in dslistBean.
                dslistBean = dslist.get(0);
                int commentNum = dslistBean.getCommentNum();
                int thumbsUpNum = dslistBean.getThumbsUpNum();
                dslistBean.getSource();
                String sentence = dslistBean.getSentence();
                String ossImg = dslistBean.getOssImg();
                String ossThumbnail = dslistBean.getOssThumbnail();
                String displayDate = dslistBean.getDisplayDate();

                // displayDate is expected as yyyy-MM-dd HH:mm:ss and shown as its MM-dd part; on a
                // parse failure the month text keeps its earlier value while the other fields
                // still update.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = formatter.parse(displayDate);
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                    String date_month = sdf.format(date);
                    tv_month.setText(date_month);

                } catch (ParseException e) {
                }
                // The weekday comes from SystemUtils on the raw date string, independent of the
                // parse above.
                String week = SystemUtils.dateToWeek(displayDate);
                tv_week.setText("" + week);
                sdv_calendar_phrases.setImageURI(Uri.parse(ossImg));
                tv_week.setText("" + week);
                sdv_calendar_phrases.setImageURI(Uri.parse(ossThumbnail));
                tv_comment.setText("评 "+commentNum);
                tv_thumbs_up.setText("赞"+thumbsUpNum);
                tv_calendar_phrases_title.setText(sentence);
            }
        }
    }

    /**  专题推荐 **/
    public void setSpecialRecommends(List<AppIndexBean.DataBean.SpecialRecommendsBean> specialRecommends) {
        // A null or empty list leaves the old recommendations; otherwise a new horizontal adapter
        // replaces the previous one on each load.
        if (specialRecommends != null && specialRecommends.size() > 0) {
            rv_recommendation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            specialRecommendsAdapter = new SpecialRecommendsAdapter(R.layout.item_specialrecommends, specialRecommends,getContext());
            rv_recommendation.setAdapter(specialRecommendsAdapter);
            specialRecommendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //推荐项转成Json字符串
                    AppIndexBean.DataBean.SpecialRecommendsBean specialRecommendsBean = (AppIndexBean.DataBean.SpecialRecommendsBean) adapter.getData().get(position);
                    if (specialRecommendsBean != null) {
                        // The tapped recommendation is serialised with Gson and passed whole as
                        // detail next to its id, so the details screen can show it without its own
                        // request.
                        Gson gson = new Gson();
                        String detail = gson.toJson(specialRecommendsBean);
                        Intent intent = new Intent(getContext(), ThematicListDetailsActivity.class);
                        intent.putExtra("id", specialRecommendsBean.getId());
                        intent.putExtra("detail", detail);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**  课程特色 **/
    public void setcourseCharac1(List<String> courseCharac) {
        // Maps up to the first three links onto the three cards, e.g. a list of two sets links one
        // and two and leaves the third null so that card does nothing. A null or empty list keeps
        // the previous links.
        if (courseCharac != null &&courseCharac.size() > 0) {
           courseCharac11 = courseCharac.get(0);
           courseCharac12 = courseCharac.size() > 1 ? courseCharac.get(1) : null;
           courseCharac13 = courseCharac.size() > 2 ? courseCharac.get(2) : null;
        }
    }

    /** 轮播图 **/
    private void setBanner(final List<AppIndexBean.DataBean.BannerListBean> bannerListBeans) {
        // Only cover picture addresses are handed to the banner; the full list is captured for the
        // click handler, which looks up the same position in it.
        if (bannerListBeans != null && bannerListBeans.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < bannerListBeans.size(); i++) {
                list.add(bannerListBeans.get(i).getOssCoverPicture());
            }
            // Each banner item is a CardView whose image view loads the model address; any
            // exception while filling an item is swallowed and the item stays blank.
            banner.setAdapter(new BGABanner.Adapter<CardView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, CardView itemView, String model, int position) {
                    try {
                        SimpleDraweeView sdv_item_fresco_content = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        sdv_item_fresco_content.setImageURI(Uri.parse(model));
                    } catch (Exception e) {
                    }
                }
            });
            banner.setData(R.layout.item_banner, list, null);
            banner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                    // Positions 0 to 5 are handled the same way: an empty video address does
                    // nothing, one containing Anniversary opens the web view with jumpType 1, any
                    // other opens the free trial screen with the address and the cover picture.
                    // Taps at position 6 or beyond match no branch and do nothing.
                    if (position == 0) {
                        String videoUrl = bannerListBeans.get(0).getVideoUrl();
                        String ossCoverPicture = bannerListBeans.get(0).getOssCoverPicture();
                        if (!TextUtils.isEmpty(videoUrl)) { //初步判断视频url为非空
                            if (videoUrl.contains("Anniversary")) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                intent.putExtra("jumpType",1);
                                startActivity(intent);
                            } else {
                                Intent intent10 = new Intent(mContext, MianFeiLingQuTiYanKeActivity.class);
                                intent10.putExtra("MianFeiLingQuTiYanKeH5URL", videoUrl);
                                intent10.putExtra("tuUrl", ossCoverPicture);
                                startActivity(intent10);
                            }
                        }
                    } else if (position == 1) {
                        String videoUrl = bannerListBeans.get(1).getVideoUrl();
                        String ossCoverPicture = bannerListBeans.get(1).getOssCoverPicture();
                        if (!TextUtils.isEmpty(videoUrl)) { //初步判断视频url为非空
                            if (videoUrl.contains("Anniversary")) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                intent.putExtra("jumpType",1);
                                startActivity(intent);
                            } else {
                                Intent intent10 = new Intent(mContext, MianFeiLingQuTiYanKeActivity.class);
                                intent10.putExtra("MianFeiLingQuTiYanKeH5URL", videoUrl);
                                intent10.putExtra("tuUrl", ossCoverPicture);
                                startActivity(intent10);
                            }
                        }
                    } else if (position == 2) {
                        String videoUrl = bannerListBeans.get(2).getVideoUrl();
                        String ossCoverPicture = bannerListBeans.get(2).getOssCoverPicture();
                        if (!TextUtils.isEmpty(videoUrl)) { //初步判断视频url为非空
                            if (videoUrl.contains("Anniversary")) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                intent.putExtra("jumpType",1);
                                startActivity(intent);
                            } else {
                                Intent intent10 = new Intent(mContext, MianFeiLingQuTiYanKeActivity.class);
                                intent10.putExtra("MianFeiLingQuTiYanKeH5URL", videoUrl);
                                intent10.putExtra("tuUrl", ossCoverPicture);
                                startActivity(intent10);
                            }
                        }
                    } else if (position == 3) {
                        String videoUrl = bannerListBeans.get(3).getVideoUrl();
                        String ossCoverPicture = bannerListBeans.get(3).getOssCoverPicture();
                        if (!TextUtils.isEmpty(videoUrl)) { //初步判断视频url为非空
                            if (videoUrl.contains("Anniversary")) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                intent.putExtra("jumpType",1);
                                startActivity(intent);
                            } else {
                                Intent intent10 = new Intent(mContext, MianFeiLingQuTiYanKeActivity.class);
                                intent10.putExtra("MianFeiLingQuTiYanKeH5URL", videoUrl);
                                intent10.putExtra("tuUrl", ossCoverPicture);
                                startActivity(intent10);
                            }
                        }
                    } else if (position == 4) {
                        String videoUrl = bannerListBeans.get(4).getVideoUrl();
                        String ossCoverPicture = bannerListBeans.get(4).getOssCoverPicture();
                        if (!TextUtils.isEmpty(videoUrl)) { //初步判断视频url为非空
                            if (videoUrl.contains("Anniversary")) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                intent.putExtra("jumpType",1);
                                startActivity(intent);
                            } else {
                                Intent intent10 = new Intent(mContext, MianFeiLingQuTiYanKeActivity.class);
                                intent10.putExtra("MianFeiLingQuTiYanKeH5URL", videoUrl);
                                intent10.putExtra("tuUrl", ossCoverPicture);
                                startActivity(intent10);
                            }
                        }
                    } else if (position == 5) {
                        String videoUrl = bannerListBeans.get(5).getVideoUrl();
                        String ossCoverPicture = bannerListBeans.get(5).getOssCoverPicture();
                        if (!TextUtils.isEmpty(videoUrl)) { //初步判断视频url为非空
                            if (videoUrl.contains("Anniversary")) {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("url", videoUrl);
                                intent.putExtra("jumpType",1);
                                startActivity(intent);
                            } else {
                                Intent intent10 = new Intent(mContext, MianFeiLingQuTiYanKeActivity.class);
                                intent10.putExtra("MianFeiLingQuTiYanKeH5URL", videoUrl);
                                intent10.putExtra("tuUrl", ossCoverPicture);
                                startActivity(intent10);
                            }
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODED is handled; the scanned text read from the
        // result extras is sent to the server.
        if (requestCode == REQUEST_CODED && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            final String scanResult = bundle.getString("12234");
            ScannedNoLogin(scanResult);
        }
    }

    /***
     * 登录后扫描二维码
     */
    public void ScannedNoLogin(final String scanResult) {
        // The scanned text goes in the JSON body under Guid; with a body Volley sends the request
        // as a POST.
        Map<String, String> params = new HashMap<>();
        params.put("Guid", scanResult);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.learn-portal.example/rbg/Api/UserHome/ScannedNoLogin", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Any success response opens the success screen with the scanned text; the
                        // response content is not inspected.
                        jsonObject.toString();
                        Intent intent = new Intent(mContext, ScanCodeSuccessActivity.class);
                        intent.putExtra("scanResult", scanResult);
                        startActivity(intent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toasty.normal(mContext, "扫码失败，请稍后重试").show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Each request carries the cached token and id as headers, read when Volley builds
                // the request.
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        // The request runs on the application's shared Volley queue, so the callbacks arrive after
        // the fragment may have changed state.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Only on API 23 and above: it collects whichever of storage, camera and audio permissions are
     * not granted and requests them together; if all are granted nothing is asked.
     */
    private void requestPermission() {
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
                list.add(Manifest.permission.CAMERA);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
                list.add(Manifest.permission.RECORD_AUDIO);
            }
            if (list.size() > 0) {
                String[] needRequestPremission = list.toArray(new String[list.size()]);
                // Requested through the activity with code 4, so the outcome is delivered to the
                // activity and not handled in this fragment.
                getActivity().requestPermissions(needRequestPremission, 4);
            }
        }
    }

    // 领取体验礼包弹窗
    private void showGiftPackageDialog() {
        // The listeners are attached to the views of the copy placed by setContentView after show,
        // which is what the window displays; the copy given to setView is replaced.
        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = factory.inflate(R.layout.gift_package_dialog, null);
        gift_close = (LinearLayout) inflate.findViewById(R.id.gift_close);
        gift_login = (TextView) inflate.findViewById(R.id.gift_login);
        gift_register = (TextView) inflate.findViewById(R.id.gift_register);
        giftPackageDialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        giftPackageDialog.setView(factory.inflate(R.layout.gift_package_dialog, null));
        giftPackageDialog.show();
        giftPackageDialog.getWindow().setContentView(inflate);
        // The dialog buttons use this fragment as listener, so their taps pass through onClick and
        // are handled in onClickBody.
        gift_close.setOnClickListener(this);
        gift_login.setOnClickListener(this);
        gift_register.setOnClickListener(this);
    }

    // 免费体验馆
    private void showFreeExperienceDialog(){
        final View view = LayoutInflater.from(mContext).inflate(R.layout.free_experience_dialog, null);
        freeExperienceDialog = new Dialog(mContext, R.style.common_dialog);
        freeExperienceDialog.setContentView(view);
        // The dialog can only be closed through its own buttons, not by back or an outside touch.
        freeExperienceDialog.setCanceledOnTouchOutside(false);
        freeExperienceDialog.setCancelable(false);
        freeExperienceDialog.show();
        ImageView ibarrierClose = (ImageView) view.findViewById(R.id.fe_dialog_close);
        ibarrierClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing records the prompt as seen for the whole process, as showDataInfo also
                // does before showing it.
                MyApplication.getInstance().isFreePackage = true  ;
                freeExperienceDialog.dismiss();
            }
        });
        ImageView have_btn = (ImageView) view.findViewById(R.id.fe_dialog_have_btn);
        have_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only guests are acted on: login opens and giftClick is set so that after login
                // the next load opens the gift page; for a logged in user the button does nothing.
                if (TextUtils.isEmpty(token)) {  //游客状态
                    //跳转登录
                    Intent intent = new Intent(mContext, LoginNewActivity.class);
                    intent.putExtra("MainActivityTag", 0);
                    startActivity(intent);
                    MyApplication.getInstance().recordClick = 0;
                    giftClick = true;
                }
            }
        });
    }

    /**
     * Set from each successful load; decides whether any anniversary prompt is considered.
     */
    private  boolean  isShowAnniver;

    //周年庆
    private void showAnniversaryDialog(){
        // Like the free experience dialog, it can only be left through its buttons.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.anniversary_dialog, null);
        anniversaryDialog = new Dialog(mContext, R.style.common_dialog);
        anniversaryDialog.setContentView(view);
        anniversaryDialog.setCanceledOnTouchOutside(false);
        anniversaryDialog.setCancelable(false);
        anniversaryDialog.show();
        // Marks the dialog as open so another load does not stack a second one while it is
        // showing.
        isAnniversary = true;
        ImageView ibarrierClose = (ImageView) view.findViewById(R.id.ad_dialog_close);
        ibarrierClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons clear the open mark and set the application flag, so the dialog
                // does not appear again in this process.
                isAnniversary = false;
                MyApplication.getInstance().isAnniversaryDialog  = true;
                anniversaryDialog.dismiss();
            }
        });
        ImageView have_btn = (ImageView) view.findViewById(R.id.ad_dialog_have_btn);
        have_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转周年庆
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", "https://www.learn-portal.example/cont/Anniversary/?IsShow=0&RegisterSource=App_Anniver");
                intent.putExtra("jumpType",1);
                getContext().startActivity(intent);
                anniversaryDialog.dismiss();
                isAnniversary = false;
                MyApplication.getInstance().isAnniversaryDialog  = true;
            }
        });
    }

    /**
     * Read by showDataInfo to show anniversary prompts and open login only while the tab is
     * visible.
     */
    protected  boolean  isVisible;
    // 记录Fragment是否对用户可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The field copies getUserVisibleHint after the super call, so it holds the latest hint
        // given by the host.
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads every stored user value on each resume, so changes made in other screens, such
        // as login or a purchase, apply before any reload.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        spAnniversary = SPUtils.getBoolean(getContext(),"spAnniversary",false);
        nickName = SharedPreferencesUtil.getString(getContext(), "nickName", "");
        headurl = SPUtils.getString(getContext(), "headurl", "","user");
        isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
        // A gift dialog still open after the user logged in elsewhere is cancelled on return.
        if (!TextUtils.isEmpty(token)){
            if (giftPackageDialog!=null&&giftPackageDialog.isShowing()){
                giftPackageDialog.cancel();
            }
        }

        Log.d("debug", "token---->" + (TextUtils.isEmpty(token) ? "empty" : "***"));
        Log.d("debug", "id---->" + id);
        Log.d("debug", "首页onResume----》" + headurl);
        // Only after a pause: the data is reloaded and the header is redrawn for guest or logged
        // in state; the avatar and name are redrawn only in the guest case.
        if (up) {
            presenter.start("");
            if (TextUtils.isEmpty(token)) {
                ll_theme_course.setVisibility(View.GONE);
                ll_characteristic.setVisibility(View.VISIBLE);
                rl_theme_course.setVisibility(View.GONE);
                iv_headpic.setImageResource(R.mipmap.default_headpic);
                tv_name.setText("樱花学堂");
            } else {
                ll_theme_course.setVisibility(View.VISIBLE);
                rl_theme_course.setVisibility(View.VISIBLE);
                if (isBuy.equals("2")){
                    ll_characteristic.setVisibility(View.GONE);
                }else {
                    ll_characteristic.setVisibility(View.VISIBLE);
                }
            }
        }
        // Cleared so the next reload needs another onPause.
        up = false;
    }

    /**
     * Delivered on the main thread so the views can be changed directly; events with success false
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeUpdateHeadImgSuccess(HomeUpdateHeadImgSuccess homeUpdateHeadImgSuccess) {
        if (homeUpdateHeadImgSuccess.success) {
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
            nickName = SharedPreferencesUtil.getString(getContext(), "nickName", "");
            headurl = SPUtils.getString(getContext(), "headurl", "","user");
            GlideLoadUtil.getInstance().glideLoad(getContext(), headurl, iv_headpic, R.mipmap.default_headpic, R.mipmap.default_headpic);
            // Names here are cut at five characters, not four, e.g. abcdefg shows as abcde...
            if (nickName.length() > 5) {
                nickName = nickName.substring(0, 5) + "...";
            }
            tv_name.setText(nickName);
            if (isBuy.equals("2")){
                ll_characteristic.setVisibility(View.GONE);
            }else {
                ll_characteristic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    /**
     * The set plays the rotation: the view swings between minus and plus shakeDegrees about its
     * centre, each swing lasting duration / 5, e.g. 1000 / 5 = 200 ms, reversing forever. A null
     * view is ignored.
     */
    private void startShakeByViewAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        if (view == null)
            return;
        ScaleAnimation scale = new ScaleAnimation(scaleSmall, scaleLarge, scaleSmall, scaleLarge);
        RotateAnimation rotate = new RotateAnimation(-shakeDegrees, +shakeDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(duration);
        rotate.setDuration(duration / 5);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(Animation.INFINITE);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotate);
        view.startAnimation(animationSet);
    }

    // 不声明受检异常地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure means the cast is unchecked and the original Throwable is thrown
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(t),
        // although the method never returns.
        throw (T) thrown;
    }
}
