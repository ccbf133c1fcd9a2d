/*
 * A shared ValueCallback that takes a script result and does nothing with it.
 */
package com.selmelia.tutormeetplussdk.room

import android.webkit.ValueCallback

internal object SetMaterialsInfoToJsCallback : ValueCallback<String> {

    override fun onReceiveValue(s: String?) {

    }
}
