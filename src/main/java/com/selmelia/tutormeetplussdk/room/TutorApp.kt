/*
 * Carries JavaScript calls from a WebView page to a RoomCallback: whiteboard messages go out
 * unchanged, and media messages are parsed from JSON into JsBridgeMediaInfo first.
 */
package com.selmelia.tutormeetplussdk.room

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.data.JsBridgeMediaInfo

class TutorApp {
    private var roomCallback: RoomCallback? = null

    constructor(roomCallback: RoomCallback) {
        this.roomCallback = roomCallback
    }

    @JavascriptInterface
    fun send(msg: String?, id: Any?) {
        Log.i("TutorApp", msg.toString())
        // Null or empty messages are dropped after logging, and the id argument is never used.
        if (msg.isNullOrEmpty()) return
        roomCallback?.onSendWhiteboard(msg)
    }

    @JavascriptInterface
    fun media(string : String, id : Any?) {
        Log.i("TutorApp", "media -> $string , $id")
        // Malformed JSON makes Gson throw, which is caught here, so mediaPlayForH5 is skipped.
        try {
            val mediaInfo = Gson().fromJson(string, JsBridgeMediaInfo::class.java)
            roomCallback?.mediaPlayForH5(mediaInfo)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }
}
