package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.personalcenter.OnlineUserPortraitActivity;
import com.caldevia.JapanVillage.tools.AppDriver;

/** The ways into a session these tests share, through the app's own screens. */
final class Sessions {
    private Sessions() {}

    /** First run: agree to the terms, close what the home tab shows first, the main screen loaded. */
    static AppDriver consented() {
        return AppDriver.startAgreed();
    }

    /** Me tab → its header → the login page (one-tap falls back to the SMS page). */
    static void loginPage(AppDriver app) {
        app.clickText("我的");
        app.clickId("ll_user");
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
    }

    /** The README's account + password login, from the first run, back on the main screen. */
    static AppDriver passwordLogin(String phone, String password) {
        return AppDriver.startLoggedIn(phone, password);
    }

    /** The login page → a new phone + SMS code 123456. */
    static AppDriver codeLogin(String phone) {
        AppDriver app = consented();
        loginPage(app);
        app.clickId("checkbox");
        app.type("login_phone_number", phone);
        app.clickId("login_code_btn");
        assertTrue(app.until(() -> app.find("code_linear").isShown()));
        app.type("code_edit", "123456");
        // a new learner is asked for the portrait first
        assertTrue(app.until(() -> app.current() instanceof OnlineUserPortraitActivity));
        app.clickText("能力考");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        return app;
    }
}
