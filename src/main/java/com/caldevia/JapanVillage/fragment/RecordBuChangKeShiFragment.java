/*
 * Shows a paged list of records fetched by a POST request, 10 per page, in a swipe-refresh list
 * with load-more. onCreate reads the token and id from shared preferences and requests page 1.
 * Each response appends its rows to the shared lists, creates or notifies the adapter, and
 * switches between the data, empty and not-logged-in panels. Pull-to-refresh, the retry button and
 * a TokenInvalidLoginSuccess event all reload from page 1, while load-more advances curr until a
 * page limit derived from totolCount.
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
import com.caldevia.JapanVillage.adapter.RecordBuChangKeShiAdapter;
import com.caldevia.JapanVillage.bean.RecordBuChangKeShiBean;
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

/**
 * @ClassName：RecordBuChangKeShiFragment
 * @PackageName：com.caldevia.JapanVillage.fragment
 * @Description：补偿课时 记录
 */
public class RecordBuChangKeShiFragment extends Fragment {
    private Context mContext;
    private View fragment_record_buchangkeshi;
    private RecordBuChangKeShiAdapter mAdapter;
    /**
     * Rows gathered across every loaded page; the adapter is built on this same list, so clearing
     * it and notifying the adapter empties the screen.
     */
    private List<RecordBuChangKeShiBean.DataBean.DataListBean> lists = new ArrayList<>();
    private MyListView mMylistview;
    /**
     * 1-based index of the last page requested; reset to 1 before every reload and raised by
     * load-more.
     */
    private int curr;
    private LinearLayout meiyoushujushi, youshujushi, record_buchangkeshi_meiyoudenglu;
    private SwipeRefreshLayout mSwiperefresh;
    private String token, id;
    private Dialog mDialog;
    public final int REFRESH_UI = 0;
    /**
     * Total record count reported by the most recent successful response, used only to compute the
     * load-more page limit.
     */
    private int totolCount;
    private TextView tv_record_buchangkeshi_refresh;
    /**
     * Rows of the most recent page only, as opposed to the accumulated lists.
     */
    private List<RecordBuChangKeShiBean.DataBean.DataListBean> list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // The request is asynchronous, and its callback uses the panels found in onCreateView, so
        // those views must exist by the time the response arrives.
        getRecordBuChangKeShiList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are read again so that a login done in another screen is used by the next
        // request.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        if (event.success) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            record_buchangkeshi_meiyoudenglu.setVisibility(View.GONE);
            // The page index and old rows are reset before reloading, so that page 1 for the new
            // account is not appended after the previous user's rows.
            curr = 1;
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();

