package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.FreeClassActivity;
import com.caldevia.JapanVillage.activity.FreeClassHuoDongActivity;
import com.caldevia.JapanVillage.activity.MianFeiLingQuTiYanKeActivity;
import com.caldevia.JapanVillage.activity.MyReceiver;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E17: the free-trial and invite pages open from a tapped push notification with the pushed page. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialPushTest {

    private static final String PAGE = "https://static.sample-cdn.example/activity/free-trial.html";

    /** Taps a push of that type; returns the screen the receiver opens over the main screen, started from its intent. */
    private static Activity tapPush(AppDriver app, int type, Class<? extends Activity> screen) {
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
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    @Test
    public void freeTrialPushOpensThePushedPage() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        Activity page = tapPush(app, 2, MianFeiLingQuTiYanKeActivity.class);
        assertEquals(PAGE, page.getIntent().getStringExtra("MianFeiLingQuTiYanKeH5URL"));
    }

    @Test
    public void invitePushOpensTheRulesThenTheFreeClassPoster() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        Activity rules = tapPush(app, 5, FreeClassHuoDongActivity.class);
        assertEquals(PAGE, shadowOf((WebView) rules.findViewById(R.id.webview_huodongguize)).getLastLoadedUrl());
        rules.findViewById(R.id.iv_freeclass_mianfeilingquzengke).performClick();
        assertEquals(FreeClassActivity.class.getName(), shadowOf(rules).getNextStartedActivity().getComponent().getClassName());
    }
}
