/*
 * Measures and clears the app's internal cache folder, and also the external cache folder when
 * external storage is mounted. getFolderSize adds up file lengths recursively, and getFormatSize
 * turns the byte total into a short string with a unit. deleteDir walks the same folders depth
 * first. It also reads the stored user id.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.os.Environment;

import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache folders: their size as text, and clearing them. Also the signed-in user's id.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external folder counts only while storage is mounted; getFolderSize also returns 0
        // for a null folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    public static String getUid(Context context) {
        // Returns "" when no "id" value is stored.
        return SharedPreferencesUtil.getString(context, "id", "");
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // Children are deleted before the folder itself, because File.delete removes only empty
        // directories.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) {
                        // The first failure stops the walk, and the remaining siblings are left in
                        // place.
                        return false;
                    }
                }
            }
        }
        // This deletes the top cache folder too, or just the file when dir is a plain file.
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // listFiles returns null for a plain file, so its own length is the size.
            return file.length();
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Example: 1,572,864 bytes is 1536 KB, which is 1.5 MB, and is shown as "1.50MB". Anything
     * under 1024 bytes gives "0K". Rounding is half-up on the decimal digits of Double.toString.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
