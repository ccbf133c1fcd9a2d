/*
 * Runs one classroom session for the host app. enter() first fetches a child token (parent role
 * only), then a front-render config over HTTP. That config fills the gateway list and
 * TMPlusConfig, opens a SocketIOClient and builds the whiteboard WebView. When the page first
 * finishes loading, native state is pushed into it through JavaScript calls; every such push is
 * dropped while whiteboradPageFinished is false. The RoomCallback built from this instance is
 * handed to the socket client, the rooms and the page bridge, so their events return through it. A
 * LiveClassHandler runs delayed reload, ready-check and keep-live messages, and dealloc tears
 * everything down and cancels them.
 */
package com.selmelia.tutormeetplussdk.room

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.TrafficStats
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.apmlog.WebrtcReport
import com.selmelia.tutormeetplussdk.callback.LiveClassAppLayerCallback
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.callback.VideoPlayCallback
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.FrontRenderInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus
import com.selmelia.tutormeetplussdk.data.NetworkSummary
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.RoomInfoPlus
import com.selmelia.tutormeetplussdk.data.RoomMemberInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.data.VoteRankInfo
import com.selmelia.tutormeetplussdk.okhttp.GenericsCallback
import com.selmelia.tutormeetplussdk.okhttp.JsonGenericsSerializator
import com.selmelia.tutormeetplussdk.okhttp.OkhttpUtils
import com.selmelia.tutormeetplussdk.room.client.MusicPlayClient
import com.selmelia.tutormeetplussdk.room.client.SharedPeerConnectFactory2
import com.selmelia.tutormeetplussdk.room.client.VideoPlayClient
import com.selmelia.tutormeetplussdk.socketio.SocketIOClient
import com.selmelia.tutormeetplussdk.utils.AudioDeviceAdapter
import com.selmelia.tutormeetplussdk.utils.Commontils
import com.selmelia.tutormeetplussdk.utils.JsonHelper
import com.selmelia.tutormeetplussdk.utils.NetworkUtils
import com.selmelia.tutormeetplussdk.utils.SendLimitUtils
import com.selmelia.tutormeetplussdk.utils.SharedPreferencesUtils
import com.selmelia.tutormeetplussdk.utils.SpeakStatistics

import java.lang.ref.WeakReference
import java.text.DecimalFormat

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject
import org.webrtc.CameraVideoCapturer

/**
 * Serves the app through LiveClassBase and receives player events as VideoPlayCallback; those
 * player events are re-posted to the main thread before they reach the app callback.
 */
class LiveClass : LiveClassBase, VideoPlayCallback {

    internal val context: Context
    /**
     * May be null; every report to the app is made with a safe call, so a null callback silences
     * errors and view hand-offs but never stops the flow.
     */
    internal val callback: LiveClassAppLayerCallback?
    internal var myUserInfo: UserInfo = UserInfo()

    /**
     * Read by getRoomInfo, getVoteRankList and the first page-finish push; changeMicMode
     * dereferences it with !!, so it must be set before a mic-mode switch builds a room.
     */
    internal var roomInfo: RoomInfo? = null
    /**
     * The active media room. It stays null until a room is created, and dealloc, endClass and
     * mic-mode switches close it and set it back to null.
     */
    internal var roomBase: RoomBase? = null
    /**
     * Per-instance room type that picks the chat broadcast flag, the lobby local echo and the
     * lobby-only mic-mode switch; it is kept apart from roomInfo.roomType.
     */
    internal var roomType: Int = TMPlusConfig.ROOM_TYPE_CONFERENCE
    /**
     * Created only in initFrontRender and only while null, so each enter after a dealloc opens a
     * fresh connection; onResume treats null as a reason to reload.
     */
    internal var socketIOClient: SocketIOClient? = null
    private var whiteboard: WebView? = null
    /**
     * Limits roomBase.checkPermission to one call per session: the first keep-live check sets it
     * and dealloc clears it.
     */
    private var isCheckPermission: Boolean = false
    /**
     * When set, this gateway is put first in gwList, ahead of the connected gateway and the
     * server-supplied ones.
     */
    internal var forceGateway: String? = null

    internal var screenShareState: Int = 0

    /**
     * mutableSetOf keeps insertion order and drops duplicates, so the order given to connect() is
     * the forced gateway, then the connected one, then the server list.
     */
    private val gwList = mutableSetOf<String>()

    /**
     * Keeps the full login identity. It builds every request URL and the LobbyRoom, while
     * myUserInfo copies only its token and role.
     */
    private val loginUserInfo: UserInfo

    //webview
    private var wbWidth: Int = 0
    /**
     * wbWidth and wbHeight hold the last measured size, in px, that a scale was computed for;
     * layout passes with the same size send nothing.
     */
    private var wbHeight: Int = 0
    /**
     * True from enter (or reload) until the page finishes or onStop runs. While it is true, reload
     * refuses and the layout listener skips rescaling.
     */
    private var isLoading: Boolean = false
    /**
     * Gate for every push into the page. It is set on the first finished load, and dealloc and
     * reloadWhiteBorad clear it so the next load replays the pushes.
     */
    private var whiteboradPageFinished: Boolean = false
    private var lastVideoId: String = ""
    /**
     * currentServerTime and classBeginTime feed didClassBegin and the consultant header checks; a
     * value of 0 or less means unknown, and both checks then do nothing.
     */
    internal var currentServerTime: Long = 0L
    internal var classBeginTime: Long = 0L
    /**
     * Added to gwList right after forceGateway, so a reconnect tries the previously connected
     * gateway before the server list.
     */
    internal var connectedGateway: String? = null
    /**
     * Sent to the page as msgDelay; changeMicMode resets it to 0 whenever it builds a LiveRoom.
     */
    internal var messageDelay: Int = 0

    /**
     * Cleared at the start of each keep-live period; if nothing sets it true before the next
     * check, a keep-live timeout is reported.
     */
    internal var keepLive: Boolean = false

    //vocals
    private val sendLimitUtils = SendLimitUtils()
    internal var vocalsSendTime: Long = 0L
    internal val speakStatistics: SpeakStatistics = SpeakStatistics()

    internal var roomHandup: Boolean = false
    /**
     * teacherHasEnteredRoom and consultantInRoom decide, together with the times, which consultant
     * header is shown.
     */
    internal var teacherHasEnteredRoom: Boolean = false
    internal var consultantInRoom: Boolean = false
    /**
     * A value of 0 or less is read as the consultant never having logged in, which selects
     * ON_THE_WAY rather than TRY_RECONNECTING.
     */
    internal var consultantLastLoginTime: Long = 0L
    /**
     * Its tag's consultantStartTime is read as seconds in the demo header logic; if it is null
     * before class, NO_CONSULTANT is shown.
     */
    internal var latestTeacherInfo: RoomMemberInfo? = null
    /**
     * Selects the SHIFTED or ON_THE_WAY branches in the demo header logic.
     */
    internal var teacherBeenShifted: Boolean = false
    internal var roomQuiet: Boolean = false
    internal var hasEvaluate: Boolean = false
    internal var silentUserIDList = mutableSetOf<String>()
    internal var sessionRoomId: String = ""

    /**
     * Replayed into the page by addWbInfoToJs on the first finished load, so data saved here
     * before the whiteboard is ready still reaches it.
     */
    internal var onReadyStr: String = ""

    //consultant header
    private var consultantHeader: Enums.ConsultantHeaderType = Enums.ConsultantHeaderType.NONE
    /**
     * Only ROOM_ACTIVE_TRUE counts as active in the header checks; roomActive starts as
     * ROOM_ACTIVE_FALSE.
     */
    private val ROOM_ACTIVE_TRUE = 1
    private val ROOM_ACTIVE_FALSE = -1
    internal var roomActive = ROOM_ACTIVE_FALSE
    /**
     * closeDemoPreVideo acts only while this is true and then clears it.
     */
    internal var isDemoPreVideo: Boolean = false
    /**
     * Holds the shift time last sent with SHIFTED, so the header is sent again when the shift time
     * changes even though the type does not.
     */
    private var lastTeacherShiftTime: Long = 0L // seconds

