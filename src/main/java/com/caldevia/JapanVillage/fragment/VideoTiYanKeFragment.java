/*
 * Shows a paged list of video review courses, ten per page, fetched by a POST request that sends
 * the stored Token and id as headers. getTiYanKeList is the single loader: its callback appends
 * each non-empty page to lists, builds the adapter on the first data, and switches between the
 * data, empty and login-required layouts. Pull-to-refresh, the empty-state retry text, load-more
 * and the login-success event all call back into it. They share the page counter curr, the total
 * totolCount and the progress dialog mDialog, which the callback dismisses.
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

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.VideoTiYanKeAdapter;
import com.caldevia.JapanVillage.bean.VideoTiYanKeBean;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoTiYanKeFragment extends Fragment {
    private Context mContext;
    private String token;
    private String id;
    /**
     * Holds only the most recently received page; lists below is the running total across pages.
     */
    private List<VideoTiYanKeBean.DataBean.DataListBean> list;
    private MyListView mMylistview;
    /**
     * One-based index of the last page requested by load-more; reset to 1 on every reload from the
     * first page.
     */
    private int curr;
    private View fragment_video_tiyanke;
    private LinearLayout youshujushi;
    private LinearLayout meiyoushujushi;
    private VideoTiYanKeAdapter mAdapter;
    /**
     * Total item count reported by the server, used by load-more to work out the last page.
     */
    private int totolCount;
    private TextView tv_video_tiyanke_refresh;
    private Dialog mDialog;
    /**
     * Message code handled by mHandler to reload from page 1 after a pull-to-refresh.
     */
    public final int REFRESH_UI = 0;    //刷新UI
    private SwipeRefreshLayout mSwiperefresh;
    private LinearLayout video_tiyanke_meiyoudenglu;
    /**
     * Accumulates every loaded page and is handed to the adapter once, so callers reloading page 1
     * clear it first or rows would repeat.
     */
    private List<VideoTiYanKeBean.DataBean.DataListBean> lists = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Subscribes for TokenInvalidLoginSuccess; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Starts the first page request as soon as the credentials have been read, before the view
        // exists.
        getTiYanKeList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        // Re-reads the credentials so later requests use whatever was stored while the fragment
        // was paused.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        // Only a successful login triggers a reload: hide the login prompt, reset paging and fetch
        // page 1 with the new credentials.
        if (event.success) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            video_tiyanke_meiyoudenglu.setVisibility(View.GONE);
            curr = 1;
            // With an adapter present, rows are cleared and shown as empty before page 1 is
            // appended again.
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getTiYanKeList(1);
            } else {
                getTiYanKeList(1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_video_tiyanke = inflater.inflate(R.layout.fragment_video_tiyanke, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_video_tiyanke.findViewById(R.id.video_tiyanke_swiperefresh);
        mMylistview = (MyListView) fragment_video_tiyanke.findViewById(R.id.video_tiyanke_mylistview);
        meiyoushujushi = (LinearLayout) fragment_video_tiyanke.findViewById(R.id.video_tiyanke_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_video_tiyanke.findViewById(R.id.video_tiyanke_youshujushi);
        video_tiyanke_meiyoudenglu = (LinearLayout) fragment_video_tiyanke.findViewById(R.id.video_tiyanke_meiyoudenglu);
        TextView btnLogin = (TextView) fragment_video_tiyanke.findViewById(R.id.video_tiyanke_denglu);
        tv_video_tiyanke_refresh = (TextView) fragment_video_tiyanke.findViewById(R.id.tv_video_tiyanke_refresh);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload itself runs in mHandler after 2000 ms, and only if the spinner is
                // still showing then; the list's own refresh state ends immediately.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });

        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 1500 ms, advance the page and compare it with a limit of totolCount / 10 +
                // 1, plus one more if there is a remainder. For example, totolCount 25 gives 2 + 1
                // + 1 = 4, so pages 2 and 3 load and page 4 ends loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        int i = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            i++;
                        }
                        if (curr < i) {
                            getTiYanKeList(curr);
                            // The request is asynchronous, so new rows appear only when its
                            // callback appends them and initData notifies the adapter.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 1500);
            }
        });
        tv_video_tiyanke_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry text is reachable from the empty layout. It hides that layout, shows
                // the loading dialog and asks for page 1 again after 500 ms.
                meiyoushujushi.setVisibility(View.GONE);
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTiYanKeList(1);
                    }
                }, 500);
            }
        });
        return fragment_video_tiyanke;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr = 1;
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_UI:
                    // The dialog shown here is dismissed by the request callback, on both success
                    // and error.
                    mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                    mDialog.show();
                    // Reload only while the swipe spinner is still active, then stop the spinner.
                    if (mSwiperefresh.isRefreshing()) {
                        if (mAdapter != null) {
                            lists.clear();
                            mAdapter.notifyDataSetChanged();
                            getTiYanKeList(1);
                        } else {
                            getTiYanKeList(1);
                        }
                        mSwiperefresh.setRefreshing(false);
                    }
                    curr = 1;
                    break;
            }
        }
    };

    /**
     * The parameter shadows the field curr, so the requested page is whatever the caller passes,
     * not necessarily the counter.
     */
    private void getTiYanKeList(int curr) {
        OkHttpUtils.post("https://www.course-host.example/rbg/api/MyCourse/VideoReview")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", curr)
                .params("PageSize", 10)
                .params("CourseType", 5).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                // A Status of "1" means data was returned; any other value is treated as an error
                // whose ErrorCode is checked below.
                String status = JSONObject.parseObject(s).getString("Status");
                if (status.equals("1")) {
                    list = gson.fromJson(s, VideoTiYanKeBean.class).getData().getDataList();
                    // The body is parsed again to read the total count that drives load-more
                    // paging.
                    totolCount = gson.fromJson(s, VideoTiYanKeBean.class).getData().getTotolCount();
                    // A null or empty DataList shows the empty layout. Otherwise the page is
                    // appended to lists and the adapter is created or notified.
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
                            lists.addAll(list);
                            initData();
                        }
                    }
                    if (mDialog != null) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                } else {
                    if (mDialog != null) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                    String errorCode = gson.fromJson(s, VideoTiYanKeBean.class).getErrorCode();
                    // Error code "100" hides both the data and empty layouts and shows the login
                    // prompt, whose button opens LoginNewActivity.
                    if ("100".equals(errorCode)) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.GONE);
                        video_tiyanke_meiyoudenglu.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network or HTTP failure only the dialog is closed; the layouts and lists
                // keep their previous state.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    private void initData() {
        // The adapter is built once, on the first non-empty page, with the shared lists and the
        // current credentials. Later pages only need a notify, because they were already appended
        // to lists.
        if (mAdapter == null) {
            mAdapter = new VideoTiYanKeAdapter(mContext, lists, token, id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }
}
