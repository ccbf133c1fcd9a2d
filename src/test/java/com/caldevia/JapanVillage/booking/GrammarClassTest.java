package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.reservation.ClassTimeTableActivity;
import com.caldevia.JapanVillage.activity.reservation.GrammarClassActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.activity.PhonePlayBackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E7: the grammar-class screen lists the user's classes; a lesson's replay bought and leaving a class are kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GrammarClassTest {

    @Test
    public void leavingAClassIsKeptAndItLeavesMyClasses() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("语法小班课");
        assertEquals(GrammarClassActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("初级会话班") != null));
        app.clickText("初级会话班");
        assertEquals(ClassTimeTableActivity.class, app.current().getClass());
        // the class's own lessons: its second is its own, not the next class's
        RecyclerView lessons = (RecyclerView) app.find("ctt_recyclerView");
        assertTrue(app.until(() -> {
            lessons.scrollToPosition(2);
            return app.findText("N5语法 第3课 动词ます形") != null;
        }));
        // buying the replay of the class's past lesson with grammar points: the row shows it bought, and keeps it
        String day = java.time.LocalDate.now().minusDays(6).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        assertTrue(app.until(() -> {
            lessons.scrollToPosition(1);
            return app.findText("购买回放") != null;
        }));
        app.clickText("购买回放");
        assertTrue(app.until(() -> app.findText("确认购买") != null));
        app.clickText("确认购买");
        assertTrue(app.until(() -> app.find("pbpb_buy_success_linear").isShown()));
        app.clickText("我知道了");
        assertTrue(app.until(() -> app.findText("已购买回放 " + day) != null));
        app.back();
        app.clickText("初级会话班");
        RecyclerView again = (RecyclerView) app.find("ctt_recyclerView");
        assertTrue(app.until(() -> {
            again.scrollToPosition(1);
            return app.findText("已购买回放 " + day) != null;
        }));
        again.scrollToPosition(0);
        app.waitMs(50);
        app.clickId("ctt_header_out_class");
        app.clickId("pctt_submit");
        assertTrue(app.until(() -> app.find("ctt_header_join_class").isShown()));
        app.back();
        assertEquals(GrammarClassActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("初级会话班") == null));
        assertNull(app.findText("初级会话班"));
        // my progress: a lesson attended plays back its class's replay
        app.clickId("ctv_my_progress");
        assertTrue(app.until(() -> app.findText("第1课 名词句") != null));
        View row = app.findText("第1课 名词句");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(com.caldevia.JapanVillage.R.id.iv_play).performClick();
        assertTrue(app.until(() -> app.current() instanceof PhonePlayBackActivity));
        assertEquals("standin-replay-105", app.current().getIntent().getStringExtra("EXTRA_USER_ID"));
    }
}
