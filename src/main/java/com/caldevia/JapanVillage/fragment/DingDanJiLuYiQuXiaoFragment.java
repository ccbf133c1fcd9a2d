/*
 * Shows the user's cancelled order records, fetched ten per page with StaticTitle set to "已取消",
 * with pull-to-refresh and load-more. getDingDanJiLuYiQuXiaoList posts one page with the saved
 * token and id. Its success callback passes the raw JSON to handler, which checks Status, appends
 * the page to lists and lets initData create or notify the adapter. curr tracks the page last
 * requested and totolCount the server total, which the load-more listener compares. Because
 * handler appends even for page 1, onActivityCreated and pull-to-refresh empty lists themselves
 * before asking for page 1.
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
import com.caldevia.JapanVillage.adapter.DingDanJiLuYiQuXiaoAdapter;
import com.caldevia.JapanVillage.bean.DingDanJiLuYiQuXiaoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DingDanJiLuYiQuXiaoFragment extends Fragment {
    private View fragment_dingdanjilu_yiquxiao;
    private Context mContext;
    private MyListView mMylistview;
    private SwipeRefreshLayout mSwiperefresh;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private TextView textView;
    /**
     * Read once in onCreate and sent as the Access-Token and Access-Value headers; empty strings
     * when nothing was saved.
     */
    private String token, id;
    private DingDanJiLuYiQuXiaoAdapter mAdapter;
    /**
     * Page last requested, 1-based; load-more increments it and a failed load-more request
     * decrements it.
     */
    private int curr;
    /**
     * Server total from the latest successful response, used to derive the page count; 0 until the
     * first page arrives.
     */
    private int totolCount;
    private List<DingDanJiLuYiQuXiaoBean.DataBean.DataListBean> list;
    public final int REFRESH_UI=0;
    /**
     * Every page received so far, in order; the adapter is built over this list, so it is cleared
     * rather than replaced.
     */
    private List<DingDanJiLuYiQuXiaoBean.DataBean.DataListBean> lists=new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_dingdanjilu_yiquxiao = inflater.inflate(R.layout.fragment_dingdanjilu_yiquxiao, null);
        mSwiperefresh = (SwipeRefreshLayout) fragment_dingdanjilu_yiquxiao.findViewById(R.id.dingdanjilu_yiquxiao_swiperefresh);
        mMylistview = (MyListView) fragment_dingdanjilu_yiquxiao.findViewById(R.id.dingdanjilu_yiquxiao_mylistview);
        meiyoushujushi = (LinearLayout) fragment_dingdanjilu_yiquxiao.findViewById(R.id.dingdanjilu_yiquxiao_meiyoushujushi);
        youshujushi = (LinearLayout) fragment_dingdanjilu_yiquxiao.findViewById(R.id.dingdanjilu_yiquxiao_youshujushi);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // A fragment that outlives its view gets the earlier adapter back, so loaded rows reappear
        // without a request.
        if (mAdapter != null) {
            mMylistview.setAdapter(mAdapter);
        }

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //发送消息
                mHandler.sendEmptyMessageDelayed(REFRESH_UI,2000);
                // The actual reload waits 2000 ms in mHandler; curr goes back to 1 now so
                // load-more counts from the start.
                curr=1;
                mMylistview.refreshComplete();
            }
        });
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After 2000 ms curr advances and must stay below cur, the page count plus one:
                // totolCount 13 gives 13 / 10 + 1 = 2, plus 1 for the remainder 3, so 3, and only
                // page 2 loads; totolCount 0 gives 1, so load-more ends at once.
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
                            getDingDanJiLuYiQuXiaoList(curr);
                            // The page is still in flight here, so this notify shows the old rows;
                            // handler adds the new ones later through initData.
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();

                        } else {
                            mMylistview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });
        return fragment_dingdanjilu_yiquxiao;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        curr = 1;
        // Emptying lists first is what stops a recreated activity from doubling rows, since
        // handler never clears.
        lists.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getDingDanJiLuYiQuXiaoList(curr);

    }

    /**
     * index is the 1-based page; it is final so the callback can compare it with curr on failure.
     */
    private void getDingDanJiLuYiQuXiaoList(final int index) {
        PostRequest request =OkHttpUtils.post("https://www.shop-backend.example/rbg//api/OrderRecord/GetUserOrderRecordList");
        // The same endpoint is narrowed by StaticTitle, and pageSize 10 must match the divisor
        // used by load-more.
        request.headers("Access-Token",token).headers("Access-Value",id)
                .params("StaticTitle","已取消")
                .params("pageIndex",index)
                .params("pageSize",10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("订单记录  已取消--", s);
                        // handler was created by the no-argument constructor, so handleMessage
                        // runs on the Looper of the thread that built the fragment.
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
                        // Only a load-more page that is still the latest request steps curr back;
                        // page 1 failures leave it at 1.
                        if (index > 1 && curr == index) {
                            curr--;
                        }
                        // With nothing loaded yet, a failure shows the empty layout instead of a
                        // blank list; loaded rows stay visible otherwise.
                        if (lists.isEmpty()) {
                            youshujushi.setVisibility(View.GONE);
                            meiyoushujushi.setVisibility(View.VISIBLE);
                        }
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DingDanJiLuYiQuXiaoBean mBean;
            String json = msg.obj.toString();
            Gson gson = new Gson();

            // Only Status "1" goes on to Gson; any other value changes neither lists, totolCount
            // nor the layouts.
            JSONObject object = JSONObject.parseObject(json);
            String status = object.getString("Status");
            if (status.equals("1")) {
                mBean = gson.fromJson(json, DingDanJiLuYiQuXiaoBean.class);
                list = mBean.getData().getDataList();
                totolCount = mBean.getData().getTotolCount();

                // An empty or missing page switches to the empty layout and leaves lists
                // unchanged.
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

            }
        }
    };

    /**
     * Created once over lists with the token and id, then only notified.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new DingDanJiLuYiQuXiaoAdapter(mContext,lists,token,id);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Fires 2000 ms after a pull; the fetch runs only if still refreshing, while the toast
            // and the curr reset always run.
            if(msg.what==0){
                if (mSwiperefresh.isRefreshing()) {
                    if(mAdapter!=null){
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getDingDanJiLuYiQuXiaoList(1);
                    }else{
                        getDingDanJiLuYiQuXiaoList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                curr=1;
            }

        }
    };

}
