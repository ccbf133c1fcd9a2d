/*
 * Shows what is still owed on one order and takes payment for it. onCreate reads the login token,
 * user id and order id; onActivityCreated and onResume start requests that fill waitPrice,
 * seriPrice, installmentDownPayment, month and the package details from the order, balanceAccount
 * from the user profile, and bankInfoBean for the bank popup. Each response lands in its own
 * callback, in whatever order it arrives. The balance-deduction checkbox switches the displayed
 * total between waitPrice and max(0, waitPrice - balanceAccount). The pay button uses the single
 * checked payment box: it opens one of two web pages, or asks the server for signed WeChat or
 * Alipay parameters and passes them to that SDK. Alipay results come back through mZhiFuBaoHandler
 * on the main thread.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ChaKanHeTongActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.ZhiFuSuccessActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PaymentDetailsActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.YingFuKuanWeiXinZhiFu;
import com.caldevia.JapanVillage.bean.YingFuKuanZhiFuBaoZhiFu;
import com.caldevia.JapanVillage.bean.ZhiFuDingDanGetOrderInfoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.view.BankDetailPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 应付款
 */
public class ZhiFuDingDanYingFuKuanFragment extends Fragment {


    private TextView textView;
    private Context mContext;
    /**
     * Login token from preferences; sent as the Access-Token header on every request here and
     * placed in the page URL built by KuStaging.
     */
    private String token;
    /**
     * User id from the preferences key "id", sent as the Access-Value header; not to be confused
     * with dingdanId, which comes from the fragment argument with the same key name.
     */
    private String id;
    private RelativeLayout payable_bank_pop;
    private CheckBox payable_ku;
    private TextView payable_total_price;
    private TextView payable_remaining_price;
    /**
     * Order id used by GetOrderInfo, both payment posts and both web pages, and passed to the
     * bill-detail and contract screens.
     */
    private String dingdanId;
    private TextView payable_look_detail;
    private TextView payable_packageType;
    private TextView payable_validity_period;
    private TextView payable_vip_class;
    private TextView payable_price;
    private TextView payable_balance;
    private String keYongYuE;
    /**
     * Available balance from getStudentCenterInfo; it stays 0.0 until that response arrives, so a
     * deduction computed earlier subtracts nothing.
     */
    private double balanceAccount;
    private LinearLayout payable_deduction_linear;
    private CheckBox payable_deduction;
    private CheckBox payable_WeChat;
    private CheckBox payable_Alipay;
    private TextView payable_pay;
    private RelativeLayout rl_weixin;
    private RelativeLayout rl_zhifubao;
    private RelativeLayout rl_kufenqi;
    private LinearLayout ll_yingzhifu_haixuzhifu;
    /**
     * Only whether this argument is null matters here: it decides whether ll_yingzhifu_haixuzhifu
     * is shown.
     */
    private String fuyukuan;
    /**
     * Created and registered again on each pay tap with WeChat selected; GoWeiXinPay sends nothing
     * while it is null.
     */
    private IWXAPI mWxApi;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * WeChat pay parameters from the last AppWxPayPost response with Status "1"; GoWeiXinPay reads
     * them on a worker thread right after they are set.
     */
    private YingFuKuanWeiXinZhiFu.DataBean data;
    /**
     * Filled only by the Alipay response; the WeChat path stores its serial number in shared
     * preferences instead.
     */
    private String seriNum;
    private TextView payable_look_contract;
    private LinearLayout pay_linear;
    private LinearLayout pay_1;
    private RelativeLayout pay_2;
    private CheckBox payable_fusheng;
    private TextView payable_grammar_class;
    private TextView payable_interest_class;
    /**
     * Value of the "flag" argument, passed unchanged to ZhiFuSuccessActivity after an Alipay
     * result of 9000.
     */
    private String mFlagBiaoShi;
    /**
     * Both this and installmentDownPayment come from the order response and stay 0 until
     * GetOrderInfo succeeds, so the fushengStaging check (0 < 0 is false) lets a tap through
     * before then.
     */
    private int seriPrice;
    private int installmentDownPayment;
    private View view;
    /**
     * Stays null until getCompanyBankInfo gets a Status of "1"; the popup receives whatever value
     * it holds at tap time.
     */
    private CompanyBankInfoBean.DataBean bankInfoBean;
    /**
     * Amount due as an int; WaitPrice is its text without decimals, e.g. 1000 gives "1000", which
     * is shown whenever deduction is off.
     */
    private int waitPrice;
    private String WaitPrice;
    private int month;
    /**
     * Total after deduction, max(0, waitPrice - balanceAccount); its text form diKouHouHeJi always
     * has a decimal part, e.g. "500.0".
     */
    private double dikouheji;
    private String diKouHouHeJi;
    //定义一个布尔值来判断是否使用余额抵扣
    private Boolean Fushengflag = false;
    private Boolean Weixinflag = false;
    private Boolean Zhifubaoflag = false;
    /**
     * Mirrors the deduction checkbox and is sent as the IsBalanPay parameter of the WeChat and
     * Alipay posts; the IsBalanPay field below holds the same value for the payable_fusheng page.
     */
    private Boolean flag = false;
    private boolean IsBalanPay;

