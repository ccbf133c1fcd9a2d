/*
 * Shows a vertically paged list of daily sentences that it loads page by page with OkGo. For each
 * item the user can like or unlike it, play its audio, or build a share picture to send through
 * the Umeng share SDK or save to storage. Both list loaders share the page counter curr with the
 * load-more, pull-to-refresh and resume paths, and both set the date header (tv_day, tv_year) from
 * the item chosen by the stored "position" preference; the snap helper updates the header on every
 * swipe. Like and unlike change one local count, thumbsUpNum, that repeated taps share. Sharing
 * runs in stages: a server request for the day count, class number and QR link, a storage
 * permission request, three chained Glide loads, then watermarking into image and saveBitmap,
 * which the share sheet buttons read.
 */
package com.caldevia.JapanVillage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.Interfaces.GetWechatStateCallback;
import com.caldevia.JapanVillage.Interfaces.MeiRiYiJuDetails;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.DailySentenceAdapter;
import com.caldevia.JapanVillage.bean.CommentThumbsUpBean;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.ImageUtil;
import com.caldevia.JapanVillage.utils.JsonUtil;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SavePictureUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.Tool;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.CheckedImageView;
import com.caldevia.JapanVillage.view.CustomSwiperefreshlayout;
import com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.RegexUtil;
import com.caldevia.word.battle.utils.ObjectUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wx.goodview.GoodView;

import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MeiRiYiJuDetails so item actions arrive in itemThumbsUp, and View.OnClickListener for
 * the back button and all six buttons of the share sheet.
 */
