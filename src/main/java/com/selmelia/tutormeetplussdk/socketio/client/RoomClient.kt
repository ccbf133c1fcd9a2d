/*
 * Decodes room socket events and reports them to a RoomCallback. The parseData method turns each
 * raw payload into a JSONObject, reads its ssid and ts, and branches on ssid to decode the body
 * into model objects or plain values for the callback. The two setters supply the state the parser
 * reads: myUserID filters chat history, and connectedTime suppresses kick-off reports for 3
 * seconds after a connection, so both should be set before events arrive. After the branch runs,
 * the raw payload is forwarded through onSendToJS unless a videoId value cleared the sendData
 * flag.
 */
package com.selmelia.tutormeetplussdk.socketio.client

import com.google.gson.Gson
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.RoomMemberInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.HelpStringsUtils
import com.selmelia.tutormeetplussdk.utils.JsonHelper
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one callback plus two pieces of session state; every dispatch checks the callback for null
 * before calling it.
 */
class RoomClient(roomCallback: RoomCallback) {
    /**
     * Compared with System.currentTimeMillis(), so it must be in epoch milliseconds. With the
     * default 0, the 3-second kick-off window has always passed.
     */
    private var connectedTime: Long = 0
    /**
     * Compared against each chat-history message target. Set it before the history event arrives,
     * or messages addressed to this user are dropped.
     */
    private var myUserID = ""
    /**
     * Stored as nullable, although the constructor requires a non-null value and nothing shown
     * reassigns it.
     */
    private var roomCallback: RoomCallback? = roomCallback

    /**
     * Calling this again restarts the 3-second window in which kick-off events are ignored.
     */
    fun setConnectedTime(connectedTime: Long) {
        this.connectedTime = connectedTime
    }

    /**
     * Only read when filtering chat history, so a change affects later history events, not ones
     * already delivered.
     */
    fun setMyUserID(userID: String) {
        myUserID = userID
    }

