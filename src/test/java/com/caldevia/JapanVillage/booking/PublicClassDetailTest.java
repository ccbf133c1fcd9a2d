package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.StandInDays;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From a public lesson's detail: a free lesson ahead is booked there; a paid one's purchase goes to Alipay, whose stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublicClassDetailTest {

    private static boolean shown(AppDriver app, String id) {
        View v = app.find(id);
        return v != null && v.isShown();
    }

    /** Whether the list's row of that title shows the view of that id. */
    private static boolean row(AppDriver app, String title, int id) {
        View v = ((View) app.findText(title).getParent()).findViewById(id);
        return v != null && v.isShown();
    }

    @Test
    public void freeLessonAheadIsBookedFromItsDetailAndOpensAtItsStart() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("公开课");
        assertTrue(app.until(() -> app.findText("N5语法精讲") != null));
        app.clickText("N5语法精讲");
        // ahead of its start (the stand-in's now, not a time in its data) the detail, once in (its title shown), offers the booking
        assertTrue(app.until(() -> app.findText("N5语法精讲") != null && shown(app, "apc_detail_reservation_text")));
        assertFalse(shown(app, "go_class_btn"));
        app.clickId("apc_detail_reservation_text");
        app.clickId("tv_mydialog_ok");
        assertTrue(app.until(() -> shown(app, "clock_btn") && !shown(app, "go_class_btn")));
        // the timetable has it on its day
        String start = StandInDays.day("2026-12-23 20:00:00");
        PublicClassTest.timetableOn(app, "2026-12-23");
        assertTrue(app.until(() -> PublicClassTest.lessons(app).equals(List.of("公开课 王老师 N5语法精讲 " + start))));
        // its detail again, left open past the start: the count-down ends in the way into the class
        PublicClassTest.bookingTab(app).clickText("公开课");
        assertTrue(app.until(() -> app.findText("N5语法精讲") != null));
        app.clickText("N5语法精讲");
        assertTrue(app.until(() -> shown(app, "clock_btn")));
        LocalDateTime now = LocalDateTime.now(server.StandInServer.CLOCK);
        app.waitMs(java.time.Duration.between(now, LocalDateTime.parse(start, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))).toMillis() + 60_000);
        assertTrue(app.until(() -> shown(app, "go_class_btn") && !shown(app, "clock_btn")));
        // 进入教室 opens the lesson's own live class, its teacher in it
        app.clickId("go_class_btn");
        assertTrue(app.until(() -> app.current() instanceof PhoneLiveClassActivity));
        TextView teacher = app.current().findViewById(R.id.lctv_teacher_view).findViewById(R.id.tv_teacher_name);
        assertTrue(app.until(() -> "王老师".contentEquals(teacher.getText())));
        // out of the class (its leaving confirmed)
        app.back();
        app.clickId("tv_confirm");
        // back to the list, logged in again (a login lasts a week): the lesson shows under way, no longer to book
        for (int i = 0; i < 6 && !(app.current() instanceof MainActivity2); i++) {
            app.back();
            app.settle();
        }
        app.logIn("13800138000", "test1234");
        PublicClassTest.bookingTab(app).clickText("公开课");
        assertTrue(app.until(() -> app.findText("N5语法精讲") != null && row(app, "N5语法精讲", R.id.tv_goto)));
        assertFalse(row(app, "N5语法精讲", R.id.tv_appointment) || row(app, "N5语法精讲", R.id.tv_not_yet_begun));
    }

    @Test
    public void paidLessonDetailBuysUpToTheUnpaidAnswer() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("公开课");
        assertTrue(app.until(() -> app.findText("旅行日语会话") != null));
        app.clickText("旅行日语会话");
        assertEquals(BenZhouGongKaiKeXiangQingActivity.class, app.current().getClass());
        // the detail of that lesson (not another's) comes from the stand-in
        assertTrue(app.until(() -> app.find("buy_one_class_btn") != null && app.find("buy_one_class_btn").isShown()));
        assertTrue(app.findText("旅行日语会话") != null);
        app.clickId("buy_one_class_btn");
        app.clickId("ll_zhifubao");
        assertTrue(app.until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
    }
}