public class DailySentenceActivity extends BaseActivity implements MeiRiYiJuDetails, View.OnClickListener {
    private RecyclerView recyclerView;
    private DailySentenceAdapter dailySentenceAdapter;
    private MediaPlayer mediaPlayer;
    private Dialog progressDialog;
    private TextView tv_day;
    private TextView tv_year;
    private ImageView iv_meiriyiju_back;
    /**
     * Page counter for load-more. It starts at 1, is raised before each next-page request and is
     * reset to 1 by pull-to-refresh; onResume multiplies it by page_size to size its reload.
     */
    private int curr = 1;
    /**
     * Items per page, sent as the PageSize parameter of every list request.
     */
    private int page_size = 7;
    /**
     * Total item count from the last list reply; the loaders turn it into a page count.
     */
    private int total;
    private CustomSwiperefreshlayout mSwiperefresh;
    private RelativeLayout view_share_weixinhaoyou, view_share_pengyouquan, view_share_qzone, view_share_qq, rl_savepic;
    private Button share_cancel_btn;
    private Dialog dialog;
    private UMImage image;
    private boolean isThumbsUp;
    private boolean isOnThumbsUp=false;
    private Bitmap saveBitmap;
    private RxPermissions rxPermissions;
    private int id;
    private String token;
    private String userId;
    /**
     * Like count that the like and unlike callbacks raise and lower. It is copied from an item
     * only when thumbsUp is true or the tapped item is not the one at thumbsUpPosition.
     */
    private int thumbsUpNum;
    /**
     * When true, the next like or unlike re-reads the count from the item. The snap helper and
     * onResume set it; the first like action clears it.
     */
    private boolean thumbsUp = true;
    /**
     * Index of the item that thumbsUpNum belongs to; -1 until the first like action.
     */
    private int thumbsUpPosition = -1;
    /**
     * This and the following time fields hold, in milliseconds, the last accepted tap of each
     * throttled action; each is compared with the current time in whole seconds.
     */
    private long timeThumbsUp;
    private long timeThumbsUpNo;
    private long timeFreeReceive;
    private long timePengYouQuan;
    private long timeWeiXin;
    private long timeQzone;
    private long timeQq;
    private String isBuy;
    private GoodView goodView;
    private long clickTime;
    /**
     * Day-of-month text of the item the no-token loader shows first, for example "05".
     */
    private String spDay;
    /**
     * Set in onPause; tells the logged-in loader that its next reply is the resume reload, which
     * replaces the list and leaves the load-more state alone.
     */
    private boolean isResume;
    /**
     * Set once a share is started; while it is true onResume skips reloading the list.
     */
    private boolean isShare;
    /**
     * Copy of the "isBuriedPoint" preference, read in onCreate and on every resume; it gates the
     * one-time like analytics event.
     */
    private boolean isBuriedPoint;
    /**
     * Launch payload text taken from the intent, either its data URI or the "JMessageExtra" extra.
     */
    private String data;
    /**
     * Share image URL of the item last chosen for sharing.
     */
    private String ossRealSahare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailysentence);
        // Reads the launch payload before the views are set up; it does not touch any view.
        handleOpenClick();
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        //设置状态栏颜色
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // RxPermissions is created here because both the share flow and the save button ask for
        // storage permission through it.
        rxPermissions = new RxPermissions(this);
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
        isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");
        goodView = new GoodView(this);
        // initView must run before setListener, which uses mSwiperefresh and recyclerView. Both
        // must run before the first load, which shows progressDialog and fills
        // dailySentenceAdapter.
        initView();
        setListener();
        //请求网络获取列表数据
        if (TextUtils.isEmpty(token)) {
            getmeiriyijuListNoToken(1, "" + page_size);
        } else {
            getmeiriyijuList(1, "" + page_size);
        }
    }

    private void handleOpenClick() {
        // The data URI is tried first. When it is absent or empty the extras are used, and when
        // both are empty the method returns without parsing.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        if (TextUtils.isEmpty(data)) {
            return;
        } else {
            try {
                // Malformed JSON is caught and only printed, so a bad payload never stops the
                // activity from opening.
                JSONObject jsonObject = new JSONObject(data);
                String n_extras = jsonObject.optString("n_extras");
                int rom_type = jsonObject.optInt("rom_type");
                String msg_id = jsonObject.optString("msg_id");

                if (!TextUtils.isEmpty(n_extras)) {
                    JSONObject ex = new JSONObject(n_extras);
                    if (n_extras.contains("type")) {
                        int type = ex.getInt("type");
                    }
                } else {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True between onPause and the next onResume. While it is true the loaders do not show the
     * spinner, and onResume knows it must reload.
     */
    private boolean up = false;

    /**
     * 获取每日一句列表
     */
    private void getmeiriyijuListNoToken(int curr, String page_size) {
        // The spinner appears only for the first page (field curr is 1), only when not returning
        // from a pause, and only while the activity is not finishing.
        if (!up) {
            if (!isFinishing()) {
                if (progressDialog != null && this.curr == 1) {
                    progressDialog.show();
                }
            }
        }
        // PageIndex and PageSize are sent as form parameters with no auth headers.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.GetDaiySentenceList_URL)
                .params("PageIndex", curr)
                .params("PageSize", page_size);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String datas = response.body();
                Gson gson = new Gson();
                // Only a reply with Status 1 is handled. With any other status this callback
                // changes nothing, including the spinner and the load-more state.
                MeiRiYiJuBean meiRiYiJuBean = gson.fromJson(datas, MeiRiYiJuBean.class);
                if (meiRiYiJuBean.getStatus() == 1) {
                    if (meiRiYiJuBean.getData().getDslist() != null) {
                        if (!isDestroyed()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        List<MeiRiYiJuBean.DataBean.DslistBean> dslist = meiRiYiJuBean.getData().getDslist();
                        // The stored position is an index into this page's items and picks whose
                        // date heads the screen. An index at or past the page size leaves the
                        // header as it was.
                        int position = SPUtils.getInt(DailySentenceActivity.this, "position", 0);
                        if (position < dslist.size()) {
                            String time = dslist.get(position).getDisplayDate();
                            // A DisplayDate of "2019-01-05 08:00:00" gives days "2019-01-05" and
                            // spDay "05". The header shows the "today" label instead when days
                            // equals the date part of the current time.
                            String days = time.split(" ")[0];
                            spDay = days.split("-")[2];
                            //获取区日期
                            String currentTimeMillis = SystemUtils.getCurrentTimeMillis(new Date());
                            //根据空格切割获得2019-01-01
                            String[] split = currentTimeMillis.split(" ");
                            //在根据 -切割获得01
                            String[] datsplit = currentTimeMillis.split(" ")[0].split("-");
                            //获取日
                            String day = currentTimeMillis.split(" ")[0].split("-")[2];
                            if (days.equals(split[0])) {
                                //判断是否是今天
                                tv_day.setText("今天");
                            } else {
                                tv_day.setText(spDay);
                            }
                            // DateFormat.parse reads only the leading "yyyy-MM" of time and
                            // ignores the rest, so "2019-01-05 08:00:00" becomes January 2019 and
                            // is shown as 2019年01月.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                            Date datef = null;
                            try {
                                datef = sdf.parse(time);
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                                tv_year.setText(formatter.format(datef));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        total = meiRiYiJuBean.getData().getTotal();
                        // Integer division plus one: a total of 20 gives 20 / 7 + 1 = 3 pages, and
                        // a total of 6 gives 1, which ends load-more straight after the first
                        // page.
                        int pageTotal = total / 7 + 1;
                        // The first page is recognised by the curr parameter, so a reload from
                        // onResume replaces the list; later pages are checked against the field
                        // curr.
                        if (curr == 1) {
                            dailySentenceAdapter.setNewData(dslist);
                            if (pageTotal == 1) {
                                dailySentenceAdapter.loadMoreEnd();
                            } else {
                                dailySentenceAdapter.loadMoreComplete();
                            }

                        } else {
                            // A later page is appended only while the field curr is below
                            // pageTotal; otherwise load-more is ended without adding the reply.
                            if (DailySentenceActivity.this.curr < pageTotal) {
                                dailySentenceAdapter.addData(dslist);
                                dailySentenceAdapter.loadMoreComplete();
                            } else {
                                dailySentenceAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // A reply without a Dslist ends load-more, so the adapter stops asking for
                        // pages.
                        dailySentenceAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only the spinner is dismissed; the list and load-more state
                // stay as they were.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * 获取每日一句列表（已登录）
     *
     * @param curr
     * @param page_size
     */
    private void getmeiriyijuList(int curr, String page_size) {
        if (!up) {
            if (!isFinishing()) {
                if (progressDialog != null && this.curr == 1) {
                    progressDialog.show();
                }
            }
        }
        // Same request as the no-token loader, plus the Access-Token and Access-Value headers
        // holding token and userId.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.GetDaiySentenceList_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("PageIndex", curr)
                .params("PageSize", page_size);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Gson gson = new Gson();
                MeiRiYiJuBean meiRiYiJuBean = gson.fromJson(data, MeiRiYiJuBean.class);
                if (meiRiYiJuBean.getStatus() == 1) {
                    if (meiRiYiJuBean.getData().getDslist() != null) {
                        if (!isDestroyed()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        List<MeiRiYiJuBean.DataBean.DslistBean> dslist = meiRiYiJuBean.getData().getDslist();
                        // Empty pages skip the header update. Otherwise the stored position picks
                        // the item and its date as in the no-token loader, for example "2019-01-05
                        // 08:00:00" gives "05".
                        if (dslist.size() > 0) {
                            int position = SPUtils.getInt(DailySentenceActivity.this, "position", 0);
                            if (position < dslist.size()) {
                                String time = dslist.get(position).getDisplayDate();
                                //获取日
                                String daySplit = time.split(" ")[0];
                                String day = daySplit.split("-")[2];
                                //获取区日期
                                String currentTimeMillis = SystemUtils.getCurrentTimeMillis(new Date());
                                //根据空格切割获得2019-01-01
                                String[] split = currentTimeMillis.split(" ");
                                //在根据 -切割获得01
                                String[] datsplit = currentTimeMillis.split(" ")[0].split("-");
                                String s = datsplit[2];
                                if (daySplit.equals(split[0])) {
                                    tv_day.setText("今天");
                                } else {
                                    tv_day.setText(day);
                                }
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                                Date datef = null;
                                try {
                                    datef = sdf.parse(time);
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                                    tv_year.setText(formatter.format(datef));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        total = meiRiYiJuBean.getData().getTotal();
                        // Same page count as the no-token loader: a total of 20 gives 3.
                        int pageTotal = total / 7 + 1;
                        // The resume reload replaces the list and clears isResume, so the next
                        // reply takes the normal path; load-more clears the flag as well before it
                        // requests.
                        if (isResume) {
                            dailySentenceAdapter.setNewData(dslist);
                            isResume = false;
                        } else {
                            // Outside a resume reload, the field curr, not the parameter, decides
                            // between replacing the list with page 1 and appending a later page.
                            if (DailySentenceActivity.this.curr == 1) {
                                dailySentenceAdapter.setNewData(dslist);
                                if (pageTotal == 1) {
                                    dailySentenceAdapter.loadMoreEnd();
                                } else {
                                    dailySentenceAdapter.loadMoreComplete();
                                }

                            } else {
                                if (DailySentenceActivity.this.curr < pageTotal) {
                                    dailySentenceAdapter.addData(dslist);
                                    dailySentenceAdapter.loadMoreComplete();
                                } else {
                                    dailySentenceAdapter.loadMoreEnd();
                                }
                            }
                        }

                    } else {
                        dailySentenceAdapter.loadMoreEnd();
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
     * 设置监听
     */
    private void setListener() {
        iv_meiriyiju_back.setOnClickListener(this);
        // The four colours cycle in the pull-to-refresh spinner.
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);//设置下拉刷的颜色
        // The reload waits 2000 ms and runs only if the refresh spinner is still showing by then.
        // It resets the stored position and curr so that page 1 replaces the list, and it hides
        // the spinner right after sending the request, not when the reply arrives.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwiperefresh.isRefreshing()) {
                            SPUtils.saveInt(DailySentenceActivity.this, "position", 0);
                            curr = 1;
                            if (TextUtils.isEmpty(token)) {
                                getmeiriyijuListNoToken(curr, "" + page_size);
                            } else {
                                getmeiriyijuList(curr, "" + page_size);
                            }
                            mSwiperefresh.setRefreshing(false);
                        }
                    }
                }, 2000);
            }
        });
        // A vertical list with a top-gravity pager snap helper makes each item settle like a full
        // page.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        GravityPagerSnapHelper gravityPagerSnapHelper = new GravityPagerSnapHelper(Gravity.TOP) {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                thumbsUp = true;
                final int snapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // The header is updated only when the target index lies inside the loaded data and
                // the data is not empty.
                if (snapPosition < dailySentenceAdapter.getData().size()) {
                    if (dailySentenceAdapter.getData().size() > 0) {
                        String time = dailySentenceAdapter.getData().get(snapPosition).getDisplayDate();
                        String days = time.split(" ")[0];
                        String dayOfMonth = days.split("-")[2];
                        //获取区日期
                        String currentTimeMillis = SystemUtils.getCurrentTimeMillis(new Date());
                        //根据空格切割获得2019-01-01
                        String[] split = currentTimeMillis.split(" ");
                        //在根据 -切割获得01
                        String[] datsplit = currentTimeMillis.split(" ")[0].split("-");
                        String day = datsplit[2];
                        if (days.equals(split[0])) {
                            tv_day.setText("今天");
                        } else {
                            tv_day.setText(dayOfMonth);
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                        Date datef = null;
                        try {
                            datef = sdf.parse(time);
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                            tv_year.setText(formatter.format(datef));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return snapPosition;
            }
        };
        gravityPagerSnapHelper.attachToRecyclerView(recyclerView);
        // The adapter starts with no data; the first loader reply fills it through setNewData.
        dailySentenceAdapter = new DailySentenceAdapter(R.layout.meiriyiju_adapter_two, null, DailySentenceActivity.this, DailySentenceActivity.this, DailySentenceActivity.this);
        recyclerView.setAdapter(dailySentenceAdapter);
        if (!mSwiperefresh.isRefreshing()) {
            // The load-more listener is set only if no refresh is running at this point.
            dailySentenceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Each load-more asks for the next page: the first call moves curr from 1 to
                    // 2, and the loaders then append the reply or end loading based on the new
                    // value.
                    curr++;
                    isResume = false;
                    if (TextUtils.isEmpty(token)) {
                        getmeiriyijuListNoToken(curr, "" + page_size);
                    } else {
                        getmeiriyijuList(curr, "" + page_size);
                    }
                }
            });
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);

        mSwiperefresh = findViewById(R.id.meiriyiju_swiperefresh);
        tv_day = (TextView) findViewById(R.id.tv_day);
        tv_year = (TextView) findViewById(R.id.tv_year);
        iv_meiriyiju_back = (ImageView) findViewById(R.id.iv_meiriyiju_back);
        // One progress dialog is shared by the list loads, the share preparation and the share
        // callbacks, so any of them may dismiss what another showed.
        progressDialog = ProgressDialogUtil.create(DailySentenceActivity.this, "正在加载中...");
        // The player is released in onPause and recreated in onResume, so play always finds a live
        // instance while the activity is in front.
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 每日一句点击事件
     *
     * @param position
     * @param helper
     * @param contentView
     */
    @Override
    public void itemThumbsUp(int position, final BaseViewHolder helper, int contentView, boolean isCanClick) {
        // contentView picks the action: 0 unlike, 1 like, 3 build the share picture, 4 play the
        // audio; any other value does nothing. The item is read first, so position must be a valid
        // index into the adapter data.
        MeiRiYiJuBean.DataBean.DslistBean dslistBean = dailySentenceAdapter.getData().get(position);
        switch (contentView) {
            case 0:
                long currentTime = System.currentTimeMillis();
                // Whole-second comparison: with the last accepted tap at 10.900 s, a tap at 11.100
                // s passes (11 - 10 = 1) while a tap at 10.950 s is ignored (10 - 10 = 0). The
                // timestamp starts at 0, so the first tap always passes.
                if ((currentTime / 1000 - timeThumbsUpNo / 1000) >= 1) {
                    // The token is re-read from preferences on each accepted tap, so a login
                    // finished elsewhere is seen without waiting for onResume.
                    token = SharedPreferencesUtil.getString(DailySentenceActivity.this, "Token", "");
                    //没有登录进入登录页面
                    if (TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(this, OneLoginActivity.class);
                        startActivity(intent);
                    } else {
                        // The count is copied from the item only on the first like action after a
                        // snap or a resume, or on another item. Later taps keep counting from the
                        // local value, so a quick like and unlike stay consistent with what is shown.
                        if (thumbsUp || thumbsUpPosition != position) {
                            thumbsUpNum = dslistBean.getThumbsUpNum();
                            thumbsUpPosition = position;
                            thumbsUp = false;
                        }
                        setThumbsUpCancel(position, helper);
                    }
                    // The tap time is recorded even when the login page was opened, so a second
                    // tap within the same second does nothing.
                    timeThumbsUpNo = currentTime;
                }

                break;
            case 1:
                long currentTime1 = System.currentTimeMillis();
                // Like taps have their own timestamp, separate from unlike taps, and follow the
                // same whole-second rule.
                if ((currentTime1 / 1000 - timeThumbsUp / 1000) >= 1) {
                    token = SharedPreferencesUtil.getString(DailySentenceActivity.this, "Token", "");
                    //没有登录进入登录页面
                    if (TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(this, OneLoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (thumbsUp || thumbsUpPosition != position) {
                            thumbsUpNum = dslistBean.getThumbsUpNum();
                            thumbsUpPosition = position;
                            thumbsUp = false;
                        }
                        setThumbsUp(position, helper);
                    }
                    timeThumbsUp = currentTime1;
                }

                break;
            case 3:
                long currenTime2 = System.currentTimeMillis();
                // The share action uses the token field as last loaded, not a fresh read from
                // preferences.
                if ((currenTime2 / 1000 - timeFreeReceive / 1000) >= 1) {
                    //判断是否已经登录
                    if (TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(this, OneLoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (dailySentenceAdapter != null) {
                            // id is kept in a field because shareListener.onStart later reports
                            // the share count for this item.
                            id = dailySentenceAdapter.getData().get(position).getId();
                            String getArticleDetail = ParameterMap.GetArticleDetail("" + id);
                            ossRealSahare = dslistBean.getOssRealSahare();
                            String sentence = dslistBean.getSentence();
                            String source = dslistBean.getSource();
                            // Without a share image URL, no request is made and a toast says that
                            // no share picture is available.
                            if (!TextUtils.isEmpty(ossRealSahare)) {
                                getDaiySentenceShare(getArticleDetail,ossRealSahare,sentence,source);
                            }else {
                                Toasty.normal(this, "暂无分享图片").show();
                            }

                        }
                    }
                    timeFreeReceive = currenTime2;
                }
                break;
            case 4:
                if (dslistBean != null) {
                    String audioFileURL = dslistBean.getAudioFileURL();
                    // Audio plays only when the item has a non-empty audio URL.
                    if (!TextUtils.isEmpty(audioFileURL)) {
                        play(audioFileURL,dslistBean);
                    }

                }
                break;
        }
    }

    /**
     * Builds the share picture. It loads the background from ossRealSahare, then the user's
     * avatar, then the QR image from qr, each inside the previous Glide callback, so the picture
     * exists only after all three loads succeed. The day, month and year drawn on it come from
     * today's date, not from the item.
     */
    private void setDaiySentenceShare(String ossRealSahare, String sentence, String source, String days, String classNumber, String qr) {

        if (!TextUtils.isEmpty(ossRealSahare)) {
            // The nickname and avatar URL come from preferences; an empty nickname gives an empty
            // caption.
            String nickName = SharedPreferencesUtil.getString(this, "nickName", "");
            String headurl = SharedPreferencesUtil.getString(this, "headurl", "https://oss.sample-cdn.example/Upload3/CommonImg/default_headpic3x.png");
            // The date string is split on "-": a result like "2019-01-05" gives year "2019", month
            // "01" and day "05".
            String[] split = SystemUtils.getYMDTime(new Date()).split("-");
            String year = split[0];
            String month = split[1];
            String day = split[2];
            Glide.with(this).asBitmap().load(ossRealSahare).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap abitmap, @Nullable Transition<? super Bitmap> transition) {
                    // The avatar is circle-cropped and kept in neither the disk nor the memory
                    // cache, so every share loads it again; pic_touxiang is used when the load
                    // fails.
                    RequestOptions circleOptions = RequestOptions.circleCropTransform()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.mipmap.pic_touxiang)
                            .skipMemoryCache(true);
                    Glide.with(DailySentenceActivity.this).asBitmap().load(headurl).apply(circleOptions).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap abitmapHead, @Nullable Transition<? super Bitmap> transition) {
                            // The avatar goes through SystemUtils.zoomImg with 76 by 76 and the QR
                            // image below with 110 by 110 before they are drawn.
                            Bitmap bitmapHead = SystemUtils.zoomImg(abitmapHead, 76, 76);
                            Glide.with(DailySentenceActivity.this).asBitmap().load(qr).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap abitmapQr, @Nullable Transition<? super Bitmap> transition) {
                                    Bitmap bitmapQr = SystemUtils.zoomImg(abitmapQr, 110, 110);
                                    // Each caption becomes a bitmap: an unattached TextView is
                                    // measured with UNSPECIFIED specs, laid out at its measured
                                    // size, and its drawing cache is read. The layout call gives
                                    // the view the size its cache is drawn at.
                                    TextView textView = new TextView(DailySentenceActivity.this);
                                    textView.setText(day);
                                    textView.setTextSize(57);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                    textView.setDrawingCacheEnabled(true);
                                    textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                                    Bitmap bitmapDay = textView.getDrawingCache();
                                    TextView textViewYM = new TextView(DailySentenceActivity.this);
                                    // Month and year caption, for example "01月.2019", in white at
                                    // size 15.
                                    textViewYM.setText(month + "月." + year);
                                    textViewYM.setTextSize(15);
                                    textViewYM.setTextColor(Color.parseColor("#ffffff"));
                                    textViewYM.setDrawingCacheEnabled(true);
                                    textViewYM.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    textViewYM.layout(0, 0, textViewYM.getMeasuredWidth(), textViewYM.getMeasuredHeight());
                                    Bitmap bitmapDM = textViewYM.getDrawingCache();
                                    TextView textViewNickName = new TextView(DailySentenceActivity.this);
                                    textViewNickName.setText(nickName);
                                    textViewNickName.setTextSize(12);
                                    textViewNickName.setTextColor(Color.parseColor("#ffffff"));
                                    textViewNickName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textViewNickName.setDrawingCacheEnabled(true);
                                    textViewNickName.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    textViewNickName.layout(0, 0, textViewNickName.getMeasuredWidth(), textViewNickName.getMeasuredHeight());
                                    Bitmap bitmapNickName = textViewNickName.getDrawingCache();
                                    // The day count and class number from the share reply are
                                    // drawn in red at size 33 and bold.
                                    TextView textViewNum = new TextView(DailySentenceActivity.this);
                                    textViewNum.setText(days);
                                    textViewNum.setTextSize(33);
                                    textViewNum.setTextColor(Color.parseColor("#F24438"));
                                    textViewNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textViewNum.setDrawingCacheEnabled(true);
                                    textViewNum.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    textViewNum.layout(0, 0, textViewNum.getMeasuredWidth(), textViewNum.getMeasuredHeight());
                                    Bitmap bitmapNum = textViewNum.getDrawingCache();
                                    TextView textViewHour = new TextView(DailySentenceActivity.this);
                                    textViewHour.setText(classNumber);
                                    textViewHour.setTextSize(33);
                                    textViewHour.setTextColor(Color.parseColor("#F24438"));
                                    textViewHour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textViewHour.setDrawingCacheEnabled(true);
                                    textViewHour.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                    textViewHour.layout(0, 0, textViewHour.getMeasuredWidth(), textViewHour.getMeasuredHeight());
                                    Bitmap bitmapHour = textViewHour.getDrawingCache();
                                    //图片左上方日期
                                    Bitmap bitmapLT = ImageUtil.createWaterMaskLeftTop(abitmap, bitmapDay, 79, 118);
                                    // Each ImageUtil call returns a bitmap that the next call
                                    // draws on, so the order sets the stacking: day, month and
                                    // year, avatar, nickname, day count, class number, QR image.
                                    // The coordinates are passed to ImageUtil as they stand.
                                    Bitmap bitmapDD = ImageUtil.createWaterMaskLeftTop(bitmapLT, bitmapDM, 79, 320);
                                    Bitmap bitmapLB = ImageUtil.createWaterMaskLeftBottom(bitmapDD, bitmapHead, 104, 625);
                                    Bitmap bitmapName = ImageUtil.createWaterMaskLeftBottom(bitmapLB, bitmapNickName, 212, 664);
                                    // 按天数位数调整水印的横向位置
                                    Bitmap bitmapXX = bitmapName;
                                    // Longer day counts are placed with a smaller first
                                    // coordinate: 1 digit at 280, 2 at 230, 3 at 190, 4 at 150, 5
                                    // at 110. An empty string or one longer than 5 characters
                                    // leaves the count off the picture.
                                    if (days.length() == 3) {
                                        bitmapXX = ImageUtil.createWaterMaskLeftBottom(bitmapName, bitmapNum, 190, 386);
                                    } else if (days.length() == 2) {
                                        bitmapXX = ImageUtil.createWaterMaskLeftBottom(bitmapName, bitmapNum, 230, 386);
                                    } else if (days.length() == 1) {
                                        bitmapXX = ImageUtil.createWaterMaskLeftBottom(bitmapName, bitmapNum, 280, 386);
                                    } else if (days.length() == 4) {
                                        bitmapXX = ImageUtil.createWaterMaskLeftBottom(bitmapName, bitmapNum, 150, 386);
                                    } else if (days.length() == 5) {
                                        bitmapXX = ImageUtil.createWaterMaskLeftBottom(bitmapName, bitmapNum, 110, 386);
                                    }

                                    Bitmap bitmapHa = ImageUtil.createWaterMaskRightBottom(bitmapXX, bitmapHour, 343, 386);
                                    Bitmap bitmapQR = ImageUtil.createWaterMaskRightBottom(bitmapHa, bitmapQr, 50, 85);


                                    // The sentence is drawn bold at size 30, then the source plain
                                    // at size 15 on that result; createWatermark chooses each
                                    // line's height from the bold flag and the text length.
                                    Bitmap watermark = createWatermark(bitmapQR, sentence, 30, true);
                                    Bitmap result = createWatermark(watermark, source, 15, false);
                                    // image feeds the share buttons and saveBitmap feeds the save
                                    // button. The image is its own thumbnail and uses SCALE
                                    // compression.
                                    image = new UMImage(DailySentenceActivity.this, result);
                                    image.setThumb(image);
                                    image.compressStyle= UMImage.CompressStyle.SCALE;
                                    saveBitmap = result;
                                    // Dismissing the spinner here ends the share preparation that
                                    // getDaiySentenceShare started.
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
    }

    private void showFreeReceiveDialog() {
        // The sheet's views are looked up again on every opening, so the button fields always
        // refer to the newest sheet.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_view, null);
        view_share_weixinhaoyou = inflate.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = inflate.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = inflate.findViewById(R.id.view_share_qzone);
        view_share_qq = inflate.findViewById(R.id.view_share_qq);
        rl_savepic = inflate.findViewById(R.id.rl_savepic);
        share_cancel_btn = (Button) inflate.findViewById(R.id.share_cancel_btn);
        dialog = new Dialog(this, R.style.common_dialog);
        Window window = dialog.getWindow();
        // Zero decor padding together with a MATCH_PARENT width makes the sheet span the full
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.setContentView(inflate);
        // The sheet shows before the share picture is ready; its share buttons do nothing while
        // image is null.
        dialog.show();
        view_share_weixinhaoyou.setOnClickListener(this);
        view_share_pengyouquan.setOnClickListener(this);
        view_share_qzone.setOnClickListener(this);
        view_share_qq.setOnClickListener(this);
        rl_savepic.setOnClickListener(this);
        share_cancel_btn.setOnClickListener(this);

    }

    /**
     * 点赞
     *
     * @param position
     * @param helper
     */
    private void setThumbsUp(final int position, BaseViewHolder helper) {

        CheckedImageView iv_day_like = helper.getView(R.id.iv_day_like);
        TextView tv_day_like = helper.getView(R.id.tv_day_like);
        final MeiRiYiJuBean.DataBean.DslistBean itemUserBeans = dailySentenceAdapter.getData().get(position);
        int id = itemUserBeans.getId();
        String parameMap_thumbsUpClick = ParameterMap.ThumbsUpClick("" + id, "" + userId);
        // Posts the like for this item's id and userId as a JSON body, with the auth headers.
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.ThumbsUpClick_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(parameMap_thumbsUpClick);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Gson gson = new Gson();
                CommentThumbsUpBean commentThumbsUpBean = gson.fromJson(data, CommentThumbsUpBean.class);
                // Only a parsed body whose status is 1 turns the heart red and raises the count.
                if (commentThumbsUpBean != null && JsonUtils.getInt(data, "Status", 1) == 1) {
                    iv_day_like.setImageResource(R.mipmap.day_like_red);
                    tv_day_like.setTextColor(getResources().getColor(R.color.color_ban_red));
                    // The shared counter goes up by one and is written back into the item,
                    // together with its liked flag.
                    thumbsUpNum++;
                    tv_day_like.setText("" + thumbsUpNum);
                    isThumbsUp = true;
                    isOnThumbsUp=true;
                    goodView.setTextInfo("+1", Color.parseColor("#FF341F"), 12);
                    goodView.show(iv_day_like);
                    itemUserBeans.setIsThumbsUp(true);
                    itemUserBeans.setThumbsUpNum(thumbsUpNum);
                    // The analytics event is sent only for users whose "isOldUser" preference is
                    // false, and only while isBuriedPoint is false; the preference is then saved
                    // as true.
                    if (!SPUtils.getBoolean(DailySentenceActivity.this, "isOldUser", true)) {
                        if (!isBuriedPoint) {
                            SPUtils.saveBoolean(DailySentenceActivity.this, "isBuriedPoint", true);
                            MobclickAgent.onEvent(DailySentenceActivity.this, "android_like");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure changes nothing on screen except the toast.
                Toasty.normal(DailySentenceActivity.this, "网络错误，请稍后重试！").show();
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param position
     * @param helper
     */
    private void setThumbsUpCancel(final int position, BaseViewHolder helper) {

        final ImageView iv_day_like = helper.getView(R.id.iv_day_like);
        final ImageView iv_day_like_red = helper.getView(R.id.iv_day_like_red);
        TextView tv_day_like = helper.getView(R.id.tv_day_like);
        final MeiRiYiJuBean.DataBean.DslistBean itemUserBeans = dailySentenceAdapter.getData().get(position);
        int id = itemUserBeans.getId();
        String thumbsUpCancel_url = UrlUtil.ThumbsUpCancel_URL;
        String parameMap_thumbsUpClick = ParameterMap.ThumbsUpCancel("" + id);
        // Posts the unlike for this item's id as a JSON body, with the same auth headers as the
        // like request.
        PostRequest<String> stringPostRequest = OkGo.<String>post(thumbsUpCancel_url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(parameMap_thumbsUpClick);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Gson gson = new Gson();
                CommentThumbsUpBean commentThumbsUpBean = gson.fromJson(data, CommentThumbsUpBean.class);
                // Any body that Gson parses to a non-null bean is handled as a completed unlike:
                // grey heart, count minus one, and the item's flag and count updated.
                if (commentThumbsUpBean != null) {
                    iv_day_like.setImageResource(R.mipmap.day_like);
                    tv_day_like.setTextColor(getResources().getColor(R.color.thumbsupcancel));
                    thumbsUpNum--;
                    // At a count of 0 the decrement gives -1; the label then keeps its previous
                    // text while the item stores -1.
                    if (thumbsUpNum > -1) {
                        tv_day_like.setText("" + thumbsUpNum);
                    }
                    isThumbsUp = false;
                    isOnThumbsUp=true;
                    itemUserBeans.setIsThumbsUp(false);
                    itemUserBeans.setThumbsUpNum(thumbsUpNum);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toasty.normal(DailySentenceActivity.this, "网络错误，请稍后重试！").show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_meiriyiju_back:
                goBack();
                break;
            case R.id.view_share_weixinhaoyou:
                long currentTimeMillis1 = System.currentTimeMillis();
                // Each share button has its own timestamp, so taps on different buttons are not
                // throttled against each other; the whole-second rule from itemThumbsUp applies to
                // each.
                if ((currentTimeMillis1 / 1000 - timeWeiXin / 1000) >= 1) {
                    // Nothing is shared while image is null, that is, before a share picture has
                    // been composed; the sheet then stays open.
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        new ShareAction(this)
                                .withText("樱花学堂")
                                .withMedia(image)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener).share();
                        // Marking the share stops the next onResume from reloading the list when
                        // the user returns from the share target.
                        isShare = true;
                    }
                    timeWeiXin = currentTimeMillis1;
                }

                break;
            case R.id.view_share_pengyouquan:
                long currentTimeMillis2 = System.currentTimeMillis();
                if ((currentTimeMillis2 / 1000 - timePengYouQuan / 1000) >= 1) {
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        image.setThumb(image);
                        new ShareAction(this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("樱花学堂")
                                .withMedia(image)
                                .setCallback(shareListener).share();
                        isShare = true;
                    }

                    timePengYouQuan = currentTimeMillis2;
                }
                break;
            case R.id.view_share_qzone:
                long currentTimeMillis3 = System.currentTimeMillis();
                if ((currentTimeMillis3 / 1000 - timeQzone / 1000) >= 1) {
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        new ShareAction(this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withText("樱花学堂")
                                .withMedia(image)
                                .setCallback(shareListener).share();
                        isShare = true;
                    }

                    timeQzone = currentTimeMillis3;
                }
                break;
            case R.id.view_share_qq:
                long currentTimeMillis4 = System.currentTimeMillis();
                if ((currentTimeMillis4 / 1000 - timeQq / 1000) >= 1) {
                    if (image != null) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        new ShareAction(this)
                                .withText("樱花学堂")
                                .withMedia(image)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .setCallback(shareListener).share();
                        isShare = true;
                    }

                    timeQq = currentTimeMillis4;
                }
                break;
            case R.id.rl_savepic:
                // Storage permission is asked for on every save. When it is granted, the last
                // composed bitmap is saved and the sheet is closed.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    try {
                                        //将生成的分享图片保存到本地
                                        if (saveBitmap != null) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // The current time in milliseconds names the saved
                                            // picture, so repeated saves get different names.
                                            SavePictureUtil.imageSave(DailySentenceActivity.this, saveBitmap, String.valueOf(System.currentTimeMillis()));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A refused permission shows the guide dialog from RegexUtil
                                    // and saves nothing.
                                    RegexUtil.showPermissionGuideDialog(DailySentenceActivity.this, "此功能需要存储权限");
                                }
                            }
                        });
                break;
            case R.id.share_cancel_btn:
                // Cancel closes the sheet without any share or save.
                dialog.dismiss();
                break;
        }
    }

    private void showPermissionGuideDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View guideView = inflater.inflate(R.layout.permission_guide_dialog, null);
        TextView cancel = guideView.findViewById(R.id.pgd_cancel);
        TextView set = guideView.findViewById(R.id.pgd_set);
        TextView per_remark = guideView.findViewById(R.id.per_remark);
        per_remark.setText("在使用前，我们需要获取读写设备上的照片及文件权限以确保该功能正常使用，请打开相应权限");
        permissioGuidenDialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        permissioGuidenDialog.setView(inflater.inflate(R.layout.permission_guide_dialog, null));
        permissioGuidenDialog.show();
        permissioGuidenDialog.setCancelable(false);
        permissioGuidenDialog.getWindow().setContentView(guideView);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
                permissioGuidenDialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissioGuidenDialog.cancel();
            }
        });
    }

    private AlertDialog permissioGuidenDialog;

    /**
     * 分享二维码图片
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Every share start reports a share for the field id, the item last chosen in
            // itemThumbsUp, and shows the spinner until a result, error or cancel arrives.
            setShareNumAdd("" + id);
            if (progressDialog != null) {
                progressDialog.show();
            }

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success, error and cancel each dismiss the spinner that onStart showed, then show
            // their own toast.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(DailySentenceActivity.this, "分享成功了").show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(DailySentenceActivity.this, "分享失败" + t.getMessage()).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toasty.normal(DailySentenceActivity.this, "分享取消了").show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK receives the replies from the
        // share target apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 分享次数增加
     */
    private void setShareNumAdd(String id) {
        // Posts the share count increase for id, with the JSON body built by
        // ParameterMap.ThumbsUpCancel. The reply body is ignored, and only a network error shows a
        // toast.
        String thumbsUpCancel_url = UrlUtil.ShareNumAdd_URL;
        String parameMap_thumbsUpClick = ParameterMap.ThumbsUpCancel(id);
        PostRequest<String> stringPostRequest = OkGo.<String>post(thumbsUpCancel_url)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(parameMap_thumbsUpClick);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toasty.normal(DailySentenceActivity.this, "网络错误，请稍后重试！").show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the like handler sees the stored analytics flag.
        isBuriedPoint = SPUtils.getBoolean(this, "isBuriedPoint", false);
        // up is true only after a pause, so the first onResume after onCreate skips the reload
        // that onCreate has already started.
        if (up) {
            // The next like re-reads its count from the item, because item data may have changed
            // while the activity was paused.
            thumbsUp = true;
            isOnThumbsUp=false;
            // Login values are re-read so that changes saved to preferences while paused are used
            // by the reload and later requests.
            token = SharedPreferencesUtil.getString(this, "Token", "");
            userId = SharedPreferencesUtil.getString(this, "id", "");
            isBuy = SharedPreferencesUtil.getString(this, "isBuy", "");
            //未分享时，从第一页重新加载已浏览过的条目
            if (!isShare) {
                if (TextUtils.isEmpty(token)) {
                    // Resuming reloads from page 1 with a page size of the page counter times
                    // page_size. After three pages (curr 3) the size is "21", so
                    // every item already seen comes back in one request. The spinner stays hidden
                    // because up is still true until the end of this method.
                    getmeiriyijuListNoToken(1, "" + (curr * page_size));
                } else {
                    // The logged-in reload sends the same enlarged page size; its reply is matched
                    // by isResume, which onPause set.
                    getmeiriyijuList(1, "" + (curr * page_size));
                }
            }
            // onPause released the player and set it to null, so it is recreated here before play
            // can use it.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // The spinner is dismissed only while the activity is not destroyed.
            if (!isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
        // up is cleared only after the reload request is sent, which keeps that reload from
        // showing the spinner.
        up = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so onResume reloads, and so the next logged-in list reply replaces the
        // list.
        up = true;
        isResume = true;
        if (mediaPlayer != null) {
            // Releasing frees the player's native resources; the field is set to null so onResume
            // knows to create a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The stored position is reset so the next opening takes its header date from the first
        // item.
        SPUtils.saveInt(this, "position", 0);
        if (saveBitmap != null) {
            // The composed share bitmap is recycled to free its pixel memory.
            saveBitmap.recycle();
            saveBitmap = null;
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 音频播放
     *
     * @param url
     */
    private void play(String url, MeiRiYiJuBean.DataBean.DslistBean dataBean) {
        try {
            // The stream type is set before reset; reset then returns the player to its idle
            // state, where setDataSource is allowed even after an earlier playback.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置播放类型为音乐播放
            mediaPlayer.reset();//重置为初始状态
            mediaPlayer.setDataSource(url);//添加播放音频的路径url
            // Preparation runs in the background; the prepared listener starts playback.
            mediaPlayer.prepareAsync();//准备
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false makes MediaPlayer call the completion listener after an
                    // error, so the item's play flag is cleared then as well.
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    mp.start();
                    // 播放的总时间
                    int length = mp.getDuration();
                    DateFormatUtils.getHours2(length);
                    if (dailySentenceAdapter != null) {
                        List<MeiRiYiJuBean.DataBean.DslistBean> data = dailySentenceAdapter.getData();
                        if (data != null && data.size() > 0) {
                            // The flag is cleared on every item first, so only the item just
                            // started shows as playing.
                            for (int i = 0; i < data.size(); i++) {
                                MeiRiYiJuBean.DataBean.DslistBean dslistBean = data.get(i);
                                if (dslistBean != null) {
                                    dslistBean.setPlay(false);
                                }
                            }
                        }
                    }
                    // dataBean is the item whose audio was requested, captured when play was
                    // called.
                    dataBean.setPlay(true);
                    dailySentenceAdapter.notifyDataSetChanged();
                }
            });
            // When playback ends, the item's flag is cleared and the list redrawn.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完毕回调此方法
                    dataBean.setPlay(false);
                    dailySentenceAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 每天一句生成二维码渠道分享
     *
     * @param getArticleDetail
     */
    private void getDaiySentenceShare(String getArticleDetail,String ossRealSahare,String sentence,String source) {
        // The spinner covers the whole share preparation. It is dismissed at the end of
        // setDaiySentenceShare, on a refused permission, on a Status other than 1, or on a network
        // error.
        if (progressDialog != null) {
            progressDialog.show();
        }
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtil.DaiySentenceShare)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .upJson(getArticleDetail);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response or an empty body returns without any further step.
                if (response == null) {
                    return;
                }
                String body = response.body();
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                // Msg, Data and Status are read from the body as JSON fields; Data is then parsed
                // as its own JSON text.
                String msg = JsonUtils.getString(body, "Msg", "");
                String data = JsonUtils.getString(body, "Data", "");
                // Status defaults to 1 when it is absent, so a body without it is treated as
                // success.
                int status = JsonUtils.getInt(body, "Status", 1);
                if (status == 1) {
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    // Days, ClassNumber and Qr default to empty strings; an empty Days leaves the
                    // day count off the picture.
                    String days = JsonUtils.getString(data, "Days", "");
                    String classNumber = JsonUtils.getString(data, "ClassNumber", "");
                    String qr = JsonUtils.getString(data, "Qr", "");
                    // The sheet opens before the permission request and before the picture exists.
                    showFreeReceiveDialog();
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        // Composition starts only after storage permission is
                                        // granted.
                                        setDaiySentenceShare(ossRealSahare,sentence,source, days, classNumber, qr);
                                    } else {
                                        RegexUtil.showPermissionGuideDialog(DailySentenceActivity.this, "此功能需要文件读写权限");
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }
                            });
                } else {
                    // Any Status other than 1 shows the server's Msg as a toast and ends the
                    // preparation.
                    Toasty.normal(DailySentenceActivity.this, msg).show();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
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
     * 加文字水印
     *
     * @param bitmap
     * @param text
     * @return
     */
    public Bitmap createWatermark(Bitmap bitmap, String text, int textSizeS, boolean isBOLD) {
        // Copies bitmap into a new ARGB_8888 bitmap of the same size and, when text is non-empty,
        // draws the text in white as a wrapped StaticLayout. The source bitmap is never drawn on,
        // and a null or empty text returns the plain copy.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bmp);
        // 在canvas上绘制一个已经存在的Bitmap。这样，dstBitmap就成了srcBitmap的镜像
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (!TextUtils.isEmpty(text)) {
            // textSizeS is in dp and converted to pixels with SystemUtils.dip2px.
            float textSize = SystemUtils.dip2px(this, textSizeS);
            TextPaint textPaint = new TextPaint();
            Rect bounds = new Rect();
            textPaint.setTextSize(textSize);
            if (isBOLD) {
                textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // A white shadow with radius 0.5, offset one pixel down, is drawn under the glyphs.
            textPaint.setShadowLayer(0.5f, 0, 1, Color.WHITE);
            //去除锯齿一
            textPaint.setAntiAlias(true);
            //测量水印文字的边界
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            //水印的颜色
            textPaint.setColor(Color.WHITE);
            //水印的宽度
            StaticLayout mStatictLayout = null;
            // The wrap width is the image width minus one text size for bold text and minus three
            // for plain text. On a 1080 px wide picture, a 90 px bold sentence wraps at 990 px,
            // and a 45 px source wraps at 1080 - 135 = 945 px.
            if (isBOLD) {
                mStatictLayout = new StaticLayout(text, 0, text.length(), textPaint, (int) (w - textSize), Layout.Alignment.ALIGN_NORMAL, 1, 0.5F, true);
            } else {
                mStatictLayout = new StaticLayout(text, 0, text.length(), textPaint, (int) (w - textSize * 3), Layout.Alignment.ALIGN_NORMAL, 1, 0.5F, true);
            }
            //水印的位置
            int px = 49;
            int py = 0;
            // Text starts 49 px from the left. The top depends on the kind and length: a bold
            // sentence of more than 30 characters starts at 900, one of 12 to 30 at 1102, one of
            // up to 11 at 1335, and plain text at 1498.
            if (isBOLD) {
                if (text.length() > 11) {
                    if (text.length() > 30) {
                        py = 900;
                    } else {
                        py = 1102;
                    }

                } else {
                    py = 1335;
                }
            } else {
                py = 1498;
            }
            // Translating the canvas moves the origin so the StaticLayout draws its first line at
            // (px, py).
            canvas.translate(px, py);
            mStatictLayout.draw(canvas);
        }
        canvas.save();
        canvas.restore();
        return bmp;
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back icon.
        goBack();
    }

    private void goBack() {
        // Finishes at once when ObjectUtils.hasPaid or Tool.noLogin returns true. Otherwise the
        // decision waits for the asynchronous JsonUtil.getWechatState callback.
        if (ObjectUtils.hasPaid(this) || Tool.noLogin(this)) {
            finish();
        }else {
            JsonUtil.getWechatState(new GetWechatStateCallback() {
                @Override
                public void onClick(Boolean isChat) {
                    if (isChat){
                        finish();
                    }else {
                        // When isChat is false and Tool.daylyHasPop returns false, POP_DAYLY is
                        // saved as true and a guide dialog is shown instead of finishing, so that
                        // back press leaves the activity open. In every other case the activity
                        // finishes.
                        if (!Tool.daylyHasPop(DailySentenceActivity.this)){
                            SharedPreferencesUtil.putBoolean(DailySentenceActivity.this,"POP_DAYLY",true);
                            ObjectUtils.popGuideTwoDialog(DailySentenceActivity.this,"POP_DAYLY",2,"0");
                        }else {
                            finish();
                        }
                    }
                }
            });
        }
    }


}
