/*
 * Tests the timetable tab through AppDriver. Each test starts from Table.open(), which resets the
 * server, logs in, opens the tab and waits for the day's lessons. Lesson rows are found by their
 * teacher name through Table.row, which scrolls to each position in turn; a test then clicks a
 * view in the row and asserts the screen opened and its intent extras. The countdown tests bind a
 * row again, or build the course-list adapters directly from hand-made beans, and require the
 * remaining time to carry on; the two secondsLeft overloads read the two countdown layouts.
 */
package com.caldevia.JapanVillage.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.adapter.MyCourseKeChengBiaoAdapter;
import com.caldevia.JapanVillage.adapter.MyCourseKeChengBiaoAdapter2;
import com.caldevia.JapanVillage.bean.myCourseKeChengBiaoBean;
import com.caldevia.JapanVillage.activity.CeShiJiaoShiActivity;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.activity.PreviewClassActivity;
import com.caldevia.JapanVillage.activity.KeQianYuXiVideoJiaoCaiActivity;
import com.caldevia.JapanVillage.activity.personalcenter.TextbookBrowsingActivity;
import com.caldevia.JapanVillage.activity.timetable.TestClassroomActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import android.widget.RatingBar;
import static org.junit.Assert.assertNull;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.CalendarMarks;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import com.caldevia.JapanVillage.tools.StandInDays;

