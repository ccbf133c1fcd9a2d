package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.NewExcellentTeacherActivity;
import com.caldevia.JapanVillage.activity.personalcenter.TeacherAppointmentActivity;
import com.caldevia.JapanVillage.fragment.personal.FavoritesTeacherFragment;
import com.caldevia.JapanVillage.tools.AppDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.caldevia.JapanVillage.tools.StandInDays;

/** The teachers, their favourites kept by the backend stand-in, and a teacher's detail. */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {

    @Test
    public void favouriteTeacherIsListedUnderTheFavourites() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("我的");
        // the Me tab's entries wait for the user's info to arrive
        assertTrue(app.until(() -> ((TextView) app.find("tv_autograph")).length() > 0));
        app.clickId("ll_teachers");
        assertTrue(app.current() instanceof NewExcellentTeacherActivity);
        assertTrue(app.until(() -> app.findText("佐藤") != null));
        app.clickId("ift_collect_linear");
        assertTrue(app.until(() -> app.findText("已收藏") != null));
        app.clickId("net_collect");
        // The favourites fragment fills its rows after it shows, so the list is read inside until.
        // With two favourites the string would read "[a, b]" and fail.
        assertTrue(app.until(() -> "[佐藤]".equals(names(favouritesList(app)))));
    }

    /**
     * The current activity must be a FragmentActivity whose fragment view exists; otherwise the
     * cast or getView fails first. An AssertionError is thrown when no FavoritesTeacherFragment is
     * attached.
     */
    private static RecyclerView favouritesList(AppDriver app) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FavoritesTeacherFragment) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no favourites tab");
    }

    /** The teacher names the list shows. */
    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // getChildCount counts only the rows laid out in the RecyclerView, so rows scrolled off
        // are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.ift_name);
            // Children with no ift_name view, such as other row kinds, are skipped rather than
            // failing the lookup.
            if (name != null) names.add(name.getText().toString());
        }
        // List.toString gives the "[a, b]" form, and "[]" when nothing is shown.
        return names.toString();
    }

    @Test
    public void teacherRailOpensTheDetailAndASlotIsBooked() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("佐藤") != null));
        app.clickText("佐藤");
        assertTrue(app.current() instanceof ExcellentTeacherDetailActivity);
        // 约课 on etd_btn means the teacher has slots; 暂无课程安排 is shown for the teacher without any.
        assertTrue(app.until(() -> "约课".contentEquals(((TextView) app.find("etd_btn")).getText())
                && "佐藤".contentEquals(((TextView) app.find("etdh_name")).getText())));
        // another teacher among the recommended opens that teacher's own detail
        app.clickText("山田");
        // Each recommended teacher opens another detail on top, so the two back() calls below
        // return to the first teacher.
        assertTrue(app.until(() -> "山田".contentEquals(((TextView) app.find("etdh_name")).getText())));
        assertEquals("语法、JLPT", ((TextView) app.find("etdh_specialty")).getText().toString());
        // a teacher with no free slots has no lessons to book
        ((RecyclerView) app.find("etdh_strict_selection_recyclerView")).scrollToPosition(1);
        assertTrue(app.until(() -> app.findText("铃木") != null));
        app.clickText("铃木");
        assertTrue(app.until(() -> "铃木".contentEquals(((TextView) app.find("etdh_name")).getText())
                && "暂无课程安排".contentEquals(((TextView) app.find("etd_btn")).getText())));
        app.back();
        app.back();
        // Back on the first teacher's detail, whose button still offers booking.
        app.clickId("etd_btn");
        assertTrue(app.current() instanceof TeacherAppointmentActivity);
        // The teacher id travels as a String extra, not an int.
        assertEquals("40", app.current().getIntent().getStringExtra("teacherId"));
        // Slot labels pass through StandInDays.day, the same way the booked slot is checked below.
        assertTrue(app.until(() -> app.findText("北京时间:" + StandInDays.day("2026-12-18 19:00-19:25")) != null));
        app.clickId("tv_appointment");
        // The confirm dialog's OK sends the booking. The first slot then drops out of the list,
        // and the next slot is the one awaited.
        app.clickId("tv_mydialog_ok");
        // the booked slot leaves the teacher's free slots
        assertTrue(app.until(() -> app.findText("北京时间:" + StandInDays.day("2026-12-18 20:00-20:25")) != null
                && app.findText("北京时间:" + StandInDays.day("2026-12-18 19:00-19:25")) == null));
    }
}
