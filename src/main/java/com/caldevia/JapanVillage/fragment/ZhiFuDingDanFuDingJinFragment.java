/*
 * Shows the deposit step of an order payment and pays the deposit through the Alipay SDK. On
 * creation it reads the saved token and user value and the order arguments. Each time it is shown
 * it loads the order details with Volley and the deposit amount with OkHttpUtils, and both fill
 * the labels. Pressing pay reads the deposit back from its label, asks the server for a signed
 * Alipay order string, and runs the SDK payment on a worker thread. A main-thread Handler then
 * turns the SDK status code into a toast, or opens the success screen after a one-second delay.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ChaKanHeTongActivity;
import com.caldevia.JapanVillage.activity.ZhiFuSuccessActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.FuDingJinZhiFuBaoZhiFuBean;
import com.caldevia.JapanVillage.bean.ZhiFuDingDanFuDingJinGetDepositNumBean;
import com.caldevia.JapanVillage.bean.ZhiFuDingDanGetOrderInfoBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.PayResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Both requests fill the views found in onCreateView, so onCreateView must run before any response
 * arrives, as it does in the fragment lifecycle.
 */
public class ZhiFuDingDanFuDingJinFragment extends Fragment {


    private TextView deposit_packageType;
    // 有效期
    private TextView deposit_validity_period;
    // VIP班
    private TextView deposit_vip_class;
    // 共计
    private TextView deposit_price;
    /**
     * Holds the bare deposit number with no currency sign, because the pay button parses this text
     * as the amount to charge.
     */
    private TextView deposit_total_price;
    /**
     * Shows the same deposit amount as deposit_total_price, with a "¥ " prefix for display only.
     */
    private TextView deposit_package_price;
    private TextView deposit_package_remark;
    /**
     * Only one of deposit_unpaid and deposit_paid is visible, chosen in onCreateView from
     * yifudingjin.
     */
    private RelativeLayout deposit_unpaid;
    private RelativeLayout deposit_paid;
    /**
     * The only payment method offered; paying is refused unless this box is checked.
     */
    private CheckBox deposit_Alipay;
    private TextView deposit_pay;
    private TextView deposit_look_contract;
    private TextView deposit_interest_class;
    private TextView deposit_grammar_class;
    /**
     * The whole row toggles the checkbox, so a tap anywhere on it flips the Alipay choice.
     */
    private RelativeLayout rl_zhifubao;

