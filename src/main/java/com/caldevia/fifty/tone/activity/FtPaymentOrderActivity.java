/*
 * Loads an order for the CardId passed in, lets the user pick Alipay or WeChat Pay, and turns the
 * order's payment token into an SDK payment. initData posts CardId and Channel to the presenter.
 * getPaymentOrderSuccess then stores paymentToken and fills in the card text. A buy click sends
 * the token to the presenter for the chosen method, and its getAliPaySuccess or getWxPaySuccess
 * callback starts the payment SDK on a worker thread. Alipay results come back to the main thread
 * through mZhiFuBaoHandler. An FtWxPayEvent from EventBus, which is registered in initView and
 * unregistered in onDestroy, can close the page.
 */
package com.caldevia.fifty.tone.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.PayResult;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.events.FtWxPayEvent;
import com.caldevia.fifty.tone.model.bean.CreateOrderBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;
import com.caldevia.fifty.tone.mvp.presenter.FtPaymentOrderPresenter;
import com.caldevia.fifty.tone.mvp.view.IPaymentOrderView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FtPaymentOrderActivity extends BaseMvpActivity<IPaymentOrderView, FtPaymentOrderPresenter> implements IPaymentOrderView, View.OnClickListener {

    private ImageView iv_close;
    private RelativeLayout rl_zhifubao;

    private RelativeLayout rl_weixin;
    private CheckBox payable_alipay;
    private CheckBox payable_weChat;
    private TextView tv_buy;
    /**
     * Stays null until getPaymentOrderSuccess stores it; both payment paths hand it to the
     * presenter.
     */
    private String paymentToken;
    private String cardId;
    private TextView tv_card_title;
    private TextView tv_card_price;
    private TextView tv_cardai;
    private TextView tv_cardexpire;
    private TextView tv_cardprice;
    /**
     * Time in milliseconds of the last accepted buy click; it starts at 0, so the first click
     * always passes the one-second check.
     */
    private long timePay;
    /**
     * Rebuilt on each accepted WeChat buy click; the WeChat payment runnable sends nothing while
     * it is null.
     */
    private IWXAPI mWxApi;

    @Override
    protected FtPaymentOrderPresenter createPresenter() {
        return new FtPaymentOrderPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ft_payment_order;
    }

    @Override
    public void initView() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When Configure.isNormal is false, the Alipay SDK is switched to its sandbox environment
        // before any PayTask is created.
        if (!Configure.isNormal) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }

        cardId = getIntent().getStringExtra("CardId");
        iv_close = findViewById(R.id.iv_close);

        tv_card_title = findViewById(R.id.tv_card_title);
        tv_card_price = findViewById(R.id.tv_card_Price);
        rl_zhifubao = findViewById(R.id.rl_zhifubao);
        rl_weixin = findViewById(R.id.rl_weixin);
        payable_alipay = findViewById(R.id.payable_Alipay);
        payable_weChat = findViewById(R.id.payable_WeChat);
        tv_cardai = findViewById(R.id.tv_cardai);
        tv_buy = findViewById(R.id.tv_buy);
        tv_cardexpire = findViewById(R.id.tv_cardexpire);
        tv_cardprice = findViewById(R.id.tv_cardprice);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("CardId", cardId);
        paramsMap.put("Channel", 1);
        JSONObject jsonObject = new JSONObject(paramsMap);
        // The body looks like {"CardId":"<id>","Channel":1}; the order details arrive in
        // getPaymentOrderSuccess.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        mPresenter.getFtPaymentOrder(requestBody);
    }

    @Override
    public void setListener() {
        rl_zhifubao.setOnClickListener(this);
        rl_weixin.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void getPaymentOrderSuccess(CreateOrderBean.DataBean dataBean, String message) {
        // On null data, paymentToken and the text views keep their earlier values.
        if (dataBean != null) {
            paymentToken = dataBean.getPaymentToken();
            String cardTitle = dataBean.getCardTitle();
            String cardPrice = dataBean.getCardPrice();
            String cardAI = dataBean.getCardAI();
            String cardExpire = dataBean.getCardExpire();
            tv_card_title.setText(cardTitle);
            tv_card_price.setText(cardPrice);
            tv_cardai.setText(cardAI);
            tv_cardexpire.setText(cardExpire);
            // The same price string appears twice: plain in tv_card_price and with a yuan sign in
            // tv_cardprice.
            tv_cardprice.setText("￥" + cardPrice);
        }
    }

    @Override
    public void getPaymentOrderFail(String error) {

    }

    @Override
    public void getLoadDialog() {

    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getAliPaySuccess(String dataBean, String message) {
        //阿里支付
        GoAliPay(dataBean);
    }

    private void GoAliPay(String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the second argument
        // asks the SDK to show its loading UI. The result map is then posted to mZhiFuBaoHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(FtPaymentOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };

        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            @SuppressWarnings("unused")
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                case "9000":
                    Toasty.normal(FtPaymentOrderActivity.this, "支付成功").show();
                    finish();
                    break;
                case "8000":
                    Toasty.normal(FtPaymentOrderActivity.this, "正在处理中").show();
                    break;
                case "4000":
                    Toasty.normal(FtPaymentOrderActivity.this, "订单支付失败").show();
                    break;
                case "6001":
                    Toasty.normal(FtPaymentOrderActivity.this, "已取消支付").show();
                    break;
                case "6002":
                    Toasty.normal(FtPaymentOrderActivity.this, "网络连接出错").show();
                    break;
                case "6004":
                    Toasty.normal(FtPaymentOrderActivity.this, "正在处理中").show();
                    break;
                case "5000":
                    Toasty.normal(FtPaymentOrderActivity.this, "重复请求").show();
                    break;
                default:
                    Toasty.normal(FtPaymentOrderActivity.this, "支付失败").show();
                    break;
            }
        }
    };

    @Override
    public void getWxPaySuccess(WxPayBean.DataBean dataBean, String message) {
        //微信支付
        GoWeiXinPay(dataBean);
    }

    private void GoWeiXinPay(WxPayBean.DataBean dataBean) {
        // The fields are copied into final locals so the runnable below can capture them.
        String appid = dataBean.getAppid();
        String partnerid = dataBean.getPartnerid();
        String prepayid = dataBean.getPrepayid();
        String packageStr = dataBean.getPackageX();
        String noncestr = dataBean.getNoncestr();
        String timestamp = dataBean.getTimestamp();
        String sign = dataBean.getSign();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (mWxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerid;
                    request.prepayId = prepayid;
                    request.packageValue = packageStr;
                    request.nonceStr = noncestr;
                    request.timeStamp = timestamp;
                    request.sign = sign;
                    request.extData = "WXPay=Correction";
                    // sendReq hands the request to the WeChat app. This class only learns of the
                    // outcome through FtWxPayEvent, and only to close the page.
                    mWxApi.sendReq(request);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView; without it, the bus would keep a reference
        // to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtWxAiPayEvent(FtWxPayEvent event) {
        if (event != null) {
            if (event.isDisable) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The two rows behave as a clearable radio pair: tapping the checked row unchecks both,
        // and tapping the other checks it and unchecks its partner, so at most one box is ever
        // checked.
        if (id == R.id.rl_zhifubao) {
            if (payable_alipay.isChecked()) {
                payable_alipay.setChecked(false);
                payable_weChat.setChecked(false);
            } else {
                payable_alipay.setChecked(true);
                payable_weChat.setChecked(false);
            }
        } else if (id == R.id.rl_weixin) {
            if (payable_weChat.isChecked()) {
                payable_alipay.setChecked(false);
                payable_weChat.setChecked(false);
            } else {
                payable_alipay.setChecked(false);
                payable_weChat.setChecked(true);
            }
        } else if (id == R.id.tv_buy) {
            long timestamp = System.currentTimeMillis();
            // 防止一秒内重复点击购买
            if (timestamp - timePay >= 1000) {
                if (payable_weChat.isChecked()) {
                    // The WeChat API object is created and registered before the install check, so
                    // mWxApi is non-null even when the app is missing.
                    mWxApi = WXAPIFactory.createWXAPI(this, null);
                    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                    boolean installAPP = mWxApi.isWXAppInstalled();
                    if (!installAPP) {
                        Toasty.normal(FtPaymentOrderActivity.this, "请您先安装微信客户端").show();
                        return;
                    }
                    // Without a token from the order request, no WeChat request is sent and a
                    // network-error toast is shown.
                    if (!TextUtils.isEmpty(paymentToken)) {
                        mPresenter.getWxPay(paymentToken);
                    } else {
                        Toasty.normal(FtPaymentOrderActivity.this, "网络异常，请稍后重试").show();
                    }
                } else if (payable_alipay.isChecked()) {
                    mPresenter.getAliPay(paymentToken);
                } else {
                    Toasty.normal(FtPaymentOrderActivity.this, "请选择支付方式").show();
                }
                // Every branch reaches this line except the early return for a missing WeChat app,
                // so that case can be retried at once.
                timePay = timestamp;
            }
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

}
