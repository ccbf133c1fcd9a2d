/*
 * Writes debug and error messages to the Android log under one fixed tag.
 */
package com.selmelia.tutormeetplussdk.utils

import android.util.Log

internal object LogUtils {
    private var TAG: String = "tms_sdk"
    fun d(content: String) {
        Log.d(TAG, content)
    }

    fun e(content: String) {
        Log.e(TAG, content)
    }
}
