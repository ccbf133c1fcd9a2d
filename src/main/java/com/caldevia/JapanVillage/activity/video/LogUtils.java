package com.caldevia.JapanVillage.activity.video;

import android.util.Log;

/**
 * Log lines of the video downloader.
 */
public class LogUtils {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
