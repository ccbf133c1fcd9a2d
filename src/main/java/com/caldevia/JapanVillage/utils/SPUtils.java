package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldevia.fifty.tone.basemodel.BaseApplication;

/**
 * Flags of the app (firstEnter, isDialog, authorityInt, UserPoolType ...) in the "config" file,
 * the one SplashTwoActivity reads firstEnter from; the String calls name their file last
 * ("user", "InviteCode").
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    // As SharedPreferencesUtil: before a fragment is attached its context is null; the app's serves.
    private static SharedPreferences getSp(Context context, String fileName) {
        if (context == null) context = BaseApplication.getInstance();
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context, FILE_NAME).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context, FILE_NAME).getBoolean(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context, FILE_NAME).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context, FILE_NAME).getInt(key, defValue);
    }

    public static void saveString(Context context, String key, String value, String fileName) {
        getSp(context, fileName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue, String fileName) {
        return getSp(context, fileName).getString(key, defValue);
    }

    public static void clear(Context context, String fileName) {
        getSp(context, fileName).edit().clear().apply();
    }
}
