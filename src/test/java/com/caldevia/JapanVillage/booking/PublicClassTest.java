package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.TotalTimetableAdapter;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.fragment.TimetableFragment;
import com.caldevia.JapanVillage.tools.CalendarMarks;
import com.caldevia.JapanVillage.tools.StandInDays;
import com.necer.calendar.Miui10Calendar;
import java.util.ArrayList;
import java.util.List;
import com.caldevia.JapanVillage.activity.ListofOpenClassesActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The booking tab fills from the server; its public-class row lists the lessons, and a booking is kept: the timetable has it until it is cancelled there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublicClassTest {

    static AppDriver bookingTab(AppDriver app) {
        app.clickText("约课");
        assertTrue(app.until(() -> app.findText("公开课") != null));
        return app;
    }

    /** Back to the tabs, the timetable tab (课表) on that day, picked in its month view; the month view is returned. */
    public static Miui10Calendar timetableOn(AppDriver app, String day) {
        // (a screen's pop-ups and a lesson detail's one-time guide take a back of their own; a screen
        // come back to reloads behind its loading dialog first)
        for (int i = 0; i < 6 && !(app.current() instanceof MainActivity2); i++) {
            app.back();
            app.settle();
        }
        // the tabs show once the screen on top of them has closed
        assertTrue(app.until(() -> app.findText("课表") != null));
        app.clickText("课表");
        app.settle();
        Miui10Calendar month = timetable(app).findViewById(R.id.miui10Calendar);
        month.jumpDate(StandInDays.day(day));
        app.settle();
        return month;
    }

    static View timetable(AppDriver app) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TimetableFragment && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        throw new AssertionError("no timetable tab on " + app.current());
    }

    /** The timetable's rows of the day shown (its list's adapter data): kind (as its label), teacher, title and start. */
    public static List<String> lessons(AppDriver app) {
        RecyclerView list = timetable(app).findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        if (!(list.getAdapter() instanceof TotalTimetableAdapter)) return rows;
        for (myCourseKeChengBiaoBean.DataBean b : ((TotalTimetableAdapter) list.getAdapter()).getData()) {
            rows.add(b.getLessonType() + (b.getTeacherType() == null ? "" : b.getTeacherType()) + " " + b.getTeacherName() + " " + b.getCourseTitle() + " " + b.getStartTime());
        }
        return rows;
    }

    /** Cancels the day's first lesson as the person does: its row's more button, 取消课程, 确定. */
    static void cancelFirstLesson(AppDriver app) {
        RecyclerView list = timetable(app).findViewById(R.id.recyclerView);
        assertTrue(app.until(() -> {
            list.scrollToPosition(0);
            return list.findViewHolderForAdapterPosition(0) != null;
        }));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        app.waitMs(0);
        app.clickText("取消课程");
        app.clickText("确定");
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
        // the timetable has it on its day and marks the day; cancelled there (the public lessons' cancel) it goes
        Miui10Calendar month = timetableOn(app, "2026-12-20");
        String lesson = "公开课 佐藤老师 五十音入门公开课 " + StandInDays.day("2026-12-20 19:00:00");
        assertTrue(app.until(() -> lessons(app).equals(List.of(lesson)) && CalendarMarks.marked(month, "2026-12-20")));
        cancelFirstLesson(app);
        assertTrue(app.until(() -> lessons(app).isEmpty() && !CalendarMarks.marked(month, "2026-12-20")));
        // and the public-class list offers it to book again
        app.clickText("约课");
        app.clickText("公开课");
        assertTrue(app.until(() -> app.findText("五十音入门公开课") != null && app.find("tv_appointment") != null && app.find("tv_appointment").isShown()));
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
