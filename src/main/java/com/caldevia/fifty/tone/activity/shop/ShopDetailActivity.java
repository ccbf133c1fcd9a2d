/*
 * Shows one shop product and runs its exchange or purchase flow. The presenter loads the product,
 * and getShopDetailSuccess stores its prices, pay method and button state in fields. onClick reads
 * those fields, together with labelType and defaultAddress, to choose a request: a virtual
 * exchange, a real exchange with an address, or a real exchange that needs cash payment. For cash
 * payment, the channel picked in the popup is kept in PayChannel until getRealExchangeSuccess
 * returns a token, which then goes to Alipay or WeChat Pay. A successful exchange, an Alipay 9000
 * result or a WeChat event flagged isDisable reloads the product so the button and counts refresh.
 */
package com.caldevia.fifty.tone.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.adapter.CommEmptyAdapter;
import com.caldevia.fifty.tone.adapter.ShopDetailRemarkAdapter;
import com.caldevia.fifty.tone.base.BaseMvpActivity;
import com.caldevia.fifty.tone.basemodel.utils.PayResult;
import com.caldevia.fifty.tone.basemodel.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.events.FtWxPayEvent;
import com.caldevia.fifty.tone.model.bean.ShopAddressBean;
import com.caldevia.fifty.tone.model.bean.ShopDetailBean;
import com.caldevia.fifty.tone.model.bean.ShopOrderNumberBean;
import com.caldevia.fifty.tone.model.bean.WxPayBean;
import com.caldevia.fifty.tone.mvp.presenter.ShopDetailPresenter;
import com.caldevia.fifty.tone.mvp.view.IShopDetailView;
import com.caldevia.fifty.tone.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.utils.HtmlFormat;
import com.caldevia.fifty.tone.views.NoScrollWebView;
import com.caldevia.fifty.tone.views.ShopPaymentPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as both the MVP view that receives presenter callbacks and the click listener for the back
 * button, the submit bar and the address switch.
 */
public class ShopDetailActivity extends BaseMvpActivity<IShopDetailView, ShopDetailPresenter> implements IShopDetailView, View.OnClickListener {

    /**
     * Read from the "id" intent extra; it is sent with every product reload and every exchange
     * request.
     */
    private String productId;
    private BGABanner shop_Banner;
    private LinearLayout shop_detail_ll;
    private NoScrollWebView hsd_web;
    private LinearLayout asd_ll;
    private TextView asd_PvPrice,asd_RestOfProductCount,asd_submit,surplus_count_tv;
    private RecyclerView hsd_rule_recyclerView;
    private RecyclerView hsd_use_recyclerView;
    private ShopDetailRemarkAdapter rulekAdapter;
    private ShopDetailRemarkAdapter remarkAdapter;
    private TextView address_name,address_iphone,address_remark,money_tv;
    private LinearLayout address_switch,address_ll,money_ll;
    private View headerView;
    private RecyclerView recyclerView;
    private CommEmptyAdapter emptyAdapter;
    /**
     * Button state from the last product load; values 0 and 1 allow an exchange, 2 and 3 only show
     * a toast on click.
     */
    private int buttonType;
    private ImageView ft_top_left;


    /**
     * Points price and cash price from the last load; both are passed to the payment popup when
     * payMethod is 3.
     */
    private int pvPrice;
    private double cashPrice;
    /**
     * 2 means the exchange is settled in one request, 3 means a token comes back and a cash
     * payment follows; getRealExchangeSuccess reads this field, not the response, to decide which
     * path to take.
     */
    private int payMethod;
    /**
     * From the intent, defaulting to 1; 1 sends a virtual exchange, 2 sends a real exchange that
     * needs a shipping address.
     */
    private int labelType;
    /**
     * Receiver name, phone and detail joined by commas, for example "A,1,B"; while it is empty,
     * submitting opens the address picker instead of sending a request.
     */
    private String defaultAddress;
    /**
     * Stays null until the WeChat channel is used in getRealExchangeSuccess; GoWeiXinPay sends
     * nothing while it is null.
     */
    private IWXAPI mWxApi;

