/*
 * Shows the scene-learning home screen: a header with learning stats, a switchable theme title and
 * a nested list of scenes, with the title bar recolouring as the page scrolls. getView builds both
 * lists, with the outer recyclerView carrying headerView as its header and the header's own
 * hmh_recyclerView listing scenes. setData creates mainPresenter and starts its requests. Results
 * come back through the DataSevenContract.View callbacks, and showThreeDataInfo passes the first
 * theme's id to presenter.start. That presenter must be injected through setPresenter before that
 * point, or the call throws a NullPointerException. ChooseTheme, pos, token and userId are shared
 * by the refresh, resume and click paths.
 */
package com.caldevia.word.scene.fragment.reciteword;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.fifty.tone.base.OnLoadDatasListener;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.model.bean.newhome.CodeAddressBean;
import com.caldevia.fifty.tone.model.http.BaseObserver;
import com.caldevia.fifty.tone.model.http.RetrofitFactory;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.activity.ConsolidateActivity;
import com.caldevia.word.scene.activity.WordLearningActivity;
import com.caldevia.word.scene.activity.WordListActivity;
import com.caldevia.word.scene.adapter.SceneLearningHeaderAdapter;
import com.caldevia.word.scene.adapter.WsMainAdapter;
import com.caldevia.word.scene.base.BasicFragment;
import com.caldevia.word.scene.base.DataSevenContract;
import com.caldevia.word.scene.bean.ChooseThemeBean;
import com.caldevia.word.scene.bean.SignInBean;
import com.caldevia.word.scene.bean.SignShareBean;
import com.caldevia.word.scene.bean.UserSceneBean;
import com.caldevia.word.scene.bean.WordMainFastBean;
import com.caldevia.word.scene.events.RwTopBackEvent;
import com.caldevia.word.scene.presenter.WsMainPresenter;
import com.caldevia.word.scene.utils.JsonCallback;
import com.caldevia.word.scene.utils.JsonUtils;
import com.caldevia.word.scene.utils.ParameterMap;
import com.caldevia.word.scene.utils.ProgressDialogUtil;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.utils.UrlUtils;
import com.caldevia.word.scene.utils.WordSceneClient;
import com.caldevia.word.scene.views.ChooseThemePopup;
import com.caldevia.word.scene.views.ShadowDrawable;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.media.UMImage;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 场景学习
 */
