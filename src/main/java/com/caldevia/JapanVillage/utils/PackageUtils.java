/*
 * Reads the app's own versionName from the package manager.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package information.
 */
public class PackageUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the method returns "" instead of throwing.
            return "";
        }
    }
}
