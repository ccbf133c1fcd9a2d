/*
 * A shared ValueCallback that accepts a script result string and leaves it unused.
 */
package com.selmelia.tutormeetplussdk.room

import android.webkit.ValueCallback

internal object SetMessageDelayCallback : ValueCallback<String> {

    override fun onReceiveValue(s: String?) {

    }
}
