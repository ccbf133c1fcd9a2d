/*
 * Shows a home screen: a vertical article list whose header holds the user card, a daily-sentence
 * card with audio, a three-page banner pager, six radio tiles and a horizontal recommendation
 * list. getView finds every header view and setListener wires adapters, click handling and four
 * broadcast receivers, so setListener must run after getView. Each refresh path (swipe, retry
 * button, resume after a pause, becoming visible) calls presenter.start(""), and the result comes
 * back through showDataInfo, which spreads one FindListBean over the header sub-setters.
 * Broadcasts and an EventBus event update shared playback and channel state, which onResume and
 * the radio-tile clicks read to pick the animation state and the flag passed to the player list
 * screen.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hoko.blur.HokoBlur;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.Interfaces.ItemClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ArticleXiangQingActivity;
import com.caldevia.JapanVillage.activity.DailySentenceActivity;
import com.caldevia.JapanVillage.activity.DianTaiBoFangActivity2;
import com.caldevia.JapanVillage.activity.DianTaiBoFangListActivity;
import com.caldevia.JapanVillage.activity.NivoListActivity;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.activity.RegistNewActivity;
import com.caldevia.JapanVillage.activity.ThematicListActivity;
import com.caldevia.JapanVillage.activity.ThematicListDetailsActivity;
import com.caldevia.JapanVillage.adapter.FindAdapter;
import com.caldevia.JapanVillage.adapter.FindSpecialRecommendsAdapter;
import com.caldevia.JapanVillage.adapter.ShowingsFragmentPagerAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.FindListBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.contract.DataContract;
import com.caldevia.JapanVillage.events.GoToUserCenterSuccess;
import com.caldevia.JapanVillage.events.SignOutEvent;
import com.caldevia.JapanVillage.fragment.findbanner.FiftyBannerFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.FindPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.myview.RecycleViewPager;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.viewpagerindicator.LinePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of DataContract for FindListBean, as the click listener for every header
 * view and as the ItemClickInterfaces callback handed to FindAdapter.
 */
