package com.caldevia.JapanVillage.account;

import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.tools.AppDriver;

/** The ways into a session these tests share, through the app's own screens. */
final class Sessions {
    private Sessions() {}

    /** First run: agree to the terms and close what the home tab shows first. */
    static AppDriver consented() {
        AppDriver app = AppDriver.start();
        app.waitMs(2500);
        app.clickText("同意");
        app.waitMs(2000);
        app.back();
        return app;
    }

    /**
     * Me tab → the login page. Logged out, the Me tab's own user-info call is refused and the tab
     * opens the login itself (one-tap falls back to the SMS page); the header opens it otherwise.
     */
    static void loginPage(AppDriver app) {
        app.clickText("我的");
        if (!app.until(() -> app.current() instanceof LoginNewActivity)) app.clickId("ll_user");
        app.until(() -> app.current() instanceof LoginNewActivity);
    }

    /** The README's account + password login, from the first run, back on the main screen. */
    static AppDriver passwordLogin(String phone, String password) {
        AppDriver app = consented();
        loginPage(app);
        app.clickId("rl_login_account_number");
        app.clickId("checkbox");
        app.type("login_phone_number", phone);
        app.type("et_login_password", password);
        app.clickId("login_code_btn");
        app.until(() -> app.current() instanceof MainActivity2);
        return app;
    }

    /** The login page → a new phone + SMS code 123456. */
    static AppDriver codeLogin(String phone) {
        AppDriver app = consented();
        loginPage(app);
        app.clickId("checkbox");
        app.type("login_phone_number", phone);
        app.clickId("login_code_btn");
        app.until(() -> app.findText("请求中...") == null);
        app.type("code_edit", "123456");
        // a new learner is asked for the portrait first (B6)
        app.until(() -> app.current() instanceof OnlineUserPortraitActivity);
        app.clickText("能力考");
        app.until(() -> !(app.current() instanceof OnlineUserPortraitActivity));
        return app;
    }
}
