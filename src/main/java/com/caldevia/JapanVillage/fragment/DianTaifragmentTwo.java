/*
 * A radio-station home page built as a Fragment: a header with a banner carousel and four column
 * images sits above a vertical list of recommended stations. onActivityCreated fires three Volley
 * requests (banner, four columns, recommendations), and each response is posted as a JSON string
 * to mHandler, which switches on the message code, parses the JSON and fills the views built in
 * onCreateView. Four broadcast receivers, registered in onCreate and unregistered in onDestroy,
 * update shared state. The channel name in channelImagename decides the 1-or-2 flag sent with
 * every list-opening click, and MediaPlayerPLAYING and tag1 drive the play button and its
 * animation in onResume.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.DianTaiBoFangActivity2;
import com.caldevia.JapanVillage.activity.DianTaiBoFangListActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.BannerAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.banner.RollHeaderView;
import com.caldevia.JapanVillage.bean.RadioJingCaiTuiJianBean;
import com.caldevia.JapanVillage.bean.RadioStationBannerBean;
import com.caldevia.JapanVillage.bean.RadioStationFourInfoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.LogUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtil;
import com.caldevia.JapanVillage.utils.StatusBarUtils;
import com.caldevia.JapanVillage.view.SpacesItemDecoration;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianTaifragmentTwo extends Fragment {
    private View fragment_diantai_headview;
    private RollHeaderView fragment_diantai_lunbotu;
    private RoundedImageView fragment_diantai_dajiaderiyu;
    private RoundedImageView fragment_diantai_xinlingjitang;
    private RoundedImageView fragment_diantai_meiwenlangdu;
    private RoundedImageView fragment_diantai_xianliaobiaori;
    private View fragment_diantai;
    public XRecyclerView mRecyclerView;
    private DianTaiAdapter mAdapter;
    /**
     * Message codes for mHandler. Each request listener posts its response under one of these, and
     * the refresh listener posts REFRESH_UI after a delay, so the switch in handleMessage must
     * have a case for every value used.
     */
    public final int REFRESH_UI = 0;
    public final int LUNBOTU = 1;
    public final int FourRadioStationInfo = 2;
    public final int JingCaiTuiJian = 3;
    private BGABanner banner;
    public  Context mContext;
    /**
     * Static so that the static DianTaiAdapter's click handler can read it too. Set from the
     * "diantaibofangyemianshiyongdexiaotu" broadcast and reset on "tuichudenglu"; every column or
     * list click compares the item's ossChannelImage with it.
     */
    private static String channelImagename;
    private RelativeLayout diantai_relative;
    /**
     * Public static because it is written from inside the static DianTaiAdapter, which cannot
     * reach instance fields. Each click on a recommended item sets it to 1 or 2 before the value
     * goes into the intent.
     */
    public static int jingcaituijianpanduanbiaoshi=1;
    /**
     * Per-column flags that start at 1 and are rewritten to 1 or 2 on every click of that column,
     * just before being sent as the "panduanbiaoshi" extra.
     */
    private int dajiariyupanduanbiaoshi=1;
    private int xinlingjitangpanduanbiaoshi=1;
    private int meiwenlangdupanduanbiaoshi=1;
    private int xianliaobiaoripanduanbiaoshi=1;
    /**
     * Column ids copied from the beans when the four-column response arrives. A later response
     * that lacks a column leaves the old id in place but nulls the bean, so the click handler
     * shows the "no data" toast instead of using the stale id.
     */
    private int daJiaRiYuid;
    private int xinLingJiTangid;
    private int meiWenLangDuid;
    private int xianLiaoBiaoRiid;
    private String token;
    private String id;
    private SwipeRefreshLayout mSwiperefresh;
    private LinearLayout mYoushujushi;
    private LinearLayout mMeiyoushujushi;
    private LinearLayout mMeiyoudenglu;
    /**
     * Last banner list parsed from a Status "1" response; the handler reads only its cover-picture
     * URLs.
     */
    private List<RadioStationBannerBean.DataBean> data;
    private RadioStationFourInfoBean.DataBean fourRadioStationInfodata;
    private RadioStationFourInfoBean.DataBean.DaJiaRiYuBean daJiaRiYu;
    private RadioStationFourInfoBean.DataBean.XinLingJiTangBean xinLingJiTang;
    private RadioStationFourInfoBean.DataBean.MeiWenLangDuBean meiWenLangDu;
    private RadioStationFourInfoBean.DataBean.XianLiaoBiaoRiBean xianLiaoBiaoRi;
    /**
     * Kept as fields so that onDestroy can unregister exactly the instances onCreate registered.
     */
    private TuiChuDengLuUpdateIpSelectCity tuiChuDengLuupdateIpSelectCity;
    private UpdateIpSelectCity updateIpSelectCity;
    private DiaotaiBoFangUpdateIpSelectCity diaotaiBoFangUpdateIpSelectCity;
    private DiaotaiZanTingBoFangUpdateIpSelectCity diaotaiZanTingBoFangUpdateIpSelectCity;
    /**
     * Receives every network result and the delayed refresh trigger. The Volley listeners do no
     * parsing themselves; they only hand the response string over as msg.obj together with a
     * message code.
     */
    private Handler mHandler=new Handler(){
        // 轮播图地址，数量不在 1 到 6 之间时沿用上一次的结果
        private String[] imgUrls;

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            // Each data case checks the JSON "Status" field with fastjson first and only maps the
            // body to a Gson bean when it equals "1"; any other status leaves the views as they
            // were.
            switch (msg.what) {
                case REFRESH_UI:
                    // Runs 2000 ms after a pull. It refetches only the banner and the four
                    // columns, not the recommendations. The spinner is cleared right after the
                    // requests are queued, without waiting for their responses; if the spinner was
                    // already gone, nothing is fetched.
                    if (mSwiperefresh.isRefreshing()) {
                        GetAppRadioStationBannerList();
                        GetFourRadioStationInfo();
                        mSwiperefresh.setRefreshing(false);

                    }
                    break;
                // Banner response: on success the data layout is shown and the empty and
                // not-logged-in layouts are hidden before the pictures are set.
                case LUNBOTU:
                    String result1 = msg.obj.toString();
                    Gson gson = new Gson();
                    JSONObject jsonObject2 = JSONObject.parseObject(result1);
                    String Status = jsonObject2.getString("Status");
                    if (Status.equals("1")) {
                        mYoushujushi.setVisibility(View.VISIBLE);
                        mMeiyoushujushi.setVisibility(View.GONE);
                        mMeiyoudenglu.setVisibility(View.GONE);
                        // The list is mapped to at most six cover URLs by the size-based branches
                        // below. For example, 3 items give a 3-element array; 0 or 7 items match
                        // no branch.
                        data = gson.fromJson(result1, RadioStationBannerBean.class).getData();
                        if (data.size() == 1) {
                            imgUrls = new String[]{
                                    data.get(0).getOssCoverPicture()
                            };
                        } else if (data.size() == 2) {
                            imgUrls = new String[]{
                                    data.get(0).getOssCoverPicture(),
                                    data.get(1).getOssCoverPicture(),
                            };
                        }else if (data.size() == 3) {
                            imgUrls = new String[]{
                                    data.get(0).getOssCoverPicture(),
                                    data.get(1).getOssCoverPicture(),
                                    data.get(2).getOssCoverPicture(),

                            };
                        }else if (data.size() == 4) {
                            imgUrls = new String[]{
                                    data.get(0).getOssCoverPicture(),
                                    data.get(1).getOssCoverPicture(),
                                    data.get(2).getOssCoverPicture(),
                                    data.get(3).getOssCoverPicture(),
                            };
                        }else if (data.size() == 5) {
                            imgUrls = new String[]{
                                    data.get(0).getOssCoverPicture(),
                                    data.get(1).getOssCoverPicture(),
                                    data.get(2).getOssCoverPicture(),
                                    data.get(3).getOssCoverPicture(),
                                    data.get(4).getOssCoverPicture(),

                            };
                        }else if (data.size() == 6) {
                            imgUrls = new String[]{
                                    data.get(0).getOssCoverPicture(),
                                    data.get(1).getOssCoverPicture(),
                                    data.get(2).getOssCoverPicture(),
                                    data.get(3).getOssCoverPicture(),
                                    data.get(4).getOssCoverPicture(),
                                    data.get(5).getOssCoverPicture(),

                            };
                        }
                        // On the first banner response with 0 or more than 6 items the array has
                        // never been set, so the case stops here without touching either banner
                        // view.
                        if (imgUrls == null) {
                            break;
                        }
                        // Arrays.asList gives a fixed-size view of imgUrls. The same list feeds
                        // both the RollHeaderView and the BGABanner.
                        final List<String> imgList3 = Arrays.asList(imgUrls);

                        fragment_diantai_lunbotu.setImgUrlData(imgList3);
                        // A new BannerAdapter is set on every successful response before setData,
                        // so the banner loads these URLs with that adapter; null is passed as the
                        // second setData argument.
                        banner.setAdapter(new BannerAdapter(getActivity()));
                        banner.setData(imgList3, null);
                        fragment_diantai_lunbotu.setOnHeaderViewClickListener(new RollHeaderView.HeaderViewClickListener() {
                            @Override
                            public void HeaderViewClick(int position) {
                            }
                        });

                    } else {
                        gson.fromJson(result1, RadioStationBannerBean.class).getErrorCode();

                    }
                    break;
                // Four-column response: each of the four beans is handled independently, so a
                // missing column does not stop the others from loading.
                case FourRadioStationInfo:
                    String result3 = msg.obj.toString();
                    Gson gson3 = new Gson();
                    JSONObject jsonObject3 = JSONObject.parseObject(result3);
                    String Status3 = jsonObject3.getString("Status");
                    if (Status3.equals("1")) {
                        //得到整个data
                        fourRadioStationInfodata = gson3.fromJson(result3, RadioStationFourInfoBean.class).getData();
                        if (fourRadioStationInfodata != null) {
                            //大家的日语
                            daJiaRiYu = fourRadioStationInfodata.getDaJiaRiYu();
                            if (daJiaRiYu != null) {
                                String ossPicture = daJiaRiYu.getOssPicture();
                                daJiaRiYuid = daJiaRiYu.getId();

                                // centerCrop fills the rounded view, and the column-specific
                                // placeholder shows until Glide finishes loading ossPicture or
                                // when it fails.
                                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.def_dajiaderiyu);
                                Glide.with(mContext).load(ossPicture).apply(requestOptions).into(fragment_diantai_dajiaderiyu);
                            }
                            //心灵鸡汤
                            xinLingJiTang = fourRadioStationInfodata.getXinLingJiTang();
                            if (xinLingJiTang != null) {
                                String ossPicture = xinLingJiTang.getOssPicture();
                                xinLingJiTangid = xinLingJiTang.getId();
                                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.def_xinlingjitang);
                                Glide.with(mContext).load(ossPicture).apply(requestOptions).into(fragment_diantai_xinlingjitang);
                            }
                            //美文朗读
                            meiWenLangDu = fourRadioStationInfodata.getMeiWenLangDu();
                            if (meiWenLangDu != null) {
                                String ossPicture = meiWenLangDu.getOssPicture();
                                meiWenLangDuid = meiWenLangDu.getId();
                                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.def_meiwenlangdu);
                                Glide.with(mContext).load(ossPicture).apply(requestOptions).into(fragment_diantai_meiwenlangdu);
                            }
                            xianLiaoBiaoRi = fourRadioStationInfodata.getXianLiaoBiaoRi();
                            if (xianLiaoBiaoRi != null) {
                                String ossPicture = xianLiaoBiaoRi.getOssPicture();
                                xianLiaoBiaoRiid = xianLiaoBiaoRi.getId();
                                RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.def_meiwenlangdu);
                                Glide.with(mContext).load(ossPicture).apply(requestOptions).into(fragment_diantai_xianliaobiaori);
                            }


                        }
                    }

                    break;
                // Recommendation response: the parsed list is copied into lists, the same list
                // object that DianTaiAdapter holds.
                case JingCaiTuiJian:
                    String result4 = msg.obj.toString();
                    Gson gson4 = new Gson();
                    JSONObject jsonObject4 = JSONObject.parseObject(result4);
                    String Status4 = jsonObject4.getString("Status");
                    if (Status4.equals("1")) {
                        list = gson4.fromJson(result4, RadioJingCaiTuiJianBean.class).getData();
                        if (list != null) {
                            // lists is cleared and refilled rather than replaced, because the
                            // adapter keeps a reference to this exact list. Assigning a new list
                            // would leave the adapter showing the old items. A null data field
                            // leaves the previous items untouched.
                            lists.clear();
                            lists.addAll(list);
                            // Creates the adapter on the first result for this view and only
                            // notifies it afterwards.
                            initData();
                        }
                    }
                    break;
            }

        }
    };
    /**
     * Raw list from the last successful recommendation response; lists below is the copy the
     * adapter displays.
     */
    private List<RadioJingCaiTuiJianBean.DataBean> list;
    /**
     * Created once with the fragment and never reassigned, so the adapter's reference to it stays
     * valid across refreshes.
     */
    private List<RadioJingCaiTuiJianBean.DataBean> lists=new ArrayList<>();


    /**
     * Handles the "tuichudenglu" broadcast.
     */
    private class TuiChuDengLuUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            Log.e("电台",action+"-----"+name);
            // Clears stored preferences through SharedPreferencesUtil, then refetches the banner
            // so the header reflects the new state.
            SharedPreferencesUtil.clear(mContext);
            GetAppRadioStationBannerList();
            // Resetting the channel name makes later clicks compare against an empty value, so
            // they take the flag-2 branch unless an item's channel image matches it.
            channelImagename="";
        }
    }
    /**
     * Handles "diantaibofangyemianshiyongdexiaotu" and stores its "channelImagename" extra. It is
     * the only place that gives channelImagename a value from an intent.
     */
    private class UpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The extra may be absent, in which case getStringExtra yields null, and a click's
            // equals comparison against null is false, which selects flag 2.
            channelImagename = intent.getStringExtra("channelImagename");
            Log.e("电台",action+"-----"+channelImagename);
        }
    }
    /**
     * Handles "diantaizhengzaibofang". Setting MediaPlayerPLAYING to 3 enables the play button
     * click and lets onResume run the animation; nothing in this class resets it.
     */
    private class DiaotaiBoFangUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            Log.e("电台",action+"-----"+name);
            MediaPlayerPLAYING=3;
        }
    }
    /**
     * Handles "FaSongZanTingBoFangGuangBo" and stores its boolean "tag1" extra, defaulting to
     * false. onResume stops the animation while it is true.
     */
    private class DiaotaiZanTingBoFangUpdateIpSelectCity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            String action = intent.getAction();
            String name = intent.getStringExtra("name");
            tag1 = intent.getBooleanExtra("tag1", false);
        }
    }

    /**
     * Registers all four receivers on the host activity. This must happen here, before
     * onCreateView and onResume, so that the state they set is present by the time the views are
     * built and resumed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the host activity and is used for receivers, Glide, Toasts and starting
        // activities; onResume reassigns it from getActivity().
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        tuiChuDengLuupdateIpSelectCity = new TuiChuDengLuUpdateIpSelectCity();
        IntentFilter intentFilters = new IntentFilter();
        intentFilters.addAction("tuichudenglu");
        // Each receiver gets its own filter with a single action. The matching unregisterReceiver
        // calls in onDestroy must stay in step with these, or the receiver outlives the fragment.
        mContext.registerReceiver(tuiChuDengLuupdateIpSelectCity, intentFilters);
        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("diantaibofangyemianshiyongdexiaotu");
        mContext.registerReceiver(updateIpSelectCity, intentFilter);
        diaotaiBoFangUpdateIpSelectCity = new DiaotaiBoFangUpdateIpSelectCity();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("diantaizhengzaibofang");
        mContext.registerReceiver(diaotaiBoFangUpdateIpSelectCity, intentFilter2);
        diaotaiZanTingBoFangUpdateIpSelectCity = new DiaotaiZanTingBoFangUpdateIpSelectCity();
        IntentFilter intentFilter3= new IntentFilter();
        intentFilter3.addAction("FaSongZanTingBoFangGuangBo");
        mContext.registerReceiver(diaotaiZanTingBoFangUpdateIpSelectCity, intentFilter3);
    }

    /**
     * Runs after onCreateView, so every view the handler touches already exists when the responses
     * come back.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // White status bar with light mode, meaning dark status-bar icons, to match the page.
        StatusBarUtils.setStatusBarColor(getActivity(),getResources().getColor(R.color.white));
        StatusBarUtil.setLightMode(getActivity());
        // All three loads start here. Only the first two are repeated on pull-to-refresh.
        GetAppRadioStationBannerList();
        GetFourRadioStationInfo();
        AppRadioJingCaiTuiJian();
    }

    /**
     * Builds the header and the page, wires all click listeners, and prepares the play animation.
     * The returned view is fragment_diantai; the header lives inside the RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both layouts are inflated without a parent. The header is attached later through
        // XRecyclerView.addHeaderView, and the page is returned to the fragment manager.
        fragment_diantai_headview = View.inflate(getActivity(), R.layout.fragment_diantai_headview_two, null);
        fragment_diantai = View.inflate(getActivity(), R.layout.fragment_diantai_two, null);
        fragment_diantai_lunbotu = (RollHeaderView) fragment_diantai_headview.findViewById(R.id.fragment_diantai_lunbotu);
        banner = (BGABanner) fragment_diantai_headview.findViewById(R.id.banner);
        fragment_diantai_dajiaderiyu = (RoundedImageView) fragment_diantai_headview.findViewById(R.id.fragment_diantai_dajiaderiyu);
        fragment_diantai_xinlingjitang = (RoundedImageView) fragment_diantai_headview.findViewById(R.id.fragment_diantai_xinlingjitang);
        fragment_diantai_meiwenlangdu = (RoundedImageView) fragment_diantai_headview.findViewById(R.id.fragment_diantai_meiwenlangdu);
        fragment_diantai_xianliaobiaori = (RoundedImageView) fragment_diantai_headview.findViewById(R.id.fragment_diantai_xianliaobiaori);
        diantai_relative = (RelativeLayout) fragment_diantai.findViewById(R.id.diantai_relative);
        // The cast assumes diantai_relative's parent in fragment_diantai_two is a LinearLayout;
        // any other parent type would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) diantai_relative.getLayoutParams();
        // The top margin equals the status-bar height, so the top bar sits just below the status
        // bar rather than under it.
        layoutParams3.topMargin= StatusBarUtils.getStatusBarHeight(mContext);
        diantai_relative.setLayoutParams(layoutParams3);

        mSwiperefresh = (SwipeRefreshLayout) fragment_diantai.findViewById(R.id.fragment_diantai_swiperefresh);
        mRecyclerView = (XRecyclerView) fragment_diantai.findViewById(R.id.fragment_diantai_myrecyclerView);
        // Reset so that a view rebuilt by a second onCreateView gets a fresh adapter from initData
        // instead of notifying one attached to the old RecyclerView.
        mAdapter = null;
        mYoushujushi = (LinearLayout) fragment_diantai.findViewById(R.id.fragment_diantai_youshujushi);
        mMeiyoushujushi = (LinearLayout) fragment_diantai.findViewById(R.id.fragment_diantai_meiyoushujushi);
        mMeiyoudenglu = (LinearLayout) fragment_diantai.findViewById(R.id.fragment_diantai_meiyoudenglu);
        iv_diantai = (ImageView) fragment_diantai.findViewById(R.id.iv_diantai);
        // One span with orientation 1 (VERTICAL) gives a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(1);
        mRecyclerView.addItemDecoration(itemDecoration);
        // The header becomes the first row of the XRecyclerView, so the banner and four columns
        // scroll together with the recommendations.
        mRecyclerView.addHeaderView(fragment_diantai_headview);
        // XRecyclerView's own pull-to-refresh is turned off, so only the surrounding
        // SwipeRefreshLayout reacts to pulls and the two never trigger together.
        mRecyclerView.setPullRefreshEnabled(false);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fetch is delayed by 2000 ms and runs through the REFRESH_UI case, which
                // checks that the spinner is still showing.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
            }
        });
        // The not-logged-in layout opens the login screen when tapped.
        mMeiyoudenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });


        // The four column listeners follow the same steps. With no bean or an inactive one
        // (isActive not 1), a "no data" toast is shown; otherwise the list screen opens with the
        // column's data and a 1-or-2 flag.
        fragment_diantai_dajiaderiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (daJiaRiYu!=null){
                    Intent intent;
                    if (daJiaRiYu.getIsActive()==1){
                        String ossChannelImage = daJiaRiYu.getOssChannelImage();
                        String ossPicture = daJiaRiYu.getOssPicture();
                        String title = daJiaRiYu.getTitle();
                        String descrition = daJiaRiYu.getDescrition();
                        String createTime = daJiaRiYu.getCreateTime();
                        // Flag choice. If the last broadcast set channelImagename to the same
                        // string as this column's ossChannelImage, the flag is 1; any other value,
                        // including null after no broadcast, gives 2.
                        if (ossChannelImage.equals(channelImagename)){
                            dajiariyupanduanbiaoshi=1;
                            // Both branches send the same extras and differ only in
                            // "panduanbiaoshi". The key "descrition" is spelled as it is, so the
                            // receiving activity must read that exact key.
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",daJiaRiYuid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",dajiariyupanduanbiaoshi);
                            mContext.startActivity(intent);
                        }else {
                            dajiariyupanduanbiaoshi=2;
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",daJiaRiYuid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",dajiariyupanduanbiaoshi);
                            mContext.startActivity(intent);
                        }

                    }else {
                        // Column present but not active.
                        Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();

                }

            }
        });
        // Same flow as the first column, using the xinLingJiTang bean, its id and its flag.
        fragment_diantai_xinlingjitang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (xinLingJiTang!=null){
                    Intent intent;
                    if (xinLingJiTang.getIsActive()==1){
                        String ossChannelImage = xinLingJiTang.getOssChannelImage();
                        String ossPicture = xinLingJiTang.getOssPicture();
                        String title = xinLingJiTang.getTitle();
                        String descrition = xinLingJiTang.getDescrition();
                        String createTime = xinLingJiTang.getCreateTime();
                        if (ossChannelImage.equals(channelImagename)){
                            xinlingjitangpanduanbiaoshi=1;
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",xinLingJiTangid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",xinlingjitangpanduanbiaoshi);
                            mContext.startActivity(intent);
                        }else {
                            xinlingjitangpanduanbiaoshi=2;
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",xinLingJiTangid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",xinlingjitangpanduanbiaoshi);
                            mContext.startActivity(intent);
                        }

                    }else {
                        Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();

                }

            }
        });
        // Same flow, using the meiWenLangDu bean, its id and its flag.
        fragment_diantai_meiwenlangdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meiWenLangDu!=null){
                    Intent intent;
                    if (meiWenLangDu.getIsActive()==1){
                        String ossChannelImage = meiWenLangDu.getOssChannelImage();
                        String ossPicture = meiWenLangDu.getOssPicture();
                        String title = meiWenLangDu.getTitle();
                        String descrition = meiWenLangDu.getDescrition();
                        String createTime = meiWenLangDu.getCreateTime();
                        if (ossChannelImage.equals(channelImagename)){
                            meiwenlangdupanduanbiaoshi=1;
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",meiWenLangDuid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",meiwenlangdupanduanbiaoshi);
                            mContext.startActivity(intent);
                        }else {
                            meiwenlangdupanduanbiaoshi=2;
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",meiWenLangDuid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",meiwenlangdupanduanbiaoshi);
                            mContext.startActivity(intent);
                        }

                    }else {
                        Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Same flow, using the xianLiaoBiaoRi bean, its id and its flag.
        fragment_diantai_xianliaobiaori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xianLiaoBiaoRi!=null){
                    Intent intent;
                    if (xianLiaoBiaoRi.getIsActive()==1){
                        String ossChannelImage = xianLiaoBiaoRi.getOssChannelImage();
                        String ossPicture = xianLiaoBiaoRi.getOssPicture();
                        String title = xianLiaoBiaoRi.getTitle();
                        String descrition = xianLiaoBiaoRi.getDescrition();
                        String createTime = xianLiaoBiaoRi.getCreateTime();
                        if (ossChannelImage.equals(channelImagename)){
                            xianliaobiaoripanduanbiaoshi=1;
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",xianLiaoBiaoRiid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",xianliaobiaoripanduanbiaoshi);
                            mContext.startActivity(intent);
                        }else {
                            xianliaobiaoripanduanbiaoshi=2;
                            intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                            intent.putExtra("id",xianLiaoBiaoRiid);
                            intent.putExtra("channelImage",ossChannelImage);
                            intent.putExtra("picture",ossPicture);
                            intent.putExtra("title",title);
                            intent.putExtra("descrition",descrition);
                            intent.putExtra("createTime",createTime);
                            intent.putExtra("panduanbiaoshi",xianliaobiaoripanduanbiaoshi);
                            mContext.startActivity(intent);
                        }

                    }else {
                        Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();

                    }
                }else {
                    Toast.makeText(mContext,"暂无数据",Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Play-button entry into the player screen.
        iv_diantai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MediaPlayerPLAYING becomes 3 only after a "diantaizhengzaibofang" broadcast has
                // been received. Before that, tapping only shows a "nothing playing" toast.
                if (MediaPlayerPLAYING == 3) {
                    Intent intent = new Intent(mContext, DianTaiBoFangActivity2.class);
                    intent.putExtra("qinwendou",1);
                    startActivity(intent);
                }else {
                    Toasty.normal(mContext,"暂无播放").show();
                }
            }
        });
        // The drawable is set from code so it can be cast below. radio_anim must be an
        // animation-list, or the cast throws ClassCastException.
        iv_diantai.setImageResource(R.drawable.radio_anim);
        // The frame animation is not started here; onResume, which always follows onCreateView,
        // decides whether it runs.
        animationDrawable = (AnimationDrawable) iv_diantai.getDrawable();

        return fragment_diantai;
    }
    /**
     * Created in onCreateView and read in onResume to start or stop the icon animation.
     */
    private AnimationDrawable animationDrawable;
    private ImageView iv_diantai;
    /**
     * Last value from the pause broadcast. When true, onResume keeps the animation stopped even
     * though something is playing.
     */
    private boolean tag1;
    // 收到正在播放的广播后置为 3
    private int MediaPlayerPLAYING = 0;


    /**
     * Reloads the context and stored credentials, then sets the animation state from the two
     * broadcast-driven fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Only one case runs the animation. For example, with MediaPlayerPLAYING 3 and tag1 false
        // it starts; with 3 and true it stops; with 0 it stops whatever tag1 is.
        if (MediaPlayerPLAYING == 3) {
            if (tag1) {
                animationDrawable.stop();
            } else {
                animationDrawable.start();
            }
        } else {
            animationDrawable.stop();
        }
    }


    /**
     * Unregisters the four receivers registered in onCreate. Calling unregisterReceiver on one
     * that was never registered throws IllegalArgumentException, so the two lists must match.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(tuiChuDengLuupdateIpSelectCity);
        mContext.unregisterReceiver(updateIpSelectCity);
        mContext.unregisterReceiver(diaotaiBoFangUpdateIpSelectCity);
        mContext.unregisterReceiver(diaotaiZanTingBoFangUpdateIpSelectCity);

    }

    /**
     * 精彩推荐的接口
     */
    private void AppRadioJingCaiTuiJian() {
        // The empty map still becomes a non-null JSON body, which makes this Volley
        // JsonObjectRequest a POST.
        Map<String, String> params = new HashMap<>();
        // Loads the recommended stations. The response string is passed to mHandler as
        // JingCaiTuiJian, and the handler fills lists and the adapter.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.radio-village.example/rbg/api/AppRadioStation/AppRadiojingXuanTuiJian", new org.json.JSONObject(params), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                String string = response.toString().trim();
                LogUtil.e("精彩推荐的接口--" + string);
                Message message = Message.obtain();
                message.obj = string;
                message.what = JingCaiTuiJian;
                // The parsing happens in the handler's JingCaiTuiJian case, not in this listener.
                mHandler.sendMessage(message);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, so the list keeps whatever it showed before.
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Sent through the application-wide queue held by MyApplication.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);


    }

    /**
     * Loads the four header columns with an empty JSON body as a POST. The response goes to the
     * handler as FourRadioStationInfo, and errors are only logged.
     */
    private void GetFourRadioStationInfo() {
        Map<String, String> params = new HashMap<>();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.radio-village.example/rbg/api/AppRadioStation/GetFourRadioStationInfo", new org.json.JSONObject(params), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                String string = response.toString().trim();
                LogUtil.e("电台4个栏目的接口--" + string);
                Message message = Message.obtain();
                message.obj = string;
                message.what = FourRadioStationInfo;
                mHandler.sendMessage(message);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 获取电台的轮播图
     */
    private void GetAppRadioStationBannerList() {
        // Loads the banner. The response goes to the handler as LUNBOTU, where it becomes at most
        // six cover URLs.
        Map<String, String> params = new HashMap<>();
        // The body asks for "length" 3, which stays within the handler's 1-to-6 range of accepted
        // banner sizes.
        params.put("length", "3");
        JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest("https://www.radio-village.example/rbg/api/AppRadioStation/AppRadioStationBannerList", new org.json.JSONObject(params), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                String string = response.toString().trim();
                LogUtil.e("电台轮播图--" + string);
                Message message = Message.obtain();
                message.obj = string;
                message.what = LUNBOTU;
                mHandler.sendMessage(message);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest2);
    }


    //精彩推荐 栏目的适配器
    private void initData() {
        // The first successful response for this view creates the adapter over lists. Later
        // responses have already refilled lists in place, so a notify is enough.
        if (mAdapter == null) {
            mAdapter = new DianTaiAdapter(mContext, lists);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Static list adapter over the shared lists object. It reads the static channelImagename and
     * writes the static jingcaituijianpanduanbiaoshi, because it cannot reach the fragment's
     * instance fields.
     */
    public static class DianTaiAdapter extends RecyclerView.Adapter<DianTaiAdapter.ViewHolder> {
        /**
         * The same list instance the fragment refills, so getItemCount and binding always see the
         * latest data after notifyDataSetChanged.
         */
        List<RadioJingCaiTuiJianBean.DataBean> listss;
        private Context mContext;

        public DianTaiAdapter(Context mContext, List<RadioJingCaiTuiJianBean.DataBean> listss) {
            this.mContext = mContext;
            this.listss = listss;
        }

        /**
         * Inflates item_diantai_two with the parent for its layout params without attaching it,
         * which RecyclerView requires.
         */
        @NonNull
        @Override
        public DianTaiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diantai_two, parent, false);
            return new DianTaiAdapter.ViewHolder(inflate);
        }

        /**
         * Fills one row from the item at position: episode count, description, picture and title.
         * It also sets the row's click listener.
         */
        @Override
        public void onBindViewHolder(@NonNull DianTaiAdapter.ViewHolder holder, int position) {
            String ossPicture = listss.get(position).getOssPicture();
            String title = listss.get(position).getTitle();
            int programTotal = listss.get(position).getProgramTotal();
            String radioStationDesc = listss.get(position).getRadioStationDesc();

            // Shows the episode total in the form "共N集", for example "共12集" for 12 programmes.
            holder.tv_item_diantai_jishu.setText("共"+programTotal+"集");
            holder.tv_item_diantai_content_two.setText(radioStationDesc);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(16)).centerCrop().placeholder(R.mipmap.def_diantai_jingcaituijian);

            // The picture is loaded with a 30-pixel rounded-corner transform.
            Glide.with(mContext).load(ossPicture).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.iv_item_diantai_picture);
            holder.tv_item_diantai_content.setText(title);
            // The click handler captures the position from this bind call and reads the item again
            // when clicked. This relies on the list not changing without a rebind, which
            // notifyDataSetChanged provides.
            holder.ll_item_diantai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the id, channel image, picture and flag are sent. Unlike the header
                    // columns, no isActive check is made before opening the list screen.
                    int id1 = listss.get(position).getId();
                    String ossChannelImage = listss.get(position).getOssChannelImage();
                    String ossPicture = listss.get(position).getOssPicture();
                    String title = listss.get(position).getTitle();
                    String createTime = listss.get(position).getCreateTime();
                    // Same flag rule as the columns. A match with the last broadcast channel name
                    // gives 1, and anything else gives 2; the result is also left in the static
                    // field.
                    if (ossChannelImage.equals(channelImagename)) {
                        jingcaituijianpanduanbiaoshi = 1;
                        Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                        intent.putExtra("id", id1);
                        intent.putExtra("channelImage", ossChannelImage);
                        intent.putExtra("picture", ossPicture);
                        intent.putExtra("panduanbiaoshi", jingcaituijianpanduanbiaoshi);
                        mContext.startActivity(intent);
                    } else {
                        jingcaituijianpanduanbiaoshi = 2;
                        Intent intent = new Intent(mContext, DianTaiBoFangListActivity.class);
                        intent.putExtra("id", id1);
                        intent.putExtra("channelImage", ossChannelImage);
                        intent.putExtra("picture", ossPicture);
                        intent.putExtra("panduanbiaoshi", jingcaituijianpanduanbiaoshi);
                        mContext.startActivity(intent);
                    }

                }
            });
        }

        /**
         * Counts only the data items. XRecyclerView itself accounts for the header row added in
         * onCreateView.
         */
        @Override
        public int getItemCount() {
            return listss.size();
        }


        /**
         * Holds the row's views, looked up once per inflated row so binding does not repeat
         * findViewById.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView iv_item_diantai_picture;
            private final TextView tv_item_diantai_content;
            private final RelativeLayout ll_item_diantai;
            private final TextView tv_item_diantai_jishu;
            private final TextView tv_item_diantai_content_two;

            public ViewHolder(View inflate) {
                super(inflate);
                iv_item_diantai_picture = inflate.findViewById(R.id.iv_item_diantai_picture);
                tv_item_diantai_content = inflate.findViewById(R.id.tv_item_diantai_content);
                ll_item_diantai = inflate.findViewById(R.id.ll_item_diantai);
                tv_item_diantai_jishu = inflate.findViewById(R.id.tv_item_diantai_jishu);
                tv_item_diantai_content_two = inflate.findViewById(R.id.tv_item_diantai_content_two);

            }
        }
    }

}
