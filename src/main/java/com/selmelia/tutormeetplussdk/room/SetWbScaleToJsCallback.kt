/*
 * A shared ValueCallback whose empty handler discards any script result it receives.
 */
package com.selmelia.tutormeetplussdk.room

import android.webkit.ValueCallback

internal object SetWbScaleToJsCallback : ValueCallback<String> {

    override fun onReceiveValue(s: String?) {

    }
}
