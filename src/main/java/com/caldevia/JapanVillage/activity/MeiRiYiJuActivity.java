/*
 * Lists daily sentences page by page, ten rows per request, with pull-to-refresh and load-more on
 * a custom list view. getmeiriyijuList posts the page request, and its success callback hands the
 * raw JSON through a worker thread to mhandler2. mhandler2 parses it, appends the page to lists
 * and shows either the list or the empty-state layout. Pull-to-refresh goes through mHandler after
 * a delay and clears lists before reloading page 1. curr holds the last requested page and
 * totolCount the server's total; together they decide when load-more stops.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.MeiRiYiJuAdapter;
import com.caldevia.JapanVillage.bean.MeiRiYiJuBean;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 每日一句
 */

public class MeiRiYiJuActivity extends BaseActivity {

    /**
     * All rows loaded so far across pages; the adapter is built on this list, and a refresh clears
     * it.
     */
    private List<MeiRiYiJuBean.DataBean.DslistBean> lists = new ArrayList<>();
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private ImageView iv_meiriyiju_back;
    public Context mContext;
    /**
     * Rows of the most recent response only, before they are appended to lists.
     */
    private List<MeiRiYiJuBean.DataBean.DslistBean> list;
    private MeiRiYiJuAdapter mAdapter;
    /**
     * Total row count from the last response; it stays 0 until the first page arrives, which makes
     * load-more end at once.
     */
    private int totolCount;
    private int curr = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mei_ri_yi_ju);
        mContext = getApplicationContext();

        InitView();
        getmeiriyijuList(1);

    }

    private void InitView(){
        meiyoushujushi = (LinearLayout) findViewById(R.id.meiriyiju_meiyoushujushi);
        youshujushi = (LinearLayout) findViewById(R.id.meiriyiju_youshujushi);
        mSwiperefresh =  findViewById(R.id.meiriyiju_swiperefresh);
        mMylistview =  findViewById(R.id.meiriyiju_mylistview);
        iv_meiriyiju_back =  findViewById(R.id.iv_meiriyiju_back);

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        //设置刷新时动画的颜色，可以设置4个
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload happens 2 seconds later in mHandler under message code 0
                // (REFRESH_UI); curr is reset here and again there.
                mHandler.sendEmptyMessageDelayed(0, 2000);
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
                        // With totolCount 25, the calls with curr 2 and 3 fetch those pages, and
                        // the call with curr 4 ends load-more. The fetch is asynchronous, so the
                        // notify below runs before the new page arrives, and mhandler2 notifies
                        // again when it does.
                        curr++;
                        // Page count at 10 rows per page: a total of 25 gives ye = 3, and a total
                        // of 30 gives ye = 3.
                        int ye = (totolCount+9)/10;
                        // A total of 10 or fewer fits on page 1, so load-more ends without a
                        // request.
                        if(totolCount<=10){
                            mMylistview.loadMoreEnd();
                        }else {
                            if (curr <= ye) {
                                getmeiriyijuList(curr);
                                mAdapter.notifyDataSetChanged();
                                mMylistview.loadMoreComplete();
                            } else {
                                mMylistview.loadMoreEnd();
                            }

                        }

                    }
                }, 2000);
            }
        });

        iv_meiriyiju_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * page is sent as PageIndex, starting at 1; the response is handled only in mhandler2, and
     * errors get just the default callback handling.
     */
    private void getmeiriyijuList(final int page){
        OkHttpUtils.post("https://www.app.example/rbg/api/DailySentence/GetDaiySentenceList")
                .params("PageIndex",page)
                .params("PageSize",10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, Call call, Response response) {
                        Log.e("--每日一句--",s);
                        // The worker thread only posts the body to mhandler2, which was created on
                        // the main thread with this activity, so parsing and view updates run
                        // there.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                Message msg = mhandler2.obtainMessage();
                                msg.obj = s;
                                mhandler2.sendMessage(msg);
                            }
                        }.start();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }
    /**
     * Message code sent by onRefresh and checked by mHandler.
     */
    public final int REFRESH_UI = 0;
    Handler mhandler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            MeiRiYiJuBean meiRiYiJuBean = gson.fromJson(json, MeiRiYiJuBean.class);
            list = meiRiYiJuBean.getData().getDslist();
            totolCount = meiRiYiJuBean.getData().getTotal();
            // A null Dslist switches to the empty-state layout and leaves lists unchanged;
            // otherwise the page is appended, so pages pile up until a refresh clears them.
            if(list == null) {
                youshujushi.setVisibility(View.GONE);
                meiyoushujushi.setVisibility(View.VISIBLE);
            }else {
                youshujushi.setVisibility(View.VISIBLE);
                meiyoushujushi.setVisibility(View.GONE);
                lists.addAll(list);
                initData();
            }

        }
    };


    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only while the swipe is still refreshing is lists emptied and shown empty, page 1
            // requested again and the spinner stopped; the toast and the curr reset happen in
            // either case.
            if(msg.what == REFRESH_UI) {
                if (mSwiperefresh.isRefreshing()) {
                    if(mAdapter != null) {
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getmeiriyijuList(1);
                    }else {
                        getmeiriyijuList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }
                Toast.makeText(mContext,"刷新成功",Toast.LENGTH_SHORT).show();
                curr = 1;
            }
        }
    };

    /**
     * 将数据添加到list
     */
    private void initData() {
        // The first loaded page creates the adapter on lists and attaches it; later pages only
        // notify, since mhandler2 has already appended their rows to lists.
        if (mAdapter == null) {
            mAdapter = new MeiRiYiJuAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
