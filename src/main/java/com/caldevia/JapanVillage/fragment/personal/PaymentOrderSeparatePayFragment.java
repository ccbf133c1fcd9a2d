/*
 * Shows one order's package details and remaining unpaid amount, and lets the user pay part of
 * that amount by WeChat Pay, by Alipay, or through an instalment web page. getView reads the login
 * token, user id and order arguments, and setData then asks two presenters for the order info and
 * the company bank info, which come back through showDataInfo and showThreeDataInfo. The typed
 * amount is mirrored into punctuation_total_price, and the pay button checks that text against
 * Regex and waitPriceValue before handing it to the selected method. WeChat and Alipay each post
 * the order to a server endpoint, then pass the reply to the platform SDK on a worker thread, and
 * Alipay's result returns through mZhiFuBaoHandler.
 */
package com.caldevia.JapanVillage.fragment.personal;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.ZhiFuMingXiActivity;
import com.caldevia.JapanVillage.activity.ZhiFuSuccessActivity;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;
import com.caldevia.JapanVillage.bean.DepositNumberBean;
import com.caldevia.JapanVillage.bean.FenBiFuZhiFuBaoZhiFuBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.bean.YingFuKuanWeiXinZhiFu;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PaymentOrderCommPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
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
import java.util.Objects;

/**
 * Implements the four-callback view contract, but only the order-info and bank-info callbacks do
 * any work; the student-centre and deposit-number callbacks are empty.
 */
public class PaymentOrderSeparatePayFragment extends BasicFragment implements DataFourContract.View<PaymentOrderInfoBean, StudentCenterBean, CompanyBankInfoBean, DepositNumberBean>, View.OnClickListener {

    private TextView punctuation_look_detail, punctuation_packageType, punctuation_validity_period, punctuation_vip_class,
            punctuation_interest_class, punctuation_grammar_class, punctuation_price, textView, punctuation_total_price,
            punctuation_look_contract, punctuation_pay, punctuation_remaining_price;
    private EditText punctuation_input_price;
    private CheckBox punctuation_ku, punctuation_WeChat, punctuation_Alipay;
    private RelativeLayout rl_kufenqi, rl_weixin, rl_zhifubao, punctuation_bank_pop;
    private LinearLayout pay_linear, punctuation_remaining_linear;

    /**
     * Injected through setPresenter rather than created here, so it must be set before setData
     * runs, because setData calls start on it.
     */
    private DataFourContract.Presenter presenter;
    private PaymentOrderCommPresenter payablePresenter;

    /**
     * Stays null until showThreeDataInfo receives status 1; until then, tapping the bank row does
     * nothing.
     */
    private CompanyBankInfoBean.DataBean bankInfoBean;
    /**
     * Filled by a successful WeChat order request and read later on GoWeiXinPay's worker thread.
     */
    private YingFuKuanWeiXinZhiFu.DataBean data;

    /**
     * dingdanId comes from the "id" argument and is sent with every request and URL; mFlagBiaoShi
     * comes from "flag" and is forwarded unchanged to the success screen.
     */
    private String dingdanId, mFlagBiaoShi;
    private int shurujine;
    /**
     * Decimal string of the order's remaining amount. It stays null until order info loads, and
     * while it is null the pay button returns without any message.
     */
    private String waitPriceValue;
    private Context mContext;
    private IWXAPI msgApi;
    /**
     * fenbizhifujine holds the trimmed input, price holds the first order item's price as a
     * string, and home_18_value and home_20_value hold H5 address entries read from the cache in
     * setListener.
     */
    private String token, appid, partnerid, prepayid, packageX, noncestr, sign, fuyukuan, fenbizhifujine, price,
            timestamp, userId, home_18_value, home_20_value;
    private View punctuation_remaining_line;

    /**
     * getView reads the keys "id", "fuyukuan" and "flag" from the bundle passed here.
     */
    public static PaymentOrderSeparatePayFragment newInstance(Bundle args) {
        PaymentOrderSeparatePayFragment fragment = new PaymentOrderSeparatePayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_punctuation_pay;
    }

