/*
 * Logs in, opens the planning-guidance screen from the booking tab, types and submits an
 * application, then checks the toast, the button's new label and disabled state, and the pending
 * entry on the history screen. The order matters: the form is typed only after the screen's loads
 * have settled, and the history is opened from the title bar's right item only after the
 * application is confirmed.
 */
package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caldevia.JapanVillage.activity.reservation.PlanningActivity;
import com.caldevia.JapanVillage.activity.reservation.PlanningHistoryActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A planning-guidance application is kept by the stand-in: the button closes and the history lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlanningTest {

    @Test
    public void applicationIsKeptClosedAndListed() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("学习规划指导");
        assertEquals(PlanningActivity.class, app.current().getClass());
        TextView button = (TextView) app.find("planning_btn");
        // The starting label 提交申请 shows the user has not applied yet, so the later change to 已申请
        // comes from this test's application.
        assertTrue(app.until(() -> "提交申请".contentEquals(button.getText())));
        // the screen asks for its state twice (create and resume): both answers are in before the application
        app.settle();
        app.type("planning_content", "想准备N3考试");
        app.clickId("planning_btn");
        app.clickId("ps_dialog_btn");
        assertTrue(app.until(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> "已申请".contentEquals(button.getText())));
        assertFalse(button.isEnabled());
        app.clickId("tv_right");
        assertEquals(PlanningHistoryActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("待分配") != null));
    }
}
