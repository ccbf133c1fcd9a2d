/*
 * Keeps one Socket.IO connection to a gateway, sends the SDK's requests as JSON events, and routes
 * incoming events by service id to per-service parser clients that all report through one shared
 * RoomCallback. connect(serverList) stores the gateway list and opens the socket. SocketIO then
 * calls back onConnectSucceed, onDisconnect and onEvent, and onDisconnect chooses between retrying
 * the same gateway, moving to the next one, or reporting an error. onReady and setSessionRoomId
 * send the initial state queries, and setSessionRoomId also starts a heartbeat on a Handler; close
 * shuts the socket and cancels both scheduled runnables. Every outgoing event starts from
 * getHeader, which stamps the shared header id, the service and sub ids and a timestamp, and then
 * gets a body object or an array of key/value pairs.
 */
package com.selmelia.tutormeetplussdk.socketio

import android.os.Build
import android.os.Handler
import android.util.Log
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.SpeakStatisticsData
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Chat_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Game_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Gather_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Help_operation
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Material_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.MicList_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Room_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Server_Sid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Signal_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Tms_ssid
import com.selmelia.tutormeetplussdk.socketio.SocketConstant.Vote_ssid
import com.selmelia.tutormeetplussdk.socketio.client.AuthClient
import com.selmelia.tutormeetplussdk.socketio.client.ChatClient
import com.selmelia.tutormeetplussdk.socketio.client.GameClient
import com.selmelia.tutormeetplussdk.socketio.client.MaterialClient
import com.selmelia.tutormeetplussdk.socketio.client.MicListClient
import com.selmelia.tutormeetplussdk.socketio.client.RoomClient
import com.selmelia.tutormeetplussdk.socketio.client.SignalClient
import com.selmelia.tutormeetplussdk.socketio.client.TmsClient
import com.selmelia.tutormeetplussdk.socketio.client.VoteClient
import com.selmelia.tutormeetplussdk.socketio.client.WhiteboardClient
import com.selmelia.tutormeetplussdk.utils.JsonUtils
import java.util.Random
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate

/**
 * Implements SocketIO.SocketIOInterface so that each SocketIO it creates reports connection
 * changes and raw events back here. Fields are read and written without synchronization, and the
 * heartbeat and reconnect runnables run on the thread behind handle.
 */
class SocketIOClient(meToken:String, roomCallback: RoomCallback, appVersionName: String, region: String) : SocketIO.SocketIOInterface{
    private val roomCallback: RoomCallback
    /**
     * Null while no socket is open. Public connect() does nothing while this is non-null, and
     * onDisconnect and close set it back to null before another connection is built.
     */
    private var socketIO: SocketIO? = null
    private var region:String = ""
    private var chatClient:ChatClient? = null
    private var tmsClient:TmsClient? = null
    private var roomClient:RoomClient? = null
    private var signalClient:SignalClient? = null
    private var authClient:AuthClient? = null
    private var whiteboardClient:WhiteboardClient? = null
    private var materialClient:MaterialClient? = null
    private var voteClient:VoteClient? = null
    private var gameClient:GameClient? = null
    private var micListClient:MicListClient? = null

    private var meToken:String = ""
    private var appVersionName:String = ""
    private var sessionRoomId:String? = null
    /**
     * Gateway hosts as passed to connect. currentGWIndex indexes the set's iteration order through
     * elementAt, and this class only advances it or wraps it to 0, never resets it.
     */
    private var gwList:Set<String>? = null
    private var currentGWIndex:Int = 0
    /**
     * retryMaxTimes limits same-gateway reconnects after drops, each delayed by retryIntervalTime
     * milliseconds; retryTimes counts them and returns to 0 on every successful connect.
     */
    private var retryMaxTimes:Int = 3
    private var retryIntervalTime:Int = 2000
    /**
     * True until the first successful connect, and true again after a gateway exceeds
     * MAX_DISCONNECT_TIMES. While it is true, onDisconnect moves to another gateway instead of
     * retrying the current one.
     */
    private var needRetryOtherGateway:Boolean = true
    /**
     * Set by onReady and cleared by close; onWhiteboardLoadFinish sends its queries only when this
     * is true.
     */
    private var isReady:Boolean = false
    /**
     * Limits getChatHistory to one request until close clears it, so a later setSessionRoomId asks
     * again.
     */
    private var isGetHistory:Boolean = false

    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs this object,
     * so that thread needs a Looper, and the heartbeat and reconnect runnables run on it.
     */
    private val handle = Handler()
    private val heartBeatInterval:Int = 15000
    private var retryTimes:Int = 0
    private val MAX_DISCONNECT_TIMES:Int = 10
    /**
     * Disconnect counts keyed by gateway index. They survive reconnects and successful
     * connections, and a count above MAX_DISCONNECT_TIMES forces a switch to the next gateway.
     */
    private val gatewayDisconnectList:MutableMap<Int,Int> = LinkedHashMap()
    var firstImgUrl = ""
        private set
    private var brandId:Int = -1

