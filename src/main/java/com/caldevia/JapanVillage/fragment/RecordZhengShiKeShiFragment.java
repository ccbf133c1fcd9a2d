/*
 * Shows a paged list of course-hour records of course type 1, fetched ten per page from a POST
 * endpoint with the saved token and id sent as headers. Each non-empty page is appended to lists,
 * which backs the adapter created on the first non-empty page; an empty or missing page shows the
 * no-data layout, and error code 100 shows the login prompt. Swipe-to-refresh and a successful
 * login event clear lists and reload page 1, while load-more advances curr until the page count
 * derived from totolCount is reached. The progress dialog opened by the refresh paths is dismissed
 * by every branch of the request callback.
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
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.adapter.RecordZhengShiKeShiAdapter;
import com.caldevia.JapanVillage.bean.RecoredZhengShiKeShiBean;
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

public class RecordZhengShiKeShiFragment extends Fragment {
    private Context mContext;
    private String token;
    private String id;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private LinearLayout meiyoushujushi;
    /**
     * Total record count from the latest successful response; load-more derives the page count
     * from it.
     */
    private int totolCount;

    /**
     * Holds only the most recently fetched page; the rows on screen accumulate in lists.
     */
    private List<RecoredZhengShiKeShiBean.DataBean.DataListBean> list;
    private RecordZhengShiKeShiAdapter mAdapter;
    private LinearLayout youshujushi;
    private LinearLayout record_zhengshikeshi_meiyoudenglu;
    /**
     * Progress dialog created by the retry button and the REFRESH_UI handler; the request callback
     * dismisses it whenever it is not null.
     */
    private Dialog mDialog;
    /**
     * 1-based index of the last page requested by load-more; reset to 1 by refresh and in
     * onActivityCreated.
     */
    private int curr;
    private TextView tv_record_zhengshikeshi_refresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registered here so login results reach onTokenInvalidLoginSuccess; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Credentials must be loaded before the first request, which sends them as the
        // Access-Token and Access-Value headers.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // Page 1 is already requested here, ahead of onCreateView.
        getRecordZhengShiKeShiList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();
        // Re-read on every resume so requests made after returning here use credentials saved in
        // the meantime, such as by OneLoginActivity.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidLoginSuccess(TokenInvalidLoginSuccess event) {
        // Only a successful login reloads: fresh credentials are read, and any rows already
        // accumulated are cleared before page 1 is fetched, so the new results are not appended to
        // the old ones.
        if (event.success == true) {
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");
            //                记录正示课时没有登录界面消失
            record_zhengshikeshi_meiyoudenglu.setVisibility(View.GONE);
            if (mAdapter != null) {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getRecordZhengShiKeShiList(1);
            } else {
                getRecordZhengShiKeShiList(1);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment_record_zhengshikeshi = inflater.inflate(R.layout.fragment_record_zhengshikeshi, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_record_zhengshikeshi.findViewById(R.id.record_zhegnshikeshi_swiperefresh);
        mMylistview = (MyListView) fragment_record_zhengshikeshi.findViewById(R.id.record_zhegnshikeshi_mylistview);
        // The view can be rebuilt while the adapter lives on in the fragment, so an existing
        // adapter is reattached to the new list view.
        if (mAdapter != null) {
            mMylistview.setAdapter(mAdapter);
        }
        meiyoushujushi = (LinearLayout) fragment_record_zhengshikeshi.findViewById(R.id.record_zhengshikeshi_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_record_zhengshikeshi.findViewById(R.id.record_zhengshikeshi_youshujushi);
        record_zhengshikeshi_meiyoudenglu = (LinearLayout) fragment_record_zhengshikeshi.findViewById(R.id.record_zhengshikeshi_meiyoudenglu);
        TextView record_zhengshikeshi_denglu = (TextView) fragment_record_zhengshikeshi.findViewById(R.id.record_zhengshikeshi_denglu);
        tv_record_zhengshikeshi_refresh = (TextView) fragment_record_zhengshikeshi.findViewById(R.id.tv_record_zhengshikeshi_refresh);
        record_zhengshikeshi_denglu.setOnClickListener(new View.OnClickListener() {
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
                // The actual reload runs in mHandler two seconds later, and only if the spinner is
                // still refreshing by then; refreshComplete is called on the list view right away.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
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
                        // The extra +1, together with the strict comparison below, lets pages 1
                        // through ceil(totolCount / 10) load. For 25 records totalPage is 2 + 1 +
                        // 1 = 4, so curr 2 and 3 load and curr 4 ends. For 20 records it is 3, so
                        // only page 2 follows page 1. For 0 records it is 1, and loading ends at
                        // once.
                        int totalPage = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            totalPage += 1;
                        }
                        if (curr < totalPage) {
                            getRecordZhengShiKeShiList(curr);
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });
        tv_record_zhengshikeshi_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the empty state: hides that layout, shows a progress dialog and
                // refetches page 1 after half a second; the callback closes the dialog.
                meiyoushujushi.setVisibility(View.GONE);
                mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                mDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRecordZhengShiKeShiList(1);
                    }
                }, 500);
            }
        });
        return fragment_record_zhengshikeshi;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr = 1;
    }

    /**
     * Requests one page of ten records of course type 1 at page index dhid, with the current token
     * and id as headers. The response handler appends rows to lists and switches between the data,
     * no-data and login layouts.
     */
    private void getRecordZhengShiKeShiList(int dhid) {
        OkGo.<String>post(UrlUtil.CourseHourRecord_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", dhid)
                .params("PageSize", 10)
                .params("CourseType", 1)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            // Status is read with fastjson before the full Gson parse. If Status
                            // is missing, equals throws, and the catch below only dismisses the
                            // dialog.
                            JSONObject json = JSONObject.parseObject(response.body());
                            String status = json.getString("Status");
                            if (status.equals("1")) {
                                RecoredZhengShiKeShiBean recordZhengShiKeShi = gson.fromJson(response.body(), RecoredZhengShiKeShiBean.class);
                                list = recordZhengShiKeShi.getData().getDataList();
                                // totolCount is overwritten on every successful page, so the
                                // load-more limit follows the latest server total.
                                totolCount = recordZhengShiKeShi.getData().getTotolCount();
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
                                        // Rows are appended rather than replaced; paths that want
                                        // a fresh list clear lists first, as the login and
                                        // swipe-refresh paths do.
                                        lists.addAll(list);
                                        initData();
                                    }
                                }
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            } else {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                RecoredZhengShiKeShiBean record = gson.fromJson(response.body(), RecoredZhengShiKeShiBean.class);
                                String errorCode = record.getErrorCode();
                                // Error code 100 switches to the login prompt and hides both data
                                // layouts; other error codes leave the layouts as they were.
                                if (errorCode.equals("100")) {
                                    youshujushi.setVisibility(View.GONE);
                                    meiyoushujushi.setVisibility(View.GONE);
                                    record_zhengshikeshi_meiyoudenglu.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Request failures leave the layouts unchanged and only close the dialog.
                        super.onError(response);
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Creates the adapter over lists and attaches it on the first non-empty page; later pages only
     * notify it that rows were added.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new RecordZhengShiKeShiAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public final int REFRESH_UI = 0;
    /**
     * All rows fetched since the last clear, in page order; the adapter is constructed with this
     * list.
     */
    private List<RecoredZhengShiKeShiBean.DataBean.DataListBean> lists = new ArrayList<>();
    /**
     * Carries out the delayed swipe-refresh; REFRESH_UI is the only message it handles.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                // The dialog is shown only while the host activity is still alive, since it needs
                // a live window.
                if (getActivity() != null && !getActivity().isDestroyed() && mContext != null) {
                    mDialog = ProgressDialogUtil.create(mContext, "正在加载中...");
                    mDialog.show();
                }
                // If the spinner was already stopped, nothing is reloaded and only curr is reset.
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getRecordZhengShiKeShiList(1);
                    } else {
                        getRecordZhengShiKeShiList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                curr = 1;
            }
        }
    };
}
