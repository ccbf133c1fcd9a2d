/*
 * Routes a jump, given as an integer type code plus a URL, a plain value or a JSON payload, to the
 * matching screen. JumpView first refreshes static page paths from a cached URL list. For a few
 * codes it fills in a web page address when no URL was given, then hands off to setWebView. The
 * switch in setWebView opens activities, posts EventBus events to a running main screen, or makes
 * OkGo requests. Most screens are launched on top of MainActivity2 so that back navigation lands
 * there, and any exception that reaches the outer handler opens MainActivity2 alone. Several
 * requests report push clicks or classroom entry to the server and ignore the reply, while the
 * user-status, word-study and homework requests open a screen only after their response arrives.
 */
package com.caldevia.JapanVillage.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.eduhdsdk.room.RoomClient;
import com.eduhdsdk.room.RoomVariable;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.caldevia.JapanVillage.activity.ArticleXiangQingActivity;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.DailySentenceActivity;
import com.caldevia.JapanVillage.activity.FreeClassHuoDongActivity;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.MeiRiYiJuDetailsActivity;
import com.caldevia.JapanVillage.activity.MianFeiLingQuTiYanKeActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.message.SystemNotificationActivity;
import com.caldevia.JapanVillage.activity.personalcenter.DoTheHomeworkActivity;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.bean.GetAfterClassProgenitorBean;
import com.caldevia.JapanVillage.bean.GetUrlListBean;
import com.caldevia.JapanVillage.events.GoToAppointmentSuccess;
import com.caldevia.JapanVillage.events.GoToTotalTimetableSuccess;
import com.caldevia.JapanVillage.events.GoToUserCenterSuccess;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.fifty.tone.FtMainActivity;
import com.caldevia.fifty.tone.activity.FtLevelTestHomeActivity;
import com.caldevia.fifty.tone.basemodel.utils.JsonUtils;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import com.caldevia.word.scene.ReciteWordsActivity;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转到相应页面的集合
 */

public class JumpViewUtils {

    /**
     * Page paths looked up under the keys home_01 to home_06, home_24, home_25 and home_28. They
     * are static, so every call shares them, and they keep the values from the last call that
     * found a cached list. Until such a call they are null, and case 17 of setWebView reads
     * home_24 and home_25 from here.
     */
    private static String home_01_value;
    private static String home_02_value;
    private static String home_03_value;
    private static String home_04_value;
    private static String home_05_value;
    private static String home_06_value;
    private static String home_24_value;
    private static String home_25_value;
    private static String home_28_value;

    private String extras = "";

    /**
     * Entry point for a jump. title is the code that setWebView switches on, and url is a full
     * address, a plain value or a JSON payload depending on that code. A null context returns at
     * once without opening anything.
     */
    public static void JumpView(int title, String url, Context mContext) {
        if (mContext == null) {
            return;
        }
        // Reads the URL list cached under the name H5Url. Whenever a GetUrlListBean is stored
        // there, the key lookups below refresh all nine static path fields.
        ACache instance = ACache.get(mContext, "H5Url");
        GetUrlListBean.DataBean dataBean = null;
        if (instance != null) {
            GetUrlListBean asObject = (GetUrlListBean) instance.getAsObject("GetUrlListBean");
            if (asObject != null) {
                dataBean = asObject.getData();
                home_01_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_01");
                home_02_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_02");
                home_03_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_03");
                home_04_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_04");
                home_05_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_05");
                home_06_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_06");
                home_28_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_28");
                home_24_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_24");
                home_25_value = SystemUtils.searchObjectByKey(dataBean.getUrlS(), "home_25");
            }
        }
        // A non-empty url is passed through unchanged for every code, so the substitutions below
        // only happen when the caller sends no url.
        if (!TextUtils.isEmpty(url)) {//url消息
            setWebView(title, url, mContext);
        } else {
            // For codes 10 to 13 and 102, the cached path is prefixed with
            // ServerUrlUtils.SERVER_URL, and a missing or empty path falls back to a fixed
            // WebViewInterface address. For example, code 11 with home_04 set to a path P opens
            // SERVER_URL + P, and with home_04 empty it opens push2.
            if (title == 10) {
                setWebView(title, TextUtils.isEmpty(home_03_value) ? WebViewInterface.push1 : ServerUrlUtils.SERVER_URL + home_03_value, mContext);
            } else if (title == 11) {
                setWebView(title, TextUtils.isEmpty(home_04_value) ? WebViewInterface.push2 : ServerUrlUtils.SERVER_URL + home_04_value, mContext);
            } else if (title == 12) {
                setWebView(title, TextUtils.isEmpty(home_05_value) ? WebViewInterface.push3 : ServerUrlUtils.SERVER_URL + home_05_value, mContext);
            } else if (title == 13) {
                setWebView(title, TextUtils.isEmpty(home_06_value) ? WebViewInterface.push4 : ServerUrlUtils.SERVER_URL + home_06_value, mContext);
            } else if (title == 102) {//消息中心
                setWebView(title, TextUtils.isEmpty(home_28_value) ? WebViewInterface.msg_url : ServerUrlUtils.SERVER_URL + home_28_value, mContext);
            } else {
                // Every other code reaches setWebView with the empty or null url. Branches such as
                // 6, 8, 9, 18, 19 and 21 never read it.
                setWebView(title, url, mContext);
            }
        }

    }

