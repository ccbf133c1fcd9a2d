/*
 * Creates a directory path if it does not exist, then returns the same path.
 */
package com.caldevia.JapanVillage.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    //目录不存在就建好，返回目录本身
    public static String checkDirPath(String dirPath) {
        if (dirPath == null || dirPath.isEmpty()) {
            // A null or empty path gives "" and nothing is created.
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
}
