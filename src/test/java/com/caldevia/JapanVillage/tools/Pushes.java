package com.caldevia.JapanVillage.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the push service (JPush) and the system's task list, which Robolectric leaves out: a
 * tapped notification reaches the app's receiver declared in the manifest as JPush sends it (the
 * NOTIFICATION_OPENED broadcast with the payload {type, val} as cn.jpush.android.EXTRA), and the
 * running tasks name the app's task with its top and root screens, then the home screen's (only the home
 * screen's once the app is closed). A phone maker's push channel (Xiaomi, OPPO, vivo…) does not
 * go through the receiver: its service opens the landing screen the push names, in the app's task,
 * with JPush's payload {msg_id, rom_type, n_extras: {type, val}} as the JMessageExtra extra.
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

    /** The user taps a maker's channel notification: its service opens that landing screen (simple name) with the payload. */
    static void land(String screen, int type, String val) {
        Application a = RuntimeEnvironment.getApplication();
        ActivityInfo landing = null;
        try {
            for (ActivityInfo i : a.getPackageManager().getPackageInfo(a.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (i.name.endsWith("." + screen)) landing = i;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // another app's service can open only a screen the manifest exports
        if (landing == null || !landing.exported) throw new AssertionError("no landing screen " + screen + " in the manifest");
        String payload;
        try {
            payload = new JSONObject().put("msg_id", String.valueOf(++notification)).put("rom_type", 1)
                    .put("n_extras", new JSONObject().put("type", type).put("val", val)).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        a.startActivity(new Intent().setClassName(a, landing.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("JMessageExtra", payload));
    }

    /** The running tasks as the system reports them: the app's (when a screen is open: its top and its root, the bottom screen still open), then home. */
    static void tasks(ComponentName top, ComponentName base) {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (top != null) tasks.add(task(top, base));
        ComponentName home = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        tasks.add(task(home, home));
        Application a = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private static ActivityManager.RunningTaskInfo task(ComponentName top, ComponentName base) {
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.topActivity = top;
        t.baseActivity = base;
        return t;
    }
}
