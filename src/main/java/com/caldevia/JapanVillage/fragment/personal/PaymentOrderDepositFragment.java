/*
 * Shows the deposit for one package order and pays it through Alipay. getView reads the saved
 * credentials and the fragment arguments, binds the views, and picks the paid or unpaid layout.
 * setData, and later onResume, ask both presenters for the order details and the deposit amount,
 * which come back through showDataInfo and showFourDataInfo. Pressing pay posts the order to the
 * server and receives a signed order string. That string goes to the Alipay SDK on a worker
 * thread, and the result comes back to mZhiFuBaoHandler, which shows a message or opens the
 * success screen. setPresenter must be called before setData, because setData uses presenter
 * straight away.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.ZhiFuSuccessActivity;
import com.caldevia.JapanVillage.bean.CompanyBankInfoBean;
import com.caldevia.JapanVillage.bean.DepositNumberBean;
import com.caldevia.JapanVillage.bean.FuDingJinZhiFuBaoZhiFuBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.PaymentOrderInfoBean;
import com.caldevia.JapanVillage.bean.StudentCenterBean;
import com.caldevia.JapanVillage.contract.DataFourContract;
import com.caldevia.JapanVillage.fragment.BasicFragment;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.presenter.PaymentOrderCommPresenter;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.PayResult;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;

import java.util.List;
import java.util.Map;

/**
 * 支付定金
 */
