package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.activity.bigclass.FamousTeacherActivity;
import com.caldevia.JapanVillage.activity.bigclass.FamousTeacherDetailActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A free famous-teacher class is booked and listed as booked, and once its first lesson has begun its detail
 * enters that lesson's own live class, as does its list row, which shows it 直播中 then (and enters nothing before,
 * and shows it 已结束 after its last lesson); a paid one goes to Alipay, which answers unpaid, and its detail gives
 * its row's date.
 */
@RunWith(RobolectricTestRunner.class)
public class FamousTeacherTest {

    private static AppDriver famousList() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("名师大班课");
        assertEquals(FamousTeacherActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("佐藤老师") != null));
        // the screen asks for its list twice (create and resume): both answers are in before a row is pressed
        app.settle();
        return app;
    }

    /** The list's row of that title (the card around it). */
    private static View row(AppDriver app, String title) {
        View row = (View) app.findText(title).getParent();
        while (row.findViewById(R.id.ift_interactive_ll) == null) row = (View) row.getParent();
        return row;
    }

    private static boolean rowShows(AppDriver app, String title, String state) {
        return state.contentEquals(((TextView) row(app, title).findViewById(R.id.ift_interactive_tv)).getText());
    }

    @Test
    public void freeClassIsBookedAndListedAsBooked() {
        AppDriver app = famousList();
        app.clickId("ift_interactive_ll");
        assertTrue(app.until(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> app.current().findViewById(R.id.is_order_img).getVisibility() == View.VISIBLE));
        // its detail, past the first lesson's start (19:00 of the data's 20th; a test starts at 10:00 of the 16th)
        app.clickId("iv_close");
        app.clickText("名师讲敬语");
        app.waitMs(((4 * 24 + 9) * 60 + 5) * 60_000L);
        app.clickId("famous_go_class_btn");
        assertTrue(app.until(() -> app.current() instanceof PhoneLiveClassActivity));
        assertEquals("standin-famous-4001", app.current().getIntent().getStringExtra("EXTRA_USER_ID"));
        TextView teacher = app.current().findViewById(R.id.lctv_teacher_view).findViewById(R.id.tv_teacher_name);
        assertTrue(app.until(() -> "佐藤老师".contentEquals(teacher.getText())));
        // out of the class as a user leaves it (its leaving confirmed): no room of it is left open for the next test's waits
        app.back();
        app.clickId("tv_confirm");
        assertEquals(FamousTeacherDetailActivity.class, app.current().getClass());
    }

    @Test
    public void bookedRowFollowsTheClockAndEntersTheLessonOn() {
        AppDriver app = famousList();
        app.clickId("ift_interactive_ll");
        assertTrue(app.until(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast())));
        app.clickId("iv_close");
        assertTrue(app.until(() -> rowShows(app, "名师讲敬语", "未开始")));
        // ahead of its lesson the booked row enters nothing
        row(app, "名师讲敬语").findViewById(R.id.ift_interactive_ll).performClick();
        app.settle();
        app.waitMs(2000);
        assertEquals(FamousTeacherActivity.class, app.current().getClass());
        // in its first lesson's hour (19:05 of the data's 20th) the list, opened again, shows it live and enters that lesson
        app.waitMs(((4 * 24 + 9) * 60 + 5) * 60_000L);
        app.back();
        PublicClassTest.bookingTab(app).clickText("名师大班课");
        assertTrue(app.until(() -> app.findText("名师讲敬语") != null));
        app.settle();
        assertTrue(app.until(() -> rowShows(app, "名师讲敬语", "直播中")));
        row(app, "名师讲敬语").findViewById(R.id.ift_interactive_ll).performClick();
        assertTrue(app.until(() -> app.current() instanceof PhoneLiveClassActivity));
        assertEquals("standin-famous-4001", app.current().getIntent().getStringExtra("EXTRA_USER_ID"));
        // out of the class (its leaving confirmed); past its last lesson (19:50 of the data's 2027-01-03) the list,
        // opened again after a new login (a login lasts a week), shows it ended
        app.back();
        app.clickId("tv_confirm");
        app.waitMs((14 * 24 * 60 + 50) * 60_000L);
        for (int i = 0; i < 6 && !(app.current() instanceof MainActivity2); i++) {
            app.back();
            app.settle();
        }
        app.logIn("13800138000", "test1234");
        PublicClassTest.bookingTab(app).clickText("名师大班课");
        assertTrue(app.until(() -> rowShows(app, "名师讲敬语", "已结束")));
    }

    @Test
    public void paidClassGoesToAlipayAndStaysUnpaid() {
        AppDriver app = famousList();
        // the paid class is the second row: scroll down to it
        ((RecyclerView) app.find("recyclerView")).scrollToPosition(1);
        assertTrue(app.until(() -> app.findText("山田老师") != null));
        row(app, "山田老师").findViewById(R.id.ift_interactive_ll).performClick();
        app.waitMs(0);
        app.clickId("ll_zhifubao");
        assertTrue(app.until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // its detail, opened from its row, gives the row's date (its own first lesson's)
        String day = ((TextView) row(app, "山田老师").findViewById(R.id.ift_time)).getText().subSequence(0, 10) + " ";
        app.clickText("名师讲听力");
        assertEquals(FamousTeacherDetailActivity.class, app.current().getClass());
        TextView time = app.current().findViewById(R.id.famous_detail_time);
        assertTrue(app.until(() -> time.getText().toString().contains("次课")));
        assertTrue(time.getText().toString(), time.getText().toString().startsWith(day));
    }
}
