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

/** The Me tab of a logged-in user, once it has shown the user's profile from the stand-in (its rows wait for that). */
final class MeTab {
    private MeTab() {}

    static AppDriver open(String phone, String password) {
        resetStandIn();
        AppDriver app = AppDriver.startLoggedIn(phone, password);
        app.clickText("我的");
        assertTrue("Me tab not loaded", app.until(() -> ((TextView) app.find("tv_autograph")).length() > 0));
        return app;
    }

    /** Forgets what earlier tests kept at the stand-in (orders, edits): each test starts from its data files. */
    static void resetStandIn() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ServerUrlUtils.SERVER_URL + "/__standin/reset").openConnection();
            assertTrue(c.getResponseCode() == 200);
            c.disconnect();
            // answers to an earlier test's requests may still arrive (now refused: the sessions are
            // gone) and would send that test's screens to the login: let them land before starting
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // dropped
            }
        } catch (IOException | InterruptedException e) {
            throw new AssertionError("stand-in not reached", e);
        }
    }

    static AppDriver open() {
        return open("13800138000", "test1234");
    }
}
