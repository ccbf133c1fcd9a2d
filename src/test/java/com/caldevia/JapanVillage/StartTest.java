package com.caldevia.JapanVillage;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.GuideActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the guide until its terms are agreed (back on it is no consent), then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theGuideAsksUntilAgreedThenStartsOpenTheMainScreen() {
        AppDriver first = AppDriver.start();
        assertTrue(first.until(() -> first.current() instanceof GuideActivity));
        first.back();
        // the guide closed: the app is closed
        assertNull(first.current());
        AppDriver second = AppDriver.start();
        assertTrue(second.until(() -> second.current() instanceof GuideActivity));
        second.clickText("同意");
        AppDriver later = AppDriver.start();
        assertTrue(later.until(() -> later.current() instanceof MainActivity2));
    }

    /** Back on the splash before its two seconds: the app stays closed. */
    @Test
    public void backOnTheSplashClosesTheApp() {
        AppDriver app = AppDriver.start();
        app.back();
        app.waitMs(2500);
        assertNull(app.current());
    }
}
