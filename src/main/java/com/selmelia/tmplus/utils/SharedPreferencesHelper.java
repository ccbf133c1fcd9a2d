/*
 * Static key-value store over a single SharedPreferences file. init must run first: saveObject
 * uses the preferences without a check, while getObject returns defaultValue if init has not run.
 * Strings and primitive wrappers are stored natively and everything else as Gson JSON, so a value
 * must be read back with the class that matches how it was written.
 */
package com.selmelia.tmplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 教室的本地存储：init 之后按 key 存取基本类型 (其他类型以 JSON 存)
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "tmplus_share_data";
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        // Uses the application context, so the stored reference is not tied to the Context passed
        // in.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveObject(String key, Object object) {
        // Throws if init has not run, because sharedPreferences is still null.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, such as a Double or a bean, are stored as their Gson JSON string.
            editor.putString(key, new Gson().toJson(object));
        }
        // apply writes to disk in the background: the new value can be read at once, but the call
        // may return before the file is written.
        editor.apply();
    }

    /**
     * 取值；没有存过时返回 defaultValue
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, Class<T> clazz, T defaultValue) {
        // A missing key, or a helper that was never initialised, returns defaultValue unchanged.
        if (sharedPreferences == null || !sharedPreferences.contains(key)) {
            return defaultValue;
        }
        if (clazz == String.class) {
            return (T) sharedPreferences.getString(key, (String) defaultValue);
        } else if (clazz == Integer.class || clazz == int.class) {
            // Primitive class literals are also matched, e.g. getObject(key, int.class, 0) reads
            // the stored int.
            return (T) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defaultValue));
        } else if (clazz == Boolean.class || clazz == boolean.class) {
            return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defaultValue));
        } else if (clazz == Float.class || clazz == float.class) {
            return (T) Float.valueOf(sharedPreferences.getFloat(key, (Float) defaultValue));
        } else if (clazz == Long.class || clazz == long.class) {
            return (T) Long.valueOf(sharedPreferences.getLong(key, (Long) defaultValue));
        }
        // Any class not matched above is read as a JSON string and parsed with Gson into that
        // class.
        String json = sharedPreferences.getString(key, null);
        return json == null ? defaultValue : new Gson().fromJson(json, clazz);
    }
}
