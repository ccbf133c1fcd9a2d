package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E1 + E3: the booking tab fills from the server; its public-class row lists the lessons, and a booking is kept. */
@RunWith(RobolectricTestRunner.class)
public class PublicClassTest {

    static AppDriver bookingTab(AppDriver app) {
        app.clickText("约课");
        assertTrue(app.until(() -> app.findText("公开课") != null));
        return app;
    }

    @Test
    public void bookingTabShowsTheServersCourses() {
        AppDriver app = bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        assertNotNull(app.findText("1.2w人已约"));
        assertNotNull(app.findText("5321 人已约"));
        assertNotNull(app.findText("名师大班课"));
        assertNotNull(app.findText("晋级课"));
    }

    @Test
    public void bookingAPublicLessonIsKeptAndListedAsBooked() {
        AppDriver app = bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("公开课");
        assertEquals(ListofOpenClassesActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("五十音入门公开课") != null && app.findText("旅行日语会话") != null));
        // the live list holds the public classes only, not the interest courses
        assertNull(app.findText("动漫日语"));
        app.clickId("tv_appointment");
        app.clickId("tv_mydialog_ok");
        // the list reloads from the stand-in, which now has the lesson booked
        assertTrue(app.until(() -> app.find("tv_not_yet_begun") != null && app.find("tv_not_yet_begun").isShown()));
        assertEquals(View.VISIBLE, app.find("iv_class_tag").getVisibility());
    }

    @Test
    public void bookingWhileLoggedOutOpensTheLogin() {
        AppDriver app = AppDriver.startAgreed();
        bookingTab(app).clickText("公开课");
        assertTrue(app.until(() -> app.find("tv_appointment") != null && app.find("tv_appointment").isShown()));
        app.clickId("tv_appointment");
        assertEquals(LoginNewActivity.class, app.current().getClass());
    }
}
