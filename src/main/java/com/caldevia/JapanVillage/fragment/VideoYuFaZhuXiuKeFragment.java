/*
 * Shows a paged list of course videos fetched from a POST endpoint, with pull-to-refresh,
 * load-more, an empty view with a retry link, and a login prompt. getYuFaZhuXiuKeList is the
 * single fetch path: it sends the saved token and id, appends each returned page to lists, and
 * lets initData create or notify the adapter. The fields curr, totolCount, lists and
 * requestGeneration are shared by the refresh handler, the load-more runnable and the response
 * callback. EventBus registration in onCreate is paired with unregistration in onDestroy, and a
 * successful re-login reloads page one.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.VideoYuFaZhuXiuKeAdapter;
import com.caldevia.JapanVillage.bean.VideoYuFaZhuXiuKeBean;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoYuFaZhuXiuKeFragment extends Fragment{

    private View fragment_video_yufazhuxiuke;
    private MyListView mMylistview;
    private VideoYuFaZhuXiuKeAdapter mAdapter;
    private SwipeRefreshLayout mSwiperefresh;
    /**
     * Page index, starting at 1, last requested by load-more; reset to 1 by pull-to-refresh and in
     * onActivityCreated.
     */
    private int curr;
    /**
     * Total row count reported by the server, overwritten by each successful response and used by
     * load-more to compute when paging stops.
     */
    private int totolCount;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private LinearLayout meiyoudenglu;
    private TextView video_yufazhuxiuke_denglu;
    private TextView tv_video_yufazhuxiuke_refresh;
    /**
     * Holds only the rows of the most recent response; the accumulated rows live in lists.
     */
    private List<VideoYuFaZhuXiuKeBean.DataBean.DataListBean> list;
    private Context mContext;
    private Dialog mDialog;
    /**
     * Every row loaded so far, in page order; the adapter is built on this list, so it is cleared
     * before a full reload.
     */
    private List<VideoYuFaZhuXiuKeBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Bumped only by the pull-to-refresh path; each request captures it, and a response carrying
     * an older value is dropped.
     */
    private int requestGeneration;
    private String id;
    private String token;
    public final int REFRESH_UI = 0;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment; it receives the
     * delayed REFRESH_UI message posted by onRefresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == REFRESH_UI) {
                // A new progress dialog is created on each message and stored in mDialog, which
                // the response callbacks dismiss.
                mDialog = ProgressDialogUtil.create(mContext,"正在加载中...");
                mDialog.show();
                // The reload runs only while the swipe indicator is still active; the toast and
                // the curr reset below happen either way.
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        // Bumped before clearing so a response from a request sent earlier is
                        // ignored instead of appended to the emptied list.
                        requestGeneration++;
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getYuFaZhuXiuKeList(1);
                    }else{
                        getYuFaZhuXiuKeList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext,"刷新成功",Toast.LENGTH_SHORT).show();
                // 每次 下拉刷新一次 curr页数 复位为1
                curr = 1;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
        // Read here so the first page request, issued before any view exists, already carries
        // credentials.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        getYuFaZhuXiuKeList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so requests made after returning from LoginNewActivity use the
        // newly saved token and id.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

    }

    //使用EventBus 事件监听（重新登录成功之后 要刷新数据）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess tokenLoginSuccess) {
        //如果登录成功之后 去刷新新的数据源（参数为1）
        if(tokenLoginSuccess.success) {
            // 在进行网络请求的时候 必须要传入Token 和 id参数
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");

            // Hides the login prompt that a response with ErrorCode 100 made visible.
            meiyoudenglu.setVisibility(View.GONE);

            if (mAdapter != null) {
                // Clearing first makes page one replace the old rows rather than extend them.
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getYuFaZhuXiuKeList(1);
            }else{
                getYuFaZhuXiuKeList(1);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed refresh so handleMessage cannot touch the swipe layout or open a
        // dialog after the view is gone.
        mHandler.removeMessages(REFRESH_UI);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate; without it the event bus would keep delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_video_yufazhuxiuke = inflater.inflate(R.layout.fragment_video_yufazhuxiuke, null);

        mSwiperefresh = fragment_video_yufazhuxiuke.findViewById(R.id.video_yufazhuxiuke_swiperefresh);
        mMylistview = fragment_video_yufazhuxiuke.findViewById(R.id.video_yufazhuxiuke_mylistview);
        meiyoushujushi = fragment_video_yufazhuxiuke.findViewById(R.id.video_yufazhuxiuke_meiyoushujushi);
        youshujushi = fragment_video_yufazhuxiuke.findViewById(R.id.video_yufazhuxiuke_youshujushi);
        meiyoudenglu = fragment_video_yufazhuxiuke.findViewById(R.id.video_yufazhuxiuke_meiyoudenglu);
        video_yufazhuxiuke_denglu = fragment_video_yufazhuxiuke.findViewById(R.id.video_yufazhuxiuke_denglu);
        tv_video_yufazhuxiuke_refresh = fragment_video_yufazhuxiuke.findViewById(R.id.tv_video_yufazhuxiuke_refresh);

        video_yufazhuxiuke_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginNewActivity.class);
                startActivity(intent);
            }
        });


        // 设置刷新进度条的颜色 设置 a b c d四个颜色
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