public class PaymentOrderDepositFragment extends BasicFragment implements DataFourContract.View<PaymentOrderInfoBean,
        StudentCenterBean, CompanyBankInfoBean, DepositNumberBean>, View.OnClickListener {
    /**
     * Injected through setPresenter and never created here; setData calls start on it with the
     * order-info URL for dingdanId.
     */
    private DataFourContract.Presenter presenter;
    /**
     * Created only in setData and asked for the deposit amount; until then onResume skips its
     * reload.
     */
    private PaymentOrderCommPresenter payablePresenter;
    /**
     * token and userId come from shared preferences, defaulting to an empty string, and go out as
     * request headers and contract URL parameters. dingdanId is the order id from the arguments.
     * yifudingjin is only checked for null, and mFlagBiaoShi is passed on to the success screen.
     */
    private String token, userId, dingdanId, mFlagBiaoShi, yifudingjin;
    private Context mContext;

    private CheckBox deposit_Alipay;
    /**
     * Stays null unless the cached URL list holds a "home_18" entry; it is later handed to
     * SystemUtils.getH5Url when the contract is opened.
     */
    private String home_18_value;//合同

    private RelativeLayout rl_zhifubao, deposit_paid, deposit_unpaid;
    private TextView textView;
    private TextView deposit_look_contract, deposit_pay, deposit_price, deposit_vip_class, deposit_interest_class,
            deposit_grammar_class, deposit_total_price, deposit_package_price, deposit_package_remark,
            deposit_validity_period, deposit_packageType;


    /**
     * The bundle must carry "id"; "yifudingjin" and "flag" may be absent, and getView treats them
     * as null.
     */
    public static PaymentOrderDepositFragment newInstance(Bundle args) {
        PaymentOrderDepositFragment fragment = new PaymentOrderDepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_deposit;
    }

    @Override
    protected void getView(View view) {

        // 非正式环境使用支付宝沙箱
        if (!Configure.isNormal) {
            // Runs before any PayTask is created, so every payment made from this fragment uses
            // the sandbox environment when Configure.isNormal is false.
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }

        mContext = getActivity();
        token = SharedPreferencesUtil.getString(mContext, "Token", "");
        userId = SharedPreferencesUtil.getString(mContext, "id", "");

        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance with a non-null bundle.
        dingdanId = getArguments().getString("id");
        yifudingjin = getArguments().getString("yifudingjin");
        mFlagBiaoShi = getArguments().getString("flag");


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


        // Any non-null "yifudingjin", even an empty string, shows the paid layout; only a missing
        // value shows the unpaid one.
        if (yifudingjin == null) {
            deposit_unpaid.setVisibility(View.VISIBLE);
            deposit_paid.setVisibility(View.GONE);
        } else {
            deposit_unpaid.setVisibility(View.GONE);
            deposit_paid.setVisibility(View.VISIBLE);
        }

        //初始化，获取H5Url
        if (getContext() != null) {
            // Each level of the cached lookup is null-checked, so a missing cache, object or data
            // block leaves home_18_value null and does not throw.
            ACache aCache = ACache.get(getContext(), "H5Url");

            if (aCache != null) {

                GetUrlListBean getUrlListBean = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
                if (getUrlListBean != null) {
                    GetUrlListBean.DataBean data = getUrlListBean.getData();
                    if (data != null) {
                        home_18_value = SystemUtils.searchObjectByKey(data.getUrlS(), "home_18");
                    }
                }
            }
        }
    }

    @Override
    protected void setListener() {
        // Only these three views react to clicks; onClick ignores every other id.
        rl_zhifubao.setOnClickListener(this);
        deposit_look_contract.setOnClickListener(this);
        deposit_pay.setOnClickListener(this);
    }

    @Override
    protected void setData(boolean isNetWork) {

        // The second presenter is built before either request starts, so both loads begin together
        // on the first data pass.
        payablePresenter = new PaymentOrderCommPresenter(this, getActivity());
        presenter.start(ParameterMap.GetOrderInfo_URL(dingdanId));
        payablePresenter.GetDepositNum();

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
    public void showDataInfo(PaymentOrderInfoBean paymentOrderInfoBean) {

        // Only Status 1 updates the views, and any other status leaves them as they were. Only the
        // first order entry is read, so an empty order list would throw IndexOutOfBoundsException
        // on get(0).
        if (paymentOrderInfoBean != null) {
            if (paymentOrderInfoBean.getStatus() == 1) {

                PaymentOrderInfoBean.DataBeanX dataBeanXBeanList = paymentOrderInfoBean.getData();

                List<PaymentOrderInfoBean.DataBeanX.OrderInfoBean.DataBean> orderInfoData = paymentOrderInfoBean.getData().getOrderInfo().getData();


                String orderId = orderInfoData.get(0).getOrderId() + "";
                String spuCode = orderInfoData.get(0).getLessonHour() + "";//课时
                int price = orderInfoData.get(0).getPrice();//套餐总计
                String balanceAccount = orderInfoData.get(0).getBalanceAccount() + "";//余额支付
                String packageType = orderInfoData.get(0).getPackageType();//套餐
                String staticName = orderInfoData.get(0).getStaticName() + "";//类型
                Object packageTitle = orderInfoData.get(0).getPackageTitle();
                String packagePrice = orderInfoData.get(0).getPackagePrice() + "";
                String discount = orderInfoData.get(0).getDiscount() + "";
                int classHour = orderInfoData.get(0).getClassHour();//VIP课
                int salonClass = orderInfoData.get(0).getSalonClass();//沙龙课
                String effentTime = orderInfoData.get(0).getEffentTime() + "";//有效时间
                int month = orderInfoData.get(0).getMonth();//月
                String saleBefortMaxDiscount = orderInfoData.get(0).getSaleBefortMaxDiscount() + "";
                String saleAfterMaxDiscount = orderInfoData.get(0).getSaleAfterMaxDiscount() + "";
                int grammarClassHour = orderInfoData.get(0).getGrammarClassHour();//文法课
                String remark = orderInfoData.get(0).getRemark();

                boolean isIsPaidDeposit = dataBeanXBeanList.isIsPaidDeposit();
                // getWaitPrice is read into a local here, but the amount shown and paid comes from
                // showFourDataInfo.
                String pathUrl = String.valueOf(dataBeanXBeanList.getWaitPrice());


                if (!TextUtils.isEmpty(remark)) {
                    // With packageType "A" and remark "x", the label reads "A套餐(x)"; an empty or
                    // null remark drops the brackets.
                    deposit_packageType.setText(packageType + "套餐(" + remark + ")");
                } else {
                    deposit_packageType.setText(packageType + "套餐");
                }
                // packageTitle is an Object, so the concatenation shows its toString(), or the
                // text "null" when it is absent.
                deposit_validity_period.setText(packageTitle + "");
                deposit_vip_class.setText(classHour + "");
                deposit_price.setText(price + "");

                // 课时数达到10000及以上视为无限
                if (salonClass >= 10000) {
                    deposit_interest_class.setText("无限");
                } else {
                    deposit_interest_class.setText(salonClass + "");
                }
                if (grammarClassHour >= 10000) {
                    deposit_grammar_class.setText("无限");
                } else {
                    deposit_grammar_class.setText(grammarClassHour + "");
                }

                // This view gets a static label, while the amount beside it is filled in by
                // showFourDataInfo.
                deposit_package_remark.setText(packageType + "套餐定金");

            }
        }
    }

    @Override
    public void showFourDataInfo(DepositNumberBean depositNumberBean) {
        // The deposit amount arrives as the pathUrl field. It is shown with a "¥ " prefix in one
        // view and bare in deposit_total_price, the view the pay button parses.
        if (depositNumberBean != null) {
            if (depositNumberBean.getStatus() == 1) {
                DepositNumberBean.DataBean data = depositNumberBean.getData();
                String pathUrl = data.getPathUrl();
                deposit_package_price.setText("¥ " + pathUrl);
                deposit_total_price.setText(pathUrl);
            }
        }
    }

    @Override
    public void showTwoDataInfo(StudentCenterBean studentCenterBean) {

    }

    @Override
    public void showThreeDataInfo(CompanyBankInfoBean companyBankInfoBean) {

    }

    @Override
    public String loadUserToken() {
        return token;
    }

    @Override
    public String loadId() {
        return userId;
    }


    @Override
    public void onClick(View view) {
        int viewid = view.getId();
        switch (viewid) {
            // Clicking anywhere on the Alipay row flips the checkbox, so the row works as one
            // control.
            case R.id.rl_zhifubao: {
                if (deposit_Alipay.isChecked()) {
                    deposit_Alipay.setChecked(false);
                } else {
                    deposit_Alipay.setChecked(true);
                }
                break;
            }
            case R.id.deposit_pay: {

                // The bare amount text must parse as a whole number. A value such as "99.5", or
                // text left over from before showFourDataInfo ran, throws NumberFormatException.
                int parseInt = Integer.parseInt(deposit_total_price.getText().toString().trim());

                if (deposit_Alipay.isChecked()) {

                    GoZhiFuBaoZhiFu(parseInt);

                } else {
                    Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case R.id.deposit_look_contract: {
                Intent intent = new Intent(getContext(), WebViewActivity.class);

                // The same query string is built twice: once inside the full contract URL and once
                // on its own. SystemUtils.getH5Url combines these with the cached home_18 value to
                // give the URL the web page opens.
                String url = WebViewInterface.look_contract_url + "?orderId=" + dingdanId + "&type=2&userId=" + userId + "&verValue=" + token;
                String needContais = "?orderId=" + dingdanId + "&type=2&userId=" + userId + "&verValue=" + token;
                String h5ConfigData = url;
                String urlNew = SystemUtils.getH5Url(home_18_value, h5ConfigData, needContais);

                intent.putExtra("url", urlNew);
                // The opened page is told not to refresh; the order data here is reloaded by
                // onResume when the user comes back.
                intent.putExtra("IsRefresh", false);
                startActivity(intent);
                break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the order and the deposit each time the fragment resumes, for example after
        // returning from the contract page. The check skips this until setData has created
        // payablePresenter.
        if (presenter != null && payablePresenter != null) {
            presenter.start(ParameterMap.GetOrderInfo_URL(dingdanId));
            payablePresenter.GetDepositNum();
        }
    }

    private void GoZhiFuBaoZhiFu(int parseInt) {
        // Sends the order id, the fixed OrderType 2 and the parsed amount as MorePrice, with the
        // token and user id as headers. The JSON reply carries the order string for the SDK.
        OkGo.<String>post(UrlUtil.AppAliPayPost_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", userId)
                .params("OrderId", dingdanId)
                .params("OrderType", 2)
                .params("MorePrice", parseInt)
                .params("isApp", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // The reply is parsed twice: first with fastjson only to read Status, then
                        // with Gson into FuDingJinZhiFuBaoZhiFuBean for the data.
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        String status = jsonObject.getString("Status");
                        // Only Status "1" goes on to pay; any other status ends here with no
                        // message to the user.
                        if (status.equals("1")) {
                            FuDingJinZhiFuBaoZhiFuBean fuDingJinZhiFuBaoZhiFuBean = gson.fromJson(response.body(), FuDingJinZhiFuBaoZhiFuBean.class);
                            FuDingJinZhiFuBaoZhiFuBean.DataBean dataBean = fuDingJinZhiFuBaoZhiFuBean.getData();
                            // body is the order string that PayTask.payV2 expects, passed on
                            // unchanged.
                            String body = dataBean.getBody();
                            GoAliPay(body);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, "网络连接出错", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void GoAliPay(String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                // true argument lets the SDK show its own loading view.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map cannot touch views from this worker thread, so it is posted to
                // mZhiFuBaoHandler, which runs on the thread that built the fragment.
                Message msg = mZhiFuBaoHandler.obtainMessage();
                msg.obj = result;
                mZhiFuBaoHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built without a Looper binds to the Looper of the thread running the field
     * initializer, so handleMessage runs there.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // PayResult wraps the SDK's result map; resultStatus picks the branch, and resultInfo
            // is forwarded to the success screen on success.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                case "9000":

                    // On success the toast shows first. After the delay the success screen opens
                    // with resultInfo and the flag, and the host activity is finished so Back does
                    // not return to this page.
                    Handler handler = new Handler();
                    Runnable run = new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, ZhiFuSuccessActivity.class);
                            intent.putExtra("resultInfo", resultInfo);
                            intent.putExtra("flag", mFlagBiaoShi);
                            startActivity(intent);
                            if (getActivity() != null) {
                                getActivity().finish();
                            }

                        }
                    };
                    // 延迟1s去执行run
                    handler.postDelayed(run, 1 * 1000);
                    break;
                // Both 8000 and 6004 show the same "processing" message, and the user stays on
                // this page.
                case "8000":
                    Toast.makeText(mContext, "正在处理中", Toast.LENGTH_SHORT).show();
                    break;
                // Each of the remaining known codes shows its own message and does nothing else;
                // the order data is refreshed only on the next resume.
                case "5000":
                    Toast.makeText(mContext, "重复请求", Toast.LENGTH_SHORT).show();
                    break;
                case "4000":
                    Toast.makeText(mContext, "订单支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case "6001":
                    Toast.makeText(mContext, "已取消支付", Toast.LENGTH_SHORT).show();
                    break;
                case "6002":
                    Toast.makeText(mContext, "网络连接出错", Toast.LENGTH_SHORT).show();
                    break;
                case "6004":
                    Toast.makeText(mContext, "正在处理中", Toast.LENGTH_SHORT).show();
                    break;
                // Any status not listed above, including an empty one, falls to a generic failure
                // message.
                default:
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    break;

            }

        }
    };
}
