package com.caldevia.fifty.tone.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户数据（Token、id、弹窗标记等）
 * The modules read the login the app saved (Token, id), so this file must be the one the app's
 * okhttp.SharedPreferencesUtil writes. A null context reads the default and writes nothing.
 */
public class SharedPreferencesUtil {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (context != null) {
            getSp(context).edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            getSp(context).edit().putBoolean(key, value).apply();
        }
    }

    public static void putLong(Context context, String key, long value) {
        if (context != null) {
            getSp(context).edit().putLong(key, value).apply();
        }
    }
}
