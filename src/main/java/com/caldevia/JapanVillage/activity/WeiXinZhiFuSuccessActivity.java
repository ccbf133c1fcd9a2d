/*
 * Fetches the result of a finished payment and shows it. onCreate reads the login token, user id
 * and a stored serial number from SharedPreferences, binds the views, then posts the serial number
 * to the payment-result endpoint. When the reply's Status is "1", the parsed data fills four text
 * views: order number, serial number, amount and date. The back icon closes the screen, and the
 * view-order label opens OrderHistoryActivity on top of it.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.OrderHistoryActivity;
import com.caldevia.JapanVillage.bean.WeiXinZhiFuSuccessBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.UrlUtil;

import java.util.HashMap;

//微信支付成功的页面
public class WeiXinZhiFuSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Activity context, kept so the click handler can build an Intent from inside the listener.
     */
    private Context mContext;
    private String token;
    private String id;
    /**
     * Serial number saved under "seriNum" in SharedPreferences. It is an empty string when nothing
     * was stored, and it is sent unchanged either way.
     */
    private String SeriNumliushuihao;

//控件
    private ImageView iv_weixinzhifusuccess_iv_back;
    private TextView tv_weixinzhifusuccess_fanhuishouye;
    private TextView tv_weixinzhifusuccess_chakandingdan;
    private TextView tv_weixinzhifusuccess_userdingdanhao;
    private TextView tv_weixinzhifusuccess_liushuidanhao;
    private TextView tv_weixinzhifusuccess_jiaoyijine;
    private TextView tv_weixinzhifusuccess_jiaoyiriqi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixinzhifu_success);
        mContext = this;
        // Token and id go out as the Access-Token and Access-Value headers of the request. Each
        // falls back to "" when the key is absent.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext,"id","");
        SeriNumliushuihao = SharedPreferencesUtil.getString(mContext,"seriNum","");

        // initView runs before initData so the text views are bound before the request's callback
        // writes to them.
        initView();

        initData();
    }

    //初始化数据
    private void initData() {
        String url = UrlUtil.WxpayResultReturn_URL;

        HashMap<String,String> map = new HashMap<>();
        // The request body is a one-field JSON object, e.g. {"seriNum":"<stored value>"}.
        map.put("seriNum",SeriNumliushuihao);

        org.json.JSONObject json = new org.json.JSONObject(map);

        PostRequest<String> Request = OkGo.<String>post(url).headers("Access-Token", token).headers("Access-Value", id).upJson(json);
        Request.execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String body = response.body();
                    Gson gson = new Gson();
                    // Status is read with fastjson first. Only "1" leads to the full Gson parse,
                    // so any other status leaves the labels with the text the layout defines.
                    String status = JSONObject.parseObject(body).getString("Status");
                    if (status.equals("1")) {
                        WeiXinZhiFuSuccessBean han = gson.fromJson(body, WeiXinZhiFuSuccessBean.class);

                        WeiXinZhiFuSuccessBean.DataBean data = han.getData();

                        String batch = data.getBatch();

                        // price is an int, so it prints without decimals: 300 gives "交易金额:¥300".
                        int price = data.getPrice();

                        String seriNum = data.getSeriNum();

                        String trade_date = data.getTrade_date();

                        //给控件赋值
                        tv_weixinzhifusuccess_userdingdanhao.setText("用户订单号:"+batch);

                        tv_weixinzhifusuccess_liushuidanhao.setText("流水单号:"+seriNum);

                        tv_weixinzhifusuccess_jiaoyijine.setText("交易金额:¥"+price);

                        tv_weixinzhifusuccess_jiaoyiriqi.setText("交易日期:"+trade_date);

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Failures get only JsonCallback's default handling; the labels keep their layout
                // text.
                super.onError(response);
            }
        });

    }

    //初始化控件
    private void initView() {
        //控件

        //返回键
        iv_weixinzhifusuccess_iv_back = (ImageView) findViewById(R.id.iv_weixinzhifusuccess_iv_back);
        iv_weixinzhifusuccess_iv_back.setOnClickListener(this);

        //查看订单
        tv_weixinzhifusuccess_chakandingdan = (TextView) findViewById(R.id.tv_weixinzhifusuccess_chakandingdan);
        tv_weixinzhifusuccess_chakandingdan.setOnClickListener(this);

        //用户的订单号
        tv_weixinzhifusuccess_userdingdanhao = (TextView) findViewById(R.id.tv_weixinzhifusuccess_userdingdanhao);

        //流水单号
        tv_weixinzhifusuccess_liushuidanhao = (TextView) findViewById(R.id.tv_weixinzhifusuccess_liushuidanhao);

        //交易金额
        tv_weixinzhifusuccess_jiaoyijine = (TextView) findViewById(R.id.tv_weixinzhifusuccess_jiaoyijine);

        //交易日期
        tv_weixinzhifusuccess_jiaoyiriqi = (TextView) findViewById(R.id.tv_weixinzhifusuccess_jiaoyiriqi);

    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id. Only the two views registered in initView reach
        // this method.
        switch (v.getId()) {
            case R.id.iv_weixinzhifusuccess_iv_back:
                //返回键
                finish();
                break;
            case R.id.tv_weixinzhifusuccess_chakandingdan:
                //查看订单
                Intent intent = new Intent(mContext, OrderHistoryActivity.class);
                startActivity(intent);
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