                //获取补偿课时列表
                getRecordBuChangKeShiList(1);
            } else {
                //获取补偿课时列表
                getRecordBuChangKeShiList(1);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending REFRESH_UI message, whose handler would otherwise touch the swipe layout
        // and show a dialog after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the event bus stops delivering login events
        // to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_record_buchangkeshi = inflater.inflate(R.layout.fragment_record_buchangkeshi, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_record_buchangkeshi.findViewById(R.id.record_buchangkeshi_swiperefresh);
        mMylistview = (MyListView) fragment_record_buchangkeshi.findViewById(R.id.record_buchangkeshi_mylistview);
        meiyoushujushi = (LinearLayout) fragment_record_buchangkeshi.findViewById(R.id.record_buchangkeshi_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_record_buchangkeshi.findViewById(R.id.record_buchangkeshi_youshujushi);
        record_buchangkeshi_meiyoudenglu = (LinearLayout) fragment_record_buchangkeshi.findViewById(R.id.record_buchangkeshi_meiyoudenglu);
        TextView login = (TextView) fragment_record_buchangkeshi.findViewById(R.id.record_buchangkeshi_denglu);
        tv_record_buchangkeshi_refresh = (TextView) fragment_record_buchangkeshi.findViewById(R.id.tv_record_buchangkeshi_refresh);
        // When the view is recreated but the fragment keeps its adapter, the adapter is attached
        // to the new list view, so loaded rows stay visible.
        if (mAdapter != null) {
            mMylistview.setAdapter(mAdapter);
        }

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //模拟发送刷新消息
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                // The reload itself runs 2000 ms later in mHandler; only the page index is reset
                // here.
                curr = 1;
                mMylistview.refreshComplete();
            }
        });

        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more step is posted on a main-thread handler, 2000 ms after the list
                // asks for more.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        //最大页数
                        int page_max;
                        // Page 1 is already loaded, so the limit is one past the last page. For
                        // example, totolCount 25 gives 25 % 10 = 5 > 0 and a limit of 25 / 10 + 1
                        // + 1 = 4, so pages 2 and 3 are requested and curr 4 ends loading.
                        // totolCount 20 gives a limit of 3, so only page 2 is requested.
                        if (totolCount % 10 > 0) {
                            page_max = (totolCount / 10 + 1) + 1;
                        } else {
                            page_max = (totolCount / 10 + 1);
                        }
                        if (curr < page_max) {
                            getRecordBuChangKeShiList(curr);
                            // This notify runs before the response arrives; the new rows are shown
                            // when the callback reaches initData, which notifies again.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                };
                handler.postDelayed(runnable, 2000);


            }
        });
        tv_record_buchangkeshi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button hides the empty panel and shows a progress dialog, which the
                // request callback dismisses, then reloads page 1 after 500 ms.
                meiyoushujushi.setVisibility(View.GONE);
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        //获取补偿课时列表
                        getRecordBuChangKeShiList(1);

                    }
                };
                handler.postDelayed(runnable, 500);
            }
        });


        return fragment_record_buchangkeshi;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr = 1;
    }

    //定义Handler对象
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is always shown, but the list is cleared and page 1 requested
            // only while the swipe layout is still refreshing; curr is reset either way.
            if (msg.what == REFRESH_UI) {
                //刷新界面的处理
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {

                        lists.clear();
                        mAdapter.notifyDataSetChanged();

                        //获取补偿课时列表
                        getRecordBuChangKeShiList(1);
                    } else {
                        //获取补偿课时列表
                        getRecordBuChangKeShiList(1);
                    }
                    // Stops the swipe spinner as soon as the request is started; the progress
                    // dialog stays up until the response callback closes it.
                    mSwiperefresh.setRefreshing(false);
                }
                curr = 1;
            }
        }
    };

    //获取补偿课时列表
    private void getRecordBuChangKeShiList(int index) {
        ((PostRequest) OkHttpUtils.post("https://www.lesson-portal.example/rbg/api/MyCourse/CourseHourRecord")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", index)
                .params("PageSize", 10)
                .params("CourseType", 5))   //课时类型
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw body is read twice: fastjson reads Status first, and Gson maps
                        // the same string to RecordBuChangKeShiBean for the rows, the count or the
                        // error code.
                        String status = JSONObject.parseObject(s).getString("Status");
                        Gson gson = new Gson();
                        if (status.equals("1")) {
                            list = gson.fromJson(s, RecordBuChangKeShiBean.class).getData().getDataList();
                            totolCount = gson.fromJson(s, RecordBuChangKeShiBean.class).getData().getTotolCount();
                            // A null page and an empty page are treated alike and show the empty
                            // panel; only a non-empty page is appended to lists.
                            if (list == null) {
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.VISIBLE);
                            } else if (list.size() == 0) {
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.VISIBLE);
                            } else {
                                youshujushi.setVisibility(View.VISIBLE);
                                meiyoushujushi.setVisibility(View.GONE);
                                lists.addAll(list);
                                initData();
                            }
                            // The dialog is dismissed after the panels are switched; it may be
                            // null when the request came from onCreate or load-more, which create
                            // no dialog.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        } else {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            String errorCode = gson.fromJson(s, RecordBuChangKeShiBean.class).getErrorCode();
                            // Error code "100" hides both data panels and shows the not-logged-in
                            // panel, whose button opens LoginNewActivity. A later
                            // TokenInvalidLoginSuccess event hides it and reloads. Other error
                            // codes only close the dialog.
                            if ("100".equals(errorCode)) {
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.GONE);
                                record_buchangkeshi_meiyoudenglu.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A network failure only closes the dialog; the panels and already loaded
                        // rows stay as they were.
                        super.onError(call, response, e);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * The first non-empty page creates the adapter on lists and attaches it to the list view.
     * Later pages only notify it, because the adapter reads the same list that the new rows were
     * added to.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new RecordBuChangKeShiAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {

            mAdapter.notifyDataSetChanged();
        }
    }
}