    /**
     * Passed to every room constructor, so setRoundVideo(type) only affects rooms created after
     * the call.
     */
    private var roundVideo: Enums.EnumVideoType = Enums.EnumVideoType.ROUND_NONE

    /**
     * Milliseconds between the dealloc in reload and the RELOAD_ROOM message that calls enter
     * again.
     */
    private val reloadDelay = 2000
    internal val checkReadyDelay = 10000
    /**
     * Milliseconds between keep-live checks; getNetSpeed also uses it as the sampling period when
     * it turns a byte count into a rate.
     */
    private val checkKeepLiveInterval = 30000
    internal val evaluateTimeInterval = 120
    /**
     * At most one open help request is allowed, because sendHelp refuses while the list is not
     * empty; sendChatToIT takes the helpSN of its first item.
     */
    private val helpStatusList = mutableListOf<HelpItemStatus>()
    internal var currentITUserID: String = ""
    /**
     * Message codes for LiveClassHandler. dealloc removes all three, and handleMessage compares
     * against them.
     */
    private val RELOAD_ROOM = 1
    internal val CHECK_READY = 2
    private val CHECK_KEEPLIVE = 3

    /**
     * Sent to the page as a JavaScript array of quoted strings; the constructor adds "debug" when
     * WebView debugging is on.
     */
    private val supportedAbilityForH5 = arrayListOf("media")

    internal var isTempLeave: Boolean = false

    /**
     * Previous total of received plus sent bytes; 0 means no sample has been taken yet.
     */
    private var rxtxTotal: Long = 0

    internal var isSendBeginClass: Boolean = false

    /**
     * 是否已開課：伺服器時間已到上課時間
     */
    internal val didClassBegin: Boolean
        get() = classBeginTime > 0 && currentServerTime >= classBeginTime
    /**
     * While true, the chat, danmaku and coordinator send methods return true without sending
     * anything.
     */
    internal var isChatSilence: Boolean = false

    internal var videoPlayClient: VideoPlayClient? = null
    internal var musicPlayClient: MusicPlayClient? = null
    private var audioDeviceAdapter: AudioDeviceAdapter? = null
    internal var handler: LiveClassHandler? = null
    /**
     * Built once from this instance and shared by the socket client, every room and the JavaScript
     * bridge.
     */
    private val roomCallback: RoomCallback

    /**
     * Copies only the token and role from the login user into myUserInfo and marks it as the local
     * user; a parent's child token is added later by initChildToken. The log and report singletons
     * get the token, and the peer connection factory is set up before any room can be built.
     */
    constructor(context: Context, callback: LiveClassAppLayerCallback?, loginUserInfo: UserInfo) {

        this.context = context
        this.callback = callback
        this.loginUserInfo = loginUserInfo
        myUserInfo.token = loginUserInfo.token
        myUserInfo.role = loginUserInfo.role
        myUserInfo.isMe = true
        ApmLogDo.getInstance().setToken(this.loginUserInfo.token)

        //init peer client factory
        SharedPeerConnectFactory2.initPeerConnectionFactory(context)

        //init audioDeviceAdapter
        audioDeviceAdapter = AudioDeviceAdapter(context)
        // The handler keeps only a weak reference to this object, so messages still pending do not
        // keep it alive.
        handler = LiveClassHandler(this)

        WebrtcReport.getInstance().setMyToken(loginUserInfo.token)

        if (TMPlusConfig.webViewDebuggingEnabled) {
            supportedAbilityForH5.add("debug")
        }
        // Assigned last because it is a val built from this; it must exist before enter() is
        // called, because the socket, rooms and bridge all receive it.
        roomCallback = LiveClassRoomCallback(this)
    }

