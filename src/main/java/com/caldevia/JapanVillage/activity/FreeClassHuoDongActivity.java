/*
 * Shows a campaign web page in a WebView and lets the user share an invitation link. onCreate
 * reads the stored token and user id, then posts a request whose reply fills url3 with the link.
 * initView then picks the page address from the "url" extra or from a notification payload and
 * loads it. Pages on the same host as that start address get the user id and token through a
 * JavaScript initdata call. The page can call back through the "android" interface to open the
 * poster screen or the share dialog, which sends one web card built from url3 to the chosen
 * platform.
 */
package com.caldevia.JapanVillage.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.PosterProductionActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.FitStateUI;
import com.caldevia.JapanVillage.utils.JsonCallback;
import com.caldevia.JapanVillage.utils.ParameterMap;
import com.caldevia.JapanVillage.utils.UrlUtil;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeClassHuoDongActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_freeclasshuodong_back;

    private ImageView iv_freeclass_share;
    private ImageView iv_freeclass_mianfeilingquzengke;

    private WebView mWebView;
    private WebSettings mWebSettings;
    private String url;
    private TextView tv_title;
    private Context mContext;
    private UMImage image;
    /**
     * Card text for every share target; set once in onCreate, after initView, and only read when
     * the dialog's buttons are pressed.
     */
    private String title,introContent;
    private String mShareUrl;
    private String token;
    private String userId;
    private Button mBtnCancel;
    private RelativeLayout view_share_weixinhaoyou, view_share_pengyouquan, view_share_qzone, view_share_qq;
    /**
     * Invitation link from the server; it stays null or empty until a request returns Status 1,
     * and showShareDialog refuses to open until it is filled.
     */
    private String url3;


    /**
     * Shared by all four share targets; onStart does nothing, and the other callbacks only show a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_class_huo_dong);
        mContext = this;
        FitStateUI.setWindowStatusBarColor(this, R.color.white);
        // Both values default to an empty string when nothing is stored, and they are sent as
        // request headers and passed to the page.
        token = SharedPreferencesUtil.getString(this, "Token", "");
        userId = SharedPreferencesUtil.getString(this, "id", "");
        // The request starts before the views exist, so url3 may still be empty when the user
        // first taps share.
        setData(ParameterMap.getPosterType("1"));//获取邀请链接
        initView();

        title = "恭喜你被选中！点击领取价值398元日语1v1外教体验礼包";
        introContent = "快来认领！帮你快速日语入门，日语考级，口语提升";

        // Thumbnail comes from a bundled mipmap, so it needs no network and is the same for every
        // share.
        image = new UMImage(mContext, R.mipmap.pic_fengmian);
    }

    /**
     * Posts the given JSON body with the token and user id as headers; the result arrives
     * asynchronously and only ever writes url3.
     */
    private void setData(String json) {
        OkGo.<String>post(UrlUtil.MyInviteAddress_Url)
                .headers("Access-Token", token)
                .headers("Access-Value",userId)
                .headers("Content-Type", "application/json")
                .upJson(json)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response == null) {
                            return;
                        }
                        String json = response.body();
                        if (!TextUtils.isEmpty(json)) {
                            // A missing or non-numeric "Status" reads as 0, so url3 is left as it
                            // was.
                            int status = JsonUtils.getInt(json, "Status", 0);
                            if (status == 1) {
                                // Overwrites any earlier link; an absent "Data" stores an empty
                                // string, which showShareDialog treats as not ready.
                                url3 = JsonUtils.getString(json, "Data", "");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_freeclasshuodong_back = (ImageView) findViewById(R.id.iv_freeclasshuodong_back);

        iv_freeclass_share = findViewById(R.id.iv_freeclass_share);
        iv_freeclass_mianfeilingquzengke = findViewById(R.id.iv_freeclass_mianfeilingquzengke);

        mWebView = findViewById(R.id.webview_huodongguize);
        iv_freeclasshuodong_back.setOnClickListener(this);
        iv_freeclass_share.setOnClickListener(this);
        iv_freeclass_mianfeilingquzengke.setOnClickListener(this);

        // Order matters: the extra gives the default, handleOpenClick may replace it, and only
        // then is the page loaded.
        url = getIntent().getStringExtra("url");
        handleOpenClick();
        mWebSettings = mWebView.getSettings();
        // The settings below, including enabling JavaScript, are applied after this call, which
        // the page load is queued behind.
        mWebView.loadUrl(url);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //设置不用系统浏览器打开,直接显示在当前Webview
        mWebView.setWebViewClient(new WebViewClient() {
            //设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link inside this WebView; this url parameter hides the field of the
                // same name, which keeps the start address for the host check.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Compares with the start address, not the previous page; for example, start host
                // A and a finished page on host B means initdata is skipped, and a URL with no
                // host is skipped as well.
                if (hostOf(url) == null || !TextUtils.equals(hostOf(url), hostOf(FreeClassHuoDongActivity.this.url))) {
                    return;
                }
                // Both branches issue the same javascript: URL; JSONObject.quote wraps each value
                // as a JS string literal with quotes and escapes.
                if (Build.VERSION.SDK_INT >= 19) {
                    mWebView.loadUrl("javascript:initdata(" + JSONObject.quote(userId) + "," + JSONObject.quote(token) + ")");
                } else {
                    mWebView.loadUrl("javascript:initdata(" + JSONObject.quote(userId) + "," + JSONObject.quote(token) + ")");

                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String tetle;
                // 如果标题长度超过13个字符则截取前13个字符，之后内容以点号代替
                if (title != null && title.length() > 13) {
                    // Example: a 20-character title keeps characters 0 to 12 and becomes 16
                    // characters with the dots; a null title reaches setText unchanged.
                    tetle = title.substring(0, 13) + "...";
                } else {
                    tetle = title;
                }
                tv_title.setText(tetle);
            }
        });

        // 启用JS
        mWebSettings.setJavaScriptEnabled(true);
        //设置是否开启JS可以打开新的窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启应用缓存
        mWebSettings.setAppCacheEnabled(true);
        // 不使用缓存，总是从网络加载
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setSupportZoom(true); // 支持缩放
        mWebSettings.setUseWideViewPort(true); // 打开页面时， 自适应屏幕
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适应内容大小
        mWebSettings.setDisplayZoomControls(true);//显示缩放控件
        mWebSettings.setDefaultFontSize(12);//网页字体大小设置为适当大小
        // Page scripts reach JsInteration as window.android; only its @JavascriptInterface methods
        // are callable.
        mWebView.addJavascriptInterface(new JsInteration(), "android");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_freeclasshuodong_back:
                // The back icon first steps back through the page history and closes the screen
                // only when there is none.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return;
                }
                finish();
                break;
            case R.id.iv_freeclass_mianfeilingquzengke:
                Intent intent = new Intent(this, FreeClassActivity.class);
                startActivity(intent);

                break;
            case R.id.iv_freeclass_share:
                showShareDialog();
                break;

        }
    }

    /**
     * Returns null for a null input or for text that Uri cannot give a host for.
     */
    private static String hostOf(String u) {
        return u == null ? null : Uri.parse(u).getHost();
    }

    private void showShareDialog() {
        // Without a link the dialog does not open; a new request is sent instead, so a later tap
        // can succeed once the reply sets url3.
        if (TextUtils.isEmpty(url3)) {
            Toast.makeText(mContext, "邀请链接获取中，请稍后再试", Toast.LENGTH_SHORT).show();
            setData(ParameterMap.getPosterType("1"));
            return;
        }
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.share_view, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixinhaoyou:

                        // Each platform case builds the same card from url3, title, image and
                        // introContent; only the SHARE_MEDIA target differs.
                        UMWeb web = new UMWeb(url3);
                        web.setTitle(title);//标题
                        web.setThumb(image);
                        web.setDescription(introContent);
                        new ShareAction(FreeClassHuoDongActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("日本村日语")
                                .withMedia(web)
                                .setCallback(shareListener)
                                .share();
                        break;
                    case R.id.view_share_pengyouquan:

                        UMWeb web1 = new UMWeb(url3);
                        web1.setTitle(title);//标题
                        web1.setThumb(image);
                        web1.setDescription(introContent);
                        new ShareAction(FreeClassHuoDongActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withText("日本村日语")
                                .withMedia(web1)
                                .setCallback(shareListener)
                                .share();

                        break;
                    case R.id.view_share_qq:

                        UMWeb web2 = new UMWeb(url3);
                        web2.setTitle(title);//标题
                        web2.setThumb(image);
                        web2.setDescription(introContent);
                        new ShareAction(FreeClassHuoDongActivity.this)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withText("日本村日语")
                                .withMedia(web2)
                                .setCallback(shareListener)
                                .share();

                        break;
                    case R.id.view_share_qzone:

                        UMWeb web3 = new UMWeb(url3);
                        web3.setTitle(title);//标题
                        web3.setThumb(image);
                        web3.setDescription(introContent);
                        new ShareAction(FreeClassHuoDongActivity.this)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withText("日本村日语")
                                .withMedia(web3)
                                .setCallback(shareListener)
                                .share();

                        break;
                    case R.id.share_cancel_btn:

                        Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        break;
                }
                // Runs after every case, so the dialog closes after any button, share or cancel.
                dialog.dismiss();
            }
        };
        view_share_weixinhaoyou = view.findViewById(R.id.view_share_weixinhaoyou);
        view_share_pengyouquan = view.findViewById(R.id.view_share_pengyouquan);
        view_share_qzone = view.findViewById(R.id.view_share_qzone);
        view_share_qq = view.findViewById(R.id.view_share_qq);
        mBtnCancel = view.findViewById(R.id.share_cancel_btn);
        view_share_weixinhaoyou.setOnClickListener(clickListener);
        view_share_pengyouquan.setOnClickListener(clickListener);
        view_share_qzone.setOnClickListener(clickListener);
        view_share_qq.setOnClickListener(clickListener);
        mBtnCancel.setOnClickListener(clickListener);
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Window attributes are changed after show(); removing the decor padding lets the
        // MATCH_PARENT width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度占满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 显示在底部，并将属性设置给窗体
        lp.gravity = Gravity.BOTTOM;
        // Applies the full-width, bottom-anchored layout to the dialog that is already shown.
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy(); the WebView must not be used after this point.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * Raw notification payload text; it is a field, so a value kept from an earlier call stays
     * unless replaced.
     */
    private String data;

    private void handleOpenClick() {
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        // The "JMessageExtra" extra is only read when the intent has no data URI or its text is
        // empty.
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            JSONObject extraJson = new JSONObject(data);

            // optString returns an empty string when "n_extras" is missing, which skips the inner
            // parse.
            String extras = extraJson.optString("n_extras");
            int openType = extraJson.optInt("rom_type");
            String msg_id = extraJson.optString("msg_id");
            if (!TextUtils.isEmpty(extras)) {
                JSONObject json = new JSONObject(extras);

                // The test looks at the raw text, so a payload that contains "val" only inside
                // another key makes getString throw, and url keeps its earlier value.
                if (extras.contains("val")) {
                    url = json.getString("val");
                }

            }

        } catch (JSONException e) {
            // Any parse failure is only logged; url stays as the "url" extra, which may be null.
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is page history; otherwise the system default handles
        // it and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bridge object registered under the name "android"; page scripts call its methods on a
     * background thread.
     */
    public class JsInteration {

        @JavascriptInterface
        public void goSharePoster() {
            // Starting an activity does not touch this screen's views, so it is called straight
            // from the JS thread.
            Intent it = new Intent(FreeClassHuoDongActivity.this, PosterProductionActivity.class);
            startActivity(it);
        }

        @JavascriptInterface
        public void goShareLink() {
            // JS回调运行在后台线程，对话框须在主线程创建
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShareDialog();
                }
            });
        }
    }
}
