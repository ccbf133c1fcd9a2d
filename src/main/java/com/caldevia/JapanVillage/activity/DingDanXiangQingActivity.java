/*
 * Shows the details of one order whose id comes in as the "dingdanid" extra. onCreate reads the
 * saved token and user id, then GetOrderInfo posts the order id to the service through the
 * app-wide Volley queue. The response JSON is passed to handler, which parses it with Gson and
 * fills the package texts, the paid and unpaid totals and the list of payment records. Pulling to
 * refresh sends REFRESH_UI to mHandler after two seconds, which clears the shown records and
 * requests again. Either handler or the error listener then stops the spinner.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.caldevia.JapanVillage.adapter.DingDanXiangQingAdapter;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.ZhiFuDingDanGetOrderInfoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingDanXiangQingActivity extends BaseActivity {

    private ImageView iv_dingdanxiangqing_iv_back;
    private SwipeRefreshLayout mSwiperefresh;
    private MyListView mMylistview;
    private DingDanXiangQingAdapter mAdapter;
    private Context mContext;
    private LinearLayout youshujushi;
    private LinearLayout meiyoushujushi;
    /**
     * Token and user id come from SharedPreferences and are read once in onCreate. Both default to
     * an empty string and are sent as request headers.
     */
    private String token;
    private String id;
    /**
     * Order id from the launching intent. It is sent as the request body and forwarded when
     * opening the contract screen.
     */
    private String dingdanId;
    /**
     * list holds the records of the latest response. lists is the list handed to the adapter, so
     * records are added to it rather than replacing it.
     */
    private List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.SeriListBean> list;
    private TextView tv_dingdanxiangqing_packageType;
    private TextView tv_dingdanxiangqing_month;
    private TextView tv_dingdanxiangqing_classHourAndSalonClass;
    private TextView tv_dingdanxiangqing_price;
    private TextView tv_dingdanxiangqing_taocanzonge;
    private TextView tv_dingdanxiangqing_yizhifujine;
    private TextView tv_dingdanxiangqing_daizhifujine;
    private TextView tv_dingdanxiangqing_yufazhuxiukekeshi;
    private TextView tv_dingdanxiangqing_xingquzhutikekeshi;
    private TextView tv_dingdanxiangqing_chakanhetong;
    private int curr;

    /**
     * Message code that mHandler acts on for a pull-to-refresh.
     */
    public final int REFRESH_UI = 0;
    private List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.SeriListBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_xiang_qing2);
        mContext = this;
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        Intent intent = getIntent();
        dingdanId = intent.getStringExtra("dingdanid");
        // The request starts before initView. This works because Volley delivers the response
        // through the main thread, which cannot run it until onCreate has returned and the views
        // are assigned.
        GetOrderInfo();
        initView();
    }

    private void initView() {
        // youshujushi is shown when the response has a record list, and meiyoushujushi when that
        // list is null.
        youshujushi = (LinearLayout) findViewById(R.id.dingdanxiangqing_youshujushi);
        meiyoushujushi = (LinearLayout) findViewById(R.id.dingdanxiangqing_meiyoushujushi);
        mSwiperefresh = (SwipeRefreshLayout) findViewById(R.id.dingdanxiangqing_swiperefresh);
        mMylistview = (MyListView) findViewById(R.id.dingdanxiangqing_mylistview);
        tv_dingdanxiangqing_packageType = (TextView) findViewById(R.id.tv_dingdanxiangqing_PackageType);
        tv_dingdanxiangqing_month = (TextView) findViewById(R.id.tv_dingdanxiangqing_Month);
        tv_dingdanxiangqing_classHourAndSalonClass = (TextView) findViewById(R.id.tv_dingdanxiangqing_ClassHourAndSalonClass);
        tv_dingdanxiangqing_price = (TextView) findViewById(R.id.tv_dingdanxiangqing_Price);
        tv_dingdanxiangqing_taocanzonge = (TextView) findViewById(R.id.tv_dingdanxiangqing_taocanzonge);
        tv_dingdanxiangqing_yizhifujine = (TextView) findViewById(R.id.tv_dingdanxiangqing_yizhifujine);
        tv_dingdanxiangqing_daizhifujine = (TextView) findViewById(R.id.tv_dingdanxiangqing_daizhifujine);
        iv_dingdanxiangqing_iv_back = (ImageView) findViewById(R.id.iv_dingdanxiangqing_iv_back);
        tv_dingdanxiangqing_yufazhuxiukekeshi = (TextView) findViewById(R.id.tv_dingdanxiangqing_yufazhuxiukekeshi);
        tv_dingdanxiangqing_xingquzhutikekeshi = (TextView) findViewById(R.id.tv_dingdanxiangqing_xingquzhutikekeshi);
        tv_dingdanxiangqing_chakanhetong = (TextView) findViewById(R.id.tv_dingdanxiangqing_chakanhetong);

        iv_dingdanxiangqing_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 下拉刷新小圆圈颜色变化
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);
        // 监听下拉刷新拉动
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is delayed by two seconds, and mHandler only reloads if the spinner
                // is still showing at that point.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI, 2000);
                curr = 1;
                mMylistview.refreshComplete();
            }
        });

        // Opens the contract screen for the same order id. The link is hidden for "充值" orders once
        // data arrives.
        tv_dingdanxiangqing_chakanhetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ChaKanHeTongActivity.class);
                intent.putExtra("dingdanid",dingdanId);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Created on the main thread, so its messages run where the spinner and list can be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_UI:
                    // If the spinner stopped within the two seconds, the message is dropped.
                    // Clearing lists first makes the records from the new response replace the old
                    // rows instead of being appended to them.
                    if (mSwiperefresh.isRefreshing()) {
                        if (mAdapter != null) {
                            lists.clear();
                            mAdapter.notifyDataSetChanged();
                            GetOrderInfo();
                        } else {
                            GetOrderInfo();
                        }
                        // The spinner stops when the request answers.
                    }
                    break;
            }
        }
    };

    /**
     * 获取订单信息
     */
    private void GetOrderInfo() {
        HashMap<String, String> baseMap = new HashMap<>();
        baseMap.put("Id", dingdanId);

        // Volley sends this as a POST because a JSON body is given; the body is {"Id": dingdanId}.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://service.example/api/Payment/GetOrderInfo", new org.json.JSONObject(baseMap), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                final String json = response.toString();

                // The worker thread only posts the string to handler, which was created on the
                // main thread, so parsing and view updates still happen on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.obj = json;
                        handler.sendMessage(message);
                    }
                }).start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner is stopped here, since handler is never reached.
                Log.i("错误信息", error.toString());
                mSwiperefresh.setRefreshing(false);
                Toast.makeText(mContext, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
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

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = msg.obj.toString();
            Gson gson = new Gson();
            // Responses whose Status is not "1" update nothing, but the spinner is still stopped
            // at the end.
            if (JSONObject.parseObject(string).getString("Status").equals("1")) {

                ZhiFuDingDanGetOrderInfoBean information = gson.fromJson(string, ZhiFuDingDanGetOrderInfoBean.class);
                ZhiFuDingDanGetOrderInfoBean.DataBeanX data = information.getData();
                // A second parse of the same string. Its data is read for the order info, while
                // data above supplies the totals and records.
                ZhiFuDingDanGetOrderInfoBean info = gson.fromJson(string, ZhiFuDingDanGetOrderInfoBean.class);
                ZhiFuDingDanGetOrderInfoBean.DataBeanX dataInfo = info.getData();
                ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean orderInfo = dataInfo.getOrderInfo();
                List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> orderItems = orderInfo.getData();
                // Only the first entry of the order's data list is read for all the fields below.
                String orderId = String.valueOf(orderItems.get(0).getOrderId());// 订单id

                int lessonHour = orderItems.get(0).getLessonHour();// 课时
                int price = orderItems.get(0).getPrice();// 价格
                int balanceAccount = orderItems.get(0).getBalanceAccount();// 结算账户
                String packageType = orderItems.get(0).getPackageType();// 套餐类型
                String staticName = (String) orderItems.get(0).getStaticName();
                String packageTitle = (String) orderItems.get(0).getPackageTitle();// 套餐标题
                int packagePrice = orderItems.get(0).getPackagePrice();// 套餐价格
                String discount = String.valueOf(orderItems.get(0).getDiscount());// 折扣
                int classHour = orderItems.get(0).getClassHour();// 课程课时
                int salonClass = orderItems.get(0).getSalonClass();// 兴趣主题课课时
                String effentTime = String.valueOf(orderItems.get(0).getEffentTime());// 有效时间
                int month = orderItems.get(0).getMonth();// 多少月
                int saleBefortMaxDiscount = orderItems.get(0).getSaleBefortMaxDiscount();// 销售前最大折扣
                int saleAfterMaxDiscount = orderItems.get(0).getSaleAfterMaxDiscount();// 销售后最大折扣
                int grammarClassHour = orderItems.get(0).getGrammarClassHour();// 语法课时

                // Top-up orders ("充值") hide the contract link; every other package type shows it.
                if ("充值".equals(packageType)) {
                    tv_dingdanxiangqing_chakanhetong.setVisibility(View.GONE);
                } else {
                    tv_dingdanxiangqing_chakanhetong.setVisibility(View.VISIBLE);
                }

                tv_dingdanxiangqing_packageType.setText(packageType + "套餐");
                tv_dingdanxiangqing_month.setText(month + "个月有效");
                tv_dingdanxiangqing_classHourAndSalonClass.setText("VIP课课时:" + classHour);
                // Price is shown both as the unit price and as the package total.
                tv_dingdanxiangqing_price.setText("¥" + price);
                tv_dingdanxiangqing_taocanzonge.setText("¥" + price);
                tv_dingdanxiangqing_xingquzhutikekeshi.setText("兴趣主题课课时:" + salonClass);
                // Values of 10000 and above read as unlimited: 10000 shows "无限", while 9999 shows
                // "9999".
                if (grammarClassHour >= 10000) {
                    tv_dingdanxiangqing_yufazhuxiukekeshi.setText("语法主修课课时:" + "无限");
                } else {
                    tv_dingdanxiangqing_yufazhuxiukekeshi.setText("语法主修课课时:" + grammarClassHour);
                }

                String seriPrice = String.valueOf(data.getSeriPrice());// 已支付金额
                String waitPrice = String.valueOf(data.getWaitPrice());// 待支付金额
                list = data.getSeriList();
                // Only a null record list switches to the empty layout. An empty list keeps the
                // data layout with no rows.
                if (list == null) {
                    youshujushi.setVisibility(View.GONE);
                    meiyoushujushi.setVisibility(View.VISIBLE);
                } else {
                    youshujushi.setVisibility(View.VISIBLE);
                    meiyoushujushi.setVisibility(View.GONE);
                    // Appending works because lists is empty on the first load and was cleared by
                    // mHandler before a refresh.
                    lists.addAll(list);
                    initData();
                }
                tv_dingdanxiangqing_yizhifujine.setText("¥" + seriPrice);
                tv_dingdanxiangqing_daizhifujine.setText("¥" + waitPrice);
                // The success toast appears only for a pull-to-refresh, since the first load runs
                // with no spinner showing.
                if (mSwiperefresh.isRefreshing()) {
                    Toast.makeText(mContext, "刷新成功", Toast.LENGTH_SHORT).show();
                }
            }
            mSwiperefresh.setRefreshing(false);
        }
    };

    /**
     * Creates the adapter once around lists. Later calls just notify it, because it reads the same
     * list that handler appended to.
     */
    private void initData() {
        if (mAdapter == null) {
            mAdapter = new DingDanXiangQingAdapter(mContext, lists);
            mMylistview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity on key down, and the event is still passed on to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
