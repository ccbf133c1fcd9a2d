package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.reservation.ClassDetailsPageActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trial card opens the course details; booking the trial is kept and the booking tab shows it scheduled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TrialLessonTest {

    @Test
    public void bookingTheTrialIsKeptAndShownOnTheBookingTab() {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        app.clickId("head_experience_linear");
        assertEquals(ClassDetailsPageActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("立即预约") != null));
        // the sign-up count is the trial card's (12345), shortened
        assertTrue(app.until(() -> "1.2w人报名".contentEquals(((TextView) app.find("tv_courseUserCount")).getText())));
        app.clickId("tv_sign_up");
        assertTrue(app.until(() -> app.findText("联系客服") != null));
        app.back();
        assertEquals(MainActivity2.class, app.current().getClass());
        // the tab reloads: the trial card now shows "booked"
        assertTrue(app.until(() -> app.find("head_experience_img").getBackground() != null
                && shadowOf(app.find("head_experience_img").getBackground()).getCreatedFromResId() == R.mipmap.btn_yiyuyue));
    }

    /** With no teachers loaded (the session ended at the server), the refresh leaves no loading shown. */
    @Test
    public void refreshWithoutTeachersLeavesNoLoadingShown() throws Exception {
        AppDriver app = PublicClassTest.bookingTab(AppDriver.startLoggedIn("13800138000", "test1234"));
        // a log-out elsewhere ends this session: the app keeps a token the server refuses
        HttpURLConnection c = (HttpURLConnection) new URL(ServerUrlUtils.SERVER_URL + "/rbg/api/Auth/LoginOut").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Access-Token", SharedPreferencesUtil.getString(app.current(), "Token", ""));
        c.setRequestProperty("Access-Value", SharedPreferencesUtil.getString(app.current(), "id", ""));
        assertEquals(200, c.getResponseCode());
        c.disconnect();
        app.clickId("head_experience_linear");
        assertEquals(ClassDetailsPageActivity.class, app.current().getClass());
        app.settle();
        assertNull(app.findText("正在加载中..."));
        app.clickId("iv_refresh");
        app.settle();
        assertNull(app.findText("正在加载中..."));
    }
}