    /**
     * Copied into every event by getHeader. headerId is drawn once per instance in init, in the
     * range 0 to 99,999,999, while cid and ver stay 1.
     */
    private var headerId = 1
    private var headerCid = 1
    private var headerVer = 1

    private var isWhiteboardReady = false
    /**
     * Makes the re-query in onWhiteboardLoadFinish happen at most once per instance; close does
     * not reset it.
     */
    private var whiteboardLoadFinish = false

    init {
        headerId = Random().nextInt(100000000)
        this.meToken = meToken
        this.roomCallback = roomCallback
        this.appVersionName = appVersionName
        this.region = region
        // Every service client gets the same RoomCallback, so parsed events from all services
        // reach one listener.
        chatClient = ChatClient(roomCallback)
        tmsClient = TmsClient(roomCallback)
        roomClient = RoomClient(roomCallback)
        signalClient = SignalClient(roomCallback)
        authClient = AuthClient(roomCallback)
        whiteboardClient = WhiteboardClient(roomCallback)
        materialClient = MaterialClient(roomCallback)
        voteClient = VoteClient(roomCallback)
        gameClient = GameClient(roomCallback)
        micListClient = MicListClient(roomCallback)
    }

    /**
     * Only takes effect when no socket exists; while a SocketIO is live, the new list is ignored.
     * The gateway index is not reset, so a call after close() starts from the gateway that was
     * last in use.
     */
    fun connect(serverList:Set<String>) {
        if (socketIO != null) {
            return
        }
        gwList = serverList
        connect()
    }

    /**
     * Opens a socket to the host at currentGWIndex and skips empty entries. If gwList is null or
     * the index is past the end, nothing happens and no error is reported. reconnectRunnable also
     * calls this.
     */
    private fun connect() {
        gwList?.let {
            if (currentGWIndex < it.size) {
                val gw = it.elementAt(currentGWIndex)
                if (gw.isNotEmpty()) {
                    val model = Build.MODEL
                    val version = Build.VERSION.SDK_INT
                    val culture = TMPlusConfig.culture

                    // sessionRoomId is inserted as is, so before setSessionRoomId it appears as
                    // the text null. Removing spaces also changes values such as the device model,
                    // e.g. "Pixel 7" becomes "Pixel7" in the query.
                    var socketUrl = "https://$gw/v2/socket.io/?t=$meToken&rid=$sessionRoomId&r=$region&o=2:$version;2.23.0;$model;$appVersionName:0:0:1:$culture&EIO=3".replace(" ","")

                    Log.i(TMPlusConfig.TAG_LOG, "socketUrl: $socketUrl")

                    ApmLogDo.getInstance().sendLog(3, ApmLogType.SOCKET_STATUS, "initSocket", gw, "")

                    socketIO = SocketIO()
                    socketIO?.initSocket(socketUrl)
                    socketIO?.addEventListener()
                    // Registering this object is what routes onConnectSucceed, onDisconnect and
                    // onEvent from the new SocketIO back here.
                    socketIO?.setSocketIOInterface(this)
                } else {
                    // Empty gateway entry: skip to the next one
                    if (currentGWIndex < it.size) {
                        // Recursion runs until it reaches a non-empty host or the end of the set,
                        // e.g. with entries "", "" and "gw3" starting at index 0, two recursive
                        // calls land on index 2.
                        currentGWIndex++
                        connect()
                    }
                }
            }
        }
    }

    /**
     * Stops the socket and both scheduled runnables and clears isReady and isGetHistory. gwList,
     * currentGWIndex, the retry counters and gatewayDisconnectList are kept, so a later connect
     * continues from the current gateway.
     */
    fun close() {
        ApmLogDo.getInstance().sendLog(3, ApmLogType.SOCKET_STATUS, "socket", "close", "")
        socketIO?.close()
        socketIO = null
        isReady = false
        isGetHistory = false
        handle.removeCallbacks(heartBeatRunnable)
        handle.removeCallbacks(reconnectRunnable)
    }

