/*
 * Decodes one socket event from the TMS family and reports it to the RoomCallback given at
 * construction, choosing the branch with a when over "ssid". Publish and subscribe replies become
 * either an SDP answer for a target or an error with ERROR_CODE_100. The onpub notice reports a
 * publisher's video and audio flags, and the report-url reply forwards its five fields. The unpub,
 * unsub, addCandy and onunsub ids, and any unlisted id, are accepted and ignored; no state is kept
 * between calls.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class TmsClient(private var roomCallback: RoomCallback
) {

    @Throws(JSONException::class)
    fun parseData(data: Any) {
        val eventObj = JSONObject(data.toString())
        val ssid = JsonUtils.getInt(eventObj, "ssid")
        when (ssid) {
            SocketConstant.Tms_ssid.tms_pub -> {
                if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                    val body = eventObj.getJSONObject("body")
                    // Publish replies name the peer in "src", while subscribe replies use
                    // "target"; both report it as the answer's target.
                    if(body.has("src") && body.has("answer")) {
                        val target = body.getString("src")
                        val sdp = body.getString("answer")
                        // "ext" is not checked with has, so an answer without it throws
                        // JSONException instead of being reported.
                        val ext = body.getString("ext")
                        roomCallback?.onSdpAnswer(target, sdp, ext)

                    } else if(body.has("err")) {
                        val error = body.getString("err")
                        roomCallback?.onError(ErrorCodeConst.ERROR_CODE_100, error)
                    }
                }
            }
            SocketConstant.Tms_ssid.tms_sub -> {
                if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                    val body = eventObj.getJSONObject("body")
                    if(body.has("target") && body.has("answer")) {
                        val target = body.getString("target")
                        val sdp = body.getString("answer")
                        val ext = body.getString("ext")
                        roomCallback?.onSdpAnswer(target, sdp, ext)

                    } else if(body.has("err")) {
                        val error = body.getString("err")
                        roomCallback?.onError(ErrorCodeConst.ERROR_CODE_100, error)
                    }
                }
            }
            SocketConstant.Tms_ssid.tms_unpub -> {
            }
            SocketConstant.Tms_ssid.tms_unsub -> {
            }
            SocketConstant.Tms_ssid.tms_addCandy -> {
            }
            SocketConstant.Tms_ssid.tms_onpub -> {
                // No body check here, so a missing or non-object body throws.
                val body = eventObj.getJSONObject("body")
                val token = body.getString("token")
                val video = body.getInt("video")
                val audio = body.getInt("audio")
                // Only the value 1 means the track is on; 0 or anything else is reported as false.
                roomCallback?.onPub(token, video == 1, audio == 1)
            }
            SocketConstant.Tms_ssid.tms_onunsub -> {
            }
            SocketConstant.Tms_ssid.tms_getReportUrl -> {
                val body = eventObj.getJSONObject("body")
                // All five fields are required, and "error" is read as a string and passed on
                // unchanged.
                val error = body.getString("error")
                val sessionId = body.getString("sessionId")
                val webrtcStatsDuration = body.getInt("webrtcStatsDuration")
                val webrtcStatsUrl = body.getString("webrtcStatsUrl")
                val statusUrl = body.getString("statusUrl")
                roomCallback?.onReportUrlInfo(
                    error,
                    sessionId,
                    webrtcStatsDuration,
                    webrtcStatsUrl,
                    statusUrl
                )
            }
        }
    }

}
