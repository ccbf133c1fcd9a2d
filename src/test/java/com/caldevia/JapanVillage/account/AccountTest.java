package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.ChangePasswordActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.SettingAccountActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account rows of the settings, against the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Me tab → settings → account settings, logged in as a new user made by an SMS-code login. */
    static AppDriver accountSettings(String phone) {
        AppDriver app = Sessions.codeLogin(phone);
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        app.clickText("我的");
        // the Me tab opens its rows once it has the user's info
        assertTrue(app.until(() -> app.findText("学员" + phone.substring(7)) != null));
        app.clickId("ll_setting");
        app.clickId("rl_setting_account");
        assertEquals(SettingAccountActivity.class, app.current().getClass());
        return app;
    }

    /** Sends the login page's account + password form. */
    private static void logIn(AppDriver app, String phone, String password) {
        app.clickId("rl_login_account_number");
        app.clickId("checkbox");
        app.type("login_phone_number", phone);
        app.type("et_login_password", password);
        app.clickId("login_code_btn");
    }

    /** The new password is kept: after a log-out it logs the user in, and another does not. */
    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        AppDriver app = accountSettings("13700137001");
        app.clickId("rl_setting_pwd");
        assertEquals(ChangePasswordActivity.class, app.current().getClass());
        app.clickId("tv_changepassword_huoquyanzhengma");
        assertTrue(app.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        app.type("et_changepassword_xinpassword", "newpass99");
        app.type("et_changepassword_shuruyanzhengma", "654321");
        app.clickId("ll_changepassword_queding");
        assertTrue(app.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        app.type("et_changepassword_shuruyanzhengma", "123456");
        app.clickId("ll_changepassword_queding");
        assertTrue(app.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        app.back();
        app.clickId("tv_setting_tuichudenglu");
        app.clickText("确定");
        // back on the Me tab, which opens the login for nobody
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        logIn(app, "13700137001", "oldpass11");
        assertTrue(app.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        app.type("et_login_password", "newpass99");
        app.clickId("login_code_btn");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        app.clickText("我的");
        assertTrue(app.until(() -> app.findText("学员7001") != null));
    }

    /** After the change the new phone logs in to the same account (the same name and number). */
    @Test
    public void changedPhoneLogsInToTheSameAccount() {
        AppDriver app = accountSettings("13700137003");
        app.clickId("rl_setting_change_phone");
        app.clickId("sms_relative");
        app.type("write_code_view", "654321");
        app.clickId("wc_next_btn");
        assertTrue(app.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        app.type("write_code_view", "123456");
        app.clickId("wc_next_btn");
        assertTrue(app.until(() -> app.find("ct_phone_number") != null));
        app.type("ct_phone_number", "13700137004");
        app.clickId("ct_phone_code_btn");
        // the code is sent once the button counts down to sending again
        assertTrue(app.until(() -> ((TextView) app.find("ct_phone_code_btn")).getText().toString().endsWith("重新发送")));
        app.type("ct_phone_code", "123456");
        app.clickId("ct_submit_btn");
        assertTrue(app.until(() -> app.find("tel_go_login_btn") != null));
        app.clickId("tel_go_login_btn");
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
        app.clickId("checkbox");
        app.type("login_phone_number", "13700137004");
        app.clickId("login_code_btn");
        assertTrue(app.until(() -> app.findText("请求中...") == null));
        app.type("code_edit", "123456");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        app.clickText("我的");
        // the account made for 13700137003 (its name), now reached by the new phone
        assertTrue(app.until(() -> app.findText("学员7003") != null));
    }

    /** Two taps on the change's last button: the second answer, once the screen is gone, is let be; the login opens. */
    @Test
    public void twoTapsOnTheChangedPhonesButtonOpenOneLogin() {
        AppDriver app = accountSettings("13700137005");
        app.clickId("rl_setting_change_phone");
        app.clickId("sms_relative");
        app.type("write_code_view", "123456");
        app.clickId("wc_next_btn");
        assertTrue(app.until(() -> app.find("ct_phone_number") != null));
        app.type("ct_phone_number", "13700137006");
        app.clickId("ct_phone_code_btn");
        assertTrue(app.until(() -> ((TextView) app.find("ct_phone_code_btn")).getText().toString().endsWith("重新发送")));
        app.type("ct_phone_code", "123456");
        app.clickId("ct_submit_btn");
        assertTrue(app.until(() -> app.find("tel_go_login_btn") != null));
        // each login screen the app opens from here on
        int[] logins = {0};
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle saved) { if (a instanceof LoginNewActivity) logins[0]++; }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle out) {}
            public void onActivityDestroyed(Activity a) {}
        });
        // two quick taps: the second a frame later (the button hears taps again), before the first one's answer is handled
        View button = app.find("tel_go_login_btn");
        button.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        button.performClick();
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        app.settle();
        assertEquals(LoginNewActivity.class, app.current().getClass());
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
        assertEquals(1, logins[0]);
    }

    /** The cancelled account is gone at the server: its password no longer logs in. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cancelledAccountCannotLogInAgain() {
        AppDriver app = AppDriver.startLoggedIn("13700137000", "badge2468");
        app.clickText("我的");
        assertTrue(app.until(() -> app.findText("徽章学员") != null));
        app.clickId("ll_setting");
        app.clickId("rl_setting_account");
        app.clickId("rl_cancellation");
        app.clickId("agreement_ll"); // untick: the button does nothing
        app.clickId("cancellation_tv");
        assertEquals(null, app.findText("请再次确定是否要注销账户？"));
        app.clickId("agreement_ll");
        app.clickId("cancellation_tv");
        app.clickText("确定");
        assertTrue(app.until(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
        // back on the Me tab, which opens the login for nobody
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        logIn(app, "13700137000", "badge2468");
        assertTrue(app.until(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
    }
}
