/*
 * Names the "Video" folder under app-private files where downloads are kept, and turns byte counts
 * into short unit text for display.
 */
package com.caldevia.JapanVillage.activity.video;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Where downloaded videos are kept, and sizes as text.
 */
public class VideoStorageUtils {

    public static File getVideoCacheDir(Context context) {
        return new File(context.getFilesDir(), "Video");
    }

    public static String getSizeStr(long size) {
        // Steps of 1024 pick the unit: 1536 is below 1024*1024, so it shows as 1536/1024 =
        // "1.50KB". The decimal separator follows the device locale.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
