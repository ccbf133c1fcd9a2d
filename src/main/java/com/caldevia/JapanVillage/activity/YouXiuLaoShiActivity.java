/*
 * Shows a paged list of teachers from GetGoodTeacherByPage, ten per page, with pull-to-refresh and
 * load-more. Each page is requested through Volley with the stored token and id as headers.
 * handler parses the reply, appends the page's entries to lists and creates or refreshes the
 * adapter. curr holds the last page asked for by load-more, while a refresh waits two seconds in
 * mHandler, then empties lists and fetches page 1 again.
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
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.YouXiuLaoShiAdapter2;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.AllYouXiuTeacherBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.LoadMoreListener;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouXiuLaoShiActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_youxiulaoshi_iv_back;
    private Context mContext;
    private MyListView list_listview;
    private YouXiuLaoShiAdapter2 adapter2;
    private List<AllYouXiuTeacherBean.DataBean.DataListBean> list;
    private String token;
    private String id;
    private String json;
    private SwipeRefreshLayout youxiulaoshi_swiprefresh;
    /**
     * The message code that mHandler's switch handles, sent from onRefresh.
     */
    public final int REFRESH_UI = 0;
    private int pageSize;
    /**
     * Grows across pages and is the list the adapter displays; list holds only the latest page's
     * entries.
     */
    private List<AllYouXiuTeacherBean.DataBean.DataListBean> lists = new ArrayList<AllYouXiuTeacherBean.DataBean.DataListBean>();
    private int curr;
    /**
     * Set from the latest reply and used by onLoadMore to work out the page count.
     */
    private int totolCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxiulaoshi);
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(this, "id", "");
        mContext = this;
        initView();
    }

    private void initView() {
        iv_youxiulaoshi_iv_back = (ImageView) findViewById(R.id.iv_youxiulaoshi_iv_back);
        iv_youxiulaoshi_iv_back.setOnClickListener(this);
        list_listview = (MyListView) findViewById(R.id.list_listview);
        youxiulaoshi_swiprefresh = (SwipeRefreshLayout) findViewById(R.id.youxiulaoshi_swiprefresh);
        youxiulaoshi_swiprefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent);
        youxiulaoshi_swiprefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // curr goes back to 1 at once, but the clearing and the page-1 fetch wait
                        // 2000 ms for mHandler, and only happen if the spinner is still showing.
                        mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                        curr = 1;
                        list_listview.refreshComplete();
                    }
                }
        );

        list_listview.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: totolCount 25 gives 25/10+1 = 3, and remainder 5 makes 4, so
                        // curr 2 and 3 fetch and curr 4 calls loadMoreEnd; totolCount 20 gives 3,
                        // so only curr 2 fetches. Before any reply totolCount is 0, pagecount is 1
                        // and loading ends at once.
                        curr++;
                        int pagecount = totolCount / 10 + 1;
                        if (totolCount % 10 > 0) {
                            pagecount++;
                        }
                        if (curr < pagecount) {
                            //上拉加载刷新数据
                            getAllYouXiuTeacher(curr);
                            // The request is asynchronous, so this notify runs before the new page
                            // arrives; update() in handler notifies again once it is appended.
                            adapter2.notifyDataSetChanged();
                            list_listview.loadMoreComplete();
                        } else {
                            list_listview.loadMoreEnd();
                        }
                    }
                }, 2000);
            }
        });
        //默认第一页
        curr = 1;
        getAllYouXiuTeacher(curr);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_youxiulaoshi_iv_back) {
            //返回
            finish();
        }
    }

    /**
     * The JSON body carries pageIndex and pageSize as strings, for example
     * {"pageIndex":"2","pageSize":"10"}, and 10 matches the page size onLoadMore divides by.
     */
    private void getAllYouXiuTeacher(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", "10");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.village.example/rbg/api/CadetCenter/GetGoodTeacherByPage", new org.json.JSONObject(map),
                new Response.Listener<org.json.JSONObject>() {
                    @Override
                    public void onResponse(org.json.JSONObject response) {
                        // json keeps the last reply text; reply is handed to handler through a new
                        // thread so parsing happens in handleMessage.
                        json = response.toString();
                        final String reply = json;
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Message msg = handler.obtainMessage();
                                msg.obj = reply;
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("错误信息", error.toString());
                    }
                }) {
            // The headers are built for each request from the token and id read in onCreate.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        // Queued on the app-wide Volley queue held by MyApplication.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Acts only when Status is "1"; a null DataList gives a toast and leaves lists unchanged,
     * otherwise the page is appended, so pages build up in the order replies arrive.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            if (JSONObject.parseObject(json).getString("Status").equals("1")) {
                list = gson.fromJson(json, AllYouXiuTeacherBean.class).getData().getDataList();
                totolCount = gson.fromJson(json, AllYouXiuTeacherBean.class).getData().getTotolCount();
                if (list == null) {
                    Toast.makeText(YouXiuLaoShiActivity.this, "优秀老师列表数据为空", Toast.LENGTH_LONG).show();
                } else {
                    lists.addAll(list);
                    update();
                }
            }
        }
    };

    /**
     * The first page with data creates the adapter over lists; later calls only notify, because
     * the adapter was built on that same list object.
     */
    private void update() {
        if (adapter2 == null) {
            adapter2 = new YouXiuLaoShiAdapter2(mContext, lists);
            list_listview.setAdapter(adapter2);
        } else {
            adapter2.notifyDataSetChanged();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_UI:
                    // Refetches only while the pull spinner is still on; adapter2 being null means
                    // no page has loaded yet, so there is nothing to clear.
                    if (youxiulaoshi_swiprefresh.isRefreshing()) {
                        //先判断是否第一次刷新
                        if (adapter2 != null) {
                            //先清空数据
                            lists.clear();
                            adapter2.notifyDataSetChanged();
                            pageSize = 1;
                            //再增加数据
                            getAllYouXiuTeacher(pageSize);
                        } else {
                            //如果是第一次就直接刷新数据，从第一页开始
                            pageSize = 1;
                            getAllYouXiuTeacher(pageSize);
                        }
                        youxiulaoshi_swiprefresh.setRefreshing(false);
                    }
                    // The toast shows whenever the message arrives; curr reset to 1 makes the next
                    // load-more ask for page 2.
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                    //刷新完成后的操作
                    pageSize = 0;
                    curr = 1;
                    break;
            }
        }
    };
}
