/*
 * Null-tolerant readers built on org.json. Each String overload parses the text through toJson,
 * which turns empty or malformed text into null, and then delegates to the JSONObject overload.
 * That overload does an opt lookup with the caller's default.
 */
package com.caldevia.fifty.tone.basemodel.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析json字符串
 * Each getter returns the given default when the text is empty, is not a JSON object, or has no
 * such key. A nested object or array comes back from getString as its JSON text.
 */
public class JsonUtils {

    private static JSONObject toJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getString(String json, String key, String defaultValue) {
        return getString(toJson(json), key, defaultValue);
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        // Without the isNull check, a JSON null would come back from optString as the text "null";
        // this returns the default instead.
        if (jsonObject == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return defaultValue;
        }
        return jsonObject.optString(key, defaultValue);
    }

    public static int getInt(String json, String key, int defaultValue) {
        return getInt(toJson(json), key, defaultValue);
    }

    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        // optInt also converts numeric strings and truncates decimals, so {"n":"3.7"} gives 3; a
        // value that is not numeric gives the default.
        return jsonObject.optInt(key, defaultValue);
    }

    public static boolean getBoolean(String json, String key, boolean defaultValue) {
        return getBoolean(toJson(json), key, defaultValue);
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
        if (jsonObject == null) {
            return defaultValue;
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case.
        return jsonObject.optBoolean(key, defaultValue);
    }

    public static JSONObject getJSONObject(String json, String key, JSONObject defaultValue) {
        JSONObject jsonObject = toJson(json);
        // A key that holds something other than an object, such as an array, also yields the
        // default.
        if (jsonObject == null || jsonObject.optJSONObject(key) == null) {
            return defaultValue;
        }
        return jsonObject.optJSONObject(key);
    }
}
