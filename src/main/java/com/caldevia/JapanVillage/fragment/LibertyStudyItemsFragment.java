/*
 * Shows one study page in a WebView. The URL and title come from the arguments written by
 * newInstance, and the saved token and id are sent as Access-Token and Access-Value headers on
 * loads of that URL and of links with the same scheme and host. setListener installs the WebView
 * clients; setData configures the settings, fills the header map, loads the page and registers the
 * AJSInterface1 bridge, which calls back into webViewClickInterfaces. That callback opens a
 * customer-service chat page, or the login screen first when no token is saved, in which case
 * onResume opens the chat once a token appears.
 */
package com.caldevia.JapanVillage.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.caldevia.JapanVillage.Interfaces.WebViewClickInterfaces;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.application.MyApplication;
import com.caldevia.JapanVillage.bean.PagerDesc;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.AJSInterface1;
import com.caldevia.JapanVillage.utils.ScrollConflictWebView;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;

import java.util.HashMap;
import java.util.Map;

/**
 * 自由学习
 */
public class LibertyStudyItemsFragment extends BasicFragment implements WebViewClickInterfaces {


    private static final int THUMB_SIZE = 100;
    private String url = "";
    private String token;
    private String id;
    private String umeng_channel;  //渠道号
    /**
     * Sent as product_id in the chat URL; an empty string if nothing is saved.
     */
    private String studentNumber = "";

    private WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    /**
     * Header map used by every load that should carry credentials; it is built in setData, and the
     * token and id in it are copied at that moment.
     */
    private Map<String, String> map;
    private PagerDesc mPagerDesc;
    private RelativeLayout free_study_relative;
    private ScrollConflictWebView webView;
    private boolean isVisibleToUser;
    /**
     * Set when the chat was requested without a token, so that onResume can open the chat once the
     * login screen returns with a token.
     */
    boolean isLogin;
    private String title = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.liberty_study_items_fragment;
    }

    @Override
    protected void getView(View view) {


        title = getArguments().getString("title");
        url = getArguments().getString("url");

        umeng_channel = MyApplication.getAppMetaData(getActivity(), "UMENG_CHANNEL");
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        id = SharedPreferencesUtil.getString(getActivity(), "id", "");
        studentNumber = SharedPreferencesUtil.getString(getActivity(), "studentNumber", "");
        webView = (ScrollConflictWebView) view.findViewById(R.id.webView);
        // Fixes text zoom at 100 percent so page text keeps its own size whatever the system font
        // scale is.
        webView.getSettings().setTextZoom(100);
    }

    @Override
    public void setListener() {

        title = getArguments().getString("title");
        // Every navigation is handled here rather than by the WebView, so the credential headers
        // can be attached selectively.
        webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!TextUtils.isEmpty(url)) {
                    if (isSameOrigin(url)) {
                        webView.loadUrl(url, map);
                    } else {
                        webView.loadUrl(url);
                    }
                }

                // Returning true stops the WebView from loading the URL itself; an empty URL is
                // therefore swallowed and nothing loads.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        };
        webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                String getTitle = view.getTitle(); //文章标题
                if (getTitle.length() > 13) {
                    title.substring(0, 13);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void setData(boolean isNetWork) {

        //打开支持javascript
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置header
        map = new HashMap<String, String>();
        map.put("Access-Token", token);
        map.put("Access-Value", id);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        // Pages are always fetched from the network, so each reload shows fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);

        // The initial load carries the headers, since the URL comes from the arguments and is the
        // base that isSameOrigin compares against.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, map);
        }

        // Objects added through addJavascriptInterface become visible to page scripts on the next
        // page load, not on the page already loading.
        addJSInterface(webView);
    }

    /**
     * Compares only scheme and host, ignoring case, against the argument URL; the port and path
     * are not checked, and either string being empty gives false.
     */
    private boolean isSameOrigin(String target) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(target)) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri other = Uri.parse(target);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(other.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(other.getScheme());
    }

    @JavascriptInterface
    public void addJSInterface(WebView mWebView) {
        // The bridge receives this fragment as its callback target, so page actions arrive in
        // webViewClickInterfaces under the name that getInterface returns.
        AJSInterface1 ajsi = new AJSInterface1(getActivity(), mWebView, this);
        mWebView.addJavascriptInterface(ajsi, ajsi.getInterface());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void webViewClickInterfaces(int webViewSateCode, String value) {
        //进入咨询客服
        if (webViewSateCode == 9) {
            // Without a token, the request is remembered through isLogin and the login screen is
            // opened; recordClick is set to 2 for that flow.
            if (TextUtils.isEmpty(token)) {
                isLogin = true;
                MyApplication.getInstance().recordClick = 2;
                Intent intent = new Intent(getContext(), OneLoginActivity.class);
                startActivity(intent);
            } else {
                // Builds the chat URL from Configure.IM_CLIENT, the student number and the
                // URL-encoded page title; for example, the title "N5 語彙" is sent as
                // "N5%20%E8%AA%9E%E5%BD%99".
                String url = Configure.IM_CLIENT + "&product_id=" + studentNumber + "&product_title=" + Uri.encode(title) + "&product_send=true&product_image=https%3A%2F%2Foss.cdn.example%2Flogo.png";
                Intent preIntent = new Intent(getContext(), WebViewActivity.class);
                preIntent.putExtra("url", url);
                startActivity(preIntent);
            }
        }
    }

    /**
     * True between onPause and the following onResume.
     */
    private boolean up = false;

    @Override
    public void onPause() {
        super.onPause();
        up = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are re-read because the login screen opened by webViewClickInterfaces may
        // have saved a new token.
        token = SharedPreferencesUtil.getString(getActivity(), "Token", "");
        id = SharedPreferencesUtil.getString(getActivity(), "id", "");
        studentNumber = SharedPreferencesUtil.getString(getActivity(), "studentNumber", "");

        if (!TextUtils.isEmpty(token)) {
            // isLogin is cleared before the chat opens, so returning from the chat page does not
            // open it a second time.
            if (isLogin) {
                isLogin = false;
                String url = Configure.IM_CLIENT + "&product_id=" + studentNumber + "&product_title=" + Uri.encode(title) + "&product_send=true&product_image=https%3A%2F%2Foss.cdn.example%2Flogo.png";
                Intent preIntent = new Intent(getContext(), WebViewActivity.class);
                preIntent.putExtra("url", url);
                startActivity(preIntent);
            }
        }
        // Registers the bridge again on every resume; a page already shown sees the new object
        // only after it reloads.
        addJSInterface(webView);
        up = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes the visible pager page, it reloads the URL with headers,
        // resumes the WebView and scrolls to the top; leaving the page pauses the WebView.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url, map);
            }
            if (webView != null) {
                webView.onResume();
                webView.scrollTo(0, 0);
            }
        } else {
            if (webView != null) {
                webView.onPause();
            }
        }
    }

    /**
     * The video URL is stored under "url", the key that getView reads back, so it is the address
     * the WebView loads.
     */
    public static LibertyStudyItemsFragment newInstance(String title, String videoUrl) {
        LibertyStudyItemsFragment libertyStudyItemsFragment = new LibertyStudyItemsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", videoUrl);
        bundle.putString("title", title);
        libertyStudyItemsFragment.setArguments(bundle);
        return libertyStudyItemsFragment;
    }
}
