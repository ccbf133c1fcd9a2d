package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.R;
import com.caldevia.JapanVillage.activity.FreeClassActivity;
import com.caldevia.JapanVillage.activity.FreeClassHuoDongActivity;
import com.caldevia.JapanVillage.activity.InterestCourseDetailActivity;
import com.caldevia.JapanVillage.activity.MianFeiLingQuTiYanKeActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.MeiRiYiJuDetailsActivity;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.activity.personalcenter.PosterProductionActivity;
import com.caldevia.JapanVillage.fragment.TimetableFragment;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.StandInDays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A tapped push notification opens its screen: the free-trial and invite pages with the
 * pushed page, a day's sentence, the timetable on the pushed day, and (the app closed) the live class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FreeTrialPushTest {

    private static final String PAGE = "https://static.sample-cdn.example/activity/free-trial.html";

    /** Taps a push of that type with the page: the receiver puts its screen over the main screen. */
    private static void tapPush(AppDriver app, int type, Class<?> screen) {
        app.push(type, PAGE);
        assertEquals(screen, app.current().getClass());
    }

    /** The pushed page, whose claim is answered from the user's record: a long-standing user is not a new one. */
    @Test
    public void freeTrialPushOpensThePushedPage() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        tapPush(app, 2, MianFeiLingQuTiYanKeActivity.class);
        WebView page = (WebView) app.find("webview_mianfeilingqutiyanke");
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(PAGE + "?urlName="));
        app.js("android.H5JSAndroid()");
        assertTrue(app.until(() -> "此活动仅限新注册用户领取哦~".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The invite rules, then the free-class poster (the poster the server makes for the invite), and the rules page's poster screen. */
    @Test
    public void invitePushOpensTheRulesThenTheFreeClassPoster() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        tapPush(app, 5, FreeClassHuoDongActivity.class);
        assertEquals(PAGE, shadowOf((WebView) app.find("webview_huodongguize")).getLastLoadedUrl());
        app.clickId("iv_freeclass_mianfeilingquzengke");
        assertEquals(FreeClassActivity.class, app.current().getClass());
        // the poster view's image request (Glide keeps it on the view) is for the server's poster
        assertTrue(app.until(() -> String.valueOf(app.find("iv_freeclass_background_img").getTag(R.id.glide_custom_view_target_tag))
                .contains("[model=https://oss.sample-cdn.example/Upload3/image/invite-poster.png,")));
        // the rules page's own poster button
        app.back();
        app.js("android.goSharePoster()");
        assertEquals(PosterProductionActivity.class, app.current().getClass());
    }

    /** While the app runs: type 1 opens that day's sentence over the main screen, type 7 the timetable on its day (again while it shows). */
    @Test
    public void sentenceAndTimetablePushesOpenTheirScreens() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.push(1, "102");
        assertEquals(MeiRiYiJuDetailsActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("今日も一日頑張りましょう。2") != null));
        app.back();
        assertEquals(MainActivity2.class, app.current().getClass());
        app.push(7, StandInDays.day("2026-12-18"));
        // the timetable tab on the pushed day: that day's one lesson
        View timetable = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TimetableFragment).findFirst().get().getView();
        assertTrue(app.until(() -> timetable.isShown() && shown(timetable, "N5语法 第8课")));
        // pushed again while the timetable shows: the second day's lesson
        app.push(7, StandInDays.day("2026-12-22"));
        assertTrue(app.until(() -> shown(timetable, "初级会话 第5课") && !shown(timetable, "N5语法 第8课")));
    }

    /** A phone maker's channel opens its landing screen: the timetable's on the pushed day; the app closed, the sentence's. */
    @Test
    public void vendorChannelLandingsOpenTheirScreens() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.land("GeneralTimetableActivity", 7, StandInDays.day("2026-12-18"));
        View timetable = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TimetableFragment).findFirst().get().getView();
        assertTrue(app.until(() -> timetable.isShown() && shown(timetable, "N5语法 第8课")));
        app.back();
        app.back();
        assertNull(app.current());
        app.land("MeiRiYiJuDetailsActivity", 1, "102");
        assertEquals(MeiRiYiJuDetailsActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("今日も一日頑張りましょう。2") != null));
    }

    /** A landing whose val is no course id opens the interest course's screen instead of crashing it. */
    @Test
    public void landingWithANonNumericValOpensTheInterestCourse() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.land("InterestCourseDetailActivity", 8, "anime");
        assertEquals(InterestCourseDetailActivity.class, app.current().getClass());
    }

    /** Logged out: a message push's landing opens its page. */
    @Test
    public void messageLandingLoggedOutOpensItsPage() {
        AppDriver app = AppDriver.startAgreed();
        app.land("WebViewActivity", 16, "{\"Url\":\"" + PAGE + "\",\"PrimaryData\":5}");
        assertEquals(com.caldevia.JapanVillage.activity.WebViewActivity.class, app.current().getClass());
        assertEquals(PAGE, shadowOf((WebView) app.find("webView")).getLastLoadedUrl());
    }

    /** From cold: the app closed (back twice), a class's push starts it and enters the live classroom. */
    @Test
    public void classPushStartsTheClosedAppInTheLiveClass() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.back();
        app.back();
        assertNull(app.current());
        app.push(4, "{\"RoomKey\":\"standin-room-1\",\"CoursePlatform\":3,\"LessonType\":\"外教一对一\",\"RecordId\":\"101\",\"UserInfoId\":\"101\"}");
        assertEquals(PhoneLiveClassActivity.class, app.current().getClass());
        View teacher = app.current().findViewById(com.caldevia.JapanVillage.R.id.lctv_teacher_view).findViewById(com.caldevia.JapanVillage.R.id.tv_teacher_name);
        assertTrue(app.until(() -> "佐藤老师".contentEquals(((TextView) teacher).getText())));
    }

    private static boolean shown(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shown(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