    /**
     * @param title 跳转类型 url  跳转的url或推送数据
     */
    private static void setWebView(int title, String url, Context context) {
        // The outer try turns any exception not caught inside a branch into a plain launch of
        // MainActivity2. For example, a non-numeric url for codes 0 and 1, or a non-Activity
        // context in code 4, ends up there.
        try {
            // Token and id are read once here and sent as the Access-Token and Access-Value
            // headers by the requests below. Code 16 relies on this id, while codes 14 and 17 read
            // it again.
            String token = SharedPreferencesUtil.getString(context, "Token", "");
            String id = SharedPreferencesUtil.getString(context, "id", "");
            // intent3 is the root that startActivities places under most target screens, so
            // pressing back from the target lands on the main screen. CLEAR_TOP with SINGLE_TOP
            // reuses a running main screen instead of stacking a second one.
            Intent intent3 = new Intent(context, MainActivity2.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Only code 17 fills h5Url.
            String h5Url = "";
            switch (title) {
                case 101://系统通知
                    Intent intent1 = new Intent(context, SystemNotificationActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{intent3, intent1});
                    break;
                case 7://总课表
                    try {
                        // The url for this code is stored as TimetableTime in the user preferences
                        // before any navigation happens.
                        SPUtils.saveString(context, "TimetableTime", url, "user");
                        //判断APP是否存活，
                        if(isAppAlive(context, "com.caldevia.JapanVillage") == 0){
                            // When the app has no task, the main screen is started first and the
                            // timetable event is posted 3000 ms later, giving that screen time to
                            // come up. Posted at once, a non-sticky EventBus event would be
                            // dropped if no subscriber existed yet. A foreground or background app
                            // gets the event immediately.
                            Intent intent11 = new Intent(context, MainActivity2.class);
                            intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent11);
                            // new Handler() binds to the calling thread's Looper, so this branch
                            // needs a thread that has one, such as the main thread. Without a
                            // Looper the constructor throws and the catch below opens
                            // MainActivity2.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new GoToTotalTimetableSuccess(true));
                                }
                            }, 3000);
                        }else{
                            EventBus.getDefault().post(new GoToTotalTimetableSuccess(true));
                        }
                    } catch (Exception e) {
                        // If anything above fails, including the Handler creation, the main screen
                        // opens without the event being posted.
                        e.printStackTrace();
                        Intent intent10 = new Intent(context, MainActivity2.class);
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent10);
                    }
                    break;
                case 10:
                case 11:
                case 12:
                case 13:
                case 20:
                case 102:
                    // Codes 10 to 13, 20 and 102 open the url in WebViewActivity over the main
                    // screen. Prefixing an empty string turns a null url into the text null.
                    Intent intent2 = new Intent(context, WebViewActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("url", "" + url);
                    context.startActivities(new Intent[]{intent3, intent2});
                    break;
                case 4://进入直播教室
                    // With no running task, the payload is handed to the main screen as the val
                    // extra and nothing is joined here. Otherwise the payload is parsed as a JSON
                    // object and the classroom is entered directly.
                    if(isAppAlive(context, "com.caldevia.JapanVillage") == 0){
                        Intent intent11 = new Intent(context, MainActivity2.class);
                        intent11.putExtra("val",url);
                        intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent11);
                    }else{
                        // Defaults that hold when a key is absent or parsing stops early: empty
                        // strings, courseXunKe 0 and pDeploy 0.
                        String  roomKey="";String studentPwd="";String nickName= "";
                        String lessonType= "";String courseXunKe = "0";
                        int pDeploy = 0;
                        String recordId="";String userInfoId ="";
                        try {
                            // Each contains test looks for the key text anywhere in the raw
                            // payload, not for a JSON key, and is case-sensitive. If the text
                            // appears only inside a value, getString throws, the catch below ends
                            // parsing, and every later field keeps its default. For example, a
                            // payload whose only Role text sits in a value leaves lessonType,
                            // recordId, userInfoId, courseXunKe and pDeploy at their defaults. A
                            // non-numeric CoursePlatform throws in getInt the same way.
                            JSONObject jsonObject = new JSONObject(url);
                            if(url.contains("RoomKey")){
                                roomKey = jsonObject.getString("RoomKey");
                            }else{
                                roomKey ="";
                            }
                            if(url.contains("StudentPwd")){
                                studentPwd = jsonObject.getString("StudentPwd");//试听课密码
                            }else{
                                studentPwd ="";
                            }
                            //以下几个字段只读取不使用，缺失时中断解析
                            if(url.contains("ID")){
                                jsonObject.getString("ID");
                            }
                            if(url.contains("NickName")){
                                nickName = jsonObject.getString("NickName");
                            }else{
                                nickName ="";
                            }
                            if(url.contains("Role")){
                                jsonObject.getString("Role");
                            }
                            if(url.contains("StartTime")){//课程的上课时间
                                jsonObject.getString("StartTime");
                            }
                            if(url.contains("LessonType")){//课程的类别
                                lessonType = jsonObject.getString("LessonType");
                            }else{
                                lessonType ="";
                            }
                            if(url.contains("RecordId")){
                                recordId = jsonObject.getString("RecordId");
                            }else{
                                recordId ="";
                            }
                            if(url.contains("UserInfoId")){
                                userInfoId = jsonObject.getString("UserInfoId");//上课人的id
                            }
                            if(url.contains("CourseXunKe")){
                                courseXunKe = jsonObject.getString("CourseXunKe");
                            }else{
                                courseXunKe = "0";
                            }
                            if(url.contains("CoursePlatform")){
                                pDeploy = jsonObject.getInt("CoursePlatform");//课程平台
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A missing CoursePlatform leaves pDeploy at 0, so such payloads take the
                        // RoomClient path. Platform 3 goes through SelmeliaUtils. Any other value
                        // opens nothing and sends no entry report.
                        if(pDeploy == 0||pDeploy == 2||pDeploy == 4){
                            // courseXunKe 0 joins with the payload nickname as userrole 2. A value
                            // of 1 joins with the nickname kept in RoomVariable, userrole 4 and
                            // StudentPwd as the password. Any other value joins nothing and sends
                            // no entry report.
                            if(courseXunKe.equals("0")){
                                // joinRoom needs the context cast to Activity; a non-Activity
                                // context makes the cast throw, and the outer catch opens
                                // MainActivity2 instead. The entry report is sent once joinRoom
                                // returns.
                                HashMap<String, Object> joinParam = new HashMap<>();
                                joinParam.put("host", RoomClient.webServer);
                                joinParam.put("port", 443);
                                joinParam.put("serial", roomKey);
                                joinParam.put("nickname", nickName);
                                joinParam.put("clientType", "2");
                                joinParam.put("userrole", 2);
                                RoomClient.getInstance().joinRoom((Activity) context, joinParam);
                                getGoToClass(context,lessonType,recordId,userInfoId);
                            }else if(courseXunKe.equals("1")) {
                                HashMap<String, Object> joinParam = new HashMap<>();
                                joinParam.put("host", RoomClient.webServer);
                                joinParam.put("port", 443);
                                joinParam.put("serial", roomKey);
                                joinParam.put("nickname", RoomVariable.nickname);
                                joinParam.put("clientType", "2");
                                joinParam.put("userrole", 4);
                                joinParam.put("password", studentPwd);
                                RoomClient.getInstance().joinRoom((Activity) context, joinParam);
                                getGoToClass(context,lessonType,recordId,userInfoId);
                            }
                        }else if(pDeploy == 3){
                            // Lesson types equal to one of the five listed strings enter with mode
                            // 1, and all others enter with mode 2. An empty RoomKey skips entry,
                            // but the entry report below is still sent.
                            if(lessonType.equals("公开课")
                                    ||lessonType.equals("外教口语课")
                                    ||lessonType.equals("语法小班课")
                                    ||lessonType.equals("N2保过班")
                                    ||lessonType.equals("名师大班课")){
                                if(!TextUtils.isEmpty(roomKey)){
                                    SelmeliaUtils.gotoClass(context,roomKey,false,1);
                                }
                            }else{
                                if(!TextUtils.isEmpty(roomKey)){
                                    SelmeliaUtils.gotoClass(context,roomKey,false,2);
                                }
                            }
                            getGoToClass(context,lessonType,recordId,userInfoId);
                        }
                    }
                    break;
                case 2:
                    Intent intent4 = new Intent(context, MianFeiLingQuTiYanKeActivity.class);
                    intent4.putExtra("MianFeiLingQuTiYanKeH5URL",url);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{intent3, intent4});
                    break;
                case 0://本周公开课详情
                    // Codes 0 and 1 need a numeric url: it is trimmed and parsed as an int, so "
                    // 42 " becomes 42. Empty or non-numeric text throws, and the outer catch opens
                    // the main screen.
                    Intent intent7 = new Intent(context, BenZhouGongKaiKeXiangQingActivity.class);
                    intent7.putExtra("courseId", Integer.parseInt(url.trim()));
                    context.startActivities(new Intent[]{intent3, intent7});
                    break;
                case 1://跳转到每日一句详情
                    Intent intent5 = new Intent(context, MeiRiYiJuDetailsActivity.class);
                    intent5.putExtra("id", Integer.parseInt(url.trim()));
                    context.startActivities(new Intent[]{intent3, intent5});
                    break;
                case 5://跳转免费领取体验课活动页
                    Intent intent8 = new Intent(context, FreeClassHuoDongActivity.class);
                    intent8.putExtra("url", url);
                    intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{intent3, intent8});
                    break;
                case 19:
                    // Codes 19, 18 and 8 open a fixed screen over the main screen and never read
                    // url.
                    Intent intent11 = new Intent(context, DailySentenceActivity.class);
                    intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{intent3, intent11});
                    break;
                case 18:
                    Intent intent12 = new Intent(context, HappyMeasurementActivity.class);
                    intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{intent3, intent12});
                    break;
                case 3://文章详情
                    Intent intent13 = new Intent(context, ArticleXiangQingActivity.class);
                    // articleId comes from the url's query string, so a url ending in ?articleId=7
                    // yields 7. Without that parameter the extra is null, and the full url is
                    // still passed.
                    String articleId = Uri.parse(url).getQueryParameter("articleId");
                    intent13.putExtra("url", url);
                    intent13.putExtra("articleId", articleId);
                    intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{intent3, intent13});
                    break;
                case 6://个人中心
                    try {
                        // Same delayed-event pattern as code 7, but with a 2000 ms wait before the
                        // user-center event when the app was not running.
                        if(isAppAlive(context, "com.caldevia.JapanVillage") == 0){
                            Intent intent15 = new Intent(context, MainActivity2.class);
                            intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent15);
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new GoToUserCenterSuccess(true));
                                }
                            }, 2000);
                        }else{
                            EventBus.getDefault().post(new GoToUserCenterSuccess(true));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent10 = new Intent(context, MainActivity2.class);
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent10);
                    }
                    break;
                case 9://跳转到预约体验课页面
                    try {
                        //判断APP是否存活，
                        if(isAppAlive(context, "com.caldevia.JapanVillage") == 0){
                            // Codes 9 and 15 post the appointment event the same way, with a 2000
                            // ms delay when the app had no task.
                            Intent intent15 = new Intent(context, MainActivity2.class);
                            intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent15);
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                                }
                            }, 2000);
                        }else{
                            EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent10 = new Intent(context, MainActivity2.class);
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent10);
                    }
                    break;
                case 15://跳转到预约体验课页面，并上报推送已读
                    try {
                        //判断APP是否存活，
                        if(isAppAlive(context, "com.caldevia.JapanVillage") == 0){
                            Intent intent15 = new Intent(context, MainActivity2.class);
                            intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent15);
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                                }
                            }, 2000);
                        }else{
                            EventBus.getDefault().post(new GoToAppointmentSuccess(true));
                        }
                        // The read report for code 15 uses type 1 with both extra values 0. It
                        // runs after the event is posted or scheduled, so an empty or non-numeric
                        // stored id throws here. The catch then starts MainActivity2 on top of the
                        // navigation already done.
                        getMsgPushReadAsync(context, ParameterMap.SetMsgPushReadAsync(Integer.parseInt(SharedPreferencesUtil.getString(context, "id", "")),1,"0","0"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent10 = new Intent(context, MainActivity2.class);
                        intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent10);
                    }
                    break;
                case 8://跳转公开课页面 8
                    Intent intent14 = new Intent(context, ListofOpenClassesActivity.class);
                    intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivities(new Intent[]{intent3, intent14});
                    break;
                case 14://复习作业推送  跳转复习作业页面 14
                    // Code 14 reads its url as JSON, and CourseArrangeType and CourseArrangeId
                    // default to 0 when absent. The click is reported as type 2, and the homework
                    // data request opens DoTheHomeworkActivity when it answers.
                    String courseArrangeType = JsonUtils.getString(url, "CourseArrangeType", "0");
                    String courseArrangeId = JsonUtils.getString(url, "CourseArrangeId", "0");
                    //上传消息推送id为点击信息
                    id = SharedPreferencesUtil.getString(context, "id", "");
                    getMsgPushReadAsync(context, ParameterMap.SetMsgPushReadAsync(Integer.parseInt(id), 2, courseArrangeType, courseArrangeId));
                    getAfterClassProgenitor(context, ParameterMap.GetAfterClassProgenitor(courseArrangeType + "", courseArrangeId + ""));
                    break;
                case 16://推送链接 跳转到网页
                    // Code 16 also reads JSON: PrimaryData goes into the read report as type 4,
                    // and Url becomes the web page address, empty when missing. It uses the id
                    // read at the top of this method. A non-numeric id therefore skips the page,
                    // and the outer catch opens the main screen.
                    String primaryData = JsonUtils.getString(url, "PrimaryData", "0");
                    String link = JsonUtils.getString(url, "Url", "");
                    //上传消息推送id为点击信息
                    getMsgPushReadAsync(context, ParameterMap.SetMsgPushReadAsync(Integer.parseInt(id), 4, "0", primaryData));
                    Intent intent15 = new Intent(context, WebViewActivity.class);
                    intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent15.putExtra("url", link);
                    context.startActivities(new Intent[]{intent3, intent15});
                    break;
                case 17://邀请分享
                        // Code 17 builds the share page address from home_25 and the join page
                        // address from home_24. Each is passed to getH5Url with a fallback
                        // WebViewInterface address and the id, token and InviteCode query. Both
                        // results are stored in preferences under home_24 and home_25 before any
                        // screen opens.
                        id = SharedPreferencesUtil.getString(context, "id", "");
                        String inviteCode = SPUtils.getString(context, "InviteCode", "", "user");
                        String is_buy = SharedPreferencesUtil.getString(context, "isBuy", "");
                        h5Url = SystemUtils.getH5Url(home_25_value, WebViewInterface.share_url + "?id=" + id + "&token=" +
                                token + "&InviteCode=" + inviteCode, "?id=" + id + "&token=" + token + "&InviteCode=" + inviteCode);
                        //领取
                        SharedPreferencesUtil.putString(context, "home_24", SystemUtils.getH5Url(home_24_value, WebViewInterface.join_url + "?id=" + id + "&token=" +
                                token + "&InviteCode=" + inviteCode, "?id=" + id + "&token=" + token + "&InviteCode=" + inviteCode));
                        SharedPreferencesUtil.putString(context, "home_25", h5Url);
                        // An isBuy value of exactly 2 opens FtMainActivity at once. Any other
                        // value, including empty, asks the server through getUserStatus, which
                        // picks the screen.
                        if(is_buy.equals("2")){
                            Intent intent16 = new Intent(context, FtMainActivity.class);
                            intent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivities(new Intent[]{intent3, intent16});
                        }else{
                            getUserStatus(context ,token,id);
                        }
                    break;
                case 21://启动智能学习单词
                    // Code 21 opens the word screen only after the IndexMark request succeeds; a
                    // failed request opens nothing.
                    getIndexMark(context, "" + token, "" + id);
                    break;
                default:
                    // Codes not listed above open only the main screen.
                    Intent intent16 = new Intent(context, MainActivity2.class);
                    intent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent16);
                    break;
            }
        } catch (Exception e) {
            Intent intent16 = new Intent(context, MainActivity2.class);
            intent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent16);
        }
    }

    /**
     * 启动智能学习 单词
     *
     */
    private static void getIndexMark(final Context context, String token, String id) {
        // The headers carry the stored token and id. The response body is not inspected: any
        // success opens ReciteWordsActivity over the main screen, reusing an existing main screen
        // through CLEAR_TOP and SINGLE_TOP.
        OkGo.<String>get(UrlUtil.IndexMark)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Intent intent18 = new Intent(context, MainActivity2.class);
                        intent18.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Intent intent19 = new Intent(context, ReciteWordsActivity.class);
                        intent19.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivities(new Intent[]{intent18, intent19});
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 根据用户状态跳转到测评首页或五十音首页
     *
     * @param token
     * @param id
     */
    private static void getUserStatus(final Context context, String token, String id) {
        // Parses the reply with JsonUtils, and a missing Status counts as 1. With Status 1, a
        // UserStatus of 1 opens FtLevelTestHomeActivity, while any other value, including a
        // missing one read as 0, opens FtMainActivity; both open over the main screen. Any other
        // Status shows Msg as a toast when it is non-empty. A null or empty body and request
        // errors show nothing.
        OkGo.<String>get(UrlUtil.GetUserStatus)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            String body1 = response.body();
                            if (!TextUtils.isEmpty(body1)) {
                                int status = JsonUtils.getInt(body1, "Status", 1);
                                String msg = JsonUtils.getString(body1, "Msg", "");
                                if (status == 1) {
                                    String data = JsonUtils.getString(body1, "Data", "");
                                    int UserStatus = JsonUtils.getInt(data, "UserStatus", 0);
                                    Intent intent16 = new Intent(context, MainActivity2.class);
                                    intent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    if (UserStatus == 1) {
                                        Intent intent17 = new Intent(context, FtLevelTestHomeActivity.class);
                                        intent17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivities(new Intent[]{intent16, intent17});
                                    } else {
                                        Intent intent17 = new Intent(context, FtMainActivity.class);
                                        intent17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivities(new Intent[]{intent16, intent17});
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(msg)) {
                                        if (context != null) {
                                            Toasty.normal(context, msg).show();
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 上报进入课堂的信息
     */
    private static void getGoToClass(final Context context, String LessonType, String RecordId, String UserInfoId) {
        // Reports classroom entry as a form POST with the lesson type, record id and user id taken
        // from the push payload. The reply is ignored, so a failed report does not change any
        // navigation.
        String token = SharedPreferencesUtil.getString(context, "Token", "");
        String id = SharedPreferencesUtil.getString(context, "id", "");
        OkGo.<String>post(UrlUtil.GoToClass_URL)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .params("LessonType", LessonType)
                .params("RecordId", RecordId)
                .params("UserInfoId", UserInfoId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * @return 1 应用在最前台，2 应用在后台任务栈中，0 未运行
     */
    public static int isAppAlive(Context context, String packageName) {
        // Within this class it is called by codes 4, 6, 7, 9 and 15, each time with the same
        // package name, to choose between a cold start and a direct event.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 20 tasks are checked, and entry 0 is taken as the foreground task. An
        // empty list means the app has no task, so 0 is returned.
        List<ActivityManager.RunningTaskInfo> infos = am.getRunningTasks(20);
        if (infos.isEmpty()) {
            return 0;
        }

        // Example: tasks ordered [ours, other] give 1, [other, ours] give 2, and a list without
        // the package gives 0. The loop below also rechecks entry 0, which has already failed
        // here.
        if (infos.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        }

        for (ActivityManager.RunningTaskInfo info : infos) {
            if (info.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }

        return 0;

    }

    /**
     * 复习作业推送数据请求接口
     * @param context
     * @param gets
     */
    public static void getAfterClassProgenitor(final Context context, String gets){
        // Posts the prepared JSON with the stored token and id. A reply whose body and Data are
        // both present opens DoTheHomeworkActivity, with the int ids turned into strings by
        // appending an empty string. A null title therefore arrives as the text null, and a
        // missing body or Data opens nothing. Unlike most jumps here, this screen starts alone,
        // without MainActivity2 beneath it.
        String token = SharedPreferencesUtil.getString(context, "Token", "");
        String id = SharedPreferencesUtil.getString(context, "id", "");
        OkGo.<GetAfterClassProgenitorBean>post(UrlUtil.GetAfterClassProgenitor).headers("Access-Token", token)
                .headers("Access-Value", id).upJson(gets).execute(new JsonCallback<GetAfterClassProgenitorBean>() {
            @Override
            public void onSuccess(Response<GetAfterClassProgenitorBean> response) {
                GetAfterClassProgenitorBean body = response.body();
                if(body!=null){
                    GetAfterClassProgenitorBean.DataBean data = body.getData();
                    if(data!=null) {
                        String afterClassSate = data.getAfterClassSate();
                        int afterClass_CourseWareId = data.getAfterClass_CourseWareId();
                        int courseArrangeID = data.getCourseArrangeID();
                        String courseArrangeType = data.getCourseArrangeType();
                        int courseWareId = data.getCourseWareId();
                        int teacherId = data.getTeacherId();
                        String title = data.getTitle();
                        Intent intent = new Intent(context, DoTheHomeworkActivity.class);
                        intent.putExtra("afterClassSate", afterClassSate);
                        intent.putExtra("afterClass_courseWareId", afterClass_CourseWareId + "");
                        intent.putExtra("courseArrangeID", courseArrangeID + "");
                        intent.putExtra("courseArrangeType", courseArrangeType + "");
                        intent.putExtra("courseWareId", courseWareId + "");
                        intent.putExtra("CourseWareName", title + "");
                        intent.putExtra("teacherId", teacherId + "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
            @Override
            public void onError(Response<GetAfterClassProgenitorBean> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 用户点击接口消息推送，上传id接口

     */
    public static void getMsgPushReadAsync(final Context context, String gets) {
        // Marks a push as read by posting the JSON built by ParameterMap.SetMsgPushReadAsync.
        // Within this class the type passed there is 1, 2 or 4 for codes 15, 14 and 16, and the
        // reply is ignored.
        String token = SharedPreferencesUtil.getString(context, "Token", "");
        String id = SharedPreferencesUtil.getString(context, "id", "");
        OkGo.<String>post(UrlUtil.SetMsgPushReadAsync)
                .headers("Access-Token", token)
                .headers("Access-Value", id)
                .upJson(gets)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