// 下拉刷新
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The actual reload happens in handleMessage two seconds later; handleMessage
                // checks isRefreshing to decide whether to reload, and turns the indicator off
                // itself.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });

//上拉加载
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 当前curr页数 每次自增1
                        curr++;
                        // 总页数
                        int   totalPages = totolCount / 10 + 1;

                        if (totolCount % 10 > 0) {
                            totalPages ++;
                        }
                            // curr is incremented even after paging has ended, so later calls keep
                            // failing this test until a refresh resets it to 1.
                            if (curr < totalPages) {
                                getYuFaZhuXiuKeList(curr);
                                // This notify runs before the request answers; new rows appear
                                // when the response reaches initData.
                                mAdapter.notifyDataSetChanged();
                                mMylistview.loadMoreComplete();
                            } else {
                                mMylistview.loadMoreEnd();
                            }
                    }
                }, 1500);
            }
        });

        // 当前没有数据的时候 点击刷新一下
        tv_video_yufazhuxiuke_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meiyoushujushi.setVisibility(View.GONE);
                // 加载进度条
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                // Page one is requested after 500 ms; the dialog shown above is dismissed by the
                // response callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getYuFaZhuXiuKeList(1);
                    }
                }, 500);
            }
        });
        return fragment_video_yufazhuxiuke;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        curr = 1; // 每次进行界面的时候 curr复位

    }


    private void getYuFaZhuXiuKeList(int curr) {
        // Snapshot of requestGeneration at send time, compared in onSuccess to discard responses
        // overtaken by a pull-to-refresh.
        final int generation = requestGeneration;

        PostRequest request = OkHttpUtils.post("https://www.village.example/rbg/api/MyCourse/VideoReview");
        // The parameter curr shadows the field, so the page sent is the caller's value; PageSize
        // 10 must match the divisor load-more uses.
        request.headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex",curr)
                .params("PageSize",10)
                .params("CourseType",9)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String Result, Call call, okhttp3.Response response) {
                        if (generation != requestGeneration) {
                            return;
                        }

                        Gson gson = new Gson();
                        // Status is read with fastjson first; Gson maps the full body afterwards,
                        // on success for the rows and on failure for ErrorCode.
                        JSONObject jsStr = JSONObject.parseObject(Result);
                        String Status = jsStr.getString("Status");

                        if(Status.equals("1")) {

                            list = gson.fromJson(Result, VideoYuFaZhuXiuKeBean.class).getData().getDataList();
                            // totolCount is refreshed from every successful page, so load-more
                            // always works from the latest total.
                            totolCount = gson.fromJson(Result, VideoYuFaZhuXiuKeBean.class).getData().getTotolCount();

                            // A null page and an empty page are handled alike: the list container
                            // is hidden and the empty view shown.
                            if (list == null) {
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.VISIBLE);
                            } else {
                                if (list.size() == 0) {
                                    youshujushi.setVisibility(View.GONE);
                                    meiyoushujushi.setVisibility(View.VISIBLE);
                                } else {
                                    youshujushi.setVisibility(View.VISIBLE);
                                    meiyoushujushi.setVisibility(View.GONE);
                                    // Rows are appended, never replaced; callers wanting a fresh
                                    // list clear lists before asking for page one.
                                    lists.addAll(list);
                                    initData();
                                }
                            }
                            if(mDialog != null) {
                                mDialog.dismiss();
                            }
                        } else {
                            // Failure dismisses the dialog too; any error code other than 100
                            // leaves the views as they were.
                            if(mDialog != null) {
                                mDialog.dismiss();
                            }

                            VideoYuFaZhuXiuKeBean bean = gson.fromJson(Result, VideoYuFaZhuXiuKeBean.class);

                            String ErrorCode = bean.getErrorCode();
                            if("100".equals(ErrorCode)){// Token失效需要重新登录

                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.GONE);
                                meiyoudenglu.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // On network failure the dialog is closed, and the empty view is shown
                        // again when no list is visible.
                        super.onError(call, response, e);
                        if(mDialog != null) {
                            mDialog.dismiss();
                        }
                        if (meiyoushujushi != null && youshujushi.getVisibility() != View.VISIBLE) {
                            meiyoushujushi.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    private void initData() {
        // The adapter is built once, on the first non-empty page, with the token and id current at
        // that moment; later pages only notify it.
        if (mAdapter == null) {
            mAdapter = new VideoYuFaZhuXiuKeAdapter(mContext, lists,token,id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }
}
