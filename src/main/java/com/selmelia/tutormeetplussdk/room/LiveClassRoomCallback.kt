/*
 * Receives room events through the RoomCallback interface and turns them into changes on the
 * shared LiveClass, calls on its socket client and room base, and notifications to the app
 * callback. The class keeps no state of its own beyond the liveClass reference, so each handler
 * reads and writes liveClass fields such as myUserInfo, roomType, roomHandup, messageDelay and
 * videoPlayClient. Every user state notice, kick-off and view-related event is posted to the main
 * looper. Lobby chat, votes and music are also delayed by messageDelay seconds. Most help and
 * mic-list handlers return early for guests, and most mic-list handlers act only when hand-up is
 * enabled, the local user is a VIP and the room is a lobby.
 */
package com.selmelia.tutormeetplussdk.room

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.apmlog.WebrtcReport
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.callback.VideoPlayCallback
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.HelpItemInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus
import com.selmelia.tutormeetplussdk.data.JsBridgeMediaInfo
import com.selmelia.tutormeetplussdk.data.MicListUserInfo
import com.selmelia.tutormeetplussdk.data.NetworkCheck
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.RoomMemberInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.data.VoteAnnounce
import com.selmelia.tutormeetplussdk.data.VoteInfo
import com.selmelia.tutormeetplussdk.room.client.MusicPlayClient
import com.selmelia.tutormeetplussdk.room.client.VideoPlayClient
import com.selmelia.tutormeetplussdk.socketio.SocketConstant
import com.selmelia.tutormeetplussdk.utils.HelpStringsUtils
import com.selmelia.tutormeetplussdk.utils.SharedPreferencesUtils

import org.json.JSONObject
import org.webrtc.IceCandidate

/**
 * Every handler works on the LiveClass passed in here, and nothing else is held between calls.
 */
internal class LiveClassRoomCallback (liveClass: LiveClass) : RoomCallback{
    /**
     * The same object is also cast to VideoPlayCallback when a video client is created in
     * onVideoLoad.
     */
    val liveClass: LiveClass = liveClass

    /**
     * Stores the raw ready payload, takes a non-empty uid as the local token, tells the socket
     * client, and cancels the pending CHECK_READY check that onGatewayConnected queued.
     */
    override fun onReady(uid: String, readyStr: String) {
        ApmLogDo.getInstance().sendLog(3, ApmLogType.ACTION, "onReady", "", "")
        Log.i(TMPlusConfig.TAG_LOG, "onReady")

        liveClass.onReadyStr = readyStr
        // An empty uid leaves the previous token in place, and the app gets no ID update.
        if(!TextUtils.isEmpty(uid)) {
            liveClass.myUserInfo.token = uid
            liveClass.callback?.onUpdateMyUserID(uid)
        }
        liveClass.socketIOClient?.onReady(uid)
        // Removing CHECK_READY here stops the delayed readiness check from firing once readiness
        // is confirmed.
        liveClass.handler?.removeMessages(liveClass.CHECK_READY)
    }

