/*
 * Drives a logged-in session to the booking tab, opens the interest-course screen, books its
 * course through the confirm dialog, then checks the list tags it and the detail's booking count
 * rises. PublicClassTest.bookingTab taps the booking tab and waits for its public-class entry
 * before handing the driver back, so every step after it starts on a loaded tab.
 */
package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.caldevia.JapanVillage.activity.InterestCourseActivity;
import com.caldevia.JapanVillage.activity.InterestCourseDetailActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An interest course is booked with one of the user's course hours; the stand-in keeps it, list and detail show it. */
@RunWith(RobolectricTestRunner.class)
public class InterestCourseTest {

    @Test
    public void bookingAnInterestCourseIsKeptAndShownInItsDetail() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("兴趣主题课");
        assertEquals(InterestCourseActivity.class, app.current().getClass());
        // Waiting until the button is shown, not only found, keeps the tap from landing before the
        // list has been filled.
        assertTrue(app.until(() -> app.find("tv_appointment") != null && app.find("tv_appointment").isShown()));
        app.clickId("tv_appointment");
        app.clickId("tv_mydialog_ok");
        assertTrue(app.until(() -> app.find("iv_class_tag").getVisibility() == View.VISIBLE));
        assertTrue(app.until(() -> app.findText("动漫日语") != null));
        // Only the interest course is listed here; the public class from the public-class list
        // must be absent.
        assertNull(app.findText("五十音入门公开课"));
        app.clickText("动漫日语");
        assertEquals(InterestCourseDetailActivity.class, app.current().getClass());
        // the stand-in counts the user's booking: 3 before, 4 now
        assertTrue(app.until(() -> app.findText("4人已预约") != null));
    }
}
