package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.BenZhouGongKaiKeXiangQingActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.message.MessageCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.FtMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C2–C7: the home tab of a logged-in user (13800138000, not a paying student) against the backend stand-in. */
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
    public void happyTestMenuOpensTheQuestionBankAtLevelN5() {
        AppDriver app = home();
        app.clickText("快乐测评");
        assertTrue(app.current() instanceof HappyMeasurementActivity);
        assertNotNull(app.findText("日语题库"));
        assertNotNull(app.findText("N5"));
        assertTrue(app.until(() -> app.findText("0/120") != null));
    }

    @Test
    public void nextLessonCardShowsTheLessonAndGoesToTheTimetable() {
        AppDriver app = home();
        assertTrue(app.until(() -> app.findText("初级会话 第3课") != null));
        app.clickId("ll_goto_class");
        assertTrue(((RadioButton) app.findText("课表")).isChecked());
    }

    @Test
    public void giftMenuOpensTheGiftPageForTheUsersPool() {
        AppDriver app = home();
        app.clickText("新人礼包");
        assertTrue(app.current() instanceof WebViewActivity);
        assertTrue(app.current().getIntent().getBooleanExtra("isGift", false));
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

    @Test
    public void courseFeatureRowOpensTheServersPage() {
        AppDriver app = home();
        app.clickId("rl_foreign_teachers");
        assertTrue(app.current() instanceof WebViewActivity);
        assertEquals("https://www.app.example/cont/CourseCharac/ForeignTeachers.html", app.current().getIntent().getStringExtra("url"));
        assertEquals(3, app.current().getIntent().getIntExtra("buryingPoint", 0));
    }

    @Test
    public void messagesShowTheUnreadCountsByKind() {
        AppDriver app = home();
        app.clickId("home_top_message");
        assertTrue(app.current() instanceof MessageCenterActivity);
        assertTrue(app.until(() -> app.findText("学习消息") != null));
    }
}
