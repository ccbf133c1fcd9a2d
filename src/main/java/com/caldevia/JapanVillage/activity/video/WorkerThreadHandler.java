package com.caldevia.JapanVillage.activity.video;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread (list updates from download callbacks).
 */
public class WorkerThreadHandler {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }
}
