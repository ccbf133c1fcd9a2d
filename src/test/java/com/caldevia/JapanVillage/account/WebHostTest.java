package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Checkable;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.message.MessageCenterActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.utils.AJSInterface;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W1: the in-app H5 host loads its page and answers the page's calls on the "android" bridge. */
@RunWith(RobolectricTestRunner.class)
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

        // what the page's script calls on window.android
        AJSInterface bridge = (AJSInterface) shadowOf(page).getJavascriptInterface("android");
        JSONObject session = new JSONObject(bridge.pushTokenOrId());
        assertEquals(SharedPreferencesUtil.getString(app.current(), "Token", ""), session.getString("token"));
        assertEquals(SharedPreferencesUtil.getString(app.current(), "id", ""), session.getString("id"));
        bridge.gotoAppointment();
        // the app is running (the system's task list says so): the page closes back to the message
        // centre, and the main screen under it is on its booking tab
        assertTrue(app.until(() -> app.current() instanceof MessageCenterActivity));
        app.back();
        assertTrue(app.until(() -> app.current() instanceof MainActivity2 && ((Checkable) app.findText("约课")).isChecked()));
    }
}
