package com.caldevia.JapanVillage.utils;

import android.util.Log;

/**
 * Debug log lines with the caller's tag.
 */
public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
