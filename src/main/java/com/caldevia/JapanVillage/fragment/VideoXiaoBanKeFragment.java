/*
 * Shows a paged list fetched by POST in a list view, with pull-to-refresh, load-more paging, a
 * retry button and a login prompt. getXiaoBanKeList is the one route to the server: creation,
 * refresh, load-more, retry and the login event each call it with a page number. Its success
 * callback appends the rows to lists and passes them to the adapter through initData. The
 * callbacks share the fields curr, totolCount, lists, the adapter and the progress dialog. Because
 * results are appended, the refresh and login paths clear lists before they reload page 1.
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
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.adapter.VideoXiaoBanKeAdapter;
import com.caldevia.JapanVillage.bean.VideoXiaoBanKeBean;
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

public class VideoXiaoBanKeFragment extends Fragment {
    private LinearLayout meiyoushujushi;
    private String token;
    private String id;
    private SwipeRefreshLayout mSwiperefresh;
    /**
     * Page last requested: reset to 1 by create, refresh and login, raised by load-more, and
     * lowered by onError when that page fails.
     */
    private int curr;
    /**
     * Row total reported with each successful page; load-more uses it to work out how many pages
     * exist.
     */
    private int totolCount;
    private View fragment_video_xiaobanke;
    private MyListView mMylistview;
    private VideoXiaoBanKeAdapter mAdapter;
    /**
     * Rows of the page most recently received; the adapter only ever shows lists.
     */
    private List<VideoXiaoBanKeBean.DataBean.DataListBean> list;
    private Dialog mDialog;
    private Context mContext;
    private LinearLayout video_xiaobanke_meiyoudenglu,youshujushi;
    private TextView video_xiaobanke_denglu,tv_video_xiaobanke_refresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Paired with the unregister in onDestroy, so the subscriber lives as long as the fragment
        // instance.
        EventBus.getDefault().register(this);
        // getXiaoBanKeList sends these as request headers, so they are read before the first
        // page-1 request.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        getXiaoBanKeList(1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess method) {
        // Credentials are read again because the new login replaced them, and lists is cleared
        // first so the appended page 1 does not duplicate old rows.
        if (method.success){
            video_xiaobanke_meiyoudenglu.setVisibility(View.GONE);
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            curr = 1;
            if (mAdapter != null){
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getXiaoBanKeList(1);
            }else {
                getXiaoBanKeList(1);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        // Read again on each resume so the next request carries whatever credentials are stored
        // now.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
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
        fragment_video_xiaobanke = inflater.inflate(R.layout.fragment_video_xiaobanke, null);
        mSwiperefresh = fragment_video_xiaobanke.findViewById(R.id.video_xiaobanke_swiperefresh);
        mMylistview = fragment_video_xiaobanke.findViewById(R.id.video_xiaobanke_mylistview);
        meiyoushujushi = fragment_video_xiaobanke.findViewById(R.id.video_xiaobanke_meiyoushujushi);
        youshujushi = fragment_video_xiaobanke.findViewById(R.id.video_xiaobanke_youshujushi);
        video_xiaobanke_meiyoudenglu = (LinearLayout) fragment_video_xiaobanke.findViewById(R.id.video_xiaobanke_meiyoudenglu);
        video_xiaobanke_denglu = (TextView) fragment_video_xiaobanke.findViewById(R.id.video_xiaobanke_denglu);
        tv_video_xiaobanke_refresh = (TextView) fragment_video_xiaobanke.findViewById(R.id.tv_video_xiaobanke_refresh);
        video_xiaobanke_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A finished login is expected to come back through onTokenInvalidLoginSuccess,
                // which hides this panel and reloads.
                startActivity(new Intent(mContext,LoginNewActivity.class));
            }
        });
        //下拉刷新
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The real reload happens in mHandler two seconds later; curr is reset now so a
                // load-more in between starts again from page 2.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);//2秒后刷新
                curr = 1;
                mMylistview.refreshComplete();
            }
        });

        //上拉加载更多
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        // PageSize 10 in the request must match this 10. With totolCount 25:
                        // 25/10+1 = 3, remainder 5 adds one, so pages = 4, and curr 2 and 3 load
                        // while curr 4 ends. With 20: pages = 3, only page 2 loads.
                        int pages = totolCount / 10 + 1;//总页数
                        if (totolCount % 10 > 0) {//总页数不能够被10整除
                            pages = pages + 1;
                        }
                        if (curr < pages) {
                            getXiaoBanKeList(curr);
                            // The request is asynchronous, so the new rows arrive later, when the
                            // success callback appends them and initData notifies the adapter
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

        tv_video_xiaobanke_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                meiyoushujushi.setVisibility(View.GONE);
                // Unlike load-more, this path shows a dialog, which the request callbacks dismiss.
                mDialog = ProgressDialogUtil.create(mContext,"正在加载中...");
                mDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getXiaoBanKeList(1);
                    }
                },500);
            }
        });
        return fragment_video_xiaobanke;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr = 1;
    }
    public final int REFRESH_UI = 0;
    private List<VideoXiaoBanKeBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Built with no looper argument, so it runs on the thread that creates the fragment;
     * REFRESH_UI is its only message.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                mDialog = ProgressDialogUtil.create(mContext,"正在加载中...");
                mDialog.show();
                // The list is reloaded only if the swipe spinner is still showing when the delayed
                // message arrives.
                if (mSwiperefresh.isRefreshing()) {//是否处于刷新状态
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getXiaoBanKeList(1);
                    }else {
                        getXiaoBanKeList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                curr = 1;
            }
        }
    };

    /**
     * The adapter is created once, on the first non-empty page, around the shared lists; later
     * pages only notify it, since they were already added to lists.
     */
    private void initData() {
        if (mAdapter == null){
            mAdapter = new VideoXiaoBanKeAdapter(mContext,lists,token,id);
            mMylistview.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }

    }

    private void getXiaoBanKeList(int pagerindex){
        // Sends PageIndex from the caller, a fixed PageSize of 10 and CourseType 2, with the
        // stored token and id as headers.
        PostRequest mXiaoBanKelists = (PostRequest)OkHttpUtils.post("https://api.example/rbg/api/MyCourse/VideoReview")
                .headers("Access-Token",  token)
                .headers("Access-Value", id)
                .params("PageIndex", pagerindex)//当前页
                .params("PageSize", 10)//页容量
                .params("CourseType", 2);//课程类型
        mXiaoBanKelists.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("视频回顾中的 小班课--", s);
                Gson gson = new Gson();
                String isSuccess = JSONObject.parseObject(s).getString("Status");
                // A Status of "1" marks success; any other value falls through to the error-code
                // check.
                if (isSuccess.equals("1")) {
                    list = gson.fromJson(s, VideoXiaoBanKeBean.class).getData().getDataList();
                    totolCount=gson.fromJson(s,VideoXiaoBanKeBean.class).getData().getTotolCount();
                    // A null or empty page hides youshujushi and shows meiyoushujushi; otherwise
                    // the rows are appended and both panels swap.
                    if (list == null){
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);
                    }else if (list.size() == 0){
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);
                    }else {
                        youshujushi.setVisibility(View.VISIBLE);
                        meiyoushujushi.setVisibility(View.GONE);
                        lists.addAll(list);
                        initData();
                    }
                    // mDialog is set only by the retry button and the refresh handler, so it can
                    // still be null here.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }else {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    String isToken = gson.fromJson(s, VideoXiaoBanKeBean.class).getErrorCode();
                    // Only error code "100" swaps in the login panel; other codes leave the panels
                    // as they were.
                    if ("100".equals(isToken)){
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.GONE);
                        video_xiaobanke_meiyoudenglu.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request closes the dialog and steps a failed load-more page back so it
                // is asked for again; the panels keep their current state.
                super.onError(call, response, e);
                // With curr 3, a failed request for page 3 sets curr back to 2, so the next
                // load-more asks for page 3 again. If a refresh has already reset curr to 1, the
                // pages differ and curr is left alone.
                if (pagerindex > 1 && curr == pagerindex) {
                    curr--;
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }
}
