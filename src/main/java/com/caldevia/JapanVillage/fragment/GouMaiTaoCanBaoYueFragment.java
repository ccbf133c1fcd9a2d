/*
 * Shows a pull-to-refresh list of the items returned by the GetMonthlypackage endpoint for the
 * user whose id and token are read from shared preferences. onActivityCreated starts the first
 * request. The Volley listener passes the response text to a short-lived thread, which posts it to
 * handler, and handler parses it, switches between youshujushi and meiyoushujushi, appends the
 * items to lists and calls initData to bind or refresh the adapter. A pull gesture makes mHandler
 * clear lists and fetch again two seconds later. The adapter and both handlers share lists, so it
 * is cleared and refilled but never reassigned.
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
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.GouMaiTaoCanBaoYueAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.GouMaiTaoCanBaoYueBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GouMaiTaoCanBaoYueFragment extends Fragment {

    private Context mContext;
    private View fragment_goumaitaocan_baoyue;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private LinearLayout meiyoushujushi;
    private LinearLayout youshujushi;
    /**
     * Read once in onCreate and sent both as a header and, through id, as the request body, so
     * changes to the stored values are not seen until the fragment is created again.
     */
    private String token;
    private String id;
    public final int REFRESH_UI=0;
    private int curr;
    private TextView tv_zixunguwen;
    /**
     * Holds only the items of the latest response, while lists holds everything the adapter shows.
     */
    private List<GouMaiTaoCanBaoYueBean.DataBean> list;
    private TextView textView;
    /**
     * The adapter's backing list: it is emptied in onCreateView and before each pull-refresh
     * fetch, and filled by handler.
     */
    private List<GouMaiTaoCanBaoYueBean.DataBean> lists = new ArrayList<>();
    private GouMaiTaoCanBaoYueAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity at creation time, used for preference reads, toasts and the adapter.
        mContext = getActivity();
        // A missing key yields an empty string, which is still sent as-is in the body and headers.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so container plays no part here and the fragment manager
        // attaches the returned view itself.
        fragment_goumaitaocan_baoyue = inflater.inflate(R.layout.fragment_goumaitaocan_baoyue, null);
        // A recreated view needs its own adapter, and the fetch in onActivityCreated refills lists.
        mAdapter = null;
        lists.clear();
        mSwiperefresh = fragment_goumaitaocan_baoyue.findViewById(R.id.goumaitaocan_baoyue_swiperefresh);
        mMylistview = fragment_goumaitaocan_baoyue.findViewById(R.id.goumaitaocan_baoyue_mylistview);
        meiyoushujushi = fragment_goumaitaocan_baoyue.findViewById(R.id.goumaitaocan_baoyue_meiyoushujushi);
        youshujushi = fragment_goumaitaocan_baoyue.findViewById(R.id.goumaitaocan_baoyue_youshujushi);
        tv_zixunguwen = fragment_goumaitaocan_baoyue.findViewById(R.id.tv_zixunguwen);

        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.qin, R.color.wen, R.color.dou);
        //监听下拉刷新事件
        mSwiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The fetch waits for this delayed message and runs only if the spinner is
                        // still showing when it arrives.
                        mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000); // 两秒后执行
                        curr = 1;
                        // Called at once, before the delayed fetch has started.
                        mMylistview.refreshComplete();
                    }
                }
        );

        tv_zixunguwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a fixed message and sends no request.
                Toast.makeText(mContext,"咨询成功,课程顾问会尽快联系您,为您推荐套餐",Toast.LENGTH_LONG).show();
            }
        });

        return fragment_goumaitaocan_baoyue;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onCreateView has assigned the view fields that handler
        // uses.
        GetMonthlypackageList();
    }

    /**
     * Volley sends a POST here because the body is not null, for example {"UserInfoId":"42"} when
     * id is "42". Errors are only logged, so the list and empty state stay as they were.
     */
    private void GetMonthlypackageList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("UserInfoId", id);
        // This is Android's org.json type, which Volley needs, and not the fastjson JSONObject
        // imported above.
        org.json.JSONObject jsonObject1 = new org.json.JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://api.village-app.example/rbg/api/Payment/GetMonthlypackage", jsonObject1, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(final org.json.JSONObject response) {
                // The response is turned back into text so that handler can read it with both
                // fastjson and Gson.
                final String json = response.toString();
                Log.e("购买套餐--包月--", json);
                // This thread does nothing but forward the text. The parsing and view updates run
                // in handleMessage on the handler's Looper.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        Message message = handler.obtainMessage();
                        message.obj = json;
                        handler.sendMessage(message);
                    }
                }.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("Access-Token", token);
                map.put("Access-Value", id);
                return map;
            }
        };
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the fragment,
     * and its messages run there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);


            String json = msg.obj.toString();

            Gson gson = new Gson();
            // fastjson's getString gives "1" for either a numeric 1 or the text "1". Any other
            // status leaves the screen unchanged.
            String myGouMai = JSONObject.parseObject(json).getString("Status");
            //获取到数据
            if (myGouMai.equals("1")) {
                GouMaiTaoCanBaoYueBean goodsBean = gson.fromJson(json, GouMaiTaoCanBaoYueBean.class);
                list = goodsBean.getData();
                // When data is null, the empty state is shown and lists is not touched.
                if (list==null){
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                    return;
                }
                if (list.size()==0){
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                }else{
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoushujushi.setVisibility(View.GONE);
                    // Items are appended rather than replaced, because lists was emptied earlier.
                    // For example, three items after a clear give three rows.
                    lists.addAll(list);
                    initData();
                }
            }
        }
    };

    /**
     * The adapter is made on the first non-empty response for each view and wraps lists itself.
     * Later calls only tell it to redraw.
     */
    private void initData() {


        //判断mAdapter是否空值
        if (null==mAdapter) {
            mAdapter = new GouMaiTaoCanBaoYueAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }

    }
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Delayed messages queue up, so two pulls within two seconds can each trigger a fetch
            // if the spinner is still on.
            if (msg.what == REFRESH_UI) {
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {
                        // Old rows vanish before the new request. With no adapter yet, which means
                        // no non-empty response has arrived, the code only fetches.
                        lists.clear();
                        mAdapter.notifyDataSetChanged();
                        GetMonthlypackageList();
                    } else {
                        GetMonthlypackageList();
                    }
                    // The spinner stops as soon as the request is queued, not when the response
                    // arrives.
                    mSwiperefresh.setRefreshing(false);
                }
                // Shown even when the spinner had already stopped and no fetch was made.
                Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                curr = 1;
            }

        }
    };
}
