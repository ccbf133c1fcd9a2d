package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.reservation.ClassTimeTableActivity;
import com.caldevia.JapanVillage.activity.reservation.GrammarClassActivity;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.CalendarMarks;
import com.caldevia.JapanVillage.tools.StandInDays;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.activity.BoFangVideoActivity2;
import com.caldevia.JapanVillage.activity.PhonePlayBackActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The grammar-class screen lists the user's classes; lessons booked, a lesson's replay bought and leaving a class are kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GrammarClassTest {

    @Test
    public void leavingAClassIsKeptAndItLeavesMyClasses() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("语法小班课");
        assertEquals(GrammarClassActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("初级会话班") != null));
        // booking the first class's lessons together: those not yet begun, a grammar point each
        app.clickId("batch_scheduling_linear");
        assertTrue(app.until(() -> app.findText("共1节，扣除1语法学点") != null && app.findText("N5语法 第3课 动词ます形") != null));
        assertNull(app.findText("N5语法 第1课 名词句"));
        app.clickId("cbb_submit");
        assertTrue(app.until(() -> app.current() instanceof GrammarClassActivity));
        app.clickText("初级会话班");
        assertEquals(ClassTimeTableActivity.class, app.current().getClass());
        // the class's own lessons: its second is its own, not the next class's, and booked
        String booked = java.time.LocalDate.now().plusDays(6).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        RecyclerView lessons = (RecyclerView) app.find("ctt_recyclerView");
        assertTrue(app.until(() -> {
            lessons.scrollToPosition(2);
            return app.findText("N5语法 第3课 动词ます形") != null && app.findText("已预约 " + booked) != null;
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
        // my progress: a lesson attended, taught in two classes, plays back the chosen class's replay
        // (what Robolectric's player lacks: a playable stream behind the record's video)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://oss.sample-cdn.example/Upload3/video/replay-105.mp4"), new ShadowMediaPlayer.MediaInfo(1800000, 0));
        app.clickId("ctv_my_progress");
        assertTrue(app.until(() -> app.findText("第1课 名词句") != null));
        // booking a course ware's lesson in one of its classes (a grammar point): my progress shows it booked
        app.clickText("2个班级可预约");
        assertTrue(app.until(() -> app.findText("第2课 形容词的开课班级") != null));
        tap(app, "初级会话提高班", R.id.ll_yuyue);
        assertTrue(app.until(() -> app.findText("预约课程：N5语法 第2课 形容词") != null));
        // its confirm button (no text; the rows' buttons of its id are hidden): the first shown one
        app.clickId("tv_yuyue");
        String next = "已预约 " + StandInDays.day("2026-12-21 19:00");
        assertTrue(app.until(() -> app.findText(next) != null));
        tap(app, "第1课 名词句", R.id.iv_play);
        assertTrue(app.until(() -> app.findText("N5语法 第1课 名词句(初级会话班)") != null));
        tap(app, "N5语法 第1课 名词句(初级会话班)", R.id.iv_play);
        assertTrue(app.until(() -> app.current() instanceof PhonePlayBackActivity));
        assertEquals("standin-replay-105", app.current().getIntent().getStringExtra("EXTRA_USER_ID"));
        app.back();
        assertTrue(app.until(() -> app.current() instanceof GrammarClassActivity && app.findText("第1课 名词句") != null));
        tap(app, "第1课 名词句", R.id.iv_play);
        assertTrue(app.until(() -> app.findText("N5语法 第1课 名词句(初级会话提高班)") != null));
        tap(app, "N5语法 第1课 名词句(初级会话提高班)", R.id.iv_play);
        // a talk-cloud replay: its detail (AppVideoReviewDetail) names the room, whose record's chat is shown
        assertTrue(app.until(() -> app.current() instanceof BoFangVideoActivity2));
        RecyclerView chat = (RecyclerView) app.find("rv_roomchatdata");
        assertTrue(app.until(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() == 3));
        assertTrue(app.until(() -> app.findText("皆さん、こんばんは。山田です。") != null));
        // reopened, my progress still shows the lesson booked
        app.back();
        app.back();
        app.clickText("语法小班课");
        app.clickId("ctv_my_progress");
        assertTrue(app.until(() -> app.findText(next) != null));
        // the two lessons booked and the replay bought cost one each of the user's 6 grammar points: the Me tab shows what is left
        app.back();
        app.clickText("我的");
        assertTrue(app.until(() -> "3".contentEquals(((android.widget.TextView) app.find("tv_grammarclasshour")).getText())));
        // the timetable has the lesson booked on its day; cancelled there (the grammar lessons' cancel), it goes,
        // its point comes back and my progress offers it again
        com.necer.calendar.Miui10Calendar month = PublicClassTest.timetableOn(app, "2026-12-21");
        String lesson = "语法小班课  N5语法 第2课 形容词 " + StandInDays.day("2026-12-21 19:00:00");
        assertTrue(app.until(() -> PublicClassTest.lessons(app).equals(java.util.List.of(lesson)) && CalendarMarks.marked(month, "2026-12-21")));
        PublicClassTest.cancelFirstLesson(app);
        assertTrue(app.until(() -> PublicClassTest.lessons(app).isEmpty() && !CalendarMarks.marked(month, "2026-12-21")));
        PublicClassTest.bookingTab(app).clickText("语法小班课");
        app.clickId("ctv_my_progress");
        assertTrue(app.until(() -> app.findText("第1课 名词句") != null && app.findText(next) == null));
        app.back();
        app.clickText("我的");
        assertTrue(app.until(() -> "4".contentEquals(((android.widget.TextView) app.find("tv_grammarclasshour")).getText())));
    }

    /** My progress left right after a replay's class is picked: its record list's late answer opens no player. */
    @Test
    public void aReplayAnsweredAfterMyProgressIsLeftOpensNothing() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickText("语法小班课");
        app.clickId("ctv_my_progress");
        assertTrue(app.until(() -> app.findText("第1课 名词句") != null));
        tap(app, "第1课 名词句", R.id.iv_play);
        assertTrue(app.until(() -> app.findText("N5语法 第1课 名词句(初级会话提高班)") != null));
        tap(app, "N5语法 第1课 名词句(初级会话提高班)", R.id.iv_play);
        app.back();
        assertTrue(app.until(() -> !(app.current() instanceof GrammarClassActivity)));
        app.settle();
        assertTrue(app.current() instanceof com.caldevia.JapanVillage.activity.MainActivity2);
    }

    /** Taps the view of that id in the nearest part of the screen (a list row, a popup) around the view showing that text. */
    private static void tap(AppDriver app, String text, int id) {
        View part = app.findText(text);
        while (part.findViewById(id) == null) part = (View) part.getParent();
        part.findViewById(id).performClick();
    }
}
