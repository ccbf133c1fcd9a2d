/*
 * Fetches the contract for an order id and shows it in a WebView. onCreate reads the token and
 * user id from preferences, and reads the "home_17" entry from the cached H5 URL list. initData
 * posts the order id and, when status is 1, builds a viewer URL from the returned data. That URL
 * is passed to SystemUtils.getH5Url with the cached value, and the result is loaded in initView.
 * The WebView exists only after that success, so onKeyDown and onDestroy check it for null.
 */
package com.caldevia.JapanVillage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ChaKanHeTongBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

import es.dmoral.toasty.Toasty;

//查看合同
public class ChaKanHeTongActivity extends BaseActivity {
    WebSettings mWebSettings;
    private WebView mWebview;
    private String dingdanid;
    private String token;
    private String id;
    private Context mContext;
    private String home_17_value;
    private String url;
    private ImageView iv_chakanhetong_iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cha_kan_he_tong);
        //顶部状态栏状态
        FitStateUI.setWindowStatusBarColor(this, R.color.white);

        mContext = this;
        token = SharedPreferencesUtil.getString(this, "Token", "");
        id = SharedPreferencesUtil.getString(mContext, "id", "");
        // When the cache or its GetUrlListBean is missing, home_17_value stays null and is passed
        // to getH5Url as null.
        ACache mAcache = ACache.get(this, "H5Url");
        if (mAcache != null) {
            GetUrlListBean getUrlListBean = (GetUrlListBean) mAcache.getAsObject("GetUrlListBean");
            if (getUrlListBean != null)
                home_17_value = SystemUtils.searchObjectByKey(getUrlListBean.getData().getUrlS(), "home_17");
        }

        Intent intent = getIntent();
        dingdanid = intent.getStringExtra("dingdanid");
        iv_chakanhetong_iv_back = findViewById(R.id.iv_chakanhetong_iv_back);
        iv_chakanhetong_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }


    private void initData() {
        // The contract request needs the order id from the Intent. The WebView is only set up once
        // it succeeds, so mWebview stays null until then.
        OkGo.<ChaKanHeTongBean>post(ServerUrlUtils.SERVER_URL + "/rbg/api/Contract/DownLoadContractUrl")
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .headers("Content-Type", "application/json")
                .upJson(ParameterMap.getDownLoadContractUrl(dingdanid))

                .execute(new JsonCallback<ChaKanHeTongBean>() {
                    @Override
                    public void onSuccess(final Response<ChaKanHeTongBean> response) {
                        // Skips a response that arrives after the activity is destroyed, since
                        // initView would touch its window and views.
                        if (response == null || isDestroyed()) return;
                        ChaKanHeTongBean body = response.body();
                        if (body == null) return;
                        String msg = body.getMsg();
                        int status = body.getStatus();
                        // Status 1 means success. Any other status only shows the server's msg in
                        // a toast, and the page stays blank.
                        if (status == 1) {
                            // The viewer URL is the server base plus
                            // "/static/web/viewer.html?App=" plus the returned data. getH5Url also
                            // receives the query part "?App=<data>" on its own.
                            url =  ServerUrlUtils.SERVER_URL + "/static/web/viewer.html?App=" + body.getData();
                            initView(SystemUtils.getH5Url(home_17_value, url, "?App=" + body.getData()));
                        } else {
                            Toasty.normal(ChaKanHeTongActivity.this, msg).show();

                        }
                    }

                    // Failures only run the superclass handler: no message is shown and no WebView
                    // is set up.
                    @Override
                    public void onError(Response<ChaKanHeTongBean> response) {
                        super.onError(response);
                    }

                });
    }

    /**
     * Called only from a successful response. It configures the WebView and loads the given URL.
     */
    private void initView(String url) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //默认隐藏软键盘，弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mWebview =  findViewById(R.id.chakanhetong_webview);
        iv_chakanhetong_iv_back =  findViewById(R.id.iv_chakanhetong_iv_back);
        // If either the view or its settings are missing, the method stops before loading
        // anything.
        if (mWebview == null) return;
        mWebSettings = mWebview.getSettings();
        if (mWebSettings == null) return;
        mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //如果访问的页面中有Javascript 则WebView必须设置支持Javascript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        //支持DOM Storage类型
        mWebSettings.setDomStorageEnabled(true);
        // 设置可以访问文件
        mWebSettings.setAllowFileAccess(true);
        //设置适应HTML的宽度
        mWebSettings.setUseWideViewPort(true);
        // 设置支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebview.requestFocus();
        //如果页面过宽,那么将页面整体缩放一定比例以全部显示页面。
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mWebview.loadUrl(url);
        // Every link is loaded inside this WebView and reported as handled, so no link opens
        // another app.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Sets the same finish-on-click behaviour that onCreate already set on this back button.
        iv_chakanhetong_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWebview != null) {
            // The back key steps through the page history first and closes the activity only when
            // there is no page to go back to.
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {  //表示按返回键 时的操作
                mWebview.goBack();   //后退
                return true;    //已处理
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
// 退出之前将webview销毁
        if (mWebview!=null){
            // Teardown order matters. The view loads a blank page, clears history and cache (true
            // includes disk files), and is detached from its parent before destroy. It is then set
            // to null so onKeyDown skips it.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            mWebview.clearHistory();

            mWebview.clearCache(true);

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);

            mWebview.destroy();

            mWebview = null;
        }

        super.onDestroy();
    }

}
