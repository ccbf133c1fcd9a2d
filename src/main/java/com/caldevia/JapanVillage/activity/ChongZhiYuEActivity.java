/*
 * Shows a balance top-up screen and runs an Alipay recharge as a chain of requests. On start it
 * loads the user's available balance and the school's bank-transfer details. Each comes from an
 * OkGo request whose body is passed to a main-thread Handler, which checks Status "1" before
 * parsing with Gson. Confirming a valid whole-number amount with the Alipay box ticked creates a
 * recharge order, and the returned integer order id is sent to the payment endpoint. The order
 * string that comes back goes to the Alipay SDK on a worker thread, and the SDK's result map
 * becomes a toast or a success screen. The token and id read in onCreate are sent as headers on
 * every request, and jinE must be set before the chain starts because the payment step reads it
 * again.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ChongZhiYuEChongZhiBean;
import com.caldevia.JapanVillage.bean.ChongZhiYuEZhiFuBaoChongZhiBean;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class ChongZhiYuEActivity extends BaseActivity implements View.OnClickListener {
    //全局变量的定义
    private ImageView iv_chongzhiyue_iv_back;//返回
    private TextView tv_chongzhiyue_keyongyue;//可用余额
    private TextView tv_chongzhiyue_bankinfo;//银行信息
    private TextView tv_chongzhiyue_kaihuhang;//开户行
    private TextView tv_chongzhiyue_bankName;//银行户名
    private TextView tv_chongzhiyue_bankNumber;//银行卡号
    private TextView tv_chongzhiyue_bankDesc;//银行说明
    private TextView tv_chongzhiyue_heji;//合计金额
    private EditText et_chongzhiyue_jine;//充值金额
    private CheckBox checkBox_zhifubao;//选择支付宝
    private TextView tv_chongzhiyue_querenchongzhi;//确认充值

    //全局参数的定义
    private String strid;
    /**
     * Amount from the launching Intent; it prefills and locks the amount field only when an "id"
     * extra is also present.
     */
    private String price;
    /**
     * Available balance as text, set from the user-info response; for example, a balance of 12
     * becomes "12.0" through String.valueOf(double).
     */
    private String keYongYuE;
    /**
     * Trimmed contents of the amount field, refreshed on every edit by the TextWatcher. It stays
     * null until the field first changes, and onClick treats null as empty.
     */
    private String chongzhijine;
    /**
     * Needs a nonzero first digit followed only by digits: "100" passes, while "0", "05", "12.5"
     * and "-3" fail. Length is not limited, so a very long digit string still reaches
     * Long.parseLong.
     */
    private static final String Regex = "^[1-9]\\d*$";//匹配正整数
    /**
     * Parsed amount, set in onClick before the order is created and read again by GoZhiFuBaoZhiFu
     * as MorePrice, so both requests carry the same value.
     */
    private long jinE;
    private Context mContext;

    /**
     * Read once in onCreate from shared preferences and sent as the Access-Token header of every
     * request below.
     */
    private String token;
    /**
     * Stored user id sent as Access-Value; this is separate from strid, which comes from the
     * Intent.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Switches the Alipay SDK to its sandbox environment when Configure.isNormal is false.
        // This runs before super.onCreate, so it takes effect before any PayTask is created.
        if (!Configure.isNormal) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_yu_e);
        mContext = this.getApplicationContext();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        Intent intent = getIntent();
        // strid acts only as a flag: when it is non-null, initView fixes the amount to price.
        strid = intent.getStringExtra("id");
        price = intent.getStringExtra("price");
        // initView must run before initData, because the response handlers write into the views it
        // looks up.
        initView();
        initData();
    }

    private void initView() {
        iv_chongzhiyue_iv_back = (ImageView) findViewById(R.id.iv_chongzhiyue_iv_back);
        iv_chongzhiyue_iv_back.setOnClickListener(this);
        tv_chongzhiyue_keyongyue = (TextView) findViewById(R.id.tv_chongzhiyue_keyongyue);
        tv_chongzhiyue_bankinfo = (TextView) findViewById(R.id.tv_chongzhiyue_bankinfo);
        tv_chongzhiyue_kaihuhang = (TextView) findViewById(R.id.tv_chongzhiyue_kaihuhang);
        tv_chongzhiyue_bankName = (TextView) findViewById(R.id.tv_chongzhiyue_BankName);
        tv_chongzhiyue_bankNumber = (TextView) findViewById(R.id.tv_chongzhiyue_BankNumber);
        tv_chongzhiyue_bankDesc = (TextView) findViewById(R.id.tv_chongzhiyue_BankDesc);
        tv_chongzhiyue_heji = findViewById(R.id.tv_chongzhiyue_heji);
        et_chongzhiyue_jine = findViewById(R.id.et_chongzhiyue_jine);
        checkBox_zhifubao = findViewById(R.id.cb_chongzhiyue_zhifubao);
        tv_chongzhiyue_querenchongzhi = (TextView) findViewById(R.id.tv_chongzhiyue_querenchongzhi);
        tv_chongzhiyue_querenchongzhi.setOnClickListener(this);

        checkBox_zhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        et_chongzhiyue_jine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the programmatic setText in the prefill branch
                // below, so chongzhijine and the total label follow the field; typing 50 shows "¥
                // 50".
                chongzhijine = et_chongzhiyue_jine.getText().toString().trim();
                tv_chongzhiyue_heji.setText("¥ " + chongzhijine);
            }
        });
        // The watcher is attached before this setText, so the prefilled price also reaches
        // chongzhijine. The field is then disabled, made unfocusable and given no key listener, so
        // the amount cannot be changed.
        if (strid != null) {
            et_chongzhiyue_jine.setText(price);
            et_chongzhiyue_jine.setTextColor(getResources().getColor(R.color.bigfont));
            et_chongzhiyue_jine.setEnabled(false);//禁用编辑框
            et_chongzhiyue_jine.setFocusable(false);
            et_chongzhiyue_jine.setKeyListener(null);
        }
    }

    private void initData() {
        // The two requests are independent and may finish in either order; each one updates only
        // its own views.
        getStudentCenterInfo();//学生中心
        getCompanyBankInfo();//获取学校银行信息
    }

    /**
     * 获取学校的银行信息
     */

    private void getCompanyBankInfo() {
        // Posts the shared auth headers with no body and passes the raw response string to
        // mHandler. On error only the superclass handler runs, so the bank fields are left unset.
        OkGo.<String>post(UrlUtil.CompanyBankInfo_URL).
                headers("Access-Token", token).
                headers("Access-Value", id).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        // Wraps the body in a Message on a new thread. mHandler was created on the
                        // main thread, so the parsing and view updates happen there.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = mHandler.obtainMessage();
                                msg.obj = response.body();
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Status is read with fastjson first. Gson maps the whole body into the bean only when
            // Status equals "1"; otherwise the message is dropped without any feedback.
            String json = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject jsonObject = JSONObject.parseObject(json);
            String jsonStateNum = jsonObject.getString("Status");
            if (jsonStateNum.equals("1")) {
                CompanyBankInfoBean companyBankInfoBean = gson.fromJson(json, CompanyBankInfoBean.class);
                CompanyBankInfoBean.DataBean companyBankInfoBeanData = companyBankInfoBean.getData();
                String bankName = companyBankInfoBeanData.getBankName();
                String bankNumber = companyBankInfoBeanData.getBankNumber();
                String bankDesc = companyBankInfoBeanData.getBankDesc();
                String bankInfo = companyBankInfoBeanData.getBankInfo();
                String bankOpen = companyBankInfoBeanData.getBankOpen();

                tv_chongzhiyue_bankinfo.setText(bankInfo);
                tv_chongzhiyue_kaihuhang.setText(bankOpen);
                tv_chongzhiyue_bankName.setText(bankName);
                tv_chongzhiyue_bankNumber.setText(bankNumber);
                tv_chongzhiyue_bankDesc.setText(bankDesc);
            }
        }
    };

    /**
     * 获取学生个人中心信息
     */
    private void getStudentCenterInfo() {
        // Same request shape as the bank-info call, but the body goes to handler, which extracts
        // the balance.
        OkGo.<String>post(UrlUtil.GetUserInfo_URL).
                headers("Access-Token", token).
                headers("Access-Value", id).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = handler.obtainMessage();
                                msg.obj = response.body();
                                handler.sendMessage(msg);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject jsonObject = JSONObject.parseObject(json);
            String jsonStateNum = jsonObject.getString("Status");
            if (jsonStateNum.equals("1")) {
                StudentCenterBean studentCenterBean = gson.fromJson(json, StudentCenterBean.class);
                StudentCenterBean.DataBean studentCenterBeanData = studentCenterBean.getData();
                // getBalanceAccount returns a double, so the label shows a decimal form such as
                // "12.0" or "12.5".
                double Account = studentCenterBeanData.getBalanceAccount();
                keYongYuE = String.valueOf(Account);
                tv_chongzhiyue_keyongyue.setText(keYongYuE);
            }
        }
    };

    /**
     * Serial number from the payment-string response, assigned in mZhiFuBaoZhiFuHandler.
     */
    private String seriNum;//预支付订单号


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_chongzhiyue_iv_back:
                this.finish();
                break;
            case R.id.tv_chongzhiyue_querenchongzhi:
                // Checks run in order: empty (including a field that was never edited), exactly
                // "0", the regex, then parsing. Only an amount that passes all of them, with the
                // Alipay box checked, starts the order chain.
                if (TextUtils.isEmpty(chongzhijine)) {
                    Toasty.normal(mContext, "充值金额不能为空").show();
                } else {
                    if (chongzhijine.equals("0")) {
                        Toasty.normal(mContext, "充值金额不能为0").show();
                    } else {
                        if (chongzhijine.matches(Regex)) {//仅允许正整数
                            try {
                                // A digit string larger than Long.MAX_VALUE, such as twenty 9s,
                                // passes the regex but throws NumberFormatException here. The
                                // catch turns that into the invalid-amount toast.
                                jinE = Long.parseLong(chongzhijine);
                                // Alipay is the only payment method; if the box is unchecked,
                                // nothing is sent.
                                if (checkBox_zhifubao.isChecked()) {
                                    //调用后端接口创建历史订单，然后跟支付宝支付接口进行对接。
                                    GoZhiFuBaoZhiFuChuangJianDingDan(jinE);
                                } else {
                                    Toasty.normal(mContext, "请选择支付方式").show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toasty.normal(mContext, "请输入正确的金额数字").show();
                                return;
                            }
                        } else {
                            Toasty.normal(mContext, "请输入正确的金额数字").show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理支付宝支付结果
     */
    Handler mZhiFuBaoHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // msg.obj is the Map returned by PayTask.payV2 in GoAliPay; PayResult wraps it to
            // expose the status code and the result text.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                // The synchronous result is treated as success here: the returned result string
                // and flag "2" go to ZhiFuSuccessActivity.
                case "9000":
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toasty.normal(mContext, "支付成功").show();
                    Intent intent = new Intent(mContext, ZhiFuSuccessActivity.class);
                    intent.putExtra("resultInfo", resultInfo);
                    intent.putExtra("flag", "2");
                    startActivity(intent);
                    break;
                // 8000 and 6004 both show an in-progress toast rather than a failure. 4000, 5000,
                // 6001 and 6002 each get their own message (failed, duplicate request, cancelled,
                // network error), and any other code falls to the generic failure toast.
                case "8000":
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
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
                    // 该笔订单的支付结果可能会延迟到账，如果一直没收到成功的状态通知，请联系支付宝处理。
                    Toasty.normal(mContext, "正在处理中").show();
                    break;
                default:
                    Toasty.normal(mContext, "支付失败").show();
                    break;
            }
        }

        ;
    };

    /**
     * Handles the payment-endpoint response from GoZhiFuBaoZhiFu. On Status "1" it keeps the
     * serial number and passes the data body, which is the order string, to GoAliPay; any other
     * status shows a recharge-failed toast.
     */
    Handler mZhiFuBaoZhiFuHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject jsonObject = JSONObject.parseObject(json);
            String jsonStateNum = jsonObject.getString("Status");
            if (jsonStateNum.equals("1")) {
                ChongZhiYuEChongZhiBean chongZhiYuEChongZhiBean = gson.fromJson(json, ChongZhiYuEChongZhiBean.class);
                seriNum = chongZhiYuEChongZhiBean.getData().getSeriNum();
                String body = chongZhiYuEChongZhiBean.getData().getBody();
                GoAliPay(body);
            } else {
                Toasty.normal(mContext, "充值失败").show();
            }

        }

        ;
    };

    /**
     * Handles the order-creation response from GoZhiFuBaoZhiFuChuangJianDingDan. The integer data
     * is the new order id, which is forwarded to the payment endpoint.
     */
    Handler mZhiFuHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String json = msg.obj.toString();
            Gson gson = new Gson();
            JSONObject jsonObject = JSONObject.parseObject(json);
            String jsonStateNum = jsonObject.getString("Status");
            if (jsonStateNum.equals("1")) {
                ChongZhiYuEZhiFuBaoChongZhiBean chongZhiYuEZhiFuBaoChongZhiBean = gson.fromJson(json, ChongZhiYuEZhiFuBaoChongZhiBean.class);
                int data = chongZhiYuEZhiFuBaoChongZhiBean.getData();
                String orderId = String.valueOf(data);
                GoZhiFuBaoZhiFu(data);
            } else {
                Toasty.normal(mContext, "充值失败").show();
            }

        }

        ;
    };

    /**
     * Requests the Alipay order string for an existing order. OrderType is fixed at 3, and
     * MorePrice is read from the jinE field rather than passed in, so this relies on onClick
     * having set jinE.
     */
    private void GoZhiFuBaoZhiFu(int dingdanId) {
        OkGo.<String>post(UrlUtil.AppAliPayPost_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("OrderId", dingdanId)
                .params("OrderType", 3)
                .params("MorePrice", jinE)
                .params("isApp", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = mZhiFuBaoZhiFuHandler.obtainMessage();
                                msg.obj = response.body();
                                mZhiFuBaoZhiFuHandler.sendMessage(msg);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(mContext, "充值失败").show();
                    }
                });


    }


    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread, with the
     * activity passed as the host for the SDK's screens. The second argument asks the SDK to show
     * its loading indicator. The result map goes back to mZhiFuBaoHandler on the main thread.
     */
    private void GoAliPay(String body) {
        final String orderInfo = body;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChongZhiYuEActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 充值余额创建订单
     */
    private void GoZhiFuBaoZhiFuChuangJianDingDan(long price) {
        // Creates the recharge order by posting a JSON body built from the amount as text, so 100
        // becomes "100". The response goes to mZhiFuHandler, which starts the payment request.
        OkGo.<String>post(UrlUtil.RechargeBalance_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .upJson(ParameterMap.RechargeBalance(price + ""))
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String json = response.body();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Message msg = mZhiFuHandler.obtainMessage();
                                msg.obj = json;
                                mZhiFuHandler.sendMessage(msg);
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed order-creation request is reported with a toast, as is a failed
                        // payment-string request.
                        Toasty.normal(mContext, "充值失败").show();
                    }
                });
    }


}
