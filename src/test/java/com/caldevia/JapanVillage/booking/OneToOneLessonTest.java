package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.reservation.OneToOneLessonActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.necer.calendar.Miui10Calendar;
import com.caldevia.JapanVillage.tools.CalendarMarks;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.caldevia.JapanVillage.tools.StandInDays;

/** A paying member opens the foreign-teacher 1-to-1 row, books a teacher's time; the stand-in keeps it: the time leaves the list, and the calendar, which marks the days of its kind's times, the day left without one; the timetable has the lesson until it is cancelled there, which frees the time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OneToOneLessonTest {

    @Test
    public void memberBooksATeachersTimeAndItLeavesTheListAndTheCalendar() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13900139000", "member5678"));
        assertTrue(app.until(() -> app.findText("今日1节待上") != null));
        app.clickId("head_one_outer_linear");
        assertEquals(OneToOneLessonActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("Emma") != null));
        // the calendar marks the days with foreign teachers' times, not the day with only a Chinese teacher's
        Miui10Calendar days = (Miui10Calendar) app.find("miui10Calendar");
        assertTrue(app.until(() -> CalendarMarks.marked(days, "2026-12-19") && !CalendarMarks.marked(days, "2026-12-18")));
        // the next day in the calendar, once today's list has come (the screen asks for it more than once): that day's free times
        app.settle();
        days.jumpDate(StandInDays.day("2026-12-17"));
        assertTrue(app.until(() -> app.findText("北京时间：10:00-10:25") != null && app.findText("田中") == null));
        // the one time of the 19th, booked, leaves the list; opened again, the calendar no longer marks that day
        days.jumpDate(StandInDays.day("2026-12-19"));
        assertTrue(app.until(() -> app.findText("北京时间：19:30-19:55") != null));
        app.clickId("tv_appointment");
        app.clickId("tv_mydialog_ok");
        // once the success notice has closed
        assertTrue(app.until(() -> app.topWindow() == app.current().getWindow().getDecorView() && app.findText("北京时间：19:30-19:55") == null));
        app.back();
        app.clickId("head_one_outer_linear");
        Miui10Calendar again = (Miui10Calendar) app.find("miui10Calendar");
        assertTrue(app.until(() -> CalendarMarks.marked(again, "2026-12-17") && !CalendarMarks.marked(again, "2026-12-19")));
        // the timetable has it on its day as a foreign teacher's 1-to-1; cancelled there (the 1-to-1 cancel), it goes and the time is free again
        Miui10Calendar month = PublicClassTest.timetableOn(app, "2026-12-19");
        String lesson = "一对一外教 田中 考级辅导 " + StandInDays.day("2026-12-19 19:30:00");
        assertTrue(app.until(() -> PublicClassTest.lessons(app).equals(List.of(lesson)) && CalendarMarks.marked(month, "2026-12-19")));
        PublicClassTest.cancelFirstLesson(app);
        assertTrue(app.until(() -> PublicClassTest.lessons(app).isEmpty() && !CalendarMarks.marked(month, "2026-12-19")));
        PublicClassTest.bookingTab(app).clickId("head_one_outer_linear");
        Miui10Calendar freed = (Miui10Calendar) app.find("miui10Calendar");
        assertTrue(app.until(() -> CalendarMarks.marked(freed, "2026-12-19")));
        app.settle();
        freed.jumpDate(StandInDays.day("2026-12-19"));
        assertTrue(app.until(() -> app.findText("北京时间：19:30-19:55") != null));
    }
}
