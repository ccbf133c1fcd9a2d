/*
 * A shared ValueCallback whose handler ignores the returned script value, null included.
 */
package com.selmelia.tutormeetplussdk.room

import android.webkit.ValueCallback

internal object SetHandleRoomInfoCallback : ValueCallback<String> {

    override fun onReceiveValue(s: String?) {

    }
}
