/*
 * Shows the purchase agreement in a full-screen WebView, collects the buyer's real name and
 * creates an order for the package whose id arrives in the "id" extra. The page address is built
 * by SystemUtils.getH5Url from the cached "home_15" entry and a default path on the server.
 * Agreeing with a non-empty name posts the order. A success reply opens PaymentOrderActivity with
 * the new order id and closes this screen, while a rejected order shows the message and also
 * closes it. Every other button just closes.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.bean.UserXieYiPostOrderBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.AppManager;
import com.caldevia.JapanVillage.utils.ProgressDialogUtil;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import es.dmoral.toasty.Toasty;

/**
 * 打开阅读协议webView界面
 */
public class BuyAgreementActivity extends Activity implements View.OnClickListener {

    private Context mContext;
    private LinearLayout ll_yonghuxieyi;
    private RelativeLayout rl_userxieyi_close;
    private TextView tv_userxieyi_jujue, tv_userxieyi_tongyi, tv_cancel;
    private EditText et_userxieyi_realname;
    WebView mWebview;
    WebSettings mWebSettings;
    /**
     * Default agreement page under the server root, passed with the cached value to
     * SystemUtils.getH5Url.
     */
    private String url = ServerUrlUtils.SERVER_URL + "/cont/UserProtocol/Index.html";
    private String PackageId;
    private String token, id, realName;
    private Dialog dialog;
    /**
     * Cached "home_15" URL; stays null when the cache is empty or reading it fails.
     */
    private String home_15_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_agreement);

        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        realName = SharedPreferencesUtil.getString(mContext, "RealName", "");

        // Any failure while reading the cache, including a missing data object, is only logged and
        // leaves home_15_value null.
        try {
            ACache aCache = ACache.get(this, "H5Url");
            GetUrlListBean asObject = (GetUrlListBean) aCache.getAsObject("GetUrlListBean");
            if (asObject != null) {
                home_15_value = SystemUtils.searchObjectByKey(asObject.getData().getUrlS(), "home_15");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();
        // Package id sent as UserPackageId when the order is posted.
        PackageId = intent.getStringExtra("id");

        // The window fills the screen with a translucent format; the keyboard starts hidden and
        // resizes the layout when shown.
        Window dialogWindow = getWindow();
        dialogWindow.setFormat(PixelFormat.TRANSLUCENT);
        dialogWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0;
        dialogWindow.setAttributes(params);
        dialogWindow.getDecorView().setMinimumWidth(this.getResources().getDisplayMetrics().widthPixels);

        initView();
        // Created after initView and shown only while the order request runs.
        dialog = ProgressDialogUtil.createGray(this, "正在加载中...");
    }


    /**
     * Focus goes to the name field and a stored real name is prefilled, so the user can confirm it
     * without typing.
     */
    private void initView() {

        ll_yonghuxieyi = findViewById(R.id.ll_yonghuxieyi);
        rl_userxieyi_close = findViewById(R.id.rl_userxieyi_close);
        rl_userxieyi_close.setOnClickListener(this);
        tv_userxieyi_jujue = findViewById(R.id.tv_userxieyi_jujue);
        tv_userxieyi_jujue.setOnClickListener(this);
        tv_userxieyi_tongyi = findViewById(R.id.tv_userxieyi_tongyi);
        tv_userxieyi_tongyi.setOnClickListener(this);

        et_userxieyi_realname = findViewById(R.id.et_userxieyi_realname);
        tv_cancel = findViewById(R.id.tv_cancel);

        et_userxieyi_realname.setCursorVisible(true);
        et_userxieyi_realname.setFocusable(true);
        et_userxieyi_realname.setFocusableInTouchMode(true);
        et_userxieyi_realname.requestFocus();
        //赋值真实姓名
        if (!TextUtils.isEmpty(realName)) {
            et_userxieyi_realname.setText(realName);
        }
        mWebview = (WebView) findViewById(R.id.userxieyi_webView);
        mWebSettings = mWebview.getSettings();

        mWebview.loadUrl(SystemUtils.getH5Url(home_15_value, url, ""));
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Links open inside this WebView rather than an outside browser, which also builds the
        // history that the back key walks.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        tv_cancel.setOnClickListener(this);

    }

    //接口回调点击事件
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_userxieyi_close://关闭
                finish();
                break;

            case R.id.tv_userxieyi_tongyi://同意阅读，并跳转到支付页面
                // An empty name is refused with a toast and no request is sent.
                String inputName = et_userxieyi_realname.getText().toString();
                if (!TextUtils.isEmpty(inputName)) {
                    PostOrder(inputName);
                } else {
                    Toasty.normal(mContext, "请输入真实姓名").show();
                }
                break;

            case R.id.tv_userxieyi_jujue://拒绝关闭
                finish();
                break;

            case R.id.tv_cancel://拒绝关闭
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 生成返回订单
     */
    private void PostOrder(String name) {
        // Token and user id go in the headers, package id and name as form parameters; the loading
        // dialog stays up until either callback dismisses it.
        if (dialog != null) dialog.show();
        PostRequest<String> request = OkGo.<String>post(UrlUtil.PostOrder_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("UserPackageId", PackageId)
                .params("RealName", name);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (null != dialog && dialog.isShowing())
                    dialog.dismiss();
                Gson gson = new Gson();
                // Status is read as a string and only "1" counts as success; Data of the reply is
                // the new order id, passed on with flag "0".
                String status = JSONObject.parseObject(response.body()).getString("Status");
                if (status.equals("1")) {
                    UserXieYiPostOrderBean postOrderBean = gson.fromJson(response.body(), UserXieYiPostOrderBean.class);
                    String id = String.valueOf(postOrderBean.getData());//订单id
                    Intent intent = new Intent(mContext, PaymentOrderActivity.class);
                    intent.putExtra("flag", "0");
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                } else {
                    // On a rejected order the server's Msg is shown and the screen closes, so the
                    // agreement has to be opened again to retry.
                    UserXieYiPostOrderBean postOrderBean = gson.fromJson(response.body(), UserXieYiPostOrderBean.class);
                    String msg = postOrderBean.getMsg();
                    Toasty.normal(mContext, msg).show();
                    finish();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != dialog && dialog.isShowing())
                    dialog.dismiss();
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through pages visited inside the WebView before it leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWebview != null) {
            // The WebView is blanked, its history cleared and it is detached from its parent
            // before destroy, then the field is nulled; the activity is also passed to
            // AppManager.finishActivity.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }

        AppManager.getAppManager().finishActivity(this);
    }
}
