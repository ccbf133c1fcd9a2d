package com.caldevia.JapanVillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Agreeing on the first run starts the deferred init, and the home tab fills from the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void consentThenHomeShowsTheServersIndex() {
        AppDriver app = AppDriver.start();
        assertTrue(app.until(() -> app.findText("同意") != null));
        app.clickText("同意");
        assertEquals(MainActivity2.class, app.current().getClass());
        assertEquals(1, app.current().getSharedPreferences("config", Context.MODE_PRIVATE).getInt("authorityInt", 0));
        // the home index comes over the network
        assertTrue("home index not shown", app.until(() -> app.findText("五十音快速记忆法") != null));
        assertTrue(app.current().findViewById(R.id.tv_1).isShown());
    }
}
