/*
 * Shows a paged list of course-hour records (CourseType 6), fetched with an OkGo POST that sends
 * the stored token and id as headers, and switches between a data layout, an empty layout and a
 * login prompt depending on the reply. Every page that arrives is appended to the shared `lists`,
 * which the adapter displays. Pull-to-refresh, the refresh text, and a login-success EventBus
 * event all restart from page 1. Pull-up loading requests the next page while pages remain. The
 * first request is sent from onCreate, and its callback writes to view fields that onCreateView
 * assigns.
 */
package com.caldevia.JapanVillage.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.RecordYuFaZhuXiuKeKeShiAdapter;
import com.caldevia.JapanVillage.bean.RecordYuFaZhuXiuKeKeShiBean;
import com.caldevia.JapanVillage.events.TokenInvalidLoginSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordYuFaZhuXiuKeKeShiFragment extends Fragment {


    private Context mContext;
    /**
     * Each loading dialog created by the refresh text or by REFRESH_UI replaces this field, and
     * the request callbacks dismiss whichever dialog it holds at that moment.
     */
    private Dialog mDialog;
    private View fragment_record_yufazhuxiukekeshi;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    /**
     * Sent as the Access-Token and Access-Value headers. Both are read from SharedPreferences with
     * an empty-string default.
     */
    private String token;
    private String id;
    /**
     * Last page index requested. It is reset to 1 by onActivityCreated, by refresh and by login
     * success, and incremented by load-more.
     */
    private int curr;
    /**
     * Total record count from the latest successful response; the load-more page check is based on
     * it.
     */
    private int totolCount;
    /**
     * Holds only the most recent page from the server before it is appended to `lists`.
     */
    private List<RecordYuFaZhuXiuKeKeShiBean.DataBean.DataListBean> list;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private LinearLayout record_yufazhuxiuke_meiyoudenglu;
    private TextView tv_record_yufazhuxiuke_refresh;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // This registration is paired with the unregister in onDestroy; onTokenInvalidLoginSuccess
        // only receives events between the two.
        EventBus.getDefault().register(this);
        //取出保存的token 和 id
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Sent before onCreateView has run, so the response handler depends on the view fields
        // being assigned by the time the reply arrives.
        getRecordYuFaZhuXiuKeKeShiList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        // Re-read on every resume, so requests made after coming back from another screen such as
        // OneLoginActivity use the values stored there.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        // Only a successful event reloads the data. It also hides the login prompt that an
        // errorCode of "100" had shown.
        if (event.success) {
            //取出保存的token 和 id
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            record_yufazhuxiuke_meiyoudenglu.setVisibility(View.GONE);
            curr = 1;
            //刷新页面数据
            if (mAdapter != null) {
                // The success handler appends with addAll, so the old rows must be cleared first
                // or page 1 would be added after them.
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getRecordYuFaZhuXiuKeKeShiList(1);
            } else {
                getRecordYuFaZhuXiuKeKeShiList(1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a REFRESH_UI message still waiting out its 2-second delay, so the handler does not
        // run against a view that has been destroyed.
        mHandler.removeMessages(REFRESH_UI);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_record_yufazhuxiukekeshi = inflater.inflate(R.layout.fragment_record_yufazhuxiukekeshi, null);
        mSwiperefresh = fragment_record_yufazhuxiukekeshi.findViewById(R.id.record_yufazhuxiuke_swiperefresh);
        mMylistview = fragment_record_yufazhuxiukekeshi.findViewById(R.id.record_yufazhuxiuke_mylistview);
        meiyoushujushi = fragment_record_yufazhuxiukekeshi.findViewById(R.id.record_yufazhuxiuke_meiyoushujushi);
        youshujushi = fragment_record_yufazhuxiukekeshi.findViewById(R.id.record_yufazhuxiuke_youshujushi);
        record_yufazhuxiuke_meiyoudenglu = fragment_record_yufazhuxiukekeshi.findViewById(R.id.record_yufazhuxiuke_meiyoudenglu);
        TextView record_yufazhuxiuke_denglu = fragment_record_yufazhuxiukekeshi.findViewById(R.id.record_yufazhuxiuke_denglu);
        tv_record_yufazhuxiuke_refresh = fragment_record_yufazhuxiukekeshi.findViewById(R.id.tv_record_yufazhuxiuke_refresh);
        //点击登录按钮
        record_yufazhuxiuke_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, OneLoginActivity.class));
            }
        });
        //设置SwipeRefreshLayout
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        //下拉刷新的监听
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //再发送一个延时消息
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });
        //上拉加载的监听
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits 2000 ms before deciding whether another page exists.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //下一页
                        curr = curr + 1;
                        //判断是不是最后一页
                        int i = totolCount / 10;
                        int i1 = (i + 1);
                        if (totolCount % 10 > 0) {
                            i1 = (i1 + 1);
                        }
                        if (curr < i1) {
                            getRecordYuFaZhuXiuKeKeShiList(curr);
                            // The request is asynchronous, so this only redraws the rows already
                            // present. New rows appear when the callback appends them and calls
                            // initData.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            // No pages remain, so the list view is told that loading has ended
                            // instead of completed.
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });
        //点击刷新
        tv_record_yufazhuxiuke_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meiyoushujushi.setVisibility(View.GONE);
                // This dialog is dismissed by the request callback, on both success and error.
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Always reloads page 1 after a 500 ms delay. It does not clear `lists`
                        // first.
                        getRecordYuFaZhuXiuKeKeShiList(1);
                    }
                }, 500);
            }
        });
        return fragment_record_yufazhuxiukekeshi;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paging starts from page 1 once the activity exists.
        curr = 1;

    }

    /**
     * 课时记录列表
     *
     * @param PageIndex 页码
     */
    private void getRecordYuFaZhuXiuKeKeShiList(final int PageIndex) {
        // PageSize 10 matches the divisor 10 used in the load-more page check.
        OkGo.<String>post(UrlUtil.CourseHourRecord_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", PageIndex)
                .params("PageSize", 10)
                .params("CourseType", 6)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // Status is read as a string with fastjson. Only "1" is treated as
                        // success; any other value goes to the error-code branch.
                        String status = JSONObject.parseObject(response.body()).getString("Status");
                        if (status.equals("1")) {
                            // The body is parsed with Gson twice, once for the page rows and once
                            // for the total count.
                            list = gson.fromJson(response.body(), RecordYuFaZhuXiuKeKeShiBean.class).getData().getDataList();
                            totolCount = gson.fromJson(response.body(), RecordYuFaZhuXiuKeKeShiBean.class).getData().getTotolCount();
                            // A null or empty page shows the empty layout. Rows already in `lists`
                            // stay in the adapter but are hidden with the data layout.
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
                                    // 请求成功，进入页面
                                    lists.addAll(list);
                                    initData();
                                }
                            }
                            // The dialog is dismissed whether or not the page contained rows.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        } else {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }

                            // Only errorCode "100" changes the views. It hides both data layouts
                            // and shows the prompt whose button opens OneLoginActivity; other
                            // codes leave the layouts as they were.
                            String errorCode = gson.fromJson(response.body(), RecordYuFaZhuXiuKeKeShiBean.class).getErrorCode();
                            if ("100".equals(errorCode)) {
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.GONE);
                                record_yufazhuxiuke_meiyoudenglu.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport error only dismisses the dialog; the visible layouts and
                        // `lists` are left unchanged.
                        super.onError(response);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }

    private RecordYuFaZhuXiuKeKeShiAdapter mAdapter;
    /**
     * Used as the Message.what value for the delayed pull-to-refresh message.
     */
    public final int REFRESH_UI = 0;


    /**
     * The first call creates the adapter over `lists` and attaches it to the list view. Later
     * calls only notify it that `lists` has changed.
     */
    private void initData() {
        // 创建适配器
        if (mAdapter == null) {
            mAdapter = new RecordYuFaZhuXiuKeKeShiAdapter(mContext, lists);
            // 将适配器设置给listView
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every page received since the last clear. Refresh and login success clear it before
     * requesting page 1.
     */
    private List<RecordYuFaZhuXiuKeKeShiBean.DataBean.DataListBean> lists = new ArrayList<>();
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog is shown even if the swipe spinner was already stopped, but the
            // reload only runs while it is still refreshing.
            if (msg.what == REFRESH_UI) {
                //在这个方法中更新UI
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getRecordYuFaZhuXiuKeKeShiList(1);
                    } else {
                        getRecordYuFaZhuXiuKeKeShiList(1);
                    }
                    // Stops the spinner right away; the dialog shown above stays up until the
                    // request callback dismisses it.
                    mSwiperefresh.setRefreshing(false);
                }
                // Set again here so later load-more steps count from page 1 after a refresh.
                curr = 1;
            }
        }
    };

}
