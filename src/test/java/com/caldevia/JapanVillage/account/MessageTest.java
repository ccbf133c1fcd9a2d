/*
 * Drives the logged-in app under Robolectric to check the message centre: unread badges clearing
 * once a list is viewed, a switch that persists in shared preferences, and JPush notification taps
 * that open screens. The push helpers follow one pattern. A notification-opened broadcast is sent,
 * and the main looper is idled so the app's receiver runs. The activities it started are then
 * popped from the application shadow in start order. openedByPush starts the target itself, and
 * shows backs out to MainActivity2, so each push in the long test begins from the main screen.
 */
package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.ArticleXiangQingActivity;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.GeneralTimetableActivity;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.MeiRiYiJuDetailsActivity;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.message.MessageCenterActivity;
import com.caldevia.JapanVillage.activity.message.MessageSetActivity;
import com.caldevia.JapanVillage.activity.message.SystemNotificationActivity;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import com.caldevia.JapanVillage.tools.StandInDays;

/** The message centre, its switches, and the pushes that open screens. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * The home tab is picked first so the top message button is on screen; the tap must open the
     * centre directly, with no login guard between.
     */
    private static AppDriver messageCentre() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("首页");
        app.clickId("home_top_message");
        assertEquals(MessageCenterActivity.class, app.current().getClass());
        return app;
    }

    /**
     * A push notification the user taps: JPush hands it to the app's receiver, which asks for the
     * main screen with the target on top. Returns the target's intent after checking the one beneath.
     */
    private static Intent openPush(AppDriver app, String extra) {
        String pkg = app.current().getPackageName();
        // The package is set as both category and target package so the broadcast reaches the
        // app's own receiver; the JSON extra is the push payload itself.
        app.current().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(pkg).setPackage(pkg).putExtra("cn.jpush.android.EXTRA", extra));
        // Idling runs the receiver and the work it posts before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        // The queue yields the target first and the main screen second; popping both leaves
        // nothing queued for the next push.
        Intent top = started.getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        return top;
    }

    /** The unread badge of a kind of message in the centre's list. */
    private static TextView badge(AppDriver app, String kind) {
        // The badge is looked up among the label's siblings, so this relies on the label and its
        // badge sharing one direct parent.
        return ((View) app.findText(kind).getParent()).findViewById(R.id.im_point_num);
    }

    @Test
    public void systemNoticesAreShownThenCountAsRead() {
        AppDriver app = messageCentre();
        assertTrue(app.until(() -> app.findText("系统通知") != null));
        // Before viewing, the system kind shows two unread.
        assertEquals("2", badge(app, "系统通知").getText().toString());
        app.clickText("系统通知");
        assertEquals(SystemNotificationActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("课程调整通知") != null));
        // Waiting here lets the mark-read request finish, so the centre sees the notices as read
        // when it reloads on return.
        app.settle(); // the notices are marked read at the server
        app.back();
        assertTrue(app.until(() -> app.findText("系统通知") != null && !badge(app, "系统通知").isShown()));
        // Only the kind that was viewed is cleared; study messages keep their badge.
        assertTrue(badge(app, "学习消息").isShown());
    }

    @Test
    public void messageSwitchIsKept() {
        AppDriver app = messageCentre();
        app.clickId("message_set_linear");
        assertEquals(MessageSetActivity.class, app.current().getClass());
        app.clickId("learn_switch_button");
        // The stored default is true, so this passes only if the tap actually wrote false under
        // "learn".
        assertFalse(SharedPreferencesUtil.getBoolean(app.current(), "learn", true));
        app.back();
        app.clickId("message_set_linear");
        // Reopening the settings reads the stored value back into the switch.
        assertFalse(((Checkable) app.find("learn_switch_button")).isChecked());
    }

    /** Taps a push and opens the screen the app put over the main screen, as the system does. */
    private static void openedByPush(AppDriver app, String extra, Class<? extends Activity> target) {
        Intent top = openPush(app, extra);
        assertEquals(target.getName(), top.getComponent().getClassName());
        // The test starts the recorded intent itself, and waitMs(0) lets the new screen come up
        // before its class is checked.
        app.current().startActivity(top);
        app.waitMs(0);
        assertEquals(target, app.current().getClass());
    }

    private static void shows(AppDriver app, String text) {
        // The text doubles as the assertion message, so a failure names what never appeared.
        assertTrue(text, app.until(() -> app.findText(text) != null));
        app.back();
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
    }

    /** Each kind of push opens its own screen with what the push names (an id, a link) filled from the server. */
    @Test
    public void eachPushOpensItsScreenWithItsData() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        // The payload's "type" picks the screen, and "val" carries what it needs: here nothing,
        // below an id, a link or an object.
        openedByPush(app, "{\"type\":101}", SystemNotificationActivity.class);
        shows(app, "课程调整通知");
        openedByPush(app, "{\"type\":0,\"val\":\"301\"}", BenZhouGongKaiKeXiangQingActivity.class);
        shows(app, "旅行日语会话");
        openedByPush(app, "{\"type\":1,\"val\":\"102\"}", MeiRiYiJuDetailsActivity.class);
        shows(app, "今日も一日頑張りましょう。2");
        openedByPush(app, "{\"type\":8}", ListofOpenClassesActivity.class);
        shows(app, "旅行日语会话");
        openedByPush(app, "{\"type\":18}", HappyMeasurementActivity.class);
        shows(app, "0/3");
        String article = "https://www.app.example/cont/Article/ArticleDetails.html?articleId=102";
        openedByPush(app, "{\"type\":3,\"val\":\"" + article + "\"}", ArticleXiangQingActivity.class);
        // The article screen loads the pushed link unchanged into its web view.
        assertEquals(article, shadowOf((WebView) app.find("webview")).getLastLoadedUrl());
        app.back();
        // Type 16 carries an object whose Url field is what the web view screen loads.
        openedByPush(app,
                "{\"type\":16,\"val\":{\"PrimaryData\":\"5\",\"Url\":\"https://h5.study-portal.example/push/spring.html\"}}",
                WebViewActivity.class);
        assertEquals("https://h5.study-portal.example/push/spring.html", shadowOf((WebView) app.find("webView")).getLastLoadedUrl());

        // a live-class push tapped while the app is closed (another app's task on top) opens the
        // main screen with the lesson; the main screen, once up, enters the class
        ActivityManager tasks = app.current().getSystemService(ActivityManager.class);
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        // With only the launcher's task on top, the receiver takes the app to be closed.
        shadowOf(tasks).setTasks(List.of(other));
        String pkg = app.current().getPackageName();
        app.current().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(pkg).setPackage(pkg)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":4,\"val\":{\"RoomKey\":\"R2026\",\"LessonType\":\"公开课\",\"CoursePlatform\":3}}"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowApplication started = shadowOf(RuntimeEnvironment.getApplication());
        Intent main = started.getNextStartedActivity();
        // So it starts just the main screen, with the lesson in its intent, instead of the room.
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        ActivityManager.RunningTaskInfo own = new ActivityManager.RunningTaskInfo();
        own.topActivity = main.getComponent();
        // The app's own task is put on top before the main screen is built from that intent, as it
        // would be once launched.
        shadowOf(tasks).setTasks(List.of(own));
        // setup runs the main screen's lifecycle, during which it starts the live class from the
        // lesson it was given.
        Robolectric.buildActivity(MainActivity2.class, main).setup();
        Intent room = started.getNextStartedActivity();
        assertEquals(PhoneLiveClassActivity.class.getName(), room.getComponent().getClassName());
        // The payload's RoomKey reaches the room as EXTRA_USER_ID.
        assertEquals("R2026", room.getStringExtra("EXTRA_USER_ID"));
    }

    @Test
    public void vendorChannelLandingOpensTheTimetableTab() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("首页");
        // a vendor channel's notification opens the declared landing screen with JPush's payload
        app.current().startActivity(new Intent(app.current(), GeneralTimetableActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"rom_type\":1,\"n_extras\":{\"type\":7,\"val\":\"" + StandInDays.day("2026-12-21") + "\"}}"));
        // The landing screen forwards to the main screen, where the timetable tab must end up
        // checked.
        assertTrue(app.until(() -> app.current() instanceof MainActivity2 && ((Checkable) app.findText("课表")).isChecked()));
    }
}
