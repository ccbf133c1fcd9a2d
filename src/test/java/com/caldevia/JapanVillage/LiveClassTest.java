package com.caldevia.JapanVillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.activity.PhonePlayBackActivity;
import com.caldevia.JapanVillage.utils.SelmeliaUtils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * S1/S2: the app enters a class through SelmeliaUtils.gotoClass. No classroom server can be had here, so the
 * SDK's own error path must show its dialog, whose button ends the screen (and nothing crashes).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {

    private Activity enter(boolean playback) {
        Activity host = Robolectric.setupActivity(Activity.class);
        SelmeliaUtils.gotoClass(host, "room-token", playback, 2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("room-token", intent.getStringExtra("EXTRA_USER_ID"));
        assertEquals(2, intent.getIntExtra("extra_class_type", 0));
        Class<? extends Activity> screen = playback ? PhonePlayBackActivity.class : PhoneLiveClassActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Dialog awaitErrorDialog() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.tv_msg) != null) return d;
            Thread.sleep(50);
        }
        return null;
    }

    private void confirmEndsTheScreen(Activity screen, String code) throws InterruptedException {
        Dialog dialog = awaitErrorDialog();
        assertNotNull("no error dialog", dialog);
        String msg = ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
        assertTrue(msg, msg.contains(code));
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liveClassWithoutAClassroomServerShowsTheNetworkError() throws Exception {
        confirmEndsTheScreen(enter(false), "006");
    }

    @Test
    public void replayWithoutARecordShowsTheTokenError() throws Exception {
        confirmEndsTheScreen(enter(true), "401");
    }
}