/** The timetable tab and what its lesson rows lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimetableTest {

    @Test
    public void timetableShowsTheDaysLessonsFromTheServer() {
        AppDriver app = Table.open();
        // all of today's five lessons are laid out, the list as tall as its rows in the scrolling page
        assertTrue(app.until(() -> Table.list(app).getAdapter().getItemCount() == 5 && Table.list(app).getChildCount() == 5));
        assertNotNull(Table.row(app, "佐藤老师"));
        TextView title = Table.row(app, "铃木老师").findViewById(R.id.tv_level);
        assertEquals("初级会话 第4课", title.getText().toString());
        // another day touched in the calendar: that day's lesson only
        Table.touchDay(app, StandInDays.day("2026-12-18"));
        assertTrue(app.until(() -> Table.list(app).getAdapter().getItemCount() == 1 && Table.row(app, "小林老师") != null));
        assertEquals("N5语法 第8课", ((TextView) Table.row(app, "小林老师").findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void backToTodayFromAnotherDayShowsTodayAsToday() {
        AppDriver app = Table.open();
        Table.touchDay(app, StandInDays.day("2026-12-18"));
        assertTrue(app.until(() -> Table.row(app, "小林老师") != null));
        TextView today = Table.page(app).findViewById(R.id.tv_day);
        // While another day is selected, the today button shows the first colour.
        assertEquals(android.graphics.Color.parseColor("#FD5656"), today.getCurrentTextColor());
        // the today button jumps back: today's lessons, and the button grey as on today
        app.clickId("tv_day");
        assertTrue(app.until(() -> Table.list(app).getAdapter().getItemCount() == 5 && Table.row(app, "佐藤老师") != null));
        // Once back on today, the button shows the second colour.
        assertEquals(android.graphics.Color.parseColor("#9695A0"), today.getCurrentTextColor());
    }

    @Test
    public void enterARunningTutorMeetClassOpensTheLiveClassroom() {
        AppDriver app = Table.open();
        Table.click(app, "佐藤老师", R.id.tv_goclass);
        assertEquals(PhoneLiveClassActivity.class, app.current().getClass());
        Intent intent = app.current().getIntent();
        assertEquals("standin-room-1", intent.getStringExtra("EXTRA_USER_ID"));
        // Besides the room id, the live classroom receives the class type as an int extra, here 2.
        assertEquals(2, intent.getIntExtra("extra_class_type", 0));
    }

    @Test
    public void cancelABookedGrammarLessonTakesItOffTheTimetableAndItsDayOffTheMonth() {
        AppDriver app = Table.open();
        // The calendar is captured once, so the mark checks later in the test read this same
        // instance.
        com.necer.calendar.Miui10Calendar month = Table.page(app).findViewById(R.id.miui10Calendar);
        // today's second row (the first has nothing to cancel): scrolled to, its more button pressed
        Table.scrollTo(app, "iv_more");
        app.clickId("iv_more");
        app.clickText("取消课程");
        app.clickText("确定");
        assertTrue(app.until(() -> Table.list(app).getAdapter().getItemCount() == 4));
        assertNull(Table.row(app, "王老师"));
        // the timetable opened again: still gone
        app.clickText("我的");
        app.clickText("课表");
        app.settle();
        assertTrue(app.until(() -> Table.list(app).getAdapter().getItemCount() == 4 && Table.row(app, "佐藤老师") != null));
        assertNull(Table.row(app, "王老师"));
        // the day of the 18th has this one lesson
        Table.touchDay(app, StandInDays.day("2026-12-18"));
        // The day's row and the month's mark are polled together because they come from separate
        // answers.
        assertTrue(app.until(() -> Table.row(app, "小林老师") != null && CalendarMarks.marked(month, "2026-12-18")));
        Table.click(app, "小林老师", R.id.iv_more);
        app.clickText("取消课程");
        app.clickText("确定");
        // the month's marks and the day's list come in two answers
        assertTrue(app.until(() -> !CalendarMarks.marked(month, "2026-12-18") && Table.row(app, "小林老师") == null));
    }

    @Test
    public void testRoomOfALessonEntersTheClassroomSoftware() {
        AppDriver app = Table.open();
        Table.click(app, "王老师", R.id.iv_more);
        app.clickText("测试教室");
        assertEquals(CeShiJiaoShiActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.find("item_ceshijiaoshi_jinrujiaoshi") != null && app.find("item_ceshijiaoshi_jinrujiaoshi").isShown()));
        // only this lesson's test room is listed
        assertEquals(1, ((ListView) app.find("ceshijiaoshi_mylistview")).getAdapter().getCount());
        app.clickId("item_ceshijiaoshi_jinrujiaoshi");
        assertEquals(PhoneLiveClassActivity.class, app.current().getClass());
        assertEquals("standin-test-room-1", app.current().getIntent().getStringExtra("EXTRA_USER_ID"));
    }

    @Test
    public void testRoomBannerListsTheDeviceCheckRooms() {
        AppDriver app = Table.open();
        Table.page(app).findViewById(R.id.tv_goto).performClick();
        app.waitMs(0);
        assertEquals(TestClassroomActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("设备测试教室A") != null && app.findText("设备测试教室B") != null));
        // the second room's enter button
        app.clickId("tv_enter", 2);
        assertTrue(app.until(() -> app.current() instanceof PhoneLiveClassActivity));
        assertEquals("standin-test-room-2", app.current().getIntent().getStringExtra("EXTRA_USER_ID"));
        // room B's own teacher is in class (room A's is another)
        TextView teacher = app.current().findViewById(R.id.lctv_teacher_view).findViewById(R.id.tv_teacher_name);
        // The teacher name is read from the teacher view nested in the live class screen, and is
        // polled until it matches.
        assertTrue(app.until(() -> "山本老师".contentEquals(teacher.getText())));
    }

    @Test
    public void previewOfAnUpcomingLessonShowsItsCourseware() {
        AppDriver app = Table.open();
        Table.click(app, "王老师", R.id.tv_preview);
        assertEquals(PreviewClassActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("N5语法 第7课 课前预习") != null));
        // the courseware's PDF, signed by the server, in the server's viewer
        WebView pdf = (WebView) ((ViewGroup) app.find("pdfview")).getChildAt(0); // the X5 view's system web view
        // The check uses exact equality: the viewer page on the server must be loaded with the
        // signed courseware address as its App parameter.
        assertTrue(app.until(() -> (ServerUrlUtils.SERVER_URL + "/static/web/viewer.html?App="
                + "https://oss.sample-cdn.example/Upload3/courseware/n5-grammar-7.pdf?sign=standin").equals(shadowOf(pdf).getLastLoadedUrl())));
        app.clickId("iv_keqianyuxi_shipinjiaocai");
        assertEquals(KeQianYuXiVideoJiaoCaiActivity.class, app.current().getClass());
    }

    @Test
    public void coursewareOfALessonOpensTheTextbooks() {
        AppDriver app = Table.open();
        Table.click(app, "高桥老师", R.id.tv_courseware);
        assertEquals(TextbookBrowsingActivity.class, app.current().getClass());
        // The textbook screen receives the lesson's course id 105 as an int extra.
        assertEquals(105, app.current().getIntent().getIntExtra("courseId", 0));
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课前预习") != null));
    }

    /** A classify picked in the textbooks' popup lists that classify's textbooks only. */
    @Test
    public void textbooksClassifyPickedFiltersTheList() {
        AppDriver app = Table.open();
        Table.click(app, "高桥老师", R.id.tv_courseware);
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课前预习") != null));
        // the classify list is in: its first entry names the button
        assertTrue(app.until(() -> app.findText("会话") != null));
        // The classify button opens the popup, and the entry picked there filters the list.
        app.clickId("rb_classify");
        app.clickText("语法");
        assertTrue(app.until(() -> app.findText("N5语法 第7课 课前预习") != null && app.findText("初级会话 第3课 课前预习") == null));
    }

    /** A waiting lesson's countdown, its row bound again a minute on (as when scrolled back into view), goes on from where it was. */
    @Test
    public void aWaitingLessonsCountdownGoesOnWhenItsRowIsBoundAgain() {
        AppDriver app = Table.open();
        androidx.recyclerview.widget.RecyclerView rv = Table.list(app);
        // Scrolls each position into view and stops at the first row whose countdown is shown; pos
        // stays -1 when no lesson is counting down.
        int pos = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount() && pos < 0; i++) {
            rv.scrollToPosition(i);
            app.waitMs(50);
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(R.id.ll_count_down).isShown()) pos = i;
        }
        assertTrue("no lesson counting down today", pos >= 0);
        // After a minute of app time the countdown has moved, so a rebind that restarted it from
        // its first value would differ by about 60 seconds.
        app.waitMs(60_000);
        long ticked = secondsLeft(rv.findViewHolderForAdapterPosition(pos).itemView);
        rv.getAdapter().notifyItemChanged(pos);
        app.settle();
        long rebound = secondsLeft(rv.findViewHolderForAdapterPosition(pos).itemView);
        // The tolerance of 2 seconds allows for ticks between the two reads.
        assertTrue(ticked + " then " + rebound, Math.abs(ticked - rebound) <= 2);
    }

    /** A waiting lesson in the course list's timetable, its rows made again a minute on (as when another lesson is cancelled), counts on from where it was. */
    @Test
    public void aWaitingLessonsCountdownGoesOnWhenTheCourseListIsMadeAgain() {
        AppDriver app = Table.open();
        // The trailing space lets each time of day be appended into a full timestamp such as
        // "2000-01-01 10:00:00" with today's date.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date());
        myCourseKeChengBiaoBean.DataBean lesson = new myCourseKeChengBiaoBean.DataBean();
        lesson.setLessonType("一对一");
        lesson.setTimeTitle("10:30-11:20");
        lesson.setJudgeStart(day + "09:00:00");
        lesson.setJudgeEnd(day + "11:20:00");
        lesson.setSystemTime(day + "10:00:00");
        lesson.setCountdownStart(day + "10:20:00");
        lesson.setCountdownEnd(day + "11:20:00");
        java.util.List<myCourseKeChengBiaoBean.DataBean> lessons = new java.util.ArrayList<>(java.util.Collections.singletonList(lesson));
        // Both course-list adapters are checked with the same single-lesson list and empty token
        // and id strings.
        for (android.widget.BaseAdapter adapter : new android.widget.BaseAdapter[] {
                new MyCourseKeChengBiaoAdapter(app.current(), lessons, "", ""), new MyCourseKeChengBiaoAdapter2(app.current(), lessons, "", "")}) {
            TextView left = adapter.getView(0, null, null).findViewById(R.id.tv_mycourse_shengyutime);
            app.waitMs(60_000);
            long ticked = secondsLeft(left);
            adapter.notifyDataSetChanged();
            // After notifyDataSetChanged a new row is built from scratch, as when the list is made
            // again, and it must show the countdown carried on.
            left = adapter.getView(0, null, null).findViewById(R.id.tv_mycourse_shengyutime);
            app.waitMs(0);
            assertTrue(ticked + " then " + left.getText(), Math.abs(ticked - secondsLeft(left)) <= 2);
        }
    }

    /** A waiting lesson cancelled in the course list's timetable: the row that moves up shows its own lesson, not the cancelled one's countdown. */
    @Test
    public void aCancelledLessonsCountdownStaysOffTheRowThatMovesUp() {
        AppDriver app = Table.open();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date());
        java.util.List<myCourseKeChengBiaoBean.DataBean> lessons = new java.util.ArrayList<>();
        // The two lessons differ only in their ID (1 and 2) and their system time, so after the
        // cancel the row moved up can be told apart only by its countdown state.
        for (String at : new String[] {"10:00:00", "08:00:00"}) {
            myCourseKeChengBiaoBean.DataBean lesson = new myCourseKeChengBiaoBean.DataBean();
            lesson.setID(lessons.size() + 1);
            lesson.setCanCancel(true);
            lesson.setLessonType("一对一");
            lesson.setTimeTitle("10:30-11:20");
            lesson.setJudgeStart(day + "09:00:00");
            lesson.setJudgeEnd(day + "11:20:00");
            lesson.setSystemTime(day + at);
            lesson.setCountdownStart(day + "10:20:00");
            lesson.setCountdownEnd(day + "11:20:00");
            lessons.add(lesson);
        }
        // The logged-in session's token and id, stored by the login, are given to the adapter
        // here, unlike the empty strings in the test above.
        String token = com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil.getString(app.current(), "Token", "");
        String id = com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil.getString(app.current(), "id", "");
        MyCourseKeChengBiaoAdapter2 adapter = new MyCourseKeChengBiaoAdapter2(app.current(), lessons, token, id);
        View first = adapter.getView(0, null, null);
        // Both rows are built before the wait, so each has been bound once before the cancel.
        adapter.getView(1, null, null);
        app.waitMs(1000);
        // The first row shows a countdown before the cancel, so the empty text checked later comes
        // from the change of rows.
        assertTrue(((TextView) first.findViewById(R.id.tv_mycourse_shengyutime)).getText().length() > 0);
        first.findViewById(R.id.mycourse_tv_quxiaokecheng).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The shared lessons list shrinks to one once the confirmed cancel has gone through.
        assertTrue(app.until(() -> lessons.size() == 1));
        TextView left = adapter.getView(0, null, null).findViewById(R.id.tv_mycourse_shengyutime);
        app.waitMs(1000);
        // Row 0 now holds the second lesson, and a second after being bound its countdown text is
        // still empty.
        assertEquals("", left.getText().toString());
    }

    /** The seconds a course-list row's countdown shows (its hours, minutes and seconds). */
    private static long secondsLeft(TextView left) {
        // Splits on runs of non-digits, so "01:02:03" gives 1*3600 + 2*60 + 3 = 3723; a text
        // starting with a non-digit makes p[0] empty, and parsing then fails.
        String[] p = left.getText().toString().split("\\D+");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }

    /** The seconds a row's countdown shows (hours, minutes, seconds). */
    private static long secondsLeft(View row) {
        long h = Long.parseLong(((TextView) row.findViewById(R.id.tv_hour)).getText().toString());
        long m = Long.parseLong(((TextView) row.findViewById(R.id.tv_minute)).getText().toString());
        long sec = Long.parseLong(((TextView) row.findViewById(R.id.tv_second)).getText().toString());
        // For example 0 h, 39 min and 5 s gives 2340 + 5 = 2345.
        return h * 3600 + m * 60 + sec;
    }

    @Test
    public void ratingAFinishedLessonIsKeptAndTheRowOffersTheReview() {
        AppDriver app = Table.open();
        // The finished lesson's row offers the evaluate button, which opens the same four-bar
        // rating form as the evaluation centre.
        Table.click(app, "田中老师", R.id.tv_to_evaluate);
        for (String bar : new String[] {"ratingBar", "ratingBar2", "ratingBar3", "ratingBar4"}) Table.touchStar(app, bar, 4);
        app.clickId("ep_submit_btn");
        assertTrue(app.until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        // settle lets the timetable refresh after the rating before the row is looked up again.
        app.settle();
        assertEquals(View.VISIBLE, Table.row(app, "田中老师").findViewById(R.id.tv_view_reviews).getVisibility());
    }
}