    @Override
    public int getLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initView() {
        // Outside the normal configuration, the Alipay SDK is pointed at its sandbox before any
        // PayTask runs.
        if (!Configure.isNormal) {
            EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        }
        ft_top_left = findViewById(R.id.ft_top_left);
        recyclerView = findViewById(R.id.asd_recyclerView);
        // The header is inflated without a parent, so most detail views are looked up on
        // headerView; only the submit bar views come from the activity layout.
        headerView = View.inflate(this, R.layout.header_shop_detail, null);
        address_name = headerView.findViewById(R.id.address_name);
        address_iphone = headerView.findViewById(R.id.address_iphone);
        shop_detail_ll = headerView.findViewById(R.id.shop_detail_ll);
        address_remark = headerView.findViewById(R.id.address_remark);
        address_switch = headerView.findViewById(R.id.address_switch);
        hsd_web = headerView.findViewById(R.id.hsd_web);
        money_tv = headerView.findViewById(R.id.money_tv);
        shop_Banner = headerView.findViewById(R.id.shop_Banner);
        money_ll = headerView.findViewById(R.id.money_ll);
        address_ll = headerView.findViewById(R.id.address_ll);
        asd_PvPrice = headerView.findViewById(R.id.asd_PvPrice);
        asd_submit = findViewById(R.id.asd_submit);
        asd_ll = findViewById(R.id.asd_ll);
        surplus_count_tv = findViewById(R.id.surplus_count_tv);
        asd_RestOfProductCount = headerView.findViewById(R.id.asd_RestOfProductCount);
        hsd_rule_recyclerView = headerView.findViewById(R.id.hsd_rule_recyclerView);
        hsd_rule_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both remark adapters start with no data and are filled only by getShopDetailSuccess.
        rulekAdapter = new ShopDetailRemarkAdapter(R.layout.item_remark_shop, null, this);
        hsd_rule_recyclerView.setAdapter(rulekAdapter);

        hsd_use_recyclerView = headerView.findViewById(R.id.hsd_use_recyclerView);
        hsd_use_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        remarkAdapter = new ShopDetailRemarkAdapter(R.layout.item_remark_shop, null, this);
        hsd_use_recyclerView.setAdapter(remarkAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The outer list gets no items here; the header added below carries the whole detail page,
        // and it must be attached before the adapter is set on the RecyclerView.
        emptyAdapter = new CommEmptyAdapter(R.layout.item_comm_empty, null, this);

        emptyAdapter.addHeaderView(headerView);

        recyclerView.setAdapter(emptyAdapter);

        ImmersionBar.with(this).
                navigationBarColor(R.color.white)
                .init();

        // Needed for onFtWxPayEvent to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // Must run after hsd_web has been found in the header.
        initWebView();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        productId = getIntent().getStringExtra("id");
        labelType = getIntent().getIntExtra("labelType",1);
        // Real goods need an address, so the default address is requested alongside the product
        // info; both callbacks may arrive in either order.
        if(labelType == 2){
            address_ll.setVisibility(View.VISIBLE);
            mPresenter.GetDefaultAddress();
        }else{
            address_ll.setVisibility(View.GONE);
        }
        mPresenter.GetBattleProductInfo(productId);
    }

    @Override
    public void setListener() {
        ft_top_left.setOnClickListener(this);
        asd_submit.setOnClickListener(this);
        asd_ll.setOnClickListener(this);
        address_switch.setOnClickListener(this);
    }

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    public void getShopDetailSuccess(ShopDetailBean.DataBean mShopDetailBean, String msg) {
        // A null bean leaves every field and view as it was.
        if(mShopDetailBean!=null){
            pvPrice = mShopDetailBean.getPvPrice();
            cashPrice =  mShopDetailBean.getCashPrice();
            payMethod = mShopDetailBean.getPayMethod();
            // Only pay method 3 shows the cash amount, since only that path charges money.
            if(payMethod == 3){
                money_ll.setVisibility(View.VISIBLE);
                money_tv.setText(SystemUtils.doubleTrans(cashPrice));
            }else{
                money_ll.setVisibility(View.GONE);
            }
            String pvPriceStr = mShopDetailBean.getPvPriceStr();
            asd_PvPrice.setText(pvPriceStr);
            asd_RestOfProductCount.setText("剩余数量："+mShopDetailBean.getRestOfProductCount());
            mShopDetailBean.getDayLimitStartTime();
            String dayLimitTime = mShopDetailBean.getDayLimitStartTimeStr();

            int userCanExchangeCount = mShopDetailBean.getUserCanExchangeCount();



            int limitType = mShopDetailBean.getLimitType();

            // Limit type 3 shows how many exchanges the user has left this month, for example 2
            // from getUserCanExchangeCount.
            if(limitType == 3){
                surplus_count_tv.setVisibility(View.VISIBLE);
                surplus_count_tv.setText("（本月剩余"+userCanExchangeCount+"次机会）");
                surplus_count_tv.setTextColor(Color.parseColor("#FFC1C1"));
            }else{
                surplus_count_tv.setVisibility(View.GONE);
            }

            // Each state sets the label and colors; an unlisted value keeps whatever the previous
            // load or the layout set.
            buttonType = mShopDetailBean.getButtonType();
            if(buttonType == 0){
                asd_submit.setText("立即兑换");
                asd_ll.setBackgroundColor(Color.parseColor("#FD5656"));
                surplus_count_tv.setTextColor(Color.parseColor("#FFC1C1"));

            }else if(buttonType == 1){
                // With state 1 and an empty start-time string, the label keeps its earlier text
                // and only the colors change.
                if(!TextUtils.isEmpty(dayLimitTime)){
                    asd_submit.setText(dayLimitTime+" 开启");
                }
                asd_ll.setBackgroundColor(Color.parseColor("#FD5656"));
                surplus_count_tv.setTextColor(Color.parseColor("#FFC1C1"));
            }else if(buttonType == 2){
                asd_submit.setText("暂无存货");
                asd_ll.setBackgroundColor(Color.parseColor("#F7C5C4"));
                surplus_count_tv.setTextColor(Color.parseColor("#FFFFFF"));
            }else if(buttonType == 3){
                asd_submit.setText("暂无兑换资格");
                asd_ll.setBackgroundColor(Color.parseColor("#F7C5C4"));
                surplus_count_tv.setTextColor(Color.parseColor("#FFFFFF"));
            }


            List<String> ossPicUrl = mShopDetailBean.getOSSPicUrl();
            // The banner is set up only when there are images, and it auto-plays only with two or
            // more; a single image stays still.
            if (ossPicUrl != null && ossPicUrl.size() > 0) {
                shop_Banner.setAdapter(new BGABanner.Adapter<View, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
                        // Null entries get no image load, and a failure while loading one item is
                        // caught so the other items still fill.
                        if (model != null) {
                            try {
                                ImageView my_imageview = itemView.findViewById(R.id.sdv_item_fresco_content);
                                GlideLoadUtil.getInstance().glideLoad(ShopDetailActivity.this, model, my_imageview,
                                        com.caldevia.fifty.tone.R.mipmap.def_home_banner,
                                        com.caldevia.fifty.tone.R.mipmap.def_home_banner);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                shop_Banner.setAutoPlayAble(ossPicUrl.size() > 1);
                shop_Banner.setData(R.layout.item_shop_banner, ossPicUrl, null);
                shop_Banner.setDelegate(new BGABanner.Delegate<View, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {

                    }
                });
            }

            List<String> remindRuleList = mShopDetailBean.getRemindRuleList();
            // A null or empty list does not clear the adapter, so rows from an earlier load remain
            // after a reload.
            if(remindRuleList!=null&&remindRuleList.size()>0){
                rulekAdapter.setNewData(remindRuleList);
            }

            // Same rule as the rule list: a null or empty list keeps the rows that are already
            // shown.
            List<String> userGetMethodList = mShopDetailBean.getUserGetMethodList();
            if(userGetMethodList!=null&&userGetMethodList.size()>0){
                remarkAdapter.setNewData(userGetMethodList);
            }

            String content = mShopDetailBean.getContent();
            try {
                // Empty content hides the whole detail section; otherwise the HTML is wrapped by
                // HtmlFormat.getNewContent and loaded with no base URL.
                if(TextUtils.isEmpty(content)){
                    shop_detail_ll.setVisibility(View.GONE);
                }else{
                    shop_detail_ll.setVisibility(View.VISIBLE);
                    hsd_web.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content),
                            "text/html", "utf-8", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Called after the order token has been exchanged for an Alipay order string.
     */
    @Override
    public void getAliPaySuccess(String encryptDate, String msg) {
        GoAliPay(encryptDate);
    }

    /**
     * Called after the order token has been exchanged for WeChat Pay parameters.
     */
    @Override
    public void getWxPaySuccess(WxPayBean.DataBean mDataBean, String msg) {
        GoWeiXinPay(mDataBean);
    }

    /**
     * Copies the server's pay parameters into final locals so the background runnable can use
     * them, builds a PayReq from them and sends it through mWxApi off the main thread.
     */
    private void GoWeiXinPay(WxPayBean.DataBean mDataBean) {
        final String appid = mDataBean.getAppid();
        final String partnerid = mDataBean.getPartnerid();
        final String prepayid = mDataBean.getPrepayid();
        final String packageStr = mDataBean.getPackageX();
        final String noncestr = mDataBean.getNoncestr();
        final String timestamp = mDataBean.getTimestamp();
        final String sign = mDataBean.getSign();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                if (mWxApi != null) {
                    PayReq payReq = new PayReq();
                    payReq.appId = appid;
                    payReq.partnerId = partnerid;
                    payReq.prepayId = prepayid;
                    payReq.packageValue = packageStr;
                    payReq.nonceStr = noncestr;
                    payReq.timeStamp = timestamp;
                    payReq.sign = sign;
                    // A fixed tag carried along with the request.
                    payReq.extData = "WXPay=ShopDetail";
                    mWxApi.sendReq(payReq);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Delivered on the main thread; the product is reloaded only when the event has isDisable set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtWxPayEvent(FtWxPayEvent mMessageEvent) {
        if (mMessageEvent != null) {
            if(mMessageEvent.isDisable){
                mPresenter.GetBattleProductInfo(productId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a virtual exchange, the product is reloaded so the remaining count and the button
     * state match the server.
     */
    @Override
    public void getShopVirtualSuccess(Boolean Success, String msg) {
        Toasty.normal(ShopDetailActivity.this, msg).show();
        //刷新
        mPresenter.GetBattleProductInfo(productId);
    }

    @Override
    public void getShopVirtualFail(String msg) {
        Toasty.normal(ShopDetailActivity.this, msg).show();
    }

    /**
     * Fills the address card and builds defaultAddress in the same comma format that
     * onActivityResult uses, so a later submit can send it right away.
     */
    @Override
    public void getDefaultAddressSuccess(ShopAddressBean.DataBean mDataBean, String msg) {
        address_ll.setVisibility(View.VISIBLE);
        String receiverName = mDataBean.getReceiverName();
        String phone = mDataBean.getPhone();
        String detail = mDataBean.getDetail();

        address_name.setText(receiverName);
        address_iphone.setText(phone);
        address_remark.setText(detail);

        defaultAddress = receiverName+","+phone+","+detail;

    }

    /**
     * The card is hidden and defaultAddress stays unset, so a submit opens the address picker.
     */
    @Override
    public void getDefaultAddressFail(String msg) {
        address_ll.setVisibility(View.GONE);
    }

    /**
     * For payMethod 2 the exchange is already done and the product is reloaded. For 3 the returned
     * token is paid through the channel the popup stored in PayChannel: 1001 asks for an Alipay
     * order, 1002 for WeChat parameters.
     */
    @Override
    public void getRealExchangeSuccess(ShopOrderNumberBean.DataBean mDataBean, String msg) {
        int result = payMethod;
        if(result == 2){
            //云端兑换成功
            Toasty.normal(ShopDetailActivity.this, msg).show();
            mPresenter.GetBattleProductInfo(productId);
        }else if(result ==3){
            //三方兑换
            if(mDataBean!=null){
                mDataBean.getSNCode();
                mDataBean.getCashPrice();
                mDataBean.getProductTitle();
                String mToken = mDataBean.getToken();
               //获取Token后支付
                if(PayChannel == 1001){
                    mPresenter.getAliPay(mToken);
                }else  if(PayChannel == 1002){
                    mPresenter.getWxPay(mToken);
                    // The API object is created right after the request is sent, before its
                    // callback can reach GoWeiXinPay; if WeChat is not installed, a toast is shown
                    // but the flow is not stopped.
                    mWxApi = WXAPIFactory.createWXAPI(this, null);
                    //注册微信支付
                    mWxApi.registerApp("YOUR_WX_APP_ID");
                    if (!mWxApi.isWXAppInstalled()) {
                        Toasty.normal(this, "请您先安装微信客户端").show();
                    }
                }
            }
        }
    }

    /**
     * Settings for the rich-text product description: JavaScript and DOM storage on, single-column
     * layout at 270 percent text zoom, no cache, network images allowed, and the view kept from
     * taking touch focus.
     */
    private void initWebView() {
        WebSettings settings = hsd_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setTextZoom(270);
        hsd_web.getSettings().setBlockNetworkImage(false);
        hsd_web.setFocusableInTouchMode(false);
        hsd_web.requestFocus();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * map is posted to mZhiFuBaoHandler so the toasts run on the thread that owns the handler.
     */
    private void GoAliPay(String WXOrderStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopDetailActivity.this);
                Map<String, String> result = alipay.payV2(WXOrderStr, true);
                Message mMessage = mZhiFuBaoHandler.obtainMessage();
                mMessage.obj = result;
                mZhiFuBaoHandler.sendMessage(mMessage);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created during activity construction, so it is bound to the main looper; it turns the raw
     * Alipay map into a PayResult and shows a toast for each status.
     */
    Handler mZhiFuBaoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                // Only 9000 reloads the product; every other status just shows a message.
                case "9000":
                    mPresenter.GetBattleProductInfo(productId);
                    Toasty.normal(ShopDetailActivity.this, "支付成功").show();
                    break;
                // 8000 and 6004 show the same message and do not reload.
                case "8000":
                    Toasty.normal(ShopDetailActivity.this, "正在处理中").show();

                    break;

                case "4000":
                    Toasty.normal(ShopDetailActivity.this, "订单支付失败").show();

                    break;

                case "5000":
                    Toasty.normal(ShopDetailActivity.this, "重复请求").show();

                    break;

                case "6001":
                    Toasty.normal(ShopDetailActivity.this, "已取消支付").show();

                    break;

                case "6002":
                    Toasty.normal(ShopDetailActivity.this, "网络连接出错").show();

                    break;

                case "6004":
                    Toasty.normal(ShopDetailActivity.this, "正在处理中").show();

                    break;
                // Any status not listed above, including unknown ones, shows the generic failure
                // message.
                default:
                    Toasty.normal(ShopDetailActivity.this, "支付失败").show();

                    break;
            }
        }
    };
    // 1001: Alipay, 1002: WeChat Pay
    private int PayChannel = 1001;

    /**
     * Shows the server message and leaves the page state unchanged.
     */
    @Override
    public void getRealExchangeFail(String msg) {
        Toasty.normal(this,msg).show();
    }

    @Override
    public void cancelLoadDialog() {

    }

    @Override
    public void getLoadDialog() {

    }

    /**
     * A failed load changes nothing, so the page keeps its layout defaults or the previous product
     * data.
     */
    @Override
    public void getShopDetailFail(String msg) {

    }

    /**
     * Routes the back button, the address switch and the submit bar; the bar and its label share
     * one exchange path.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ft_top_left) {
            finish();
        } else if (id == R.id.address_switch) {
            // Request code 1024 is matched in onActivityResult, where the chosen address replaces
            // defaultAddress.
            Intent intent = new Intent(this, ShippingAddressActivity.class);
            intent.putExtra("address",true);
            startActivityForResult(intent, 1024);
        } else if (id == R.id.asd_submit || id == R.id.asd_ll) {
                // Only states 0 and 1 reach a request; 2 and 3 show a toast, and any other value
                // does nothing.
                if(buttonType == 0||buttonType == 1){
                    //虚拟商品兑换，直接扣除
                    if(labelType == 1 ){
                        // The virtual exchange body holds only the product id, under the lowercase
                        // key "productId".
                        Map<String, Object> params = new HashMap<>();
                        params.put("productId", productId);
                        JSONObject jsonObject = new JSONObject(params);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                        mPresenter.ExchangeVirtualProduct(requestBody);

                    }else if(labelType == 2){
                        //RealExchange
                        if (payMethod == 2){
                            //云端兑换，checkaddress
                            if(TextUtils.isEmpty(defaultAddress)){
                                // With no address yet, the picker opens and nothing is submitted;
                                // the user must tap again after picking one.
                                Intent intent2 = new Intent(ShopDetailActivity.this, ShippingAddressActivity.class);
                                intent2.putExtra("address",true);
                                startActivityForResult(intent2, 1024);
                            }else{
                                // The body is built from ProductId and the comma-joined Address,
                                // and the result arrives in getRealExchangeSuccess under payMethod
                                // 2.
                                Map<String, Object> params = new HashMap<>();
                                params.put("ProductId", productId);
                                params.put("Address", defaultAddress);
                                JSONObject jsonObject2 = new JSONObject(params);
                                RequestBody requestBody2 = RequestBody.create(MediaType.parse("application/json"), jsonObject2.toString());
                                mPresenter.GetRealExchange(requestBody2);
                            }
                        }else if(payMethod == 3){
                            //RealExchange 两种支付方式
                            if(TextUtils.isEmpty(defaultAddress)){
                                Intent intent3 = new Intent(ShopDetailActivity.this, ShippingAddressActivity.class);
                                intent3.putExtra("address",true);
                                startActivityForResult(intent3, 1024);
                            }else{
                            // Stops the popup from being shown on a destroyed activity.
                            if (isDestroyed()) {
                                    return;
                                }
                                Map<String, Object> params = new HashMap<>();
                                params.put("ProductId", productId);
                                params.put("Address", defaultAddress);
                                JSONObject jsonObject3 = new JSONObject(params);
                                RequestBody requestBody3 = RequestBody.create(MediaType.parse("application/json"), jsonObject3.toString());
                                // The body is built once, before the popup opens, and reused by
                                // either choice; each choice must set PayChannel before the
                                // request, because getRealExchangeSuccess reads it when the token
                                // returns. Popup types other than 1 and 2 send nothing.
                                new XPopup.Builder(this)
                                        .asCustom(new ShopPaymentPopup(ShopDetailActivity.this, pvPrice, cashPrice, new ShopPaymentPopup.OnclickInterface() {
                                            @Override
                                            public void onClick(int type) {
                                                switch (type){
                                                    case 1:
                                                        //支付宝支付
                                                        PayChannel = 1001;
                                                        mPresenter.GetRealExchange(requestBody3);
                                                        break;
                                                    case 2:
                                                        //微信支付
                                                        PayChannel = 1002;
                                                        mPresenter.GetRealExchange(requestBody3);
                                                        break;
                                                }
                                            }
                                        })).show();
                            }
                        }
                    }
                }else  if(buttonType == 2){
                    // Shown for state 2, the same state whose button reads as out of stock.
                    Toasty.normal(this,"本次礼品已被兑完！").show();
                }else  if(buttonType == 3){
                    // Shown for state 3, the state whose button reads as not eligible.
                    Toasty.normal(this,"战力值不满足兑换条件").show();
                }
        }
    }

    /**
     * Accepts only request 1024 with result 1025 and non-null data; it then shows the picked
     * address and rebuilds defaultAddress in the comma format, for example "A,1,B".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024: address picker request, 1025: address chosen
        if (requestCode == 1024 && resultCode == 1025) {
            if (data != null) {
                address_ll.setVisibility(View.VISIBLE);
                String addressName = data.getStringExtra("addressName");
                String addressPhone = data.getStringExtra("addressPhone");
                String addressRemark = data.getStringExtra("addressRemark");
                address_name.setText(addressName);
                address_iphone.setText(addressPhone);
                address_remark.setText(addressRemark);

                defaultAddress = addressName+","+addressPhone+","+addressRemark;

            }
        }
    }


    /**
     * Adds nothing beyond the superclass call; no reload happens on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }


}
