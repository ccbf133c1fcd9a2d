/*
 * Holds one lazily created instance together with a shared Gson that keeps HTML characters
 * unescaped, and wraps serialisation so failures print a stack trace and return null instead of
 * throwing. The Gson is created in getInstance, the only way to obtain an instance.
 */
package com.selmelia.tutormeetplussdk.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class JsonHelper private constructor() {
    companion object {
        private var jsonHelper: JsonHelper? = null
        private var gson: Gson? = null
        fun getInstance(): JsonHelper {
            if (jsonHelper == null) {
                jsonHelper = JsonHelper()
            }

            if (gson == null) {
                gson = GsonBuilder().disableHtmlEscaping().create()
            }

            return jsonHelper!!
        }
    }

    fun toJson(obj: Any): String? {
        var str: String? = null
        try {
            // Any exception during serialisation gives null rather than propagating.
            str = gson!!.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            str = null
        }
        return str
    }

    /**
     * Returns the parsed object as Any?, so the caller casts it; parse failures give null.
     */
    fun fromJson(json: String, zlass: Class<*>): Any? {
        try {
            return gson!!.fromJson(json, zlass)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