    private Context mContext;
    private String token;
    /**
     * The user value from preferences, sent as the Access-Value header on every request. It is not
     * the order id.
     */
    private String id;
    /**
     * The order id from the "id" argument, sent to the order-info and payment calls and to the
     * contract screen.
     */
    private String dingdanId;
    private View view;
    /**
     * Only tested for null: any non-null "yifudingjin" argument, even an empty string, shows the
     * paid panel.
     */
    private String yifudingjin;
    /**
     * Passed on unchanged to the success screen as its "flag" extra.
     */
    private String mFlagBiaoShi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Both preference reads default to an empty string, and that value is sent as the header
        // when nothing is stored.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // getArguments() must be set before the fragment is created; the three keys read here may
        // each be absent and then give null.
        dingdanId = getArguments().getString("id");
        yifudingjin = getArguments().getString("yifudingjin");
        mFlagBiaoShi = getArguments().getString("flag");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The two requests are independent and write to different views, so their responses may
        // arrive in either order.
        GetOrderInfo();
        GetDepositNum();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_pay_deposit, null);

        deposit_packageType = (TextView) view.findViewById(R.id.deposit_packageType);
        deposit_validity_period = (TextView) view.findViewById(R.id.deposit_validity_period);
        deposit_vip_class = (TextView) view.findViewById(R.id.deposit_vip_class);
        deposit_price = (TextView) view.findViewById(R.id.deposit_price);
        deposit_total_price = (TextView) view.findViewById(R.id.deposit_total_price);
        deposit_package_price = (TextView) view.findViewById(R.id.deposit_package_price);
        deposit_package_remark = (TextView) view.findViewById(R.id.deposit_package_remark);
        deposit_unpaid = (RelativeLayout) view.findViewById(R.id.deposit_unpaid);
        deposit_paid = (RelativeLayout) view.findViewById(R.id.deposit_paid);
        deposit_Alipay = (CheckBox) view.findViewById(R.id.deposit_Alipay);
        deposit_pay = (TextView) view.findViewById(R.id.deposit_pay);
        deposit_look_contract = (TextView) view.findViewById(R.id.deposit_look_contract);
        deposit_interest_class = (TextView) view.findViewById(R.id.deposit_interest_class);
        deposit_grammar_class = (TextView) view.findViewById(R.id.deposit_grammar_class);
        rl_zhifubao = (RelativeLayout) view.findViewById(R.id.rl_zhifubao);

        // A null yifudingjin means no deposit has been paid, so the unpaid panel with the pay
        // controls is shown.
        if (yifudingjin == null) {
            deposit_unpaid.setVisibility(View.VISIBLE);
            deposit_paid.setVisibility(View.GONE);
        } else {
            deposit_unpaid.setVisibility(View.GONE);
            deposit_paid.setVisibility(View.VISIBLE);
        }

        rl_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (deposit_Alipay.isChecked()) {
                    deposit_Alipay.setChecked(false);
                } else {
                    deposit_Alipay.setChecked(true);
                }

            }
        });

        deposit_look_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent look_contract = new Intent(mContext, ChaKanHeTongActivity.class);
                // The contract screen receives the order id under the key "dingdanid".
                look_contract.putExtra("dingdanid", dingdanId);
                mContext.startActivity(look_contract);
            }
        });

        deposit_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount comes from the label that GetDepositNum filled, so that request must
                // have succeeded first. The text must be a plain integer such as "500"; empty text
                // or "500.00" makes parseInt throw NumberFormatException before the checkbox is
                // checked.
                String mTrim = deposit_total_price.getText().toString().trim();
                int mI = Integer.parseInt(mTrim);
                if (deposit_Alipay.isChecked()) {
                    GoZhiFuBaoZhiFu(mI);// 支付宝支付
                } else {
                    Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        GetOrderInfo();
        GetDepositNum();
    }

    /*
     *     支付宝支付
     * */
    private void GoZhiFuBaoZhiFu(int UnPrice) {
        // Sends the order id, order type 2, the deposit as MorePrice and isApp=true. On Status "1"
        // the server's signed order string goes to GoAliPay; on any other status or a network
        // error nothing is shown to the user.
        OkHttpUtils.post("https://api.shop.example/rbg/api/AliPay/AppAliPayPost")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("OrderId", dingdanId)
                .params("OrderType", 2)
                .params("MorePrice", UnPrice)
                .params("isApp", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("分笔付--确认支付--", s);
                        com.alibaba.fastjson.JSONObject mO = JSONObject.parseObject(s);
                        String mStatus = mO.getString("Status");
                        Gson mGson = new Gson();
                        // fastjson's getString turns a numeric 1 into "1", so a number or a string
                        // Status both pass this test.
                        if (mStatus.equals("1")) {
                            FuDingJinZhiFuBaoZhiFuBean mZhiFuBaoZhiFuBean = mGson.fromJson(s, FuDingJinZhiFuBaoZhiFuBean.class);
                            // This body is the complete order string that PayTask.payV2 expects,
                            // passed through unchanged.
                            String mBody = mZhiFuBaoZhiFuBean.getData().getBody();
                            GoAliPay(mBody);// 支付宝支付
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });


    }

    /**
     * Loads the configured deposit amount and writes it to both price labels. For example, a value
     * "500" shows "¥ 500" and leaves "500" in the label the pay button parses.
     */
    private void GetDepositNum() {
        OkHttpUtils.post("https://api.shop.example/rbg/api/Payment/GetDepositNum")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("获取定金金额配置--", s);
                        JSONObject mO = JSONObject.parseObject(s);
                        String mStatus = mO.getString("Status");
                        Gson mGson = new Gson();
                        if (mStatus.equals("1")) {
                            ZhiFuDingDanFuDingJinGetDepositNumBean mDepositNumBean = mGson.fromJson(s, ZhiFuDingDanFuDingJinGetDepositNumBean.class);
                            // The deposit amount arrives in the bean's PathUrl field and is used
                            // as text as it stands.
                            String mDepositNum = mDepositNumBean.getData().getPathUrl();
                            deposit_package_price.setText("¥ " + mDepositNum);
                            deposit_total_price.setText(mDepositNum);

                        }
                    }
                });
    }

    // 获取订单信息
    private void GetOrderInfo() {

        // The body carries only the order id; the auth values go in headers through getHeaders
        // below.
        Map<String, String> mParamsGetPaoMaDeng = new HashMap<>();
        mParamsGetPaoMaDeng.put("Id", dingdanId);

        // With a non-null JSON body this JsonObjectRequest constructor sends a POST, and Volley
        // delivers the listener on the main thread, so views can be set directly.
        JsonObjectRequest mBizInfoPaoMaDeng = new JsonObjectRequest("https://api.shop.example/rbg/api/Payment/GetOrderInfo",
                new org.json.JSONObject(mParamsGetPaoMaDeng), new com.android.volley.Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // The response is turned back into a string so that fastjson can read Status and
                // Gson can map the whole reply onto the bean.
                String mString = response.toString();
                Gson mGson = new Gson();
                com.alibaba.fastjson.JSONObject mO = JSONObject.parseObject(mString);
                String mStatus = mO.getString("Status");

                if (mStatus.equals("1")) {

                    ZhiFuDingDanGetOrderInfoBean mOrderInfoBean = mGson.fromJson(mString, ZhiFuDingDanGetOrderInfoBean.class);

                    ZhiFuDingDanGetOrderInfoBean.DataBeanX mDataBeanX = mOrderInfoBean.getData();

                    ZhiFuDingDanGetOrderInfoBean mXOrderInfoBean = mGson.fromJson(mString, ZhiFuDingDanGetOrderInfoBean.class);

                    // Only the first order entry is used; the list must be non-empty, or get(0)
                    // throws IndexOutOfBoundsException.
                    List<ZhiFuDingDanGetOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> mOrderInfoData = mXOrderInfoBean.getData().getOrderInfo().getData(); // 订单信息
                    mOrderInfoData.get(0).getOrderId(); // 订单ID
                    mOrderInfoData.get(0).getLessonHour();
                    int mIntegerPrice = mOrderInfoData.get(0).getPrice(); // 订单金额
                    mOrderInfoData.get(0).getBalanceAccount();
                    String mStringPackageType = mOrderInfoData.get(0).getPackageType(); // 套餐类型
                    mOrderInfoData.get(0).getStaticName();
                    // Typed as Object and shown by string concatenation, so a null title is shown
                    // as the text "null".
                    Object mStringPackageTitle = mOrderInfoData.get(0).getPackageTitle(); // 有效期
                    mOrderInfoData.get(0).getPackagePrice();
                    mOrderInfoData.get(0).getDiscount();
                    int mIntegeVIPClassHour = mOrderInfoData.get(0).getClassHour();
                    int mIntegeINTERESTClassHour = mOrderInfoData.get(0).getSalonClass();
                    mOrderInfoData.get(0).getEffentTime();
                    mOrderInfoData.get(0).getMonth();
                    mOrderInfoData.get(0).getSaleBefortMaxDiscount();
                    mOrderInfoData.get(0).getSaleAfterMaxDiscount();

                    int mIntegerGrammarClassHour = mOrderInfoData.get(0).getGrammarClassHour();

                    mDataBeanX.isIsPaidDeposit();

                    deposit_packageType.setText(mStringPackageType + "套餐");// 套餐名
                    deposit_validity_period.setText(mStringPackageTitle + "");// 有效期
                    // VIP hours are shown as the raw number, with no 10000 cut-off.
                    deposit_vip_class.setText(mIntegeVIPClassHour + "");// VIP班
                    deposit_price.setText(mIntegerPrice + "");
                    // 10000 及以上显示为无限
                    if (mIntegeINTERESTClassHour >= 10000) {
                        deposit_interest_class.setText("无限");// 兴趣班
                    } else {
                        deposit_interest_class.setText(mIntegeINTERESTClassHour + "");// 兴趣班
                    }
                    // Grammar hours use the same cut-off as interest hours: 12000 shows 无限, while
                    // 48 shows 48.
                    if (mIntegerGrammarClassHour >= 10000) {
                        deposit_grammar_class.setText("无限");// 语法班
                    } else {
                        deposit_grammar_class.setText(mIntegerGrammarClassHour + "");// 语法班
                    }
                    String.valueOf(mDataBeanX.getWaitPrice());
                    // The remark repeats the package type, so it reads as that package's deposit.
                    deposit_package_remark.setText(mStringPackageType + "套餐定金");// 套餐定金

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("错误信息", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("Access-Token", token);
                headers.put("Access-Value", id);
                return headers;
            }
        };

        // Goes on the application-wide Volley queue, which sends it and calls back on the main
        // thread.
        MyApplication.getInstance().addToRequestQueue(mBizInfoPaoMaDeng);

    }

    //  支付宝支付
    private void GoAliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its result
        // map back through the handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // getActivity() is read on the worker thread, so the fragment must still be
                // attached when the thread starts.
                PayTask mPayTask = new PayTask(getActivity());
                Map<String, String> result = mPayTask.payV2(orderInfo, true);

                // obtainMessage ties the message to mZhiFuBaoHandler, so handleMessage runs on
                // that handler's thread rather than the worker.
                Message mMessage = mZhiFuBaoHandler.obtainMessage();
                mMessage.obj = result;

                mZhiFuBaoHandler.sendMessage(mMessage);
            }
        };
        Thread mThread = new Thread(payRunnable);
        mThread.start();

    }

    // 支付宝 Handler
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // PayResult reads the SDK's result map; resultStatus picks the branch, and result is
            // passed to the success screen.
            PayResult mPayResult = new PayResult((Map<String, String>) msg.obj);

            final String mResult = mPayResult.getResult();

            mPayResult.getResultStatus();

            switch (mPayResult.getResultStatus()) {
                case "9000":
                    // 支付成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                            Intent mSuccessIntent = new Intent(mContext, ZhiFuSuccessActivity.class);
                            mSuccessIntent.putExtra("resultInfo", mResult);
                            mSuccessIntent.putExtra("flag", mFlagBiaoShi);
                            // This startActivity goes through the fragment, so a screen left
                            // within the delay opens no success screen.
                            if (getActivity() == null) return;
                            startActivity(mSuccessIntent);
                        }
                    }, 1000);


                    break;
                case "8000":
                    // 支付结果确认中
                    Toast.makeText(mContext, "正在处理中", Toast.LENGTH_SHORT).show();

                    break;
                case "4000":
                    // 订单支付失败
                    Toast.makeText(mContext, "订单支付失败", Toast.LENGTH_SHORT).show();

                    break;
                case "5000":
                    // 重复请求
                    Toast.makeText(mContext, "重复请求", Toast.LENGTH_SHORT).show();

                    break;
                case "6001":
                    // 用户中途取消
                    Toast.makeText(mContext, "已取消支付", Toast.LENGTH_SHORT).show();

                    break;
                case "6002":
                    // 网络连接出错
                    Toast.makeText(mContext, "网络连接出错", Toast.LENGTH_SHORT).show();

                    break;
                // Status 6004 shows the same "processing" text as 8000, so the user cannot tell
                // these two cases apart.
                case "6004":
                    // 支付结果未知
                    Toast.makeText(mContext, "正在处理中", Toast.LENGTH_SHORT).show();

                    break;
                // Any status not listed above, including an empty one, falls here and shows a
                // generic failure toast.
                default:
                    // 其他支付错误
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


}