    /**
     * Runs before any view exists; getArguments() must be non-null because "id", "fuyukuan" and
     * "flag" are read from it directly, and a missing key leaves its field null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        //订单id
        dingdanId = getArguments().getString("id");
        fuyukuan = getArguments().getString("fuyukuan");
        mFlagBiaoShi = getArguments().getString("flag");
    }

    /**
     * Starts three separate requests. The order and balance requests run again in onResume, so on
     * first display each of them runs twice.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //公司银行信息
        getCompanyBankInfo();
        //获取订单状态信息
        GetOrderInfo();
        //获取用户信息
        getStudentCenterInfo();
    }

    /**
     * Inflates the layout with no parent, binds the views the handlers use, applies the visibility
     * rules and wires every listener; no data is loaded here, so the totals change only when
     * GetOrderInfo returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_payable, null);
        payable_look_detail = view.findViewById(R.id.payable_look_detail);
        payable_packageType = view.findViewById(R.id.payable_packageType);
        payable_validity_period = view.findViewById(R.id.payable_validity_period);
        pay_linear = view.findViewById(R.id.pay_linear);
        pay_1 = view.findViewById(R.id.pay_1);
        pay_2 = view.findViewById(R.id.pay_2);
        payable_vip_class = view.findViewById(R.id.payable_vip_class);
        payable_price = view.findViewById(R.id.payable_price);
        payable_bank_pop = view.findViewById(R.id.payable_bank_pop);
        payable_ku = view.findViewById(R.id.payable_ku);
        payable_fusheng = view.findViewById(R.id.payable_fusheng);

        payable_total_price = view.findViewById(R.id.payable_total_price);
        payable_remaining_price = view.findViewById(R.id.payable_remaining_price);
        ll_yingzhifu_haixuzhifu = view.findViewById(R.id.ll_yingzhifu_haixuzhifu);
        payable_balance = view.findViewById(R.id.payable_balance);
        payable_deduction = view.findViewById(R.id.payable_deduction);
        payable_deduction_linear = view.findViewById(R.id.payable_deduction_linear);
        payable_WeChat = view.findViewById(R.id.payable_WeChat);
        payable_Alipay = view.findViewById(R.id.payable_Alipay);
        payable_pay = view.findViewById(R.id.payable_pay);
        payable_look_contract = view.findViewById(R.id.payable_look_contract);
        rl_zhifubao = view.findViewById(R.id.rl_zhifubao);
        rl_weixin = view.findViewById(R.id.rl_weixin);
        rl_kufenqi = view.findViewById(R.id.rl_kufenqi);
        payable_grammar_class = view.findViewById(R.id.payable_grammar_class);
        payable_interest_class = view.findViewById(R.id.payable_interest_class);


        //根据SP值判断显示是否显示相应支付方式
        Boolean isShowFusheng = SPUtils.getBoolean(getActivity(), "IsShowFushengPay", false);
        Boolean isShowKufenqi = SPUtils.getBoolean(getActivity(), "IsShowKufenqiPay", false);
        // pay_linear wraps both rows and shows if either flag is true. For example, if only
        // IsShowKufenqiPay is true, pay_linear and pay_1 are visible and pay_2 is gone. Unset
        // flags default to false.
        if (isShowFusheng || isShowKufenqi) {
            pay_linear.setVisibility(View.VISIBLE);
        } else {
            pay_linear.setVisibility(View.GONE);
        }
        if (isShowFusheng) {
            pay_2.setVisibility(View.VISIBLE);

        } else {
            pay_2.setVisibility(View.GONE);

        }
        if (isShowKufenqi) {
            pay_1.setVisibility(View.VISIBLE);
        } else {
            pay_1.setVisibility(View.GONE);

        }

        // Any non-null fuyukuan shows the block, even an empty string.
        if (fuyukuan == null) {
            ll_yingzhifu_haixuzhifu.setVisibility(View.GONE);

        } else {
            ll_yingzhifu_haixuzhifu.setVisibility(View.VISIBLE);

        }

        /**
         * 账单明细
         */
        payable_look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaymentDetailsActivity.class);
                intent.putExtra("dingdanid", dingdanId);
                mContext.startActivity(intent);
            }
        });

        /**
         * 点击LinearLayout 切换余额抵扣的选中状态
         */
        payable_deduction_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the checkbox in code fires its change listener below, just as a direct
                // tap does.
                if (payable_deduction.isChecked()) {
                    payable_deduction.setChecked(false);
                } else {
                    payable_deduction.setChecked(true);
                }
            }
        });

        /**
         * 使用余额抵扣
         */
        payable_deduction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Worked example: with waitPrice 1000, a balance of 300 shows "700.0", and a
                // balance of 1200 gives max(0, -200) and shows "0.0". Unchecking restores
                // WaitPrice, e.g. "1000". flag and IsBalanPay both follow the new state, so the
                // payment paths use whatever is checked at pay time.
                if (isChecked) {
                    //使用余额抵扣
                    flag = isChecked;
                    double waitPrice1 = (double) waitPrice;
                    dikouheji = Math.max(0, waitPrice1 - balanceAccount);
                    diKouHouHeJi = String.valueOf(dikouheji);
                    payable_total_price.setText(diKouHouHeJi + "");
                    IsBalanPay = isChecked;

                } else {
                    flag = isChecked;
                    //不使用余额抵扣
                    IsBalanPay = isChecked;
                    payable_total_price.setText(WaitPrice + "");
                }
            }
        });

        /**
         * 库分期支付
         */
        rl_kufenqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four payment rows follow the same rule: tapping a checked row clears all
                // four boxes, and tapping an unchecked row checks it and clears the other three.
                // Through the rows, at most one method is selected.
                if (payable_ku.isChecked()) {
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);
                } else {
                    payable_ku.setChecked(true);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);

                }
            }
        });

        /**
         * 富盛分期支付
         */
        pay_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exclusive toggle as rl_kufenqi, keyed on payable_fusheng.
                if (payable_fusheng.isChecked()) {
                    payable_fusheng.setChecked(false);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                } else {
                    payable_fusheng.setChecked(true);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);

                }
            }
        });

        /**
         * 微信支付
         */
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exclusive toggle, keyed on payable_WeChat.
                if (payable_WeChat.isChecked()) {
                    payable_WeChat.setChecked(false);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_fusheng.setChecked(false);
                } else {
                    payable_WeChat.setChecked(true);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_fusheng.setChecked(false);
                }
            }
        });

        /**
         * 支付宝支付
         */
        rl_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exclusive toggle, keyed on payable_Alipay.
                if (payable_Alipay.isChecked()) {
                    payable_Alipay.setChecked(false);
                    payable_ku.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);

                } else {
                    payable_Alipay.setChecked(true);
                    payable_ku.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);
                }
            }
        });

        /**
         * 公司银行账户信息
         */
        payable_bank_pop.setOnClickListener(new View.OnClickListener() {
            // Passes bankInfoBean as it stands, which is still null if the bank request has not
            // returned or did not get a Status of "1".
            @Override
            public void onClick(View v) {
                //弹出框
                new XPopup.Builder(getActivity()).moveUpToKeyboard(false).asCustom(new BankDetailPopup(getActivity(), bankInfoBean)).show();
            }
        });

        /**
         * 确认支付
         */
        payable_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                payable_total_price.getText().toString().trim();

                // The boxes are checked in a fixed order (payable_ku, payable_fusheng,
                // payable_WeChat, payable_Alipay) and the first checked one wins; with none
                // checked the user is asked to choose.
                if (payable_ku.isChecked()) {

                    KuStaging();

                } else if (payable_fusheng.isChecked()) {

                    fushengStaging();


                } else if (payable_WeChat.isChecked()) {

                    // The installed-client check needs the freshly created mWxApi; ToWeiXinZhiFu
                    // is called only when the WeChat app is present.
                    mWxApi = WXAPIFactory.createWXAPI(mContext, null);
                    mWxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                    if (!mWxApi.isWXAppInstalled()) {
                        Toasty.normal(mContext, "请您先安装微信客户端").show();
                    } else {
                        ToWeiXinZhiFu();
                    }

                } else if (payable_Alipay.isChecked()) {

                    GoZhiFuBaoZhiFu();
                } else {
                    Toasty.normal(mContext, "请选择支付方式").show();
                }
            }
        });

        /**
         * 查看合同
         */
        payable_look_contract.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChaKanHeTongActivity.class);
                intent.putExtra("dingdanid", dingdanId);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /*
    库分期支付
     */
    private void KuStaging() {

        // Uses the displayed total, not waitPrice, so the deduction choice counts. waitPrice 1000
        // with 500 deducted shows 500.0, which is under 600 and blocked; the same order without
        // deduction passes. The URL carries the token, user id, order id and the live state of
        // payable_deduction as query values, and WebViewActivity opens it with jumpType 21.
        Log.d("debug", "dingdanId--->" + dingdanId);

        double parseDouble = Double.parseDouble(payable_total_price.getText().toString());

        if (parseDouble < 600) {

            Toasty.normal(getActivity(), "待支付金额小于600时不能使用库分期").show();
            return;
        }
        String mUrl = "https://www.village-portal.example/cont/KuFenQi/kufenqisubmit.html?v=" + token + "&t=" + id + "&o=" + dingdanId + "&i=" + payable_deduction.isChecked() + "&KT=1&KP=0";
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", mUrl);
        //跳转标志
        intent.putExtra("jumpType", 21);
        startActivity(intent);

    }

    /**
     * 富盛分期的接口调用限制
     */
    private void fushengStaging() {

        // The check compares seriPrice with installmentDownPayment, not the total: seriPrice 2000
        // against installmentDownPayment 3000 shows the toast naming 3000, while equal values
        // pass. The displayed total is re-sent as a double string, e.g. "1000" becomes "1000.0",
        // together with month and IsBalanPay.
        double parseDouble = Double.parseDouble(payable_total_price.getText().toString());

        if (seriPrice < installmentDownPayment) {
            Toasty.normal(getActivity(), "定金不足" + installmentDownPayment + "无法使用富盛分期付款").show();
        } else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", "https://www.village-portal.example/cont/Fusheng/Index.html");
            intent.putExtra("orderId", dingdanId);
            intent.putExtra("waitprice", "" + parseDouble);
            intent.putExtra("month", "" + month);
            intent.putExtra("IsBalanPay", IsBalanPay);
            intent.putExtra("jumpType", 21);
            startActivity(intent);

        }
    }

    /**
     * 微信支付的接口
     */
    private void ToWeiXinZhiFu() {

        // Posts the order with the deduction flag and fixed OrderType 1, MorePrice 0 and isApp
        // true. fastjson reads Status first, and Gson maps the whole body only when Status is "1".
        // Other statuses end without a message; transport failures show a network-error toast.
        OkHttpUtils.post("https://www.village-portal.example/rbg/api/Wxpay/AppWxPayPost")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("OrderId", dingdanId)
                .params("IsBalanPay", flag)
                .params("OrderType", 1)
                .params("MorePrice", 0)
                .params("isApp", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.e("应付款--微信确认支付--", s);
                        Gson gson = new Gson();
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String status = jsonObject.getString("Status");
                        if (status.equals("1")) {
                            YingFuKuanWeiXinZhiFu yingFuKuanWeiXinZhiFu = gson.fromJson(s, YingFuKuanWeiXinZhiFu.class);
                            data = yingFuKuanWeiXinZhiFu.getData();
                            appid = data.getAppid();
                            partnerid = data.getPartnerid();
                            prepayid = data.getPrepayid();
                            packageX = data.getPackageX();
                            noncestr = data.getNoncestr();
                            int timestamp1 = data.getTimestamp();
                            timestamp = String.valueOf(timestamp1);
                            sign = data.getSign();
                            // This local shadows the seriNum field, so the WeChat serial number
                            // goes only to shared preferences under "seriNum".
                            String seriNum = data.getSeriNum();
                            SharedPreferencesUtil.putString(mContext, "seriNum", seriNum);

                            // GoWeiXinPay reads data, which is assigned just above, so this call
                            // must stay after the assignments.
                            GoWeiXinPay();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toasty.normal(mContext, "网络连接出错").show();
                    }
                });

    }

    /**
     * 去支付宝支付接口
     */
    private void GoZhiFuBaoZhiFu() {
        // Same request shape as ToWeiXinZhiFu, sent to the Alipay endpoint. On Status "1" the body
        // field holds the signed order string passed to GoAliPay, and the serial number is kept in
        // the seriNum field.
        OkHttpUtils.post("https://www.village-portal.example/rbg/api/AliPay/AppAliPayPost")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("OrderId", dingdanId)
                .params("IsBalanPay", flag)
                .params("OrderType", 1)
                .params("MorePrice", 0)
                .params("isApp", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.e("应付款--支付宝确认支付--", s);
                        Gson gson = new Gson();
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String status = jsonObject.getString("Status");
                        if (status.equals("1")) {

                            YingFuKuanZhiFuBaoZhiFu yingFuKuanZhiFuBaoZhiFu = gson.fromJson(s, YingFuKuanZhiFuBaoZhiFu.class);
                            YingFuKuanZhiFuBaoZhiFu.DataBean data1 = yingFuKuanZhiFuBaoZhiFu.getData();
                            seriNum = data1.getSeriNum();
                            String body = data1.getBody();
                            GoAliPay(body);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toasty.normal(mContext, "网络连接出错").show();
                    }
                });
    }

    /**
     * 获取用户信息中心
     */
    private void getStudentCenterInfo() {

        // Loads the user's balance into balanceAccount and shows it with a currency sign. The
        // displayed total is not recomputed here; GetOrderInfo or the next toggle of the checkbox
        // uses the new value.
        OkHttpUtils.post("https://www.village-portal.example/rbg/api/UserHome/GetUserInfo")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.e("可用余额--", s);
                        Gson gson = new Gson();
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String status = jsonObject.getString("Status");
                        if (status.equals("1")) {
                            StudentCenterBean studentCenterBean = gson.fromJson(s, StudentCenterBean.class);
                            StudentCenterBean.DataBean data = studentCenterBean.getData();

                            balanceAccount = data.getBalanceAccount();
                            keYongYuE = String.valueOf(balanceAccount);
                            payable_balance.setText("¥ " + keYongYuE);
                            // The int cast truncates: a balance of 0.5 becomes 0 and disables the
                            // deduction row, while 1.2 keeps it enabled. Disabling turns off click
                            // and focus on the checkbox and its row and greys the checkbox.
                            int IntBalanceAccount = (int) balanceAccount;
                            if (IntBalanceAccount == 0) {
                                payable_deduction.setClickable(false);
                                payable_deduction.setFocusable(false);
                                payable_deduction.setFocusableInTouchMode(false);
                                payable_deduction_linear.setClickable(false);
                                payable_deduction_linear.setFocusable(false);
                                payable_deduction_linear.setFocusableInTouchMode(false);
                                //设置背景色
                                payable_deduction.setBackground(mContext.getResources().getDrawable(R.mipmap.kechengyuyue_select_grey));
                            }
                        }
                    }
                });
    }

    /**
     * 获取订单状态信息（待支付）
     */
    private void GetOrderInfo() {

        // Sends {"Id": dingdanId} as a Volley JSON body, with credentials added by the getHeaders
        // override, and fills the package panel. The response object is turned back into text so
        // fastjson can check Status and Gson can map the bean. Only the first entry of the order's
        // data list is read, so that list must be non-empty whenever Status is "1". Errors are
        // only logged.
        Map<String, String> map = new HashMap<>();
        map.put("Id", dingdanId);
        JsonObjectRequest mRequest = new JsonObjectRequest("https://www.village-portal.example/rbg/api/Payment/GetOrderInfo", new org.json.JSONObject(map), new com.android.volley.Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {

                String s = response.toString();
                Gson gson = new Gson();
                JSONObject jsonObject = JSONObject.parseObject(s);
                String status = jsonObject.getString("Status");
                if (status.equals("1")) {

                    ZhiFuDingDanGetOrderInfoBean zhiFuDingDanGetOrderInfoBean = gson.fromJson(s, ZhiFuDingDanGetOrderInfoBean.class);
                    ZhiFuDingDanGetOrderInfoBean.DataBeanX data = zhiFuDingDanGetOrderInfoBean.getData();

                    ZhiFuDingDanGetOrderInfoBean zhiFuDingDanGetOrderInfoBean1 = gson.fromJson(s, ZhiFuDingDanGetOrderInfoBean.class);
                    ZhiFuDingDanGetOrderInfoBean.DataBeanX data1 = zhiFuDingDanGetOrderInfoBean1.getData();
                    ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean orderInfo = data1.getOrderInfo();
                    List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> data3 = orderInfo.getData();
                    List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> dataBeans = data3;

                    //订单id
                    dataBeans.get(0).getOrderId();

                    //体验课
                    dataBeans.get(0).getLessonHour();
                    //课程费用总计
                    int price = dataBeans.get(0).getPrice();
                    dataBeans.get(0).getBalanceAccount();
                    String packageType = dataBeans.get(0).getPackageType();
                    dataBeans.get(0).getStaticName();
                    Object packageTitle = dataBeans.get(0).getPackageTitle();
                    dataBeans.get(0).getPackagePrice();
                    dataBeans.get(0).getDiscount();
                    //vip课（次）
                    int classHour = dataBeans.get(0).getClassHour();
                    //沙龙课（次）
                    int salonClass = dataBeans.get(0).getSalonClass();
                    dataBeans.get(0).getEffentTime();
                    month = dataBeans.get(0).getMonth();
                    dataBeans.get(0).getSaleBefortMaxDiscount();
                    dataBeans.get(0).getSaleAfterMaxDiscount();
                    //语法课时
                    int grammarClassHour = dataBeans.get(0).getGrammarClassHour();

                    // seriPrice, installmentDownPayment and waitPrice come from the top-level
                    // data, not from the list entry.
                    seriPrice = data.getSeriPrice();
                    installmentDownPayment = data.getInstallmentDownPayment();

                    payable_packageType.setText(packageType + "套餐");
                    payable_validity_period.setText(packageTitle + "");
                    payable_vip_class.setText(classHour + "");

                    payable_price.setText(price + "");
                    waitPrice = data.getWaitPrice();
                    WaitPrice = String.valueOf(waitPrice);

                    // The total follows the current deduction state, so a refresh in onResume
                    // keeps a checked deduction applied. payable_remaining_price gets only the
                    // amount before deduction.
                    if (payable_deduction.isChecked()) {
                        dikouheji = Math.max(0, (double) waitPrice - balanceAccount);
                        diKouHouHeJi = String.valueOf(dikouheji);
                        payable_total_price.setText(diKouHouHeJi + "");
                    } else {
                        payable_total_price.setText(WaitPrice + "");
                    }
                    payable_remaining_price.setText(WaitPrice);

                    // Counts of 10000 or more show as 无限 instead of a number; 9999 is printed as
                    // is.
                    if (salonClass >= 10000) {
                        payable_interest_class.setText("无限");
                    } else {
                        payable_interest_class.setText(salonClass + "");
                    }

                    if (grammarClassHour >= 10000) {
                        payable_grammar_class.setText("无限");
                    } else {
                        payable_grammar_class.setText(grammarClassHour + "");
                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            // Supplies the same credential headers that the OkHttp requests set with
            // .headers(...).
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        // Uses the application-wide Volley queue; Volley delivers the listener on the main thread,
        // so it can update views directly.
        MyApplication.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * Refreshes the order and the balance each time the fragment resumes, e.g. after coming back
     * from a payment web page or the bill-detail screen. Bank info is not reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();


        //获取订单状态信息
        GetOrderInfo();
        //获取用户信息中心
        getStudentCenterInfo();
    }

    /**
     * 公司银行信息
     */
    private void getCompanyBankInfo() {

        // Stores the company bank data for the popup; only a Status of "1" replaces bankInfoBean,
        // and no onError override is given, so failures show no toast.
        OkHttpUtils.post("https://www.village-portal.example/rbg/api/UserHome/CompanyBankInfo")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.e("公司银行信息--", s);
                        Gson gson = new Gson();
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        String status = jsonObject.getString("Status");
                        if (status.equals("1")) {
                            CompanyBankInfoBean companyBankInfoBean = gson.fromJson(s, CompanyBankInfoBean.class);
                            bankInfoBean = companyBankInfoBean.getData();
                        }
                    }
                });
    }

    /**
     * Builds a PayReq from data, converting the int timestamp to text, and hands it to WeChat on a
     * new thread. Nothing here waits for or handles the payment outcome.
     */
    private void GoWeiXinPay() {
        Runnable payRunnable = new Runnable() {  //在子线程中发起微信支付请求
            @Override
            public void run() {
                if (mWxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    request.packageValue = data.getPackageX();
                    request.nonceStr = data.getNoncestr();
                    request.timeStamp = data.getTimestamp() + "";
                    request.sign =  data.getSign();
                    mWxApi.sendReq(request);
                }
            }

        };

        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    //支付宝支付 在子线程中调用
    private void GoAliPay(String body) {
        final String orderInfo = body;   // 订单信息

        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result map
        // goes into a message from mZhiFuBaoHandler and is sent through HttpUtils.runOnUiThread,
        // so it is handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //调用 PayTask 支付
                PayTask payTask = new PayTask(getActivity());
                //获取支付结果
                Map<String, String> result = payTask.payV2(orderInfo, true);
                final Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;

                HttpUtils.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        mZhiFuBaoHandler.sendMessage(msg);
                    }
                });
            }
        };

        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment. Each message must carry the Map returned by payV2 in msg.obj, because
     * PayResult is built from it.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            //支付宝返回此次支付结果
            final String resultInfo = payResult.getResult();
            //支付宝中的业务结果码由 9000、8000、4000、6001、6002、6004、5000 组成
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                // The success toast shows at once, and ZhiFuSuccessActivity opens one second later
                // with the raw result and mFlagBiaoShi; all other codes only show a toast.
                case "9000": //订单支付成功

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(mContext, ZhiFuSuccessActivity.class);
                                    intent.putExtra("resultInfo", resultInfo);
                                    intent.putExtra("flag", mFlagBiaoShi);

                                    startActivity(intent);

                                }
                            }, 1000);

                            Toasty.normal(mContext, "支付成功").show();

                    break;


                case "8000":  //正在处理中
                        Toasty.normal(mContext, "正在处理中").show();

                        break;

                case "4000"://订单支付失败
                    Toasty.normal(mContext, "订单支付失败").show();
                    break;


                case "5000"://重复请求
                    Toasty.normal(mContext, "重复请求").show();
                    break;


                case "6001": //用户中途取消
                    Toasty.normal(mContext, "已取消支付").show();
                    break;


                case "6002": //网络连接出错
                    Toasty.normal(mContext, "网络连接出错").show();
                    break;

                // Shows the same message as 8000.
                case "6004": //支付结果未知
                    Toasty.normal(mContext, "正在处理中").show();

                    break;

                // Any code not listed above gets a generic failure toast.
                default:  //其他支付错误
                    Toasty.normal(mContext, "支付失败").show();

                    break;

            }
        }
    };
}
