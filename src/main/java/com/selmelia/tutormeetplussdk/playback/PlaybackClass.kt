/*
 * Replays a recorded session by combining a native playback room with a whiteboard web page.
 * openFile fetches the record description over HTTP using the user's token, then initRecordFiles
 * applies material and front-render settings and builds a PlaybackRoom. After that, initWhiteboard
 * loads the whiteboard page, and only when that page first finishes loading does the room's own
 * openFile start playback. Room events come back through the overrides at the bottom: most are
 * forwarded to the host's PlaybackCallback, board data is pushed into the page as JavaScript, and
 * music and video cues go to lazily created player clients. whiteboradPageFinished gates every
 * JavaScript push, and close and refresh reset it together with the room and players.
 */
package com.selmelia.tutormeetplussdk.playback

import android.content.Context
import android.net.http.SslError
import android.os.AsyncTask
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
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
import com.selmelia.tutormeetplussdk.callback.PlaybackCallback
import com.selmelia.tutormeetplussdk.callback.PlaybackInterface
import com.selmelia.tutormeetplussdk.callback.VideoPlayCallback
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.PlaybackSpecialPositionInfo
import com.selmelia.tutormeetplussdk.data.Records
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.okhttp.GenericsCallback
import com.selmelia.tutormeetplussdk.okhttp.JsonGenericsSerializator
import com.selmelia.tutormeetplussdk.okhttp.OkhttpUtils
import com.selmelia.tutormeetplussdk.room.client.MusicPlayClient
import com.selmelia.tutormeetplussdk.room.client.VideoPlayClient
import com.selmelia.tutormeetplussdk.utils.AudioDeviceAdapter
import com.selmelia.tutormeetplussdk.utils.Commontils
import com.selmelia.tutormeetplussdk.utils.JsonHelper

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

class PlaybackClass(val context: Context, userInfo: UserInfo, callback: PlaybackCallback) : PlaybackInterface,VideoPlayCallback{
    private var myUserInfo: UserInfo? = userInfo
    private var callback: PlaybackCallback? = callback
    private var playbackRoom: PlaybackRoom? = null
    /**
     * Becomes true on the first completed page load and is reset by close and refresh; while
     * false, setWbScaleToJs, addWbInfoToJs and setMaterialsInfoToJs silently drop their payload.
     */
    private var whiteboradPageFinished = false
    private var whiteboard: WebView? = null
    /**
     * Last measured pixel size for which a board scale was computed; the layout listener compares
     * against it so an unchanged size is not sent twice.
     */
    var wbWidth = 0
    var wbHeight = 0
    /**
     * Registered in openFile, unregistered in close, and asked to apply its audio setting just
     * before each PlaybackRoom is built.
     */
    private var audioDeviceAdapter:AudioDeviceAdapter? = AudioDeviceAdapter(context)
    private var musicPlayClient: MusicPlayClient? = null
    private var videoPlayClient: VideoPlayClient? = null
    /**
     * Last screen-share notice passed to the host, starting at 0, so a repeated notice with the
     * same value is not forwarded again.
     */
    private var screenShareState = 0

    /**
     * Gives the APM logger the user's token before any log in this class is sent.
     */
    init {
        ApmLogDo.getInstance().setToken(userInfo.token)
    }

    /**
     * Destroys the whiteboard before the room and the players, and cancels a pending reload.
     * Clearing reloading lets a later refresh run again; a cancelled AsyncTask does not reach
     * onPostExecute, so the instance is not reopened after close.
     */
    fun close(){
        if(whiteboard != null){
            whiteboard!!.clearCache(true)
        }
        if(whiteboard != null){
            whiteboard!!.clearHistory()
        }
        if(whiteboard != null){
            whiteboard!!.destroy()
        }
        whiteboard = null
        whiteboradPageFinished = false
        if (playbackRoom!=null){
            playbackRoom!!.close()
        }
        playbackRoom = null
        musicPlayClient?.close()
        musicPlayClient = null
        videoPlayClient?.close()
        videoPlayClient = null
        audioDeviceAdapter?.unRegisterReceiver()
        reloadTask?.cancel(true)
        reloading.set(false)
    }

