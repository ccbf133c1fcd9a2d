/*
 * Routes material-channel video events to RoomCallback. Each event, whether load, play, pause,
 * stop or current timestamp, has a plain and a conf ssid that share one branch and read "url" or
 * "ts" from the body. Any other ssid is forwarded raw to onSendToJS, while handled events are not
 * forwarded.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class MaterialClient constructor(roomCallback: RoomCallback) {
    private var roomCallback: RoomCallback? = null

    init {
        this.roomCallback = roomCallback
    }

    @Throws(JSONException::class)
    fun parseData(data: Any) {
        val obj = JSONObject(data.toString())
        val ssid = JsonUtils.getInt(obj, "ssid")
        // body is read only when a handled ssid needs it, so unmatched messages always reach
        // onSendToJS.
        val body by lazy { obj.getJSONObject("body") }

        if (ssid == SocketConstant.Material_ssid.material_video_load ||
                ssid == SocketConstant.Material_ssid.material_conf_video_load) {
            // Load requires a string "url" in an object body, otherwise this throws.
            val url = body.getString("url")
            roomCallback?.onVideoLoad(url)
        } else if (ssid == SocketConstant.Material_ssid.material_video_play ||
                ssid == SocketConstant.Material_ssid.material_conf_video_play) {
            // In play messages "ts" is optional. -1 marks its absence, so a body of {} yields
            // onVideoPlay(-1).
            var timestamp = -1
            if (body.has("ts")) {
                timestamp = body.getInt("ts")
            }
            roomCallback?.onVideoPlay(timestamp)
        } else if (ssid == SocketConstant.Material_ssid.material_video_pause ||
                ssid == SocketConstant.Material_ssid.material_conf_video_pause) {
            // The pause, stop and current-timestamp branches require an integer "ts" and throw
            // JSONException without it.
            val timestamp = body.getInt("ts")
            roomCallback?.onVideoPause(timestamp)
        } else if (ssid == SocketConstant.Material_ssid.material_video_stop ||
                ssid == SocketConstant.Material_ssid.material_conf_video_stop) {
            val timestamp = body.getInt("ts")
            roomCallback?.onVideoStop(timestamp)
        } else if (ssid == SocketConstant.Material_ssid.material_video_ts ||
                ssid == SocketConstant.Material_ssid.material_conf_video_ts) {
            val timestamp = body.getInt("ts")
            roomCallback?.onVideoCurrentTs(timestamp)
        } else {
            roomCallback?.onSendToJS(data.toString())
        }
    }
}
