package com.caldevia.JapanVillage.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldevia.fifty.tone.basemodel.BaseApplication;

/**
 * The app's session store (Token, id, Phone, isBuy ...): one private prefs file. clear() is the
 * logout path and wipes the whole file.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    // Fragments read the session before they are attached (setUserVisibleHint), with no context yet:
    // the store is the application's, so its context serves then.
    private static SharedPreferences getSp(Context context) {
        if (context == null) context = BaseApplication.getInstance();
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
