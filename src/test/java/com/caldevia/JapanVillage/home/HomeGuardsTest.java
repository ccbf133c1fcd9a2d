package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Checkable;
import com.caldevia.JapanVillage.activity.DailySentenceActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CoursewareCenterActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * Logged out, the gift's 领取 asks for a login; a new number is a new user, whom the home's
     * answer lets claim it: the gift stays up, and its page's claim goes on to the gift.
     */
    @Test
    public void newUserLoggedInFromTheGiftMayClaimIt() {
        AppDriver app = loggedOut();
        assertTrue(app.until(() -> app.find("tv_receive") != null && app.find("tv_receive").isShown()));
        app.clickId("tv_receive");
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        app.clickId("checkbox");
        app.type("login_phone_number", "13700137060");
        app.clickId("login_code_btn");
        assertTrue(app.until(() -> app.find("code_linear").isShown()));
        app.type("code_edit", "123456");
        assertTrue(app.until(() -> app.current() instanceof OnlineUserPortraitActivity));
        app.clickText("能力考");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        app.settle();
        // the WeChat QR code the login hands over is closed first
        assertTrue(app.find("ptc_close").isShown());
        app.clickId("ptc_close");
        assertTrue(app.find("tv_receive").isShown());
        app.clickId("tv_receive");
        assertTrue(app.current() instanceof WebViewActivity);
        Activity page = app.current();
        // the page's claim button calls the app through its "android" bridge: not claimed yet, it opens the gift
        app.js("android.H5JSAndroid()");
        assertTrue(app.until(() -> app.current() != page && app.current() instanceof WebViewActivity));
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("此活动"));
    }

    /**
     * Logged out, a pushed activity page's 体验课 button (experienceLesson) asks for a
     * login; a new number registers and the gift is claimed: the timetable tab, the open pop-up
     * closes, and the gift page's claim then finds it claimed (the stand-in keeps it).
     */
    @Test
    public void pagesClaimRegistersANewUserAndClaimsTheGift() {
        AppDriver app = loggedOut();
        assertTrue(app.until(() -> app.find("tv_receive") != null && app.find("tv_receive").isShown()));
        app.push(10, "");
        assertTrue(app.current() instanceof WebViewActivity);
        app.js("android.experienceLesson()");
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        app.clickId("checkbox");
        app.type("login_phone_number", "13600136000");
        app.clickId("login_code_btn");
        assertTrue(app.until(() -> app.find("code_linear").isShown()));
        app.type("code_edit", "123456");
        assertTrue(app.until(() -> app.current() instanceof OnlineUserPortraitActivity));
        app.clickText("能力考");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2 && ((Checkable) app.findText("课表")).isChecked()));
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("新人礼包") != null && (app.find("tv_receive") == null || !app.find("tv_receive").isShown())));
        app.clickText("新人礼包");
        app.js("android.H5JSAndroid()");
        assertTrue(app.until(() -> "您已参与过此活动~".equals(ShadowToast.getTextOfLatestToast())));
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