    /**
     * Application perspective of life cycle
     */
    override fun onResume() {
        // Reloads only when the room or the socket is missing, for example after onStop has
        // deallocated; reload itself refuses while a load is in progress.
        if (roomBase == null || socketIOClient == null) {
            ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "liveClass", "onResume", "")
            reload()
        }
    }

    override fun onStop() {
        ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "liveClass", "onStop", "")
        // isLoading is cleared before dealloc so that a later onResume can reload.
        isLoading = false
        dealloc()
    }

    /**
     * Starts the session chain: child token (parent only), then front-render config, then socket
     * and whiteboard. It is also what the RELOAD_ROOM message calls.
     */
    override fun enter() {
        Log.i(TMPlusConfig.TAG_LOG, "LiveClass_enter")
        ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "liveClass", "enter", "")
        isLoading = true
        audioDeviceAdapter?.registerReceiver()

        // The first keep-live check runs one interval after entering, and checkKeepLive schedules
        // each next one itself.
        handler?.sendEmptyMessageDelayed(CHECK_KEEPLIVE, checkKeepLiveInterval.toLong())
        keepLive = false

        if (loginUserInfo.role == TMPlusConfig.ROLE_PARENT) {
            getChildToken()
        } else {
            getFrontRenderConfig()
        }
    }

    /**
     * Only stored; it reaches rooms through their constructors in initRoom and changeMicMode.
     */
    override fun setRoundVideo(type: Enums.EnumVideoType) {
        roundVideo = type
    }

    /**
     * set round video
     */
    override fun setRoundVideo(token: String, isRoundVideo: Boolean) {
        Log.i("RoundVideo", "LiveClass token: " + token + "  isRoundVideo: " + isRoundVideo)
        // Delegates to the current room; before a room exists the call does nothing.
        roomBase?.setRoundVideo(token, isRoundVideo)
    }

    override fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "LiveClass setZOrderMediaOverlay token: " + token + "  isMediaOverlay: " + isMediaOverlay)
        roomBase?.setZOrderMediaOverlay(token, isMediaOverlay)
    }

    /*
     * ------------------------------------------------------------
     * initWhiteboard
     * ------------------------------------------------------------
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWhiteboard() {
        // Builds a full-size WebView only if none exists; dealloc destroys it and sets it to null,
        // so each session gets a new one.
        if (whiteboard == null) {
            whiteboard = WebView(context)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            whiteboard!!.layoutParams = params
        }

        val wbView = whiteboard
        if (wbView != null) {
            val vto = wbView.viewTreeObserver
            if (vto != null) {
                // On every layout pass with a positive size, once loading has finished and the
                // size differs from the last one, the scale is recomputed and sent. The value sent
                // is the smaller of the dp width and the dp height below the toolbar times 10/7.
                // If the toolbar were 40 dp, a 1000×600 dp view gives (600−40)×10/7 = 800, which
                // is below 1000, so 800 is sent.
                vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val measuredWidth = whiteboard?.measuredWidth
                        val measuredHeight = whiteboard?.measuredHeight
                        if (measuredWidth != null && measuredWidth > 0 && measuredHeight != null && measuredHeight > 0 && !isLoading) {
                            if (wbWidth != measuredWidth || wbHeight != measuredHeight) {
                                val dpWidth = Commontils.px2dip(context, measuredWidth.toFloat())
                                val dpHeight = ((Commontils.px2dip(context, measuredHeight.toFloat()) - TMPlusConfig.WHITEBOARD_TOOLBAR_HEIGHT) * 10) / 7
                                if (dpHeight < dpWidth) {
                                    Log.i(TMPlusConfig.TAG_LOG, "whiteboard dpWidth:$dpHeight")
                                    setWbScaleToJs(dpHeight.toString())
                                } else {
                                    Log.i(TMPlusConfig.TAG_LOG, "whiteboard dpWidth:$dpWidth")
                                    setWbScaleToJs(dpWidth.toString())
                                }
                                wbWidth = measuredWidth
                                wbHeight = measuredHeight
                            }
                        }
                    }
                })
            }
        }
        // The app receives the view before settings and URL are applied, so it can attach it to
        // its layout straight away.
        callback?.onWhiteboardView(whiteboard!!)

        val settings = whiteboard?.settings
        // JavaScript is on because every native-to-page call below goes through
        // evaluateJavascript; file URLs are kept from reading other files or origins, while
        // content access stays on.
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.allowFileAccess = true
        settings?.allowFileAccessFromFileURLs = false
        settings?.allowUniversalAccessFromFileURLs = false
        val cacheDirPath = context.cacheDir.absolutePath
        settings?.setAppCachePath(cacheDirPath)
        settings?.databaseEnabled = true
        settings?.setAppCacheEnabled(true)
        settings?.allowContentAccess = true
        settings?.setGeolocationDatabasePath(cacheDirPath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media play without a user tap.
            settings?.mediaPlaybackRequiresUserGesture = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP sub-resources.
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings?.setSupportZoom(true)
        settings?.displayZoomControls = false
        // Page resources are never served from the HTTP cache, so every load fetches fresh
        // content.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // WebView debugging is a process-wide switch and follows the SDK config flag.
            WebView.setWebContentsDebuggingEnabled(TMPlusConfig.webViewDebuggingEnabled)
        }

        whiteboard?.webViewClient = object : WebViewClient() {
            // Runs the setup only once per load: progress must be 100 and the finished flag unset.
            // The flag is set first because each push method below returns early until it is true.
            // The socket client is told last, after the scale, theme, delay, ready info, abilities
            // and room info have been queued to the page.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                isLoading = false
                val progress = whiteboard?.progress
                if (!whiteboradPageFinished && (progress != null && progress == 100)) {
                    whiteboradPageFinished = true
                    val measuredWidth = whiteboard?.measuredWidth
                    val measuredHeight = whiteboard?.measuredHeight
                    Log.i(TMPlusConfig.TAG_LOG, "whiteboard width:$measuredWidth height:$measuredHeight")
                    if (measuredWidth != null && measuredWidth > 0 && measuredHeight != null && measuredHeight > 0) {
                        val dpWidth = Commontils.px2dip(context, measuredWidth.toFloat())
                        val dpHeight = ((Commontils.px2dip(context, measuredHeight.toFloat()) - TMPlusConfig.WHITEBOARD_TOOLBAR_HEIGHT) * 10) / 7
                        if (dpHeight < dpWidth) {
                            Log.i(TMPlusConfig.TAG_LOG, "whiteboard dpWidth:$dpHeight")
                            setWbScaleToJs(dpHeight.toString())
                        } else {
                            Log.i(TMPlusConfig.TAG_LOG, "whiteboard dpWidth:$dpWidth")
                            setWbScaleToJs(dpWidth.toString())
                        }
                    }
                    setWbTheme()
                    setMessageDelay()
                    addWbInfoToJs(onReadyStr)
                    setAbilityToJs()
                    if (roomInfo != null) {
                        setHandleRoomInfo(roomInfo!!)
                    }
                    Log.i(TMPlusConfig.TAG_LOG, "whiteboard onPageFinished")
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onWhiteboardLoadFinish", "")
                    socketIOClient?.onWhiteboardLoadFinish()
                }
            }

            // Cancelling the handler rejects the page's request, so a resource with a certificate
            // error never loads; the error and its URL are only logged.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
                Log.i(TMPlusConfig.TAG_LOG, "onReceivedSslError: $error")
                ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onReceivedSslError", "$error")
                if (error != null) {
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onReceivedSslError", error.url)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Log.i(TMPlusConfig.TAG_LOG, "onReceivedError: $error")
                // The failing URL and error code are logged only on API 23 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null) {
                    Log.i(TMPlusConfig.TAG_LOG, "onReceivedError: " + request?.url)
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onReceivedError", "${request?.url}")
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onReceivedError", "${error.errorCode}")
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.i(TMPlusConfig.TAG_LOG, "onReceivedHttpError: $errorResponse")
                if (request != null && errorResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onReceivedHttpError", "${request.url}")
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onReceivedHttpError", errorResponse.reasonPhrase)
                }
            }

            // Does not take over navigation; it only logs and returns the default decision.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.i(TMPlusConfig.TAG_LOG, "shouldOverrideUrlLoading:$url")
                ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "shouldOverrideUrlLoading", "url:$url")
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.i(TMPlusConfig.TAG_LOG, "onPageStarted:$url")
                ApmLogDo.getInstance().sendLog(3, ApmLogType.WB, "whiteboard", "onPageStarted", "url:$url")
            }

            // Resource loads are logged only until the first page finish, to keep later logs
            // short.
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                if (!whiteboradPageFinished) {
                    Log.i(TMPlusConfig.TAG_LOG, "onLoadResource:$url")
                }
            }
        }

        // Load progress (0–100) is forwarded to the app, for example to drive a progress bar.
        whiteboard?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Log.i(TMPlusConfig.TAG_LOG, "onProgressChanged: $newProgress")
                callback?.onLoadProgress(newProgress)
                super.onProgressChanged(view, newProgress)
            }

            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                Log.i("console", message)
            }
        }
        // Page scripts reach native code through the object named "TutorApp", which wraps the
        // shared roomCallback.
        whiteboard?.addJavascriptInterface(TutorApp(roomCallback), "TutorApp")
        // The page URL is built from the login token; a parent gets the hideFlip flag as well.
        var wbUrl = TMPlusConfig.WB_URI + loginUserInfo.token + "&type=front_wb"
        if (loginUserInfo.role == TMPlusConfig.ROLE_PARENT) {
            wbUrl = TMPlusConfig.WB_URI + loginUserInfo.token + "&type=front_wb&hideFlip=true"
        }

        ApmLogDo.getInstance().sendLog(2, ApmLogType.WB, "wbUrl", wbUrl, "")
        // The computed URL is logged before a configured whiteBoardUrl, when set, replaces it.
        wbUrl = if (TMPlusConfig.whiteBoardUrl != null) TMPlusConfig.whiteBoardUrl!! else wbUrl
        Log.i(TMPlusConfig.TAG_LOG, "wbUrl: $wbUrl")
        whiteboard?.loadUrl(wbUrl)
    }

    /*
     * ------------------------------------------------------------
     * Parent get childtoken
     * ------------------------------------------------------------
     */
    private fun getChildToken() {
        // Tagged with this instance so that dealloc's cancelTag also drops a request still in
        // flight.
        val url = TMPlusConfig.GET_CHILD_URL + this.loginUserInfo.token + "/child"
        ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "getChildUrl", url, "")
        OkhttpUtils.get().url(url).id(Constants.OkhttpsId.GETCHILD)
                .tag(this).build()
                .execute(object : GenericsCallback<String>(JsonGenericsSerializator()) {
                    // The error and its log line are sent only when an app callback exists.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        if (callback != null) {
                            callback.onError(ErrorCodeConst.ERROR_CODE_005, "get child token onError")
                            ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "getChild", "failed", "onError")
                        }
                    }

                    override fun onResponse(response: String, id: Int) {
                        if (!TextUtils.isEmpty(response)) {
                            ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "getChild", "succeed", "")
                            initChildToken(response)
                        } else {
                            if (callback != null) {
                                callback.onError(ErrorCodeConst.ERROR_CODE_005, "response is null")
                                ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "getChild", "failed", "response is null")
                            }
                        }
                    }
                })
    }

    /**
     * Expects a code of 0 and data.token; any other code reports the "message" field as error 005.
     * Only on success does the chain go on to getFrontRenderConfig. A missing field throws
     * JSONException, which is also reported as 005.
     */
    private fun initChildToken(data: String) {
        try {
            val json = JSONObject(data)
            val code = json.getInt("code")
            if (code == 0) {
                val dataObj = json.getJSONObject("data")
                myUserInfo.childToken = dataObj.getString("token")
                getFrontRenderConfig()
            } else {
                val msg = json.getString("message")
                callback?.onError(ErrorCodeConst.ERROR_CODE_005, msg)
            }
        } catch (e: JSONException) {
            callback?.onError(ErrorCodeConst.ERROR_CODE_005, "initChildToken exception")
            e.printStackTrace()
        }
    }

    /*
     * ------------------------------------------------------------
     * get front render config
     * ------------------------------------------------------------
     */
    private fun getFrontRenderConfig() {
        // Below API 19 the session stops here with error 007, so no socket or whiteboard is
        // created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            callback?.onError(ErrorCodeConst.ERROR_CODE_007, "Android Level is too low ")
            return
        }
        val appVersion = getAppVersionName()
        // The URL carries the login token, the OS, the host app's version name and fixed SDK and
        // bundle identifiers.
        val url = TMPlusConfig.FRONT_RENDER_URL + loginUserInfo.token + "&os=android&appVersion=" + appVersion + "&sdkVersion=" + "2.23.0" + "&appBundleId=" + "2"
        ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "getFrontRender", url, "")
        Log.i(TMPlusConfig.TAG_LOG, "renderServer:" + url)
        OkhttpUtils.get().url(url).id(Constants.OkhttpsId.ENTERROOM).tag(this)
                .build()
                .execute(object : GenericsCallback<String>(JsonGenericsSerializator()) {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        callback?.onError(ErrorCodeConst.ERROR_CODE_006, "get frontRender onError")
                        ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "getFrontRender", "onError", "")
                    }

                    override fun onResponse(response: String, id: Int) {
                        if (!TextUtils.isEmpty(response)) {
                            Log.i(TMPlusConfig.TAG_LOG, "getFrontRender: " + response)
                            ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "get frontRender config", "succeed", "")
                            initFrontRender(response)
                        } else {
                            callback?.onError(ErrorCodeConst.ERROR_CODE_006, "get frontRender response is null")
                            ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "getFrontRender", "failed", "response is null")
                        }
                    }
                })
    }

    /**
     * On code 0 it parses data into FrontRenderInfo and applies it to gateways, material URLs,
     * render config and network info, then opens the socket and builds the whiteboard. On any
     * other code it reports the "msg" field; if that field is missing, the JSONException branch
     * reports error 006 instead.
     */
    private fun initFrontRender(data: String) {
        try {
            val json = JSONObject(data)
            val code = json.getInt("code")
            if (code == 0) {
                val jsonData = json.getString("data")
                val frontRenderInfo = JsonHelper.getInstance().fromJson(jsonData, FrontRenderInfo::class.java) as FrontRenderInfo

                // Rebuilt on every enter. With forced "a", connected "b" and a server list of
                // ["b","c"], the set holds a, b, c in that order.
                gwList.clear()
                if (!forceGateway.isNullOrEmpty()) {
                    gwList.add(forceGateway!!)
                }
                if (!connectedGateway.isNullOrEmpty()) {
                    gwList.add(connectedGateway!!)
                }
                gwList.addAll(frontRenderInfo.gateway)

                TMPlusConfig.matieralURLs.clear()
                TMPlusConfig.currentMatieralIndex = 0
                val materialDomains = frontRenderInfo.materialDomains
                if (materialDomains != null && materialDomains.isNotEmpty()) {
                    for (it in materialDomains) {
                        val url = if (!it.contains("https://")) {
                            "https://$it"
                        } else {
                            it
                        }
                        TMPlusConfig.matieralURLs.add(url)
                    }
                } else {
                    val materialDomain = frontRenderInfo.materialDomain
                    if (!materialDomain.isNullOrEmpty()) {
                        TMPlusConfig.matieralURLs.add(if (!materialDomain.contains("https://")) {
                            "https://$materialDomain"
                        } else {
                            materialDomain
                        })
                    }
                }

                // The render config is updated only when all four values are non-empty; otherwise
                // the earlier values in TMPlusConfig stay.
                if (frontRenderInfo.domain != null && frontRenderInfo.domain.isNotEmpty()
                    && frontRenderInfo.staticDomain != null && frontRenderInfo.staticDomain.isNotEmpty()) {
                    if (frontRenderInfo.staticVersion != null && frontRenderInfo.staticVersion.isNotEmpty()
                        && frontRenderInfo.wbVersion != null && frontRenderInfo.wbVersion.isNotEmpty()) {
                        TMPlusConfig.setFrontRenderConfig(
                                frontRenderInfo.domain,
                                frontRenderInfo.staticDomain,
                                frontRenderInfo.staticVersion,
                                frontRenderInfo.wbVersion)
                    }
                }

                TMPlusConfig.networkInfo = frontRenderInfo.networkInfo

                // The socket and whiteboard are created only when absent, so a repeated config
                // response does not open a second connection or view.
                if (socketIOClient == null) {
                    socketIOClient = SocketIOClient(loginUserInfo.token, roomCallback, getAppVersionName(), frontRenderInfo.region)
                    socketIOClient!!.connect(gwList)
                }
                if (whiteboard == null) {
                    initWhiteboard()
                }
            } else {
                callback?.onError(code.toString(), json.getString("msg"))
            }
        } catch (e: JSONException) {
            callback?.onError(ErrorCodeConst.ERROR_CODE_006, "${e.localizedMessage}")
            e.printStackTrace()
        } catch (e: Exception) {
            callback?.onError(ErrorCodeConst.ERROR_CODE_006, "${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    /*
     * ------------------------------------------------------------
     * Release resources
     * ------------------------------------------------------------
     */
    internal fun dealloc() {
        ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGOUT, "type", "dealloc", "")
        ApmLogDo.getInstance().forceSend()

        OkhttpUtils.getInstance().cancelTag(this)
        callback?.onGameState(true)
        roomBase?.close()
        roomBase = null
        socketIOClient?.close()
        socketIOClient = null
        callback?.onRemoveWhiteboardView()
        whiteboard?.clearCache(true)
        whiteboard?.clearHistory()
        whiteboard?.destroy()
        whiteboard = null
        whiteboradPageFinished = false

        videoPlayClient?.close()
        videoPlayClient = null
        musicPlayClient?.close()
        musicPlayClient = null
        helpStatusList.clear()

        audioDeviceAdapter?.unRegisterReceiver()
        // Only messages already queued are removed; reload posts its RELOAD_ROOM after calling
        // dealloc, so the new one survives.
        handler?.removeMessages(RELOAD_ROOM)
        handler?.removeMessages(CHECK_READY)
        handler?.removeMessages(CHECK_KEEPLIVE)

        isCheckPermission = false
    }

    /**
     * Returns false and does nothing while a load is in progress. isLoading is set before dealloc
     * so that calls in the 2-second gap are refused too.
     */
    override fun reload(): Boolean {
        if (!isLoading) {
            ApmLogDo.getInstance().sendLog(3, ApmLogType.LOGIN, "type", "reload", "")
            closeDemoPreVideo()
            isLoading = true
            dealloc()
            handler?.sendEmptyMessageDelayed(RELOAD_ROOM, reloadDelay.toLong())
            return true
        } else {
            return false
        }
    }


    /**
     * Returns false only when the lobby rate limit refuses; guests, silenced users and blank text
     * get true without a send. Text is trimmed of characters up to space and cut to
     * MAX_CHAT_MESSAGE_LENGTH, so with a limit of 200 a 250-character message keeps its first 200.
     * The rate limit checks the global TMPlusConfig.ROOM_TYPE, while the broadcast flag and local
     * echo use this instance's roomType.
     */
    override fun sendChatMessage(message: String): Boolean {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return true
        }

        if (this.isChatSilence) {
            return true
        }

        val validMessage = message.trim { it <= ' ' }
        if (TextUtils.isEmpty(validMessage)) {
            return true
        }
        if (TMPlusConfig.ROOM_TYPE == Enums.EnumRoomType.ROOM_TYPE_LOBBY
            && !sendLimitUtils.checkSendLimit(Enums.EnumSendLimit.SEND_PUBLICCHAT)) {
            return false
        }
        val msgLegal = if (validMessage.length > TMPlusConfig.MAX_CHAT_MESSAGE_LENGTH) validMessage.substring(0, TMPlusConfig.MAX_CHAT_MESSAGE_LENGTH) else validMessage
        socketIOClient?.sendChatMessage(
            msgLegal, roomType == TMPlusConfig.ROOM_TYPE_LOBBY ||
                roomType == TMPlusConfig.ROOM_TYPE_SPEECH)
        // In lobby rooms the sent text is also given straight to the app as its own message,
        // timestamped with the local clock.
        if (roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
            val chatMessage = ChatMessage(
                myUserInfo.token,
                myUserInfo.name,
                myUserInfo.role,
                msgLegal, 0,
                System.currentTimeMillis(), true)
            callback?.onChatMessage(mutableListOf(chatMessage))
        }
        ApmLogDo.getInstance().sendLog(1, ApmLogType.ADD_CHAT_LOG, "msg", msgLegal, "")

        return true
    }

    /**
     * Same checks, trimming and truncation as sendChatMessage, but the style is passed to the
     * socket and to the local lobby echo.
     */
    override fun sendDanmakuMessage(message: String, css: ChatMessage.CSS): Boolean {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return true
        }

        if (this.isChatSilence) {
            return true
        }

        val validMessage = message.trim { it <= ' ' }
        if (TextUtils.isEmpty(validMessage)) {
            return true
        }
        if (TMPlusConfig.ROOM_TYPE == Enums.EnumRoomType.ROOM_TYPE_LOBBY
            && !sendLimitUtils.checkSendLimit(Enums.EnumSendLimit.SEND_PUBLICCHAT)) {
            return false
        }
        val msgLegal = if (validMessage.length > TMPlusConfig.MAX_CHAT_MESSAGE_LENGTH) validMessage.substring(0, TMPlusConfig.MAX_CHAT_MESSAGE_LENGTH) else validMessage
        socketIOClient?.sendChatMessage(
            msgLegal,
            roomType == TMPlusConfig.ROOM_TYPE_LOBBY ||
                roomType == TMPlusConfig.ROOM_TYPE_SPEECH, css)
        if (roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
            val chatMessage = ChatMessage(
                myUserInfo.token,
                myUserInfo.name,
                myUserInfo.role,
                msgLegal, 0,
                System.currentTimeMillis(), true, "", css)
            callback?.onChatMessage(mutableListOf(chatMessage))
        }
        ApmLogDo.getInstance().sendLog(1, ApmLogType.ADD_CHAT_LOG, "msg", msgLegal, "")

        return true
    }

    /**
     * The token argument is only logged; the message goes to currentITUserID under the first open
     * help item's helpSN. It returns silently for guests, when no IT user or only the system
     * sender is set, when there is no open help item, on blank text, or when the helpSN is 0.
     */
    override fun sendChatToIT(message: String, token: String) {
        Log.i(TMPlusConfig.TAG_LOG, "sendChatToIT message:$message token:$token")
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        if (currentITUserID.isEmpty() || currentITUserID == Constants.TMPState.SYSTEM_SENDERID) {
            return
        }

        if (helpStatusList.isEmpty()) {
            return
        }

        var validMessage = message.trim { it <= ' ' }
        if (TextUtils.isEmpty(validMessage)) {
            return
        }
        if (validMessage.length > TMPlusConfig.MAX_CHAT_MESSAGE_LENGTH) {
            validMessage = validMessage.substring(0, TMPlusConfig.MAX_CHAT_MESSAGE_LENGTH)
        }
        val helpSn = helpStatusList[0].helpSN
        if (helpSn == 0) {
            return
        }
        socketIOClient?.sendChatToIT(validMessage, currentITUserID, helpSn)
        ApmLogDo.getInstance().sendLog(1, ApmLogType.ADD_CHAT_LOG, "msg", validMessage, "")
    }

    /**
     * Unlike the chat methods, the message is neither trimmed nor truncated; it returns false only
     * on the lobby rate limit.
     */
    override fun sendMessageToCoordinator(message: String, token: String, code: Int): Boolean {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return true
        }

        if (this.isChatSilence) {
            return true
        }

        if (TMPlusConfig.ROOM_TYPE == Enums.EnumRoomType.ROOM_TYPE_LOBBY
            && !sendLimitUtils.checkSendLimit(Enums.EnumSendLimit.SEND_PUBLICCHAT)) {
            return false
        }

        socketIOClient?.sendMessageToCoordinator(message, token, code)
        ApmLogDo.getInstance().sendLog(1, ApmLogType.ADD_CHAT_LOG, "msg", message, "")
        return true
    }

    /**
     * Sends nothing while a help request is already open, or when the help rate limit refuses;
     * neither case is reported to the caller.
     */
    override fun sendHelp(helpId: Int, helpName: String) {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        if (helpStatusList.isNotEmpty()) {
            ApmLogDo.getInstance().sendLog(2, ApmLogType.ASSIST, "sendHelp", "failed", helpName)
            return
        }
        if (!sendLimitUtils.checkSendLimit(Enums.EnumSendLimit.SEND_HELPISSUE)) {
            return
        }
        socketIOClient?.sendHelp(helpId, helpName)
        ApmLogDo.getInstance().sendLog(2, ApmLogType.ASSIST, "helpId", helpId.toString(), helpName)
    }

    /**
     * Only guests are blocked; there is no check that helpSn matches an open help item.
     */
    override fun sendEvaluate(helpName: String, helpSn: Int, ackType: Int) {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        socketIOClient?.sendEvaluate(helpName, helpSn, ackType)
        ApmLogDo.getInstance().sendLog(2, ApmLogType.ASSIST, "helpName", helpName, ackType.toString())
    }

    /**
     * Audio and video related methods
     */
    override fun getUserState(token: String): UserInfo? {
        // Null when no room exists.
        return roomBase?.getUserState(token)
    }

    /**
     * The state always goes to the room, but it is sent to the server only for the local user's
     * own token; a speaker-volume change is also saved per token.
     */
    override fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        roomBase?.setUserState(userInfo, state)
        if (userInfo.token == myUserInfo.token) {
            socketIOClient?.setUserState(userInfo, state)
        }
        if (state == UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME) {
            SharedPreferencesUtils.setUserSpeakerVolume(context, userInfo.token, userInfo.speakerVolume)
        }
        ApmLogDo.getInstance().sendLog(2, ApmLogType.USER_STATUS, "setUserState", state.toString(), "token:" + userInfo.token + " mic:" + userInfo.mic + " camera:" + userInfo.camera + " speakVolume:" + userInfo.speakerVolume)
    }

    /**
     * isTempLeave is the inverse of the status just sent; guests change neither.
     */
    override fun setUserOnlineStatus(isOnline: Boolean) {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        socketIOClient?.setUserOnlineStatus(isOnline)
        isTempLeave = !isOnline
    }

    /**
     * Returns null unless both the room info and the socket's first image URL are known.
     */
    override fun getRoomInfo(): RoomInfoPlus? {
        val fileUrl = socketIOClient?.firstImgUrl
        return if (roomInfo != null && fileUrl != null) {
            RoomInfoPlus(roomInfo!!, fileUrl)
        } else {
            null
        }
    }

    override fun voteReply(voteId: String, choices: MutableList<String>) {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }

        socketIOClient?.voteReply(voteId, choices)
    }

    /**
     * Returns without calling the callback when roomInfo is null. The request is tagged, so
     * dealloc can cancel it and leave the callback never called.
     */
    override fun getVoteRankList(callback: VoteRankCallback) {
        if (roomInfo == null) {
            return
        }
        val url = TMPlusConfig.BASE_SERER_URI + "/v2/carnation/external/votes?sid=" + roomInfo!!.sessionRoomId
        Log.i(TMPlusConfig.TAG_LOG, "getVoteRandList:$url")
        OkhttpUtils.get().url(url).id(Constants.OkhttpsId.GETVOTERANK)
                .tag(this).build()
                .execute(GetVoteRankListCallback(this, callback, JsonGenericsSerializator()))
    }

    /**
     * On a non-zero code the "msg" field is sent to onVoteRankError; a missing field throws and is
     * reported the same way.
     */
    fun initVoteRankList(data: String, callback: VoteRankCallback) {
        try {
            val json = JSONObject(data)
            val code = json.getInt("code")
            if (code != 0) {
                val msg = json.getString("msg")
                callback.onVoteRankError(msg)
            } else {
                // On success the whole response body is parsed as VoteRankInfo, not the "data"
                // field. A JSONException is printed and reported through onVoteRankError.
                val voteRankInfo = JsonHelper.getInstance().fromJson(data, VoteRankInfo::class.java) as? VoteRankInfo ?: throw JSONException("malformed vote rank list")
                callback.onVoteRankList(voteRankInfo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.onVoteRankError("${e.localizedMessage}")
        }
    }

    override fun sendToUserGift(token: String) {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        socketIOClient?.sendToUserGift(token)
    }

    override fun pauseVideoPlay() {
        videoPlayClient?.pause()
    }

    override fun resumeVideoPlay() {
        videoPlayClient?.resume()
    }

    /**
     * Closes the player and sets it to null; the app's player view is not removed here, unlike
     * closeDemoPreVideo.
     */
    override fun closeVideoPlay() {
        videoPlayClient?.close()
        videoPlayClient = null
    }

    /**
     * reload calls this, so a demo preview video is closed and its view removed before the session
     * is torn down.
     */
    fun closeDemoPreVideo() {
        if (isDemoPreVideo) {
            closeVideoPlay()
            callback?.onRemoveVideoPlayView()
            isDemoPreVideo = false
        }
    }

    override fun seekVideoPlay(seek: Int) {
        videoPlayClient?.seek(seek)
    }

    override fun getDeviceType(): Enums.EnumDeviceType {
        // Requires the adapter, which the constructor always creates.
        return audioDeviceAdapter!!.getDeviceType()
    }

    override fun setDeviceType(type: Enums.EnumDeviceType) {
        audioDeviceAdapter?.setDeviceType(type)
    }

    /*
     * ------------------------------------------------------------
     * changeHandupState
     * ------------------------------------------------------------
     */
    override fun changeHandupState() {
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        if (myUserInfo.role == TMPlusConfig.ROLE_VIP) {
            socketIOClient?.sendHandupState(myUserInfo.onHandUp, myUserInfo.onMic)
            ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeHandupState", "${myUserInfo.onHandUp}", "${myUserInfo.onMic}")
        }
    }

    override fun getMyUserInfo(): UserInfo {
        return myUserInfo
    }

    override fun getStayDuration() {
        socketIOClient?.getStayDuration()
    }

    /**
     * Player callbacks may arrive off the main thread; the view and the timing values are handed
     * to the app on the main looper.
     */
    override fun onVideoPlayView(view: View) {
        Log.i(TMPlusConfig.TAG_LOG, "onVideoPlayView")
        Handler(Looper.getMainLooper()).post {
            callback?.onAddVideoPlayView(view)
        }
    }

    override fun onVideoPlayDuration(ts: Int) {
        Handler(Looper.getMainLooper()).post {
            callback?.onVideoPlayDuration(ts)
        }
    }

    override fun onVideoPlayPosition(ts: Int) {
        Handler(Looper.getMainLooper()).post {
            callback?.onVideoPlayPosition(ts)
        }
    }

    /**
     * A finished player is reported through the shared room callback with 0 as its argument.
     */
    override fun onVideoPlayStop() {
        roomCallback.onVideoStop(0)
    }

    override fun pauseLobbyVideo() {
        roomBase?.puaseVideo()
    }

    override fun resumeLobbyVideo() {
        roomBase?.resumeVideo()
    }

    override fun switchCamera(userInfo: UserInfo, callback: CameraVideoCapturer.CameraSwitchHandler?) {
        roomBase?.switchCamera(userInfo, callback)
    }

    /*
     * ------------------------------------------------------------
     * End class
     * ------------------------------------------------------------
     */
    override fun endClassRoom() {
        socketIOClient?.sendBeginEndClassRoom(true)
        Log.i(TMPlusConfig.TAG_LOG, "send end class")
        ApmLogDo.getInstance().sendLog(3, ApmLogType.ROOM_STATUS, "switch", "-1", "send end class")
    }

    /**
     * 下課：關閉房間與 socket
     */
    internal fun endClass() {
        Log.i(TMPlusConfig.TAG_LOG, "end class")
        roomBase?.close()
        roomBase = null
        socketIOClient?.close()
        socketIOClient = null
    }

    /**
     * Clearing the flag makes onPageFinished run its full setup again after the reload.
     */
    override fun reloadWhiteBorad() {
        whiteboradPageFinished = false
        whiteboard?.reload()
    }

    /**
     * Get all the present members
     */
    override fun getAllUsers(): List<UserInfo>? {
        return roomBase?.getAllUsers()
    }

    override fun changeLobbyLine(line: Enums.EnumLobbyChangeLine) {
        roomBase?.changeLobbyLine(line)
    }

    override fun getLobbyLines(): Int {
        // 0 when no room exists.
        return roomBase?.getLobbyLines() ?: 0
    }

    /*
     * ------------------------------------------------------------
     * setWbScaleToJs
     * ------------------------------------------------------------
     */
    private fun setWbScaleToJs(info: String) {
        Log.i(TMPlusConfig.TAG_LOG, "setWbScaleToJs")
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post {
            val url = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleSetWbWidth", info)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(url)
            } else {
                whiteboard?.evaluateJavascript(url) { }
            }
        }
    }

    /*
     * ------------------------------------------------------------
     * setWbTheme
     * ------------------------------------------------------------
     */
    private fun setWbTheme() {
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post {
            // Theme options come from TMPlusConfig at call time, so config changes take effect on
            // the next finished page load.
            val info = JSONObject()
            info.put("showBottomBar", TMPlusConfig.wbShowBottomBar)
            info.put("theme", TMPlusConfig.wbTheme)
            info.put("showPenIcon", TMPlusConfig.wbShowPenIcon)
            info.put("showFlipIcon", TMPlusConfig.wbShowFlipIcon)
            info.put("culture", TMPlusConfig.culture)
            info.put("showDictionary", TMPlusConfig.showDictionary)
            val url = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleSetTheme", info)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(url)
            } else {
                whiteboard?.evaluateJavascript(url) { }
            }
        }
    }

    /*
     * ------------------------------------------------------------
     * setMessageDelay
     * ------------------------------------------------------------
     */
    internal fun setMessageDelay() {
        // Called on page finish and after a switch to LiveRoom, which resets messageDelay to 0.
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post {
            val info = JSONObject()
            info.put("msgDelay", messageDelay)
            Log.i(TMPlusConfig.TAG_LOG, "setMessageDelay: $messageDelay")
            val url = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleNativeData", info)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(url)
            } else {
                whiteboard?.evaluateJavascript(url) { }
            }
        }
    }

    internal fun addWbInfoToJs(info: String) {
        if (!whiteboradPageFinished) {
            return
        }
        // Guest users never receive ready data that contains "canFlip".
        if (myUserInfo.role == TMPlusConfig.ROLE_GUEST && info.contains("canFlip")) {
            return
        }
        whiteboard?.post {
            val url = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleNativeData", info)
            Log.i(TMPlusConfig.TAG_LOG, "addWbInfoToJs: $url")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(url)
            } else {
                whiteboard?.evaluateJavascript(url) { }
            }
        }
    }

    private fun setAbilityToJs() {
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post {
            // The abilities become a JavaScript array literal; ["media","debug"] becomes ['media',
            // 'debug'].
            val url = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "setAbility", supportedAbilityForH5.joinToString(", ", "[", "]") { "'$it'" })
            Log.i(TMPlusConfig.TAG_LOG, "addWbInfoToJs -> setAbilityToJs: $url")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(url)
            } else {
                whiteboard?.evaluateJavascript(url) { }
            }
        }
    }

    internal fun setMaterialsInfoToJs(info: String) {
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post {
            val url = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleSetMaterials", info)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(url)
            } else {
                whiteboard?.evaluateJavascript(url) { }
            }
        }
    }

    /**
     * Only roomType and brandID are sent to the page.
     */
    internal fun setHandleRoomInfo(roomInfo: RoomInfo) {
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post {
            val json = JSONObject()
            json.put("roomType", roomInfo.roomType)
            json.put("brandID", roomInfo.brandID)
            val url = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleRoomInfo", json)
            Log.i(TMPlusConfig.TAG_LOG, "setHandleRoomInfo: $url")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(url)
            } else {
                whiteboard?.evaluateJavascript(url) { }
            }
        }
    }

    /*
     * ------------------------------------------------------------
     * initRoom
     * ------------------------------------------------------------
     */
    internal fun initRoom(roomInfo: RoomInfo) {

        ApmLogDo.getInstance().sendLog(3, ApmLogType.ROOM_STATUS, "roomType", "${roomInfo.roomType}", "")
        audioDeviceAdapter?.setAudioSetting()
        if (roomInfo.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCE  ||
            roomInfo.roomType == TMPlusConfig.ROOM_TYPE_DEMO ||
            roomInfo.roomType == TMPlusConfig.ROOM_TYPE_DEMO_SINGLE ||
            roomInfo.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCE_SINGLE) {

            if (roomBase == null) {
                roomBase = if (TMPlusConfig.videoOption != Enums.EnumVideoOption.VIDEO_OPTION_DEFAULT) {
                    VideoOptionRoom(context, myUserInfo, roomCallback, roomInfo, roundVideo)
                } else {
                    LiveRoom(context, myUserInfo, roomCallback, roomInfo, roundVideo)
                }
            }
        } else if (roomInfo.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
            // the lobby room is created on the main thread
            Handler(Looper.getMainLooper()).post {
                // The null check runs when the posted task runs, so roomBase stays null until
                // then.
                if (roomBase == null) {
                    roomBase = LobbyRoom(context, loginUserInfo, roomCallback, roomInfo, roundVideo)
                }
            }
        } else if (roomInfo.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCEX) {
            if (roomBase == null) {
                roomBase = DynamicRoom(context, myUserInfo, roomCallback, roomInfo, roundVideo)
            }
        } else if (roomInfo.roomType == TMPlusConfig.ROOM_TYPE_SPEECH) {
            if (roomBase == null) {
                roomBase = SpeakRoom(context, myUserInfo, roomCallback, roomInfo, roundVideo)
            }
        } else if (roomInfo.roomType == TMPlusConfig.ROOM_TYPE_H2H) {
            if (roomBase == null) {
                roomBase = H2HRoom(context, myUserInfo, roomCallback, roomInfo, roundVideo)
            }
        } else if (roomInfo.roomType == TMPlusConfig.ROOM_TYPE_PROMOTE) {
            if (roomBase == null) {
                roomBase = PromoteRoom(context, myUserInfo, roomCallback, roomInfo, roundVideo)
            }
        }
    }

    /*
     * ------------------------------------------------------------
     * saveHelpStatus
     * ------------------------------------------------------------
     */
    internal fun saveHelpStatus(helpItemStatus: HelpItemStatus) {

        var findHelp = false
        for (item in helpStatusList) {
            if (item.helpSN == helpItemStatus.helpSN) {
                item.status = helpItemStatus.status

                if (item.status == TMPlusConfig.helpCaseUserConfirmed) {
                    helpStatusList.remove(item)
                }
                findHelp = true
                break
            } else if (item.itemCode == helpItemStatus.itemCode) {
                item.helpSN = helpItemStatus.helpSN
                item.status = helpItemStatus.status
                if (item.status == TMPlusConfig.helpCaseUserConfirmed) {
                    helpStatusList.remove(item)
                }
                findHelp = true
                break
            }
        }
        if (!findHelp && helpItemStatus.status != TMPlusConfig.helpCaseUserConfirmed) {
            helpStatusList.add(helpItemStatus)
        }
    }

    /*
     * ------------------------------------------------------------
     * Consultant Header
     * ------------------------------------------------------------
     */
    internal fun checkConsultantHeaderType() {
        Handler(Looper.getMainLooper()).post {
            if (roomType == TMPlusConfig.ROOM_TYPE_DEMO) {
                checkDemoConsultantHeaderType()
            } else if (currentServerTime > 0 && classBeginTime > 0) {
                if (currentServerTime < classBeginTime && roomActive != ROOM_ACTIVE_TRUE) {
                    if (consultantInRoom) {
                        if (consultantHeader != Enums.ConsultantHeaderType.PREPARING) {
                            consultantHeader = Enums.ConsultantHeaderType.PREPARING
                            callback?.onConsultantHeaderType(consultantHeader)
                        }
                    } else {
                        if (consultantHeader != Enums.ConsultantHeaderType.SESSION_NOT_START) {
                            consultantHeader = Enums.ConsultantHeaderType.SESSION_NOT_START
                            callback?.onConsultantHeaderType(consultantHeader)
                        }
                    }
                } else {
                    if (consultantLastLoginTime <= 0) { // consultant never logged in
                        if (consultantInRoom) {
                            if (consultantHeader != Enums.ConsultantHeaderType.DEFAULT_HEADER) {
                                consultantHeader = Enums.ConsultantHeaderType.DEFAULT_HEADER
                                callback?.onConsultantHeaderType(consultantHeader)
                            }
                        } else {
                            if (consultantHeader != Enums.ConsultantHeaderType.ON_THE_WAY) {
                                consultantHeader = Enums.ConsultantHeaderType.ON_THE_WAY
                                callback?.onConsultantHeaderType(consultantHeader)
                            }
                        }
                    } else {
                        if (consultantInRoom) {
                            if (consultantHeader != Enums.ConsultantHeaderType.DEFAULT_HEADER) {
                                consultantHeader = Enums.ConsultantHeaderType.DEFAULT_HEADER
                                callback?.onConsultantHeaderType(consultantHeader)
                            }
                        } else {
                            if (consultantHeader != Enums.ConsultantHeaderType.TRY_RECONNECTING) {
                                consultantHeader = Enums.ConsultantHeaderType.TRY_RECONNECTING
                                callback?.onConsultantHeaderType(consultantHeader)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The shift time is in seconds and is multiplied by 1000 to compare with the wall clock; for
     * example, 1,700,000 s is 1,700,000,000 ms. "Before class" means the shift time is still in
     * the future, or, with no shift time, that the room is not active. The server clock is used
     * only to require that both times are known.
     */
    private fun checkDemoConsultantHeaderType() {
        if (currentServerTime > 0 && classBeginTime > 0) {
            val teacherShiftTime = latestTeacherInfo?.tag?.consultantStartTime?.toLong() ?: 0L
            val beforeClass = if (teacherShiftTime > 0) {
                teacherShiftTime * 1000 > System.currentTimeMillis()
            } else {
                roomActive != ROOM_ACTIVE_TRUE
            }
            if (!beforeClass) {
                if (!teacherHasEnteredRoom && !consultantInRoom) {
                    if (teacherBeenShifted) {
                        if (System.currentTimeMillis() > (teacherShiftTime * 1000)) {
                            if (consultantHeader != Enums.ConsultantHeaderType.ON_THE_WAY) {
                                consultantHeader = Enums.ConsultantHeaderType.ON_THE_WAY
                                callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                            }
                        } else {
                            // SHIFTED is sent again whenever the shift time changes, and
                            // lastTeacherShiftTime records the time sent.
                            if (consultantHeader != Enums.ConsultantHeaderType.SHIFTED
                                || lastTeacherShiftTime != teacherShiftTime) {
                                consultantHeader = Enums.ConsultantHeaderType.SHIFTED
                                callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                                lastTeacherShiftTime = teacherShiftTime
                            }
                        }
                    } else {
                        if (consultantHeader != Enums.ConsultantHeaderType.ON_THE_WAY) {
                            consultantHeader = Enums.ConsultantHeaderType.ON_THE_WAY
                            callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                        }
                    }
                } else {
                    if (consultantInRoom) {
                        if (consultantHeader != Enums.ConsultantHeaderType.DEFAULT_HEADER) {
                            consultantHeader = Enums.ConsultantHeaderType.DEFAULT_HEADER
                            callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                        }
                    } else {
                        if (consultantHeader != Enums.ConsultantHeaderType.TRY_RECONNECTING) {
                            consultantHeader = Enums.ConsultantHeaderType.TRY_RECONNECTING
                            callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                        }
                    }
                }
            } else {
                if (consultantInRoom) {
                    if (consultantHeader != Enums.ConsultantHeaderType.PREPARING) {
                        consultantHeader = Enums.ConsultantHeaderType.PREPARING
                        callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                    }
                } else if (latestTeacherInfo == null) {
                    if (consultantHeader != Enums.ConsultantHeaderType.NO_CONSULTANT) {
                        consultantHeader = Enums.ConsultantHeaderType.NO_CONSULTANT
                        callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                    }
                } else {
                    if (teacherBeenShifted) {
                        if (consultantHeader != Enums.ConsultantHeaderType.SHIFTED
                            || lastTeacherShiftTime != teacherShiftTime) {
                            consultantHeader = Enums.ConsultantHeaderType.SHIFTED
                            callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                            lastTeacherShiftTime = teacherShiftTime
                        }
                    } else {
                        if (consultantHeader != Enums.ConsultantHeaderType.SESSION_NOT_START) {
                            consultantHeader = Enums.ConsultantHeaderType.SESSION_NOT_START
                            callback?.onConsultantHeaderType(consultantHeader, teacherShiftTime)
                        }
                    }
                }
            }
        }
    }

    /*
     * ------------------------------------------------------------
     * Utils
     * ------------------------------------------------------------
     */
    private fun getAppVersionName(): String {
        // Falls back to "unknow" when the version name is null or the lookup throws.
        return try {
            context.packageManager.getPackageInfo(
                context.packageName, 0).versionName ?: "unknow"
        } catch (e: Exception) {
            "unknow"
        }
    }

    /*
     * ------------------------------------------------------------
     * H5 no ready and keeplive
     * ------------------------------------------------------------
     */
    private fun noReady() {
        WebrtcReport.getInstance().reportWebrtcStuatus(myUserInfo.token, myUserInfo.role.toString(), WebrtcReport.WebrtcReportKey.signalling,
            WebrtcReport.WebrtcReportValue.noReady, "")
        reload()
    }

    /**
     * Reports a timeout when nothing set keepLive during the last period, logs network speed and
     * type, then clears the flag and schedules the next check 30 s later. The first check also
     * runs the room's one-time permission check; with no room yet, that chance is used up anyway.
     */
    private fun checkKeepLive() {
        if (!keepLive) {
            WebrtcReport.getInstance().reportWebrtcStuatus(myUserInfo.token, myUserInfo.role.toString(), WebrtcReport.WebrtcReportKey.signalling,
                WebrtcReport.WebrtcReportValue.keepLiveTimeOut, "")
        }
        val netSpeed = getNetSpeed()
        if (netSpeed.isNotEmpty()) {
            val networkType = NetworkUtils.getNetworkTypeDesc(context)
            val netStatusInfo = NetworkSummary(netSpeed, networkType)
            ApmLogDo.getInstance().sendLog(2, ApmLogType.NET_STATUS, "NetStatus", netStatusInfo.toString(), "")
        }
        keepLive = false
        handler?.sendEmptyMessageDelayed(CHECK_KEEPLIVE, checkKeepLiveInterval.toLong())
        if (!isCheckPermission) {
            isCheckPermission = true
            roomBase?.checkPermission()
        }
    }

    /**
     * The first call only stores the byte total and returns "" so no log is sent. Later calls
     * spread the change over one interval: 3,000,000 bytes gives 3,000,000×1000/30000 = 100,000
     * B/s, which formats as 97.66KB/s.
     */
    private fun getNetSpeed(): String {
        val nowTotalRxtx = TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()
        if (rxtxTotal <= 0) {
            rxtxTotal = nowTotalRxtx
            return ""
        }
        // bytes per second over one keep-live interval
        val byteSpeed = (nowTotalRxtx - rxtxTotal) * 1000 / checkKeepLiveInterval
        rxtxTotal = nowTotalRxtx
        return formatSpeed(byteSpeed.toDouble())
    }

    /**
     * 1048576 bytes per second (1024×1024) and above is shown in MB/s, for example 2097152 gives
     * 2.00MB/s; anything lower is shown in KB/s with two decimals.
     */
    private fun formatSpeed(speed: Double): String {
        val format = DecimalFormat("0.00")
        return when {
            speed >= 1048576 -> {
                "${format.format(speed / 1048576)}MB/s"
            }
            else -> {
                "${format.format(speed / 1024)}KB/s"
            }
        }
    }

    /*
     * ------------------------------------------------------------
     * ChangeMicMode
     * ------------------------------------------------------------
     */
    internal fun changeMicMode(micMode: Boolean) {
        if (this.myUserInfo.role == TMPlusConfig.ROLE_GUEST) {
            return
        }
        if (roomType != TMPlusConfig.ROOM_TYPE_LOBBY) {
            return
        }
        Log.i(TMPlusConfig.TAG_LOG, "changeMicMode: $micMode")
        ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", micMode.toString(), "")
        callback?.onMicMode(micMode)
        if (roomBase != null) {
            if (micMode) {
                if (roomBase is LiveRoom) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", micMode.toString(), "room is liveRoom")
                } else {
                    roomBase!!.close()
                    roomBase = null
                    roomBase = LiveRoom(context, myUserInfo, roomCallback, roomInfo!!, roundVideo)
                    socketIOClient?.getUserList()
                    socketIOClient?.getMicList()
                    messageDelay = 0
                    Log.i(TMPlusConfig.TAG_LOG, "changeMicMode: $messageDelay")
                    setMessageDelay()
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", micMode.toString(), "change to liveRoom")
                }
            } else {
                if (roomBase is LobbyRoom) {
                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", micMode.toString(), "room is lobbyRoom")
                } else {
                    roomBase!!.close()
                    roomBase = null
                    Log.i(TMPlusConfig.TAG_LOG, "close roomBase")
                    // roomBase stays null from here until the posted task builds the LobbyRoom.
                    Handler(Looper.getMainLooper()).post {
                        roomBase = LobbyRoom(context, loginUserInfo, roomCallback, roomInfo!!, roundVideo)
                        socketIOClient?.getUserList()
                    }

                    ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", micMode.toString(), "change to lobbyRoom")
                }
            }
        } else {
            ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", "roomBase is null", "")
            if (micMode) {
                roomBase = LiveRoom(context, myUserInfo, roomCallback, roomInfo!!, roundVideo)
                socketIOClient?.getUserList()
                socketIOClient?.getMicList()
                messageDelay = 0
                Log.i(TMPlusConfig.TAG_LOG, "changeMicMode: $messageDelay")
                setMessageDelay()
                ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", micMode.toString(), "init liveRoom")
            } else {
                Handler(Looper.getMainLooper()).post {
                    roomBase = LobbyRoom(context, loginUserInfo, roomCallback, roomInfo!!, roundVideo)
                    socketIOClient?.getUserList()
                }
                ApmLogDo.getInstance().sendLog(2, ApmLogType.MIC_LIST, "changeMicMode", micMode.toString(), "init lobbyRoom")
            }
        }
    }

    /*
     * ------------------------------------------------------------
     * reload, ready check and keep-live messages
     * ------------------------------------------------------------
     */
    internal class LiveClassHandler(liveClass: LiveClass) : Handler() {
        private var weakRoom: WeakReference<LiveClass>? = WeakReference(liveClass)
        override fun handleMessage(msg: Message) {
            val localLiveClass = weakRoom?.get()
            val what = msg?.what
            if (what == localLiveClass?.RELOAD_ROOM) {
                localLiveClass?.enter()
            } else if (what == localLiveClass?.CHECK_READY) {
                localLiveClass?.noReady()
            } else if (what == localLiveClass?.CHECK_KEEPLIVE) {
                localLiveClass?.checkKeepLive()
            }
        }
    }

    /**
     * Supplied to getVoteRankList; exactly one of the two methods is called when a response or
     * failure arrives.
     */
    interface VoteRankCallback {
        fun onVoteRankList(voteRankInfo: VoteRankInfo)
        fun onVoteRankError(description: String)
    }
}
