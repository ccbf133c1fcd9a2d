package com.caldevia.word;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the word-module tests: log in at the stand-in, wait for answers, follow intents. */
public final class WordTestSupport {
    private WordTestSupport() {}

    /** Logs in through the stand-in's login path and stores Token/id the way the app does. */
    public static void login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.study-portal.example/rbg/api/Auth/Login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write("{\"Phone\":\"13800138000\",\"Password\":\"test1234\"}".getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("Data");
        Context app = RuntimeEnvironment.getApplication();
        com.caldevia.word.scene.utils.SharedPreferencesUtil.putString(app, "Token", data.get("LoginToken").getAsString());
        com.caldevia.word.scene.utils.SharedPreferencesUtil.putString(app, "id", data.get("UserID").getAsString());
    }

    /** Lets the main looper run and background answers arrive until done holds (at most ~10 s). */
    public static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, 10_000);
    }

    /** As waitFor, at most about maxMs. */
    public static boolean waitFor(BooleanSupplier done, long maxMs) {
        for (long i = 0; i < maxMs / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    public static String text(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static boolean shows(Activity a, int id, String want) {
        String t = text(a, id);
        return t != null && t.contains(want);
    }

    /** The view under root showing exactly this text, or null. */
    public static View findText(View root, String want) {
        if (root instanceof TextView && want.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), want);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }
}
