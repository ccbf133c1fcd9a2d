/*
 * Lets the user pay part of a course order in an amount they choose. It loads the order's package
 * details and the company bank details over the network, takes a whole-number amount and one of
 * three mutually exclusive payment options, and checks the amount against the order price before
 * handing off. The typed amount goes from the EditText through a TextWatcher into
 * punctuation_total_price, and the pay button and KuStaging read it back from there. The WeChat
 * path posts to the server, stores the returned parameters in the data field and sends a PayReq
 * from a worker thread. The Alipay path fetches an order string, runs PayTask on a worker thread
 * and posts the result to mZhiFuBaoHandler, while the third option opens a WebViewActivity with a
 * URL built from the token, user id, order id and amount.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ChaKanHeTongActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.ZhiFuMingXiActivity;
import com.caldevia.JapanVillage.activity.ZhiFuSuccessActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;
import com.caldevia.JapanVillage.bean.FenBiFuZhiFuBaoZhiFuBean;
import com.caldevia.JapanVillage.bean.YingFuKuanWeiXinZhiFu;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps order, user and payment state in fields shared by click listeners, network callbacks and
 * background threads; network work starts only from onActivityCreated or the pay button.
 */
public class ZhiFuDingDanFenBiFuFragment extends Fragment {

    private View view;
    private EditText punctuation_input_price;
    private CheckBox punctuation_WeChat,punctuation_Alipay,punctuation_ku;

    private TextView punctuation_pay,punctuation_total_price;
    private TextView punctuation_look_detail;
    private RelativeLayout punctuation_bank_pop;// 点击查看公司账号和银行信息
    private TextView punctuation_validity_period;// 有效期
    private TextView punctuation_packageType;// 套餐类型
    private TextView punctuation_vip_class;// VIP课时
    private TextView punctuation_interest_class;// 趣味会话
    private TextView punctuation_grammar_class;// 语法课时
    private TextView punctuation_price;// 套餐价格
    private TextView punctuation_remaining_price;// 待支付金额
    private LinearLayout punctuation_remaining_linear;// 待支付金额布局
    private View punctuation_remaining_line;// 待支付金额分割线
    private TextView punctuation_look_contract;// 查看合同

    private String mFlagBiaoShi;//访问来源标识
    private String dingdanId;//课程订单id
    private String token;
    private String id;
    private Context mContext;
    /**
     * Trimmed text of the amount field, refreshed on every edit by the TextWatcher.
     */
    private String fenbizhifujine;
    /**
     * Amount text read from punctuation_total_price when pay is tapped.
     */
    private String trim;
    /**
     * Parsed amount sent as MorePrice in the WeChat or Alipay request.
     */
    private int shurujine;
    /**
     * Taken from the fuyukuan argument; only whether it is null is used, to show or hide the
     * remaining-amount row.
     */
    private String fuyukuan;
    private IWXAPI mWxApi;
    /**
     * Order price from the first item returned by GetOrderInfo, as text; it stays null until that
     * request succeeds, so the pay button checks it before comparing amounts.
     */
    String price;
    /**
     * Accepts a positive whole number with no leading zero: "500" matches, while "0", "050" and
     * "5.5" do not.
     */
    private static final String Regex = "^[1-9]\\d*$";
    /**
     * WeChat payment parameters from the last successful AppWxPayPost reply; GoWeiXinPay reads
     * every PayReq field from here on its own thread.
     */
    private YingFuKuanWeiXinZhiFu.DataBean data;
    private String appid, partnerid, prepayid, packageX, noncestr, timestamp, sign;
    private LinearLayout pay_linear;
    /**
     * Company bank details for BankDetailPopup; null until getCompanyBankInfo succeeds, and the
     * popup receives whatever value is current at the moment of the tap.
     */
    private CompanyBankInfoBean.DataBean bankInfoBean;

