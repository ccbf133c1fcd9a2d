package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login guard of the home tab: logged out, the menu entries and the message bell send to the login. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuardsTest {

    @Test
    public void loggedOutKanaMenuAndMessagesOpenTheLogin() {
        AppDriver app = AppDriver.start();
        app.waitMs(2500);
        app.clickText("同意");
        assertTrue(app.until(() -> app.findText("五十音") != null));
        app.clickText("五十音");
        assertTrue(app.current().getClass().getSimpleName().contains("Login"));
        app.back();
        app.clickId("home_top_message");
        assertTrue(app.current().getClass().getSimpleName().contains("Login"));
    }
}
