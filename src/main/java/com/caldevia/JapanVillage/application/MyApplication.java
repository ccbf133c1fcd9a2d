/*
 * Sets up the app's SDKs for the whole process and receives the callbacks from the live-classroom,
 * fifty-tone, word-scene and word-battle modules. onCreate stores the application context and
 * instance in static fields, then runs initApp only when the stored "authorityInt" preference is
 * 1; callBackFt writes that value, so a later start performs the setup. initApp configures video
 * downloads, registers this object with each module client, sets OkGo's common headers and, behind
 * a second preference, starts analytics and sharing. Module callbacks turn integer codes into
 * toasts, EventBus posts or activity launches. Static helpers expose the context, a persisted
 * random identifier, manifest meta-data and a lazily built Volley queue.
 */
package com.caldevia.JapanVillage.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mobstat.StatService;
import com.eduhdsdk.interfaces.JoinmeetingCallBack;
import com.eduhdsdk.interfaces.MeetingNotify;
import com.eduhdsdk.plusfunction.TKPluginsManager;
import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.room.RoomVariable;
import com.eduhdsdk.tools.ScreenScale;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.reservation.ClassDetailsPageActivity;
import com.caldevia.JapanVillage.activity.video.VideoDownloadConfig;
import com.caldevia.JapanVillage.activity.video.VideoDownloadManager;
import com.caldevia.JapanVillage.activity.video.VideoStorageUtils;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.events.GoToAppointmentSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.ACache;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.utils.SystemUtils;
import com.caldevia.fifty.tone.basemodel.BaseApplication;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.Configure;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.caldevia.fifty.tone.utils.FiftyCallBack;
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.word.battle.utils.WordBattleCallBack;
import com.caldevia.word.battle.utils.WordBattleClient;
import com.caldevia.word.scene.utils.WordSceneCallBack;
import com.caldevia.word.scene.utils.WordSceneClient;
import com.talkcloud.room.TKRoomManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.TreeSet;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends BaseApplication implements JoinmeetingCallBack, MeetingNotify, FiftyCallBack, WordSceneCallBack, WordBattleCallBack {
    /**
     * Assigned in onCreate, so getInstance returns null for any code running before the
     * application object is created.
     */
    private static MyApplication sInstance;
    /**
     * Holds the application context rather than an activity, so it stays valid across screens;
     * every static helper, toast and launch in this class reads it.
     */
    private static Context mContext;
    private TreeSet<String> setTag;
    public Boolean isFreePackage = false;
    public Boolean isGiftPackage = false;
    public Boolean isAnniversary = false;
    public Boolean isAnniversaryDialog = false;
    public int recordClick = 0;
    public int slidingMonitor = -1;
    public int PreId = 0;
    public int NextId = 0;
    public int updateClick =0;
    /**
     * Attached to every request passed through addToRequestQueue, so all of them share one tag and
     * can be cancelled together with Volley's cancelAll(tag).
     */
    public static final String TAG = "VolleyPatterns";
    public static final String AuthSDKInfo = "YOUR_AUTH_SDK_INFO";
    private RequestQueue mRequestQueue;


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        sInstance = this;
        // The key defaults to 0, so on a fresh install none of the SDK setup runs here; initApp is
        // public and the flag is set to 1 by callBackFt when jump is 2, after which a new process
        // start initializes everything.
        int authority = SPUtils.getInt(this, "authorityInt", 0);
        if (authority==1){
            initApp();
        }

    }

    public void initApp(){
        try {
            // mkdir creates only the final directory of this path, and its boolean result is not
            // checked before the path is handed to the download manager.
            File videoCacheDir = VideoStorageUtils.getVideoCacheDir(this);
            if (!videoCacheDir.exists()) {
                videoCacheDir.mkdir();
            }

            // Both timeouts are 120 * 1000 = 120000 ms, at most three downloads run at once,
            // certificate errors are not ignored and M3U8 segments are kept unmerged.
            VideoDownloadConfig config = new VideoDownloadManager.Build(this)
                    .setCacheRoot(videoCacheDir.getAbsolutePath())
                    .setTimeOut(120 * 1000, 120 * 1000)
                    .setConcurrentCount(3)
                    .setIgnoreCertErrors(false)
                    .setShouldM3U8Merged(false)
                    .buildConfig();

            VideoDownloadManager.getInstance().initConfig(config);
        }catch (Exception e){
            Log.e("video",e.toString());
        }

        ScreenScale.init(this);//初始化缩放工具
        // This object is passed as both listener arguments, so the room callbacks further down
        // (onKickOut, callBack, onClassBegin and the rest) are delivered to the application
        // instance.
        RoomClient.getInstance().regiestInterface(this, this);//注册监听器
        // 设置直播统计数据 init()一定要放后面
        TKPluginsManager.getInstance().setStatisticsData(Configure.UMConfigure(), "umeng" ).init();
        // Routes fifty-tone events to callBackFt; the two following registrations route word-scene
        // events to callBackVs and word-battle events to callBackVb.
        FiftyClient.getInstance().regiestInterface(this);
        WordSceneClient.getInstance().regiestInterface(this);
        WordBattleClient.getInstance().regiestInterface(this);
        setOkGoHttp();
        // "isDialog" defaults to true, so this analytics and sharing block is skipped until
        // something stores false; callBackFt with jump 2 is one place that does.
        if (!SPUtils.getBoolean(this,"isDialog",true)) {
            // May be null when the manifest lacks this key or stores it as a non-string, and it is
            // passed on unchanged to both Umeng calls.
            String UMENG_CHANNEL = getAppMetaData(mContext, "UMENG_CHANNEL");
            // preInit must come before init, and both calls use the same app key and channel.
            UMConfigure.preInit(this, Configure.UMConfigure(), UMENG_CHANNEL); // 第一个参数：上下文，必须的参数，不能为空
            UMConfigure.init(this, Configure.UMConfigure(), UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");// 第一个参数：上下文
            //微信分享相关的初始化
            final IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.mContext, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            //日志开关，可打开查看日志，调试用
            UMConfigure.setLogEnabled(false);
            // 设置加密传输
            UMConfigure.setEncryptEnabled(true);
            //场景类型设置函数 必须调用
            MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
            // Share platforms are configured here, before UMShareAPI.get below, so the share API
            // is created with these keys already in place.
            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            PlatformConfig.setWXFileProvider("com.caldevia.JapanVillage.fileprovider");
            UMShareAPI.get(mContext);
            // 页面数据采集模式设置为手动模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            // Device ID registration happens only inside this preference-gated block and depends
            // on sInstance, which onCreate has already set.
            registerDeviceId();
        }

        // 百度统计
        StatService.autoTrace(mContext, true, false);
        // Toasty 参数配置
        Toasty.Config.getInstance()
                .setTextSize(14) // 字体大小，单位sp
                .apply(); // 必须调用apply方法才能生效
        //搜集本地tbs内核信息并上报服务器，服务器返回结果决定使用哪个内核。
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("QbSdk", String.valueOf(arg0));
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.preInit(getApplicationContext(), cb);
        // 优化下载，让有WiFi或者流量的情况下自动下载X5内核
        QbSdk.setDownloadWithoutWifi(true);

    }

    /**
     * Uses getInstance rather than a parameter, so it must not be called before onCreate has run.
     */
    public static void registerDeviceId(){
        DeviceID.register(MyApplication.getInstance());
    }

    /**
     * Returns the same stored application context as getContext.
     */
    public static Context getApp() {
        return mContext;
    }

    public static Context getContext() {
        return mContext;
    }

    //获取设备唯一id
    public static String getIdentity() {
        // Reads the default preferences through the static context, so this needs onCreate to have
        // run first.
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        String uniQueID = sharedPreferences.getString("yccit", null);
        // On the first call a UUID such as 123e4567-e89b-12d3-a456-426614174000 becomes the
        // 32-character 123e4567e89b12d3a456426614174000. It is saved with apply, so later calls
        // return the same value until the app's data is cleared.
        if (uniQueID == null) {
            uniQueID = UUID.randomUUID().toString();
            uniQueID = uniQueID.replaceAll("-", "");
            sharedPreferences.edit().putString("yccit", uniQueID).apply();
        }
        return uniQueID;
    }

    /**
     * The lock covers only reading the field; the instance is assigned once in onCreate.
     */
    public static synchronized MyApplication getInstance() {
        return sInstance;
    }

    //Volley 请求队列，首次使用时创建
    public RequestQueue getRequestQueue() {
        // The queue is created on first use with the application context, so it outlives any
        // activity that submits requests.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Overwrites any tag the caller set on the request with TAG before queueing it.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * 获取App清单中指定key的meta-data值
     */
    public static String getAppMetaData(Context ctx, String key) {
        // A null context or an empty key returns null without querying the package manager.
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager
                        .getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Bundle.getString returns null when the key is missing or holds a
                        // non-string value, for example a purely numeric manifest value stored as
                        // an integer.
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only printed, and the method falls through to return
            // null.
            e.printStackTrace();
        }
        return resultData;
    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public void onOpenEyeProtection(boolean b) {

    }

    @Override
    public void onLeftRoomComplete() {
    }
    @Override
    public void onCameraDidOpenError() {
    }

    @Override
    public void onEnterRoomFailed(int arg0, String arg1) {

    }

    @Override
    public void joinRoomComplete() {

    }

    @Override
    public void onKickOut(int ret,String roomName) {

        // Only these two kick-out reasons produce a toast; any other ret value is silently
        // ignored, and the two checks are independent ifs.
        if(ret==RoomVariable.Kickout_Repeat){
            Toast.makeText(mContext, "有相同身份的用户进入，您已经离开教室！", Toast.LENGTH_SHORT).show();

        }

        if(ret==RoomVariable.Kickout_ChairmanKickout){
            Toast.makeText(mContext, "您已被老师请出教室！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClassBegin() {
        Toast.makeText(mContext, "已经上课了！", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClassDismiss() {
        Toast.makeText(mContext, "本次课程已经结束！", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void callBack(int nRet) {
        // Codes 0 and 100 return silently. Codes 4110 and 4012 show the same password prompt,
        // while -1, 3 and every unlisted code fall to the same network message.
        if (nRet==0 || nRet==100){return;}
        if(nRet==101){
            Toast.makeText(mContext,"协议格式不正确",Toast.LENGTH_SHORT).show();
        }
        else if(nRet==4008){//密码错误
            Toast.makeText(mContext,"密码输入错误，请重新输入",Toast.LENGTH_SHORT).show();
        }
        else if(nRet==4110){
            Toast.makeText(mContext,"该教室需要密码，请输入密码",Toast.LENGTH_SHORT).show();
        }
        else if(nRet==4007){//教室不存在
            Toast.makeText(mContext,"教室不存在",Toast.LENGTH_SHORT).show();
        }
        else if(nRet==3001){//服务器过期
            Toast.makeText(mContext,"服务器过期",Toast.LENGTH_SHORT).show();
        }
        else if(nRet==3002){//公司被冻结
            Toast.makeText(mContext,"公司被冻结",Toast.LENGTH_SHORT).show();
        }
        else if(nRet==3003){//教室被删除或过期
            Toast.makeText(mContext,"教室被删除或过期",Toast.LENGTH_SHORT).show();
        }
        else if (nRet==4109){
            Toast.makeText(mContext, "Auth不正确", Toast.LENGTH_SHORT).show();
        }
        else if(nRet==4103){//教室人数超限

            Toast.makeText(mContext,"教室人数超限", Toast.LENGTH_SHORT).show();
        }
        else if(nRet==4012){//RPC_ERR_VERIFYROOM_PASSWORD_NULL
            Toast.makeText(mContext,"该教室需要密码，请输入密码",Toast.LENGTH_SHORT).show();
        }
        else if(nRet==-1||nRet==3){
            Toast.makeText(mContext,"您的网络暂时不可用,请稍后重试",Toast.LENGTH_SHORT).show();
        }
        else if (nRet == 2) {
            // Only code 2 leaves the room before its toast, which formats the code into the text,
            // e.g. "未知错误：2，请联系客服".
            TKRoomManager.getInstance().leaveRoom();
            Toast.makeText(mContext,String.format("未知错误：%d，请联系客服", nRet),Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext,"您的网络暂时不可用,请稍后重试",Toast.LENGTH_SHORT).show();
        }
    }

    private void setOkGoHttp(){
        HttpHeaders headers = new HttpHeaders( );
        headers.put( "Client-Channel", "1");
        // Brand and model are joined by a single space, e.g. a brand "Foo" and model "X1" give
        // "Foo X1".
        headers.put( "Client-Device", SystemUtils.getDeviceBrand()+" "+SystemUtils.getSystemModel());
        headers.put( "Client-OptSystem", SystemUtils.getOSVersion());
        headers.put( "Client-AppVer", SystemUtils.getVersionName(mContext));
        headers.put( "content-type", "application/json");
        headers.put("x-rbc-apiver","1");
        headers.toJSONString();
        // Initializes OkGo with the application and adds these headers as common headers to every
        // OkGo request.
        OkGo.getInstance().init(this).addCommonHeaders(headers);
    }

    @Override
    public void callBackFt(int jump) {
        // The three class-detail launches in this file differ only in the "jump" extra: 3 from
        // this fifty-tone callback, 4 from callBackVb and 5 from callBackVs.
        if (jump == 1){//跳转课程详情页
            Intent intent = new Intent(getContext(), ClassDetailsPageActivity.class);
            intent.putExtra("LessonTypeId",1);
            intent.putExtra("Type",2);
            intent.putExtra("jump",3);
            // The start comes from the application context, not an activity, and Android requires
            // FLAG_ACTIVITY_NEW_TASK there, otherwise startActivity throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if (jump == 2){//清除用户数据并跳转登录页
            // Clears stored user data and then writes defaults back. Setting "isDialog" to false
            // and "authorityInt" to 1 makes the next initApp run the full analytics and sharing
            // setup.
            SharedPreferencesUtil.clear(mContext);
            SPUtils.clear(mContext, "user");
            SPUtils.saveBoolean(mContext, "spAnniversary", false);
            SPUtils.saveBoolean(mContext, "isBuriedPoint", false);
            SPUtils.saveBoolean(mContext, "isOldUser", true);
            SPUtils.saveBoolean(mContext, "IsLevelTestShare", true);
            SPUtils.saveBoolean(mContext, "firstEnter", false);
            SPUtils.saveBoolean(mContext, "isDialog", false);
            SPUtils.saveInt(mContext, "authorityInt", 1);
            Intent intent = new Intent(getContext(), OneLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if (jump == 3){//答题网页
            ACache mCache;
            // Relies on a URL list cached earlier under "H5Url"/"GetUrlListBean"; if it is absent,
            // nothing opens and no message is shown.
            mCache = ACache.get(this,"H5Url");
            if (mCache != null) {
                GetUrlListBean getUrlListBean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
                if (getUrlListBean!=null) {
                    // Looks up the page by the "home_26" key in the cached list, then builds the
                    // final address with the power_url constant; branch 4 does the same with
                    // "home_29" and turntable_url.
                    String currencyUrl = SystemUtils.searchObjectByKey(getUrlListBean.getData().getUrlS(), "home_26");
                    String encodeUrl = SystemUtils.getH5Url(currencyUrl, WebViewInterface.power_url,"");

                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", encodeUrl);
                    intent.putExtra("jumpType", 21);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }else if (jump == 4){//抽奖网页
            ACache mCache;
            mCache = ACache.get(this,"H5Url");
            if (mCache != null) {
                GetUrlListBean getUrlListBean = (GetUrlListBean) mCache.getAsObject("GetUrlListBean");
                if (getUrlListBean!=null) {
                    String currencyUrl = SystemUtils.searchObjectByKey(getUrlListBean.getData().getUrlS(), "home_29");
                    String encodeUrl = SystemUtils.getH5Url(currencyUrl, WebViewInterface.turntable_url,"");

                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", encodeUrl);
                    intent.putExtra("jumpType", 21);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void callBackVs(int jump, String url) {
        // Only jump 1 uses the url argument; it opens the page with jumpType 200 and IsRefresh
        // false. Any jump other than 1, 2 or 3 is ignored.
        if (jump ==1){//打开传入的网页
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("jumpType", 200);
            intent.putExtra("IsRefresh", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if (jump ==2){//发送通知刷新页面
            // Posts a GoToAppointmentSuccess(true) event for whatever EventBus subscribers are
            // registered; callBackVb code 2 posts the same event.
            EventBus.getDefault().post(new GoToAppointmentSuccess(true));
        }else if (jump ==3){//跳转课程详情页
            Intent intent = new Intent(getContext(), ClassDetailsPageActivity.class);
            intent.putExtra("LessonTypeId",1);
            intent.putExtra("Type",2);
            intent.putExtra("jump",5);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void callBackVb(int code,String url) {
        // The url argument is not read in this method; only codes 1 and 2 have an effect.
        if (code ==1){//跳转课程详情页
            Intent intent = new Intent(getContext(), ClassDetailsPageActivity.class);
            intent.putExtra("LessonTypeId",1);
            intent.putExtra("Type",2);
            intent.putExtra("jump",4);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else if (code ==2){//发送通知刷新页面
            EventBus.getDefault().post(new GoToAppointmentSuccess(true));
        }
    }

}