    /**
     * A non-empty uid replaces meToken, so every later body field named token, src or uid carries
     * that id; an empty uid keeps the constructor token. The signal and room clients get the id
     * before any query is sent, and then the room, member, login-time, report-url and game queries
     * go out.
     */
    fun onReady(uid: String) {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_onReady")

        if (uid.length > 0) {
            meToken = uid
        }

        signalClient?.setMyUserID(meToken)
        roomClient?.setMyUserID(meToken)

        isReady = true

        getRoomInfo()
        getMemInfo()

        getConsultantLastLoginTime()
        getReportUrl()
        getGameState()
    }

    /**
     * Stores room and brand, then sends the room-scoped queries. A repeated call resends every
     * query except chat history, which isGetHistory limits, and restarts the heartbeat chain.
     */
    fun setSessionRoomId(sessionRoomId: String, brandId: Int) {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_setSessionRoomId")

        this.sessionRoomId = sessionRoomId
        this.brandId = brandId

        getParticipant()
        getRoomAllState()
        getRoomSilentUsers()
        getUserAllState()

        getUnresolvedHelp()
        getHelpStrings()

        //聊天记录
        if (!isGetHistory) {
            getChatHistory()
            isGetHistory = true
        }

        // Identity comparison on enum constants. It is true only for lobby and speech rooms, which
        // also ask for the user count.
        if (TMPlusConfig.ROOM_TYPE === Enums.EnumRoomType.ROOM_TYPE_LOBBY ||
                TMPlusConfig.ROOM_TYPE === Enums.EnumRoomType.ROOM_TYPE_SPEECH) {
            getUserCount()
        }

        //心跳
        handle.removeCallbacks(heartBeatRunnable)
        // Removing first leaves at most one pending heartbeat even if this method runs repeatedly.
        // The first beat goes out after 2000 ms, and sendHeartBeat then re-posts itself every
        // heartBeatInterval.
        handle.postDelayed(heartBeatRunnable, 2000)
    }

