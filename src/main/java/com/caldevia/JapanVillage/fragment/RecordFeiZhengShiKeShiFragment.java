/*
 * Loads and shows the user's informal course-hour records (CourseType 2) as a paged list, ten rows
 * per page, with pull-to-refresh, load-more and a retry button. Every page goes through
 * getRecordFeiZhengShiKeShiList, which posts the stored token and id as headers and, on success,
 * appends rows to lists and switches between the data, empty and login-required panels. The fields
 * curr, totolCount, lists and mAdapter are shared by the refresh, load-more and login paths, and
 * each path that restarts from page 1 clears lists first. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, so a successful re-login reloads the list.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.RecordFeiZhengShiKeShiAdapter;
import com.caldevia.JapanVillage.bean.RecordFeiZhengShiKeShiBean;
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

/*
* 学习记录   非正式课时 Fragment
* */

public class RecordFeiZhengShiKeShiFragment extends Fragment {


    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private RecordFeiZhengShiKeShiAdapter mAdapter;
    private Context mContext;
    private Dialog mDialog;
    /**
     * Page number last requested, starting at 1. Refresh, retry and re-login reset it to 1, and
     * load-more increments it.
     */
    private int curr;
    /**
     * Total record count from the last successful response. Load-more uses it to decide whether
     * another page exists.
     */
    private int totolCount;

    private TextView tv_record_fei_zhengshikeshi_refresh;
    private String token;
    private String id;
    private LinearLayout record_feizhengshikeshi_meiyoudenglu;
    private View fragment_record_fei_zhengshikeshi;
    /**
     * Holds only the most recent page. lists below holds every page loaded so far and is what the
     * adapter shows.
     */
    private List<RecordFeiZhengShiKeShiBean.DataBean.DataListBean> list;

