/*
 * Exposes methods to JavaScript in a WebView page and turns each page call into native work. Most
 * methods pass a fixed integer code from 0 to 16 and a string to the shared WebViewClickInterfaces
 * callback, which decides what each code means. The string is either empty or the page's own
 * argument. A few methods act directly instead: they return stored login data as JSON, open the
 * poster screen, show a course-group popup that launches a WeChat mini program, copy an
 * assistant's WeChat id and open WeChat, or finish the activity. Because the constructor is
 * private, the activity, WebView and callback can only be supplied through getInstance.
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

import com.lxj.xpopup.XPopup;
import com.caldevia.JapanVillage.Interfaces.WebViewClickInterfaces;
import com.caldevia.JapanVillage.activity.personalcenter.PosterProductionActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.view.popup.FamousTeacPopup;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import org.json.JSONObject;

public class AJSInterface {

    /**
     * Host activity. It is used for preferences, system services, starting activities and
     * finishing, so it must not be null when those methods run.
     */
    public Activity activity;
    /**
     * Only goBack checks this for null; it is the view whose history goBack walks.
     */
    public WebView webView;
    /**
     * Receives every coded event. The receiver tells page actions apart by the code alone, so a
     * code reused by two methods reaches it as the same event.
     */
    public WebViewClickInterfaces webViewClickInterfaces;

    private AJSInterface() {
    }

    /**
     * 获取内部类实例本地
     *
     * @return 实体
     */
    public static AJSInterface getInstance(Activity act, WebView web, WebViewClickInterfaces webViewClickInterfaces) {
        // Each call builds a fresh object rather than reusing one, so every WebView gets its own
        // bridge bound to its own activity and callback.
        AJSInterface instance = new AJSInterface();
        instance.activity = act;
        instance.webView = web;
        instance.webViewClickInterfaces = webViewClickInterfaces;
        return instance;
    }

    /**
     * h5返回
     */
    @JavascriptInterface
    public void goBack() {
        if (null != webView) {
            // JavaScript bridge methods run on a background thread, not the UI thread, so the
            // history check and navigation are posted to run on the UI thread.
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
        // Sends code 2, the same code that collectGift sends, so the receiver cannot tell the two
        // calls apart.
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
     * h5页面调用 通知App重新请求token
     */
    @JavascriptInterface
    public String pushTokenOrId(String platform) {
        // The JSON always has the same six keys. Four come from stored values, with InviteCode
        // read through SPUtils rather than SharedPreferencesUtil; the other two are a fixed
        // channel "2" and the app version name.
        String token = SharedPreferencesUtil.getString(activity,"Token","");
        String id = SharedPreferencesUtil.getString(activity,"id","");
        String code = SPUtils.getString(activity, "InviteCode", "", "user");
        String name = SharedPreferencesUtil.getString(activity,"RealName","");
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", token);
        stringHashMap.put("id", id);
        stringHashMap.put("code", code);
        stringHashMap.put("name", name);
        stringHashMap.put("Client-Channel", "2");
        stringHashMap.put("Client-AppVer", SystemUtils.getVersionName(activity));
        // For example, token "t1", id "42" and version "2.3.0" give a string like
        // {"token":"t1","id":"42",...,"Client-Channel":"2","Client-AppVer":"2.3.0"}. The key order
        // follows the HashMap and is not fixed.
        JSONObject jo = new JSONObject(stringHashMap);
        return jo.toString();
    }

    /**
     * h5页面调用 通知App重新请求token
     */
    @JavascriptInterface
    public String pushTokenOrId() {
        // Builds exactly the same JSON as the one-argument overload, so pages calling either form
        // get identical data; any change must be made in both.
        String token = SharedPreferencesUtil.getString(activity,"Token","");
        String id = SharedPreferencesUtil.getString(activity,"id","");
        String code = SPUtils.getString(activity, "InviteCode", "", "user");
        String name = SharedPreferencesUtil.getString(activity,"RealName","");
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("token", token);
        stringHashMap.put("id", id);
        stringHashMap.put("code", code);
        stringHashMap.put("name", name);
        stringHashMap.put("Client-Channel", "2");
        stringHashMap.put("Client-AppVer", SystemUtils.getVersionName(activity));
        JSONObject jo = new JSONObject(stringHashMap);
        return jo.toString();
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
     * h5页面调用 通知App查看学习规划（流程）
     */
    @JavascriptInterface
    public void learningPlan() {
        // Codes 13 to 15 carry an empty payload, so the receiver acts on the code alone.
        webViewClickInterfaces.webViewClickInterfaces(13, "");
    }
    /**
     * h5页面调用 通知App加速流程
     */
    @JavascriptInterface
    public void accelerateProcess() {
        webViewClickInterfaces.webViewClickInterfaces(14, "");
    }
    /**
     * h5页面调用 通知App拉起微信小程序（课程咨询）
     */
    @JavascriptInterface
    public void callupWechatProgram() {
        webViewClickInterfaces.webViewClickInterfaces(15, "");
    }

    /**
     * h5页面调用 订购公开课
     */
    @JavascriptInterface
    public void orderPublicClass(String id) {
        // The page's course id string goes through unchanged as the payload of code 16.
        webViewClickInterfaces.webViewClickInterfaces(16, id);
    }

    /**
     * h5页面调用 通知App添加助教
     */
    @JavascriptInterface
    public void addAssistant(String wx) {
        // Copies the given WeChat id to the clipboard and then tries to open WeChat.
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
        webViewClickInterfaces.webViewClickInterfaces(0,"");
    }

    /***
     * H5调Android获取H5手机默认浏览器下载app页面URL
     * @param json
     */
    @JavascriptInterface
    public void giftBenefits(String json) {
        // The JSON text from the page is forwarded without parsing, so the receiver for code 1
        // must decode it.
        webViewClickInterfaces.webViewClickInterfaces(1,json);
    }

    /**
     * 收取赠课好礼
     */
    @JavascriptInterface
    public void collectGift() {
        webViewClickInterfaces.webViewClickInterfaces(2,"");
    }

    /**
     * 免费预约外教老师入口
     */
    @JavascriptInterface
    public void gotoAppointment() {
        webViewClickInterfaces.webViewClickInterfaces(3,"");
    }
    /**
     * 去分级测试入口
     */
    @JavascriptInterface
    public void levelTest() {
        webViewClickInterfaces.webViewClickInterfaces(4,"");
    }
    /**
     * 体验课入口
     */
    @JavascriptInterface
    public void experienceLesson() {
        webViewClickInterfaces.webViewClickInterfaces(5,"");
    }

    /**
     * 专属定制入口
     */
    @JavascriptInterface
    public void personalTailor() {
        webViewClickInterfaces.webViewClickInterfaces(6,"");
    }
    /**
     * 我的 --> 分级测试分享入口
     */
    @JavascriptInterface
    public void shareLevelTest() {
        webViewClickInterfaces.webViewClickInterfaces(7,"");
    }

    /**
     * 我的-> 分享分级测试
     */
    @JavascriptInterface
    public void retestLevelTest() {
        webViewClickInterfaces.webViewClickInterfaces(8,"");
    }

    /***
     * 调起商品分享/链接分享
     * @param json
     */
    @JavascriptInterface
    public void goShare(String json) {
        // The share JSON is forwarded raw under code 9.
        webViewClickInterfaces.webViewClickInterfaces(9,json );
    }


    /**
     * 跳转生成海报页面
     */
    @JavascriptInterface
    public void goSharePoster() {
        // Unlike the coded methods, this starts PosterProductionActivity itself and bypasses the
        // callback.
        Intent mIntent = new Intent(activity, PosterProductionActivity.class);
        activity.startActivity(mIntent);
    }

    /**
     * 跳转分级测试页面
     */
    @JavascriptInterface
    public void goShareLink() {
        webViewClickInterfaces.webViewClickInterfaces(10,"" );
    }



    /**
     * 收取好礼查看评论
     * @param str
     */
    @JavascriptInterface
    public void viewReview(String str) {
        webViewClickInterfaces.webViewClickInterfaces(11,str);
    }



    /**
     * 规则介绍代金券入口
     */
    @JavascriptInterface
    public void cashCoupon() {
        webViewClickInterfaces.webViewClickInterfaces(12,"" );
    }

    /**
     * 教学直播课上用课好礼页调出群二维码
     */
    @JavascriptInterface
    public void addClassGroup(String obj) {
        String userID = SharedPreferencesUtil.getString(activity, "id", "");
        // Reads url, courseId and type from the page's JSON, passing "", 0 and 1 as the fallback
        // values.
        String url = JsonUtils.getString(obj, "url", "");
        int courseId = JsonUtils.getInt(obj, "courseId", 0);
        int typeClass = JsonUtils.getInt(obj, "type", 1);
        // The popup is built inside runOnUiThread because this method is entered on the bridge
        // thread, and views must be created on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Types 1 and 3 pass 5 as the popup's second argument, and every other type passes
                // 4; for example, type 2 gives 4.
                new XPopup.Builder(activity).asCustom(new FamousTeacPopup(activity,typeClass == 1 || typeClass == 3 ?5:4, url, new FamousTeacPopup.OnclickInterface() {
                    @Override
                    public void onClick(int view,String path) {
                        // A new WeChat API object is created on every click, using a fixed app id
                        // string.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID";//小程序的原始 ID
                        // Example: url "pages/course/index", courseId 7, type 3 and user id 42
                        // give pages/course/index?courseId=7&type=3&UserInfoId=42. The values are
                        // appended without URL encoding.
                        req.path = url+"?courseId="+courseId+"&type="+typeClass+"&UserInfoId="+userID;
                        req.miniprogramType = Configure.Applets();//可以取值 WXMiniProgram.WX_MINIPROGRAM_TYPE_RELEASE 稳定版本；WXMiniProgram.WX_MINIPROGRAM_TYPE_TEST 测试版本；WXMiniProgram.WX_MINIPROGRAM_TYPE_DEVELOP 开发版本
                        api.sendReq(req);//这里发送请求，就会跳转到微信小程序界面
                    }
                })).show();
            }
        });

    }

    /**
     * 关闭h5页面
     */
    @JavascriptInterface
    public void finishView(){
        // Closes the hosting activity directly, which ends the page along with it.
        activity.finish();
    }

    /***
     * 唤起微信复制微信号
     */
    private void getWechatApi(String wx) {
        try {
            // The clipboard copy happens first and its boolean result is ignored, so WeChat is
            // still opened even if copying failed.
            copy(wx);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets WeChat's launcher activity by explicit package and class name. If no such
            // activity exists, startActivity throws ActivityNotFoundException and the catch shows
            // a toast instead.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK opens WeChat in its own task rather than on this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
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
            ClipData mClipData = ClipData.newPlainText("Label",copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            // The success toast appears only after setPrimaryClip has returned.
            Toasty.normal(activity, "助教微信复制成功，快去添加吧！").show();
            return true;
        } catch (Exception e) {
            // Any failure, such as a null clipboard service, returns false without showing a
            // message.
            return false;
        }
    }

}
