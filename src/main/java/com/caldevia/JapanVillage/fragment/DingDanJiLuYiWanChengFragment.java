/*
 * Shows the user's completed orders as a paged list of ten rows per page, fetched by POST with the
 * stored token and id sent as headers. Each reply passes from the request callback through a
 * short-lived thread to the handler field. The handler parses the reply, switches between the
 * empty layout and the list layout, and appends the page to the accumulated row list. initData
 * then creates or refreshes the adapter. The field curr tracks the last requested page: the first
 * load, a swipe refresh and a resume after a pause reset it to 1, while scrolling to the bottom
 * raises it until it passes the page count derived from totolCount.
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
import com.caldevia.JapanVillage.adapter.DingDanJiLuYiWanChengAdapter;
import com.caldevia.JapanVillage.bean.DingDanJiLuYiWanChengBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单记录 已完成
 */

public class DingDanJiLuYiWanChengFragment extends Fragment{
    /**
     * Message code checked by mHandler; the swipe refresh listener posts it after a delay.
     */
    public final int REFRESH_UI = 0;
    private View fragment_dingdanjilu_yiwancheng;
    private Context mContext;
    private String token;
    private String id;
    /**
     * Last requested page, starting at 1. Load more raises it, and a failed request moves it back
     * by one when it still equals the failed page.
     */
    private int curr;
    /**
     * Rows of the most recent reply only; they are appended to lists, which is the list the
     * adapter is built with.
     */
    private List<DingDanJiLuYiWanChengBean.DataBean.DataListBean> list;
    /**
     * Total row count from the last successful reply; load more divides it into pages of ten.
     */
    private int totolCount;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private DingDanJiLuYiWanChengAdapter mAdapter;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private TextView textView;

    /**
     * Accumulated rows of every loaded page, passed to the adapter when it is created; each clear
     * or addAll on it is followed by notifyDataSetChanged or initData.
     */
    private List<DingDanJiLuYiWanChengBean.DataBean.DataListBean> lists=new ArrayList<>();