    @Override
    protected void getView(View view) {
        // When Configure.isNormal is false, the Alipay SDK is switched to its sandbox environment
        // before any PayTask is created.
        if(!Configure.isNormal){
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }

        //获取token
        mContext = getActivity();
        // Both values default to an empty string when missing, and they are sent as request
        // headers and as URL query parameters.
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        userId = SharedPreferencesUtil.getString(mContext, "id", "");
        // Assumes the arguments bundle exists, as newInstance provides it. A missing "fuyukuan"
        // key gives null, which hides the remaining-amount rows below.
        dingdanId = getArguments().getString("id");
        fuyukuan = getArguments().getString("fuyukuan");
        mFlagBiaoShi = getArguments().getString("flag");

        punctuation_look_detail = (TextView)view.findViewById(R.id.punctuation_look_detail);
        punctuation_packageType = (TextView)view.findViewById(R.id.punctuation_packageType);
        pay_linear = (LinearLayout)view.findViewById(R.id.pay_linear);
        punctuation_validity_period = (TextView)view.findViewById(R.id.punctuation_validity_period);
        punctuation_vip_class = (TextView)view.findViewById(R.id.punctuation_vip_class);
        punctuation_price = (TextView)view.findViewById(R.id.punctuation_price);
        punctuation_ku = (CheckBox)view.findViewById(R.id.punctuation_ku);
        punctuation_bank_pop = (RelativeLayout)view.findViewById(R.id.punctuation_bank_pop);
        punctuation_total_price = (TextView)view.findViewById(R.id.punctuation_total_price);
        punctuation_remaining_price = (TextView)view.findViewById(R.id.punctuation_remaining_price);
        punctuation_remaining_linear = (LinearLayout)view.findViewById(R.id.punctuation_remaining_linear);
        punctuation_remaining_line = (View)view.findViewById(R.id.punctuation_remaining_line);
        punctuation_input_price = view.findViewById(R.id.punctuation_input_price);
        punctuation_WeChat = (CheckBox)view.findViewById(R.id.punctuation_WeChat);
        punctuation_Alipay = (CheckBox)view.findViewById(R.id.punctuation_Alipay);
        rl_zhifubao = (RelativeLayout)view.findViewById(R.id.rl_zhifubao);
        rl_weixin = (RelativeLayout)view.findViewById(R.id.rl_weixin);
        rl_kufenqi = (RelativeLayout)view.findViewById(R.id.rl_kufenqi);
        punctuation_pay = (TextView)view.findViewById(R.id.punctuation_pay);
        punctuation_look_contract = (TextView)view.findViewById(R.id.punctuation_look_contract);

        punctuation_interest_class = (TextView)view.findViewById(R.id.punctuation_interest_class);
        punctuation_grammar_class = (TextView)view.findViewById(R.id.punctuation_grammar_class);

        /*判断如果输入框没有数字 显示0 ， 有就显示相应的输入框输入的金额*/
        punctuation_input_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pay button validates this mirrored text, not the EditText. When the field is
                // cleared, the total shows "0", which fails Regex, so the user gets the
                // correct-number toast rather than the enter-amount toast.
                fenbizhifujine = punctuation_input_price.getText().toString().trim();
                if (TextUtils.isEmpty(fenbizhifujine)) {
                    punctuation_total_price.setText("0");
                } else {
                    punctuation_total_price.setText(fenbizhifujine);
                }
            }
        });
        /*如果无余款 隐藏剩余支付总额和输入支付的view框*/
        if (fuyukuan == null) {
            // Only whether the argument exists matters here; any string, even an empty one, shows
            // the rows.
            punctuation_remaining_linear.setVisibility(View.GONE);
            punctuation_remaining_line.setVisibility(View.GONE);
        } else {
            punctuation_remaining_linear.setVisibility(View.VISIBLE);
            punctuation_remaining_line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setListener() {
        // All seven clickable views are routed to onClick, which dispatches on view id.
        rl_kufenqi.setOnClickListener(this);
        rl_weixin.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        punctuation_bank_pop.setOnClickListener(this);
        punctuation_look_detail.setOnClickListener(this);
        punctuation_look_contract.setOnClickListener(this);
        punctuation_pay.setOnClickListener(this);
        // If the fragment is detached, this returns before the cache lookup, so home_18_value and
        // home_20_value stay null when they are later passed to SystemUtils.getH5Url.
        if (getContext() == null) {
            return;
        }
        // Reads the URL list cached under "H5Url" / "GetUrlListBean". A null at any level leaves
        // both H5 values unset.
        ACache mCache = ACache.get(getContext(), "H5Url");
        if (mCache != null) {
            GetUrlListBean mObject = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
            if (mObject != null) {
                GetUrlListBean.DataBean dataBean = mObject.getData();
                if (dataBean != null) {
                    home_18_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_18");
                    home_20_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_20");
                }
            }
        }
    }

    @Override
    protected void setData(boolean isVisibleToUser) {
        // A new payable presenter is created on each call, and both requests fire whatever
        // isVisibleToUser is. Their results arrive asynchronously through showDataInfo and
        // showThreeDataInfo.
        payablePresenter = new PaymentOrderCommPresenter(this, getActivity());
        presenter.start(ParameterMap.GetOrderInfo_URL(dingdanId));
        payablePresenter.getCompanyBankInfo();
    }

    @Override
    public void setPresenter(DataFourContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showDataInfo(PaymentOrderInfoBean bean) {
        // Only a status of 1 updates the screen. Otherwise price and waitPriceValue keep their
        // earlier values, which are null on first load, so the pay button stays silent.
        if(bean==null||bean.getStatus()!=1){return;}
        PaymentOrderInfoBean.DataBeanX paymentBean = bean.getData();

        // Only the first entry of the order list is read, so the list is expected to have at least
        // one item; get(0) on an empty list throws.
        List<PaymentOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> orderIndoBean = bean.getData().getOrderInfo().getData();
        orderIndoBean.get(0).getOrderId();
        orderIndoBean.get(0).getLessonHour();
        price = orderIndoBean.get(0).getPrice()+"";
        orderIndoBean.get(0).getBalanceAccount();
        String mPackageType = orderIndoBean.get(0).getPackageType();
        orderIndoBean.get(0).getStaticName();
        Object packageTitle = orderIndoBean.get(0).getPackageTitle();
        orderIndoBean.get(0).getPackagePrice();
        orderIndoBean.get(0).getDiscount();
        int classHour = orderIndoBean.get(0).getClassHour();
        int salonClass = orderIndoBean.get(0).getSalonClass();
        orderIndoBean.get(0).getEffentTime();
        orderIndoBean.get(0).getMonth();
        orderIndoBean.get(0).getSaleBefortMaxDiscount();
        orderIndoBean.get(0).getSaleAfterMaxDiscount();
        int grammarClassHour = orderIndoBean.get(0).getGrammarClassHour();
        String mRemark = orderIndoBean.get(0).getRemark();

        // The remark is appended in parentheses, for example package type "A" with remark "B"
        // shows "A套餐(B)", and with an empty remark shows "A套餐".
        if (!TextUtils.isEmpty(mRemark)) {
            punctuation_packageType.setText(mPackageType + "套餐" + "(" + mRemark + ")");
        } else {
            punctuation_packageType.setText(mPackageType + "套餐");
        }

        punctuation_validity_period.setText(packageTitle + "");
        punctuation_vip_class.setText(classHour + "");
        punctuation_price.setText(price + "");

        // Counts of 10000 or more are shown as the unlimited label: 10000 shows "无限", while 9999
        // shows "9999". The grammar count below uses the same threshold.
        if (salonClass >= 10000) {
            punctuation_interest_class.setText("无限");
        } else {
            punctuation_interest_class.setText(salonClass + "");
        }

        if (grammarClassHour >= 10000) {
            punctuation_grammar_class.setText("无限");
        } else {
            punctuation_grammar_class.setText(grammarClassHour + "");
        }

        // Stored as a decimal string so the pay button can compare digit lengths before parsing;
        // 3000 is shown as "¥3000".
        int waitPrice = paymentBean.getWaitPrice();
        waitPriceValue = waitPrice + "";
        punctuation_remaining_price.setText("¥" + waitPrice);
    }

    @Override
    public void showTwoDataInfo(StudentCenterBean bean) {
    }

    @Override
    public void showThreeDataInfo(CompanyBankInfoBean bean) {
    if(bean==null||bean.getStatus()!=1){return;}
       // Only a status of 1 stores the bank data that the bank popup needs.
       bankInfoBean = bean.getData();
    }

    @Override
    public void showFourDataInfo(DepositNumberBean bean) {
    }

    @Override
    public String loadUserToken() {
        // Returns the token read from SharedPreferences in getView, for the presenters' requests.
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.punctuation_pay:
                // Reads the mirrored total rather than the EditText, so what is validated is
                // exactly what the user sees as the amount.
                String str = punctuation_total_price.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    Toasty.normal(getActivity(), "请输入金额").show();
                    return;
                }
                //判断是否为大于0的值
                if(str.matches(Regex)){
                    // price and waitPriceValue are set only by a successful showDataInfo, so
                    // tapping pay before the order loads does nothing.
                    if(str==null){return;}
                    if(price==null){return;}
                    if(waitPriceValue==null){return;}
                    // The pattern rules out leading zeros, so a longer digit string is always the
                    // larger number. For example, "12000" against a remaining amount of "9999" is
                    // rejected here without parsing, which also keeps very long input away from
                    // Integer.parseInt overflow.
                    if (str.length() > waitPriceValue.length()) {
                        Toast.makeText(mContext, "支付金额不能超过待支付金额", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        // Equal-length strings are compared numerically: "5000" against a
                        // remaining "4999" is rejected, while "4999" against "5000" continues. A
                        // parse failure returns with no message.
                        try {
                            //字符串转成数字,判断输入支付是否大于待支付的
                            if (Integer.parseInt(str) > Integer.parseInt(waitPriceValue)) {
                                Toast.makeText(mContext, "支付金额不能超过待支付金额", Toast.LENGTH_SHORT).show();
                                return;

                            }
                        } catch (Exception e) {
                            return;
                        }
                    }
                    // Only reached when the amount passed Regex and did not exceed the remaining
                    // amount, so shurujine is between 1 and the remaining amount.
                    shurujine = Integer.parseInt(str);
                    // Checked in the order WeChat, Alipay, instalment; the row handlers keep at
                    // most one box checked, so the order only matters if more than one is checked
                    // by some other path.
                    if (punctuation_WeChat.isChecked()) {
                        // The API is created and registered before the install check, and
                        // GoWeiXinPay later sends its request through this same instance.
                        msgApi = WXAPIFactory.createWXAPI(mContext, null);
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                        if (!msgApi.isWXAppInstalled()) {
                            Toast.makeText(mContext, "请您先安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ToWeiXinZhiFu(shurujine);
                    } else if (punctuation_Alipay.isChecked()) {
                        GoZhiFuBaoZhiFu(shurujine);
                    } else if (punctuation_ku.isChecked()) {
                        // Instalment re-reads the total and applies its own 600 to 50000 range
                        // instead of using shurujine.
                        KuStaging();
                    } else {
                        Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(mContext, "请输入正确的金额数字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.punctuation_bank_pop:
                // The popup opens only when the fragment is attached and the bank info has loaded.
                if(getActivity()!=null){
                    if(bankInfoBean!=null){
                        new XPopup.Builder(getActivity()).moveUpToKeyboard(false)
                                .asCustom(new BankDetailPopup(getActivity(),bankInfoBean)).show();
                    }
                }
                break;
            case R.id.punctuation_look_contract:
                intent = new Intent(getContext(), WebViewActivity.class);
                // The default contract URL carries the order id, type 2, user id and token. It is
                // passed to SystemUtils.getH5Url with the cached home_18 entry and the bare query
                // string, and the result becomes the WebView's "url" extra.
                String mUrl = WebViewInterface.look_contract_url + "?orderId=" + dingdanId + "&type=" +
                        2 + "&userId=" + userId + "&verValue=" + token;

                intent.putExtra("url", SystemUtils.getH5Url(home_18_value, mUrl,
                        "?orderId=" + dingdanId + "&type=" + 2 + "&userId=" + userId + "&verValue=" + token));
                intent.putExtra("IsRefresh", false);
                startActivity(intent);
                break;
            case R.id.punctuation_look_detail:
                //支付订单明细
                Intent mIntent = new Intent(mContext, ZhiFuMingXiActivity.class);
                // The detail screen receives the order id under the key "dingdanid".
                mIntent.putExtra("dingdanid", dingdanId);
                mContext.startActivity(mIntent);
                break;
            case R.id.rl_zhifubao:
                // Each payment row toggles its own box and clears the other two, so at most one
                // method is selected; tapping the selected row leaves none selected.
                if (punctuation_Alipay.isChecked()) {
                    punctuation_Alipay.setChecked(false);
                    punctuation_ku.setChecked(false);
                    punctuation_WeChat.setChecked(false);

                } else {
                    punctuation_Alipay.setChecked(true);
                    punctuation_ku.setChecked(false);
                    punctuation_WeChat.setChecked(false);
                }
                break;
            case R.id.rl_weixin:
                if (punctuation_WeChat.isChecked()) {
                    punctuation_WeChat.setChecked(false);
                    punctuation_ku.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                } else {
                    punctuation_WeChat.setChecked(true);
                    punctuation_ku.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                }
                break;
            case R.id.rl_kufenqi:
                if (punctuation_ku.isChecked()) {
                    punctuation_ku.setChecked(false);
                    punctuation_WeChat.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                } else {
                    punctuation_ku.setChecked(true);
                    punctuation_WeChat.setChecked(false);
                    punctuation_Alipay.setChecked(false);
                }
                break;

        }
    }

    /**
     * The pay path has already checked the total against Regex, so parsing it succeeds. Bounds are
     * inclusive: 600 and 50000 open the page, while 599 or 50001 only show a toast. The instalment
     * submit URL carries the token, user, order, KT=5 and the amount as KP, and the host activity
     * is finished after the WebView starts.
     */
    private void KuStaging() {
        int totalPrice = Integer.parseInt(punctuation_total_price.getText().toString().trim());
        if (totalPrice < 600) {
            // requireNonNull throws if the fragment has been detached.
            Toasty.normal((Context) Objects.requireNonNull(getActivity()), "支付金额不能小于600").show();
        } else if (totalPrice > 50000) {
            Toasty.normal((Context) Objects.requireNonNull(getActivity()), "支付金额不能大于50000").show();
        } else {
            String url1 = ServerUrlUtils.SERVER_URL + "/cont/KuFenQi/kufenqisubmit.html?v=" + token + "&t=" + userId + "&o=" + dingdanId + "&i=false&KT=5&KP=" + totalPrice;
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", SystemUtils.getH5Url(home_20_value, url1,
                    "?v=" + token + "&t=" + userId + "&o=" + dingdanId + "&i=false&KT=5&KP=" + totalPrice));
            intent.putExtra("jumpType", 21);
            intent.putExtra("IsRefresh", false);
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
    /**
     * 微信支付
     */
    private void ToWeiXinZhiFu(int price) {
        // Posts the order with OrderType 5 and the partial amount as MorePrice, with the token and
        // user id as headers. Only a reply whose Status is "1" leads to the WeChat SDK call; any
        // other status ends with no message.
        OkGo.<String>post(UrlUtil.AppWxPayPost_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("OrderId", dingdanId)
                .params("OrderType", 5)
                .params("MorePrice", price)
                .params("isApp",true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // Status is read as a string with fastjson before the full Gson mapping,
                        // so a numeric 1 and a string "1" both compare equal here.
                        String Status = JSONObject.parseObject(response.body()).getString("Status");
                        if (Status.equals("1")) {
                            data = gson.fromJson(response.body(), YingFuKuanWeiXinZhiFu.class).getData();
                            appid = data.getAppid();
                            partnerid = data.getPartnerid();
                            prepayid = data.getPrepayid();
                            packageX = data.getPackageX();
                            noncestr = data.getNoncestr();
                            int timestamp1 = data.getTimestamp();
                            timestamp = String.valueOf(timestamp1);
                            sign = data.getSign();
                            String seriNum = data.getSeriNum();
                            // The reply's serial number is saved in SharedPreferences under
                            // "seriNum" before the SDK request is sent.
                            SharedPreferencesUtil.putString(mContext, "seriNum",  seriNum);
                            GoWeiXinPay();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(mContext, "网络连接出错").show();
                    }
                });
    }

    /**
     * 支付宝支付
     */
    private void GoZhiFuBaoZhiFu(int price) {
        // Same request shape as the WeChat path but to the Alipay endpoint. The signed order
        // string in data.body is passed to GoAliPay.
        OkGo.<String>post(UrlUtil.AppAliPayPost_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("OrderId", dingdanId)
                .params("OrderType", 5)
                .params("MorePrice", price)
                .params("isApp",true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        String Status = JSONObject.parseObject((response).body()).getString("Status");
                        if (Status.equals("1")) {
                            String body = gson.fromJson(response.body(), FenBiFuZhiFuBaoZhiFuBean.class).getData().getBody();
                            try {
                                GoAliPay(body);
                            } catch (Exception e) {
                                if (getContext() != null) {
                                    Toasty.normal(getContext(), "请稍后重试！").show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toasty.normal(mContext, "网络连接出错").show();
                    }
                });
    }

    //微信支付的方法
    private void GoWeiXinPay() {
        // Builds the PayReq from the stored data object rather than from the separate string
        // fields, and skips sending when msgApi is null.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (msgApi != null) {
                    PayReq req = new PayReq();
                    req.appId = data.getAppid();
                    req.partnerId = data.getPartnerid();
                    req.prepayId = data.getPrepayid();
                    req.packageValue = data.getPackageX();
                    req.nonceStr = data.getNoncestr();
                    req.timeStamp = "" + data.getTimestamp();
                    req.sign = data.getSign();
                    msgApi.sendReq(req);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //支付宝支付的方法
    private void GoAliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // passing true asks the SDK to show its loading view.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map is handed back through mZhiFuBaoHandler, so the UI work in
                // handleMessage runs on that handler's thread, not on this worker.
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Positive whole number with no leading zero; the length check in onClick depends on the
     * no-leading-zero rule.
     */
    private static final String Regex = "^[1-9]\\d*$";
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wraps the SDK's result map and branches only on resultStatus; resultInfo is used
            // only to pass along to the success screen.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                case "9000"://支付成功
                    // On success, the screen reset, toast, navigation to the success screen (with
                    // resultInfo and the original flag) and finishing of the host activity all run
                    // 1000 ms later on a new handler.
                    Handler handler = new Handler();
                    Runnable runn = new Runnable() {
                        @Override
                        public void run() {
                            punctuation_input_price.setText("");
                            punctuation_remaining_linear.setVisibility(View.VISIBLE);
                            punctuation_remaining_line.setVisibility(View.VISIBLE);

                            Toasty.normal(mContext, "支付成功").show();
                            Intent mIntent = new Intent(mContext, ZhiFuSuccessActivity.class);
                            mIntent.putExtra("resultInfo", resultInfo);
                            mIntent.putExtra("flag", mFlagBiaoShi);
                            startActivity(mIntent);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    };
                    handler.postDelayed(runn, 1000);//执行Runnable的延时时长
                    break;
                // Every other status only shows a toast and leaves the screen as it is; 8000 and
                // 6004 share the in-progress message, and any status not listed gets the generic
                // failure toast.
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
