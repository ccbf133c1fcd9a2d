/*
 * Maps game-channel ssids to onGameState. Load gives false, close gives true, and a state message
 * whose body has a non-empty "url" gives false. Every parsed message, handled or not, is then
 * passed raw to onSendToJS.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class GameClient constructor(roomCallback: RoomCallback) {
    private var roomCallback: RoomCallback? = null

    init {
        this.roomCallback = roomCallback
    }

    @Throws(JSONException::class)
    fun parseData(data: Any) {
        val obj = JSONObject(data.toString())

        val ssid = JsonUtils.getInt(obj, "ssid")
        if (ssid == SocketConstant.Game_ssid.game_load) {
            roomCallback?.onGameState(false)
        } else if (ssid == SocketConstant.Game_ssid.game_close) {
            roomCallback?.onGameState(true)
        } else if (ssid == SocketConstant.Game_ssid.game_state) {
            if (obj.has("body") && obj.get("body") is JSONObject) {
                val body = obj.getJSONObject("body")
                // A state body without "url" throws here, which also skips onSendToJS.
                val url = body.getString("url")

                // An empty url produces no onGameState call, but the message is still forwarded
                // below.
                if (url.isNotEmpty()) {
                    roomCallback?.onGameState(false)
                }
            }
        }

        roomCallback?.onSendToJS(data.toString())
    }
}
