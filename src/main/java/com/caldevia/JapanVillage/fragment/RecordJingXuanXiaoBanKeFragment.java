/*
 * Shows a paged list of class-hour records for course type 3, fetched from the server ten rows at
 * a time with the token and id read from SharedPreferences. Each response goes through a
 * short-lived thread into a Handler. The Handler parses the response and switches between three
 * layouts: no data, list, and not logged in. It also appends rows to the lists field that the
 * adapter shares. Page 1 is reloaded from scratch on every resume, after pull-to-refresh, and when
 * a "tuichudenglu" broadcast clears the stored preferences. Load-more steps curr forward until the
 * page count computed from totolCount is reached.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.adapter.RecordJingXuanXiaoBanKeAdapter;
import com.caldevia.JapanVillage.bean.RecordJingXuanXiaoBanKeBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RecordJingXuanXiaoBanKeFragment extends Fragment {

    private View fragment_record_jingxuanxiaobanke;
    private Context mContext;
    private MyListView mMylistview;
    private SwipeRefreshLayout mSwiperefresh;
    /**
     * This is the message code that the pull-to-refresh listener posts to mHandler.
     */
    public final int REFRESH_UI = 0;

    /**
     * This is the 1-based page number of the last page asked for by load-more; resume and refresh
     * reset it to 1.
     */
    private int curr;
    private String token;
    private String id;
    private List<RecordJingXuanXiaoBanKeBean.DataBean.DataListBean> list;
    /**
     * This list accumulates every page received and is the same list the adapter holds, so
     * clearing it and notifying empties the visible list.
     */
    private List<RecordJingXuanXiaoBanKeBean.DataBean.DataListBean> lists = new ArrayList<>();

    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    /**
     * This holds the total record count from the latest successful response and drives the
     * last-page check in load-more.
     */
    private int totolCount;
    private UpdateIpSelectCity updateIpSelectCity;
    private RecordJingXuanXiaoBanKeAdapter mAdapter;
    private LinearLayout record_jingxuanxiaobanke_meiyoudenglu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        // A value missing from preferences reads as an empty string, and it is sent as-is in the
        // request headers.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");


        updateIpSelectCity = new UpdateIpSelectCity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tuichudenglu");
        mContext.registerReceiver(updateIpSelectCity, intentFilter);


    }

    @Override
    public void onResume() {
        super.onResume();
        mContext = getActivity();

        // Token and id are read again here, so values changed while the fragment was not visible
        // are used for this request.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");

        // The old rows are cleared before page 1 is requested, so the incoming rows replace them
        // instead of being appended after them.
        curr = 1;
        if (mAdapter != null) {
            lists.clear();
            mAdapter.notifyDataSetChanged();
            getRecordJingXuanXiaoBanKeList(1);
        } else {
            getRecordJingXuanXiaoBanKeList(1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(updateIpSelectCity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_record_jingxuanxiaobanke = inflater.inflate(R.layout.fragment_record_jingxuanxiaobanke, null);

        mSwiperefresh = fragment_record_jingxuanxiaobanke.findViewById(R.id.record_jingxuanxiaobanke_swiperefresh);
        mMylistview = fragment_record_jingxuanxiaobanke.findViewById(R.id.record_jingxuanxiaobanke_mylistview);
        meiyoushujushi = fragment_record_jingxuanxiaobanke.findViewById(R.id.record_jingxuanxiaobanke_meiyoushujushi);
        youshujushi = fragment_record_jingxuanxiaobanke.findViewById(R.id.record_jingxuanxiaobanke_youshujushi);
        record_jingxuanxiaobanke_meiyoudenglu = fragment_record_jingxuanxiaobanke.findViewById(R.id.record_jingxuanxiaobanke_meiyoudenglu);
        TextView record_jingxuanxiaobanke_denglu = fragment_record_jingxuanxiaobanke.findViewById(R.id.record_jingxuanxiaobanke_denglu);
        record_jingxuanxiaobanke_denglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });



        /**
         * 刷新控件
         */
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The actual reload happens 2 seconds later in mHandler, which only acts if the
                // spinner is still showing.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });


        /**
         * 加载更多
         */

        mMylistview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The load-more step runs 2 seconds after the list asks for more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        curr++;
                        //是否最后一页
                        int totalPage = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            totalPage += 1;
                        }
                        if (curr < totalPage) {

                            // The request is asynchronous, so the new rows are appended later,
                            // when the handler receives the response and calls initData.
                            getRecordJingXuanXiaoBanKeList(curr);
                            mAdapter.notifyDataSetChanged();
                            mMylistview.loadMoreComplete();
                        } else {
                            mMylistview.loadMoreEnd();
                        }

                    }
                }, 2000);
            }


        });


        return fragment_record_jingxuanxiaobanke;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void getRecordJingXuanXiaoBanKeList(int currs) {

        String urls = "https://www.village-api.example/rbg/api/MyCourse/CourseHourRecord";

        // PageSize 10 here must match the divisor of 10 used in the load-more page count.
        OkHttpUtils
                .post(urls)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("PageIndex", currs)
                .params("PageSize", 10)
                .params("CourseType", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String json, Call call, Response response) {
                        Log.e("课时记录中的  精选小班课--", json);
                                // The JSON is passed to handler as message.obj, so parsing and
                                // view updates happen on the handler's looper thread.
                                new Thread(){
                                    @Override
                                    public void run() {
                                        super.run();
                                        Message message = handler.obtainMessage();
                                        message.obj  = json;
                                        handler.sendMessage(message);
                                    }
                                }.start();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request only shows a toast, and the current layouts and rows
                        // stay as they were.
                        Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * This Handler is created without a Looper argument, so it runs messages on the looper of the
     * thread that constructs the fragment.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String json = msg.obj.toString();

            Gson gson = new Gson();

            // A Status of "1" means success, and any other value goes to the error-code branch.
            String stem = JSONObject.parseObject(json).getString("Status");
            if (stem.equals("1")) {
                record_jingxuanxiaobanke_meiyoudenglu.setVisibility(View.GONE);
                list = gson.fromJson(json, RecordJingXuanXiaoBanKeBean.class).getData().getDataList();
                totolCount = gson.fromJson(json, RecordJingXuanXiaoBanKeBean.class).getData().getTotolCount();
                // A null or empty page shows the no-data layout, but rows already held in lists
                // are not removed.
                if( list == null){
                    meiyoushujushi.setVisibility(View.VISIBLE);
                    youshujushi.setVisibility(View.GONE);
                } else {
                    if (list.size() == 0) {
                        meiyoushujushi.setVisibility(View.VISIBLE);
                        youshujushi.setVisibility(View.GONE);
                    } else {
                        meiyoushujushi.setVisibility(View.GONE);
                        youshujushi.setVisibility(View.VISIBLE);


                        // New rows are appended, so page N lands after page N−1 in the same list.
                        lists.addAll(list);
                        //更新数据
                        initData();
                    }
                }

            } else {

                String  errorCode = gson.fromJson(json, RecordJingXuanXiaoBanKeBean.class)
                        .getErrorCode();
                // Only error code "100" shows the not-logged-in layout, and any other code leaves
                // the layouts unchanged.
                if("100".equals(errorCode)){
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.GONE);
                    record_jingxuanxiaobanke_meiyoudenglu.setVisibility(View.VISIBLE);
                }

            }



        }
    };

    /**
     * The adapter is created once, around lists, and later calls only notify it because it already
     * reads the same list.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new RecordJingXuanXiaoBanKeAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用于刷新数据
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == REFRESH_UI) {

                if (mSwiperefresh.isRefreshing()) {

                    // When the adapter exists, the current rows are cleared first, so the reloaded
                    // page 1 is not appended after them.
                    if(mAdapter != null){
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        getRecordJingXuanXiaoBanKeList(1);
                    } else {
                        getRecordJingXuanXiaoBanKeList(1);
                    }
                    mSwiperefresh.setRefreshing(false);
                }



                // The success toast is shown whenever REFRESH_UI arrives, even if the spinner had
                // already stopped.
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();

                curr = 1;
            }

        }
    };

    private class UpdateIpSelectCity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context_mContext, Intent intent) {
            Log.e("广播", "UpdateIpSelectCity onReceive 广播接受者");
            Log.e("一对一课程接收广播", "" + intent.getAction() + "-----" + intent.getStringExtra("name"));

            //清除缓存
            SharedPreferencesUtil.clear(mContext);
            token = SharedPreferencesUtil.getString(mContext, "Token", "");
            id = SharedPreferencesUtil.getString(mContext, "id", "");

            // The list is reloaded with the emptied token and id. If the server answers with error
            // code 100, the handler shows the not-logged-in layout.
            if(mAdapter != null){
                lists.clear();
                mAdapter.notifyDataSetChanged();
                getRecordJingXuanXiaoBanKeList(1);
            } else {
                getRecordJingXuanXiaoBanKeList(1);
            }


        }
    }
}
