package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import com.caldevia.JapanVillage.tools.AppDriver;

/**
 * The Me tab of a logged-in user, once it has shown the user's profile from the stand-in (its rows wait for
 * that). What a test keeps at the stand-in stays for the later tests of the run: tests that place orders
 * or edit the profile use the member account, whose state no other test reads.
 */
final class MeTab {
    private MeTab() {}

    static AppDriver open(String phone, String password) {
        AppDriver app = AppDriver.startLoggedIn(phone, password);
        app.clickText("我的");
        assertTrue("Me tab not loaded", app.until(() -> ((TextView) app.find("tv_autograph")).length() > 0));
        return app;
    }

    /** Ends this session at the server (as a log-out elsewhere would), leaving the app holding its token. */
    static void endSessionAtTheServer(String token, String id) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ServerUrlUtils.SERVER_URL + "/rbg/api/Auth/LoginOut").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Access-Token", token);
            c.setRequestProperty("Access-Value", id);
            assertTrue(c.getResponseCode() == 200);
            c.disconnect();
        } catch (IOException e) {
            throw new AssertionError("stand-in not reached", e);
        }
    }

    static AppDriver open() {
        return open("13800138000", "test1234");
    }
}
