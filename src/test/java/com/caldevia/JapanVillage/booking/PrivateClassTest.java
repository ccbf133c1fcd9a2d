package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.reservation.PrivateClassActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.caldevia.JapanVillage.tools.StandInDays;

/** A foreign-teacher small class is booked for a time of the day; the stand-in keeps it: the course shows it booked, 查看预约 shows that booking, and the timetable has it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrivateClassTest {

    @Test
    public void bookingASmallClassIsKeptAndShownOnTheDay() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("外教小班课");
        assertEquals(PrivateClassActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.find("ll_appointment") != null && app.find("ll_appointment").isShown()));
        app.clickId("ll_appointment");
        assertTrue(app.until(() -> app.findText(StandInDays.day("2026-12-16 19:00:00")) != null));
        app.clickText(StandInDays.day("2026-12-16 19:00:00"));
        // the button takes the tap once the stand-in has said the time is free
        app.settle();
        app.clickId("tv_appointment");
        assertTrue(app.until(() -> app.find("tv_know") != null && app.find("tv_know").isShown()));
        app.clickId("tv_know");
        // the day's courses reload from the stand-in: the booked one offers its details instead of booking
        assertTrue(app.until(() -> app.find("tv_see") != null && app.find("tv_see").isShown()));
        // 查看预约 shows the lesson booked: its course, day, class and time
        app.clickId("tv_see");
        String day = StandInDays.day("2026-12-16").substring(5);
        assertTrue(app.until(() -> "19:00".contentEquals(((TextView) app.find("tv_class_time")).getText())));
        View popup = app.find("tv_class_time");
        while (popup.findViewById(R.id.tv_title) == null) popup = (View) popup.getParent();
        assertEquals("外教小班 N5会话 第1课", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(day, ((TextView) popup.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("3人班", ((TextView) popup.findViewById(R.id.tv_class_type)).getText().toString());
        app.clickId("iv_close");
        // the next day has its own course
        ((androidx.recyclerview.widget.RecyclerView) app.find("rv_time")).scrollToPosition(1);
        app.waitMs(50);
        app.clickText(java.time.LocalDate.parse(StandInDays.day("2026-12-17"))
                .format(java.time.format.DateTimeFormatter.ofPattern("MM/dd EEE", java.util.Locale.CHINA)));
        assertTrue(app.until(() -> app.findText("外教小班 旅行日语 第1课") != null && app.findText("外教小班 N5会话 第1课") == null));
        // the timetable has it on its day, a small class whose teacher is not yet assigned
        PublicClassTest.timetableOn(app, "2026-12-16");
        assertTrue(app.until(() -> PublicClassTest.lessons(app).contains("外教小班课  外教小班 N5会话 第1课 " + StandInDays.day("2026-12-16 19:00:00"))));
    }
}