    /**
     * Only starts the asynchronous fetch; the room and whiteboard appear later in initRecordFiles.
     * ReloadTask calls this again to rebuild everything after refresh.
     */
    fun openFile(){
        var urlStr = String.format(TMPlusConfig.PLAY_BACK_URL, myUserInfo?.token)
        ApmLogDo.getInstance().sendLog(2,ApmLogType.PLAYBACK,"serviceURL",urlStr,"")
        Log.i(TMPlusConfig.TAG_PLAYBACK, "openFile: $urlStr")
        getRecordFiles(urlStr)
        audioDeviceAdapter?.registerReceiver()
    }
    /**
     * Passed into the PlaybackRoom constructor, so it must be set before the record files arrive;
     * changing it later does not affect a room that already exists.
     */
    private var roundVideo = Enums.EnumVideoType.ROUND_NONE
    fun setRoundVideo(type: Enums.EnumVideoType) {
        roundVideo = type
    }
    /**
     * Does nothing until initRecordFiles has created playbackRoom.
     */
    fun setZOrderMediaOverlay(userID:String, isMediaOverlay:Boolean){
        playbackRoom?.setZOrderMediaOverlay(userID,isMediaOverlay)
    }

    /**
     * A network failure and an empty body both end in getRecordFilesError; a non-empty body is
     * logged and parsed.
     */
    private fun getRecordFiles(url: String) {
        OkhttpUtils.get()
            .url(url)
            .id(Constants.OkhttpsId.GETPLAYBACKFILE)
            .build()
            .execute(object : GenericsCallback<String>(JsonGenericsSerializator()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    getRecordFilesError()
                }
                override fun onResponse(response: String, id: Int) {
                    if (TextUtils.isEmpty(response)) {
                        getRecordFilesError()
                    } else {
                        Log.i(TMPlusConfig.TAG_PLAYBACK, response)
                        ApmLogDo.getInstance().sendLog(2,ApmLogType.PLAYBACK,"filesInfo",response,"")
                        initRecordFiles(response)
                    }
                }
            })
    }

    /**
     * Every failure to obtain usable record files is reported to the host as code 401 through
     * onError, which also sends an APM log.
     */
    private fun getRecordFilesError(){
        onError(ErrorCodeConst.ERROR_CODE_401, "file not found")
    }

    /**
     * Accepts only a body whose code is 0. A JSON parse error or a data value that does not map to
     * Records raises JSONException, which is caught and reported as the same 401 error. A body
     * with code 0 but no data key leaves everything untouched and reports nothing.
     */
    private fun initRecordFiles(strInfo: String) {
        try {
            val jsonObject = JSONObject(strInfo)
            if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                if (jsonObject.has("data")) {
                    val recordFile = JsonHelper.getInstance().fromJson(jsonObject.getString("data"), Records::class.java) as? Records ?: throw JSONException("malformed record files")
                    // Playback needs both at least one info entry and at least one eventLog entry;
                    // if either list is empty, no room is built.
                    if(recordFile.info.size > 0 && recordFile.eventLog.size > 0){
                        if(!TextUtils.isEmpty(recordFile.materialHost)){
                            TMPlusConfig.matieralURLs.clear()
                            TMPlusConfig.matieralURLs.add(if(recordFile.materialHost.contains("https://")) recordFile.materialHost else "https://" + recordFile.materialHost)
                        }
                        // The full triple of static domain, static version and whiteboard version
                        // takes precedence. Otherwise the single version string is used, and if
                        // that is also empty the front-render config is left as it was.
                        if(!TextUtils.isEmpty(recordFile.staticDomain) && !TextUtils.isEmpty(recordFile.staticVersion) && !TextUtils.isEmpty(recordFile.wbVersion)){
                            TMPlusConfig.setFrontRenderConfig(TMPlusConfig.BASE_SERER_URI, recordFile.staticDomain, recordFile.staticVersion, recordFile.wbVersion, true)
                        }else if(!TextUtils.isEmpty(recordFile.version)){
                            TMPlusConfig.setFrontRenderConfig(TMPlusConfig.BASE_SERER_URI, recordFile.version)
                        }
                        audioDeviceAdapter?.setAudioSetting()
                        // myUserInfo is assigned from the non-null constructor argument and is
                        // never set to null here, so the assertion holds.
                        playbackRoom = PlaybackRoom(context,myUserInfo!!,roundVideo,recordFile,this)
                        // The room must exist before the whiteboard loads, because onPageFinished
                        // calls playbackRoom.openFile.
                        initWhiteboard()
                    }else{
                        getRecordFilesError()
                    }
                }
            } else {
                getRecordFilesError()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            getRecordFilesError()
        }
    }

    /**
     * The WebView survives refresh and is only created once, so the layout listener is attached
     * only for a new view and is never stacked. Every call still reloads the page and hands the
     * view to the host.
     */
    private fun initWhiteboard() {
        val newWebView = whiteboard == null
        if(whiteboard == null){
            whiteboard = WebView(context)
            whiteboard!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        callback?.onWhiteboardView(whiteboard!!)

        if(newWebView) whiteboard?.viewTreeObserver?.addOnGlobalLayoutListener {
            val currentWbWidth = whiteboard?.measuredWidth
            val currentWdHeight = whiteboard?.measuredHeight
            // Acts only on a positive size that differs from the last one recorded, because layout
            // passes fire often.
            if(currentWbWidth!= null && currentWbWidth > 0 && currentWdHeight != null && currentWdHeight > 0 && (wbWidth != currentWbWidth || wbHeight != currentWdHeight)){
                val dpWidth = Commontils.px2dip(context, currentWbWidth.toFloat())
                // Fits a 10:7 board into the view using dp values: the width implied by the height
                // is height × 10 / 7, and the smaller of that and the real width is sent. For
                // 1000×560 dp, 560 × 10 / 7 = 800 < 1000, so 800 is sent; for 700×700 dp, 1000 >
                // 700, so 700 is sent.
                val dpwWbWidth = (Commontils.px2dip(context, currentWdHeight.toFloat()) * 10 / 7)
                if(dpwWbWidth < dpWidth){
                    Log.i(TMPlusConfig.TAG_PLAYBACK, "whiteboard dpWidth:$dpwWbWidth")
                    setWbScaleToJs(dpwWbWidth.toString())
                }else{
                    Log.i(TMPlusConfig.TAG_PLAYBACK, "whiteboard dpWidth:$dpWidth")
                    setWbScaleToJs(dpWidth.toString())
                }
                // The size is recorded even when setWbScaleToJs dropped the value because the page
                // was not ready; onPageFinished then sends its own scale for that size.
                wbWidth = currentWbWidth
                wbHeight = currentWdHeight
            }
        }

        val webSet = whiteboard?.settings
        webSet?.javaScriptEnabled = true
        webSet?.javaScriptCanOpenWindowsAutomatically = true
        webSet?.allowFileAccess = true
        webSet?.setAllowFileAccessFromFileURLs(true)
        webSet?.setAllowUniversalAccessFromFileURLs(true)
        val dir = context.cacheDir.absolutePath //历史数据保存路径
        webSet?.setAppCachePath(dir)
        webSet?.setDatabaseEnabled(true)
        webSet?.setAppCacheEnabled(true)
        webSet?.setAllowContentAccess(true)
        webSet?.setGeolocationDatabasePath(dir)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSet?.setMediaPlaybackRequiresUserGesture(false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSet?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webSet?.setSupportZoom(true)
        webSet?.displayZoomControls = false
        webSet?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSet?.domStorageEnabled = true

        whiteboard?.webViewClient = object : WebViewClient() {
            // onPageFinished can fire several times per load. Requiring progress 100 and the unset
            // flag makes the scale push and room start happen once per load. The flag is set first
            // because setWbScaleToJs returns early while it is false.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val progress = whiteboard?.progress
                if (!whiteboradPageFinished && progress != null && progress == 100) {
                    whiteboradPageFinished = true
                    val width = whiteboard?.measuredWidth
                    val height = whiteboard?.measuredHeight
                    Log.i(TMPlusConfig.TAG_PLAYBACK, "whiteboard width:$width height:$height")
                    if(width!= null && width > 0 && height != null && height > 0){
                        val dpWidth = Commontils.px2dip(context, width.toFloat())
                        val dpwWdHeight = (Commontils.px2dip(context, height.toFloat()) * 10 / 7)
                        if(dpwWdHeight < dpWidth){
                            Log.i(TMPlusConfig.TAG_PLAYBACK, "whiteboard dpWidth:$dpwWdHeight")
                            setWbScaleToJs(dpwWdHeight.toString())
                        }else{
                            Log.i(TMPlusConfig.TAG_PLAYBACK, "whiteboard dpWidth:$dpWidth")
                            setWbScaleToJs(dpWidth.toString())
                        }
                    }
                    // Starting the room only now means its first board events reach a page that
                    // can accept them, instead of being dropped by the flag check.
                    if(playbackRoom!=null){
                        playbackRoom?.openFile()
                    }
                }
            }

            // Cancelling the handler aborts the request that had the certificate problem; the
            // error and its URL are only logged.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
                Log.i(TMPlusConfig.TAG_PLAYBACK, "onReceivedSslError: ${error.toString()}")
                ApmLogDo.getInstance().sendLog(3,ApmLogType.PLAYBACK,"whiteboard","onReceivedSslError","$error")
                if (error != null) {
                    ApmLogDo.getInstance().sendLog(3,ApmLogType.PLAYBACK,"whiteboard","onReceivedSslError",error.url)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Log.i(TMPlusConfig.TAG_PLAYBACK, "onReceivedError: $error")
                // WebResourceError.errorCode requires API 23, so on older versions only the plain
                // log line is written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    error?.run {
                        Log.i(TMPlusConfig.TAG_PLAYBACK, "onReceivedError: ${request?.url}")
                        ApmLogDo.getInstance().sendLog(3,ApmLogType.PLAYBACK,"whiteboard","onReceivedError","${request?.url}")
                        ApmLogDo.getInstance().sendLog(3,ApmLogType.PLAYBACK,"whiteboard","onReceivedError","$errorCode")
                    }
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.i(TMPlusConfig.TAG_PLAYBACK, "onReceivedHttpError: $errorResponse")
                // WebResourceRequest.url requires API 21; the URL and reason phrase are logged
                // only when a response object is present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request?.run {
                        if(errorResponse != null){
                            ApmLogDo.getInstance().sendLog(3,ApmLogType.PLAYBACK,"whiteboard","onReceivedHttpError","$url")
                            ApmLogDo.getInstance().sendLog(3,ApmLogType.PLAYBACK,"whiteboard","onReceivedHttpError","${errorResponse.reasonPhrase}")
                        }
                    }
                }
            }
        }
        whiteboard?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Page load progress from 0 to 100 is reported to the host, for example to drive a
                // loading indicator.
                callback?.onLoadProgress(newProgress)
                super.onProgressChanged(view, newProgress)
            }
        }
        // The token is appended directly to WB_URI, followed by fixed flags for the front
        // whiteboard mode.
        val wbUrl = TMPlusConfig.WB_URI + myUserInfo?.token + "&hideFlip=true&type=front_wb"
        ApmLogDo.getInstance().sendLog(2,ApmLogType.PLAYBACK,"wbUrl",wbUrl,"")
        Log.i(TMPlusConfig.TAG_PLAYBACK, "wbUrl:$wbUrl")
        whiteboard?.loadUrl(wbUrl)
    }

    /**
     * Only the room and the music player are paused; a running VideoPlayClient is not touched
     * here.
     */
    fun pause(){
        playbackRoom?.pause()
        musicPlayClient?.pause()
    }

    fun resume(){
        playbackRoom?.resume()
        musicPlayClient?.resume()
    }

    /**
     * Ensures only one refresh runs at a time. It is cleared by ReloadTask after reopening, or by
     * close.
     */
    private val reloading: AtomicBoolean = AtomicBoolean(false)
    private var reloadTask: ReloadTask? = null
    /**
     * Discards the room and players but keeps the WebView. Resetting the page flag lets the page
     * reload triggered by openFile start the new room again once it finishes.
     */
    fun refresh(){
        if (!reloading.getAndSet(true)) {
            playbackRoom?.close()
            playbackRoom = null
            musicPlayClient?.close()
            musicPlayClient = null
            videoPlayClient?.close()
            videoPlayClient = null
            whiteboradPageFinished = false
            reloadTask = ReloadTask(this@PlaybackClass).apply { execute() }
        }
    }

    // Waits two seconds off the main thread, then reopens the playback
    private class ReloadTask(playbackClass: PlaybackClass) : AsyncTask<Void, Void, Boolean>() {
        /**
         * Held weakly so a pending task does not keep the instance alive; if it has been
         * collected, nothing is reopened.
         */
        private val weakReference: WeakReference<PlaybackClass> = WeakReference(playbackClass)

        /**
         * An interrupt from cancel(true) ends the wait early with false.
         */
        override fun doInBackground(vararg voids: Void): Boolean? {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                return false
            }
            return true
        }

        /**
         * Runs on the main thread and reopens regardless of the success value, then releases the
         * refresh guard.
         */
        override fun onPostExecute(success: Boolean?) {
            val playbackClass = weakReference.get()
            playbackClass?.openFile()
            playbackClass?.reloading?.set(false)
        }
    }

    /**
     * The old music and video players are discarded so nothing keeps playing from the previous
     * position; onMusicPlay and onVideoLoad create new ones on demand.
     */
    fun seek(timeStamp:Long,autoPlay:Boolean = true){
        musicPlayClient?.close()
        musicPlayClient = null
        videoPlayClient?.close()
        videoPlayClient = null
        playbackRoom?.seek(timeStamp,autoPlay)
    }

    /**
     * Posted to the WebView's thread. evaluateJavascript exists only from KitKat, so older
     * versions run the formatted script through loadUrl instead. The format fills in the
     * JavaScript function name and the payload.
     */
    private fun setWbScaleToJs(info: String){
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post(Runnable {
            val callBackJs = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleSetWbWidth", info)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(callBackJs)
            } else {
                whiteboard?.evaluateJavascript(callBackJs) { }
            }
        })
    }

    /**
     * Same delivery path as setWbScaleToJs, calling handleNativeData with board event data from
     * the room.
     */
    private fun addWbInfoToJs(info: String){
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post(Runnable {
            val callBackJs = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleNativeData", info)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(callBackJs)
            } else {
                whiteboard?.evaluateJavascript(callBackJs) { }
            }
        })
    }

    /**
     * Same delivery path, calling handleSetMaterials with material information from the room.
     */
    private fun setMaterialsInfoToJs(info: String){
        if (!whiteboradPageFinished) {
            return
        }
        whiteboard?.post(Runnable {
            val callBackJs = String.format(TMPlusConfig.HIGH_VERSION_CALL_JS, "handleSetMaterials", info)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(callBackJs)
            } else {
                whiteboard?.evaluateJavascript(callBackJs) { }
            }
        })
    }

    override fun onUserEnter(userInfo: UserInfo) {
        callback?.onUserEnter(userInfo)

    }

    override fun onUserEnter(userInfo: UserInfo, videoView: View) {
        callback?.onUserEnter(userInfo,videoView)
    }

    override fun onUserLeave(userInfo: UserInfo) {
        callback?.onUserLeave(userInfo)
    }

    /**
     * Besides forwarding to the host, logs only the error code to APM, not the message.
     */
    override fun onError(code: String, msg: String) {
        callback?.onError(code,msg)
        ApmLogDo.getInstance().sendLog(2,ApmLogType.PLAYBACK,"onError",code,"")
    }

    override fun onChatMessage(msgList: List<ChatMessage>) {
        callback?.onChatMessage(msgList)
    }

    override fun onSpecialPosition(list: List<PlaybackSpecialPositionInfo>) {
        callback?.onSpecialPosition(list)
    }

    override fun onPositionUpdate(timeStamp: Long) {
        callback?.onPositionUpdate(timeStamp)
    }

    override fun onDuration(timeStamp: Long) {
        callback?.onDuration(timeStamp)
    }

    /**
     * Music is stopped at the end of playback; the video player is left as it is.
     */
    override fun onPlayEnd(timeStamp: Long) {
        callback?.onPlayEnd(timeStamp)
        musicPlayClient?.close()
        musicPlayClient = null
    }

    override fun onSetMaterialsToJS(info: String) {
        setMaterialsInfoToJs(info)
    }

    /**
     * Any payload containing the text canDraw anywhere is dropped and never reaches the page.
     */
    override fun onSendToJS(info: String) {
        if(info.contains("canDraw")){
            return
        }
        addWbInfoToJs(info)
    }

    /**
     * Unlike the other pushes, this is not gated by whiteboradPageFinished and runs whenever a
     * WebView exists.
     */
    override fun onWBClearAll() {
        whiteboard?.post(Runnable {
            val callBackJs = TMPlusConfig.WB_CLEAR_CONTENT_CALL_JS
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                whiteboard?.loadUrl(callBackJs)
            } else {
                whiteboard?.evaluateJavascript(callBackJs) { }
            }
        })
    }

    override fun onUserStateChange(userInfo: UserInfo, state:UserInfo.UserInfoState) {
        callback?.onUserStateChange(userInfo,state)
    }

    /**
     * Posted to the main looper because the player is created and used there. A single player is
     * reused across cues and discarded when it finishes, so the next cue creates a fresh one.
     */
    override fun onMusicPlay(url: String, act: Int, ext: Double) {
        android.os.Handler(Looper.getMainLooper()).post{
            if(musicPlayClient == null){
                musicPlayClient = MusicPlayClient(context, object : MusicPlayClient.MusicPlayCallback {
                    override fun onPlayCompletion() {
                        musicPlayClient?.close()
                        musicPlayClient = null
                    }
                })
            }
            musicPlayClient?.onMusicPlay(url,act,ext)
        }
    }

    /**
     * The new ID goes to both the host and the room, so the room can recognise the local user's
     * own streams.
     */
    override fun onUpdateMyUserID(userID: String) {
        callback?.onUpdateMyUserID(userID)
        playbackRoom?.updateMyUserID(userID)
    }

    override fun onUpdateVideoPostion(token: String, width: Int, height: Int, x: Int, y: Int, dw: Int, dh: Int) {
        callback?.onUpdateVideoPostion(token,width,height,x,y,dw,dh)
    }

    /**
     * An empty URL or "0" is ignored. Otherwise the player is created lazily and reused for later
     * loads.
     */
    override fun onVideoLoad(url: String) {
        Log.i(TMPlusConfig.TAG_LOG, "onVideoLoad: $url")
        if(url.isEmpty()|| url == "0"){
            return
        }
        if(videoPlayClient == null){
            videoPlayClient = VideoPlayClient(context,this)
        }
        videoPlayClient?.onVideoLoad(url)
    }

    override fun onVideoPlay(ts: Int) {
        videoPlayClient?.onVideoPlay(ts)
    }

    override fun onVideoPause(ts: Int) {
        videoPlayClient?.onVideoPause(ts)
    }

    /**
     * The host removes the video view before the player stops. Dropping the reference means later
     * play or pause cues are ignored until the next onVideoLoad.
     */
    override fun onVideoStop(ts: Int) {
        callback?.onRemoveVideoPlayView()
        videoPlayClient?.onVideoStop(ts)
        videoPlayClient = null
    }

    override fun onVideoPlayView(view: View) {
        Log.i(TMPlusConfig.TAG_LOG, "onVideoPlayView")
        callback?.onAddVideoPlayView(view)
    }

    override fun onVideoPlayDuration(ts: Int) {
        callback?.onVideoPlayDuration(ts)
    }

    override fun onVideoPlayPosition(ts: Int) {
        callback?.onVideoPlayPosition(ts)
    }

    /**
     * A stop from the player itself uses the same teardown with a timestamp of 0.
     */
    override fun onVideoPlayStop() {
        onVideoStop(0)
    }


    override fun onRoomControl(state: Enums.EnumRoomControl) {
        callback?.onRoomControl(state)
    }

    /**
     * The presenter ID is also passed to the room.
     */
    override fun onPresenter(uid: String) {
        callback?.onPresenter(uid)
        playbackRoom?.onPresentId(uid)
    }

    override fun onPresenterTips(uid: String) {
        callback?.onPresenterTips(uid)
    }

    /**
     * Applied on the main thread so screenShareState is only changed there. The host receives true
     * only when the notice equals the opened status, and a repeated value is not forwarded.
     */
    override fun onScreenShareNotice(notice: Int) {
        Log.i(TMPlusConfig.TAG_LOG, "onScreenShareNotice: $notice ， current state：$screenShareState")
        android.os.Handler(Looper.getMainLooper()).post{
            if(screenShareState != notice){
                screenShareState = notice
                callback?.onScreenShareNotice(notice == Constants.ScreenShareOpenStatus.opened)
            }
        }
    }
}
