package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.caldevia.JapanVillage.activity.LoginActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.RegistActivity;
import com.caldevia.JapanVillage.activity.RegistNewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The ways into a session. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * A login guard (here the home tab's messages, logged out) opens the one-tap login; there
     * is no carrier one-tap here (the Aliyun stand-in is unavailable), so it lands on the SMS page.
     */
    @Test
    public void loginGuardFallsBackFromOneTapToTheSmsPage() {
        AppDriver app = Sessions.consented();
        app.clickId("home_top_message");
        assertEquals(LoginNewActivity.class, app.current().getClass());
        assertTrue(app.find("code_edit") != null && app.find("login_phone_number").isShown());
    }

    /** Phone → code (a wrong one is refused) → password → registered and logged in. */
    @Test
    public void registerChecksTheCodeThenLogsTheNewUserIn() {
        AppDriver app = Sessions.consented();
        // nothing in the running app shows the dialogs that open it: start it as they do
        app.current().startActivity(new Intent(app.current(), RegistNewActivity.class).putExtra("jumpType", 1));
        app.waitMs(0);
        app.type("register_phone_number", "13800138000");
        app.clickId("register_code_btn");
        assertTrue(app.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        app.type("register_phone_number", "13700137010");
        app.clickId("register_code_btn");
        assertTrue(app.until(() -> app.find("register_code_linear").isShown()));
        app.type("register_code_edit", "654321");
        assertTrue(app.until(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        app.type("register_code_edit", "123456");
        assertTrue(app.until(() -> app.find("register_pwd_linear").isShown()));
        app.type("et_register_password", "kana2026");
        app.clickId("register_code_btn");
        assertTrue(app.until(() -> app.current() instanceof OnlineUserPortraitActivity));
        assertFalse(SharedPreferencesUtil.getString(app.current(), "Token", "").isEmpty());
    }

    /** The new learner's portrait is kept by the server: logging in again does not ask for it. */
    @Test
    public void portraitIsKeptByTheServer() {
        AppDriver app = Sessions.codeLogin("13700137011");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        app.clickText("我的");
        assertTrue(app.until(() -> app.findText("学员7011") != null));
        app.clickId("ll_setting");
        app.clickId("tv_setting_tuichudenglu");
        app.clickText("确定");
        // back on the Me tab, which opens the login for nobody
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        app.clickId("checkbox");
        app.type("login_phone_number", "13700137011");
        app.clickId("login_code_btn");
        assertTrue(app.until(() -> app.findText("请求中...") == null));
        app.type("code_edit", "123456");
        // the login page opens the portrait together with its own close when the server says unfinished
        assertTrue(app.until(() -> !(app.current() instanceof LoginNewActivity)));
        assertEquals(MainActivity2.class, app.current().getClass());
        // the login handed the new learner the advisor's WeChat code, shown over the main screen
        assertTrue(app.until(() -> app.find("img_qr") != null && app.find("img_qr").isShown()));
    }

    /** The older login screen (only the older host opens it) logs in by account over Volley. */
    @Test
    public void legacyAccountLoginOpensTheMainScreen() {
        AppDriver app = Sessions.consented();
        app.current().startActivity(new Intent(app.current(), LoginActivity.class));
        app.waitMs(0);
        app.type("et_login_zhanghao", "13800138000");
        app.type("et_login_password", "wrong999");
        app.clickId("tv_login_zhanghao_btn");
        assertTrue(app.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        app.type("et_login_password", "test1234");
        app.clickId("tv_login_zhanghao_btn");
        assertTrue(app.until(() -> !(app.current() instanceof LoginActivity)));
        assertEquals(MainActivity2.class, app.current().getClass());
        assertFalse(SharedPreferencesUtil.getString(app.current(), "Token", "").isEmpty());
    }

    /** The older register screen (from the older login) sends the code, then registers and closes. */
    @Test
    public void legacyRegisterNeedsTheTickThenRegisters() {
        AppDriver app = Sessions.consented();
        app.current().startActivity(new Intent(app.current(), LoginActivity.class));
        app.waitMs(0);
        app.clickId("rl_regist");
        assertEquals(RegistActivity.class, app.current().getClass());
        app.type("et_register_phone", "13700137020");
        app.clickId("tv_register_getverfy");
        assertTrue(app.until(() -> "验证码发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        app.type("et_register_verfy", "123456");
        app.type("et_register_password", "kana2026");
        app.clickId("ll_register");
        assertEquals("请勾选用户隐私协议", ShadowToast.getTextOfLatestToast());
        app.clickId("cb_user_privacy_policy");
        app.clickId("ll_register");
        assertTrue(app.until(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.until(() -> !(app.current() instanceof RegistActivity)));
    }
}