    /**
     * Reads the stored token and user id, sent as the Access-Token and Access-Value headers on
     * every request, plus the order id, fuyukuan and flag arguments; getArguments() must not be
     * null here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        dingdanId = getArguments().getString("id");
        fuyukuan = getArguments().getString("fuyukuan");
        mFlagBiaoShi = getArguments().getString("flag");
    }

    /**
     * Both requests start here because onCreateView has already run, so GetOrderInfo's callback
     * can write into the bound views.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getCompanyBankInfo();
        GetOrderInfo();

    }

    /**
     * Binds the views, wires the listeners and sets row visibility from a stored preference and
     * the fuyukuan argument; it makes no network call itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_punctuation_pay, null);

        punctuation_look_detail = view.findViewById(R.id.punctuation_look_detail);
        punctuation_packageType = view.findViewById(R.id.punctuation_packageType);
        pay_linear = view.findViewById(R.id.pay_linear);
        punctuation_validity_period = view.findViewById(R.id.punctuation_validity_period);
        punctuation_vip_class = view.findViewById(R.id.punctuation_vip_class);
        punctuation_price = view.findViewById(R.id.punctuation_price);
        punctuation_ku = view.findViewById(R.id.punctuation_ku);
        punctuation_bank_pop = view.findViewById(R.id.punctuation_bank_pop);
        punctuation_total_price = view.findViewById(R.id.punctuation_total_price);
        punctuation_remaining_price = view.findViewById(R.id.punctuation_remaining_price);
        punctuation_remaining_linear = view.findViewById(R.id.punctuation_remaining_linear);
        punctuation_remaining_line = view.findViewById(R.id.punctuation_remaining_line);

        punctuation_input_price = view.findViewById(R.id.punctuation_input_price);
        punctuation_WeChat = view.findViewById(R.id.punctuation_WeChat);
        punctuation_Alipay = view.findViewById(R.id.punctuation_Alipay);
        RelativeLayout rl_zhifubao = view.findViewById(R.id.rl_zhifubao);//点击支付宝选项
        RelativeLayout rl_weixin = view.findViewById(R.id.rl_weixin);//点击微信选项
        RelativeLayout rl_kufenqi = view.findViewById(R.id.rl_kufenqi);//点击酷分期选项
        punctuation_pay = view.findViewById(R.id.punctuation_pay);
        punctuation_look_contract = view.findViewById(R.id.punctuation_look_contract);
        punctuation_interest_class = view.findViewById(R.id.punctuation_interest_class);
        punctuation_grammar_class = view.findViewById(R.id.punctuation_grammar_class);

        //文本框输入内容改变事件
        punctuation_input_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the typed amount into punctuation_total_price and shows "0" when the
                // field is empty; the pay button and KuStaging read that view, not the EditText.
                fenbizhifujine = punctuation_input_price.getText().toString().trim();
                if (TextUtils.isEmpty(fenbizhifujine)) {
                    punctuation_total_price.setText("0");

                } else {
                    punctuation_total_price.setText(fenbizhifujine);
                }
            }
        });
        // The IsShowKufenqiPay preference, false when unset, decides whether pay_linear is shown.
        Boolean IsShowKufenqiPay = Boolean.valueOf(SPUtils.getBoolean(getActivity(), "IsShowKufenqiPay", false));
        if (IsShowKufenqiPay) {
            pay_linear.setVisibility(View.VISIBLE);
        } else {
            pay_linear.setVisibility(View.GONE);
        }
        // The three option handlers keep at most one box checked: tapping a checked option clears
        // all three, and tapping an unchecked one checks it and clears the other two, so none may
        // end up selected.
        rl_kufenqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (punctuation_ku.isChecked()) {
                    punctuation_ku.setChecked(false);
                    punctuation_WeChat.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                } else {
                    punctuation_ku.setChecked(true);
                    punctuation_WeChat.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                }
            }
        });
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (punctuation_WeChat.isChecked()) {
                    punctuation_WeChat.setChecked(false);
                    punctuation_ku.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                } else {
                    punctuation_WeChat.setChecked(true);
                    punctuation_ku.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                }
            }
        });
        rl_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (punctuation_Alipay.isChecked()) {
                    punctuation_Alipay.setChecked(false);
                    punctuation_ku.setChecked(false);
                    punctuation_WeChat.setChecked(false);
                } else {
                    punctuation_Alipay.setChecked(true);
                    punctuation_ku.setChecked(false);
                    punctuation_WeChat.setChecked(false);
                }
            }
        });
        punctuation_bank_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(new BankDetailPopup(getActivity(), bankInfoBean))
                        .show();
            }
        });
        // A non-null fuyukuan shows the remaining-amount row and its divider, and GetOrderInfo
        // fills in the amount later.
        if (fuyukuan != null) {
            punctuation_remaining_linear.setVisibility(View.VISIBLE);
            punctuation_remaining_line.setVisibility(View.VISIBLE);
        } else {
            punctuation_remaining_linear.setVisibility(View.GONE);
            punctuation_remaining_line.setVisibility(View.GONE);
        }
        //点击查看套餐明细
        punctuation_look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the order id over under the key dingdanid, as the contract link below also
                // does.
                Intent intent = new Intent(mContext, ZhiFuMingXiActivity.class);
                intent.putExtra("dingdanid", dingdanId);
                mContext.startActivity(intent);
            }
        });
        //查看合同
        punctuation_look_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChaKanHeTongActivity.class);
                intent.putExtra("dingdanid",dingdanId);
                mContext.startActivity(intent);
            }
        });
        // Checks the amount in a fixed order: empty text, then the regex, then that the order
        // price has loaded, then that the amount does not exceed it, and only then branches on the
        // checked option.
        punctuation_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trim = punctuation_total_price.getText().toString().trim();
                // After any edit the watcher writes "0" for an empty field, so a cleared field
                // passes this check and fails at the regex with the invalid-number toast.
                if (TextUtils.isEmpty(trim)) {
                    Toasty.normal(getActivity(), "请输入金额").show();
                } else {
                    boolean matches = trim.matches(Regex);
                    if (matches) {
                        if (price == null) {
                            Toast.makeText(mContext, "订单信息获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Rejects an amount with more characters than price before parseInt runs,
                        // so a very long digit string never gets parsed; "12000" against "1200"
                        // stops here.
                        if (trim.length() > price.length()){
                            Toast.makeText(mContext, "支付金额不能超过待支付金额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // When the lengths allow it, compares the numbers: "500" against "1200"
                        // passes, while "1300" against "1200" is rejected.
                        if (Integer.parseInt(trim) > Integer.parseInt(price)) {
                            Toast.makeText(mContext, "支付金额不能超过待支付金额", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        shurujine = Integer.parseInt(trim);
                        // The WeChat path requires the WeChat app to be installed; the API object
                        // is created and registered on each tap and kept in mWxApi for
                        // GoWeiXinPay.
                        if (punctuation_WeChat.isChecked()) {
                            mWxApi = WXAPIFactory.createWXAPI(mContext, null);
                            // 将应用的appId注册到微信
                            mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                            if (mWxApi.isWXAppInstalled() != true) {
                                Toast.makeText(mContext, "请您先安装微信客户端", Toast.LENGTH_SHORT).show();
                            } else {
                                ToWeiXinZhiFu(shurujine);
                            }
                        } else if(punctuation_Alipay.isChecked()){
                            GoZhiFuBaoZhiFu(shurujine);
                        }else if (punctuation_ku.isChecked()) {
                            // KuStaging reads the amount again and applies its own range limits
                            // instead of using shurujine.
                            KuStaging();
                        }else {
                            Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "请输入正确的金额数字", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return view;
    }
    // 酷分期
    private void KuStaging() {
        // Accepts amounts from 600 to 50000 inclusive: 600 and 50000 go through, while 599 and
        // 50001 stop with a toast. The payment then continues in WebViewActivity, opened with
        // jumpType 21 and a URL that carries token, user id, order id and amount as v, t, o and
        // KP.
        int price = Integer.parseInt(punctuation_total_price.getText().toString().trim());
        if (price < 600) {
            Toasty.normal(getActivity(), "支付金额不能小于600").show();
            return;
        }
        else if (price >50000) {
            Toasty.normal(getActivity(), "支付金额不能大于50000").show();
            return;
        }

        String url = "https://www.lesson-shop.example/cont/KuFenQi/kufenqisubmit.html?v=" + token + "&t=" + id + "&o=" + dingdanId + "&i=false&KT=5&KP=" + price;
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("jumpType", 21);
        startActivity(intent);
    }
    /**
     * 微信支付的方法
     */
    private void ToWeiXinZhiFu(int morePrice) {
        // Asks the server for WeChat payment parameters for a partial payment of morePrice on this
        // order, with OrderType 5 and isApp true.
        OkHttpUtils.post("https://www.lesson-shop.example/rbg/api/Wxpay/AppWxPayPost")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("OrderId", dingdanId)
                .params("OrderType", 5)
                .params("MorePrice", morePrice)//分笔付金额
                .params("isApp", true)//true代表app支付
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("分笔付--微信确认支付--", s);
                        Gson gson = new Gson();
                        // Only Status "1" continues to payment. Any other status ends without a
                        // message to the user.
                        String status = JSONObject.parseObject(s).getString("Status");
                        if (status.equals("1")) {
                            YingFuKuanWeiXinZhiFu weiXinZhiFu = gson.fromJson(s, YingFuKuanWeiXinZhiFu.class);
                            // The parsed data must be stored in the field before GoWeiXinPay
                            // starts, because that thread builds the PayReq from data; the
                            // separate string fields are filled from the same object.
                            data = weiXinZhiFu.getData();
                            appid = data.getAppid();
                            partnerid = data.getPartnerid();
                            prepayid = data.getPrepayid();
                            packageX = data.getPackageX();
                            noncestr = data.getNoncestr();
                            int timestamp2 = data.getTimestamp();
                            timestamp = String.valueOf(timestamp2);
                            sign = data.getSign();
                            // The serial number is saved in preferences under seriNum before the
                            // payment request is sent.
                            String seriNum = data.getSeriNum();
                            //  存储微信的流水号
                            SharedPreferencesUtil.putString(mContext, "seriNum", seriNum);
                            GoWeiXinPay();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A transport failure shows a network-error toast.
                        super.onError(call, response, e);
                        Toasty.normal(mContext, "网络连接出错").show();
                    }
                });
    }

    /**
     * 支付宝支付的方法
     */
    private void GoZhiFuBaoZhiFu(int morePrice) {
        // Same request shape as the WeChat call but sent to the Alipay endpoint; with Status "1",
        // the Data body of the reply is the order string handed to GoAliPay.
        OkHttpUtils.post("https://www.lesson-shop.example/rbg/api/AliPay/AppAliPayPost")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("OrderId", dingdanId)
                .params("OrderType", 5)
                .params("MorePrice", morePrice)//分笔付金额
                .params("isApp", true)//true代表app支付
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("分笔付--确认支付--", s);
                        Gson gson = new Gson();
                        String status = JSONObject.parseObject(s).getString("Status");
                        // Any other Status ends here without a message, so no Alipay screen opens.
                        if (status.equals("1")) {
                            FenBiFuZhiFuBaoZhiFuBean zhiFuBaoZhiFuBean = gson.fromJson(s, FenBiFuZhiFuBaoZhiFuBean.class);
                            FenBiFuZhiFuBaoZhiFuBean.DataBean dataBean = zhiFuBaoZhiFuBean.getData();
                            final String orderInfo = dataBean.getBody();
                            GoAliPay(orderInfo);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toasty.normal(mContext, "网络连接出错").show();
                    }
                });
    }

    //获取订单详情
    private void GetOrderInfo() {
        // Posts the order id as a JSON body through the app's Volley queue, with the auth headers
        // added by getHeaders.
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("Id", dingdanId);//课程订单Id
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://www.lesson-shop.example/rbg/api/Payment/GetOrderInfo", new org.json.JSONObject(stringStringHashMap), new com.android.volley.Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                String string = response.toString();
                Gson gson = new Gson();
                String status = JSONObject.parseObject(string).getString("Status");
                // Expects OrderInfo.Data to hold at least one entry; every displayed value and the
                // price come from its first entry.
                if (status.equals("1")) {
                    ZhiFuDingDanGetOrderInfoBean zhiFuDingDanGetOrderInfoBean = gson.fromJson(string, ZhiFuDingDanGetOrderInfoBean.class);
                    ZhiFuDingDanGetOrderInfoBean.DataBeanX data = zhiFuDingDanGetOrderInfoBean.getData();
                    ZhiFuDingDanGetOrderInfoBean zhiFuDingDanGetOrderInfoBean1 = gson.fromJson(string, ZhiFuDingDanGetOrderInfoBean.class);
                    ZhiFuDingDanGetOrderInfoBean.DataBeanX data1 = zhiFuDingDanGetOrderInfoBean1.getData();
                    ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean orderInfo = data1.getOrderInfo();
                    List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> data2 = orderInfo.getData();
                    data2.get(0).getOrderId();// 订单id
                    data2.get(0).getLessonHour();
                    // Setting price here lets the pay button get past its loaded-price check; the
                    // same value is shown as the package price.
                    price = "" + data2.get(0).getPrice();// 待支付金额
                    data2.get(0).getBalanceAccount();
                    String packageType = data2.get(0).getPackageType();// 套餐类型
                    data2.get(0).getStaticName();// 套餐名称
                    Object packageTitle = data2.get(0).getPackageTitle();// 有效期
                    data2.get(0).getPackagePrice();// 套餐价格
                    data2.get(0).getDiscount();
                    int class_Hour = data2.get(0).getClassHour();// VIP真人课时(含赠送课时)
                    int salon_Class = data2.get(0).getSalonClass();// 口语课时
                    data2.get(0).getEffentTime();
                    data2.get(0).getMonth();// 月份
                    data2.get(0).getSaleBefortMaxDiscount();
                    data2.get(0).getSaleAfterMaxDiscount();
                    int grammarClassHour = data2.get(0).getGrammarClassHour();// 语法课时
                    punctuation_packageType.setText(packageType + "套餐");
                    punctuation_validity_period.setText(packageTitle + "");
                    punctuation_vip_class.setText(class_Hour + "");
                    punctuation_price.setText(price + "");
                    // Counts of 10000 or more are shown as 无限: 10000 shows 无限 and 9999 shows 9999,
                    // and the grammar count below uses the same cutoff.
                    if (salon_Class >= 10000) punctuation_interest_class.setText("无限");
                    else punctuation_interest_class.setText(salon_Class + "");
                    if (grammarClassHour >= 10000) punctuation_grammar_class.setText("无限");
                    else punctuation_grammar_class.setText(grammarClassHour + "");
                    // The shown remaining amount comes from the outer data's WaitPrice, not from
                    // the first item's price used to validate input.
                    String waitPrices = String.valueOf(data.getWaitPrice());//待支付金额
                    punctuation_remaining_price.setText("¥" + waitPrices);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged, so price stays null and the pay button keeps refusing.
                Log.i("错误信息", error.toString());
            }
        }) {
            //添加头信息
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Volley calls this when the request is sent, so the token and id fields are read
                // at send time.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };
        //把请求添加到队列中
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 获取公司账号信息
     */
    private void getCompanyBankInfo() {
        // Sends only the auth headers; a Status of "1" stores the Data object for the bank popup,
        // and any other Status leaves bankInfoBean as it was.
        OkHttpUtils.post("https://www.lesson-shop.example/rbg/api/UserHome/CompanyBankInfo")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("公司银行信息--", s);
                        Gson gson = new Gson();
                        String status = JSONObject.parseObject(s).getString("Status");
                        if (status.equals("1")) {
                            CompanyBankInfoBean companyBankInfoBean = gson.fromJson(s, CompanyBankInfoBean.class);
                            bankInfoBean = companyBankInfoBean.getData();
                        }
                    }
                });
    }

    /**
     * 开启一个线程去调用微信支付API
     */
    private void GoWeiXinPay() {
        // 开启一个线程去调用微信支付API
        Runnable runnable = new Runnable() {
            public void run() {
                // Runs off the main thread and only when mWxApi exists, which the pay button sets
                // before calling ToWeiXinZhiFu; each PayReq field comes from data, with the int
                // timestamp turned into text.
                if (mWxApi != null) {
                    PayReq req = new PayReq();
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = data.getPackageX();
                    req.nonceStr = data.getNoncestr();
                    int timestamp = data.getTimestamp();
                    req.timeStamp = timestamp + "";
                    req.sign = data.getSign();
                    mWxApi.sendReq(req);

                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * 开启一个线程去调用支付宝支付API
     */
    private void GoAliPay(final String orderInfo) {
        // 开启一个线程去调用支付宝支付API
        Runnable runnable = new Runnable() {
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map travels back through mZhiFuBaoHandler, so the toasts and screen
                // changes run on the handler's thread, not on this worker.
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the fragment and handles the Alipay result there.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // Each resultStatus shows one toast; only "9000" goes on to refresh the order and open
            // ZhiFuSuccessActivity, and any unlisted code shows 支付失败.
            switch (resultStatus) {
                case "9000":
                    // After a one-second delay, reloads the order so the new remaining amount
                    // appears, clears the input (the watcher then sets the total to "0"), shows
                    // the remaining-amount row, and passes the SDK result and the source flag to
                    // the success screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GetOrderInfo();
                            punctuation_input_price.setText("");
                            punctuation_remaining_linear.setVisibility(View.VISIBLE);
                            punctuation_remaining_line.setVisibility(View.VISIBLE);
                            Toasty.normal(mContext, "支付成功").show();
                            Intent intent = new Intent(mContext, ZhiFuSuccessActivity.class);
                            intent.putExtra("resultInfo", resultInfo);//支付宝返回的信息
                            intent.putExtra("flag", mFlagBiaoShi);//标识
                            startActivity(intent);
                        }
                    }, 1000);
                    break;
                case "8000":
                    Toasty.normal(mContext, "正在处理中").show();
                    break;
                case "4000":
                    Toasty.normal(mContext, "订单支付失败").show();
                    break;
                case "5000":
                    Toasty.normal(mContext, "重复请求").show();
                    break;
                case "6001":
                    Toasty.normal(mContext, "已取消支付").show();
                    break;
                case "6002":
                    Toasty.normal(mContext, "网络连接出错").show();
                    break;
                case "6004":
                    Toasty.normal(mContext, "正在处理中").show();
                    break;
                default:
                    Toasty.normal(mContext, "支付失败").show();
                    break;
            }
        }
    };

}