public class FindFragment extends BasicFragment implements View.OnClickListener, ItemClickInterfaces, DataContract.View<FindListBean> {
    private View find_header;
    private CircleImageView fh_head_pic;
    private TextView fh_name;
    RecyclerView recyclerView;
    private RecycleViewPager viewPager;
    LinePageIndicator tabLayout;
    /**
     * Header text fields filled by showDataInfo and its setters; fh_radio_text5_1 takes the
     * description of the first recommended radio, the others take titles, dates or counts.
     */
    private TextView fh_comment, fh_thumbs_up, fh_join_days, fh_month, fh_day, fh_week, fh_calendar_phrases_title, fh_radio_text1, fh_radio_text2, fh_radio_text3, fh_radio_text4, fh_radio_text5, fh_radio_text5_1, fh_radio_text6;
    private RelativeLayout fh_recommendation_relative, fh_nivo;
    SwipeRefreshLayout swipeRefresh;
    private RecyclerView fh_recommendation;
    private FindAdapter findAdapter;
    private FindSpecialRecommendsAdapter specialRecommendsAdapter;
    private FindPresenter findPresenter;
    private String token;
    /**
     * Set only by setUserVisibleHint; showDataInfo checks it so the logout cleanup and login
     * redirect on error code "100" happen only while this tab is the one the user sees.
     */
    protected boolean isVisible = false;
    /**
     * Set in onPause and cleared in onResume after triggering one reload, so each pause and resume
     * cycle reloads the data exactly once.
     */
    private boolean up;
    /**
     * Assigned only in showGiftPackageDialog; onResume cancels it once a token exists, and the
     * gift_close click cancels it directly.
     */
    private AlertDialog giftPackageDialog;
    /**
     * Public static, so its value is shared by every instance and stays visible to other classes;
     * a click on the fifth radio tile sets it to 1 or 2 before starting the list screen.
     */
    public static int jingcaituijianpanduanbiaoshi = 1;
    /**
     * Same scheme as the field above for the sixth radio tile: 1 when that tile's channel image
     * matches channelImagename, otherwise 2.
     */
    public static int ChildrenTeachingMaterials = 1;
    private Context mContext;
    private ImageView fh_radio1, fh_radio2, fh_radio3, fh_radio4, fh_radio5, fh_radio6, iv_voice, iv_voice_img;
    /**
     * Released and set to null in onPause and created again in onResume, so play only meets a live
     * player while the fragment is resumed.
     */
    private MediaPlayer mediaPlayer;
    private FrameLayout frameLayout_radio1, frameLayout_radio2, frameLayout_radio3, frameLayout_radio4, frameLayout_radio5, frameLayout_radio6;
    private ImageView f_bg_img, fiftytone_img;
    /**
     * Filled only through setPresenter; every reload in this class goes through this field, not
     * through findPresenter.
     */
    private DataContract.Presenter presenter;
    private String userId;
    private TextView gift_login, gift_register;
    private LinearLayout gift_close, f_top_linear;
    private ImageView find_radio;
    private AnimationDrawable animationDrawable;
    private ImageView sdv_calendar_phrases;
    /**
     * Kept from the last successful load so the clicks on the fifth and sixth tiles can read
     * entries 0 and 1 after setRadio has drawn them.
     */
    private List<FindListBean.DataBean.RecommadRadioBean> recommadRadioBeans;
    private CardView fh_calendar_phrases;
    private Dialog progressDialog;
    private TuiChuDengLuUpdateIpSelectCity tuiChuDengLuupdateIpSelectCity;
    private UpdateIpSelectCity updateIpSelectCity;
    private DiaotaiBoFangUpdateIpSelectCity diaotaiBoFangUpdateIpSelectCity;
    private DiaotaiZanTingBoFangUpdateIpSelectCity diaotaiZanTingBoFangUpdateIpSelectCity;
    /**
     * Static, so it outlives any one instance; written by the channel-image broadcast, reset to
     * the empty string by the logout broadcast and by SignOutEvent, and compared with each tile's
     * ossChannelImage to choose flag 1 or 2.
     */
    private static String channelImagename;
    private RelativeLayout rl_voice;
    /**
     * Audio address of the first daily sentence; an empty or null value hides the voice button,
     * and a click on it passes this value to play.
     */
    private String audioFileURL;
    /**
     * Ids of the four fixed radio channels, stored at click time just before being put into the
     * intent.
     */
    private int daJiaRiYuid, xinLingJiTangid, meiWenLangDuid, xianLiaoBiaoRiid;
    /**
     * Read from SharedPreferences only in setUserVisibleHint; the fifty-tone click joins directly
     * when it equals "2" and asks the server for the user status otherwise.
     */
    private String isBuy;
    /**
     * Base value looked up under the key "home_10" in the cached URL list; the article click
     * passes it to SystemUtils.getH5Url when building the detail address.
     */
    private String home_10_value;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.find_fragment;
    }

    /**
     * Runs once per view creation and only gathers state: login values, the cached URL setting,
     * every header view, the indicator geometry, the progress dialog and the player; no listener
     * is set here.
     */
    @Override
    protected void getView(View view) {
        mContext = getActivity();
        // Registered here and unregistered in onDestroy; onSignOutEvent depends on this
        // registration.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // An empty string stands for logged out everywhere in this class, so the defaults here
        // make a fresh install look logged out.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        if (getContext() != null) {
            // The "H5Url" cache may lack the "GetUrlListBean" entry; then home_10_value stays null
            // and the article click falls back to the address built from SERVER_URL, as far as
            // getH5Url returns it.
            ACache mCache = ACache.get(getContext(), "H5Url");
            if (mCache != null) {
                GetUrlListBean getUrlListBean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
                if (getUrlListBean != null) {
                    home_10_value = SystemUtils.searchObjectByKey(getUrlListBean.getData().getUrlS(), "home_10");
                }
            }
        }
        recyclerView = view.findViewById(R.id.find_recyclerView);
        swipeRefresh = view.findViewById(R.id.find_swipe_refresh);
        tvRefresh = view.findViewById(R.id.tv_refresh);
        noDataLinear = view.findViewById(R.id.no_data_linear);

        // Inflated with no parent so it can be handed to FindAdapter.addHeaderView in setListener,
        // which puts it above the article rows.
        find_header = View.inflate(getActivity(), R.layout.find_header, null);
        fh_head_pic = find_header.findViewById(R.id.fh_head_pic);
        fh_name = find_header.findViewById(R.id.fh_name);
        find_radio = find_header.findViewById(R.id.find_radio);
        fiftytone_img = find_header.findViewById(R.id.fiftytone_img);
        fh_join_days = find_header.findViewById(R.id.fh_join_days);
        fh_month = find_header.findViewById(R.id.fh_month);
        fh_day = find_header.findViewById(R.id.fh_day);
        fh_week = find_header.findViewById(R.id.fh_week);
        fh_comment = find_header.findViewById(R.id.fh_comment);
        fh_thumbs_up = find_header.findViewById(R.id.fh_thumbs_up);
        f_bg_img = find_header.findViewById(R.id.f_bg_img);
        fh_calendar_phrases_title = find_header.findViewById(R.id.fh_calendar_phrases_title);
        sdv_calendar_phrases = find_header.findViewById(R.id.sdv_calendar_phrases);
        fh_recommendation = find_header.findViewById(R.id.fh_recommendation);
        f_top_linear = find_header.findViewById(R.id.f_top_linear);
        frameLayout_radio1 = find_header.findViewById(R.id.frameLayout_radio1);
        frameLayout_radio2 = find_header.findViewById(R.id.frameLayout_radio2);
        frameLayout_radio3 = find_header.findViewById(R.id.frameLayout_radio3);
        frameLayout_radio4 = find_header.findViewById(R.id.frameLayout_radio4);
        frameLayout_radio5 = find_header.findViewById(R.id.frameLayout_radio5);
        frameLayout_radio6 = find_header.findViewById(R.id.frameLayout_radio6);
        fh_radio_text6 = find_header.findViewById(R.id.fh_radio_text6);

        viewPager = find_header.findViewById(R.id.viewpage);

        tabLayout = find_header.findViewById(R.id.indicator);
        // Line geometry for the three-page indicator; the colours are set later in showDataInfo
        // once the pager has its adapter.
        tabLayout.setStrokeWidth(6);
        tabLayout.setGapWidth(16);
        tabLayout.setLineWidth(90);
        tabLayout.setCentered(true);
        fh_radio1 = find_header.findViewById(R.id.fh_radio1);
        fh_radio2 = find_header.findViewById(R.id.fh_radio2);
        fh_radio3 = find_header.findViewById(R.id.fh_radio3);
        fh_radio4 = find_header.findViewById(R.id.fh_radio4);
        fh_radio5 = find_header.findViewById(R.id.fh_radio5);
        fh_radio6 = find_header.findViewById(R.id.fh_radio6);

        fh_radio_text1 = find_header.findViewById(R.id.fh_radio_text1);
        fh_radio_text2 = find_header.findViewById(R.id.fh_radio_text2);
        fh_radio_text3 = find_header.findViewById(R.id.fh_radio_text3);
        fh_radio_text4 = find_header.findViewById(R.id.fh_radio_text4);
        fh_radio_text5 = find_header.findViewById(R.id.fh_radio_text5);

        fh_radio_text5_1 = find_header.findViewById(R.id.fh_radio_text5_1);

        fh_calendar_phrases = find_header.findViewById(R.id.fh_calendar_phrases);
        fh_recommendation_relative = find_header.findViewById(R.id.fh_recommendation_relative);

        fh_nivo = find_header.findViewById(R.id.fh_nivo);
        iv_voice = find_header.findViewById(R.id.iv_voice);
        iv_voice_img = find_header.findViewById(R.id.iv_voice_img);
        rl_voice = find_header.findViewById(R.id.rl_voice);

        // Pushes the top row below the status bar by its height plus 30 pixels; with a status bar
        // of 72 the margin becomes 102.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) f_top_linear.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getActivity()) + 30;
        f_top_linear.setLayoutParams(layoutParams);
        // The no-data layout gets the same top offset as padding, so its content starts at the
        // same height as the header's top row.
        noDataLinear.setPadding(0, layoutParams.topMargin, 0, 0);

        // Created once and reused: the retry and fifty-tone clicks show it, and dismissLoading and
        // both getUserStatus callbacks close it.
        progressDialog = ProgressDialogUtil.createGray(getContext(), "正在加载中...");

        find_radio.setImageResource(R.drawable.radio_anim);
        // The drawable is the frame animation from radio_anim; onResume starts or stops it from
        // the playback flags.
        animationDrawable = (AnimationDrawable) find_radio.getDrawable();

        // First player instance; onPause releases it and onResume creates a replacement.
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Needs the views found in getView, so it must run after it; here the adapters, refresh
     * handling, clicks and broadcast receivers are connected.
     */
    @Override
    protected void setListener() {
        rl_voice.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data; setSelectedArticles fills it after the first successful load, and
        // this fragment is passed as the item callback.
        findAdapter = new FindAdapter(R.layout.find_items, null, getActivity(), this);
        recyclerView.setAdapter(findAdapter);
        findAdapter.addHeaderView(find_header);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        findAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into the adapter's data list, which
                // setSelectedArticles fills with SelectedArticlesBean items.
                FindListBean.DataBean.SelectedArticlesBean item = (FindListBean.DataBean.SelectedArticlesBean) adapter.getData().get(position);
                if (item != null) {
                    String articleId = String.valueOf(item.getID());
                    // Default address for the detail page; with articleId 42 it ends in
                    // "/cont/Article/ArticleDetails.html?&articleId=42".
                    String articleUrl = ServerUrlUtils.SERVER_URL + "/cont/Article/ArticleDetails.html?&articleId=" + articleId;

                    Intent intent = new Intent(mContext, ArticleXiangQingActivity.class);
                    intent.putExtra("articleId", articleId);
                    // getH5Url gets the cached home_10 value, the default address and the query
                    // suffix, and its result is what the detail screen receives as "url".
                    articleUrl = SystemUtils.getH5Url(home_10_value, articleUrl, "?&articleId=" + articleId);
                    intent.putExtra("url", articleUrl);
                    mContext.startActivity(intent);
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2000 ms before reloading; if the spinner was stopped in the meantime the
                // runnable does nothing, and otherwise it starts a reload and hides the spinner at
                // once, before the new data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh.isRefreshing()) {
                            presenter.start("");
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });

        fh_recommendation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Horizontal row of special recommendations; setSpecialRecommends replaces its data only
        // when a non-empty list arrives.
        fh_recommendation.setEnabled(false);
        specialRecommendsAdapter = new FindSpecialRecommendsAdapter(R.layout.find_item_specialrecommends, null, getContext());
        fh_recommendation.setAdapter(specialRecommendsAdapter);

        specialRecommendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindListBean.DataBean.SpecialRecommendsBean itemBean = (FindListBean.DataBean.SpecialRecommendsBean) adapter.getData().get(position);
                if (itemBean != null) {
                    // The whole bean travels to the detail screen as a JSON string under "detail",
                    // next to its id under "id".
                    String BeanDetail = new Gson().toJson(itemBean);
                    Intent detail = new Intent(getContext(), ThematicListDetailsActivity.class);
                    detail.putExtra("id", itemBean.getId());
                    detail.putExtra("detail", BeanDetail);
                    startActivity(detail);
                }
            }
        });

        // Every header click, and the retry button, lands in the onClick switch below, which tells
        // them apart by view id.
        f_top_linear.setOnClickListener(this);
        fh_calendar_phrases.setOnClickListener(this);
        fh_recommendation_relative.setOnClickListener(this);
        fh_nivo.setOnClickListener(this);

        frameLayout_radio1.setOnClickListener(this);
        frameLayout_radio2.setOnClickListener(this);
        frameLayout_radio3.setOnClickListener(this);
        frameLayout_radio4.setOnClickListener(this);
        fiftytone_img.setOnClickListener(this);
        frameLayout_radio5.setOnClickListener(this);
        frameLayout_radio6.setOnClickListener(this);
        find_radio.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);

        // Four receivers, one action each, registered on mContext as not exported; onDestroy
        // unregisters all four from the same context.
        tuiChuDengLuupdateIpSelectCity = new TuiChuDengLuUpdateIpSelectCity();
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("tuichudenglu");
        ContextCompat.registerReceiver(mContext, tuiChuDengLuupdateIpSelectCity, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter mIntentFilter2 = new IntentFilter();
        mIntentFilter2.addAction("diantaibofangyemianshiyongdexiaotu");
        // The channel-image broadcast feeds channelImagename, the value each radio-tile click
        // compares against.
        ContextCompat.registerReceiver(mContext, updateIpSelectCity, mIntentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);

        diaotaiBoFangUpdateIpSelectCity = new DiaotaiBoFangUpdateIpSelectCity();
        IntentFilter mIntentFilter3 = new IntentFilter();
        mIntentFilter3.addAction("diantaizhengzaibofang");
        // The playing broadcast sets MediaPlayerPLAYING to 3, which enables the radio button and
        // the animation.
        ContextCompat.registerReceiver(mContext, diaotaiBoFangUpdateIpSelectCity, mIntentFilter3, ContextCompat.RECEIVER_NOT_EXPORTED);

        diaotaiZanTingBoFangUpdateIpSelectCity = new DiaotaiZanTingBoFangUpdateIpSelectCity();
        IntentFilter mIntentFilter4 = new IntentFilter();
        mIntentFilter4.addAction("FaSongZanTingBoFangGuangBo");
        // The pause broadcast carries the boolean "tag1" that onResume uses to stop or start the
        // animation.
        ContextCompat.registerReceiver(mContext, diaotaiZanTingBoFangUpdateIpSelectCity, mIntentFilter4, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void setData(boolean isNetWork) {
        // Builds the presenter with this view; the instance is held in findPresenter, while
        // reloads use the presenter field filled by setPresenter.
        findPresenter = new FindPresenter(this, getActivity());
    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        // Reloads before this call find presenter null: onResume and setUserVisibleHint skip the
        // reload then, while the swipe and retry paths call it without a check.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Checks both null and isShowing, so calling it when nothing was shown is harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Found in getView from the fragment layout; showDataInfo and errorView toggle this layout
     * against swipeRefresh, so only one of them is visible.
     */
    LinearLayout noDataLinear;
    TextView tvRefresh;
    /**
     * The four fixed channel beans from the last load; setRadio fills them and the tile clicks
     * check them for null and for isActive.
     */
    private FindListBean.DataBean.RadioTvBean.DaJiaRiYuBean daJiaRiYuBean;
    private FindListBean.DataBean.RadioTvBean.XinLingJiTangBean xinLingJiTangBean;
    private FindListBean.DataBean.RadioTvBean.XianLiaoBiaoRiBean xianLiaoBiaoRiBean;
    private FindListBean.DataBean.RadioTvBean.MeiWenLangDuBean meiWenLangDuBean;
    private FindListBean.DataBean.EveryDayWordsBean.DslistBean dslistBean;
    private FindListBean.DataBean.EveryDayWordsBean everyDayWords;

    /**
     * Banner pages built once; the size check in showDataInfo keeps later loads from adding pages,
     * so the pager keeps the QuickAccess data of the first successful load.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Status 1 shows the list and fills every part of the header; any other status shows the
     * message and either resets the header to the logged-out look or switches to the no-data
     * layout. A null bean changes nothing.
     */
    @Override
    public void showDataInfo(FindListBean findListBean) {
        if (findListBean != null) {
            if (findListBean.getStatus() == 1) {
                swipeRefresh.setVisibility(View.VISIBLE);
                noDataLinear.setVisibility(View.GONE);
                FindListBean.DataBean data = findListBean.getData();
                if (data != null && fragments.size() == 0) {
                    // Each page gets its index as a string, "1" to "3", together with its part of
                    // the QuickAccess data.
                    fragments.add(FiftyBannerFragment.newInstance("1", data.getQuickAccess().getFiftySound()));
                    fragments.add(FiftyBannerFragment.newInstance("2", data.getQuickAccess().getWord()));
                    fragments.add(FiftyBannerFragment.newInstance("3", data.getQuickAccess().getAnswer()));

                    ShowingsFragmentPagerAdapter adapter = new ShowingsFragmentPagerAdapter(getFragmentManager());
                    adapter.setFragments(fragments);
                    viewPager.setAdapter(adapter);
                    // A limit of 3 covers all three pages, so none of them is destroyed while
                    // swiping.
                    viewPager.setOffscreenPageLimit(3);
                    //将viewPager与tabLayout绑定,实现指示器
                    tabLayout.setViewPager(viewPager);
                    tabLayout.setUnselectedColor(0x80FFFFFF);
                    tabLayout.setSelectedColor(0xFFFF625D);
                    // The listener is set on the indicator, and the page index picks the selected
                    // line colour: pages 0, 1 and 2 each have their own colour, and any other
                    // index keeps the previous one.
                    tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            switch (i) {
                                case 0:
                                    tabLayout.setSelectedColor(0xFFFF625D);
                                    break;
                                case 1:
                                    tabLayout.setSelectedColor(0xFF31A1FF);
                                    break;
                                case 2:
                                    tabLayout.setSelectedColor(0xFFF4952C);
                                    break;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
                if (data != null) {
                    everyDayWords = data.getEveryDayWords();
                    List<FindListBean.DataBean.SpecialRecommendsBean> specialRecommends = data.getSpecialRecommends();
                    List<FindListBean.DataBean.SelectedArticlesBean> selectedArticles = data.getSelectedArticles();
                    recommadRadioBeans = data.getRecommadRadio();
                    FindListBean.DataBean.RadioTvBean RadioTvBean = data.getRadioTv();
                    data.getLoginUserId();
                    String photo = data.getPhoto();
                    String nickName = data.getNickName();
                    int joinDays = data.getJoinDays();

                    // Image loading is wrapped so that a failure here still lets the name and the
                    // rest of the header update.
                    try {
                        if (getContext() != null) {
                            //设置头像
                            GlideLoadUtil.getInstance().glideLoad(getContext(), photo, fh_head_pic, R.mipmap.default_headpic, R.mipmap.default_headpic);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The token decides the user card, not the server data: with no token the day
                    // count is hidden and a fixed name shows; with a token and joinDays 12 the
                    // text shows 12 and the nickname.
                    if (TextUtils.isEmpty(token)) {
                        fh_join_days.setVisibility(View.GONE);
                        fh_join_days.setText("");
                        fh_name.setText("樱花屋日语");
                    } else {
                        fh_join_days.setVisibility(View.VISIBLE);
                        fh_join_days.setText("您已加入樱花屋" + joinDays + "天");
                        fh_name.setText(nickName);
                    }

                    // Sub-setters run in this order on every successful load; setRadio runs
                    // without a null check on the radio data.
                    seteveryDayWords(everyDayWords);

                    setSpecialRecommends(specialRecommends);

                    setRadio(recommadRadioBeans, RadioTvBean);

                    setSelectedArticles(selectedArticles);
                }
            } else {
                String errorCode = findListBean.getErrorCode();
                String msg = findListBean.getMsg();
                // The message toast comes before the error-code check, so it appears for code
                // "100" and for every other failure.
                Toasty.normal(getContext(), msg + "").show();
                // Only error code "100" resets the header to the logged-out look. Every other
                // failure status shows the no-data layout instead. A null errorCode counts as
                // any other failure.
                if ("100".equals(errorCode)) {
                    fh_join_days.setVisibility(View.GONE);
                    fh_join_days.setText("");
                    fh_head_pic.setImageResource(R.mipmap.default_headpic);
                    fh_name.setText("樱花屋日语");
                    //清空本地存储的用户数据并跳转登录
                    if (isVisible) {
                        SharedPreferencesUtil.clear(getContext());
                        SPUtils.clear(getContext(), "user");
                        SPUtils.saveBoolean(getContext(), "spAnniversary", false);
                        SPUtils.saveBoolean(getContext(), "isBuriedPoint", false);
                        SPUtils.saveBoolean(getContext(), "isOldUser", true);
                        SPUtils.saveBoolean(getContext(), "IsLevelTestShare", true);
                        SPUtils.saveBoolean(getContext(), "firstEnter", false);
                        SPUtils.saveBoolean(getContext(), "isDialog", false);
                        SPUtils.saveInt(getContext(), "authorityInt", 1);

                        startActivity(new Intent(getContext(), OneLoginActivity.class));
                    }
                } else {
                    // Same layout switch as errorView, so a failed status and a request error look
                    // the same.
                    noDataLinear.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 每日一句
     */
    public void seteveryDayWords(FindListBean.DataBean.EveryDayWordsBean everyDayWords) {
        // Only the first entry of the daily list is shown; a null or empty list leaves the card as
        // it was.
        if (everyDayWords != null) {
            List<FindListBean.DataBean.EveryDayWordsBean.DslistBean> dslist = everyDayWords.getDslist();
            if (dslist != null && dslist.size() > 0) {
                dslistBean = dslist.get(0);
                int commentNum = dslistBean.getCommentNum();
                int thumbsUpNum = dslistBean.getThumbsUpNum();
                dslistBean.getSource();
                String sentence = dslistBean.getSentence();
                dslistBean.getOssImg();
                String ossThumbnail = dslistBean.getOssThumbnail();
                String displayDate = dslistBean.getDisplayDate();
                audioFileURL = dslistBean.getAudioFileURL();
                // TextUtils.isEmpty covers both null and "", so either hides the voice button.
                if (TextUtils.isEmpty(audioFileURL)) {
                    rl_voice.setVisibility(View.GONE);
                } else {
                    rl_voice.setVisibility(View.VISIBLE);
                }
                // The date is expected in the shown pattern; a ParseException is swallowed and
                // leaves the month and day text from the previous load.
                String format = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                try {
                    Date date = sdf.parse(displayDate);
                    Calendar currentTime = Calendar.getInstance();
                    currentTime.setTime(date);
                    int day = currentTime.get(Calendar.DAY_OF_MONTH);
                    // Calendar months start at 0, hence the plus one: a date in March yields MONTH
                    // 2, so month becomes 3 and the third label is set.
                    int month = currentTime.get(Calendar.MONTH) + 1;
                    switch (month) {
                        case 1:
                            fh_month.setText("一月");
                            break;
                        case 2:
                            fh_month.setText("二月");
                            break;
                        case 3:
                            fh_month.setText("三月");
                            break;
                        case 4:
                            fh_month.setText("四月");
                            break;
                        case 5:
                            fh_month.setText("五月");
                            break;
                        case 6:
                            fh_month.setText("六月");
                            break;
                        case 7:
                            fh_month.setText("七月");
                            break;
                        case 8:
                            fh_month.setText("八月");
                            break;
                        case 9:
                            fh_month.setText("九月");
                            break;
                        case 10:
                            fh_month.setText("十月");
                            break;
                        case 11:
                            fh_month.setText("十一月");
                            break;
                        case 12:
                            fh_month.setText("十二月");
                            break;
                    }
                    fh_day.setText(day + "");
                } catch (ParseException e) {
                }
                // The week text comes from SystemUtils.dateToWeek on the same raw string, outside
                // the try, so it is set even when parsing above fails.
                String week = SystemUtils.dateToWeek(displayDate);

                fh_week.setText(week + "");
                try {
                    // The thumbnail goes into the card with def_home_banner as placeholder and
                    // error image.
                    GlideLoadUtil.getInstance().glideLoad(getContext(), ossThumbnail, sdv_calendar_phrases, R.mipmap.def_home_banner, R.mipmap.def_home_banner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fh_comment.setText("评 " + commentNum);
                fh_thumbs_up.setText("赞 " + thumbsUpNum);
                fh_calendar_phrases_title.setText(sentence);
                try {
                    if (getActivity() != null) {
                        // The same thumbnail is downloaded as a file, decoded, blurred with radius
                        // 25 and set as the header background; a failed download, decode or blur
                        // leaves the previous background.
                        Glide.with(getActivity())
                                .load(ossThumbnail)
                                .downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                        if (resource != null && !TextUtils.isEmpty(resource.getAbsolutePath())) {
                                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), null);
                                            if (bitmap != null) {
                                                Bitmap blur = HokoBlur.with(getActivity())
                                                        .radius(25)
                                                        .blur(bitmap);
                                                if (blur != null) {
                                                    f_bg_img.setImageBitmap(blur);
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 特别推荐
     */
    public void setSpecialRecommends(List<FindListBean.DataBean.SpecialRecommendsBean> specialRecommends) {
        // An empty or null list keeps the previous items on screen instead of clearing the row.
        if (specialRecommends != null && specialRecommends.size() > 0) {
            specialRecommendsAdapter.setNewData(specialRecommends);
        }
    }

    /**
     * 精选文章
     */
    public void setSelectedArticles(List<FindListBean.DataBean.SelectedArticlesBean> selectedArticles) {
        // Same rule as above for the article list: empty or null input leaves the old rows.
        if (selectedArticles != null && selectedArticles.size() > 0) {
            findAdapter.setNewData(selectedArticles);
        }
    }

    /**
     * 设置电台
     */
    public void setRadio(List<FindListBean.DataBean.RecommadRadioBean> recommadRadioBeans, FindListBean.DataBean.RadioTvBean RadioTvBeans) {
        // Fixed channels use def_meiwenlangdu as placeholder and recommended radios use
        // find_pic_8; both crop to fill the view.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.def_meiwenlangdu);
        RequestOptions options2 = new RequestOptions().centerCrop().placeholder(R.mipmap.find_pic_8);


        // The four fixed channels are handled the same way: keep the bean for clicks, load its
        // picture, then set its title; each load sits in its own try so a failed request still
        // lets the title update.
        daJiaRiYuBean = RadioTvBeans.getDaJiaRiYu();
        try {
            if (mContext != null) {
                Glide.with(mContext).load(daJiaRiYuBean.getOssPicture()).apply(options).into(fh_radio1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fh_radio_text1.setText(daJiaRiYuBean.getTitle());

        xinLingJiTangBean = RadioTvBeans.getXinLingJiTang();
        try {
            if (mContext != null) {
                Glide.with(mContext).load(xinLingJiTangBean.getOssPicture()).apply(options).into(fh_radio2);
            }
        } catch (Exception e) {

        }
        fh_radio_text2.setText(xinLingJiTangBean.getTitle());

        xianLiaoBiaoRiBean = RadioTvBeans.getXianLiaoBiaoRi();
        try {
            if (mContext != null) {
                Glide.with(mContext).load(xianLiaoBiaoRiBean.getOssPicture()).apply(options).into(fh_radio3);
            }
        } catch (Exception e) {

        }
        fh_radio_text3.setText(xianLiaoBiaoRiBean.getTitle());

        meiWenLangDuBean = RadioTvBeans.getMeiWenLangDu();
        try {
            if (mContext != null) {
                Glide.with(mContext).load(meiWenLangDuBean.getOssPicture()).apply(options).into(fh_radio4);
            }
        } catch (Exception e) {

        }
        fh_radio_text4.setText(meiWenLangDuBean.getTitle());

        //精彩推荐
        if (recommadRadioBeans != null && recommadRadioBeans.size() > 0) {
            try {
                if (mContext != null) {
                    Glide.with(mContext).load(recommadRadioBeans.get(0).getOssPicture()).apply(options2).into(fh_radio5);
                }
            } catch (Exception e) {

            }
            fh_radio_text5.setText(recommadRadioBeans.get(0).getTitle());
            fh_radio_text5_1.setText(recommadRadioBeans.get(0).getRadioStationDesc());
        }
        if (recommadRadioBeans != null && recommadRadioBeans.size() > 1) {
            try {
                if (mContext != null) {
                    Glide.with(mContext).load(recommadRadioBeans.get(1).getOssPicture()).apply(options2).into(fh_radio6);
                }
            } catch (Exception e) {

            }
            fh_radio_text6.setText(recommadRadioBeans.get(1).getTitle());
        }
    }

    /**
     * FindAdapter receives this fragment as its callback, but the callback does nothing here;
     * article taps are handled by the item listener in setListener.
     */
    @Override
    public void itemClickInterfaces(int position, int type, BaseViewHolder helper) {
    }

    @Override
    public String loadUserToken() {
        // Returns the token as last read from SharedPreferences in getView, onResume or
        // setUserVisibleHint.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void errorView() {
        // Hides the list and shows the retry layout; the retry button's click shows the dialog and
        // calls presenter.start again.
        noDataLinear.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that a pause happened so onResume reloads once.
        up = true;
        if (mediaPlayer != null) {
            // Releasing frees the player, and setting the field to null lets onResume know to
            // build a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Resets the voice icons, since release stops playback without calling the completion
        // listener.
        iv_voice.setVisibility(View.VISIBLE);
        iv_voice_img.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation runs only when the playing broadcast has set 3 and the last pause
        // broadcast carried tag1 false; tag1 true, or no playing broadcast yet, stops it.
        if (MediaPlayerPLAYING == 3) {
            if (tag1) {
                animationDrawable.stop();
            } else {
                animationDrawable.start();
            }
        } else {
            animationDrawable.stop();
        }
        // Login state is read again on every resume, so a login or logout done on another screen
        // shows up here.
        token = SharedPreferencesUtil.getString(getContext(), "Token", "");
        userId = SharedPreferencesUtil.getString(getContext(), "id", "");
        if (!TextUtils.isEmpty(token)) {
            // Once a token exists the gift dialog is no longer needed, so it is cancelled if still
            // showing.
            if (giftPackageDialog != null && giftPackageDialog.isShowing()) {
                giftPackageDialog.cancel();
            }
        }
        if (up) {
            if (presenter != null) {
                presenter.start("");
            }
            up = false;
        }
        if (fh_recommendation != null) {
            fh_recommendation.setFocusable(false);
        }

        // Replaces the player released in onPause; play calls setDataSource on this instance.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void onClick(View view) {
        // Single dispatcher for all header clicks, the retry button and the gift dialog buttons,
        // chosen by view id.
        switch (view.getId()) {
            case R.id.fiftytone_img://五十音图
                // Without a token the app records click code 3 and opens the login screen instead
                // of the fifty-tone feature.
                if (TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().recordClick = 3;
                    startActivity(new Intent(getContext(), OneLoginActivity.class));
                } else {
                    ACache mCache = ACache.get(getContext(), "H5Url");
                    if (mCache != null) {
                        GetUrlListBean getUrlListBean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
                        if (getUrlListBean != null) {
                            // Builds the same query for both pages from userId, token and
                            // InviteCode, for example "?id=7&token=abc&InviteCode=X", and stores
                            // the two results under "home_24" and "home_25".
                            String InviteCode = SPUtils.getString(getContext(), "InviteCode", "", "user");
                            List urlSBeans = getUrlListBean.getData().getUrlS();
                            String home_24_value = SystemUtils.searchObjectByKey(urlSBeans, "home_24");
                            String home_25_value = SystemUtils.searchObjectByKey(urlSBeans, "home_25");
                            String shareUrl = WebViewInterface.share_url + "?id=" + userId + "&token=" + token + "&InviteCode=" + InviteCode;
                            String joinUrl = WebViewInterface.join_url + "?id=" + userId + "&token=" + token + "&InviteCode=" + InviteCode;
                            home_24_value = SystemUtils.getH5Url(home_24_value, joinUrl, "?id=" + userId + "&token=" + token + "&InviteCode=" + InviteCode);
                            home_25_value = SystemUtils.getH5Url(home_25_value, shareUrl, "?id=" + userId + "&token=" + token + "&InviteCode=" + InviteCode);
                            SharedPreferencesUtil.putString(getContext(), "home_24", home_24_value);
                            SharedPreferencesUtil.putString(getContext(), "home_25", home_25_value);
                        }
                    }
                    // isBuy equal to "2" joins directly with mode 1; any other value shows the
                    // dialog and lets getUserStatus choose the mode from the server answer.
                    if (isBuy.equals("2")) {
                        FiftyClient.getInstance().joinFifty(getContext(), 1);
                    } else {
                        progressDialog.show();
                        getUserStatus();
                    }
                }
                break;
            case R.id.f_top_linear://判断是否登录
                // Written as "".equals(token) so a null token does not throw; a null token then
                // counts as logged in here.
                if ("".equals(token)) {
                    MyApplication.getInstance().recordClick = 3;
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                } else {
                    // With a token the screen does not navigate itself; it posts
                    // GoToUserCenterSuccess on EventBus for a subscriber to handle.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new GoToUserCenterSuccess(true));
                }
                break;
            case R.id.fh_calendar_phrases://跳转到每日一句
                mContext.startActivity(new Intent(getContext(), DailySentenceActivity.class));
                break;
            case R.id.fh_nivo:
                mContext.startActivity(new Intent(getContext(), NivoListActivity.class));
                break;
            case R.id.fh_recommendation_relative:
                mContext.startActivity(new Intent(getContext(), ThematicListActivity.class));
                break;
            case R.id.find_radio://电台播放按钮
                // MediaPlayerPLAYING is assigned only by its initializer and by the playing
                // receiver, so once a playing broadcast arrives the button opens the player for
                // the rest of this instance's life.
                if (MediaPlayerPLAYING == 3) {
                    Intent intent = new Intent(mContext, DianTaiBoFangActivity2.class);
                    intent.putExtra("qinwendou", 1);
                    startActivity(intent);
                } else {
                    Toasty.normal(mContext, "暂无播放").show();
                }
                break;
            case R.id.frameLayout_radio1://点击了首页的广播电台

                // Tiles 1 to 4 follow one rule: a null bean or isActive other than 1 shows a
                // toast; otherwise the list screen opens with the channel data and a flag that is
                // 1 when the tile's channel image equals channelImagename and 2 otherwise.
                if (daJiaRiYuBean != null) {
                    if (daJiaRiYuBean.getIsActive() == 1) {
                        String ossChannelImage = daJiaRiYuBean.getOssChannelImage();
                        String ossPicture = daJiaRiYuBean.getOssPicture();
                        String title = daJiaRiYuBean.getTitle();
                        String descrition = daJiaRiYuBean.getDescrition();
                        String createTime = daJiaRiYuBean.getCreateTime();
                        daJiaRiYuid = daJiaRiYuBean.getId();
                        // Calling equals on the tile's value means a null channelImagename, before
                        // any broadcast arrives, simply gives false and flag 2; after a logout it
                        // is "" and also gives 2 unless the tile's image is "".
                        if (ossChannelImage.equals(channelImagename)) {
                            dajiariyupanduanbiaoshi = 1;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", daJiaRiYuid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);
                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", dajiariyupanduanbiaoshi);
                            mContext.startActivity(intent);
                        } else {
                            dajiariyupanduanbiaoshi = 2;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", daJiaRiYuid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);
                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", dajiariyupanduanbiaoshi);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.frameLayout_radio2://点击了首页的广播电台

                // Same branching as the first tile, for the second fixed channel and its own flag
                // field.
                if (xinLingJiTangBean != null) {
                    if (xinLingJiTangBean.getIsActive() == 1) {
                        String ossChannelImage = xinLingJiTangBean.getOssChannelImage();
                        String ossPicture = xinLingJiTangBean.getOssPicture();
                        String title = xinLingJiTangBean.getTitle();
                        String descrition = xinLingJiTangBean.getDescrition();
                        String createTime = xinLingJiTangBean.getCreateTime();
                        xinLingJiTangid = xinLingJiTangBean.getId();
                        if (ossChannelImage.equals(channelImagename)) {
                            xinlingjitangpanduanbiaoshi = 1;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", xinLingJiTangid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);
                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", xinlingjitangpanduanbiaoshi);
                            mContext.startActivity(intent);
                        } else {
                            xinlingjitangpanduanbiaoshi = 2;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", xinLingJiTangid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);

                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", xinlingjitangpanduanbiaoshi);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.frameLayout_radio3://点击了首页的广播电台

                // Same branching as the first tile, for the third fixed channel.
                if (xianLiaoBiaoRiBean != null) {
                    if (xianLiaoBiaoRiBean.getIsActive() == 1) {
                        String ossChannelImage = xianLiaoBiaoRiBean.getOssChannelImage();
                        String ossPicture = xianLiaoBiaoRiBean.getOssPicture();
                        String title = xianLiaoBiaoRiBean.getTitle();
                        String descrition = xianLiaoBiaoRiBean.getDescrition();
                        String createTime = xianLiaoBiaoRiBean.getCreateTime();
                        xianLiaoBiaoRiid = xianLiaoBiaoRiBean.getId();
                        if (ossChannelImage.equals(channelImagename)) {
                            xianliaobiaoripanduanbiaoshi = 1;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", xianLiaoBiaoRiid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);
                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", xianliaobiaoripanduanbiaoshi);
                            mContext.startActivity(intent);
                        } else {
                            xianliaobiaoripanduanbiaoshi = 2;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", xianLiaoBiaoRiid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);
                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", xianliaobiaoripanduanbiaoshi);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.frameLayout_radio4://点击了首页的广播电台

                // Same branching as the first tile, for the fourth fixed channel.
                if (meiWenLangDuBean != null) {
                    if (meiWenLangDuBean.getIsActive() == 1) {
                        String ossChannelImage = meiWenLangDuBean.getOssChannelImage();
                        String ossPicture = meiWenLangDuBean.getOssPicture();
                        String title = meiWenLangDuBean.getTitle();
                        String descrition = meiWenLangDuBean.getDescrition();
                        String createTime = meiWenLangDuBean.getCreateTime();
                        meiWenLangDuid = meiWenLangDuBean.getId();
                        if (ossChannelImage.equals(channelImagename)) {
                            meiwenlangdupanduanbiaoshi = 1;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", meiWenLangDuid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);
                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", meiwenlangdupanduanbiaoshi);
                            mContext.startActivity(intent);
                        } else {
                            meiwenlangdupanduanbiaoshi = 2;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", meiWenLangDuid);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("title", title);
                            intent.putExtra("descrition", descrition);
                            intent.putExtra("createTime", createTime);
                            intent.putExtra("panduanbiaoshi", meiwenlangdupanduanbiaoshi);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.frameLayout_radio5://精彩推荐
                // Unlike tiles 1 to 4 there is no login or isActive check and only id, images and
                // flag are passed; an empty list does nothing, with no toast.
                if (recommadRadioBeans != null && recommadRadioBeans.size() > 0) {
                    int id = recommadRadioBeans.get(0).getId();
                    String ossChannelImage = recommadRadioBeans.get(0).getOssChannelImage();
                    String ossPicture = recommadRadioBeans.get(0).getOssPicture();
                    recommadRadioBeans.get(0).getTitle();
                    recommadRadioBeans.get(0).getCreateTime();
                    if (ossChannelImage.equals(channelImagename)) {
                        jingcaituijianpanduanbiaoshi = 1;
                        Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("channelImage", ossChannelImage);
                        intent.putExtra("picture", ossPicture);
                        intent.putExtra("panduanbiaoshi", jingcaituijianpanduanbiaoshi);
                        mContext.startActivity(intent);
                    } else {
                        jingcaituijianpanduanbiaoshi = 2;
                        Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("channelImage", ossChannelImage);
                        intent.putExtra("picture", ossPicture);
                        intent.putExtra("panduanbiaoshi", jingcaituijianpanduanbiaoshi);
                        mContext.startActivity(intent);
                    }
                }

                break;
            case R.id.frameLayout_radio6://少儿教育
                // This tile requires login first; with a token it needs at least two recommended
                // radios and uses entry 1.
                if ("".equals(token)) {
                    MyApplication.getInstance().recordClick = 3;
                    startActivity(new Intent(mContext, OneLoginActivity.class));
                } else {
                    if (recommadRadioBeans != null && recommadRadioBeans.size() > 1) {
                        int id = recommadRadioBeans.get(1).getId();
                        String ossChannelImage = recommadRadioBeans.get(1).getOssChannelImage();
                        String ossPicture = recommadRadioBeans.get(1).getOssPicture();
                        recommadRadioBeans.get(1).getTitle();
                        recommadRadioBeans.get(1).getCreateTime();
                        if (ossChannelImage.equals(channelImagename)) {
                            ChildrenTeachingMaterials = 1;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("panduanbiaoshi", ChildrenTeachingMaterials);
                            mContext.startActivity(intent);
                        } else {
                            ChildrenTeachingMaterials = 2;
                            Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("channelImage", ossChannelImage);
                            intent.putExtra("picture", ossPicture);
                            intent.putExtra("panduanbiaoshi", ChildrenTeachingMaterials);
                            mContext.startActivity(intent);
                        }
                    }
                }

                break;
            case R.id.gift_login://登录
                startActivity(new Intent(mContext, OneLoginActivity.class));
                break;
            case R.id.gift_register://注册
                // jumpType 1 is passed so the registration screen knows it was opened from this
                // dialog.
                Intent intent = new Intent(mContext, RegistNewActivity.class);
                intent.putExtra("jumpType", 1);
                startActivity(intent);
                break;
            case R.id.gift_close://关闭
                giftPackageDialog.cancel();
                break;
            case R.id.rl_voice:
                // Plays the daily sentence audio kept from the last seteveryDayWords call.
                play(audioFileURL);
                break;
            case R.id.tv_refresh:
                // Shows the dialog before reloading; dismissLoading is what closes it again.
                progressDialog.show();
                presenter.start("");
                break;
        }
    }

    /**
     * Asks the server for the user status with the token and user id as headers, then picks the
     * join mode: UserStatus 1 gives mode 2, anything else gives mode 1. Both callbacks dismiss the
     * dialog shown by the click.
     */
    public void getUserStatus() {
        OkGo.<String>get(UrlUtil.GetUserStatus)
                .headers("Access-Token", token).headers("Access-Value", userId)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            String body = response.body();
                            if (!TextUtils.isEmpty(body)) {
                                // A missing Status defaults to 1 and counts as success; "Data" is
                                // read as a string and parsed again, and a missing UserStatus
                                // becomes 0, which leads to mode 1.
                                int Status = JsonUtils.getInt(body, "Status", 1);
                                String Msg = JsonUtils.getString(body, "Msg", "");
                                if (Status == 1) {
                                    String Data = JsonUtils.getString(body, "Data", "");
                                    int UserStatus = JsonUtils.getInt(Data, "UserStatus", 0);
                                    if (UserStatus == 1) {
                                        FiftyClient.getInstance().joinFifty(getContext(), 2);
                                    } else {
                                        FiftyClient.getInstance().joinFifty(getContext(), 1);
                                    }
                                } else {
                                    // On a failed status the message is shown only when it is not
                                    // empty and the fragment still has a context.
                                    if (!TextUtils.isEmpty(Msg) && getContext() != null) {
                                        Toasty.normal(getContext(), Msg).show();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 礼包弹窗
     */
    private void showGiftPackageDialog() {
        // Views are looked up on the first inflation; after show(), setContentView makes that same
        // inflation the window content, so the listeners below belong to the buttons on screen,
        // while the second inflation c is only passed to setView.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.gift_package_dialog, null);
        gift_close = view.findViewById(R.id.gift_close);
        gift_login = view.findViewById(R.id.gift_login);
        gift_register = view.findViewById(R.id.gift_register);

        giftPackageDialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        View c = inflater.inflate(R.layout.gift_package_dialog, null);
        giftPackageDialog.setView(c);
        giftPackageDialog.show();
        Window dialogWindow = giftPackageDialog.getWindow();
        dialogWindow.setContentView(view);
        gift_close.setOnClickListener(this);
        gift_login.setOnClickListener(this);
        gift_register.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible the login values and isBuy are read again and a reload
        // starts if the presenter is set.
        if (getUserVisibleHint()) {

            if (fh_recommendation != null) {
                fh_recommendation.setFocusable(false);
            }
            isVisible = true;
            token = SharedPreferencesUtil.getString(getContext(), "Token", "");
            userId = SharedPreferencesUtil.getString(getContext(), "id", "");
            isBuy = SharedPreferencesUtil.getString(getContext(), "isBuy", "");
            if (presenter != null) {
                presenter.start("");
            }
        } else {
            // Turning invisible only clears the flag, which stops the logout cleanup in
            // showDataInfo.
            isVisible = false;
        }
    }

    /**
     * Last "tag1" value from the pause broadcast, false until one arrives; onResume reads it.
     */
    private boolean tag1;

    private class DiaotaiZanTingBoFangUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            // Only the tag1 extra is used, defaulting to false when absent.
            tag1 = intent.getBooleanExtra("tag1", false);
        }
    }

    /**
     * 0 until the playing broadcast sets it to 3; onResume and the radio-button click compare
     * against 3.
     */
    private int MediaPlayerPLAYING = 0;

    private class DiaotaiBoFangUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            // Any playing broadcast sets the value, whatever its extras.
            MediaPlayerPLAYING = 3;
        }
    }

    private class UpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Stores the channel image name of the currently playing radio, or null when the extra
            // is absent.
            channelImagename = intent.getStringExtra("channelImagename");
        }
    }

    private class TuiChuDengLuUpdateIpSelectCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String name = intent.getStringExtra("name");

            // Clears all stored login data and the channel name, so later tile clicks send flag 2.
            SharedPreferencesUtil.clear(mContext);
            channelImagename = "";
        }
    }

    /**
     * Runs on the main thread through EventBus; only a successful sign-out clears the channel
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutEvent(SignOutEvent event) {
        if (event.success) {
            channelImagename = "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are removed from mContext, the same context they were registered on in
        // setListener, and EventBus registration from getView is dropped.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        mContext.unregisterReceiver(tuiChuDengLuupdateIpSelectCity);
        mContext.unregisterReceiver(updateIpSelectCity);
        mContext.unregisterReceiver(diaotaiBoFangUpdateIpSelectCity);
        mContext.unregisterReceiver(diaotaiZanTingBoFangUpdateIpSelectCity);
    }

    /**
     * Per-channel flags for tiles 1 to 4, starting at 1 and overwritten with 1 or 2 on every click
     * before being put into the intent.
     */
    private int dajiariyupanduanbiaoshi = 1;
    private int xinlingjitangpanduanbiaoshi = 1;
    private int meiwenlangdupanduanbiaoshi = 1;
    private int xianliaobiaoripanduanbiaoshi = 1;

    @Override
    public void onDestroyView() {
        if (viewPager != null) {
            // Called before the superclass call so the pager sees it while the view still exists.
            viewPager.setHasDestroy(false);
        }
        super.onDestroyView();
    }

    /**
     * Loads and starts one audio clip. Because the player was created on the main thread, its
     * callbacks are posted to the main looper and cannot run before this method returns, so
     * listeners set after prepareAsync still catch them.
     */
    private void play(String path) {
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // reset returns the player to the idle state, which setDataSource requires when a
            // previous clip was loaded or played.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);

            mediaPlayer.prepareAsync();


            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false tells MediaPlayer the error was not handled, so it calls the
                    // completion listener, which restores the voice icons.
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    mp.start();
                    DateFormatUtils.getHours2(mp.getDuration());
                    // Swaps the static voice icon for the animated one once playback has actually
                    // started.
                    iv_voice.setVisibility(View.GONE);
                    iv_voice_img.setVisibility(View.VISIBLE);
                    try {
                        if (getContext() != null) {
                            RequestOptions options = new RequestOptions().placeholder(R.mipmap.gift_banner);
                            Glide.with(getContext()).load(R.mipmap.ic_playing).apply(options).into(iv_voice_img);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Puts the static icon back after the clip ends, or after an error through the
                    // completion call.
                    iv_voice.setVisibility(View.VISIBLE);
                    iv_voice_img.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // Any exception, such as a null path in setDataSource, is only printed, and the icons
            // stay as they were.
            e.printStackTrace();
        }
    }
}
