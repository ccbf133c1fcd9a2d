package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.reservation.OneToOneLessonActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.CalendarMarks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.caldevia.JapanVillage.tools.StandInDays;

/** E8: a paying member opens the foreign-teacher 1-to-1 row, books a teacher's time; the stand-in keeps it and the time leaves the list. The calendar marks the days of its kind's times. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OneToOneLessonTest {

    @Test
    public void memberBooksATeachersTimeAndItLeavesTheList() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13900139000", "member5678"));
        assertTrue(app.until(() -> app.findText("今日1节待上") != null));
        app.clickId("head_one_outer_linear");
        assertEquals(OneToOneLessonActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("Emma") != null));
        // the calendar marks the days with foreign teachers' times, not the day with only a Chinese teacher's
        com.necer.calendar.Miui10Calendar days = (com.necer.calendar.Miui10Calendar) app.find("miui10Calendar");
        assertTrue(app.until(() -> CalendarMarks.marked(days, "2026-12-19") && !CalendarMarks.marked(days, "2026-12-18")));
        app.clickId("tv_appointment");
        app.clickId("tv_mydialog_ok");
        assertTrue(app.until(() -> app.findText("Emma") == null && app.findText("田中") != null));
        assertNotNull(app.findText("北京时间：20:00-20:25"));
        // the next day in the calendar: that day's free times
        ((com.necer.calendar.Miui10Calendar) app.find("miui10Calendar")).jumpDate(StandInDays.day("2026-12-17"));
        assertTrue(app.until(() -> app.findText("北京时间：10:00-10:25") != null && app.findText("田中") == null));
    }
}
