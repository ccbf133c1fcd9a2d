/*
 * Logs in, opens the promotion screen from the booking tab, checks its offer and the user's level,
 * then applies through the advance button and its dialog's confirm. Success is checked twice: by
 * the toast, and by the screen's status turning to 晋级中.
 */
package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.reservation.PromotionClassActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The promotion screen shows the user's level; an application is kept and the screen then shows it pending. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromotionClassTest {

    @Test
    public void promotionApplicationIsKeptAndShownPending() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("晋级课");
        assertEquals(PromotionClassActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("免费晋级") != null));
        // No wait here: the level text is expected to be on screen by the time the 免费晋级 text from
        // the previous line has appeared.
        assertNotNull(app.findText("当前等级：LV 2"));
        app.clickId("pc_advance_btn");
        app.clickId("pc_dialog_btn");
        assertTrue(app.until(() -> "晋级申请提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> app.findText("晋级中") != null));
    }
}
