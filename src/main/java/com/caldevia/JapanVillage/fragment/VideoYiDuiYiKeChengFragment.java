/*
 * A fragment showing a paged list of course entries, fetched from a course-review endpoint ten at
 * a time using the saved Token and id. getYiDuiYiKeChengList posts a page request, and its
 * callback appends the results to the shared lists field, which initData hands to
 * VideoYiDuiYiKeChengAdapter. Pull-to-refresh goes through mHandler, and load-more goes through a
 * delayed runnable; both update curr. An EventBus login event re-reads the credentials and reloads
 * page 1. Depending on the response, the fragment shows either the list layout, the meiyoushujushi
 * layout, or a layout whose button opens LoginNewActivity.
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
import android.util.Log;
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
import com.caldevia.JapanVillage.adapter.VideoYiDuiYiKeChengAdapter;
import com.caldevia.JapanVillage.bean.VideoYiDuiYiKeChengBean;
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

public class VideoYiDuiYiKeChengFragment extends Fragment {

    private View fragment_video_yiduiyikecheng;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private Context mContext;
    private VideoYiDuiYiKeChengAdapter mAdapter;
    private Dialog progressDialog;
    private Dialog mDialog;
    private LinearLayout meiyoushujushi,youshujushi,video_yiduiyikecheng_meiyoudenglu;
    private String token,id;
    private TextView video_yiduiyikecheng_denglu,tv_video_yiduiyikecheng_refresh;
    /**
     * Used as the message code for the delayed pull-to-refresh; mHandler only handles messages
     * carrying this value, and onDestroyView removes them.
     */
    public  final int REFRESH_UI = 0;
    /**
     * curr is the page number most recently requested by load-more, starting at 1; totolCount is
     * the item total from the latest successful response and decides when load-more stops.
     */
    private int curr, totolCount;

    //--返回数据--start--
    private List<VideoYiDuiYiKeChengBean.DataBean.DataListBean> list;
    /**
     * Accumulates items across pages and is the list given to the adapter; every successful
     * non-empty response appends to it.
     */
    private List<VideoYiDuiYiKeChengBean.DataBean.DataListBean> lists = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registered here and unregistered in onDestroy, so login events arrive for the whole life
        // of the fragment, including while its view is destroyed.
        EventBus.getDefault().register(VideoYiDuiYiKeChengFragment.this);
        token= SharedPreferencesUtil.getString(mContext,"Token","");
        id= SharedPreferencesUtil.getString(mContext,"id","");
        progressDialog = ProgressDialogUtil.create(getContext(), "正在加载中...");
        // Starts the page 1 request as soon as the fragment is created; the asynchronous callback
        // later uses the layouts assigned in onCreateView.
        getYiDuiYiKeChengList(1);
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess tokenInvalidLoginSuccess) {
        if (tokenInvalidLoginSuccess.success){
            // Credentials are re-read because the login that posted this event stored new values;
            // the request below sends them as headers.
            token= SharedPreferencesUtil.getString(mContext,"Token","");
            id= SharedPreferencesUtil.getString(mContext,"id","");
            // Hides the login prompt, which the request callback showed when it got ErrorCode
            // "100".
            video_yiduiyikecheng_meiyoudenglu.setVisibility(View.GONE);
            if (mAdapter != null) {
                lists.clear();//先清空在添加，否则会出现重复的条目
                mAdapter.notifyDataSetChanged();
                getYiDuiYiKeChengList(1);
            } else {
                getYiDuiYiKeChengList(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        // Refreshes the credentials on every resume so later requests send the latest saved
        // values; the adapter keeps the token and id it was created with.
        token= SharedPreferencesUtil.getString(mContext,"Token","");
        id= SharedPreferencesUtil.getString(mContext,"id","");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending delayed refresh so that mHandler does not show a dialog or touch the
        // swipe layout after the view is gone.
        mHandler.removeMessages(REFRESH_UI);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(VideoYiDuiYiKeChengFragment.this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_video_yiduiyikecheng = inflater.inflate(R.layout.fragment_video_yiduiyikecheng, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_video_yiduiyikecheng.findViewById(R.id.video_yiduiyikecheng_swiperefresh);
        mMylistview = (MyListView) fragment_video_yiduiyikecheng.findViewById(R.id.video_yiduiyikecheng_mylistview);
        meiyoushujushi = (LinearLayout) fragment_video_yiduiyikecheng.findViewById(R.id.video_yiduiyikecheng_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_video_yiduiyikecheng.findViewById(R.id.video_yiduiyikecheng_youshujushi);
        video_yiduiyikecheng_meiyoudenglu = (LinearLayout) fragment_video_yiduiyikecheng.findViewById(R.id.video_yiduiyikecheng_meiyoudenglu);
        video_yiduiyikecheng_denglu = (TextView) fragment_video_yiduiyikecheng.findViewById(R.id.video_yiduiyikecheng_denglu);
        tv_video_yiduiyikecheng_refresh = (TextView) fragment_video_yiduiyikecheng.findViewById(R.id.tv_video_yiduiyikecheng_refresh);
        //登录按钮的点击事件
        video_yiduiyikecheng_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,LoginNewActivity.class));
            }
        });
        //设置进度条的颜色主题，最多设置四个
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //让当前用户直观的感受下拉刷新
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                // Resets paging to page 1 right away; handleMessage sets it to 1 again when the
                // delayed message runs.
                curr = 1;
                mMylistview.refreshComplete();
            }
        });
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            /**
             * 上拉请求加载更多的操作
             */
            @Override
            public void onLoadMore() {
                //让当前用户直观的感受上拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        // Page limit example: with totolCount 25, 25/10+1 gives 3 and the
                        // remainder 5 raises it to 4. Pages 2 and 3 are requested, and when curr
                        // reaches 4 loadMoreEnd is called.
                        int totol = totolCount / 10 + 1;
                        int remainder = totolCount % 10;
                        if (remainder > 0) {
                            totol++;
                        }
                        if (curr < totol) {
                            getYiDuiYiKeChengList(curr);
                            // This runs just after the request is sent, before any response, so it
                            // only redraws the current items; the new page is shown when the
                            // callback calls initData.
                            mAdapter.notifyDataSetChanged();// 刷新页面
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });
        tv_video_yiduiyikecheng_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //置方没有数据视图隐藏
                meiyoushujushi.setVisibility(View.GONE);
                // A new dialog is assigned to mDialog on every tap; the request callback dismisses
                // whichever one is stored at that time.
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads page 1 after 500 ms without clearing lists, so the results are
                        // appended to whatever lists already holds.
                        getYiDuiYiKeChengList(1);
                    }
                }, 500);
            }
        });
        return fragment_video_yiduiyikecheng;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr=1;
    }

    /**
     * Handles the delayed pull-to-refresh message on the thread that created the fragment.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                //弹出进度提示
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                //更新数据并提示更新
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        lists.clear();//先清空在添加，否则会出现重复的条目
                        mAdapter.notifyDataSetChanged();
                        getYiDuiYiKeChengList(1);
                    } else {
                        getYiDuiYiKeChengList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                //页数设置为第一页
                curr = 1;
            }
        }
    };


    /**
     * The adapter is created lazily on the first non-empty page, so until then mAdapter stays
     * null, and the refresh and login paths check for that.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new VideoYiDuiYiKeChengAdapter(mContext, lists,token,id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends pageNumber with a fixed PageSize of 10 and CourseType 1, authenticated by the token
     * and id headers; the shared progressDialog is shown for every call.
     */
    private void getYiDuiYiKeChengList(int pageNumber) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        OkHttpUtils.post("https://www.app-host.example/rbg/api/MyCourse/VideoReview")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", pageNumber)
                .params("PageSize", 10)
                .params("CourseType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("我的课程中的-视频回顾-一对一课程--",s);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Gson gson = new Gson();
                        // The status is read with fastjson, and the same text is then mapped with
                        // Gson into VideoYiDuiYiKeChengBean for the list and the total count.
                        if (JSONObject.parseObject(s).getString("Status").equals("1")){
                            list = gson.fromJson(s, VideoYiDuiYiKeChengBean.class).getData().getDataList();
                            totolCount = gson.fromJson(s, VideoYiDuiYiKeChengBean.class).getData().getTotolCount();
                            // A null list and an empty list are handled the same way: the list
                            // layout is hidden and meiyoushujushi is shown.
                            if (list == null){
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.VISIBLE);
                            }else if (list.size() == 0){
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.VISIBLE);
                            }else{
                                youshujushi.setVisibility(View.VISIBLE);
                                meiyoushujushi.setVisibility(View.GONE);
                                // New items are appended, not replaced, which is why the swipe and
                                // login paths clear lists before requesting page 1 again.
                                lists.addAll(list);
                                initData();
                            }
                            //隐藏dialog
                            if (mDialog != null){
                                mDialog.dismiss();
                            }

                        }else {
                            //隐藏dialog
                            if (mDialog != null){
                                mDialog.dismiss();
                            }
                            // Any other status with ErrorCode "100" hides both list layouts and
                            // shows the login prompt; other error codes only close the dialog.
                            if ("100".equals(gson.fromJson(s,VideoYiDuiYiKeChengBean.class).getErrorCode())){
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.GONE);
                                video_yiduiyikecheng_meiyoudenglu.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Both loading dialogs are closed on a failed request.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // mDialog is null until a swipe refresh or a retry tap has created one, so
                        // the check avoids dismissing a missing dialog.
                        if (mDialog != null){
                            mDialog.dismiss();
                        }
                    }
                });
    }

}
