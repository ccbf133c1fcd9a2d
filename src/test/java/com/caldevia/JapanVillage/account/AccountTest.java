package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caldevia.JapanVillage.activity.ChangePasswordActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.SettingAccountActivity;
import com.caldevia.JapanVillage.activity.SettingActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B7–B10: the account rows of the settings, against the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Me tab → settings → account settings, logged in as a new user made by an SMS-code login. */
    static AppDriver accountSettings(String phone) {
        AppDriver app = Sessions.codeLogin(phone);
        app.until(() -> app.current() instanceof MainActivity2);
        app.clickText("我的");
        // the Me tab opens its rows once it has the user's info
        app.until(() -> app.findText("学员" + phone.substring(7)) != null);
        app.clickId("ll_setting");
        app.clickId("rl_setting_account");
        assertEquals(SettingAccountActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void changePasswordNeedsTheSmsCode() {
        AppDriver app = accountSettings("13700137001");
        app.clickId("rl_setting_pwd");
        assertEquals(ChangePasswordActivity.class, app.current().getClass());
        app.clickId("tv_changepassword_huoquyanzhengma");
        app.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        app.type("et_changepassword_xinpassword", "newpass99");
        app.type("et_changepassword_shuruyanzhengma", "654321");
        app.clickId("ll_changepassword_queding");
        assertTrue(app.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        app.type("et_changepassword_shuruyanzhengma", "123456");
        app.clickId("ll_changepassword_queding");
        assertTrue(app.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(SettingAccountActivity.class, app.current().getClass());
    }

    @Test
    public void changePhoneChecksBothCodesThenLogsOut() {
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
    }

    @Test
    public void logOutClearsTheSession() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("我的");
        app.until(() -> app.findText("小林") != null);
        app.clickId("ll_setting");
        app.clickId("tv_setting_tuichudenglu");
        app.clickText("确定");
        assertTrue(app.until(() -> !(app.current() instanceof SettingActivity)));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAccountNeedsTheTickThenEndsTheSession() {
        AppDriver app = accountSettings("13700137002");
        app.clickId("rl_cancellation");
        app.clickId("agreement_ll"); // untick: the button does nothing
        app.clickId("cancellation_tv");
        assertEquals(null, app.findText("请再次确定是否要注销账户？"));
        app.clickId("agreement_ll");
        app.clickId("cancellation_tv");
        app.clickText("确定");
        assertTrue(app.until(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
    }
}
