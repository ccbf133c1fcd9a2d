/*
 * A shared ValueCallback that drops the script result string, whether null or not.
 */
package com.selmelia.tutormeetplussdk.room

import android.webkit.ValueCallback

internal object SetWbThemeCallback : ValueCallback<String> {

    override fun onReceiveValue(s: String?) {

    }
}
