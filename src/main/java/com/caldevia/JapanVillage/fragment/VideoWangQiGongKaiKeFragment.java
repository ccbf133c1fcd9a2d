/*
 * Shows a paged list fetched by POST, ten entries per request, with the stored token and id sent
 * as headers. Each non-empty page is appended to the shared `lists`, which the single adapter
 * displays, so clearing `lists` and notifying empties the screen before a fresh page 1. Three
 * paths reach `getWangQiGongKaiKeList`, each after a delay: pull-to-refresh goes through
 * `mHandler` after 2000 ms, load-more after 1500 ms, and the reload text after 500 ms. A
 * successful `TokenInvalidLoginSuccess` event re-reads the credentials and reloads from page 1.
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
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.VideoWangQiGongKaiKeAdapter;
import com.caldevia.JapanVillage.bean.VideoWangQiGongKaiKeBean;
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

public class VideoWangQiGongKaiKeFragment extends Fragment {

    private View fragment_video_wangqigongkaike;
    private Context mContext;
    private MyListView mMylistview;
    private VideoWangQiGongKaiKeAdapter mAdapter;
    /**
     * Holds only the most recently received page. `lists` holds every page appended so far and is
     * the list the adapter reads.
     */
    private List<VideoWangQiGongKaiKeBean.DataBean.DataListBean> list;
    /**
     * Set from each successful response. Load-more uses it to work out where paging stops.
     */
    private int totolCount;
    private SwipeRefreshLayout mSwiperefresh;
    public final int REFRESH_UI = 0;
    private List<VideoWangQiGongKaiKeBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Page index for load-more. It is set to 1 in `onActivityCreated` and by refresh, and goes up
     * by one on each load-more.
     */
    private int curr;
    private LinearLayout meiyoushujushi;
    private LinearLayout video_wangqigongkaike_meiyoudenglu;
    private String token;
    private String id;
    private Dialog mDialog;
    private TextView tv_video_wangqigongkaike_refresh;
    private LinearLayout youshujushi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registered here so the login event can trigger a reload; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);      // 绑定接收消息的广播
        // Both values default to "" when nothing is stored. They become the Access-Token and
        // Access-Value headers of every request.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        getWangQiGongKaiKeList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume lets later requests use credentials saved while another screen,
        // such as the login activity, was in front.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //成功获得token后，重新加载数据
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess tokenInvalidLoginSuccess) {
        // Only a successful event reloads. The accumulated rows are cleared first so page 1 is not
        // appended after the old entries.
        if (tokenInvalidLoginSuccess.success) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            video_wangqigongkaike_meiyoudenglu.setVisibility(View.GONE);
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getWangQiGongKaiKeList(1);
            } else {
                getWangQiGongKaiKeList(1);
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
        // Pairs with the `register` in `onCreate`, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_video_wangqigongkaike = inflater.inflate(R.layout.fragment_video_wangqigongkaike, null);
        mSwiperefresh = fragment_video_wangqigongkaike.findViewById(R.id.video_wangqigongkaike_swiperefresh);
        mMylistview = fragment_video_wangqigongkaike.findViewById(R.id.video_wangqigongkaike_mylistview);
        // The adapter outlives the view, so a re-created view is reattached to the existing
        // adapter and shows the rows already loaded.
        if (mAdapter != null) {
            mMylistview.setAdapter(mAdapter);
        }
        meiyoushujushi = fragment_video_wangqigongkaike.findViewById(R.id.video_wangqigongkaike_meiyoushujushi);
        youshujushi = fragment_video_wangqigongkaike.findViewById(R.id.video_wangqigongkaike_youshujushi);
        video_wangqigongkaike_meiyoudenglu = fragment_video_wangqigongkaike.findViewById(R.id.video_wangqigongkaike_meiyoudenglu);
        TextView denglu = fragment_video_wangqigongkaike.findViewById(R.id.video_wangqigongkaike_denglu);
        tv_video_wangqigongkaike_refresh = fragment_video_wangqigongkaike.findViewById(R.id.tv_video_wangqigongkaike_refresh);
        // Only opens `LoginNewActivity`. The data reloads later, when the login success event
        // arrives.
        denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginNewActivity.class);
                startActivity(intent);
            }
        });
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        //setColorSchemeResources----设置下拉刷新的按钮的颜色 colorscheme资源
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list view's refresh state is ended right away. The actual reload waits for
                // `mHandler` to receive `REFRESH_UI` 2000 ms later.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI ,2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        // With `totolCount` = 25: 25/10+1 = 3, and remainder 5 raises it to 4, so
                        // `curr` 2 and 3 request pages and `curr` 4 ends loading. With 20: 20/10+1
                        // = 3 and remainder 0, so only `curr` 2 requests a page.
                        int page = totolCount / 10 + 1;
                        int remainder = totolCount % 10;
                        if (remainder > 0) {
                            page++;
                        }
                        if (curr < page) {
                            getWangQiGongKaiKeList(curr);
                            // This runs as soon as the request is queued, before its response
                            // arrives. The response later reaches `initData`, which notifies
                            // again.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();

                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 1500);
            }
        });
        //重新加载
        tv_video_wangqigongkaike_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog created here is dismissed by whichever callback branch handles the
                // response, since each branch checks `mDialog` for null.
                meiyoushujushi.setVisibility(View.GONE);
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                //弹出加载，延迟0.5秒后重新请求第一页
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getWangQiGongKaiKeList(1);
                    }
                }, 500);

            }
        });

        return fragment_video_wangqigongkaike;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Page index starts at 1, matching the first request made in `onCreate`.
        curr = 1;

    }

    /**
     * Handles `REFRESH_UI` from pull-to-refresh. It shows the progress dialog every time, but
     * reloads only while the swipe spinner is still showing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                // When the adapter already exists, `lists` is cleared and the adapter notified so
                // page 1 replaces the rows rather than following them.
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getWangQiGongKaiKeList(1);
                    } else {
                        getWangQiGongKaiKeList(1);
                    }
                    // Stops the swipe spinner as soon as the request is queued, not when the
                    // response arrives.
                    mSwiperefresh.setRefreshing(false);
                }
                curr = 1;
            }
        }
    };

    //往期公开课视频列表
    private void getWangQiGongKaiKeList(int curr) {
        // The `curr` parameter hides the field of the same name. PageSize 10 matches the divisor
        // in the load-more page count, and CourseType is always sent as 8.
        PostRequest params = OkHttpUtils.post("https://www.app.example/rbg/api/MyCourse/VideoReview")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", curr)
                .params("PageSize", 10)
                .params("CourseType", 8);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                // Status is read with fastjson. The same body is then parsed with Gson into the
                // typed bean for the list and the count.
                if (JSONObject.parseObject(s).getString("Status").equals("1")) {
                    list = gson.fromJson(s, VideoWangQiGongKaiKeBean.class).getData().getDataList();
                    totolCount = gson.fromJson(s, VideoWangQiGongKaiKeBean.class).getData().getTotolCount();
                    // A null list and an empty list are treated the same: `youshujushi` is hidden,
                    // `meiyoushujushi` is shown, and `lists` is left unchanged.
                    if (list == null) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);

                    } else if (list.size() == 0) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);

                    } else {
                        youshujushi.setVisibility(View.VISIBLE);
                        meiyoushujushi.setVisibility(View.GONE);
                        // Appends rather than replaces, so load-more pages build up. Callers that
                        // want a fresh list clear `lists` before requesting page 1.
                        lists.addAll(list);
                        initData();
                    }
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                } else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    // When ErrorCode is "100", both data layouts are hidden and
                    // `video_wangqigongkaike_meiyoudenglu` is shown. Any other error code only
                    // dismisses the dialog.
                    if ("100".equals(gson.fromJson(s, VideoWangQiGongKaiKeBean.class).getErrorCode())) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.GONE);
                        video_wangqigongkaike_meiyoudenglu.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a failed request only the dialog is dismissed. `lists`, `totolCount` and the
                // visible layouts stay as they were.
                super.onError(call, response, e);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * The first non-empty page creates the adapter over `lists`, `token` and `id` and attaches it.
     * Later pages only need a notify, because the adapter reads the same `lists` object.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new VideoWangQiGongKaiKeAdapter(mContext, lists, token, id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

}