    /**
     * The message code that mHandler acts on after the delayed pull-to-refresh.
     */
    public final int REFRESH_UI = 0x000;//刷新界面的标志


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Requests page 1 as soon as the fragment is created, using the token and id just read as
        // request headers.
        getRecordFeiZhengShiKeShiList(1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the credentials so that later requests use the current login. This does not
        // start a reload by itself.
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        // Only a successful login reloads anything. A failed login leaves the panels and the list
        // as they are.
        if (event.success) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            record_feizhengshikeshi_meiyoudenglu.setVisibility(View.GONE);
            curr = 1;
            if (mAdapter != null) {
                // The success handler only appends to lists, so clearing it here keeps page 1 from
                // being added after stale rows.
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getRecordFeiZhengShiKeShiList(1);
            } else {
                getRecordFeiZhengShiKeShiList(1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending REFRESH_UI message so the handler cannot touch views after they are
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_record_fei_zhengshikeshi = inflater.inflate(R.layout.fragment_record_fei_zhengshikeshi, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_record_fei_zhengshikeshi.findViewById(R.id.record_fei_zhegnshikeshi_swiperefresh);
        mMylistview = (MyListView) fragment_record_fei_zhengshikeshi.findViewById(R.id.record_fei_zhegnshikeshi_mylistview);
        meiyoushujushi = (LinearLayout) fragment_record_fei_zhengshikeshi.findViewById(R.id.record_fei_zhengshikeshi_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_record_fei_zhengshikeshi.findViewById(R.id.record_fei_zhengshikeshi_youshujushi);
        record_feizhengshikeshi_meiyoudenglu = (LinearLayout) fragment_record_fei_zhengshikeshi.findViewById(R.id.record_feizhengshikeshi_meiyoudenglu);

        TextView record_feizhengshikeshi_denglu = (TextView) fragment_record_fei_zhengshikeshi.findViewById(R.id.record_feizhengshikeshi_denglu);
        tv_record_fei_zhengshikeshi_refresh = (TextView) fragment_record_fei_zhengshikeshi.findViewById(R.id.tv_record_fei_zhengshikeshi_refresh);
        record_feizhengshikeshi_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, OneLoginActivity.class));
            }
        });

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //人为的睡眠2秒
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                // Resets the page now. The actual reload waits for the REFRESH_UI message, 2
                // seconds later, in mHandler.
                curr = 1;
                // Ends the list's own refresh state at once. The swipe spinner stays until
                // mHandler calls setRefreshing(false).
                mMylistview.refreshComplete();
            }
        });

        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //人为的睡眠2秒
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        // PageCount comes out as one more than the real number of pages, so curr <
                        // PageCount holds only for a real page. For totolCount 25: 25/10+1 = 3,
                        // and the remainder 5 makes it 4, so pages 2 and 3 load and curr 4 ends.
                        // For 20 it is 3. For 0 it is 1, which ends at once.
                        int PageCount = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            PageCount = PageCount + 1;
                        }
                        if (curr < PageCount) {
                            getRecordFeiZhengShiKeShiList(curr);
                            // This runs before the asynchronous response arrives. New rows appear
                            // when the success handler calls initData.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();//开启加载更多
                        } else {
                            // curr stays past the last page, so any further load-more also ends
                            // here until something resets curr.
                            mMylistview.loadMoreEnd();//没有更多
                        }
                    }
                }, 2000);
            }
        });

        //点击刷新按钮
        tv_record_fei_zhengshikeshi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the empty panel while loading. The response handler sets the panels again.
                meiyoushujushi.setVisibility(View.GONE);
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    mDialog.show();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRecordFeiZhengShiKeShiList(1);
                    }
                }, 500);
            }
        });
        return fragment_record_fei_zhengshikeshi;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes sure load-more counts from page 1 once the host activity exists.
        curr = 1;
    }


    /**
     * The adapter receives this same list instance, so addAll and clear on it change the rows
     * shown after the next notify.
     */
    private List<RecordFeiZhengShiKeShiBean.DataBean.DataListBean> lists =
            new ArrayList<>();

    /*
     *
     * 获取非正式课时学习记录
     * */
    private void getRecordFeiZhengShiKeShiList(final int pageIndex) {
        // PageSize 10 here must match the 10 in the load-more page calculation. CourseType 2
        // selects the records this fragment lists.
        OkGo.<String>post(UrlUtil.CourseHourRecord_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", pageIndex)
                .params("PageSize", 10)
                .params("CourseType", 2)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        String string = response.body();
                        // fastjson reads only Status to pick the branch. Gson then maps the full
                        // body onto the bean.
                        JSONObject object = JSONObject.parseObject(string);
                        String status = object.getString("Status");
                        if (status.equals("1")) {
                            // The body is parsed into the bean twice, once for the rows and once
                            // for the total.
                            list = gson.fromJson(response.body(), RecordFeiZhengShiKeShiBean.class).getData().getDataList();
                            totolCount = gson.fromJson(response.body(), RecordFeiZhengShiKeShiBean.class).getData().getTotolCount();
                            // A null or empty page shows the empty panel. A page with rows shows
                            // the list, appends the rows and binds the adapter.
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
                            // The dialog may come from a pull-to-refresh or from the retry button,
                            // so it is closed on every outcome.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        } else {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            RecordFeiZhengShiKeShiBean bean = gson.fromJson(response.body(), RecordFeiZhengShiKeShiBean.class);
                            String error = bean.getErrorCode();
                            // Only error code "100" switches to the login-required panel and hides
                            // both data panels. Other codes leave the panels unchanged.
                            if (error.equals("100")) {
                                youshujushi.setVisibility(View.GONE);
                                meiyoushujushi.setVisibility(View.GONE);
                                record_feizhengshikeshi_meiyoudenglu.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Handles the delayed pull-to-refresh on the main thread. It shows a progress dialog and, if
     * the swipe spinner is still running, clears the rows, requests page 1 and stops the spinner.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_UI:
                    mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                    // The dialog is shown only while the host activity is alive, because showing a
                    // dialog on a destroyed window throws.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        mDialog.show();
                    }
                    //刷新界面
                    if (mSwiperefresh.isRefreshing()) {
                        if (mAdapter != null) {
                            lists.clear();
                            mAdapter.notifyDataSetChanged();
                            getRecordFeiZhengShiKeShiList(1);
                        } else {
                            getRecordFeiZhengShiKeShiList(1);
                        }
                        mSwiperefresh.setRefreshing(false);
                    }
                    curr = 1;
                    break;
            }
        }
    };


    /**
     * The first page with rows creates the adapter over lists and attaches it to the list view.
     * Later calls only notify it of changes.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new RecordFeiZhengShiKeShiAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
