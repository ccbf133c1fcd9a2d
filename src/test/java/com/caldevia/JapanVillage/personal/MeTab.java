package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.RuntimeEnvironment;
import com.caldevia.JapanVillage.tools.AppDriver;

/**
 * The Me tab of a logged-in user, once it has shown the user's profile from the stand-in (its rows wait for
 * that). What a test keeps at the stand-in stays for the later tests of the run: tests that place orders
 * or edit the profile use the member account, whose state no other test reads.
 */
final class MeTab {
    private MeTab() {}

    static AppDriver open(String phone, String password) {
        settle();
        AppDriver app = AppDriver.startLoggedIn(phone, password);
        app.clickText("我的");
        assertTrue("Me tab not loaded", app.until(() -> ((TextView) app.find("tv_autograph")).length() > 0));
        return app;
    }

    /**
     * Answers to an earlier test's requests may still arrive (refused once that session ended) and
     * would send that test's screens to the login: let them land before starting.
     */
    static void settle() {
        try {
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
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
