package com.caldevia.JapanVillage.activity.video;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 下载视频的存放位置和大小显示
 */
public class VideoStorageUtils {

    private static final DecimalFormat DF = new DecimalFormat("0.00");

    /** 视频缓存目录：应用外部文件目录（没有时用内部目录）下的 Video */
    public static File getVideoCacheDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, "Video");
    }

    public static String getSizeStr(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return DF.format(size / 1024f) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return DF.format(size / 1024f / 1024f) + "MB";
        }
        return DF.format(size / 1024f / 1024f / 1024f) + "GB";
    }

    /** 删除文件或整个目录 */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
