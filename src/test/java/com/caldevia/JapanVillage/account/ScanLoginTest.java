package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import com.caldevia.JapanVillage.ZXing.activity.CaptureActivity;
import com.caldevia.JapanVillage.activity.ScanCodeSuccessActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** B5: scan the PC's QR code from the home tab, then confirm the PC login. */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {

    /** Home scan icon → the camera popup → the scanner; the scanner hands back what it read. */
    private static void scan(AppDriver app, String qr) {
        app.clickText("首页");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.clickId("iv_home_scan_code");
        assertNotNull(app.findText("为了正常扫描二维码需要您授权以下权限:"));
        app.clickId("btn_commit");
        assertEquals(CaptureActivity.class, app.current().getClass());
        // no camera frames here: the scanner hands back a code it has read, as it does, to the screen that asked
        Activity scanner = app.current();
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("12234", qr));
        scanner.finish();
        app.waitMs(0);
        assertTrue(app.until(() -> app.current() instanceof ScanCodeSuccessActivity));
    }

    /** The server logs the PC in for the code this user scanned; the code is then used up there. */
    @Test
    public void confirmLogsThePcIn() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        scan(app, "pc-login-7f3a");
        app.clickId("tv_scan_code_success_queren_login");
        assertTrue(app.until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> !(app.current() instanceof ScanCodeSuccessActivity)));
        scan(app, "pc-login-7f3a");
        app.clickId("tv_scan_code_success_queren_login");
        // the server answers that this code has expired: the app shows its expiry notice
        assertTrue(app.until(() -> app.find("ll_scan_code_shixiao_tishi_dialog_queding") != null
                && app.find("ll_scan_code_shixiao_tishi_dialog_queding").isShown()));
    }
}
