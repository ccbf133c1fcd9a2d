/*
 * Shows the payment details of one order, whose id arrives in the "dingdanid" Intent extra.
 * GetOrderInfo posts that id. On Status "1" it fills the package total from the first order-info
 * entry and the paid and pending amounts from the data block, then appends the serial-number list
 * into lists, which initData hands to the adapter. A pull-to-refresh posts a REFRESH_UI message
 * two seconds later; mHandler then clears lists and calls GetOrderInfo again, so the reloaded rows
 * replace the old ones instead of doubling them. A null serial list switches the page to its
 * no-data layout.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.ZhiFuMingXiAdapter;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//缴费明细的页面
public class ZhiFuMingXiActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    private String token;
    private String id;

    //控件
    private ImageView iv_zhifumingxi_iv_back;

    /**
     * Two alternative containers, one for rows and one for the empty state; GetOrderInfo makes
     * exactly one of them visible.
     */
    private LinearLayout youshujushi;
    private LinearLayout meiyoushujushi;

    private SwipeRefreshLayout mSwiperefresh;

    private MyListView mMylistview;

    //接收putextra传过来的内容
    private String dingdanId;

    private TextView tv_zhifumingxi_taocanzonge;
    private TextView tv_zhifumingxi_yizhifujine;
    private TextView tv_zhifumingxi_daizhifujine;

    /**
     * Serial list from the latest reply. Its items are added to lists, which is what the adapter
     * actually shows.
     */
    private List<PaymentOrderInfoBean.DataBeanX.SeriListBean> list;

    /**
     * Page counter, reset to 1 on each refresh.
     */
    private int curr;

    private ZhiFuMingXiAdapter mAdapter;

    /**
     * Message code posted by the refresh listener and matched in mHandler.
     */
    public final int REFRESH_UI = 0;
    /**
     * Backing list given to the adapter. Every successful reply appends to it, and only mHandler
     * empties it, so each reload must follow a clear.
     */
    private List<PaymentOrderInfoBean.DataBeanX.SeriListBean> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_fu_ming_xi);
        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext,"id","");

        //接收订单的id
        Intent intent = getIntent();
        dingdanId = intent.getStringExtra("dingdanid");
        // The request is sent with OkGo's asynchronous execute, so initView has already bound the
        // views by the time the callback writes to them.
        GetOrderInfo();
        initView();
    }


    //初始化控件
    private void initView() {

        //返回键
        iv_zhifumingxi_iv_back = (ImageView) findViewById(R.id.iv_zhifumingxi_iv_back);
        iv_zhifumingxi_iv_back.setOnClickListener(this);

        //有数据
        youshujushi = (LinearLayout) findViewById(R.id.zhifumingxi_youshujushi);

        //没有数据
        meiyoushujushi = (LinearLayout) findViewById(R.id.zhifumingxi_meiyoushujushi);

        //刷新的控件
        mSwiperefresh = (SwipeRefreshLayout) findViewById(R.id.zhifumingxi_swiperefresh);

        //listview
        mMylistview = (MyListView) findViewById(R.id.zhifumingxi_mylistview);

        //套餐总额
        tv_zhifumingxi_taocanzonge = (TextView) findViewById(R.id.tv_zhifumingxi_taocanzonge);

        //已支付金额
        tv_zhifumingxi_yizhifujine = (TextView) findViewById(R.id.tv_zhifumingxi_yizhifujine);

        //待支付金额
        tv_zhifumingxi_daizhifujine = (TextView) findViewById(R.id.tv_zhifumingxi_daizhifujine);

        //下拉刷新配色方案
        mSwiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent);

        //在自身的地方进行加载
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The two-second delay keeps the spinner showing before the reload. The request
                // itself is made in mHandler, not here.
                mHandler.sendEmptyMessageDelayed(REFRESH_UI,2000);

                curr = 1;

                mMylistview.refreshComplete();

            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_zhifumingxi_iv_back:
                finish();
                break;
        }
    }

    private void GetOrderInfo() {

        String url = UrlUtil.GetOrderInfo_URL;

        HashMap<String, String> map = new HashMap<>();

        // The order id goes under the key "Id", e.g. {"Id":"<dingdanid>"}. It is null if the extra
        // was missing.
        map.put("Id", dingdanId);

        org.json.JSONObject json = new org.json.JSONObject(map);

        PostRequest<String> Request = OkGo.<String>post(url).headers("Access-Token", token).headers("Access-Value", id).upJson(json);
        Request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();

                    Gson gson = new Gson();

                    // Status is read with fastjson before the Gson parse. Any value other than "1"
                    // leaves the page as it is.
                    String status = JSONObject.parseObject(body).getString("Status");

                    if (status.equals("1")) {

                        PaymentOrderInfoBean han = gson.fromJson(body, PaymentOrderInfoBean.class);

                        PaymentOrderInfoBean.DataBeanX data = han.getData();

                        //订单的信息
                        PaymentOrderInfoBean han2 = gson.fromJson(body, PaymentOrderInfoBean.class);

                        // Only the first entry of this order-info list feeds the fields read
                        // below.
                        List<PaymentOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> orderInfoList = han2.getData().getOrderInfo().getData();

                        //orderId
                        int orderId = orderInfoList.get(0).getOrderId();

                        //课程剩余课时
                        int lessonHour = orderInfoList.get(0).getLessonHour();

                        //订单的价格
                        int price = orderInfoList.get(0).getPrice();

                        int balanceAccount = orderInfoList.get(0).getBalanceAccount();

                        //课程类型 固定课程/自选课程
                        String packageType = orderInfoList.get(0).getPackageType();

                        //课程名字
                        String staticName = (String) orderInfoList.get(0).getStaticName();

                        //套餐标题
                        String packageTitle = (String) orderInfoList.get(0).getPackageTitle();

                        //套餐价格
                        int packagePrice = orderInfoList.get(0).getPackagePrice();

                        //套餐折扣
                        String discount = String.valueOf(orderInfoList.get(0).getDiscount());

                        //套餐课时数
                        int classHour = orderInfoList.get(0).getClassHour();

                        //课程信息
                        int saloniClass = orderInfoList.get(0).getSalonClass();

                        int effentTime = orderInfoList.get(0).getEffentTime();

                        //有效期月
                        int month = orderInfoList.get(0).getMonth();

                        //购买前最大折扣
                        int saleBefortMaxDiscount = orderInfoList.get(0).getSaleBefortMaxDiscount();

                        //购买后最大折扣
                        int saleAfterMaxDiscount = orderInfoList.get(0).getSaleAfterMaxDiscount();


                        //套餐总额价格
                        tv_zhifumingxi_taocanzonge.setText("¥"+price);

                        //已支付金额
                        String seriPrice = String.valueOf(data.getSeriPrice());

                        //待支付金额
                        String waitPrice = String.valueOf(data.getWaitPrice());

                        //流水单号List集合
                         list = data.getSeriList();

                        // A null serial list shows the no-data layout and leaves lists and the
                        // adapter untouched. An empty but non-null list still takes the data
                        // branch, with zero rows.
                        if(list == null) {

                            youshujushi.setVisibility(View.GONE);
                            meiyoushujushi.setVisibility(View.VISIBLE);

                        } else {

                            youshujushi.setVisibility(View.VISIBLE);
                            meiyoushujushi.setVisibility(View.GONE);

                            // This appends rather than replaces. A second successful reply without
                            // a lists.clear() before it would show every row twice.
                            lists.addAll(list);
                            // The first call creates the adapter; later calls only notify it.
                            initData();

                        }

                        //给控件赋值
                        tv_zhifumingxi_yizhifujine.setText("¥"+seriPrice);

                        // Amounts show as String.valueOf of the reply fields with a ¥ prefix. For
                        // example, waitPrice 500 gives "¥500", and the package total is built the
                        // same way from the first entry's price.
                        tv_zhifumingxi_daizhifujine.setText("¥"+waitPrice);

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });


    }

    /**
     * On the first call, creates the adapter around lists and sets it on the list view. After
     * that, lists is changed in place and the adapter is only told to redraw.
     */
    private void initData() {
        //设置adapter
        //判断adapter是否为空
        if(mAdapter == null) {

            mAdapter = new ZhiFuMingXiAdapter(mContext,lists);
            //设置adapter
            mMylistview.setAdapter(mAdapter);

        } else {
            //刷新
            mAdapter.notifyDataSetChanged();

        }

    }

    //收听消息的UI
    private  Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only REFRESH_UI is handled; any other message code is ignored.
            if (msg.what == REFRESH_UI) {
                // The reload runs only if the spinner is still showing when the message arrives.
                // The spinner is turned off right after the request is sent, not when its reply
                // comes back.
                if (mSwiperefresh.isRefreshing()) {
                    if (mAdapter != null) {

                        // Emptying lists before the new request keeps the appended reply from
                        // duplicating rows. Notifying first clears the visible rows at once.
                        lists.clear();
                        mAdapter.notifyDataSetChanged();

                        //请求订单信息的接口
                        GetOrderInfo();

                    } else {
                        //请求订单信息的接口
                        GetOrderInfo();
                    }
                    mSwiperefresh.setRefreshing(false);

                }

                // This toast shows for every REFRESH_UI message, even when the refresh branch was
                // skipped, and before the reload's reply arrives.
                Toast.makeText(mContext,"刷新成功",Toast.LENGTH_SHORT).show();

                curr = 1;

            }

        }
    };
}
