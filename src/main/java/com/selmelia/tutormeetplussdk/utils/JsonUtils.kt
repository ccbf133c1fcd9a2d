/*
 * Reads numeric fields from a JSONObject, returning a fixed value instead of throwing. getInt
 * returns -1 and getLong returns 0 when the object is null, the key is absent, or
 * Commontils.isCanToInt rejects the field's string form.
 */
package com.selmelia.tutormeetplussdk.utils

import org.json.JSONException
import org.json.JSONObject

class JsonUtils {
    companion object {
        fun getInt(obj: JSONObject?, name: String): Int {
            if (obj != null) {
                if (obj.has(name)) {
                    try {
                        // The field is read as a string first, then fetched as an int only if that
                        // check passes.
                        if (Commontils.isCanToInt(obj.getString(name))) {
                            return obj.getInt(name)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            return -1
        }

        fun getLong(obj: JSONObject?, name: String): Long {
            if (obj != null) {
                if (obj.has(name)) {
                    try {
                        // Uses the same check as getInt, and a stored 0 cannot be told apart from
                        // a missing key.
                        if (Commontils.isCanToInt(obj.getString(name))) {
                            return obj.getLong(name)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            return 0
        }
    }
}
