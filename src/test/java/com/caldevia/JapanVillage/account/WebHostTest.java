package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Checkable;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.PhonePlayBackActivity;
import com.caldevia.JapanVillage.activity.message.MessageCenterActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.utils.SPUtils;
import com.caldevia.JapanVillage.booking.PublicClassTest;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.StandInDays;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

/** The in-app H5 host loads its page and answers the page's calls on the "android" bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebHostTest {

    @Test
    public void pageGetsTheSessionAndCanSendTheUserToBooking() throws Exception {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("首页");
        app.clickId("home_top_message");
        assertTrue(app.until(() -> app.findText("聊天消息") != null));
        app.clickText("聊天消息");
        assertEquals(WebViewActivity.class, app.current().getClass());
        WebView page = (WebView) app.find("webView");
        String url = app.current().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http"));
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // what the page's script calls on window.android, as its buttons do (on the bridge thread)
        JSONObject session = new JSONObject((String) app.js("android.pushTokenOrId()"));
        assertEquals(SharedPreferencesUtil.getString(app.current(), "Token", ""), session.getString("token"));
        assertEquals(SharedPreferencesUtil.getString(app.current(), "id", ""), session.getString("id"));
        // a class's replay from the page plays
        app.js("android.viewReview({\"CoursePlatform\":3,\"RoomKey\":\"standin-replay-101\",\"Type\":1})");
        assertTrue(app.until(() -> app.current() instanceof PhonePlayBackActivity));
        app.back();
        assertTrue(app.until(() -> app.current() instanceof WebViewActivity));
        // a method the page's bridge lacks: the step says so
        AssertionError lacks = assertThrows(AssertionError.class, () -> app.js("android.bookTrial()"));
        assertTrue(lacks.getMessage(), lacks.getMessage().contains("no @JavascriptInterface method bookTrial"));
        app.js("android.gotoAppointment()");
        // the app is running (the system's task list says so): the page closes back to the message
        // centre, and the main screen under it is on its booking tab
        assertTrue(app.until(() -> app.current() instanceof MessageCenterActivity));
        app.settle(); // its messages reloaded: the loading dialog, which a back would close, is gone
        app.back();
        assertTrue(app.until(() -> app.current() instanceof MainActivity2 && ((Checkable) app.findText("约课")).isChecked()));
        // a public lesson the page offers: its detail, booked there, then on the timetable on its day
        app.clickText("首页");
        app.clickId("home_top_message");
        assertTrue(app.until(() -> app.findText("聊天消息") != null));
        app.clickText("聊天消息");
        app.js("android.orderPublicClass(300)");
        assertEquals(BenZhouGongKaiKeXiangQingActivity.class, app.current().getClass());
        // ahead of its start its detail, once in (its title shown, its loading dialog gone), offers the
        // booking (a tap before it is in gets "该课程已结束")
        assertTrue(app.until(() -> app.findText("五十音入门公开课") != null && app.find("apc_detail_reservation_text").isShown()));
        app.clickId("apc_detail_reservation_text");
        app.clickId("tv_mydialog_ok");
        PublicClassTest.timetableOn(app, "2026-12-20");
        String lesson = "公开课 佐藤老师 五十音入门公开课 " + StandInDays.day("2026-12-20 19:00:00");
        boolean listed = app.until(() -> PublicClassTest.lessons(app).equals(List.of(lesson)));
        assertTrue("rows " + PublicClassTest.lessons(app) + ", last message " + ShadowToast.getTextOfLatestToast(), listed);
    }

    /** A second web screen opened over the first and closed again: the first page's bridge still closes its own screen. */
    @Test
    public void firstPageClosesItselfAfterASecondWebScreenWasClosed() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("首页");
        app.clickId("home_top_message");
        assertTrue(app.until(() -> app.findText("聊天消息") != null));
        app.clickText("聊天消息");
        Activity first = app.current();
        assertEquals(WebViewActivity.class, first.getClass());
        app.land("WebViewActivity", 16, "{\"Url\":\"https://static.sample-cdn.example/activity/free-trial.html\",\"PrimaryData\":5}");
        assertTrue(app.until(() -> app.current() instanceof WebViewActivity && app.current() != first));
        app.back();
        assertTrue(app.until(() -> app.current() == first));
        app.js("android.finishView()");
        assertTrue(app.until(() -> app.current() instanceof MessageCenterActivity));
    }

    /** The page's class-group button shows the group's sheet. */
    @Test
    public void pageClassGroupButtonShowsTheGroupSheet() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("首页");
        app.clickId("home_top_message");
        assertTrue(app.until(() -> app.findText("聊天消息") != null));
        app.clickText("聊天消息");
        app.js("android.addClassGroup({\"url\":\"pages/group\",\"courseId\":1,\"type\":1})");
        assertTrue(app.until(() -> app.findText("立即添加老师微信") != null));
    }

    /** A real name with an apostrophe reaches the page's script as it is, with the session beside it. */
    @Test
    @Config(shadows = ScriptsSeen.class)
    public void pageGetsANameWithAnApostropheAsItIs() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        SharedPreferencesUtil.putString(app.current(), "RealName", "O'Neil");
        ScriptsSeen.SCRIPTS.clear();
        app.clickText("首页");
        app.clickId("home_top_message");
        assertTrue(app.until(() -> app.findText("聊天消息") != null));
        app.clickText("聊天消息");
        assertEquals(WebViewActivity.class, app.current().getClass());
        assertTrue(String.valueOf(ScriptsSeen.SCRIPTS), app.until(() -> ScriptsSeen.SCRIPTS.stream().anyMatch(script -> script.startsWith("javascript:getUserToken("))));
        String call = ScriptsSeen.SCRIPTS.stream().filter(script -> script.startsWith("javascript:getUserToken(")).findFirst().get();
        String token = SharedPreferencesUtil.getString(app.current(), "Token", "");
        String id = SharedPreferencesUtil.getString(app.current(), "id", "");
        String code = SPUtils.getString(app.current(), "InviteCode", "", "user");
        assertEquals(call, List.of(token, id, code, "O'Neil"), stringArgs(call));
    }

    /** The string arguments of a script's call as the page reads them ('..' or "..", backslash escapes); null if they do not parse. */
    private static List<String> stringArgs(String call) {
        List<String> args = new ArrayList<>();
        int i = call.indexOf('(') + 1;
        while (i < call.length()) {
            char quote = call.charAt(i);
            if (quote != '\'' && quote != '"') return null;
            StringBuilder arg = new StringBuilder();
            for (i++; i < call.length() && call.charAt(i) != quote; i++) {
                if (call.charAt(i) == '\\') i++;
                arg.append(call.charAt(i));
            }
            args.add(arg.toString());
            i++;
            if (call.startsWith(")", i)) return i == call.length() - 1 ? args : null;
            if (!call.startsWith(",", i)) return null;
            i++;
        }
        return null;
    }

    /** The system WebView, keeping the scripts the app runs in its page. */
    @Implements(WebView.class)
    public static class ScriptsSeen extends ShadowWebView {
        static final List<String> SCRIPTS = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url.startsWith("javascript:")) SCRIPTS.add(url);
            super.loadUrl(url);
        }
    }
}
