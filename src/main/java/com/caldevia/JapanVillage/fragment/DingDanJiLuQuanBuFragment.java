/*
 * Shows the user's order records as a paged list of ten per page, with pull-to-refresh and
 * load-more. Every load goes through getDingDanJiLuQuanBuList, which posts a page index with the
 * saved token and id. Its success callback hands the raw JSON and that index to handler, which
 * parses the response, puts the page into lists and lets initData create or refresh the adapter.
 * curr holds the page last asked for and totolCount the server's total, and the load-more listener
 * compares the two. Becoming visible, resuming after a pause and pull-to-refresh each request page
 * 1 again.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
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
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.DingDanJiLuQuanBuAdapter;
import com.caldevia.JapanVillage.bean.DingDanJiLuQuanBuBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单记录 全部
 */

public class DingDanJiLuQuanBuFragment extends Fragment {

    private View fragment_dingdanjilu_quanbu;
    private Context mContext;
    private MyListView mMylistview;
    private SwipeRefreshLayout mSwiperefresh;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private TextView textView;
    /**
     * Read once in onCreate and sent as the Access-Token and Access-Value headers on every
     * request; both fall back to empty strings when nothing is saved.
     */
    private String token, id;
    private DingDanJiLuQuanBuAdapter mAdapter;
    /**
     * Page most recently requested, starting at 1; load-more raises it and a failed load-more page
     * lowers it again.
     */
    private int curr;
    /**
     * Set by onPause so the next onResume reloads from page 1; it starts false, so the first
     * resume adds no load beside onActivityCreated.
     */
    private boolean up;
    /**
     * Total record count from the last successful response; it stays 0 until a page arrives, which
     * makes load-more stop at once.
     */
    private int totolCount;
    /**
     * Holds only the latest page; lists accumulates every page and is the list handed to the
     * adapter.
     */
    private List<DingDanJiLuQuanBuBean.DataBean.DataListBean> list;
    public final int REFRESH_UI=0;
    private List<DingDanJiLuQuanBuBean.DataBean.DataListBean> lists=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("--全部---","-----onCreateView-----");
        fragment_dingdanjilu_quanbu = inflater.inflate(R.layout.fragment_dingdanjilu_quanbu, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_dingdanjilu_quanbu.findViewById(R.id.dingdanjilu_quanbu_swiperefresh);
        mMylistview = (MyListView) fragment_dingdanjilu_quanbu.findViewById(R.id.dingdanjilu_quanbu_mylistview);
        meiyoushujushi = (LinearLayout) fragment_dingdanjilu_quanbu.findViewById(R.id.dingdanjilu_quanbu_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_dingdanjilu_quanbu.findViewById(R.id.dingdanjilu_quanbu_youshujushi);

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // When the fragment outlives its view, the adapter built earlier is reattached, so rows
        // already in lists show again without a request.
        if (mAdapter != null) {
            mMylistview.setAdapter(mAdapter);
        }

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //发送消息
                mHandler.sendEmptyMessageDelayed(REFRESH_UI,2000);
                // The refresh itself runs 2000 ms later in mHandler; resetting curr here keeps a
                // load-more in that window counting from page 1.
                curr=1;
                mMylistview.refreshComplete();
            }
        });

        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 2000 ms curr moves on and is compared with cur, one more than the page
                // count: totolCount 25 gives 25 / 10 + 1 = 3, plus 1 for the remainder, so 4, and
                // pages 2 and 3 load while curr 4 ends; totolCount 20 gives 3, so only page 2
                // loads.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        int cur = 0;//totolCount/每页的条数+1  总页数
                        cur = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            cur = cur + 1;
                        }

                        if (curr < cur) {
                            //加载数据
                            getDingDanJiLuQuanBuList(curr);
                            // The request is asynchronous, so this notify runs before the page
                            // arrives; the new rows appear when handler adds them and initData
                            // notifies again.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();

                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });
        return fragment_dingdanjilu_quanbu;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr = 1;
        getDingDanJiLuQuanBuList(curr);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lists is emptied before page 1 is fetched, so the list shows blank until the response
        // arrives; curr is not reset here.
        if (isVisibleToUser) {
            if(mAdapter==null){
                getDingDanJiLuQuanBuList(1);
            }else {
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getDingDanJiLuQuanBuList(1);
            }
        }
    }

    /**
     * Requests one page of 10 records; index is the 1-based page number and also travels in
     * msg.arg1 so handler knows whether to replace or append.
     */
    private void getDingDanJiLuQuanBuList(int index) {
        PostRequest request =OkHttpUtils.post("https://www.shop-backend.example/rbg//api/OrderRecord/GetUserOrderRecordList");
        request.headers("Access-Token",token).headers("Access-Value",id)
                .params("pageIndex",index)
                .params("pageSize",10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("订单记录  全部--", s);
                        // handler comes from the no-argument Handler constructor, so handleMessage
                        // runs on the Looper of the thread that built the fragment, not on this
                        // new thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = handler.obtainMessage();
                                msg.obj = s;
                                msg.arg1 = index;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed load-more page steps curr back, so the next pull asks for it again.
                        if (index > 1 && curr == index) {
                            // Checking curr == index keeps a stale failure from undoing a later
                            // increment; a failed page 1 leaves curr untouched.
                            curr--;
                        }
                        Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Status is read with fastjson first, and only the value "1" is mapped to the bean with Gson;
     * any other status leaves lists, totolCount and both layouts as they were.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DingDanJiLuQuanBuBean mBean;
            String json = msg.obj.toString();
            Gson gson = new Gson();

            JSONObject object = JSONObject.parseObject(json);
            String status = object.getString("Status");
            if ("1".equals(status)) {
                mBean = gson.fromJson(json, DingDanJiLuQuanBuBean.class);
                list = mBean.getData().getDataList();
                totolCount = mBean.getData().getTotolCount();

                // A null or empty page, at any index, switches to the empty layout without
                // touching lists.
                if (list == null) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                } else if (list.size() == 0) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                } else {
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoushujushi.setVisibility(View.GONE);
                    // Page 1 replaces the accumulated rows and later pages append, so a reload of
                    // page 1 never stacks duplicates.
                    if (msg.arg1 == 1) {
                        lists.clear();
                    }
                    lists.addAll(list);
                    initData();
                }
            }
        }
    };

    private void initData() {
        if (mAdapter == null) {
            mAdapter = new DingDanJiLuQuanBuAdapter(mContext, lists, token, id);
            mMylistview.setAdapter(mAdapter);

        } else {
            mAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
            if (up) {
                curr = 1;
                if (lists != null) {
                    lists.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                getDingDanJiLuQuanBuList(curr);
                up = false;
            }
    }
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs 2000 ms after a pull; the fetch happens only if the indicator is still
            // spinning, while the toast and the curr reset run either way.
            if(msg.what==0){
                if (mSwiperefresh.isRefreshing()) {
                    if(mAdapter!=null){
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getDingDanJiLuQuanBuList(1);
                    }else{
                        getDingDanJiLuQuanBuList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                curr=1;
            }

        }
    };

}