    override fun onRoomInfo(info: RoomInfo) {
        liveClass.roomInfo = info

        // The raw roomType is kept on liveClass and is compared later by the chat, mic-list and
        // presenter handlers, separately from the enum set below.
        liveClass.roomType = info.roomType
        if(info.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCE) {
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_CONFERENCE)
        }
        else if(info.roomType == TMPlusConfig.ROOM_TYPE_DEMO) {
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_DEMO)
        }
        else if(info.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_LOBBY)
        }
        else if(info.roomType == TMPlusConfig.ROOM_TYPE_SPEECH) {
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_SPEECH)
        }
        else if(info.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCE_SINGLE) {
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_CONFERENCE_SINGLE)
        }
        else if(info.roomType == TMPlusConfig.ROOM_TYPE_DEMO_SINGLE) {
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_DEMO_SINGLE)
        }
        else if(info.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCEX){
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_CONFERENCEX)
        }
        else {
            TMPlusConfig.setRoomType(Enums.EnumRoomType.ROOM_TYPE_CONFERENCE)
        }

        liveClass.sessionRoomId = info.sessionRoomId
        // The room is initialised before the socket client gets the session room ID and before the
        // app hears of the room info.
        liveClass.initRoom(info)

        liveClass.socketIOClient?.setSessionRoomId(info.sessionRoomId, info.brandID)
        liveClass.callback?.onRoomInfo(info)
        liveClass.setHandleRoomInfo(info)

        // A startTime of 0 or less means no begin time is known, and classBeginTime and the
        // consultant header check are left unchanged.
        if(info.startTime > 0) {
            liveClass.classBeginTime = info.startTime.toLong()
            liveClass.checkConsultantHeaderType()
        }
    }

    /**
     * Maps the numeric brand ID to a brand enum. An ID that matches none of the four constants
     * keeps the default set on the next line.
     */
    override fun onBrandId(brandId: Int) {
        var brand = Enums.EnumBrandType.VIPABCJR
        if(brandId == Constants.BrandID.SelmeLia)
            brand = Enums.EnumBrandType.SELMELIA
        else if(brandId == Constants.BrandID.VIPABC)
            brand = Enums.EnumBrandType.VIPABC
        else if(brandId == Constants.BrandID.SelmeLiaJr)
            brand = Enums.EnumBrandType.TUTORABCJR
        else if(brandId == Constants.BrandID.vipabcJr)
            brand = Enums.EnumBrandType.VIPABCJR

        liveClass.callback?.onBrandType(brand)
    }

    /**
     * A value of 0 closes or ends the class, and -1 lets a coordinator request the class start
     * once. Every value, including any other, is stored in roomActive at the end.
     */
    override fun onActive(active: Int) {
        if(active == 0) {
            liveClass.callback?.onRoomClose()
            ApmLogDo.getInstance().sendLog(3, ApmLogType.ROOM_STATUS, "onRoomClose", "", "")
            // Stored preferences for this context are cleared when the room closes, before
            // teardown is posted.
            SharedPreferencesUtils.clear(liveClass.context)
            //開課失敗 or 下課
            android.os.Handler(Looper.getMainLooper()).post {
                // If the class never began, the socket and room are torn down and the app gets a
                // kick-off with the local token. Otherwise the class is ended.
                if(!liveClass.didClassBegin) {
                    closeRoomAndSocket(liveClass.myUserInfo.token)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        liveClass.endClass()
                    } else {
                        // Below Android O, endClass runs one second later. The no-argument Handler
                        // binds to the current looper, which is the main looper inside this posted
                        // block.
                        Handler().postDelayed({
                            liveClass.endClass()
                        }, 1 * 1000)
                    }
                }
            }
        }
        else if(active == -1) { //開課
            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                // isSendBeginClass stops the begin-class request from being sent again when -1
                // arrives more than once.
                if(!liveClass.isSendBeginClass) {
                    liveClass.isSendBeginClass = true
                    Log.i(TMPlusConfig.TAG_LOG, "send begin class")
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.ROOM_STATUS, "switch", "1", "send begin class")
                    liveClass.socketIOClient?.sendBeginEndClassRoom(false)
                }
            }
        }

        liveClass.roomActive = active
    }

    override fun onUserIn(userInfo: UserInfo, ts: Long) {
        // Only coordinators, students, sales roles or the local user are accepted. Any other role
        // returns before reaching the room base or the logs. Accepted users get their stored
        // speaker volume loaded by token.
        if((userInfo.role == TMPlusConfig.ROLE_COORDINATOR) || (userInfo.role == TMPlusConfig.ROLE_STUDENT) || (userInfo.role == TMPlusConfig.ROLE_SALE) || (userInfo.token == liveClass.myUserInfo.token)) {
            userInfo.speakerVolume = SharedPreferencesUtils.getUserSpeakerVolume(liveClass.context, userInfo.token)
        } else {
            return
        }

        // For the local user, the server fields are copied onto the existing myUserInfo rather
        // than replacing it. That object, not the incoming one, is then passed to the room base.
        if(userInfo.token == liveClass.myUserInfo.token) {
            liveClass.myUserInfo.name = userInfo.name
            liveClass.myUserInfo.role = userInfo.role
            liveClass.myUserInfo.mic = userInfo.mic
            liveClass.myUserInfo.camera = userInfo.camera
            liveClass.myUserInfo.speakerVolume = userInfo.speakerVolume
            liveClass.myUserInfo.audio = userInfo.audio
            liveClass.myUserInfo.video = userInfo.video
            liveClass.myUserInfo.canDraw = userInfo.canDraw
            liveClass.myUserInfo.gift = userInfo.gift

            liveClass.roomBase?.onUserIn(liveClass.myUserInfo)

            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
                liveClass.callback?.onGuestMode()
            }

            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                liveClass.socketIOClient?.getRoomBeginEndStatus()
            }

            // An invalid mic state is set to closed and pushed back to the server, so the server
            // receives the closed state for the local user.
            if(liveClass.myUserInfo.mic == Constants.TMPState.MIC_OR_CAMERA_INVALID) {
                liveClass.myUserInfo.mic = Constants.TMPState.MIC_OR_CAMERA_CLOSE
                liveClass.socketIOClient?.setUserState(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_MIC)
            }

            // The camera gets the same treatment as the mic, sent as a separate STATE_CAMERA
            // update.
            if(liveClass.myUserInfo.camera == Constants.TMPState.MIC_OR_CAMERA_INVALID) {
                liveClass.myUserInfo.camera = Constants.TMPState.MIC_OR_CAMERA_CLOSE
                liveClass.socketIOClient?.setUserState(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_CAMERA)
            }
        }
        else {
            liveClass.roomBase?.onUserIn(userInfo)
        }

        // Any coordinator entry marks the consultant present. A ts of 0 or less keeps the last
        // known login time.
        if(userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
            if(ts > 0)
                liveClass.consultantLastLoginTime = ts
            liveClass.consultantInRoom = true
            liveClass.checkConsultantHeaderType()
        }
        Log.i(TMPlusConfig.TAG_LOG, "onUserIn: ${userInfo.token}")
        ApmLogDo.getInstance().sendLog(3, ApmLogType.USER_STATUS, "onUserIn", userInfo.token, "mic:${userInfo.mic} camera:${userInfo.camera} speakVolume: ${userInfo.speakerVolume}")
    }

    /**
     * Removes the user from the room base, then clears consultantInRoom only if no teacher is
     * reported. When roomBase is null, the safe call yields null and the consultant is also marked
     * absent.
     */
    override fun onUserOut(token: String) {
        Log.i(TMPlusConfig.TAG_LOG, "onUserOut: $token")
        liveClass.roomBase?.onUserOut(token)

        if(liveClass.roomBase?.getTeacherInfo() == null)
            liveClass.consultantInRoom = false
        ApmLogDo.getInstance().sendLog(3, ApmLogType.USER_STATUS, "onUserOut", token, "")
        liveClass.checkConsultantHeaderType()
    }

    override fun onSendToJS(info: String) {
        liveClass.addWbInfoToJs(info)
    }

    /**
     * After materials are pushed to the web view, the current page ID is requested from the
     * socket.
     */
    override fun onSetMaterialsToJS(info: String) {
        liveClass.setMaterialsInfoToJs(info)
        liveClass.socketIOClient?.getCurrentPageId()
    }

    override fun onUserMicChange(token: String, value: Int) {
        // While the local user is temporarily away, a server order to open their mic is
        // overridden: the mic is set closed, that state is sent, and the handler stops.
        if (liveClass.isTempLeave && token == liveClass.myUserInfo.token && value == Constants.TMPState.MIC_OR_CAMERA_OPEN) {
            liveClass.myUserInfo.mic = Constants.TMPState.MIC_OR_CAMERA_CLOSE
            liveClass.setUserState(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_MIC)
            return
        }
        val userInfo = liveClass.roomBase?.getUserState(token)
        if(userInfo != null) {
            val oldValue = userInfo.mic
            userInfo.mic = value
            // Request states (asking to open or close) update the stored value and the app, but
            // only other values are applied to the room base.
            if(value != Constants.TMPState.REQUEST_MIC_OR_CAMERA_OPEN && value != Constants.TMPState.REQUEST_MIC_OR_CAMERA_CLOSE) {
                liveClass.roomBase?.setUserState(userInfo, UserInfo.UserInfoState.STATE_MIC)
            }

            appCallBackOnUserStateChange(userInfo, UserInfo.UserInfoState.STATE_MIC)
            ApmLogDo.getInstance().sendLog(2, ApmLogType.USER_STATUS, "mic", value.toString(), token)

            if(userInfo.isMe) {
                // The forbidden-mic callback fires only on a change into or out of MIC_FORBIT. For
                // example, OPEN to FORBIT gives true, FORBIT to CLOSE gives false, and CLOSE to
                // OPEN gives no callback.
                if(oldValue != userInfo.mic && (userInfo.mic == Constants.TMPState.MIC_FORBIT || oldValue == Constants.TMPState.MIC_FORBIT)) {
                    liveClass.callback?.onMicForbit(userInfo.mic == Constants.TMPState.MIC_FORBIT)
                }
            }
        }
    }

    override fun onUserCameraChange(token: String, value: Int) {
        val userInfo = liveClass.roomBase?.getUserState(token)
        if(userInfo != null) {
            userInfo.camera = value
            // Only CLOSE and OPEN are applied to the room base. Any other camera value is stored
            // and reported to the app only.
            if(value == Constants.TMPState.MIC_OR_CAMERA_CLOSE || value == Constants.TMPState.MIC_OR_CAMERA_OPEN) {
                liveClass.roomBase?.setUserState(userInfo, UserInfo.UserInfoState.STATE_CAMERA)
            }

            appCallBackOnUserStateChange(userInfo, UserInfo.UserInfoState.STATE_CAMERA)
            ApmLogDo.getInstance().sendLog(2, ApmLogType.USER_STATUS, "camera", value.toString(), token)
        }
    }

    override fun onKickOff(token: String) {
        // Only a kick-off naming the local token closes the socket and room and notifies the app.
        val kickOffMySelf = token == liveClass.myUserInfo.token
        if(kickOffMySelf) {
            closeRoomAndSocket(token)
            ApmLogDo.getInstance().sendLog(2, ApmLogType.USER_STATUS, "onKickOff", token, "")
        }
        else {
            if(TMPlusConfig.ROOM_TYPE == Enums.EnumRoomType.ROOM_TYPE_LOBBY) {
                if(kickOffMySelf) {
                    closeRoomAndSocket(token)
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.ACTION, "onKickOff", token, "")
                }
            }
        }
    }

    /**
     * Closes the socket and then the room base, and nulls both so later safe calls on them do
     * nothing. The app is then told on the main thread.
     */
    private fun closeRoomAndSocket(token: String) {
        liveClass.socketIOClient?.close()
        liveClass.socketIOClient = null
        liveClass.roomBase?.close()
        liveClass.roomBase = null
        appCallBackOnKickOff(token)
    }

    private fun appCallBackOnKickOff(token: String) {
        android.os.Handler(Looper.getMainLooper()).post {
            liveClass.callback?.onKickOff(token)
        }
    }

    /**
     * Each listed token found in the room gets one more gift. A token listed twice adds two, and
     * unknown tokens are skipped.
     */
    override fun onGift(tokenList: List<String>) {
        for (token in tokenList) {
            val userInfo =
                liveClass.roomBase?.getUserState(token)
            if (userInfo != null) {
                userInfo.gift++

                appCallBackOnUserStateChange(
                    userInfo,
                    UserInfo.UserInfoState.STATE_GIFT
                )
            }
        }
    }

    /**
     * Sets the absolute gift count instead of adding one, and reports it as STATE_GIFT_NUM rather
     * than STATE_GIFT.
     */
    override fun onGift(token: String, giftNum: Int) {
        val userInfo = liveClass.roomBase?.getUserState(token)
        if(userInfo != null) {
            userInfo.gift = giftNum
            appCallBackOnUserStateChange(userInfo, UserInfo.UserInfoState.STATE_GIFT_NUM)
        }
    }

    override fun onHelpStatus(info: HelpItemStatus) {
        if (liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        // A local string looked up by itemCode replaces info.msg only when it is non-null and
        // non-empty. Otherwise the server text stays.
        val msg: String? =
            HelpStringsUtils.getStringById(
                liveClass.context,
                info.itemCode
            )
        if(msg != null && msg.isNotEmpty()) {
            info.msg = msg
        }

        liveClass.callback?.onHelpStatus(info)

        // The status is saved only after the app has been notified with the possibly replaced
        // message.
        liveClass.saveHelpStatus(info)

        ApmLogDo.getInstance().sendLog(2, ApmLogType.ASSIST, "onHelpStatus", info.toString(), "")
    }

    override fun onHelpStrings(list: List<HelpItemInfo>) {
        if (liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        liveClass.callback?.onHelpStrings(list)
        Log.i(TMPlusConfig.TAG_LOG, "liveClass_onHelpStatus: ${list}")
    }

    /**
     * When serverTime is 0 or less, device time in seconds is used and the evaluation check is
     * skipped.
     */
    override fun onHeartBeat(serverTime: Long) {
        if (serverTime <= 0) {
            liveClass.currentServerTime  = System.currentTimeMillis()/ 1000
            liveClass.checkConsultantHeaderType()
        }
        else {
            liveClass.currentServerTime = serverTime
            liveClass.checkConsultantHeaderType()

            // Evaluation fires once, when fewer than evaluateTimeInterval remain before endTime.
            // For example, endTime 5000, serverTime 4800 and interval 300 give 200 < 300, so it
            // fires, and hasEvaluate blocks repeats.
            if (!liveClass.hasEvaluate && liveClass.roomInfo != null) {
                val info = liveClass.roomInfo!!
                if(info.endTime - serverTime < liveClass.evaluateTimeInterval) {
                    liveClass.hasEvaluate = true
                    liveClass.callback?.onRoomEvaluate()
                }
            }
        }

        // keepLive is set on every heartbeat, whichever branch ran.
        liveClass.keepLive = true
    }

    /**
     * lastLoginTime arrives as an Int and is widened to Long. serverTime is taken only when
     * positive, and the header check runs in both cases.
     */
    override fun onConsultantLastLoginTime(lastLoginTime: Int, serverTime: Long) {
        liveClass.consultantLastLoginTime = lastLoginTime.toLong()
        if(serverTime > 0)
            liveClass.currentServerTime = serverTime
        liveClass.checkConsultantHeaderType()
    }

    override fun onUserEnter(userInfo: UserInfo, videoView: View) {
        // Posted to the main looper because a View is handed to the app. A teacher info request
        // follows every user entry.
        android.os.Handler(Looper.getMainLooper()).post(Runnable {
            liveClass.callback?.onUserEnter(userInfo, videoView)
            getRoomTeacherInfo()
        })
    }

    internal fun getRoomTeacherInfo() {
        liveClass.socketIOClient?.getRoomTeacherInfo()
    }

    override fun onUserLeave(userInfo: UserInfo) {
        android.os.Handler(Looper.getMainLooper()).post {
            liveClass.callback?.onUserLeave(userInfo)
        }
    }

    override fun onRemoveStream(userInfo: UserInfo) {
        // Removing your own stream unpublishes it. Any other user's stream is dropped through
        // unSublish.
        if(userInfo.token == liveClass.myUserInfo.token) {
            liveClass.socketIOClient?.unPublish()
        }
        else {
            liveClass.socketIOClient?.unSublish(userInfo)
        }
    }

    override fun onError(code: String, msg: String) {
        liveClass.callback?.onError(code, msg)
        ApmLogDo.getInstance().sendLog(3, ApmLogType.ERROR, "code", code, msg)
    }

    override fun onChatMessage(msgList: List<ChatMessage>) {
        // In lobby rooms, the local user's own messages are dropped and the rest arrive
        // messageDelay seconds later on the main thread; for example, a delay of 3 gives 3000 ms.
        // Other rooms deliver the full list at once on the calling thread.
        if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
            val chatMessageList = msgList.filter {
                    chatMessage -> chatMessage.sender != liveClass.myUserInfo.token
            }
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                liveClass.callback?.onChatMessage(chatMessageList)
            },(liveClass.messageDelay * 1000).toLong())
        }
        else {
            liveClass.callback?.onChatMessage(msgList)
        }
    }

    override fun onChatHistoryMessage(msgList: List<ChatMessage>) {
        liveClass.callback?.onChatHistoryMessage(msgList)
    }

    override fun onChatToIT(msgList: List<ChatMessage>) {
        if (liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        // An empty list is ignored. Otherwise the first message's sender becomes currentITUserID,
        // even if later messages have other senders.
        if(msgList.size > 0) {
            liveClass.currentITUserID = msgList[0].sender
            liveClass.callback?.onChatToIT(msgList)
        }
    }

    override fun onRemoveDanmakuMessage(msg: String, sender: String) {
        liveClass.callback?.onRemoveDanmakuMessage(msg, sender)
    }

    override fun onChatSilence(silence: Boolean) {
        if (liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        // The app is told before isChatSilence changes, so a callback that reads the field still
        // sees the old value.
        liveClass.callback?.onRoomChatSilent(silence)
        liveClass.isChatSilence = silence
        ApmLogDo.getInstance().sendLog(2, ApmLogType.ROOM_STATUS, "onChatSilence", silence.toString(), "")
    }

    /**
     * Stores the gateway to use next and clears connectedGateway before asking the app to refresh.
     * The overload without a gateway leaves forceGateway unchanged.
     */
    override fun onForceRefresh(gateWay: String) {
        liveClass.forceGateway = gateWay
        liveClass.connectedGateway = ""
        liveClass.callback?.onRefresh()
        ApmLogDo.getInstance().sendLog(2, ApmLogType.ROOM_STATUS, "onForceRefresh", gateWay, "")
    }

    override fun onForceRefresh() {
        liveClass.connectedGateway = ""
        liveClass.callback?.onRefresh()
        ApmLogDo.getInstance().sendLog(2, ApmLogType.ROOM_STATUS, "onForceRefresh", "", "")
    }

    override fun onGatewayConnected(gateWay: String) {
        liveClass.connectedGateway = gateWay

        // Restarts the readiness timer: any pending CHECK_READY is removed, then one is queued
        // checkReadyDelay ms later, which onReady cancels.
        liveClass.handler?.removeMessages(liveClass.CHECK_READY)
        liveClass.handler?.sendEmptyMessageDelayed(liveClass.CHECK_READY, liveClass.checkReadyDelay.toLong())

        Log.i(TMPlusConfig.TAG_LOG, "onGatewayConnected: $gateWay")
        ApmLogDo.getInstance().sendLog(3, ApmLogType.SOCKET_STATUS, "gateway", "Connected", gateWay)
    }

    /**
     * Only the room base is closed and dropped here; the socket client is kept.
     */
    override fun onGatewayDisconnect() {
        liveClass.roomBase?.close()
        liveClass.roomBase = null
        ApmLogDo.getInstance().sendLog(3, ApmLogType.SOCKET_STATUS, "gateway", "onGatewayDisconnect", "")
    }

    override fun onPub(token: String, video: Boolean, audio: Boolean) {
        liveClass.roomBase?.onPub(token, video, audio)
        ApmLogDo.getInstance().sendLog(3, ApmLogType.PLAY, "onPub", token, "video:$video  audio:$audio")
    }

    /**
     * Local SDP offers go out through the socket, while answers from the server go into the room
     * base below.
     */
    override fun onSdpOffer(userInfo: UserInfo, sdp: String, ext: String) {
        liveClass.socketIOClient?.sendSdpOffer(userInfo, sdp, ext)
        ApmLogDo.getInstance().sendLog(2, ApmLogType.PLAY, "sdpOffer", userInfo.token, "")
    }

    override fun onSdpAnswer(userId: String, sdpAnswer: String, ext: String) {
        liveClass.roomBase?.onSdpAnswer(userId, sdpAnswer, ext)
        ApmLogDo.getInstance().sendLog(2, ApmLogType.PLAY, "sdpAnswer", userId, "")
    }

    override fun onIceCandidate(userInfo: UserInfo, candidate: IceCandidate) {
        liveClass.socketIOClient?.sendIceCandidate(userInfo, candidate)
    }

    /**
     * Every media update reaches the app. For the local user with an open mic, speak volume
     * samples are collected and sent in batches.
     */
    override fun onMediaStates(userInfo: UserInfo) {
        appCallBackOnUserStateChange(userInfo, UserInfo.UserInfoState.STATE_MEDIA)

        if(userInfo.isMe) {
            if(userInfo.mic == Constants.TMPState.MIC_OR_CAMERA_OPEN) {
                liveClass.speakStatistics.add(userInfo.mediaStats.speakVolume)
                // Once two samples are held they are sent and cleared. The returned count is added
                // to a per-session vocals total kept in preferences; for example, stored 10 plus
                // num 3 gives 13.
                if(liveClass.speakStatistics.statisticsList.size >= 2) {
                    val statisticsList = liveClass.speakStatistics.statisticsList
                    val num = liveClass.socketIOClient?.sendSpeakStatistics(statisticsList)
                    liveClass.speakStatistics.clearStatisticsList()
                    if(liveClass.sessionRoomId.isNotEmpty() && num != null) {
                        var vocals = SharedPreferencesUtils.getVocals(liveClass.context, liveClass.sessionRoomId)
                        vocals += num
                        SharedPreferencesUtils.setVocals(liveClass.context, liveClass.sessionRoomId, vocals)

                        val curTime = System.currentTimeMillis()
                        // The vocals total is sent at most once per 20 seconds. Counts between
                        // sends are still saved and go out in the next total.
                        if(curTime - liveClass.vocalsSendTime > 20 * 1000) {
                            liveClass.vocalsSendTime = curTime
                            liveClass.socketIOClient?.sendVocals(vocals)
                        }
                    }
                }
            }
        }
    }

    override fun onReportWebrtcStats(pcID: String, token: String, data: JSONObject) {
        WebrtcReport.getInstance().reportWebrtcStats(pcID, token, data)
    }

    /**
     * Passes the reconnect flags to the room base unchanged, then logs them.
     */
    override fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
        liveClass.roomBase?.onReIn(token, isDisableCamera, isChangeIce)
        Log.i(TMPlusConfig.TAG_LOG, "onRenIn: $isChangeIce")

        ApmLogDo.getInstance().sendLog(2, ApmLogType.PLAY, "onReIn", token, "isDisableCamera:$isDisableCamera isChangeIce:$isChangeIce")
    }

    override fun onScreenShare(token: String) {
        liveClass.roomBase?.onScreenShare(token)
    }

    override fun onScreenShareNotice(notice: Int) {
        // Notices 0, 3 and 4 are reported as screen-share errors. Every notice, error or not, is
        // then stored in screenShareState on the main thread.
        Log.i(TMPlusConfig.TAG_LOG, "onScreenShareNotice: $notice ， ${liveClass.screenShareState}")
        android.os.Handler(Looper.getMainLooper()).post {
            if(notice == 0 || notice == 3 || notice == 4) {
                liveClass.callback?.onScreenShareError(notice)
            }
            liveClass.screenShareState = notice
        }
    }

    internal fun screenShareNotice() {
        android.os.Handler(Looper.getMainLooper()).post {
            liveClass.callback?.screenShareNotice()
        }
    }

    override fun onSendWhiteboard(info: String) {
        liveClass.socketIOClient?.sendWhiteboard(info)
    }

    override fun mediaPlayForH5(info: JsBridgeMediaInfo) {
        Log.i(TMPlusConfig.TAG_LOG, "mediaPlayForH5: ${info}")

        // When present, preVideo sets isDemoPreVideo. When absent, the previous value stays.
        info.options["preVideo"]?.let { liveClass.isDemoPreVideo = it as Boolean }

        // mp3 goes through onMusicPlay, mp4 loads and then plays from 0, click acts only for the
        // dictionary source, and any other type is only logged.
        when(info.type) {
            "mp3" -> {
                playMP3(info.source)
            }
            "mp4" -> {
                playMP4(info.source)
            }
            "click" -> {
                if(info.source == "dictionary") {
                    liveClass.callback?.onClickDictionary()
                    Log.i(TMPlusConfig.TAG_LOG, "onClickDictionary")
                }
            }
            else -> {
                Log.i(TMPlusConfig.TAG_LOG, "mediaPlayForH5: unknow media type")
            }
        }
    }

    private fun playMP3(url: String) {
        onMusicPlay(url)
    }

    /**
     * Loading and then playing at ts 0 starts the clip from its beginning, since playMP4 passes no
     * position.
     */
    private fun playMP4(url: String) {
        onVideoLoad(url)
        onVideoPlay(0)
    }


    /**
     * The volume is divided by 10 with integer division before it is stored, so 75 becomes 7. It
     * goes through liveClass.setUserState, not the room base directly.
     */
    override fun onSpeakerVolume(token: String, volume: Int) {
        val userInfo = liveClass.roomBase?.getUserState(token)
        if(userInfo != null) {
            userInfo.speakerVolume = volume/10
            liveClass.setUserState(userInfo, UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME)
        }
    }

    override fun onRoomControl(state: Enums.EnumRoomControl) {
        liveClass.callback?.onRoomControl(state)
    }

    override fun onVideoLoad(url: String) {
        Log.i(TMPlusConfig.TAG_LOG, "onVideoLoad: $url")

        // An empty url or "0" is ignored. The video client is created on first use with liveClass
        // as its callback, and reused until onVideoStop clears it.
        if(url.isNotEmpty() && url != "0") {
            if(liveClass.videoPlayClient == null) {
                liveClass.videoPlayClient = VideoPlayClient(
                    liveClass.context,
                    liveClass as VideoPlayCallback
                )
            }

            var videoURL = url
            // A name without an http: or https: scheme is put under the material base URL's
            // demo-class video path; for example, a.mp4 becomes the base URL plus
            // /v2/milano/materials/democlass/video/a.mp4.
            if(!url.contains("http:") && !url.contains("https:")) {
                videoURL = TMPlusConfig.getMaterialBaseURL() + "/v2/milano/materials/democlass/video/" + url
            }

            liveClass.videoPlayClient?.onVideoLoad(videoURL)
            ApmLogDo.getInstance().sendLog(2, ApmLogType.VIDEO_PLAY, "onVideoLoad", videoURL, "")
        }
    }

    override fun onVideoPlay(ts: Int) {
        liveClass.videoPlayClient?.onVideoPlay(ts)
        ApmLogDo.getInstance().sendLog(2, ApmLogType.VIDEO_PLAY, "onVideoPlay", ts.toString(), "")
    }

    override fun onVideoPause(ts: Int) {
        liveClass.videoPlayClient?.onVideoPause(ts)
        ApmLogDo.getInstance().sendLog(2, ApmLogType.VIDEO_PLAY, "onVideoPause", "", "")
    }

    /**
     * The app removes its play view before the client stops. The client is then dropped, so the
     * next load creates a new one.
     */
    override fun onVideoStop(ts: Int) {
        liveClass.callback?.onRemoveVideoPlayView()
        liveClass.videoPlayClient?.onVideoStop(ts)
        liveClass.videoPlayClient = null
        ApmLogDo.getInstance().sendLog(2, ApmLogType.VIDEO_PLAY, "onVideoStop", "", "")
    }

    override fun onVideoId(videoId: String) {
        Log.i(TMPlusConfig.TAG_LOG, "onVideoId: $videoId")
        ApmLogDo.getInstance().sendLog(2, ApmLogType.VIDEO_PLAY, "onVideoId", videoId, "")
        // An empty or "0" id is logged and ignored. Otherwise the video is loaded, and the current
        // position is requested with a flag saying whether the id was a full URL.
        if(videoId.isEmpty() || videoId == "0") {
            return
        }

        onVideoLoad(videoId)
        val isVideoUrl = videoId.contains("http:") || videoId.contains("https:")
        liveClass.socketIOClient?.getVideoCurrentTs(isVideoUrl)
    }

    override fun onVideoCurrentTs(ts: Int) {
        // Negative timestamps are logged but do not start playback.
        if(ts >= 0)
            onVideoPlay(ts)
        ApmLogDo.getInstance().sendLog(2, ApmLogType.VIDEO_PLAY, "onVideoCurrentTs", ts.toString(), "")
    }

    override fun onMessageDelay(delay: Int) {
        Log.i(TMPlusConfig.TAG_LOG, "onMessageDelay: $delay")
        // While the local user is on the mic, a new delay is ignored and the existing delay stays
        // in force.
        if(liveClass.myUserInfo.onMic) {
            return
        }
        liveClass.messageDelay = delay
        liveClass.setMessageDelay()
    }

    override fun onUserCount(count: Int) {
        liveClass.callback?.onUserCount(count)
    }

    override fun onSystemMessage(msg: String) {
        liveClass.callback?.onSystemMessage(msg)
    }

    override fun onUserCanChat(userID: String, canChat: Int) {
        Log.i(TMPlusConfig.TAG_LOG, "onUserCanChat:$canChat")
        // canChat 1 unmutes and -1 mutes. Any other value changes nothing, but the whole set is
        // still sent to the app.
        if(canChat == 1) {
            liveClass.silentUserIDList.remove(userID)
        }
        else if(canChat == -1){
            liveClass.silentUserIDList.add(userID)
        }

        liveClass.callback?.onSilentUserIDList(liveClass.silentUserIDList)
    }

    override fun onSilentUserIDList(silentList: Set<String>) {
        // The server list is merged into the existing set rather than replacing it. IDs missing
        // from the new list stay muted until onUserCanChat removes them.
        liveClass.silentUserIDList.addAll(silentList)
        liveClass.callback?.onSilentUserIDList(liveClass.silentUserIDList)
    }

    override fun onMusicPlay(url: String, act: Int, ext: Double) {
        // Playback is delayed by messageDelay seconds on the main thread. The music client is
        // created on first use and kept for later calls.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            if(liveClass.musicPlayClient == null) {
                liveClass.musicPlayClient = MusicPlayClient(liveClass.context).also {
                    it.onMusicPlay(url, act, ext)
                }
            } else {
                liveClass.musicPlayClient!!.onMusicPlay(url, act, ext)
            }
        },(liveClass.messageDelay * 1000).toLong())
    }

    override fun onVote(voteInfo: VoteInfo) {
        if (liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        // Votes reach non-guests only after messageDelay seconds, matching the delay used for
        // lobby chat.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            liveClass.callback?.onVote(voteInfo)
        },(liveClass.messageDelay * 1000).toLong())
    }

    override fun onVoteAnnounce(voteAnnounce: VoteAnnounce) {
        if (liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        android.os.Handler(Looper.getMainLooper()).postDelayed({
            liveClass.callback?.onVoteAnnounce(voteAnnounce)
        },(liveClass.messageDelay * 1000).toLong())
    }

    override fun onUpdateVideoPostion(token: String, width: Int, height: Int, x: Int, y: Int, dw: Int, dh: Int) {
        liveClass.callback?.onUpdateVideoPostion(token, width, height, x, y, dw, dh)
    }

    override fun onReportUrlInfo(error: String, sessionId: String, webrtcStatsDuration: Int, webrtcStatsUrl: String, statusUrl: String) {
        // Only a reply with an empty error sets up reporting. A positive duration also overrides
        // the global stats period, while 0 or less keeps it and is still passed to
        // setReportUrlInfo.
        if(error.isEmpty()) {
            if(webrtcStatsDuration > 0)
                TMPlusConfig.GET_STATES_PERIOD = webrtcStatsDuration

            WebrtcReport.getInstance().setMyToken(liveClass.myUserInfo.token)
            WebrtcReport.getInstance().setReportUrlInfo(sessionId, webrtcStatsDuration, webrtcStatsUrl, statusUrl)
        }
    }

    override fun onGameState(mute: Boolean) {
        liveClass.callback?.onGameState(mute)
    }

    override fun onHandUpEnable(enable: Boolean) {
        // Only non-guest users in lobby rooms handle this, and the app is told only when the flag
        // actually changes.
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        if(liveClass.roomType != TMPlusConfig.ROOM_TYPE_LOBBY) {
            return
        }
        ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onHandUpEnable", enable.toString(), "")
        if(liveClass.roomHandup != enable) {
            liveClass.roomHandup = enable
            liveClass.callback?.onHandUpEnable(enable)
        }

        // Disabling hand-up clears the local hand-up and on-mic flags, notifying for each one that
        // was set. It also switches mic mode off, even if it was already off.
        if(!enable) {
            if(liveClass.myUserInfo.onHandUp) {
                liveClass.myUserInfo.onHandUp = false
                appCallBackOnUserStateChange(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_ONHANDUP)
            }

            if(liveClass.myUserInfo.onMic) {
                liveClass.myUserInfo.onMic = false
                appCallBackOnUserStateChange(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_ONMIC)
            }

            liveClass.changeMicMode(false)
        }
    }

    override fun onGetMyMicState() {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        // Only a VIP in a lobby asks the server for its own mic status.
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_VIP && liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
            ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onGetMyMicState", "", "")
            liveClass.socketIOClient?.getMyMicStatus()
        }
    }

    override fun onHandUp(userId: String, handUp: Boolean) {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        if(liveClass.roomHandup) {
            if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onHandUp", handUp.toString(), userId)
                // Only changes for the local user are applied, and only when the value differs, so
                // repeating the same value sends no notification.
                if(userId == liveClass.myUserInfo.token) {
                    if(liveClass.myUserInfo.onHandUp != handUp) {
                        liveClass.myUserInfo.onHandUp = handUp
                        appCallBackOnUserStateChange(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_ONHANDUP)
                    }
                }
            }
        }
    }

    override fun onUserMicListStatus(userId: String, onHandup: Boolean, onMic: Boolean) {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        if(liveClass.roomHandup) {
            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_VIP) {
                if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onUserMicListStatus", userId, "onHandup:$onHandup onMic:$onMic")
                    if(userId == liveClass.myUserInfo.token) {
                        // Hand-up is updated only while not on the mic, so a user brought onto the
                        // mic keeps the old hand-up flag here. Mic mode is set to onMic on every
                        // call for the local user.
                        if(liveClass.myUserInfo.onHandUp != onHandup && !onMic) {
                            liveClass.myUserInfo.onHandUp = onHandup
                            appCallBackOnUserStateChange(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_ONHANDUP)
                        }
                        if(liveClass.myUserInfo.onMic != onMic) {
                            liveClass.myUserInfo.onMic = onMic
                            appCallBackOnUserStateChange(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_ONMIC)
                        }
                        liveClass.changeMicMode(onMic)
                    }
                }
            }
        }
    }

    override fun onMic(userInfo: MicListUserInfo) {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        if(liveClass.roomHandup) {
            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_VIP) {
                if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onMic", userInfo.uid, "status:${userInfo.status}")
                    // For the local user, hand-up is cleared and onMic is set when status is 1,
                    // and both notices are always sent. For others, status 0 removes them from the
                    // room base, and any other status adds them.
                    if (userInfo.uid == liveClass.myUserInfo.token) {
                        liveClass.myUserInfo.onHandUp = false
                        liveClass.myUserInfo.onMic = userInfo.status == 1
                        appCallBackOnUserStateChange(
                            liveClass.myUserInfo,
                            UserInfo.UserInfoState.STATE_ONMIC
                        )
                        appCallBackOnUserStateChange(
                            liveClass.myUserInfo,
                            UserInfo.UserInfoState.STATE_ONHANDUP
                        )
                        liveClass.changeMicMode(userInfo.status == 1)
                    } else {
                        if (userInfo.status == 0) {
                            liveClass.roomBase?.onUserOut(userInfo.uid)
                        } else {
                            // The placeholder is always given ROLE_STUDENT, whatever role the
                            // mic-list user has, and carries only the token, camera, mic and name.
                            val userInfoTmp = UserInfo()
                            userInfoTmp.token = userInfo.uid
                            userInfoTmp.camera = userInfo.camera
                            userInfoTmp.mic = userInfo.mic
                            userInfoTmp.name = userInfo.name
                            userInfoTmp.role = TMPlusConfig.ROLE_STUDENT
                            liveClass.roomBase?.onUserIn(userInfoTmp)
                        }
                    }
                }
            }
        }
    }

    override fun onMicList(list: List<MicListUserInfo>) {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        if(liveClass.roomHandup) {
            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_VIP) {
                if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onMicList", list.size.toString(), "")
                    // Each listed user other than the local one is added as a student and marked
                    // as publishing both video and audio.
                    for (userInfo in list) {
                        if (userInfo.uid == liveClass.myUserInfo.token) {
                            continue
                        }
                        val userInfoTmp = UserInfo()
                        userInfoTmp.token = userInfo.uid
                        userInfoTmp.camera = userInfo.camera
                        userInfoTmp.mic = userInfo.mic
                        userInfoTmp.name = userInfo.name
                        userInfoTmp.role = TMPlusConfig.ROLE_STUDENT

                        liveClass.roomBase?.onUserIn(userInfoTmp)
                        if (userInfo.uid != liveClass.myUserInfo.token) {
                            liveClass.roomBase?.onPub(userInfo.uid, true, true)
                        }
                    }
                }
            }
        }
    }

    override fun onClearMicList() {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        if(liveClass.roomHandup) {
            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_VIP) {
                if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onClearMicList", "", "")
                    // Mic mode is switched off first, then each set flag is cleared and announced.
                    liveClass.changeMicMode(false)

                    if (liveClass.myUserInfo.onHandUp) {
                        liveClass.myUserInfo.onHandUp = false
                        appCallBackOnUserStateChange(
                            liveClass.myUserInfo,
                            UserInfo.UserInfoState.STATE_ONHANDUP
                        )
                    }

                    if (liveClass.myUserInfo.onMic) {
                        liveClass.myUserInfo.onMic = false
                        appCallBackOnUserStateChange(
                            liveClass.myUserInfo,
                            UserInfo.UserInfoState.STATE_ONMIC
                        )
                    }
                }
            }
        }
    }

    override fun onDownMic(userId: String) {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        if(liveClass.roomHandup) {
            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_VIP) {
                if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onDownMic", userId, "")
                    // The user is removed from the room base whoever they are. For the local user,
                    // mic mode goes off and onMic is cleared and announced, even if it was already
                    // false.
                    liveClass.roomBase?.onUserOut(userId)
                    if(userId == liveClass.myUserInfo.token) {
                        liveClass.changeMicMode(false)

                        liveClass.myUserInfo.onMic = false
                        appCallBackOnUserStateChange(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_ONMIC)
                    }
                }
            }
        }
    }

    /**
     * Every user state notice goes through here and is posted to the main looper. It runs after
     * the calling handler returns, so the app sees the userInfo fields as they are at that moment.
     */
    fun appCallBackOnUserStateChange(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        android.os.Handler(Looper.getMainLooper()).post {
            liveClass.callback?.onUserStateChange(userInfo, state)
        }
    }

    override fun onMicListError(code: Int) {
        if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        if(liveClass.roomHandup) {
            if(liveClass.myUserInfo.role == TMPlusConfig.ROLE_VIP) {
                if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "onMicListError", code.toString(), "")
                    // Codes matching none of the six constants are logged but not reported to the
                    // app.
                    if (code == SocketConstant.MicList_code.noOptionPermission) {
                        liveClass.callback?.onMicListError(Enums.EnumMicListError.NOPERMISSION)
                    } else if (code == SocketConstant.MicList_code.micListFull) {
                        liveClass.callback?.onMicListError(Enums.EnumMicListError.MICLISTFULL)
                    } else if (code == SocketConstant.MicList_code.handupListFull) {
                        liveClass.callback?.onMicListError(Enums.EnumMicListError.HANDUPLISTFULL)
                    } else if (code == SocketConstant.MicList_code.repeatAdd) {
                        liveClass.callback?.onMicListError(Enums.EnumMicListError.REPEATADD)
                    } else if (code == SocketConstant.MicList_code.roomNotExist) {
                        liveClass.callback?.onMicListError(Enums.EnumMicListError.ROOMNOTEXIST)
                    } else if (code == SocketConstant.MicList_code.paramError) {
                        liveClass.callback?.onMicListError(Enums.EnumMicListError.PARAMERROR)
                    }
                }
            }
        }
    }

    override fun onNetworkCheck(networkCheck: NetworkCheck) {
        liveClass.callback?.onNetworkCheck(networkCheck)
    }

    override fun onPresenter(uid: String) {
        // Presenter events are handled only in speech rooms, and the app is told before the room
        // base.
        if (liveClass.roomType == TMPlusConfig.ROOM_TYPE_SPEECH) {
            liveClass.callback?.onPresenter(uid)
            liveClass.roomBase?.onPresenter(uid)
        }
    }

    override fun onPresenterTips(uid: String) {
        if(liveClass.roomType == TMPlusConfig.ROOM_TYPE_SPEECH) {
            liveClass.callback?.onPresenterTips(uid)
        }
    }

    override fun onRoomQuiet(quiet: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "onRoomQuiet: $quiet")

        // A quiet room forces the local mic to MIC_FORBIT and tells the server, unless it is
        // already forbidden. Turning quiet off does not reopen the mic; it only updates roomQuiet.
        if (quiet) {
            if(liveClass.myUserInfo.mic != Constants.TMPState.MIC_FORBIT) {
                liveClass.callback?.onMicForbit(quiet)
                liveClass.myUserInfo.mic = Constants.TMPState.MIC_FORBIT
                liveClass.socketIOClient?.setUserState(liveClass.myUserInfo, UserInfo.UserInfoState.STATE_MIC)
            }
        }

        liveClass.roomQuiet = quiet
        ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_MUTE, "onRoomQuiet", quiet.toString(), "")
    }

    override fun onStayDuration(duration: Int) {
        liveClass.callback?.onStayDuration(duration)
    }

    override fun onTeacherHasEnteredRoom(has: Boolean) {
        liveClass.teacherHasEnteredRoom = has
        Log.i(TMPlusConfig.TAG_LOG, "onTeacherHasEnteredRoom: $has")
    }

    override fun onTeacherBeenShifted(shifted: Boolean) {
        liveClass.teacherBeenShifted = shifted
        Log.i(TMPlusConfig.TAG_LOG, "onTeacherBeenShifted: $shifted")
    }

    override fun onLatestTeacherInfo(info: RoomMemberInfo) {
        liveClass.latestTeacherInfo = info
        Log.i(TMPlusConfig.TAG_LOG, "onLatestTeacherInfo: $info")
        // The info is stored at once, while the app callback is posted to the main looper.
        android.os.Handler(Looper.getMainLooper()).post {
            liveClass.callback?.onLatestTeacherInfo(info)
        }
    }

    override fun onPageTurned(page: String) {
        Log.i(TMPlusConfig.TAG_LOG, "onPageTurned: $page , music play client closed.")
        // Every page turn closes the music client, but the object is kept, so the next onMusicPlay
        // reuses it.
        liveClass.musicPlayClient?.close()
    }
}
