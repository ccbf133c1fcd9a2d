/*
 * Decodes one socket event from the mic-list family and reports the result to the RoomCallback
 * given at construction. The payload text is parsed into a JSONObject and its "ssid" picks one
 * branch. Most branches read an object "body" and forward the user id, status flags or user
 * records it holds. The class keeps no state between calls, so each event is handled on its own. A
 * required field that is missing makes org.json throw JSONException, which reaches the caller
 * before any callback for that event.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.data.MicListUserInfo
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.JsonHelper
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MicListClient(private var roomCallback: RoomCallback) {

    @Throws(JSONException::class)
    fun parseData(data: Any) {
        // Parsing data.toString() means a String or a JSONObject payload both work, and text that
        // is not a JSON object throws JSONException.
        val eventObj = JSONObject(data.toString())
        val ssid = JsonUtils.getInt(eventObj, "ssid")
        if (ssid == SocketConstant.MicList_ssid.handup) { //MicList_ssid.handup
            // A missing body, or one that is not an object, makes this event do nothing without an
            // error; code, status and uid are then all required.
            if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                val body = eventObj.getJSONObject("body")
                val code = body.getInt("code")
                val status = body.getInt("status")
                val uid = body.getString("uid")
                if (code == SocketConstant.MicList_code.succeed) {
                    // Only status 1 counts as a raised hand; 0 or any other value is reported as
                    // false.
                    roomCallback?.onHandUp(uid, status == 1)
                } else {
                    // Status and uid are read before the code is checked, so a failed reply
                    // missing either field throws instead of reaching onMicListError.
                    roomCallback?.onMicListError(code)
                }
            }
        } else if (ssid == SocketConstant.MicList_ssid.handupNotice) { //MicList_ssid.handupNotice
            //do nothing
        } else if (ssid == SocketConstant.MicList_ssid.upMic) { //MicList_ssid.upMic
            if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                val body = eventObj.getJSONObject("body")
                val code = body.getInt("code")
                val status = body.getInt("status")
                val uid = body.getString("uid")
                // status 0: the user is off the mic
                if (code == SocketConstant.MicList_code.succeed && status == 0) {
                    roomCallback?.onDownMic(uid)
                }
            }
        } else if (ssid == SocketConstant.MicList_ssid.upMicNotice) { //MicList_ssid.upMicNotice
            if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                // The whole body is taken as text and deserialized into one MicListUserInfo for
                // the user now on the mic.
                val temp = eventObj.getString("body")
                val data = JsonHelper.getInstance().fromJson(temp, MicListUserInfo::class.java) as MicListUserInfo
                roomCallback?.onMic(data)
            }
        } else if (ssid == SocketConstant.MicList_ssid.getMicList) { //MicList_ssid.getMicList

            if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                val body = eventObj.getJSONObject("body")
                val code = body.getInt("code")
                if (code == SocketConstant.MicList_code.succeed) {
                    // The list starts empty, so a success reply without a "mics" array still
                    // reports an empty list rather than nothing.
                    val list = ArrayList<MicListUserInfo>()
                    if (body.has("mics") && body.get("mics") is JSONArray) {
                        val mics = body.getJSONArray("mics")
                        val size = mics.length()
                        var i = 0
                        while (i < size) {
                            // Each array element is serialized back to text and deserialized
                            // separately, keeping the server's order; the cast throws if fromJson
                            // yields anything that is not a MicListUserInfo.
                            val json = JsonHelper.getInstance().fromJson(mics.get(i).toString(), MicListUserInfo::class.java) as MicListUserInfo
                            list.add(json)
                            i++
                        }
                    }
                    roomCallback?.onMicList(list)
                } else {
                    roomCallback?.onMicListError(code)
                }
            }
        } else if (ssid == SocketConstant.MicList_ssid.getHandupList) { //MicList_ssid.getHandupList
            //do nothing
        } else if (ssid == SocketConstant.MicList_ssid.clearMicList) { //MicList_ssid.clearMicList
            //do nothing
        } else if (ssid == SocketConstant.MicList_ssid.clearMicListNotice) { //MicList_ssid.clearMicListNotice
            // No body is read, so the clear notice is reported even if the event carries none.
            roomCallback?.onClearMicList()
        } else if (ssid == SocketConstant.MicList_ssid.downMic) { //MicList_ssid.downMic
            if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                val body = eventObj.getJSONObject("body")
                val uid = body.getString("uid")
                // No result code is checked here; any object body with a uid reports that user as
                // off the mic.
                roomCallback?.onDownMic(uid)
            }
        } else if (ssid == SocketConstant.MicList_ssid.getUserMicState) { //MicList_ssid.getUserMicState
            if (eventObj.has("body") && eventObj.get("body") is JSONObject) {
                val body = eventObj.getJSONObject("body")
                val code = body.getInt("code")
                val onMic = body.getInt("onMic")
                val onHandup = body.getInt("onHandup")
                val uid = body.getString("uid")
                if (code == SocketConstant.MicList_code.succeed) {
                    // The booleans are passed hand-up first, then on-mic, the reverse of the order
                    // the fields are read; only the value 1 counts as true for either.
                    roomCallback?.onUserMicListStatus(uid, onHandup==1, onMic == 1)
                } else {
                    roomCallback?.onMicListError(code)
                }
            }
        }


    }

}