    /**
     * Dispatches one event by ssid. Missing keys or wrong types met by the org.json getters throw
     * JSONException, which is declared here and not caught. A throw stops dispatch midway, so
     * callbacks already fired for the same event stay fired and onSendToJS is skipped.
     */
    @Throws(JSONException::class)
    fun parseData(data: Any) {
        // The payload's string form must be JSON object text, or this constructor throws before
        // any branch runs.
        val eventObj = JSONObject(data.toString())
        // The event timestamp is passed along only to onUserIn and onConsultantLastLoginTime.
        val ts = JsonUtils.getLong(eventObj, "ts")
        val ssid = JsonUtils.getInt(eventObj, "ssid")
        // Cleared only by a usable videoId. It decides at the end whether the raw payload also
        // goes to onSendToJS.
        var sendData = true
        // Only a body with code 0 is reported. Other codes produce no callback, but the payload is
        // still forwarded at the end.
        if (ssid == SocketConstant.Room_ssid.room_info) {
            if (eventObj.has("body") && eventObj["body"] is JSONObject) {
                val body = eventObj.getJSONObject("body")
                if (body.has("code") && body.has("data")) {
                    if (body.getInt("code") == 0) {
                        val dataObj = body.getJSONObject("data")
                        // The room details are read from the sessionDetailMap entry inside data
                        // and decoded into RoomInfo.
                        val roomInfo = JsonHelper.getInstance().fromJson(dataObj.getString("sessionDetailMap"), RoomInfo::class.java) as RoomInfo
                        if (roomCallback != null) {
                            roomCallback!!.onRoomInfo(roomInfo)
                        }
                    }
                }
            }
        } else if (ssid == SocketConstant.Room_ssid.room_memInfo) {
            if (eventObj.has("body") && eventObj["body"] is JSONObject) {
                val body = eventObj.getJSONObject("body")
                if (body.has("code") && body.has("data")) {
                    if (body.getInt("code") == 0) {
                        val dataObj = body.getJSONObject("data")
                        // The brand id sits under data.tag. If tag or brandId is missing, nothing
                        // is reported.
                        if (dataObj.has("tag") && dataObj["tag"] is JSONObject) {
                            val tagObj = dataObj.getJSONObject("tag")
                            if (tagObj.has("brandId")) {
                                val brandId = tagObj.getInt("brandId")
                                if (roomCallback != null) {
                                    roomCallback!!.onBrandId(brandId)
                                }
                            }
                        }
                    }
                }
            }
        } else if (ssid == SocketConstant.Room_ssid.room_userIn) {
            if (eventObj.has("body") && eventObj["body"] is JSONObject) {
                // The body is read twice: once as a JSONObject for the video and audio flags, and
                // once decoded into UserInfo.
                val bodyObj = JSONObject(eventObj.getString("body"))
                val userInfo = JsonHelper.getInstance().fromJson(eventObj.getString("body"), UserInfo::class.java) as UserInfo
                // The booleans override the decoded camera and mic fields as 1 or -1. For example,
                // video true and audio false give camera 1 and mic -1. When a key is absent, the
                // value JsonHelper produced stays.
                if (bodyObj.has("video")) {
                    userInfo.camera = if (bodyObj.getBoolean("video")) 1 else -1
                }
                if (bodyObj.has("audio")) {
                    userInfo.mic = if (bodyObj.getBoolean("audio")) 1 else -1
                }
                if (roomCallback != null) {
                    roomCallback!!.onUserIn(userInfo, ts)
                }
            }
        } else if (ssid == SocketConstant.Room_ssid.room_userOut) {
            if (eventObj.has("body") && eventObj["body"] is JSONObject) {
                val body = eventObj.getJSONObject("body")
                // The leaving user is identified by the body's token. Without a token, no callback
                // fires.
                if (body.has("token")) {
                    val userID = body.getString("token")
                    if (roomCallback != null) {
                        roomCallback!!.onUserOut(userID)
                    }
                }
            }
        } else if (ssid == SocketConstant.Room_ssid.room_userAdd) {
            if (eventObj.has("body") && eventObj["body"] is JSONObject) {
                val body = eventObj.getJSONObject("body")
                // Decoded with a new Gson instance and reported as onLatestTeacherInfo, just like
                // the teacherInfo branch. Gson signals bad input with its own unchecked exception,
                // not JSONException.
                val roomMemberInfo = Gson().fromJson(body.toString(), RoomMemberInfo::class.java)
                if (roomCallback != null) {
                    roomCallback!!.onLatestTeacherInfo(roomMemberInfo)
                }
            }
        } else if (ssid == SocketConstant.Room_ssid.room_teacherInfo) {
            parseRoomTeacherInfo(eventObj)
        } else if (ssid == SocketConstant.Room_ssid.room_state) {
            // State events come in two shapes: a single key/value pair, or one object carrying
            // several named fields with no key. Since key holds one value, at most one of the key
            // checks below matches.
            if (eventObj.has("body") && eventObj["body"] is JSONObject) {
                val body = eventObj.getJSONObject("body")
                if (body.has("key")) {
                    val key = body.getString("key")
                    if (key == "participant") {
                        if (body.has("value") && body["value"] is JSONArray) {
                            // Each participant is reported as onUserIn with the event timestamp,
                            // then its publish state follows. The pub lookup throws if an entry
                            // lacks that field, which ends the loop.
                            val participantArray = body.getJSONArray("value")
                            for (i in 0 until participantArray.length()) {
                                val userInfo = JsonHelper.getInstance().fromJson(participantArray[i].toString(), UserInfo::class.java) as UserInfo
                                if (roomCallback != null) {
                                    roomCallback!!.onUserIn(userInfo, ts)
                                }
                                val pub = participantArray.getJSONObject(i).getString("pub")
                                // pub holds JSON text rather than a nested object, so it is parsed
                                // again. Its video and audio ints count as on only when equal to
                                // 1. For example, video 1 and audio 0 give onPub(token, true,
                                // false).
                                if (pub.length > 0) {
                                    val pubObj = JSONObject(participantArray.getJSONObject(i).getString("pub"))
                                    val token = pubObj.getString("token")
                                    val codeVideo = pubObj.getInt("video")
                                    val codeAudio = pubObj.getInt("audio")
                                    if (roomCallback != null) {
                                        roomCallback!!.onPub(token, codeVideo == 1, codeAudio == 1)
                                    }
                                }
                            }
                        }
                    }
                    if (key == "chathistory") {
                        // The list is reported even when value is missing or not an array, and in
                        // that case it is empty.
                        val chatHistory: MutableList<ChatMessage> = ArrayList()
                        if (body.has("value") && body["value"] is JSONArray) {
                            val historyArray = body.getJSONArray("value")
                            // The array is walked from last to first, so the list is reversed. For
                            // example, entries [a, b, c] are delivered as [c, b, a].
                            for (i in (historyArray.length() - 1) downTo 0) {
                                val message = JsonHelper.getInstance().fromJson(historyArray[i].toString(), ChatMessage::class.java) as ChatMessage
                                // A non-empty localized string from descriptions replaces msg.
                                // Otherwise the decoded msg stays.
                                if (historyArray.getJSONObject(i).has("descriptions")) {
                                    val descriptions = historyArray.getJSONObject(i).getString("descriptions")
                                    if (!descriptions.isNullOrEmpty()) {
                                        val lan = HelpStringsUtils.getCultureString(descriptions)
                                        if (lan.isNotEmpty()) {
                                            message.msg = lan
                                        }
                                    }
                                }
                                // Every history message gets timestamp 0, whatever the decoded
                                // data held.
                                message.timestamp = 0
                                // Keeps messages with no target, plus those aimed at myUserID.
                                // Messages for other users are dropped.
                                if (message.target.isNullOrEmpty() || message.target == myUserID) {
                                    chatHistory.add(message)
                                }
                            }
                        }
                        if (roomCallback != null) {
                            roomCallback!!.onChatHistoryMessage(chatHistory)
                        }
                    }
                    if (key == "active") {
                        val activeValue = body.getInt("value")
                        if (roomCallback != null) {
                            roomCallback!!.onActive(activeValue)
                        }
                    }
                    if (key == "silent") {
                        // Only the value 1 means silenced. Any other int reports false.
                        val teamChatState = body.getInt("value") == 1
                        if (roomCallback != null) {
                            roomCallback!!.onChatSilence(teamChatState)
                        }
                    }
                    // Only a non-empty id other than "0" reaches onVideoId, and only then is
                    // sendData cleared, which keeps the raw payload from going to onSendToJS.
                    // Empty or "0" ids are forwarded with no callback.
                    if (key == "videoId") {
                        val videoId = body.getString("value")
                        if (videoId.isNotEmpty()) {
                            if (videoId != "0") {
                                if (roomCallback != null) {
                                    roomCallback!!.onVideoId(videoId)
                                }
                                sendData = false
                            }
                        }
                    }
                    if (key == "userCount") {
                        val userCount = body.getInt("value")
                        if (roomCallback != null) {
                            roomCallback!!.onUserCount(userCount)
                        }
                    }
                    if (key == "consultantLastLoginTime") {
                        // The value is read as an int and passed together with the event
                        // timestamp.
                        val timestamp = body.getInt("value")
                        if (roomCallback != null) {
                            roomCallback!!.onConsultantLastLoginTime(timestamp, ts)
                        }
                    }
                    if (key == "silentUsers") {
                        if (body.has("value") && body["value"] is JSONArray) {
                            val silentArray = body.getJSONArray("value")
                            // The LinkedHashSet drops duplicates and keeps the order of first
                            // insertion from the backward walk. For example, ["u1", "u2", "u1"] is
                            // visited at indexes 2, 1, 0, giving {u1, u2}.
                            val silentUserIDList: MutableSet<String> = LinkedHashSet()
                            for (i in (silentArray.length() - 1) downTo 0) {
                                val userID = silentArray.getString(i)
                                silentUserIDList.add(userID)
                            }
                            if (roomCallback != null) {
                                roomCallback!!.onSilentUserIDList(silentUserIDList)
                            }
                        }
                    }
                    if (key == "playerPos") {
                        if (body.has("value") && body["value"] is JSONArray) {
                            val playerArray = body.getJSONArray("value")
                            // Players are visited from last to first. Each entry needs a token and
                            // a pos object with all six ints, or a JSONException stops the walk.
                            for (i in (playerArray.length() - 1) downTo 0) {
                                val playerObj = playerArray.getJSONObject(i)
                                val userID = playerObj.getString("token")
                                val posObj = playerObj.getJSONObject("pos")
                                val ox = posObj.getInt("ox")
                                val oy = posObj.getInt("oy")
                                val w = posObj.getInt("w")
                                val h = posObj.getInt("h")
                                val dw = posObj.getInt("dw")
                                val dh = posObj.getInt("dh")
                                if (roomCallback != null) {
                                    // The arguments are passed as w, h before ox, oy, which is not
                                    // the order in which they are read.
                                    roomCallback!!.onUpdateVideoPostion(userID, w, h, ox, oy, dw, dh)
                                }
                            }
                        }
                    }
                    // Only -1 (disable) and 1 (enable) are acted on. Any other value is ignored.
                    if (key == "canHandUp") {
                        val handupStatus = body.getInt("value")
                        if (handupStatus == -1) {
                            if (roomCallback != null) {
                                roomCallback!!.onHandUpEnable(false)
                            }
                        } else if (handupStatus == 1) {
                            if (roomCallback != null) {
                                roomCallback!!.onHandUpEnable(true)
                            }
                        }
                    }
                    // The presenter and share.screen values are strings passed through as they
                    // are.
                    if (key == "presenter") {
                        val userID = body.getString("value")
                        if (roomCallback != null) {
                            roomCallback!!.onPresenter(userID)
                        }
                    }
                    if (key == "share.screen") {
                        val userID = body.getString("value")
                        if (roomCallback != null) {
                            roomCallback!!.onScreenShare(userID)
                        }
                    }
                    // Quiet, teacher.entry and teacher.shift all reduce to a boolean that is true
                    // only when the int equals 1.
                    if (key == "quiet") {
                        val quietCode = body.getInt("value")
                        if (roomCallback != null) {
                            roomCallback!!.onRoomQuiet(quietCode == 1)
                        }
                    }
                    if (key == "teacher.entry") {
                        val code = body.getInt("value")
                        if (roomCallback != null) {
                            roomCallback!!.onTeacherHasEnteredRoom(code == 1)
                        }
                    }
                    if (key == "teacher.shift") {
                        val code = body.getInt("value")
                        if (roomCallback != null) {
                            roomCallback!!.onTeacherBeenShifted(code == 1)
                        }
                    }
                    // The screen code is passed through raw, not reduced to a boolean.
                    if (key == "screen") {
                        val code = body.getInt("value")
                        if (roomCallback != null) {
                            roomCallback!!.onScreenShareNotice(code)
                        }
                    }
                    if (key == "pageId") {
                        val pageId = body.getString("value")
                        if (roomCallback != null) {
                            roomCallback!!.onPageTurned(pageId)
                        }
                    }
                } else {
                    // The multi-field form covers most of the same updates as the key form and
                    // uses the same callbacks. Fields are checked in this fixed order, so several
                    // callbacks can fire for one event, in this sequence.
                    if (body.has("active")) {
                        val activeValue = body.getInt("active")
                        if (roomCallback != null) {
                            roomCallback!!.onActive(activeValue)
                        }
                    }
                    if (body.has("silent")) {
                        val teamChatState = body.getInt("silent") == 1
                        if (roomCallback != null) {
                            roomCallback!!.onChatSilence(teamChatState)
                        }
                    }
                    if (body.has("share.screen")) {
                        val userID = body.getString("share.screen")
                        if (roomCallback != null) {
                            roomCallback!!.onScreenShare(userID)
                        }
                    }
                    // The same rule as the keyed videoId: a usable id clears sendData.
                    if (body.has("videoId")) {
                        val videoId = body.getString("videoId")
                        if (videoId.isNotEmpty()) {
                            if (videoId != "0") {
                                if (roomCallback != null) {
                                    roomCallback!!.onVideoId(videoId)
                                }
                                sendData = false
                            }
                        }
                    }
                    if (body.has("playerPos")) {
                        if (body["playerPos"] is JSONArray) {
                            val posArray = body.getJSONArray("playerPos")
                            for (i in (posArray.length() - 1) downTo 0) {
                                val posObj = posArray.getJSONObject(i)
                                val userID = posObj.getString("token")
                                val posPosObj = posObj.getJSONObject("pos")
                                val ox = posPosObj.getInt("ox")
                                val oy = posPosObj.getInt("oy")
                                val w = posPosObj.getInt("w")
                                val h = posPosObj.getInt("h")
                                val dw = posPosObj.getInt("dw")
                                val dh = posPosObj.getInt("dh")
                                if (roomCallback != null) {
                                    roomCallback!!.onUpdateVideoPostion(userID, w, h, ox, oy, dw, dh)
                                }
                            }
                        }
                    }
                    // Unlike the keyed form, an enable (1) here also calls onGetMyMicState right
                    // after onHandUpEnable(true).
                    if (body.has("canHandUp")) {
                        val handupStatus = body.getInt("canHandUp")
                        if (handupStatus == -1) {
                            if (roomCallback != null) {
                                roomCallback!!.onHandUpEnable(false)
                            }
                        } else if (handupStatus == 1) {
                            if (roomCallback != null) {
                                roomCallback!!.onHandUpEnable(true)
                            }
                            if (roomCallback != null) {
                                roomCallback!!.onGetMyMicState()
                            }
                        }
                    }
                    if (body.has("presenter")) {
                        val userID = body.getString("presenter")
                        if (roomCallback != null) {
                            roomCallback!!.onPresenter(userID)
                        }
                    }
                    if (body.has("quiet")) {
                        val quietCode = body.getInt("quiet")
                        if (roomCallback != null) {
                            roomCallback!!.onRoomQuiet(quietCode == 1)
                        }
                    }
                    if (body.has("screen")) {
                        val code = body.getInt("screen")
                        if (roomCallback != null) {
                            roomCallback!!.onScreenShareNotice(code)
                        }
                    }
                    if (body.has("pageId")) {
                        val pageId = body.getString("pageId")
                        if (roomCallback != null) {
                            roomCallback!!.onPageTurned(pageId)
                        }
                    }
                    if (body.has("teacher.entry")) {
                        val code = body.getInt("teacher.entry")
                        if (roomCallback != null) {
                            roomCallback!!.onTeacherHasEnteredRoom(code == 1)
                        }
                    }
                    if (body.has("teacher.shift")) {
                        val code = body.getInt("teacher.shift")
                        if (roomCallback != null) {
                            roomCallback!!.onTeacherBeenShifted(code == 1)
                        }
                    }
                }
            }
        } else if (ssid == SocketConstant.Room_ssid.room_userState) {
            // Per-user state. The body's key is passed as the first argument to each per-user
            // callback.
            if (eventObj["body"] is JSONObject) {
                val bodyObj = eventObj.getJSONObject("body")
                if (bodyObj.has("key")) {
                    val key = bodyObj.getString("key")
                    // An object value can carry several fields, and each present field is reported
                    // on its own, in this order.
                    if (bodyObj.has("value") && bodyObj["value"] is JSONObject) {
                        val valueObj = bodyObj.getJSONObject("value")
                        if (valueObj.has("mic")) {
                            val codeMic = valueObj.getInt("mic")
                            if (roomCallback != null) {
                                roomCallback!!.onUserMicChange(key, codeMic)
                            }
                        }
                        if (valueObj.has("camera")) {
                            val codeCamera = valueObj.getInt("camera")
                            if (roomCallback != null) {
                                roomCallback!!.onUserCameraChange(key, codeCamera)
                            }
                        }
                        // The kick-off is reported only when more than 3000 ms have passed since
                        // connectedTime. For example, with connectedTime 10000, a check at 12500
                        // gives 2500 and is suppressed, while one at 13001 is reported. Exactly
                        // 3000 is also suppressed.
                        if (valueObj.has("onKickOff")) {
                            /*
                             * 斷線重連機制
                             * 這邊只需要判斷是否三秒內用戶從其他地方登入
                             * */
                            if (System.currentTimeMillis() - connectedTime > 3 * 1000) {
                                if (roomCallback != null) {
                                    roomCallback!!.onKickOff(key)
                                }
                            }
                        }
                        if (valueObj.has("gift")) {
                            val giftId = valueObj.getInt("gift")
                            if (roomCallback != null) {
                                roomCallback!!.onGift(key, giftId)
                            }
                        }
                        if (valueObj.has("speaker")) {
                            val code = valueObj.getInt("speaker")
                            if (roomCallback != null) {
                                roomCallback!!.onSpeakerVolume(key, code)
                            }
                        }
                        if (valueObj.has("canChat")) {
                            val code = valueObj.getInt("canChat")
                            if (roomCallback != null) {
                                roomCallback!!.onUserCanChat(key, code)
                            }
                        }
                        // micvol is sent to the same onSpeakerVolume callback as speaker.
                        if (valueObj.has("micvol")) {
                            val code = valueObj.getInt("micvol")
                            if (roomCallback != null) {
                                roomCallback!!.onSpeakerVolume(key, code)
                            }
                        }
                    } else {
                        // A non-object value is read as a string. Only the kickoff key is handled,
                        // and it passes this value, not the key, to onKickOff, with the same
                        // 3-second window.
                        val value = bodyObj.getString("value")
                        if (key == "kickoff") {
                            /*
                             * 當其他地方登入時會收到此訊息表示主動被踢掉
                             * 需要檢查是否三秒內用戶從其他地方登入
                             * */
                            if (System.currentTimeMillis() - connectedTime > 3 * 1000) {
                                if (roomCallback != null) {
                                    roomCallback!!.onKickOff(value)
                                }
                            }
                        }
                    }
                }
            }
        } else if (ssid == SocketConstant.Room_ssid.room_control) {
            // Control events carry an array of key/value entries. Entries missing either field are
            // skipped without error.
            if (eventObj.has("body") && eventObj["body"] is JSONArray) {
                val bodyArray = eventObj.getJSONArray("body")
                for (i in 0 until bodyArray.length()) {
                    if (bodyArray.getJSONObject(i).has("key") && bodyArray.getJSONObject(i).has("value")) {
                        val key = bodyArray.getJSONObject(i).getString("key")
                        if (key == "gift") {
                            // Each gift element is converted to its string form before the list is
                            // reported.
                            val giftArray = bodyArray.getJSONObject(i).getJSONArray("value")
                            val giftIDList: MutableList<String> = ArrayList()
                            for (j in 0 until giftArray.length()) {
                                giftIDList.add(giftArray[j].toString())
                            }
                            if (key == "gift") {
                                if (roomCallback != null) {
                                    roomCallback!!.onGift(giftIDList)
                                }
                            }
                        }
                        // Only source 0 is acted on: zoom 1 maps to ZOOM_FULLSCREEN_MAX and zoom 0
                        // to ZOOM_FULLSCREEN_MIN. Other sources or zoom values produce no
                        // callback.
                        if (key == "zoom") {
                            val zoomObj = bodyArray.getJSONObject(i).getJSONObject("value")
                            val source = zoomObj.getInt("source")
                            val zoom = zoomObj.getInt("zoom")
                            /**
                             * 大螢幕影片，0 代表使用者 1 代表老師
                             */
                            if (source == 0) {
                                if (zoom == 1) {
                                    if (roomCallback != null) {
                                        roomCallback!!.onRoomControl(Enums.EnumRoomControl.ZOOM_FULLSCREEN_MAX)
                                    }
                                } else if (zoom == 0) {
                                    if (roomCallback != null) {
                                        roomCallback!!.onRoomControl(Enums.EnumRoomControl.ZOOM_FULLSCREEN_MIN)
                                    }
                                }
                            }
                        }
                        if (key == "presenter") {
                            val code = bodyArray.getJSONObject(i).getString("value")
                            if (roomCallback != null) {
                                roomCallback!!.onPresenter(code)
                            }
                        }
                        // The suggestCloseSpeech value is read as a string and passed to
                        // onPresenterTips.
                        if (key == "suggestCloseSpeech") {
                            val code = bodyArray.getJSONObject(i).getString("value")
                            if (roomCallback != null) {
                                roomCallback!!.onPresenterTips(code)
                            }
                        }
                    }
                }
            }
        }
        // The original payload string is forwarded, not a re-serialized JSONObject. This runs for
        // every ssid, including ones no branch recognizes.
        if (sendData) {
            if (roomCallback != null) {
                roomCallback!!.onSendToJS(data.toString())
            }
        }
    }

    /**
     * Handles the teacherInfo ssid the same way as userAdd: decodes the whole body into
     * RoomMemberInfo and reports it, and does nothing when the body is absent or not an object.
     */
    private fun parseRoomTeacherInfo(eventObj: JSONObject) {
        if (eventObj.has("body") && eventObj["body"] is JSONObject) {
            val body = eventObj.getJSONObject("body")
            val roomMemberInfo = Gson().fromJson(body.toString(), RoomMemberInfo::class.java)
            if (roomCallback != null) {
                roomCallback!!.onLatestTeacherInfo(roomMemberInfo)
            }
        }
    }
}
