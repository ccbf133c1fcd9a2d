package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import com.bumptech.glide.R;
import com.caldevia.JapanVillage.activity.FreeClassActivity;
import com.caldevia.JapanVillage.activity.FreeClassHuoDongActivity;
import com.caldevia.JapanVillage.activity.MianFeiLingQuTiYanKeActivity;
import com.caldevia.JapanVillage.activity.MyReceiver;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** E17: the free-trial and invite pages open from a tapped push notification with the pushed page. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialPushTest {

    private static final String PAGE = "https://static.sample-cdn.example/activity/free-trial.html";

    /** Taps a push of that type and opens the screen the receiver puts over the main screen, as the system does. */
    private static void tapPush(AppDriver app, int type, Class<?> screen) {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setComponent(new ComponentName(app.current(), MyReceiver.class))
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":" + type + ",\"val\":\"" + PAGE + "\"}");
        app.current().sendBroadcast(push);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Application a = RuntimeEnvironment.getApplication();
        Intent opened = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(screen.getName())) opened = i;
        }
        assertNotNull("the push opened no " + screen.getSimpleName(), opened);
        app.current().startActivity(opened);
        app.waitMs(0);
        assertEquals(screen, app.current().getClass());
    }

    /** The pushed page, whose claim is answered from the user's record: a long-standing user is not a new one. */
    @Test
    public void freeTrialPushOpensThePushedPage() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        tapPush(app, 2, MianFeiLingQuTiYanKeActivity.class);
        WebView page = (WebView) app.find("webview_mianfeilingqutiyanke");
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(PAGE + "?urlName="));
        ((MianFeiLingQuTiYanKeActivity.JsInteration) shadowOf(page).getJavascriptInterface("android")).H5JSAndroid();
        assertTrue(app.until(() -> "此活动仅限新注册用户领取哦~".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The invite rules, then the free-class poster: the poster the server makes for the invite. */
    @Test
    public void invitePushOpensTheRulesThenTheFreeClassPoster() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        tapPush(app, 5, FreeClassHuoDongActivity.class);
        assertEquals(PAGE, shadowOf((WebView) app.find("webview_huodongguize")).getLastLoadedUrl());
        app.clickId("iv_freeclass_mianfeilingquzengke");
        assertEquals(FreeClassActivity.class, app.current().getClass());
        // the poster view's image request (Glide keeps it on the view) is for the server's poster
        assertTrue(app.until(() -> String.valueOf(app.find("iv_freeclass_background_img").getTag(R.id.glide_custom_view_target_tag))
                .contains("[model=https://oss.sample-cdn.example/Upload3/image/invite-poster.png,")));
    }
}
