package com.caldevia.JapanVillage.utils;

import android.util.Log;

/**
 * Debug log lines of the app, under one tag.
 */
public class LogUtil {

    private static final String TAG = "JapanVillage";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
