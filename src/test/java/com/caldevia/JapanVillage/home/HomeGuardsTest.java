package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.DailySentenceActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CoursewareCenterActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guards of the home and discover tabs: the login guard, and the paying student's menu (isBuy "2"). */
@RunWith(RobolectricTestRunner.class)
public class HomeGuardsTest {

    private static AppDriver loggedOut() {
        AppDriver app = AppDriver.start();
        assertTrue(app.until(() -> app.findText("同意") != null));
        app.clickText("同意");
        return app;
    }

    private static boolean onLogin(AppDriver app) {
        return app.current().getClass().getSimpleName().contains("Login");
    }

    @Test
    public void loggedOutDiscoverBannerAndSentenceLikeOpenTheLogin() {
        AppDriver app = loggedOut();
        app.clickText("发现");
        assertTrue(app.until(() -> app.findText("五十音学习") != null));
        app.clickText("五十音学习");
        assertTrue(onLogin(app));
        app.back();
        app.clickId("fh_calendar_phrases");
        assertTrue(app.current() instanceof DailySentenceActivity);
        assertTrue(app.until(() -> app.findText("今日も一日頑張りましょう。") != null));
        app.clickId("ll_meiriyiju_adapter_two_zan");
        assertTrue(onLogin(app));
    }

    @Test
    public void payingStudentsMenuOpensTheCoursewareCentre() {
        AppDriver app = AppDriver.startLoggedIn("13900139000", "member5678");
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("课件中心") != null));
        app.clickText("课件中心");
        assertTrue(app.current() instanceof CoursewareCenterActivity);
        // the server's courseware list (StudyRecordsTest opens an entry)
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课前预习") != null));
    }
}