    /**
     * Set by onPause so the next onResume reloads page 1 from scratch.
     */
    private boolean up;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        // Both values are read once at creation and reused as the Access-Token and Access-Value
        // headers of every request, and are also given to the adapter.
        token= SharedPreferencesUtil.getString(mContext,"Token","");
        id=SharedPreferencesUtil.getString(mContext,"id","");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_dingdanjilu_yiwancheng=inflater.inflate(R.layout.fragment_dingdanjilu_yiwancheng,null);
        mSwiperefresh= (SwipeRefreshLayout) fragment_dingdanjilu_yiwancheng.findViewById(R.id.dingdanjilu_yiwancheng_swiperefresh);
        mMylistview= (MyListView) fragment_dingdanjilu_yiwancheng.findViewById(R.id.dingdanjilu_yiwancheng_mylistview);
        meiyoushujushi= (LinearLayout) fragment_dingdanjilu_yiwancheng.findViewById(R.id.dingdanjilu_yiwancheng_meiyoushujushi);
        youshujushi= (LinearLayout) fragment_dingdanjilu_yiwancheng.findViewById(R.id.dingdanjilu_yiwancheng_youshujushi);
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorAccent,R.color.colorPrimary,R.color.colorAccent);//取色
        // When the view is recreated and an adapter already exists from an earlier load, it is
        // reattached so the rows kept in lists show without waiting for a fetch.
        if (mAdapter != null) {
            mMylistview.setAdapter(mAdapter);
        }
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The actual reload happens in mHandler two seconds later; curr is reset and the
                // list's refresh state is ended right away, before any rows arrive.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI,2000);
                curr = 1;
                mMylistview.refreshComplete();   //刷新完成
            }
    });

        //上拉加载
        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested after a two second delay, and curr is raised only
                // when the delayed runnable runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 底部加载时就代表是下一页，把页码加1
                        curr++;
                        //总页数
                        int allPage = 0;
                        // Example: totolCount 25 gives 25/10+1 = 3, and the remainder 5 adds one
                        // for 4, so with the strict check below pages 2 and 3 are fetched and page
                        // 4 ends. totolCount 20 gives 3 with no remainder, so only page 2 is
                        // fetched. curr therefore goes up to the rounded-up page count.
                        allPage = totolCount / 10 + 1;
                        int b = totolCount % 10;
                        if (b > 0) {
                            allPage += 1;
                        }
                        //判断当前页数与总页数关系 小于则继续获取新一页数据并添加到数据源  等于或大于则结束
                        if (curr < allPage) {
                            // The request is asynchronous, so this notify only repaints the
                            // current rows; the new page appears when the handler's initData
                            // notifies again.
                            getDingDanJiLuYiWanChengList(curr);
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();  //加载完成
                        } else {
                            mMylistview.loadMoreEnd();  //加载结束 到底了
                        }
                    }
                }, 2000);
            }
        });
        return fragment_dingdanjilu_yiwancheng;
    }


    /*下拉刷新*/
    private Handler mHandler = new Handler(){
        public void handleMessage(Message message){
            if(message.what==REFRESH_UI){
                // The reload runs only if the spinner is still showing after the delay; the toast
                // and the reset of curr happen either way.
                if(mSwiperefresh.isRefreshing()){
                    if (mAdapter!=null) {
                        // Old rows are cleared and repainted before page 1 is requested. With no
                        // adapter yet there is nothing to repaint, so only the request is made.
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getDingDanJiLuYiWanChengList(1);
                    }else{
                        getDingDanJiLuYiWanChengList(1);
                    }
                    mSwiperefresh.setRefreshing(false);}
                Toast.makeText(mContext,"刷新成功",Toast.LENGTH_SHORT).show();
                curr=1;
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initial load of page 1 once the host activity exists.
        curr=1;//默认第一页
        getDingDanJiLuYiWanChengList(curr); //获取列表数据
    }

    //获取已完成订单列表
    private void getDingDanJiLuYiWanChengList(int curr) {
        String url= "https://api.order-service.example/rbg//api/OrderRecord/GetUserOrderRecordList";
        PostRequest postRequest = OkHttpUtils.post(url);
        // Only completed orders are requested, ten per page, which matches the divisor used by
        // load more.
        postRequest.headers("Access-Token",token)
                .headers("Access-Value",id)
                .params("StaticTitle","已完成")
                .params("pageIndex",curr)
                .params("pageSize",10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String result, Call call, Response response) {
                        Log.e("订单记录  已完成--",result);
                        //创建一个线程
                        new Thread(){
                            public void run() {
                                super.run();
                                Message message=handler.obtainMessage();
                                message.obj=result;
                                message.arg1=curr;
                                handler.sendMessage(message);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // 请求失败时回退页码，下次上拉重新请求这一页
                        if (DingDanJiLuYiWanChengFragment.this.curr == curr) {
                            DingDanJiLuYiWanChengFragment.this.curr = curr - 1;
                        }
                        Toast.makeText(mContext,"加载失败，请稍后重试",Toast.LENGTH_SHORT).show();
                    }
                });
    }
    //数据处理好看向用户
    Handler handler=new Handler(){
        public void handleMessage(Message message){
            super.handleMessage(message);
            String jieshi=message.obj.toString();
            Gson mGson = new Gson();
            // Only a Status of "1" is handled; any other status leaves the views and rows
            // unchanged.
            String state=JSONObject.parseObject(jieshi).getString("Status");
            if (state.equals("1")) {
                //解析
                list=mGson.fromJson(jieshi, DingDanJiLuYiWanChengBean.class).getData().getDataList();
                totolCount=mGson.fromJson(jieshi, DingDanJiLuYiWanChengBean.class).getData().getTotolCount();  //获取数据总数量 为了让页数加载出来
                // A null or empty page hides the list and shows the empty layout, whatever page
                // was requested, and lists keeps its current rows.
                if (list == null) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                } else if (list.size() == 0) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                } else {
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoushujushi.setVisibility(View.GONE);
                    // A page 1 reply replaces the rows, so a second page 1 fetch (a recreated
                    // view's onActivityCreated and onResume) does not append them twice.
                    if (message.arg1 == 1) {
                        lists.clear();
                    }
                    lists.addAll(list); //添加到总数据源
                    //初始化控件
                    initData();
                }
            }
        }
    };

    //初始化控件
    private void initData() {
        // The adapter is created on the first non-empty reply and reused afterwards; later replies
        // only call notifyDataSetChanged.
        if (mAdapter==null){
            mAdapter=new DingDanJiLuYiWanChengAdapter(mContext,lists,token,id);
            mMylistview.setAdapter(mAdapter);
        }else {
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
        // After a pause, the list is cleared and reloaded from page 1. On the first resume up is
        // still false, so the load from onActivityCreated is not repeated.
        if (up) {
            //获取数据
            curr = 1;
            if (lists != null) {
                lists.clear();
            }
            if (mAdapter!= null) {
                mAdapter.notifyDataSetChanged();
            }
            getDingDanJiLuYiWanChengList(curr);
            up = false;
        }
    }
}
