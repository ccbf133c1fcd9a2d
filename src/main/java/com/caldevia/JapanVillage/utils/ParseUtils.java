/*
 * Converts JSON into an instance of the given class with a Gson object created on first use and
 * kept in a shared public static field.
 */
package com.caldevia.JapanVillage.utils;

import com.google.gson.Gson;

public class ParseUtils {
    private static final String TAG = "ParseUtils";
    public static Gson mGson;

    public static<T> T parseData(String jsonData, Class<T> clazz) {
        if(mGson == null){
            mGson = new Gson();
        }
        return mGson.fromJson(jsonData, clazz);
    }
}
