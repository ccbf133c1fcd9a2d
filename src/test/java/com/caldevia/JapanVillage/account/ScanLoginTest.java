package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caldevia.JapanVillage.ZXing.activity.CaptureActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.ScanCodeSuccessActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.QrPicture;
import java.io.File;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Scan the PC's QR code from the home tab, then confirm the PC login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanLoginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Home scan icon → the camera popup → (the first time the system asks for the camera: allowed)
     * → the scanner → its album: the user picks the QR picture.
     */
    private static void scan(AppDriver app, File qr, boolean asked) {
        app.clickText("首页");
        app.clickId("iv_home_scan_code");
        assertNotNull(app.findText("为了正常扫描二维码需要您授权以下权限:"));
        app.clickId("btn_commit");
        if (asked) {
            assertEquals("CAMERA", app.permissionAsked());
            app.allow();
        }
        assertNull(app.permissionAsked());
        assertEquals(CaptureActivity.class, app.current().getClass());
        app.clickId("tv_album");
        app.pick(qr);
        assertTrue(app.until(() -> app.current() instanceof ScanCodeSuccessActivity));
    }

    /** The server logs the PC in for the code this user scanned; the code is then used up there. */
    @Test
    public void confirmLogsThePcIn() throws IOException {
        File qr = QrPicture.make("pc-login-7f3a", folder.newFile("pc-login.png"));
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        scan(app, qr, true);
        app.clickId("tv_scan_code_success_queren_login");
        assertTrue(app.until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> !(app.current() instanceof ScanCodeSuccessActivity)));
        // the same code again, which the server has used up
        scan(app, qr, false);
        app.clickId("tv_scan_code_success_queren_login");
        // the server answers that this code has expired: the app shows its expiry notice
        assertTrue(app.until(() -> app.find("ll_scan_code_shixiao_tishi_dialog_queding") != null
                && app.find("ll_scan_code_shixiao_tishi_dialog_queding").isShown()));
        // its 确定 closes the scan's screen, and the notice goes with it: the main screen shows and its tabs answer
        app.clickId("ll_scan_code_shixiao_tishi_dialog_queding");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        assertEquals(app.current().getWindow().getDecorView(), app.topWindow());
        app.clickText("我的");
        assertTrue(app.until(() -> ((TextView) app.find("tv_autograph")).length() > 0));
    }
}
