package com.caldevia.JapanVillage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.caldevia.JapanVillage.activity.GuideActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.SplashTwoActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1, A2: the launcher opens the guide on a first run (back on it is no consent), else the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent splashAfterTwoSeconds(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashTwoActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheGuide() {
        Intent next = splashAfterTwoSeconds(new Intent(RuntimeEnvironment.getApplication(), SplashTwoActivity.class));
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // A2: back on the guide is no consent; the next start asks again
        Robolectric.buildActivity(GuideActivity.class, next).setup().get().onBackPressed();
        next = splashAfterTwoSeconds(new Intent(RuntimeEnvironment.getApplication(), SplashTwoActivity.class));
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunsOpenTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("firstEnter", false).commit();
        Intent next = splashAfterTwoSeconds(new Intent(app, SplashTwoActivity.class));
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
    }
}
