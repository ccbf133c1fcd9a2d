package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.message.MessageCenterActivity;
import com.caldevia.JapanVillage.activity.newhome.PersonClassDetailActivity;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.StandInDays;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import org.robolectric.shadows.ShadowToast;
import com.caldevia.fifty.tone.FtMainActivity;
import com.caldevia.fifty.tone.basemodel.utils.URLAdress.WebViewInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab of a logged-in user (13800138000, not a paying student) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Logs in, opens the home tab and waits for the server's index (its menu). */
    private static AppDriver home() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        assertTrue("home index not shown", app.until(() -> app.findText("五十音") != null));
        return app;
    }

    @Test
    public void kanaMenuAsksTheUsersStatusThenOpensTheKanaModule() {
        AppDriver app = home();
        app.clickText("五十音");
        assertTrue(app.until(() -> app.current() instanceof FtMainActivity));
    }

    @Test
    public void nextLessonCardShowsTheLessonAndGoesToTheTimetable() {
        AppDriver app = home();
        assertTrue(app.until(() -> app.findText("初级会话 第3课") != null));
        app.clickId("ll_goto_class");
        assertTrue(((RadioButton) app.findText("课表")).isChecked());
    }

    /**
     * The gift menu opens the gift page of the user's pool (the server's UserPoolType 1), and the
     * page's claim is answered from the user's record: this long-standing user is not a new one.
     */
    @Test
    public void giftClaimIsAnsweredForTheUser() {
        AppDriver app = home();
        app.clickText("新人礼包");
        assertTrue(app.current() instanceof WebViewActivity);
        WebView page = (WebView) app.find("webView");
        assertEquals(WebViewInterface.largeclass_url, shadowOf(page).getLastLoadedUrl());
        // the page's claim button calls the app through its "android" bridge
        app.js("android.H5JSAndroid()");
        assertTrue(app.until(() -> "此活动仅限新注册用户领取哦~".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void publicClassRailOpensTheLessonsDetail() {
        AppDriver app = home();
        app.clickText("五十音入门公开课");
        assertTrue(app.current() instanceof BenZhouGongKaiKeXiangQingActivity);
        assertEquals(300, app.current().getIntent().getIntExtra("courseId", 0));
        // the server's detail: how many have booked it (a booking test may have added one)
        assertTrue(app.until(() -> ((TextView) app.find("apc_detail_count")).getText().toString().endsWith("人已预约")));
    }

    /** A grammar course of the home's rail opens its own detail. */
    @Test
    public void grammarRailOpensTheCoursesDetail() {
        AppDriver app = home();
        assertTrue(app.until(() -> app.findText("助词は和が") != null));
        app.clickText("助词は和が");
        assertEquals(PersonClassDetailActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.find("tv_title_class") != null
                && "助词は和が".contentEquals(((TextView) app.find("tv_title_class")).getText())));
    }

    /**
     * The rails' cards follow the stand-in's clock, 直播中 only in their lesson's hour (19:00-19:50 of D+4);
     * the famous class the user booked shows booked on its card.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void railCardsShowLiveInTheirLessonsHour() {
        AppDriver app = home();
        assertTrue(app.until(() -> app.findText("名师讲敬语") != null));
        assertFalse(live(app, "五十音入门公开课"));
        assertFalse(booked(app, "名师讲敬语"));
        // the user books it in the famous teachers' list (its first row), then comes back to the home
        app.clickText("约课");
        assertTrue(app.until(() -> app.findText("名师大班课") != null));
        app.clickText("名师大班课");
        assertTrue(app.until(() -> app.findText("佐藤老师") != null));
        app.settle();
        app.clickId("ift_interactive_ll");
        assertTrue(app.until(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast())));
        app.clickId("iv_close");
        app.back();
        app.clickText("首页");
        assertTrue(app.until(() -> booked(app, "名师讲敬语")));
        assertFalse(live(app, "名师讲敬语"));
        LocalDateTime now = LocalDateTime.now(server.StandInServer.CLOCK);
        LocalDateTime start = LocalDateTime.parse(StandInDays.day("2026-12-20 19:00:00"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        app.waitMs(Duration.between(now, start).toMillis() + 10 * 60_000);
        // the home asks its index again when it is shown again
        app.clickText("我的");
        app.clickText("首页");
        assertTrue(app.until(() -> live(app, "五十音入门公开课") && live(app, "名师讲敬语")));
        assertTrue(booked(app, "名师讲敬语"));
        // the live card's detail offers the way in
        app.clickText("五十音入门公开课");
        assertTrue(app.until(() -> app.find("go_class_btn").isShown()));
        app.back();
        app.settle();
        // the public rail's next cards (swiped into view) are not on yet
        for (String next : new String[] {"旅行日语会话", "N5语法精讲"}) {
            swipeTo(app, next);
            assertFalse(next, live(app, next));
        }
    }

    /** A paid famous card shows what it costs, and no struck-through price the data does not hold. */
    @Test
    public void paidFamousCardShowsNoOriginalPriceTheDataLacks() {
        AppDriver app = home();
        assertTrue(app.until(() -> app.findText("名师讲敬语") != null));
        View row = app.findText("名师讲敬语");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.bt_discount_price).isShown());
        assertFalse(row.findViewById(R.id.tv_actual_price).isShown());
    }

    /** Scrolls the home up until the public rail shows, then swipes the rail left until its card of that title is there. */
    private static void swipeTo(AppDriver app, String title) {
        View rail = app.find("rv_free_public");
        View home = (View) rail.getParent();
        while (!(home instanceof RecyclerView)) home = (View) home.getParent();
        Rect seen = new Rect();
        Rect box = new Rect();
        home.getGlobalVisibleRect(box);
        for (int i = 0; i < 30 && !(rail.getGlobalVisibleRect(seen) && seen.height() > box.height() / 3); i++) {
            app.drag(box.centerX(), box.bottom - 10, box.centerX(), box.top + 10);
            // a rest between swipes: a drag while the banner slides takes the banner, not the page
            app.waitMs(500);
        }
        for (int i = 0; i < 4 && app.findText(title) == null; i++) {
            rail.getGlobalVisibleRect(seen);
            app.drag(seen.right - 10, seen.centerY(), seen.left + 10, seen.centerY());
        }
    }

    /** Whether the rail's card of that title shows 直播中 (its price block gone). */
    private static boolean live(AppDriver app, String title) {
        View row = app.findText(title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TextView status = row.findViewById(R.id.tv_lessonStatus);
        boolean live = status.isShown() && "直播中".contentEquals(status.getText());
        assertEquals(title, !live, row.findViewById(R.id.ll_price).isShown());
        return live;
    }

    /** Whether the rail's card of that title shows the booked tag. */
    private static boolean booked(AppDriver app, String title) {
        View row = app.findText(title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row.findViewById(R.id.ic_tag).isShown();
    }

    @Test
    public void courseFeatureRowOpensTheServersPage() {
        AppDriver app = home();
        app.clickId("rl_foreign_teachers");
        assertTrue(app.current() instanceof WebViewActivity);
        assertEquals("https://www.app.example/cont/CourseCharac/ForeignTeachers.html", app.current().getIntent().getStringExtra("url"));
        assertEquals(3, app.current().getIntent().getIntExtra("buryingPoint", 0));
    }

    /** The home's message icon has its dot while the server holds unread messages; the centre counts them by kind. */
    @Test
    public void messagesShowTheUnreadCountsByKind() {
        AppDriver app = home();
        assertTrue(app.until(() -> app.find("home_top_point").isShown()));
        app.clickId("home_top_message");
        assertTrue(app.current() instanceof MessageCenterActivity);
        assertTrue(app.until(() -> app.findText("课程消息") != null));
        assertEquals("1", unread(app, "学习消息"));
        assertEquals("1", unread(app, "课程消息"));
        assertFalse(((View) app.findText("聊天消息").getParent()).findViewById(R.id.im_point_num).isShown());
    }

    /** The unread count shown beside a kind of message. */
    private static String unread(AppDriver app, String kind) {
        TextView badge = ((View) app.findText(kind).getParent()).findViewById(R.id.im_point_num);
        assertTrue(kind, badge.isShown());
        return badge.getText().toString();
    }
}