public class SceneLearningFragment extends BasicFragment implements DataSevenContract.View<UserSceneBean, String, ChooseThemeBean, String, SignInBean, WordMainFastBean, SignShareBean>, View.OnClickListener,
        ItemClickInterfaces {

    /**
     * Outer list, whose adapter is given null data and a header, so what it shows is headerView.
     */
    private RecyclerView recyclerView;
    private LinearLayout avm_tag_linear;
    private WsMainAdapter mainAdapter;
    private LinearLayout hmh_linear;
    private TextView hmh_switch_title;
    private TextView hmh_word_count;
    private TextView hmh_sign_img_num;
    private TextView hmh_word_img_num;
    private ImageView hmh_top_img;
    private RecyclerView hmh_recyclerView;
    private SceneLearningHeaderAdapter headerAdapter;
    private LinearLayout hmh_switch_linear;
    private ImageView avm_tag_img;
    private Dialog progressDialog;

    private RelativeLayout include_relative;//全局通用头部
    private ImageView abi_left;//返回
    private TextView abi_title_tv;//标题名称

    /**
     * Filled only by showThreeDataInfo; the theme-switch popup opens only while this is non-null.
     */
    private List<ChooseThemeBean.DataBean> ChooseThemeList;//切换主题列表
    /**
     * Id of the current theme, empty until the theme list arrives; onResume skips reloading scenes
     * while it is empty.
     */
    private String ChooseTheme = "";//选择的主题
    private TextView hmh_scenes_count;
    private TextView hmh_sign_count;
    private LinearLayout hmh_word_linear;
    private TextView hmh_star_num;

    /**
     * Taken from the summary response; a star click passes it to WordSceneClient only when it is
     * non-empty.
     */
    private String starPageUrl;//收藏文章跳转连接
    private LinearLayout hmh_star_linear;
    private Dialog dialog;

    private RelativeLayout view_share_pengyouquan;
    private RelativeLayout view_share_weixinhaoyou; //视图-微信好友分享布局
    private RelativeLayout view_share_qq;
    private RelativeLayout view_share_qzone;
    private Button share_cancel_btn;

    private RxPermissions rxPermissions;
    private LinearLayout hmh_sign_linear;
    private View footer_home;

    /**
     * Reset to 0 when the theme list loads and replaced by the position chosen in the popup.
     * Together with a non-member permission it decides whether scenes get showTop and whether a
     * row tap opens the code dialog.
     */
    private int pos = 0;//用于隐藏指定位置的圆点（等级=1不显示）
    private SwipeRefreshLayout swipeRefresh;
    private String serverDate;
    private long timeWeiXin;
    private long timePengYouQuan;
    private long timeQq;
    private long timeQzone;

    private RelativeLayout rl_savepic;//保存图片布局
    private Bitmap saveBitmap;
    private UMImage image;
    private ImageView hmh_word_img;
    private ImageView hmh_sign_img;
    private AlertDialog permissioGuidenDialog;
    /**
     * Set in onPause and cleared in onResume, so the reload in onResume runs only after the
     * fragment has been paused, not on its first resume.
     */
    private boolean up;
    /**
     * Time of the last accepted star click, in milliseconds; starts at 0.
     */
    private long timePublish1;
    /**
     * Read in getView and read again in onResume after a pause; sent as the Access-Token header,
     * with userId as Access-Value.
     */
    private String token;
    private String userId;
    private SignInBean.DataBean signInData;
    /**
     * Set by showSixDataInfo; while null, clicks on the top tag do nothing.
     */
    private WordMainFastBean.DataBean fastJumpData;

    /**
     * Builds the fragment with an empty arguments bundle.
     */
    public static SceneLearningFragment newInstance() {
        SceneLearningFragment f = new SceneLearningFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_scene_learning;
    }

    /**
     * Inflated in getView and added as the outer adapter's header; every hmh_ view is looked up
     * inside it, not in the fragment layout.
     */
    private View headerView;
    private boolean isShare = false;
    private WsMainPresenter mainPresenter;
    /**
     * Injected from outside through setPresenter, unlike mainPresenter, which setData creates.
     */
    private DataSevenContract.Presenter presenter;

    /**
     * Inflates the footer and header, binds their views and sets up both lists, pull-to-refresh
     * and the scroll-driven title bar. The header must be inflated before its views are looked up.
     */
    @Override
    protected void getView(View view) {
        rxPermissions = new RxPermissions(getActivity());
        progressDialog = ProgressDialogUtil.createGray(getActivity(), "正在加载中...");
        token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
        userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");

        footer_home = View.inflate(getActivity(), R.layout.footer_scene_learning, null);
        headerView = View.inflate(getActivity(), R.layout.header_scene_learning, null);

        hmh_sign_linear = headerView.findViewById(R.id.hmh_sign_linear);
        hmh_switch_title = headerView.findViewById(R.id.hmh_switch_title);//切换主题-标题
        hmh_linear = headerView.findViewById(R.id.hmh_linear);
        hmh_top_img = headerView.findViewById(R.id.hmh_top_img);//(头部)上部分背景图片
        hmh_word_count = headerView.findViewById(R.id.hmh_word_count);//已学习单词的个数显示
        hmh_sign_img_num = headerView.findViewById(R.id.hmh_sign_img_num);//签到图标-已签到天数
        hmh_word_img_num = headerView.findViewById(R.id.hmh_word_img_num);//单词图标-单词个数
        hmh_word_img = headerView.findViewById(R.id.hmh_word_img);//单词图标
        hmh_sign_img = headerView.findViewById(R.id.hmh_sign_img);//签到图标
        hmh_scenes_count = headerView.findViewById(R.id.hmh_scenes_count);//场景数
        hmh_sign_count = headerView.findViewById(R.id.hmh_sign_count);//签到数
        hmh_word_linear = headerView.findViewById(R.id.hmh_word_linear);//单词背单词
        hmh_star_num = headerView.findViewById(R.id.hmh_star_num);//收藏数量
        hmh_star_linear = headerView.findViewById(R.id.hmh_star_linear);//收藏跳转
        hmh_switch_linear = headerView.findViewById(R.id.hmh_switch_linear);//选择主题标题点击
        hmh_recyclerView = headerView.findViewById(R.id.hmh_recyclerView);//场景学习头部recyclerView列表
        hmh_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and gets this fragment as its ItemClickInterfaces, so
        // study and consolidate actions on scene rows come back through itemClickInterfaces.
        headerAdapter = new SceneLearningHeaderAdapter(R.layout.scene_learning_header, null, getActivity(), this);
        hmh_recyclerView.setAdapter(headerAdapter);
        headerAdapter.addFooterView(footer_home);
        avm_tag_img = view.findViewById(R.id.avm_tag_img);//头部   签到
        avm_tag_linear = view.findViewById(R.id.avm_tag_linear);//头部  签到布局
        abi_left = view.findViewById(R.id.abi_left);
        abi_title_tv = view.findViewById(R.id.abi_title_tv);
        include_relative = view.findViewById(R.id.include_relative);
        swipeRefresh = view.findViewById(R.id.avm_swipe_refresh);

        recyclerView = view.findViewById(R.id.avm_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //给Recyclerview设置颜色，最多四种
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        // Bound to an empty item layout with null data, so its visible content is the header added
        // below.
        mainAdapter = new WsMainAdapter(R.layout.activity_empty, null, getActivity());
        recyclerView.setAdapter(mainAdapter);
        mainAdapter.addHeaderView(headerView);

        // Keeps the spinner for 2 seconds, then stops it and repeats the summary, activity,
        // shortcut and scene requests. The theme list itself is not fetched again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the spinner has already stopped by the time the delay ends, nothing
                        // is reloaded.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                            // Passes ChooseTheme as it stands, which is the empty string while no
                            // theme list has arrived.
                            presenter.start(ChooseTheme);//加载数据
                            mainPresenter.getSummary();//学习主页概况
                            mainPresenter.getIsAttendExperience();//是否参加活动
                            mainPresenter.getLearningShortcut();//获取首页快速跳转
                        }
                    }
                }, 2000);
            }
        });

        // A tap on a scene row only prompts non-members viewing a theme past position 0; for
        // members or pos 0 the tap does nothing here.
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!"1".equals(SPUtils.getPermission(getActivity()))//非会员
                        && pos > 0//并且不是等级1，说明默认显示圆点，点击需要提示开通会员。
                ) {
                    // Requests the type "3" address and, on success, shows its QR code through
                    // SPUtils.popCodeDialog in mode 1; a failure shows its message in an error
                    // toast.
                    getAddress("3", new OnLoadDatasListener<CodeAddressBean>() {
                        @Override
                        public void onSuccess(CodeAddressBean bean, String message) {
                            SPUtils.popCodeDialog(getActivity(), 1, bean.getQRCodeUrl());
                        }

                        @Override
                        public void onFailure(String message) {
                            Toasty.error(getActivity(), message).show();
                        }
                    });
                }
            }
        });

        // Starts the title bar in its blue state with white text and back arrow, matching
        // setStatusBar but without calling ImmersionBar.
        abi_left.setImageResource(R.mipmap.icon_white_back);
        abi_title_tv.setTextColor(Color.parseColor("#FFFFFF"));
        include_relative.setBackgroundColor(Color.parseColor("#52ACFF"));
        // Shadow around the header card; dpToPx(10) turns 10 dp into pixels, for example 30 px at
        // a density of 3.0.
        ShadowDrawable.setShadowDrawable(hmh_linear, 1, Color.parseColor("#FFFFFFFF"),
                20, Color.parseColor("#17000000"), dpToPx(10), 0, 0);
        // Records the top image's height after layout, to serve as the scroll threshold for the
        // title bar colour.
        getHeight(hmh_top_img);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // tempY adds up every vertical delta as a running offset; scrolling down 300 and
                // up 100 leaves 200. Past mHeight the bar turns white with a dark status font,
                // otherwise it is turned blue again. mHeight is 0 until the image is laid out, so
                // before then any positive offset counts as past it.
                tempY += dy;
                if (tempY > mHeight) {
                    abi_left.setImageResource(R.mipmap.ws_arrow_back);
                    abi_title_tv.setTextColor(Color.parseColor("#333333"));
                    include_relative.setBackgroundResource(R.color.white);
                    ImmersionBar.with(getActivity())
                            .transparentStatusBar()//透明状态栏
                            .statusBarDarkFont(true)//黑色状态栏字体
                            .navigationBarColor(R.color.white)//白色导航栏
                            .statusBarColor(R.color.white)
                            .init();
                } else {
                    // Runs on every scroll event at or below the threshold, not only when the
                    // offset crosses it.
                    setStatusBar();
                }
            }
        });
    }

    /**
     * Wraps the RetrofitFactory address request and forwards its failure message or its bean and
     * message to the given listener.
     */
    public void getAddress(String type, OnLoadDatasListener<CodeAddressBean> onLoadDatasListener) {
        RetrofitFactory.getInstence().getAddress(type, new BaseObserver<CodeAddressBean>() {
            @Override
            protected void onFailure(String msg) throws Exception {
                onLoadDatasListener.onFailure(msg);
            }

            @Override
            protected void onSuccees(CodeAddressBean dataBeans, String msg) throws Exception {
                onLoadDatasListener.onSuccess(dataBeans, msg);
            }
        });

    }

    private int mHeight;
    private int tempY;

    /**
     * The listener removes itself on the first layout pass, so mHeight is captured once and later
     * size changes to the view are not tracked.
     */
    void getHeight(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = view.getHeight();
            }
        });
    }

    /**
     * Routes every header and title-bar click to onClick.
     */
    @Override
    protected void setListener() {
        abi_left.setOnClickListener(this);
        hmh_switch_linear.setOnClickListener(this);
        avm_tag_linear.setOnClickListener(this);
        avm_tag_img.setOnClickListener(this);
        hmh_word_linear.setOnClickListener(this);
        hmh_star_linear.setOnClickListener(this);
        hmh_sign_linear.setOnClickListener(this);
        hmh_recyclerView.setFocusableInTouchMode(false);
        hmh_recyclerView.requestFocus();//解决跳转activity时,会使recyclerview自动获取焦点,滚动recyclerview滚动到底部问题
    }

    /**
     * Creates mainPresenter and fires its four initial requests. The scene list for a theme is
     * requested only once the theme list arrives in showThreeDataInfo.
     */
    @Override
    protected void setData() {
        mainPresenter = new WsMainPresenter(this, getActivity());
        mainPresenter.getThemeList();//获取全部主题
        mainPresenter.getSummary();//学习主页概况
        mainPresenter.getIsAttendExperience();//是否参加活动
        mainPresenter.getLearningShortcut();//获取首页快速跳转
    }

    @Override
    public void setPresenter(DataSevenContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null bean is ignored; a null or empty list clears the scene list. For non-members with pos
     * above 0, every item is flagged showTop before the list is set.
     */
    @Override
    public void showDataInfo(UserSceneBean main) {
        if (main != null) {
            List<UserSceneBean.DataBean> listBanner = main.getData();
            if (listBanner != null
                    && !"1".equals(SPUtils.getPermission(getActivity()))//非会员
                    &&
                    pos > 0//并且不是等级1，说明默认显示圆点，点击需要提示开通会员。
            ) {
                // The flags are set on the beans before setNewData, so the adapter sees them when
                // it binds the rows.
                for (UserSceneBean.DataBean b : listBanner) {
                    b.showTop = true;
                }
            }
            if (listBanner != null) {
                if (listBanner.size() > 0) {
                    headerAdapter.setNewData(listBanner);
                    // setStatusBar restores the blue title bar when new scene data arrives, only
                    // while the list is not scrolled past the top image.
                    if (tempY <= mHeight) {
                        setStatusBar();
                    }
                } else {
                    // The adapter's data list is cleared in place, so notifyDataSetChanged is
                    // needed for the rows to disappear.
                    headerAdapter.getData().clear();
                    headerAdapter.notifyDataSetChanged();
                }
            } else {
                headerAdapter.getData().clear();
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showTwoDataInfo(String main) {
        if (getActivity() != null) {
            String Data = JsonUtils.getString(main, "Data", "");
            if (!TextUtils.isEmpty(Data)) {
                int LearnedWordCount = JsonUtils.getInt(Data, "LearnedWordCount", 0);//已学习单词的个数
                boolean TodayHasSignedIn = JsonUtils.getBoolean(Data, "TodayHasSignedIn", false);//是否已经签到
                starPageUrl = JsonUtils.getString(Data, "StarPageUrl", "");//收藏文章跳转连接
                serverDate = JsonUtils.getString(Data, "ServerDate", "");//服务器当前日期

                // The number is joined with "" because setText with an int would be read as a
                // string resource id. For example, 120 shows "120" here and "已学习120词" below.
                hmh_word_count.setText(LearnedWordCount + "");//已学习单词的总数显示
                hmh_word_img_num.setText("已学习" + LearnedWordCount + "词");//已学习单词个数
                int LearnedSceneCount = JsonUtils.getInt(Data, "LearnedSceneCount", 0);//已学习场景数
                hmh_scenes_count.setText(LearnedSceneCount + "");
                int SignedInCount = JsonUtils.getInt(Data, "SignedInCount", 0);
                hmh_sign_count.setText(SignedInCount + "");

                // Icon images come from the summary and go through GlideLoadUtil, with
                // R.color.white as both extra resource arguments.
                String WordBookImageUrl = JsonUtils.getString(Data, "WordBookImageUrl", "");
                String SignInImageUrl = JsonUtils.getString(Data, "SignInImageUrl", "");
                GlideLoadUtil.getInstance().glideLoad2(getActivity(), WordBookImageUrl, hmh_word_img, R.color.white, R.color.white);
                GlideLoadUtil.getInstance().glideLoad2(getActivity(), SignInImageUrl, hmh_sign_img, R.color.white, R.color.white);

                if (TodayHasSignedIn) {//已签到
                    hmh_sign_img_num.setText("今日已签");
                } else {
                    hmh_sign_img_num.setText("今日未签");
                }
            }
        }
    }

    @Override
    public void showThreeDataInfo(ChooseThemeBean banner) {
        if (banner != null) {
            List<ChooseThemeBean.DataBean> listData = banner.getData();
            if (listData != null && listData.size() > 0) {
                ChooseThemeList = listData;//切换主题点击时使用
                //获取选择的主题（切换主题-标题）
                String ChooseTheme = listData.get(0).getId();
                String ChooseTitle = listData.get(0).getTitle();
                pos = 0;
                presenter.start(ChooseTheme);
                this.ChooseTheme = ChooseTheme;
                //切换主题-标题
                hmh_switch_title.setText(ChooseTitle);
            }
        }
    }

    @Override
    public void showFourDataInfo(String Data) {
        if (!TextUtils.isEmpty(Data)) {
            boolean IsAttendExperience = JsonUtils.getBoolean(Data, "Data", false);
            SharedPreferencesUtil.putBoolean(getActivity(), "IsAttendExperience", IsAttendExperience);
        }
    }

    @Override
    public void showFiveDataInfo(SignInBean main) {
    }

    @Override
    public void showSixDataInfo(WordMainFastBean banner) {
        if (banner != null) {
            banner.getStatus();
            fastJumpData = banner.getData();
            if (fastJumpData == null) {
                return;
            }
            fastJumpData.getSceneId();
            fastJumpData.getSceneTitle();
            fastJumpData.getLearningPath();
        }
    }

    @Override
    public void showSevenDataInfo(SignShareBean main) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.abi_left) {//返回
            // Back does not finish anything here; it posts RwTopBackEvent(true) on the default
            // EventBus for its subscribers.
            EventBus.getDefault().post(new RwTopBackEvent(true));
        } else if (id == R.id.hmh_word_linear) {//单词背单词
            startActivity(new Intent(getActivity(), WordListActivity.class));
        } else if (id == R.id.avm_tag_linear || id == R.id.avm_tag_img) {//快速跳转学习
            // learningPath 1 opens WordLearningActivity with the id and title as strings, and 2
            // opens ConsolidateActivity with the id parsed to a long. Any other value does
            // nothing. A non-numeric id makes Long.parseLong throw NumberFormatException.
            if (fastJumpData != null) {
                String sceneId = fastJumpData.getSceneId();
                String sceneTitle = fastJumpData.getSceneTitle();
                int learningPath = fastJumpData.getLearningPath();
                if (learningPath == 1) {//跳转学习
                    Intent intent = new Intent(getActivity(), WordLearningActivity.class);
                    intent.putExtra("SceneId", sceneId);
                    intent.putExtra("SceneTitle", sceneTitle);
                    startActivity(intent);
                    // The study click is recorded after the activity is started, with the same
                    // path number.
                    sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId, 1));
                } else if (learningPath == 2) {//跳转巩固
                    Intent intent = new Intent(getActivity(), ConsolidateActivity.class);
                    intent.putExtra("SceneId", Long.parseLong(sceneId));
                    startActivity(intent);
                    sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId, 2));
                }
            }
        } else if (id == R.id.hmh_switch_linear) {//切换主题
            // The popup receives the theme list and the current id; its callback updates
            // ChooseTheme, the title and pos, then reloads scenes for the chosen id.
            if (ChooseThemeList != null) {
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false) //弹窗不随软键盘上移
                        .asCustom(new ChooseThemePopup(getActivity(), ChooseThemeList, ChooseTheme, new ChooseThemePopup.OnclickInterface() {
                            @Override
                            public void onClick(String id, String title, int pos) {
                                ChooseTheme = id;
                                hmh_switch_title.setText(title);
                                // Qualified with the fragment because the callback's pos parameter
                                // shadows the field.
                                SceneLearningFragment.this.pos = pos;
                                presenter.start(id);
                            }
                        }))
                        .show();
            }
        } else if (id == R.id.hmh_star_linear) {//收藏-跳转
            long timePublish = System.currentTimeMillis();
            // Debounce of one second: a click passes only when at least 1000 ms have elapsed
            // since the last accepted one. timePublish1 starts at 0, so the first click always
            // passes.
            if (timePublish - timePublish1 >= 1000) {
                //收藏点击事件
                if (!TextUtils.isEmpty(starPageUrl)) {
                    WordSceneClient.getInstance().kickout(1, starPageUrl);
                }
                // Updated even when starPageUrl is empty, so an accepted click with no URL still
                // blocks the next second of clicks.
                timePublish1 = timePublish;
            }
        } else if (id == R.id.hmh_sign_linear) {//签到
            // Sign-in is requested through mainPresenter.
            mainPresenter.getSignIn();
        }
    }

    /**
     * Puts the title bar back in its blue state. The title views are recoloured every time, but
     * ImmersionBar is applied only while the fragment is attached to an activity.
     */
    private void setStatusBar() {
        abi_left.setImageResource(R.mipmap.icon_white_back);
        abi_title_tv.setTextColor(Color.parseColor("#FFFFFF"));
        include_relative.setBackgroundColor(Color.parseColor("#52ACFF"));
        if (getActivity() != null) {
            ImmersionBar.with(this)
                    .transparentStatusBar()  //透明状态栏
                    .navigationBarColor(R.color.white) //导航栏颜色
                    .statusBarColor(R.color.color_52ACFF)
                    .init();
        }
    }

    /**
     * Scales by the system display density and adds 0.5 before the int cast to round; 10 dp at
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (up) {
            token = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "Token", "");
            userId = SharedPreferencesUtil.getString(BaseApplication.getInstance(), "id", "");
            if (!TextUtils.isEmpty(ChooseTheme)) presenter.start(ChooseTheme);
            mainPresenter.getSummary();//学习主页概况
            mainPresenter.getIsAttendExperience();//是否参加活动
            mainPresenter.getLearningShortcut();//获取首页快速跳转
            up = false;
        }
    }

    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
        UserSceneBean.DataBean dataBean = headerAdapter.getData().get(position);
        String sceneId = dataBean.getSceneId();
        String sceneTitle = dataBean.getSceneTitle();
        if (type == 1) {//跳转学习
            Intent intent = new Intent(getActivity(), WordLearningActivity.class);
            intent.putExtra("SceneId", sceneId);
            intent.putExtra("SceneTitle", sceneTitle);
            startActivity(intent);
            sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId, 1));
        } else if (type == 2) {//跳转巩固
            Intent intent = new Intent(getActivity(), ConsolidateActivity.class);
            intent.putExtra("SceneId", Long.parseLong(sceneId));
            startActivity(intent);
            sendRecordStudyClick(ParameterMap.RecordStudyClick(sceneId, 2));
        }
    }

    /**
     * 用户学习记录-快速跳转
     */
    public void sendRecordStudyClick(String json) {
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.RecordStudyClick)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(json);
        stringPostRequest
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String s = response.body();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
}
