/*
 * Robolectric tests that log in with a password, open the Me tab's settings screen, and press one
 * settings row each. The privacy row must open a page whose WebView loads the intent's "url"
 * extra. The permission screen's camera row must start the system app-details settings for this
 * package. The server switch must rewrite the static ServerUrlUtils.SERVER_URL, which the test
 * puts back afterwards.
 */
package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.UserPrivacyPolicyActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PermissionManagementActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings rows that open the agreements, the permission list and the server switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the driver on the settings screen, with a fresh password login for each test, so
     * callers only click their row.
     */
    private static AppDriver settings() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("我的");
        // the Me tab opens its rows once it has the user's info (the discover tab shows the name too)
        assertTrue(app.until(() -> ((TextView) app.find("tv_autograph")).length() > 0));
        app.clickId("ll_setting");
        return app;
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        AppDriver app = settings();
        app.clickId("rl_xieyi");
        assertEquals(UserPrivacyPolicyActivity.class, app.current().getClass());
        String url = app.current().getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http"));
        WebView page = (WebView) app.find("webview_user_privacy_policy");
        // Comparing against the shadow's last loaded URL checks that the WebView really loaded the
        // extra, not only that the intent carried it.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void permissionRowOpensTheAppsSystemSettings() {
        AppDriver app = settings();
        app.clickId("rl_permission_management");
        assertEquals(PermissionManagementActivity.class, app.current().getClass());
        app.find("rl_xiangji").performClick();
        // Takes the next intent the application recorded as started, which the camera row's tap
        // must have produced.
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The data URI names this app's own package, so the settings page opened is this app's
        // details page.
        assertEquals("package:" + app.current().getPackageName(), String.valueOf(system.getData()));
    }

    @Test
    public void serverSwitchSetsTheBaseHost() {
        // SERVER_URL is static and shared by every test in the process; the finally block restores
        // it even when an assertion fails.
        String before = ServerUrlUtils.SERVER_URL;
        try {
            AppDriver app = settings();
            app.clickId("rl_uat");
            app.clickId("check_test_url");
            app.clickId("btn_commit");
            assertEquals("https://uat.app.example", ServerUrlUtils.SERVER_URL);
            assertEquals("更改成功请重启App", ShadowToast.getTextOfLatestToast());
            // Passes either when the dialog's view is gone (find returns null) or when it is still
            // attached but hidden.
            assertFalse(app.find("check_test_url") != null && app.find("check_test_url").isShown());
        } finally {
            ServerUrlUtils.SERVER_URL = before;
        }
    }
}
