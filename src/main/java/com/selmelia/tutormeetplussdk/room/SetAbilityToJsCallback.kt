/*
 * A shared ValueCallback that receives a script result string and discards it.
 */
package com.selmelia.tutormeetplussdk.room

import android.webkit.ValueCallback

internal object SetAbilityToJsCallback : ValueCallback<String> {

    override fun onReceiveValue(s: String?) {

    }
}