    /**
     * Lobby rooms send on the group sub id and others on the normal chat sub id. Empty CSS fields
     * are replaced with defaults, e.g. a CSS with only c set to "#f00" goes out with bg
     * "#00000000", p "top", bc "#00000000", size "18px" and c "#f00". msg_type is always 0.
     */
    fun sendChatMessage(msg: String, isLobby: Boolean, css: ChatMessage.CSS? = null) {
        val ssid = if (isLobby) Chat_ssid.chat_group else Chat_ssid.chat_msg
        val event = getHeader(Server_Sid.chat, ssid)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("msg", msg)

            if (css != null) {
                val jCSS = JSONObject()
                jCSS.put("bg", if (css.bg.isEmpty()) "#00000000" else css.bg)
                jCSS.put("p", if (css.p.isEmpty()) "top" else css.p)
                jCSS.put("c", if (css.c.isEmpty()) "#fff" else css.c)
                jCSS.put("bc", if (css.bc.isEmpty()) "#00000000" else css.bc)
                jCSS.put("size", if (css.size.isEmpty()) "18px" else css.size)
                body.put("css", jCSS)
            }

            body.put("msg_type", 0)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends msg to the one recipient named by token on the IT chat sub id, with helpSN passed
     * through unchanged.
     */
    fun sendChatToIT(msg: String, token: String, helpSN: Int) {
        val event = getHeader(Server_Sid.chat, Chat_ssid.chat_it)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("msg", msg)
            body.put("target", token)
            body.put("helpSN", helpSN)

            event.put("body", body)
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same shape as sendChatToIT, but it uses the teacher chat sub id and sends a code field in
     * place of helpSN.
     */
    fun sendMessageToCoordinator(msg: String, token: String, code: Int) {
        val event = getHeader(Server_Sid.chat, Chat_ssid.chat_teacher)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("msg", msg)
            body.put("target", token)
            body.put("code", code)

            event.put("body", body)
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Publishing (userInfo.isMe) and subscribing use different sub ids. A publish names only the
     * user's own token as src. A subscribe sends meToken as src and the remote user as target,
     * plus streamType SCREEN for screen-role users. ice is HOST unless the user is marked to use
     * relay.
     */
    fun sendSdpOffer(userInfo: UserInfo, sdp: String, ext:String) {
        Log.i(TMPlusConfig.TAG_LOG, "sendSdpOffer: " + userInfo.isUseRelay)

        var sdp = sdp
        // Each CR LF pair becomes the literal characters backslash, r, backslash, n, so the offer
        // text has no real line breaks in it.
        sdp = sdp.replace("\r\n", "\\r\\n")
        var event: JSONObject
        var body: JSONObject? = null

        if (userInfo.isMe) {
            event = getHeader(Server_Sid.tms, Tms_ssid.tms_pub)

            try {
                body = JSONObject()
                body.put("src", userInfo.token)
                body.put("offer", sdp)
                body.put("ext", ext)
                body.put("ice", if (!userInfo.isUseRelay) "HOST" else "RELAY")
                event.put("body", body)
                socketIO?.sendEvent(event)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            event = getHeader(Server_Sid.tms, Tms_ssid.tms_sub)

            try {
                body = JSONObject()
                body.put("src", meToken)
                body.put("target", userInfo.token)
                body.put("offer", sdp)
                body.put("ext", ext)

                if (userInfo.role == TMPlusConfig.ROLE_SCREEN) {
                    body.put("streamType", "SCREEN")
                }

                body.put("ice", if (!userInfo.isUseRelay) "HOST" else "RELAY")
                event.put("body", body)
                socketIO?.sendEvent(event)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Withdraws our own published stream; only src is sent.
     */
    fun unPublish() {
        val event = getHeader(Server_Sid.tms, Tms_ssid.tms_unpub)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("src", meToken)
            event.put("body", body)
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends src and target like the subscribe branch of sendSdpOffer, and adds streamType SCREEN
     * for screen-role targets as that branch does.
     */
    fun unSublish(userInfo: UserInfo) {
        val event = getHeader(Server_Sid.tms, Tms_ssid.tms_unsub)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("src", meToken)
            body.put("target", userInfo.token)

            if (userInfo.role == TMPlusConfig.ROLE_SCREEN) {
                body.put("streamType", "SCREEN")
            }

            event.put("body", body)
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards one local ICE candidate for the connection with userInfo. sdp, index and mid come
     * from the candidate's sdp, sdpMLineIndex and sdpMid, and screen-role targets add streamType
     * SCREEN as in sendSdpOffer.
     */
    fun sendIceCandidate(userInfo: UserInfo, candidate: IceCandidate) {
        val event = getHeader(Server_Sid.tms, Tms_ssid.tms_addCandy)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("src", meToken)
            body.put("target", userInfo.token)
            body.put("sdp", candidate.sdp)
            body.put("index", candidate.sdpMLineIndex)
            body.put("mid", candidate.sdpMid)

            if (userInfo.role == TMPlusConfig.ROLE_SCREEN) {
                body.put("streamType", "SCREEN")
            }

            event.put("body", body)
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Header-only request with no body, sent from onReady.
     */
    private fun getReportUrl() {
        val event = getHeader(Server_Sid.tms, Tms_ssid.tms_getReportUrl)

        try {
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a pre-built payload string without a getHeader header. A null info throws
     * NullPointerException at the !! before anything is sent.
     */
    fun sendWhiteboard(info: String?) {
        socketIO?.sendEvent(info!!)
    }

    /**
     * Only mic and camera states produce a request; any other state does nothing.
     */
    fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        when (state) {
            UserInfo.UserInfoState.STATE_MIC -> setUserMicMute(userInfo)
            UserInfo.UserInfoState.STATE_CAMERA -> setUserCameraMute(userInfo)
            else -> {}
        }
    }

    /**
     * Header-only request; isFullUrl selects the conf variant of the video timestamp sub id.
     */
    fun getVideoCurrentTs(isFullUrl: Boolean) {
        var ssid = 0

        if (isFullUrl) {
            ssid = Material_ssid.material_conf_video_ts
        } else {
            ssid = Material_ssid.material_video_ts
        }

        val event = getHeader(Server_Sid.material, ssid)

        try {
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Room-state queries share one format: a JSON array of {key, value} objects in which key names
     * the item asked for. Here the key is active, with value 0.
     */
    fun getRoomBeginEndStatus() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "active")
            item.put("value", 0)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends value 1 to begin the class and -1 to end it, under key switch on the room switch sub
     * id.
     */
    fun sendBeginEndClassRoom(endClassRoom: Boolean) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_switch)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            val value = if (endClassRoom) -1 else 1
            item.put("key", "switch")
            item.put("value", value)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * User-state updates send two {key, value} pairs, first the target token and then the field,
     * e.g. token "u1" gives [{key: token, value: u1}, {key: camera, value: the user's camera
     * value}].
     */
    private fun setUserCameraMute(userInfo: UserInfo) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_userState)
        var item1: JSONObject? = null
        var item2: JSONObject? = null
        var body: JSONArray? = null

        try {
            item1 = JSONObject()
            item1.put("key", "token")
            item1.put("value", userInfo.token)
            item2 = JSONObject()
            item2.put("key", "camera")
            item2.put("value", userInfo.camera)
            body = JSONArray()
            body.put(item1)
            body.put(item2)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same as setUserCameraMute, but it carries userInfo.mic under key mic.
     */
    private fun setUserMicMute(userInfo: UserInfo) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_userState)
        var item1: JSONObject? = null
        var item2: JSONObject? = null
        var body: JSONArray? = null

        try {
            item1 = JSONObject()
            item1.put("key", "token")
            item1.put("value", userInfo.token)
            item2 = JSONObject()
            item2.put("key", "mic")
            item2.put("value", userInfo.mic)
            body = JSONArray()
            body.put(item1)
            body.put(item2)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reports our own presence for meToken: status 1 when online, -1 when offline.
     */
    fun setUserOnlineStatus(isOnline: Boolean) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_userState)
        val status = if (isOnline) 1 else -1
        var item1: JSONObject? = null
        var item2: JSONObject? = null
        var body: JSONArray? = null

        try {
            item1 = JSONObject()
            item1.put("key", "token")
            item1.put("value", meToken)
            item2 = JSONObject()
            item2.put("key", "status")
            item2.put("value", status)
            body = JSONArray()
            body.put(item1)
            body.put(item2)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Resends the participant, room, user and game state queries after the whiteboard has loaded.
     * This happens at most once per instance and only if onReady already ran. A call before
     * onReady leaves whiteboardLoadFinish false, so a later call can still trigger the queries.
     */
    fun onWhiteboardLoadFinish() {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_onWhiteboardLoadFinish")
        isWhiteboardReady = true

        if (isReady && !whiteboardLoadFinish) {
            getParticipant()
            getRoomAllState()
            getUserAllState()
            getGameState()

            whiteboardLoadFinish = true
        }
    }

    /**
     * Asks for a user's gift state by sending key gift with value 0 after the user's token.
     */
    fun getUserGift(token: String) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_userState)
        var item1: JSONObject? = null
        var item2: JSONObject? = null
        var body: JSONArray? = null

        try {
            item1 = JSONObject()
            item1.put("key", "token")
            item1.put("value", token)
            item2 = JSONObject()
            item2.put("key", "gift")
            item2.put("value", 0)
            body = JSONArray()
            body.put(item1)
            body.put(item2)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Header-only request on the stay-duration sub id; the event is logged only after a send that
     * did not throw.
     */
    fun getStayDuration() {
        val event = getHeader(Server_Sid.signal, Signal_ssid.signal_stayDuration)

        try {
            socketIO?.sendEvent(event)
            Log.i(TMPlusConfig.TAG_LOG, "getStayDuration: $event")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Header-only query sent from onReady; getMemInfo below works the same way.
     */
    private fun getRoomInfo() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_info)
        socketIO?.sendEvent(event)
    }

    fun getRoomTeacherInfo() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_teacherInfo)
        socketIO?.sendEvent(event)
    }

    private fun getMemInfo() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_memInfo)
        socketIO?.sendEvent(event)
    }

    private fun getRoomAllState() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "all")
            item.put("value", 0)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun getRoomSilentUsers() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "silentUsers")
            item.put("value", 0)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other "all" query, this one sends our own token as the value, not 0.
     */
    private fun getUserAllState() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_userState)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "all")
            item.put("value", meToken)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun getParticipant() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "participant")
            item.put("value", 0)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The value "1,100" is sent verbatim. isGetHistory in setSessionRoomId keeps this to one
     * request until close.
     */
    private fun getChatHistory() {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_getChatHistory")

        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "chathistory")
            item.put("value", "1,100")
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun getCurrentPageId() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "pageId")
            item.put("value", "?")
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Goes through the assist sub id. operation selects the request-help action, and data carries
     * the chosen helpId as itemCode and helpName as msg.
     */
    fun sendHelp(helpId: Int, helpName: String) {
        val event = getHeader(Server_Sid.signal, Signal_ssid.signal_assist)
        var body: JSONObject? = null
        var item: JSONObject? = null

        try {
            item = JSONObject()
            item.put("itemCode", helpId)
            item.put("msg", helpName)
            body = JSONObject()
            body.put("token", meToken)
            body.put("operation", Help_operation.operation_request_help)
            body.put("data", item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The body carries our token, the evaluate operation, helpSn, a fixed result of 0, and ackType
     * wrapped in data.
     */
    fun sendEvaluate(helpName: String, helpSn: Int, ackType: Int) {
        val event = getHeader(Server_Sid.signal, Signal_ssid.signal_assist)
        var body: JSONObject? = null
        var item: JSONObject? = null

        try {
            item = JSONObject()
            item.put("ackType", ackType)
            body = JSONObject()
            body.put("token", meToken)
            body.put("operation", Help_operation.operation_evaluate)
            body.put("helpSN", helpSn)
            body.put("result", 0)
            body.put("data", item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends each speaking interval and returns their summed length, e.g. intervals (1000, 4000)
     * and (5000, 6500) add 3000 and 1500 and return 4500. An empty list sends an empty data array
     * and returns 0. If building the JSON throws, nothing is sent and 0 is returned, the same
     * result as an empty list.
     */
    fun sendSpeakStatistics(list: List<SpeakStatisticsData>): Int {
        val event = getHeader(Server_Sid.gather, Gather_ssid.gather_participation)
        var body: JSONObject? = null
        var item: JSONObject? = null
        var data: JSONArray? = null

        var totalVocals = 0

        try {
            data = JSONArray()
            for (i in list.indices) {
                item = JSONObject()
                item.put("begin", list[i].beginTime)
                item.put("end", list[i].endTime)
                data.put(item)

                // totalVocals is an Int, so a sum past Int range wraps around.
                totalVocals += (list[i].endTime - list[i].beginTime)
            }

            body = JSONObject()
            body.put("token", meToken)
            body.put("time", System.currentTimeMillis())
            body.put("data", data)
            event.put("body", body)

            socketIO?.sendEvent(event)
            return totalVocals
        } catch (e: JSONException) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * The pairs go out in vocals-then-token order, the reverse of the other user-state updates in
     * this class.
     */
    fun sendVocals(vocals: Int) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_userState)
        var item1: JSONObject? = null
        var item2: JSONObject? = null
        var body: JSONArray? = null

        try {
            item1 = JSONObject()
            item1.put("key", "vocals")
            item1.put("value", vocals)
            item2 = JSONObject()
            item2.put("key", "token")
            item2.put("value", meToken)
            body = JSONArray()
            body.put(item1)
            body.put(item2)
            event.put("body", body)

            socketIO?.sendEvent(event)

            Log.i(TMPlusConfig.TAG_LOG, "sendVocals: $vocals")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty choice list returns early without sending anything.
     */
    fun voteReply(voteId: String, choices: List<String>) {
        if (choices.size == 0) {
            return
        }

        val event = getHeader(Server_Sid.vote, Vote_ssid.vote_reply)
        var body: JSONObject? = null
        var array: JSONArray? = null

        try {
            body = JSONObject()
            body.put("voteId", voteId)
            array = JSONArray()

            for (choice in choices) {
                array.put(choice)
            }

            body.put("choices", array)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The body is an array holding one {key: gift, value: [token]} object on the room control sub
     * id; the token is wrapped in an array of its own.
     */
    fun sendToUserGift(token: String) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_control)
        var body: JSONObject? = null
        var array: JSONArray? = null

        try {
            body = JSONObject()
            body.put("key", "gift")
            array = JSONArray()
            array.put(token)
            body.put("value", array)
            val bodyArray = JSONArray()
            bodyArray.put(body)
            event.put("body", bodyArray)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The status set here is overwritten below. It ends as 0 whenever onMic or handup is true, and
     * as 1 only when both are false. onMic also switches the sub id to upMic, e.g. handup false
     * with onMic true sends status 0 on upMic, while both false send 1 on handup.
     */
    fun sendHandupState(handup: Boolean, onMic:Boolean) {
        var status = if (handup) 0 else 1
        val event = getHeader(Server_Sid.miclist, if(onMic) MicList_ssid.upMic else MicList_ssid.handup)
        var body: JSONObject? = null

        if(onMic) {
            status = 0
        } else if(handup == true) {
            status = 0
        } else if(handup == false){
            status = 1
        }

        try {
            body = JSONObject()
            body.put("uid", meToken)
            body.put("status", status)
            body.put("extra", "")
            event.put("body", body)

            socketIO?.sendEvent(event)
            Log.i(TMPlusConfig.TAG_LOG, "sendHandup: $event")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun getMicList() {
        val event = getHeader(Server_Sid.miclist, MicList_ssid.getMicList)
        socketIO?.sendEvent(event)
    }

    /**
     * Asks for our own mic state, with meToken as uid.
     */
    fun getMyMicStatus() {
        val event = getHeader(Server_Sid.miclist, MicList_ssid.getUserMicState)
        var body: JSONObject? = null
        
        try {
            body = JSONObject()
            body.put("uid", meToken)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    
    /**
     * Public entry to the participant query.
     */
    fun getUserList() {
        getParticipant()
    }

    /**
     * Sends op 0. It is called from onReady and onWhiteboardLoadFinish.
     */
    private fun getGameState() {
        val event = getHeader(Server_Sid.game, Game_ssid.game_state)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("op", 0)
            event.put("body", body)
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Room-state query for consultantLastLoginTime with value 0, sent from onReady.
     */
    private fun getConsultantLastLoginTime() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "consultantLastLoginTime")
            item.put("value", 0)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sent from setSessionRoomId; the unresolved operation asks about open help requests for our
     * token.
     */
    private fun getUnresolvedHelp() {
        val event = getHeader(Server_Sid.signal, Signal_ssid.signal_assist)
        var body: JSONObject? = null

        try {
            body = JSONObject()
            body.put("token", meToken)
            body.put("operation", Help_operation.operation_unresolved)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun getHelpStrings() {
        val event = getHeader(Server_Sid.signal, Signal_ssid.signal_helps)

        try {
            socketIO?.sendEvent(event)
            Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_getHelpStrings")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Room-state query for userCount, sent only for lobby and speech rooms.
     */
    private fun getUserCount() {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item: JSONObject? = null
        var body: JSONArray? = null

        try {
            item = JSONObject()
            item.put("key", "userCount")
            item.put("value", 0)
            body = JSONArray()
            body.put(item)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The value is the text of a nested JSON object, not the object itself, e.g.
     * "{\"action\":0,\"token\":\"u1\"}".
     */
    fun getVideoPos(token: String) {
        val event = getHeader(Server_Sid.room, Room_ssid.room_state)
        var item1: JSONObject? = null
        var item2: JSONObject? = null
        var body: JSONArray? = null

        try {
            item1 = JSONObject()
            item2 = JSONObject()
            item2.put("action", 0)
            item2.put("token", token)
            item1.put("key", "playerPos")
            item1.put("value", item2.toString())
            body = JSONArray()
            body.put(item1)
            event.put("body", body)

            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Created once per instance, so removeCallbacks in close and setSessionRoomId finds the same
     * Runnable object that was posted.
     */
    private val heartBeatRunnable = Runnable {
        sendHeartBeat()
    }
    /**
     * Runs the private connect, which builds a new SocketIO for the host at currentGWIndex.
     */
    private val reconnectRunnable = Runnable {
        connect()
    }

    /**
     * Sends a header-only heartbeat and re-posts itself every 15000 ms until close removes it.
     * With no socket open the send is skipped, but the chain keeps running.
     */
    private fun sendHeartBeat() {
        val event = getHeader(Server_Sid.signal, Signal_ssid.signal_heartbeat)

        try {
            socketIO?.sendEvent(event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        handle.postDelayed(heartBeatRunnable, heartBeatInterval.toLong())
    }

    /**
     * Builds a new header object for each event, so each caller adds its body to its own copy. ts
     * is the current clock in milliseconds.
     */
    private fun getHeader(sid: Int, ssid: Int): JSONObject {
        val header = JSONObject()

        try {
            header.put("id", headerId)
            header.put("cid", headerCid)
            header.put("ver", headerVer)
            header.put("sid", sid)
            header.put("ssid", ssid)
            header.put("ts", System.currentTimeMillis())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return header
    }

    override fun onConnectSucceed() {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_onConnectSucceed")

        // Reports the host at currentGWIndex, the one connect() used for this socket; gwList must
        // already be set because of the !!.
        roomCallback?.onGatewayConnected(gwList!!.elementAt(currentGWIndex))
        roomClient?.setConnectedTime(System.currentTimeMillis())

        // Clearing these switches onDisconnect to same-gateway retries; gatewayDisconnectList is
        // left as it is.
        needRetryOtherGateway = false
        retryTimes = 0
    }

    /**
     * Chooses the next step after a drop. When a gateway's count goes above MAX_DISCONNECT_TIMES
     * (its 11th drop), the index moves on, wrapping to 0, and a delayed reconnect is scheduled.
     * Otherwise, while needRetryOtherGateway is true, the next gateway is tried at once if one
     * remains, or error 004 is reported. After a successful connect, the same gateway is retried
     * after retryIntervalTime up to retryMaxTimes times before error 004.
     */
    override fun onDisconnect() {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_onDisconnect")

        // The first drop on an index only records 1 and falls through to the normal handling
        // below.
        if (gatewayDisconnectList[currentGWIndex] != null) {
            gatewayDisconnectList[currentGWIndex] = gatewayDisconnectList[currentGWIndex]!!.plus(1)
            if (gatewayDisconnectList[currentGWIndex]!! > MAX_DISCONNECT_TIMES) {
                //尝试其他gateway
                needRetryOtherGateway = true
                // E.g. with three gateways and index 2, i becomes 3 and wraps to 0.
                var i = currentGWIndex + 1
                if (gwList != null) {
                    if (i > gwList!!.size - 1) {
                        i = 0
                    }
                }
                currentGWIndex = i

                if (socketIO != null) {
                    socketIO!!.close()
                }

                socketIO = null
                roomCallback?.onGatewayDisconnect()
                // needRetryOtherGateway stays true after the switch, so a drop on the new gateway
                // before it connects moves on again instead of retrying.
                handle.postDelayed(reconnectRunnable, retryIntervalTime.toLong())
                ApmLogDo.getInstance().sendLog(3, ApmLogType.SOCKET_STATUS, "socket", "retry other gateway", "")
                return
            }
        } else {
            gatewayDisconnectList[currentGWIndex] = 1
        }

        roomCallback?.onGatewayDisconnect()

        // gwList!! needs connect(serverList) to have been called first. E.g. with two gateways
        // before any success, a drop on index 0 connects index 1 at once with no delay, and a drop
        // on index 1 reports error 004.
        if (needRetryOtherGateway && currentGWIndex < gwList!!.size - 1) {
            currentGWIndex++
            socketIO?.close()
            socketIO = null
            connect()
        } else if (needRetryOtherGateway || retryTimes >= retryMaxTimes) {
            // No reconnect is scheduled here, and socketIO is left as it is.
            roomCallback?.onError(ErrorCodeConst.ERROR_CODE_004, "server disconnect")
        } else {
            // With retryMaxTimes 3, counts 0, 1 and 2 allow three delayed retries. A fourth drop
            // with no successful connect in between reports the error.
            retryTimes++
            if (socketIO != null) {
                socketIO!!.close()
            }

            socketIO = null
            handle.postDelayed(reconnectRunnable, retryIntervalTime.toLong())
        }
    }

    /**
     * Parses the payload text only to read sid and ssid, then passes the original obj to the
     * matching service client. Material get events and any unknown sid skip the clients and go to
     * JS as text through onSendToJS. Every exception, including one thrown inside a client's
     * parseData, is caught and only printed, so none reaches SocketIO.
     */
    override fun onEvent(obj: Any) {
        var js: JSONObject? = null

        try {
            js = JSONObject(obj.toString())

            Log.i(TMPlusConfig.TAG_LOG, "SocketIOClient_onEvent:$js")

            val sid = JsonUtils.getInt(js, "sid")
            val ssid = JsonUtils.getInt(js, "ssid")

            if (sid == Server_Sid.signal) {
                signalClient?.parseData(obj)
            }
            else if (sid == Server_Sid.auth) {
                authClient?.parseData(obj)
            }
            else if (sid == Server_Sid.chat) {
                chatClient?.parseData(obj)
            }
            else if (sid == Server_Sid.whiteboard) {
                whiteboardClient?.parseData(obj)
            }
            else if (sid == Server_Sid.material) {
                if (ssid == Material_ssid.material_get) {
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.MATERIAL, "Material_get", "", "")
                    roomCallback?.onSendToJS(obj.toString())
                } else {
                    materialClient?.parseData(obj)
                }
            }
            else if (sid == Server_Sid.game) {
                gameClient?.parseData(obj)
            }
            else if (sid == Server_Sid.room) {
                roomClient?.parseData(obj)
            }
            else if (sid == Server_Sid.tms) {
                tmsClient?.parseData(obj)
            }
            else if (sid == Server_Sid.vote) {
                voteClient?.parseData(obj)
            }
            else if (sid == Server_Sid.miclist) {
                micListClient?.parseData(obj)
            }
            else {
                roomCallback?.onSendToJS(obj.toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
