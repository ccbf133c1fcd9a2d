/*
 * Lists the user's course-hour records of course type 4 in a paged list with pull-to-refresh,
 * load-more, a no-data view with a retry button and a not-logged-in view with a login button.
 * Every load goes through getRecordYanChangKeShiList, which posts the page index with the stored
 * token and id headers and, on success, appends the page to lists, the one list the adapter wraps.
 * curr holds the last requested page and totolCount the server's total, which load-more uses to
 * decide when to stop. Pull-to-refresh and a login-success event reload page 1, and
 * mListGeneration lets a pull-to-refresh discard replies to requests sent before it.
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.RecordYanChangKeShiAdapter;
import com.caldevia.JapanVillage.bean.RecordYanChangKeShiBean;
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

/**
 * 演唱课时
 */
public class RecordYanChangKeShiFragment extends Fragment{
    /**
     * Activity context, re-read in onResume; used for preferences, dialogs, the adapter and the
     * login intent.
     */
    private Context mContext;
    private View fragment_record_yanchangkeshi;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private List<RecordYanChangKeShiBean.DataBean.DataListBean> list;
    private RecordYanChangKeShiAdapter mAdapter;
    private Dialog mDialog;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private LinearLayout record_yanchangkeshi_meiyoudenglu;
    private TextView tv_record_yanchangkeshi_refresh;
    /**
     * Message code of the delayed message sent by pull-to-refresh to mHandler.
     */
    public final int REFRESH_UI = 0;
    /**
     * One-based index of the last requested page; reset to 1 by refresh, login success and
     * onActivityCreated, advanced only by load-more.
     */
    private int curr;
    /**
     * Total record count from the last successful response; load-more derives its page limit from
     * it.
     */
    private int totolCount;
    /**
     * Handed to the adapter in initData and afterwards only cleared or appended to, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<RecordYanChangKeShiBean.DataBean.DataListBean> lists = new ArrayList<>();
    private String token;
    private String id;
    /**
     * Bumped by each pull-to-refresh reload; a reply whose captured value differs is ignored, so a
     * page-3 reply landing after a refresh cannot append to the fresh page-1 list.
     */
    private int mListGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Unregistered in onDestroy, so login events arrive for the whole fragment lifetime, even
        // while no view exists.
        EventBus.getDefault().register(this);
        // Sent as request headers; both are empty strings when nothing is stored.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        getRecordYanChangKeShiList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        // Re-read on every resume so a login completed on another screen is used by the next
        // request.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    //Token失效,请重新登录   接收重新登录成功的时候的订阅者发过来的登录成功的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event){
        // On success the login prompt is hidden and page 1 is reloaded with the new credentials;
        // with no adapter yet there are no rows to clear. This path does not change
        // mListGeneration.
        if(event.success){
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            //如果登录成功,刷新数据列表
            record_yanchangkeshi_meiyoudenglu.setVisibility(View.GONE);
            curr = 1;
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getRecordYanChangKeShiList(1);
            } else {
                getRecordYanChangKeShiList(1);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending REFRESH_UI message so it cannot run after the views are gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_record_yanchangkeshi = inflater.inflate(R.layout.fragment_record_yanchangkeshi, null);
        mSwiperefresh = fragment_record_yanchangkeshi.findViewById(R.id.record_yanchangkeshi_swiperefresh);
        mMylistview = fragment_record_yanchangkeshi.findViewById(R.id.record_yanchangkeshi_mylistview);
        meiyoushujushi = fragment_record_yanchangkeshi.findViewById(R.id.record_yanchangkeshi_meiyoushujushi);
        youshujushi = fragment_record_yanchangkeshi.findViewById(R.id.record_yanchangkeshi_youshujushi);
        record_yanchangkeshi_meiyoudenglu = fragment_record_yanchangkeshi.findViewById(R.id.record_yanchangkeshi_meiyoudenglu);
        TextView tv_record_yanchangkeshi_denglu = fragment_record_yanchangkeshi.findViewById(R.id.record_yanchangkeshi_denglu);
        tv_record_yanchangkeshi_refresh = fragment_record_yanchangkeshi.findViewById(R.id.tv_record_yanchangkeshi_refresh);
        //点击登录,跳转至登录界面
        tv_record_yanchangkeshi_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,OneLoginActivity.class);
                startActivity(intent);
            }
        });
        //下拉刷新
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // The spinner keeps turning while REFRESH_UI waits 2000 ms; the reload itself happens in
        // mHandler.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟2秒停止刷新
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });
        //加载更多
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Runs 1500 ms later on a new Handler bound to the current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        // With totolCount 25, pageCount is 3 and the remainder 5 makes pageTotal
                        // 4, so pages 2 and 3 are fetched and curr 4 ends; with 20, pageTotal is
                        // 3, so page 2 is fetched and curr 3 ends.
                        int pageCount = totolCount / 10 + 1;
                        int pageTotal = 0;
                        if(totolCount % 10 > 0){
                            pageTotal = pageCount + 1;
                        }else {
                            pageTotal = pageCount;
                        }
                        if (curr < pageTotal) {
                            getRecordYanChangKeShiList(curr);
                            // The request is asynchronous, so this notify comes before the new
                            // rows; they appear when onSuccess calls initData.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 1500);
            }
        });
        //点击刷新
        tv_record_yanchangkeshi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the no-data view: the dialog shown here is dismissed by the response
                // callback, and page 1 is requested 500 ms later.
                meiyoushujushi.setVisibility(View.GONE);
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRecordYanChangKeShiList(1);
                    }
                },500);
            }
        });
        return fragment_record_yanchangkeshi;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paging starts at 1 before any load-more can increment it.
        curr = 1;
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread constructing the
     * fragment, so handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                // The list is reloaded and the spinner stopped only while the user's pull is still
                // in progress.
                if (mSwiperefresh.isRefreshing()) {
                    // Invalidates replies to requests sent before this refresh; the page-1 request
                    // below captures the new value.
                    mListGeneration++;
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getRecordYanChangKeShiList(1);
                    } else {
                        getRecordYanChangKeShiList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                curr = 1;
            }
        }
    };

    private void getRecordYanChangKeShiList(int count) {
        // Page size 10 matches the divisor load-more uses to compute the page limit.
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtil.CourseHourRecord_URL)  // 请求方式和请求url
                .headers("Access-Token",token)
                .headers("Access-Value",id)
                .params("PageIndex", count)
                .params("PageSize", 10)
                .params("CourseType", 4);   //演唱课时
        // Captured per request and compared in onSuccess with the current value.
        final int generation = mListGeneration;
        postRequest.execute(new JsonCallback<String>() {

            @Override
            public void onSuccess(Response<String> response) {
                // Reply to a request sent before the latest pull-to-refresh.
                if (generation != mListGeneration) {
                    return;
                }
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                String status = jsonObject.getString("Status");
                Gson gson = new Gson();
                // Status 1 means success; the body is parsed with Gson into
                // RecordYanChangKeShiBean for both the list and the total.
                if(status.equals("1")){
                    list = gson.fromJson(response.body(), RecordYanChangKeShiBean.class).getData().getDataList();
                    totolCount = gson.fromJson(response.body(), RecordYanChangKeShiBean.class).getData().getTotolCount();
                    // A null or empty page switches to the no-data view whatever the page index,
                    // leaving lists unchanged.
                    if (list == null) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);
                    } else if (list.size() == 0) {
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.VISIBLE);
                    } else {
                        youshujushi.setVisibility(View.VISIBLE);
                        meiyoushujushi.setVisibility(View.GONE);
                        // Pages are appended in arrival order, so page 2 follows page 1 in lists.
                        lists.addAll(list);
                        initData();
                    }

                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }else{
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    String errorCode = gson.fromJson(response.body(), RecordYanChangKeShiBean.class).getErrorCode();
                    // ErrorCode 100 hides both the list and the no-data view and shows the login
                    // prompt, which a login-success event hides again.
                    if ("100".equals(errorCode)){
                        youshujushi.setVisibility(View.GONE);
                        meiyoushujushi.setVisibility(View.GONE);
                        record_yanchangkeshi_meiyoudenglu.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure only the dialog is closed; the views keep their previous state.
                super.onError(response);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }


    private void initData() {
        // The adapter is created on the first non-empty page and wraps lists itself, so later
        // pages need only a notify.
        if (mAdapter == null) {
            mAdapter = new RecordYanChangKeShiAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
