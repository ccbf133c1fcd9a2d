/*
 * Lists the user's order records filtered as awaiting payment, ten per page, with pull-to-refresh
 * and load-more. getDingDanJiLuDaiZhiFuList posts a page request and forwards the body through a
 * worker thread to handler. handler appends each non-empty page to the shared lists and creates or
 * notifies the adapter. Page 1 is reloaded, with lists cleared first, when the tab becomes visible
 * and when a pull-to-refresh fires. The fields curr and totolCount track the current page and the
 * server total between these paths.
 */
package com.caldevia.JapanVillage.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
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
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.DingDanJiLuDaiZhiFuAdapter;
import com.caldevia.JapanVillage.bean.DingDanJiLuDaiZhiFuBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DingDanJiLuDaiZhiFuFragment extends Fragment {

    private Context mContext;
    private String token;
    private String id;
    private View fragment_dingdanjilu_daizhifu;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private DingDanJiLuDaiZhiFuAdapter mAdapter;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    /**
     * curr is the 1-based page last requested. onActivityCreated, the swipe listener and the
     * REFRESH_UI message all reset it to 1.
     */
    private int curr;
    /**
     * totolCount is the total record count from the latest successful response, and load-more
     * computes the page count from it.
     */
    private int totolCount;
    private TextView textView;
    /**
     * list holds only the latest page; lists, declared further down, accumulates every page for
     * the adapter.
     */
    private List<DingDanJiLuDaiZhiFuBean.DataBean.DataListBean> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_dingdanjilu_daizhifu = inflater.inflate(R.layout.fragment_dingdanjilu_daizhifu, null);

        mSwiperefresh = fragment_dingdanjilu_daizhifu.findViewById(R.id.dingdanjilu_daizhifu_swiperefresh);
        mMylistview = fragment_dingdanjilu_daizhifu.findViewById(R.id.dingdanjilu_daizhifu_mylistview);
        meiyoushujushi = fragment_dingdanjilu_daizhifu.findViewById(R.id.dingdanjilu_daizhifu_meiyoushujushi);
        youshujushi = fragment_dingdanjilu_daizhifu.findViewById(R.id.dingdanjilu_daizhifu_youshujushi);

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent);
        // When the view is recreated but the adapter survives, it is reattached so the rows
        // already loaded appear without a new request.
        if (mAdapter != null) {
            mMylistview.setAdapter(mAdapter);
        }
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The actual reload runs two seconds later in mHandler. curr is reset right away
                // so a load-more in between starts counting from page 1.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                // This ends the list's own refresh state at once; the swipe layout's spinner is
                // stopped separately by mHandler.
                mMylistview.refreshComplete();
            }
        });
        // 自己封装的上拉加载更多
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        // Pages are totolCount / 10 + 1, plus one more when there is a remainder.
                        // With 25 records that is 2 + 1 + 1 = 4, so curr values 2 and 3 are
                        // requested and 4 ends loading. With 20 records it is 3, so only page 2 is
                        // requested.
                        int pages = totolCount / 10 + 1;
                        int i = totolCount % 10;
                        if (i > 0) {
                            pages++;
                        }

                        if (curr < pages) {
                            getDingDanJiLuDaiZhiFuList(curr);
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });
        return fragment_dingdanjilu_daizhifu;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr = 1;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mAdapter != null) {
                if (lists.size() > 0)
                    lists.clear();
                mAdapter.notifyDataSetChanged();
                getDingDanJiLuDaiZhiFuList(1);
            } else {
                getDingDanJiLuDaiZhiFuList(1);
            }

        }
    }

    /**
     * Requests one page of records whose StaticTitle is 待支付. pageSize 10 matches the divisor used
     * by load-more, and the body is parsed later by handler.
     */
    private void getDingDanJiLuDaiZhiFuList(int page) {
        OkHttpUtils.post("https://www.caldevia.com/rbg//api/OrderRecord/GetUserOrderRecordList")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("StaticTitle", "待支付")
                .params("pageIndex", page)
                .params("pageSize", 10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("订单记录  待支付--", s);
                        // The thread only forwards the body as a Message, so handler does the
                        // parsing and view changes on the Looper it was bound to when the fragment
                        // was created.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = handler.obtainMessage();
                                msg.obj = s;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed load-more page steps curr back, so the next pull asks for it again.
                        if (page > 1 && curr == page) {
                            curr--;
                        }
                        Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject jsonObject1 = JSONObject.parseObject(data);
            String Status = jsonObject1.getString("Status");
            if ("1".equals(Status)) {
                list = gson.fromJson(data, DingDanJiLuDaiZhiFuBean.class).getData().getDataList();
                totolCount = gson.fromJson(data, DingDanJiLuDaiZhiFuBean.class).getData().getTotolCount();

                // A null or empty page list, on any page, hides the list panel and shows the empty
                // panel, although rows from earlier pages stay in lists.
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
                        // Rows are appended. Reloading page 1 therefore relies on callers clearing
                        // lists first, as setUserVisibleHint and mHandler do.
                        lists.addAll(list);
                        initData();

                    }

                }

            }
        }
    };

    /**
     * One list instance is shared with the adapter for the fragment's life. It is cleared and
     * refilled in place, never replaced, so the adapter keeps showing the same object.
     */
    private List<DingDanJiLuDaiZhiFuBean.DataBean.DataListBean> lists = new ArrayList<>();

    /**
     * Builds the adapter on the first non-empty page and passes it the token and id. Later pages
     * only notify it, since it already holds lists.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new DingDanJiLuDaiZhiFuAdapter(mContext, lists, token, id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_UI) {
                // The reload runs only if the spinner is still active when the delayed message
                // arrives. In that case lists is emptied, page 1 is requested and the spinner is
                // stopped.
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        if (lists.size() > 0)
                            lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getDingDanJiLuDaiZhiFuList(1);
                    } else {
                        getDingDanJiLuDaiZhiFuList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                // The success toast and the curr reset run for every REFRESH_UI message, whether
                // or not a reload was started.
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                curr = 1;
            }
        }
    };

    /**
     * REFRESH_UI is the what code, 0, that the swipe listener sends and mHandler matches. It is
     * read only when those run, so declaring it last has no effect.
     */
    public final int REFRESH_UI = 0;

}
