package com.caldevia.JapanVillage.account;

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

    /** Me tab → login (the one-tap page falls back to the SMS page) → a new phone + SMS code 123456. */
    static AppDriver codeLogin(String phone) {
        AppDriver app = consented();
        app.clickText("我的");
        app.waitMs(1000);
        app.clickId("ll_user");
        app.waitMs(1000);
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
