/*
 * Another JavaScript bridge for a WebView page, created through a public constructor instead of a
 * factory. Each page call either steps the WebView back, finishes the activity, copies a WeChat id
 * and opens WeChat, or forwards a fixed code from 0 to 9 with a string to the shared
 * WebViewClickInterfaces callback. Code 2 is sent by both H5AnniversaryAndroid and collectGift.
 * Code 9 carries the JSON passed to LibertyStudyAndroid.
 */
package com.caldevia.JapanVillage.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.caldevia.JapanVillage.Interfaces.WebViewClickInterfaces;

import es.dmoral.toasty.Toasty;

public class AJSInterface1 {

    private AJSInterface1 instance;
    private Activity activity;
    private WebView webView;
    private WebViewClickInterfaces webViewClickInterfaces;

    /**
     * All three references are stored as given. The activity and callback are later dereferenced
     * without checks, so they must not be null.
     */
    public AJSInterface1(Activity activity, WebView webView, WebViewClickInterfaces webViewClickInterfaces) {
        this.activity = activity;
        this.webView = webView;
        this.webViewClickInterfaces = webViewClickInterfaces;
    }

    /**
     * h5返回
     */
    @JavascriptInterface
    public void goBack() {
        if (null != webView) {
            // Posted because bridge calls arrive off the UI thread. canGoBack is checked inside
            // the runnable, so an empty history leaves the page as it is.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                }
            });
        }
    }

    /**
     * 一周年庆典专用
     */
    @JavascriptInterface
    public void H5AnniversaryAndroid() {
        // Shares code 2 with collectGift, so the receiver sees both calls as the same event.
        webViewClickInterfaces.webViewClickInterfaces(2, "");
    }

    /**
     * h5跳转APP原路由
     *
     * @param path 原路由
     */
    @JavascriptInterface
    public void jumpAppView(String path) {
    }

    /**
     * h5页面调用 通知App从登录页进入
     */
    @JavascriptInterface
    public void login() {

    }

    /**
     * h5页面调用 H5_Android_JsonData
     */
    @JavascriptInterface
    public void H5JSAndroid() {
        // Reaches the callback as code 0 through the private helper.
        H5DiaoYongAndroid();
    }

    /**
     * h5页面调用 通知App添加助教
     */
    @JavascriptInterface
    public void addAssistant(String wx) {
        // Copies the WeChat id first, then launches WeChat.
        getWechatApi(wx);
    }

    /***
     * 获取固定接口
     */
    @JavascriptInterface
    public String getInterface() {
        return "android";
    }

    //----------------------------------------------------------------------------------------------
    //H5页面操作Android--------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------

    /**
     * 业务(H5)页面调用 本方法
     */
    private void H5DiaoYongAndroid() {
        webViewClickInterfaces.webViewClickInterfaces(0, "");
    }

    /***
     * H5调Android获取H5手机默认浏览器下载app页面URL
     * @param json
     */
    @JavascriptInterface
    public void giftBenefits(String json) {
        // The JSON argument reaches the receiver unparsed under code 1.
        webViewClickInterfaces.webViewClickInterfaces(1, json);
    }

    /**
     * 收取赠课好礼
     */
    @JavascriptInterface
    public void collectGift() {
        webViewClickInterfaces.webViewClickInterfaces(2, "");
    }

    /**
     * 免费预约外教老师入口
     */
    @JavascriptInterface
    public void gotoAppointment() {
        webViewClickInterfaces.webViewClickInterfaces(3, "");
    }

    /**
     * 去分级测试入口
     */
    @JavascriptInterface
    public void levelTest() {
        webViewClickInterfaces.webViewClickInterfaces(4, "");
    }

    /**
     * 体验课入口
     */
    @JavascriptInterface
    public void experienceLesson() {
        webViewClickInterfaces.webViewClickInterfaces(5, "");
    }

    /**
     * 专属定制入口
     */
    @JavascriptInterface
    public void personalTailor() {
        webViewClickInterfaces.webViewClickInterfaces(6, "");
    }

    /**
     * 我的 --> 分级测试分享入口
     */
    @JavascriptInterface
    public void shareLevelTest() {
        webViewClickInterfaces.webViewClickInterfaces(7, "");
    }

    /**
     * 我的-> 分享分级测试
     */
    @JavascriptInterface
    public void retestLevelTest() {
        webViewClickInterfaces.webViewClickInterfaces(8, "");
    }

    /***
     * 调起商品分享/链接分享
     * @param json
     */
    @JavascriptInterface
    public void LibertyStudyAndroid(String json) {
        // Forwards the page's JSON under code 9, the same code AJSInterface's goShare uses, so one
        // receiver treats both the same way.
        webViewClickInterfaces.webViewClickInterfaces(9, json);
    }

    /**
     * 关闭h5页面
     */
    @JavascriptInterface
    public void finishView(){
        // Ends the activity that hosts the page.
        activity.finish();
    }

        /***
         * 唤起微信复制微信号
         */
        private void getWechatApi(String wx) {
            try {
                // The copy result is ignored, so WeChat is launched even when copying failed.
                copy(wx);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // Explicit package and class name; if no matching activity exists, startActivity
                // throws ActivityNotFoundException.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Reached only through ActivityNotFoundException from the launch above.
                Toasty.normal(activity, "检查到您手机没有安装微信，请安装后使用该功能").show();
            }
        }

        /***
         * 微信号复制
         * @param copyStr
         * @return
         */
        private boolean copy(String copyStr) {
            try {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", copyStr);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // Shown only after setPrimaryClip returns without throwing.
                Toasty.normal(activity, "助教微信复制成功，快去添加吧！").show();
                return true;
            } catch (Exception e) {
                // Any exception, such as a null clipboard service, returns false with no message.
                return false;
            }
        }

    }
