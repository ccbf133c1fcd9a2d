package com.caldevia.JapanVillage.activity.video;

import android.util.Log;

/**
 * 下载模块的日志
 */
public class LogUtils {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
