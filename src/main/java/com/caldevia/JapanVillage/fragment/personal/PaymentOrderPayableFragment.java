/*
 * Shows one unpaid order and lets the user pay it, optionally using the account balance, by one of
 * five methods. Arguments give the order id, and cached preferences give the user's token and id.
 * Two presenters fill the screen through the view callbacks: order details, balance and company
 * bank info. The pay button then picks the first checked method. It either posts to the server and
 * hands the returned data to the WeChat or Alipay SDK, or opens a WebView page for an instalment
 * or third-party flow and finishes the host activity.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.ZhiFuSuccessActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PaymentDetailsActivity;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;
import com.caldevia.JapanVillage.bean.DepositNumberBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.YingFuKuanWeiXinZhiFu;
import com.caldevia.JapanVillage.bean.YingFuKuanZhiFuBaoZhiFu;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PaymentOrderCommPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.JapanVillage.view.BankDetailPopup;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * Implements the four-type view contract. Its type arguments say which bean each callback gets:
 * order details in showDataInfo, student center (balance) in showTwoDataInfo, company bank info in
 * showThreeDataInfo and a deposit number in showFourDataInfo.
 */
public class PaymentOrderPayableFragment extends BasicFragment implements DataFourContract.View<PaymentOrderInfoBean, StudentCenterBean
        , CompanyBankInfoBean, DepositNumberBean>, View.OnClickListener {

    /**
     * The five method boxes are kept mutually exclusive by hand in onClick. payable_deduction is
     * separate and only toggles whether the balance is applied.
     */
    private CheckBox payable_ku, payable_WeChat, payable_Alipay, payable_deduction, payable_fusheng, payable_linglinggou;
    private RelativeLayout rl_zhifubao, rl_weixin, rl_kufenqi;
    private TextView payable_look_detail, payable_packageType, payable_validity_period, payable_vip_class,
            payable_price, payable_total_price, payable_remaining_price, payable_balance, payable_interest_class,
            payable_grammar_class;
    private TextView payable_look_contract, payable_pay;
    private LinearLayout payable_deduction_linear, pay_linear, pay_1, ll_yingzhifu_haixuzhifu;
    private RelativeLayout pay_2, pay_3, payable_bank_pop;
    /**
     * Latest balance from showTwoDataInfo, subtracted from waitPrice when the deduction box is
     * checked; it stays 0 until that callback arrives.
     */
    private double balanceAccount;
    private String keYongYuE;
    /**
     * String copy of waitPrice, restored into the total when the deduction box is unchecked.
     */
    private String WaitPrice;
    private String userId;
    private String token;
    private String timestamp, sign, appid, noncestr, prepayid, packageX, partnerid;
    private IWXAPI mWxApi;
    private YingFuKuanWeiXinZhiFu.DataBean data;
    private Context mContext;
    private String fuyukuan;
    /**
     * Amount still owed on the order, as returned by the order-details call, without any balance
     * deduction.
     */
    private int waitPrice;
    /**
     * Amount after balance deduction, clamped so it never goes below zero.
     */
    private double dikouheji;
    private PaymentOrderCommPresenter payablePresenter;
    /**
     * Mirrors the deduction checkbox and is forwarded to the instalment WebView page.
     */
    private boolean IsBalanPay;
    /**
     * Order id from the arguments; every request and WebView URL in this class is keyed by it.
     */
    private String dingdanId;
    /**
     * Passed through unchanged to the success screen after an Alipay payment.
     */
    private String mFlagBiaoShi;

    /**
     * Stays null until a successful bank-info response arrives, and the bank popup is only shown
     * after that.
     */
    private CompanyBankInfoBean.DataBean bankInfoBean;
    /**
     * Month count from the order details, passed to the instalment page.
     */
    private int month;
    private Boolean Fushengflag = false;
    /**
     * Also mirrors the deduction checkbox; its value is sent as IsBalanPay in the WeChat and
     * Alipay requests.
     */
    private Boolean flag = false;
    private Boolean Weixinflag = Fushengflag;
    private Boolean Zhifubaoflag = Weixinflag;
    /**
     * Host activity captured in onStart, used to finish it from the delayed Alipay success
     * runnable.
     */
    private Activity activity;
    /**
     * Optional page bases read from the H5 URL cache in setListener; they remain null when the
     * cache has no entry and are passed as-is to SystemUtils.getH5Url.
     */
    private String home_18_value, home_19_value, home_20_value, home_21_value;


    /**
     * Only the Alipay path sets this field; the WeChat path saves its serial number to shared
     * preferences instead.
     */
    private String seriNum; //流水号
    /**
     * Order-details presenter injected through setPresenter; setData and onResume call it, so it
     * must be set before either runs.
     */
    private DataFourContract.Presenter presenter;

    /**
     * The bundle should carry "id" (order id), and may carry "fuyukuan" and "flag"; getView reads
     * all three.
     */
    public static PaymentOrderPayableFragment newInstance(Bundle bundle) {
        PaymentOrderPayableFragment paymentOrderPayableFragment = new PaymentOrderPayableFragment();
        paymentOrderPayableFragment.setArguments(bundle);
        return paymentOrderPayableFragment;

    }

    /**
     * Binds the views and reads the session and arguments. It also shows or hides the optional
     * payment rows from stored switches.
     */
    @Override
    protected void getView(View root) {

        //沙箱
        if (!Configure.isNormal) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }

        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        userId = SharedPreferencesUtil.getString(mContext, "id", "");
        // getArguments returns null for a fragment created without setArguments, so building it
        // any way other than newInstance makes the next line throw.
        Bundle intent = getArguments();
        dingdanId = intent.getString("id");
        fuyukuan = intent.getString("fuyukuan");
        mFlagBiaoShi = intent.getString("flag");

        payable_look_detail = root.findViewById(R.id.payable_look_detail);

        payable_packageType = root.findViewById(R.id.payable_packageType);
        payable_validity_period = root.findViewById(R.id.payable_validity_period);


        pay_linear = root.findViewById(R.id.pay_linear);
        pay_1 = root.findViewById(R.id.pay_1);
        pay_2 = root.findViewById(R.id.pay_2);
        pay_3 = root.findViewById(R.id.pay_3);

        payable_vip_class = root.findViewById(R.id.payable_vip_class);

        payable_price = root.findViewById(R.id.payable_price);

        payable_bank_pop = root.findViewById(R.id.payable_bank_pop);

        payable_ku = root.findViewById(R.id.payable_ku);
        payable_fusheng = root.findViewById(R.id.payable_fusheng);

        payable_linglinggou = root.findViewById(R.id.payable_linglinggou);
        payable_total_price = root.findViewById(R.id.payable_total_price);

        payable_remaining_price = root.findViewById(R.id.payable_remaining_price);
        ll_yingzhifu_haixuzhifu = root.findViewById(R.id.ll_yingzhifu_haixuzhifu);

        payable_balance = root.findViewById(R.id.payable_balance);

        payable_deduction = root.findViewById(R.id.payable_deduction);
        payable_deduction_linear = root.findViewById(R.id.payable_deduction_linear);

        payable_WeChat = root.findViewById(R.id.payable_WeChat);
        payable_Alipay = root.findViewById(R.id.payable_Alipay);

        payable_pay = root.findViewById(R.id.payable_pay);
        payable_look_contract = root.findViewById(R.id.payable_look_contract);
        rl_zhifubao = root.findViewById(R.id.rl_zhifubao);
        rl_weixin = root.findViewById(R.id.rl_weixin);
        rl_kufenqi = root.findViewById(R.id.rl_kufenqi);

        payable_grammar_class = root.findViewById(R.id.payable_grammar_class);
        payable_interest_class = root.findViewById(R.id.payable_interest_class);
        // Both switches default to false, so the two instalment rows stay hidden unless a stored
        // value turns them on.
        Boolean fushengFlag = SPUtils.getBoolean(getActivity(), "IsShowFushengPay", false);
        Boolean kufenqiFlag = SPUtils.getBoolean(getActivity(), "IsShowKufenqiPay", false);
        if (fushengFlag) {
            pay_2.setVisibility(View.VISIBLE);
        } else {
            pay_2.setVisibility(View.GONE);
        }

        if (kufenqiFlag) {
            pay_1.setVisibility(View.VISIBLE);
        } else {
            pay_1.setVisibility(View.GONE);
        }

        // The "paid / still to pay" block only appears when the caller passed a fuyukuan argument
        // at all; its value is not read.
        if (fuyukuan == null) {
            ll_yingzhifu_haixuzhifu.setVisibility(View.GONE);
        } else {
            ll_yingzhifu_haixuzhifu.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Wires the clicks and the balance-deduction listener, then loads the optional page bases.
     * Nothing here depends on data from the server.
     */
    @Override
    protected void setListener() {
        payable_look_detail.setOnClickListener(this);
        payable_deduction_linear.setOnClickListener(this);
        rl_kufenqi.setOnClickListener(this);
        pay_2.setOnClickListener(this);
        pay_3.setOnClickListener(this);
        rl_weixin.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        payable_bank_pop.setOnClickListener(this);
        payable_pay.setOnClickListener(this);
        payable_look_contract.setOnClickListener(this);

        // Example: with waitPrice 1000 and balanceAccount 300.5, checking shows 699.5; with
        // balance 1200 it shows 0. The total text is what the instalment methods later parse, so
        // the deduction flows into them.
        payable_deduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                flag = isChecked;
                dikouheji = Math.max(0, waitPrice - balanceAccount);
                payable_total_price.setText(SystemUtils.doubleTrans(dikouheji) + "");
                //是否为账户余额支付
                IsBalanPay = isChecked;


            } else {
                // Unchecking restores the raw amount owed, which is only known once showDataInfo
                // has run.
                flag = isChecked;
                IsBalanPay = isChecked;
                payable_total_price.setText(WaitPrice + "");
            }
        });

        // Cached URL list, stored under key "GetUrlListBean" in the "H5Url" cache; each missing
        // level leaves all four values null.
        if (getContext() != null) {
            ACache h5URLCache = ACache.get(getContext(), "H5Url");
            if (h5URLCache != null) {
                GetUrlListBean h5URLInfoBean = (GetUrlListBean) h5URLCache.getAsObject("GetUrlListBean");
                if (h5URLInfoBean != null) {
                    GetUrlListBean.DataBean data = h5URLInfoBean.getData();
                    if (data != null) {
                        home_18_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_18");

                        home_19_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_19");

                        home_20_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_20");

                        home_21_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_21");
                    }
                }

            }
        }

    }


    /**
     * Creates the balance and bank presenter, then fires the three requests. Their results come
     * back asynchronously through the show callbacks, so fields such as waitPrice and
     * balanceAccount are unset until then.
     */
    @Override
    protected void setData(boolean isNetWork) {
        payablePresenter = new PaymentOrderCommPresenter(this, getActivity());
        //请求订单详情
        presenter.start(ParameterMap.GetOrderInfo_URL(dingdanId));

        //请求余额
        payablePresenter.getStudentCenterInfo();
        // Bank info is requested only here, not again in onResume.
        payablePresenter.getCompanyBankInfo();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Receives the order-details presenter; setData and onResume depend on this having happened
     * first.
     */
    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_payable;
    }

    @Override
    public void showDataInfo(PaymentOrderInfoBean o) {
        // Fills the order summary and the amount owed, and keeps the values the payment paths need
        // later. It does nothing unless status is 1.
        if (o != null && o.getStatus() == 1) {
            PaymentOrderInfoBean.DataBeanX data = o.getData();
            PaymentOrderInfoBean.DataBeanX.OrderInfoBean orderInfo = data.getOrderInfo();
            // Only the first entry of the list is used, so a successful response with an empty
            // list would throw on get(0).
            List<PaymentOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> orderInfoData = orderInfo.getData();
            // Several getters here are called only for their return values, which are discarded
            // and have no effect on the screen.
            orderInfoData.get(0).getOrderId();
            orderInfoData.get(0).getLessonHour();
            int price = orderInfoData.get(0).getPrice();
            orderInfoData.get(0).getBalanceAccount();

            String packageType = orderInfoData.get(0).getPackageType();
            orderInfoData.get(0).getStaticName();
            Object packageTitle = orderInfoData.get(0).getPackageTitle();
            orderInfoData.get(0).getPackagePrice();
            orderInfoData.get(0).getDiscount();
            int classHour = orderInfoData.get(0).getClassHour();
            int salonClass = orderInfoData.get(0).getSalonClass();
            orderInfoData.get(0).getEffentTime();
            month = orderInfoData.get(0).getMonth();

            orderInfoData.get(0).getSaleBefortMaxDiscount();
            orderInfoData.get(0).getSaleAfterMaxDiscount();

            int grammarClassHour = orderInfoData.get(0).getGrammarClassHour();
            String remark = orderInfoData.get(0).getRemark();

            // Paid amount and the required down payment, compared later in fushengStaging.
            seriPrice = data.getSeriPrice();

            installmentDownPayment = data.getInstallmentDownPayment();

            if (!TextUtils.isEmpty(remark)) {
                payable_packageType.setText(packageType + "套餐(" + remark + ")");
            } else {
                payable_packageType.setText(packageType + "套餐");
            }
            payable_validity_period.setText(packageTitle + "");
            payable_vip_class.setText(classHour + "");
            payable_price.setText(price + "");
            // Rewritten on every refresh, including each onResume, so the total tracks the
            // server's current amount owed.
            waitPrice = data.getWaitPrice();

            WaitPrice = String.valueOf(waitPrice);

            payable_total_price.setText(WaitPrice + "");
            // Re-applies the deduction after a refresh so a checked box keeps showing the reduced
            // total rather than the raw amount.
            if (payable_deduction.isChecked()) {
                dikouheji = Math.max(0, waitPrice - balanceAccount);
                payable_total_price.setText(SystemUtils.doubleTrans(dikouheji) + "");
            }
            // This field always shows the full amount owed, with no deduction applied.
            payable_remaining_price.setText(WaitPrice);

            // Counts of 10000 or more are shown as unlimited: 10000 gives "无限", while 12 gives
            // "12". The grammar count below follows the same rule.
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

    @Override
    public void showTwoDataInfo(StudentCenterBean o) {
        // Shows the balance and stores it for the deduction arithmetic. It does not recompute the
        // displayed total, so a checked box picks up the new balance only on the next toggle or
        // order refresh.
        if (o != null && o.getStatus() == 1) {
            StudentCenterBean.DataBean data = o.getData();
            double balanceAccount = data.getBalanceAccount();
            payable_balance.setText("¥ " + SystemUtils.doubleTrans(balanceAccount));
            this.balanceAccount = balanceAccount;

            // The int cast truncates, so any balance under 1, such as 0.5, also disables the
            // deduction controls. Nothing in this method turns them back on if a later balance is
            // larger.
            if ((int) balanceAccount == 0) {
                payable_deduction.setClickable(false);
                payable_deduction.setFocusable(false);
                payable_deduction.setFocusableInTouchMode(false);
                payable_deduction_linear.setClickable(false);
                payable_deduction_linear.setFocusable(false);
                payable_deduction_linear.setFocusableInTouchMode(false);
                payable_deduction.setBackground(mContext.getResources().getDrawable(R.mipmap.kechengyuyue_select_grey));
            }

        }

    }

    @Override
    public void showThreeDataInfo(CompanyBankInfoBean o) {
        //银行卡信息
        if (o != null && o.getStatus() == 1) {
            // Kept for the bank popup; a failed or non-1 response leaves the previous value in
            // place.
            bankInfoBean = o.getData();
        }

    }

    /**
     * Deposit-number results are accepted but ignored.
     */
    @Override
    public void showFourDataInfo(DepositNumberBean o) {


    }

    /**
     * Token and user id read in getView, supplied to the presenters on request.
     */
    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }


    @Override
    public void onClick(View v) {

        // Clicks on method rows only change checkbox state; no payment starts until payable_pay is
        // clicked.
        switch (v.getId()) {
            case R.id.payable_look_detail://查看详情
                Intent intent = new Intent(mContext, PaymentDetailsActivity.class);
                intent.putExtra("dingdanid", dingdanId);
                getActivity().startActivity(intent);
                break;
            case R.id.payable_deduction_linear://使用余额支付

                // Toggling the box programmatically fires its checked-change listener, which
                // updates the total and the balance flags.
                if (payable_deduction.isChecked()) {
                    payable_deduction.setChecked(false);
                } else {
                    payable_deduction.setChecked(true);
                }


                break;
            // Each method row either selects its own box and clears the other four, or clears all
            // five when it was already selected. The remaining method cases follow the same
            // pattern.
            case R.id.rl_kufenqi://库分期支付
                if (payable_ku.isChecked()) {
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);
                    payable_linglinggou.setChecked(false);
                } else {
                    payable_ku.setChecked(true);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);
                    payable_linglinggou.setChecked(false);
                }
                break;
            case R.id.pay_2://富盛分期
                if (payable_fusheng.isChecked()) {
                    payable_fusheng.setChecked(false);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_linglinggou.setChecked(false);
                } else {
                    payable_fusheng.setChecked(true);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_linglinggou.setChecked(false);
                }
                break;
            case R.id.pay_3://零零购
                if (payable_linglinggou.isChecked()) {
                    payable_fusheng.setChecked(false);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_linglinggou.setChecked(false);
                } else {
                    payable_fusheng.setChecked(false);
                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_linglinggou.setChecked(true);
                }
                break;
            case R.id.rl_weixin://微信支付
                if (payable_WeChat.isChecked()) {
                    payable_WeChat.setChecked(false);

                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_fusheng.setChecked(false);
                    payable_linglinggou.setChecked(false);
                } else {
                    payable_WeChat.setChecked(true);

                    payable_ku.setChecked(false);
                    payable_Alipay.setChecked(false);
                    payable_fusheng.setChecked(false);
                    payable_linglinggou.setChecked(false);
                }
                break;
            case R.id.rl_zhifubao://支付宝支付
                if (payable_Alipay.isChecked()) {
                    payable_Alipay.setChecked(false);

                    payable_ku.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);
                    payable_linglinggou.setChecked(false);
                } else {
                    payable_Alipay.setChecked(true);

                    payable_ku.setChecked(false);
                    payable_WeChat.setChecked(false);
                    payable_fusheng.setChecked(false);
                    payable_linglinggou.setChecked(false);
                }
                break;
            case R.id.payable_pay://支付
                String trim = payable_total_price.getText().toString().trim();

                // Methods are tested in a fixed order: Ku instalment, Fusheng instalment, WeChat,
                // Alipay, then linglinggou. The onClick handlers keep at most one box checked, so
                // the order only matters if that rule is broken.
                if (payable_ku.isChecked()) {
                    //库分期
                    KuStaging();
                } else if (payable_fusheng.isChecked()) {

                    fushengStaging();


                } else if (payable_WeChat.isChecked()) {

                    // A fresh WeChat API object is created and registered on each pay click;
                    // GoWeiXinPay later uses this same instance.
                    mWxApi = WXAPIFactory.createWXAPI(mContext, null);
                    mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                    if (!mWxApi.isWXAppInstalled()) {
                        Toasty.normal(mContext, "请您先安装微信客户端").show();
                        return;
                    }
                    ToWeiXinZhiFu();

                } else if (payable_Alipay.isChecked()) {

                    GoZhiFuBaoZhiFu();

                } else if (payable_linglinggou.isChecked()) {
                    // Opens the linglinggou page in a WebView with the order id, then finishes the
                    // host activity, so no payment result returns to this screen.
                    String linglinggou_url = WebViewInterface.linglinggou_url;
                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                    intent1.putExtra("url", SystemUtils.getH5Url(home_19_value, linglinggou_url, ""));
                    intent1.putExtra("orderId", dingdanId);
                    intent1.putExtra("jumpType", 21);
                    intent1.putExtra("IsRefresh", false);
                    startActivity(intent1)
                    ;
                    // getActivity can be null once the fragment is detached, hence the check
                    // before finishing.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }

                } else {
                    Toasty.normal(mContext, "请选择支付方式").show();
                }
                break;
            case R.id.payable_look_contract://查看合同
                Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                // The same order, type, user and token query is appended to the default contract
                // URL and also passed separately as the third argument with home_18_value.
                String url = WebViewInterface.look_contract_url + "?orderId=" + dingdanId + "&type=2&userId=" + userId + "&verValue=" + token;
                intent1.putExtra("url", SystemUtils.getH5Url(home_18_value, url, "?orderId=" + dingdanId + "&type=2&userId=" + userId + "&verValue=" + token));
                intent1.putExtra("IsRefresh", false);
                startActivity(intent1);
                break;
            case R.id.payable_bank_pop://企业银行卡信息
                // Before the bank-info response arrives, the click does nothing.
                if (bankInfoBean != null){
                new XPopup.Builder(getActivity()).moveUpToKeyboard(false)
                        .asCustom(new BankDetailPopup(getActivity(),bankInfoBean))
                        .show();
                }
                break;

        }
    }

    private int seriPrice;
    private int installmentDownPayment;

    /**
     * Opens the Fusheng instalment page with the displayed total, month count and deduction flag,
     * then finishes the host activity. It refuses when the paid amount is below the required down
     * payment.
     */
    private void fushengStaging() {
        //富盛分期
        double payableTotalPrice = Double.parseDouble(payable_total_price.getText().toString());
        // Example: seriPrice 500 and installmentDownPayment 1000 block the flow with a toast,
        // while 1000 and 1000 let it proceed.
        if (seriPrice < installmentDownPayment) {
            Toasty.normal(getActivity(), "定金不足" + installmentDownPayment + "无法使用学分云付款").show();
            return;
        }
        String url = ServerUrlUtils.SERVER_URL + "/cont/Fusheng/Index.html";
        Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
        intent1.putExtra("url", SystemUtils.getH5Url(home_21_value, url, ""));
        intent1.putExtra("orderId", dingdanId);
        // The parsed double is sent back as text, so an owed amount of 1000 goes out as "1000.0".
        intent1.putExtra("waitprice", payableTotalPrice + "");
        intent1.putExtra("month", month + "");
        intent1.putExtra("IsBalanPay", IsBalanPay);
        intent1.putExtra("jumpType", 21);
        intent1.putExtra("IsRefresh", false);
        startActivity(intent1);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Opens the Ku instalment page, passing the session, order and deduction state in the query,
     * then finishes the host activity.
     */
    private void KuStaging() {


        //库分期
        double payableTotalPrice = Double.parseDouble(payable_total_price.getText().toString());

        // The check uses the displayed total after any balance deduction. For example, 1000 owed
        // with 450 balance applied shows 550 and is rejected, but unchecking the deduction allows
        // it.
        if (payableTotalPrice < 600) {
            Toasty.normal(getActivity(), "待支付金额小于600时不能使用库分期").show();
            return;
        }

        // The i parameter carries the deduction checkbox state as "true" or "false".
        String url = ServerUrlUtils.SERVER_URL + "/cont/KuFenQi/kufenqisubmit.html?v=" + token + "&t=" + userId + "&o=" + dingdanId + "&i=" + payable_deduction.isChecked() + "&KT=1&KP=0";
        Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
        intent1.putExtra("url", SystemUtils.getH5Url(home_20_value, url, "?v=" + token + "&t=" + userId + "&o=" + dingdanId + "&i=" + payable_deduction.isChecked() + "&KT=1&KP=0"));
        intent1.putExtra("jumpType", 21);
        intent1.putExtra("IsRefresh", false);
        startActivity(intent1);
        if (getActivity() != null) {
            getActivity().finish();
        }

    }

    //微信支付
    private void ToWeiXinZhiFu() {
        // Asks the server for WeChat pay parameters for this order, sending the auth headers and
        // whether the balance is used. A successful reply starts the SDK request through
        // GoWeiXinPay.
        OkGo.<String>post(UrlUtil.AppWxPayPost_URL).headers("Access-Token", token).headers("Access-Value", userId)
                .params("OrderId", dingdanId)
                .params("IsBalanPay", flag.booleanValue())
                .params("OrderType", 1)
                .params("MorePrice", 0)
                .params("isApp", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // The body is parsed twice, first with fastjson to read Status, then with
                        // Gson into the typed bean. Any status other than "1" is dropped without a
                        // message.
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        String status = jsonObject.getString("Status");
                        if (status.equals("1")) {
                            YingFuKuanWeiXinZhiFu youfu = gson.fromJson(response.body(), YingFuKuanWeiXinZhiFu.class);
                            data = youfu.getData();
                            appid = data.getAppid();
                            partnerid = data.getPartnerid();
                            prepayid = data.getPrepayid();
                            packageX = data.getPackageX();
                            noncestr = data.getNoncestr();
                            int dataTimestamp = data.getTimestamp();
                            timestamp = String.valueOf(dataTimestamp);
                            sign = data.getSign();
                            String mSeriNum = data.getSeriNum();

                            // The serial number is written to shared preferences under "seriNum",
                            // so it outlives this fragment.
                            SharedPreferencesUtil.putString(mContext, "seriNum", mSeriNum);

                            //发起微信支付
                            GoWeiXinPay();

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped then.
                        if (getContext() != null) {
                            Toasty.normal(getContext(), "网络异常，请稍后重试！").show();
                        }

                    }
                });

    }

    //支付宝支付
    private void GoZhiFuBaoZhiFu() {
        // Same request shape as the WeChat call, but to the Alipay endpoint. The reply carries a
        // serial number and the signed order string passed to GoAliPay.
        OkGo.<String>post(UrlUtil.AppAliPayPost_URL).headers("Access-Token", token).headers("Access-Value", userId)

                .params("OrderId", dingdanId)
                .params("IsBalanPay", flag.booleanValue())
                .params("OrderType", 1)
                .params("MorePrice", 0)
                .params("isApp", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();

                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        String status = jsonObject.getString("Status");

                        if (status.equals("1")) {
                            YingFuKuanZhiFuBaoZhiFu zhiFuBaoZhiFu = gson.fromJson(response.body(), YingFuKuanZhiFuBaoZhiFu.class);
                            YingFuKuanZhiFuBaoZhiFu.DataBean data = zhiFuBaoZhiFu.getData();
                            // Stored in the field only; unlike the WeChat path, nothing is written
                            // to preferences.
                            seriNum = data.getSeriNum();
                            String body = data.getBody();

                            //发起支付宝支付
                            GoAliPay(body);

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getContext() != null) {
                            Toasty.normal(getContext(), "网络异常，请稍后重试！").show();
                        }

                    }
                });

    }

    /**
     * Refreshes the amount owed and the balance every time the screen returns to the foreground.
     * It relies on setData having already created payablePresenter, and bank info is not
     * refetched.
     */
    @Override
    public void onResume() {
        super.onResume();
        //请求订单详情
        presenter.start(ParameterMap.GetOrderInfo_URL(dingdanId));

        //请求余额
        payablePresenter.getStudentCenterInfo();
    }

    /**
     * Builds a PayReq from the data fields that ToWeiXinZhiFu filled just before this call, and
     * hands it to the WeChat app on a background thread. No outcome of the payment is received in
     * this class.
     */
    private void GoWeiXinPay() {
        //拉起微信支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // mWxApi is only set by the pay click, so this guard skips sending if that never
                // ran.
                if (mWxApi != null) {
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    request.packageValue = data.getPackageX();
                    request.nonceStr = data.getNoncestr();
                    request.timeStamp = data.getTimestamp() + "";
                    request.sign = data.getSign();

                    mWxApi.sendReq(request);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Runs the Alipay SDK on a worker thread and routes the result map back to mZhiFuBaoHandler on
     * the UI thread.
     */
    private void GoAliPay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the Alipay flow ends, which is why this call runs off the
                // main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);  // 调用支付接口，获取支付结果
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                // The message is obtained on the worker thread but sent from the UI thread, so
                // handleMessage runs there and can safely show toasts and start activities.
                HttpUtils.runOnUiThread(new TimerTask() {
                    @Override
                    public void run() {
                        mZhiFuBaoHandler.sendMessage(msg);
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Translates the Alipay result status into a toast. Status "9000" also opens the success
     * screen after one second and finishes the host activity. The no-argument Handler is bound to
     * the looper of the thread that constructs the fragment.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // Statuses are matched as exact strings. "8000" and "6004" both show the processing
            // message, and any status not listed falls through to the generic failure toast.
            switch (resultStatus) {
                case "9000":
                    // 支付成功，延时跳转到支付成功页面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The result text and the flag argument travel to the success screen
                            // unchanged.
                            Intent intent = new Intent(mContext, ZhiFuSuccessActivity.class);
                            intent.putExtra("resultInfo", resultInfo);
                            intent.putExtra("flag", mFlagBiaoShi);
                            startActivity(intent);
                            try {
                                // Uses the activity captured in onStart instead of getActivity, so
                                // the finish still reaches the host if the fragment detaches
                                // during the delay.
                                if (activity != null) {
                                    activity.finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                    Toasty.normal(mContext, "支付成功").show();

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

    /**
     * Captures the host activity each time the fragment starts, for the delayed finish after an
     * Alipay success.
     */
    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
    }
}
