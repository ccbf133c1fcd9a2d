/*
 * Parses one auth-channel message from its text. When the ssid is the screen-share notice and the
 * body is an object, it reports the body's "status" to the RoomCallback. It then forwards the raw
 * text to onSendToJS.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class AuthClient constructor(roomCallback: RoomCallback) {
    private var roomCallback: RoomCallback? = null

    init {
        this.roomCallback = roomCallback
    }

    @Throws(JSONException::class)
    fun parseData(data: Any) {
        val obj = JSONObject(data.toString())

        val ssid = JsonUtils.getInt(obj, "ssid")
        if (ssid == SocketConstant.Auth_ssid.auth_screen_share_notice) {
            if (obj.has("body") && obj.get("body") is JSONObject) {
                val body = obj.getJSONObject("body")
                // A notice whose body lacks an integer "status" throws here, so onSendToJS is
                // skipped for that message.
                val screenShareNotice = body.getInt("status")
                roomCallback?.onScreenShareNotice(screenShareNotice)
            }
        }

        roomCallback?.onSendToJS(data.toString())
    }
}
