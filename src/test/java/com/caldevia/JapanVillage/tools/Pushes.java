package com.caldevia.JapanVillage.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the push service (JPush) and the system's task list, which Robolectric leaves out: a
 * tapped notification reaches the app's receiver declared in the manifest as JPush sends it (the
 * NOTIFICATION_OPENED broadcast with the payload {type, val} as cn.jpush.android.EXTRA), and the
 * running tasks name the app's task with its top screen, then the home screen's (only the home
 * screen's once the app is closed).
 */
final class Pushes {
    private static int notification;

    private Pushes() {}

    /** The user taps a notification of that type and val. */
    static void tap(int type, String val) {
        Application a = RuntimeEnvironment.getApplication();
        JSONObject extra = new JSONObject();
        try {
            extra.put("type", type).put("val", val);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        a.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(a.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", ++notification)
                .putExtra("cn.jpush.android.EXTRA", extra.toString()));
    }

    /** The running tasks as the system reports them: the app's (when a screen is open), then home. */
    static void tasks(ComponentName top) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (top != null) tasks.add(task(top));
        tasks.add(task(new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher")));
        Application a = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private static ActivityManager.RunningTaskInfo task(ComponentName top) {
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.topActivity = top;
        t.baseActivity = top;
        return t;
    }
}
