package com.caldevia.JapanVillage.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second prefs file, for the radio play list (kept apart from the session store, which logout
 * clears).
 */
public class SharedPreferencesUtil2 {

    private static final String FILE_NAME = "share_data2";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }
}
