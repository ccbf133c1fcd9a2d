/*
 * Runs a lobby room that only receives a live stream and never publishes audio or video, playing
 * it in one IjkVideoView. When the first coordinator or student arrives, onUserIn fetches stream
 * lines over HTTP. initStreamUrl parses them into liveStreamUrls, announces a user with the view,
 * and calls reloadVideo to play the line at liveStreamLineIndex. On player errors the handler
 * schedules reloadVideo after a delay that grows one second per error, up to eight, and in auto
 * mode each error moves to the next line. close() cancels the request, clears users, releases the
 * player and drops queued retries.
 */
package com.selmelia.tutormeetplussdk.room

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.LiveStreamUrls
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.okhttp.GenericsCallback
import com.selmelia.tutormeetplussdk.okhttp.JsonGenericsSerializator
import com.selmelia.tutormeetplussdk.okhttp.OkhttpUtils
import com.selmelia.tutormeetplussdk.player.media.IjkVideoView
import com.selmelia.tutormeetplussdk.utils.JsonHelper
import com.selmelia.tutormeetplussdk.utils.NetworkUtils
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Publishing is switched off in init, so this room only plays; videoTpe decides whether the player
 * is built with a video surface.
 */
class LobbyRoom(context: Context, userInfo: UserInfo, callback: RoomCallback,
                roomInfo: RoomInfo, videoTpe: Enums.EnumVideoType) : RoomBase(context) {

    /**
     * Keyed by token; holds the own user plus the coordinators and students that onUserIn admits.
     */
    private val userList = mutableMapOf<String, UserInfo>()
    private var roomCallBack: RoomCallback? = null
    private var roomInfo: RoomInfo? = null
    private var video_view: IjkVideoView? = null
    private var videoURL = ""
    private var liveStreamUrls: LiveStreamUrls? = null
    /**
     * Index into liveStreamUrls.urls; it may run past the end after errors or a line change, and
     * reloadVideo wraps it back to 0.
     */
    private var liveStreamLineIndex = 0
    private var volume = 10
    private var receiveVideo = true
    private var videoTpe = Enums.EnumVideoType.ROUND_NONE
    private var isPause = false
    /**
     * In AUTO_CHANGE_LINE mode each player error advances the line; in any other mode retries stay
     * on the same line.
     */
    private var changeLine: Enums.EnumLobbyChangeLine = Enums.EnumLobbyChangeLine.AUTO_CHANGE_LINE

    /**
     * Retry delay in seconds; it grows by one per error, is capped at playErrorProcessInternalMax
     * and is reset on a successful start, a line change or resume.
     */
    private var playErrorProcessInternal = 0
    private var playErrorProcessInternalMax = 8
    private var playErrorRunnable: Runnable = object : Runnable {
        override fun run() {
            playError()
        }
    }
    private var restartRunnable: Runnable = object : Runnable {
        override fun run() {
            reloadVideo()
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread running the constructor, so that
     * thread must have one; retries and restarts run there.
     */
    private var handler: Handler? = null
    init {
        setPubAudio(false)
        setPubVideo(false)
        roomCallBack = callback
        myUserInfo = userInfo
        this.videoTpe = videoTpe
        this.roomInfo = roomInfo
        handler = Handler()
        initPlayer()

    }



    private fun initPlayer() {
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")

        // Only ROUND_ALL and ROUND_TEACHER_ONLY give the player a video surface; other types play
        // audio only.
        val isHaveVideo = videoTpe === Enums.EnumVideoType.ROUND_ALL || videoTpe === Enums.EnumVideoType.ROUND_TEACHER_ONLY
        video_view = IjkVideoView(context,isHaveVideo)
        setPlayOnListener()
    }

    private fun setPlayOnListener() {
        //开始播放前的准备
        video_view?.setOnPreparedListener(object : IMediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: IMediaPlayer?) {
                Log.i(TMPlusConfig.TAG_LOG, "onPrepared")
            }
        })

        video_view?.setOnPlayState(object : IjkVideoView.OnPlayState {
            override fun onStartSucceed() {
                Log.i(TMPlusConfig.TAG_LOG, "onStartSucceed")
                // A successful start cancels any pending error retry. Because reloadVideo always
                // restarts playback, a paused room is paused again here.
                handler!!.removeCallbacks(playErrorRunnable)
                if (isPause){
                    video_view?.pause()
                }
                playErrorProcessInternal = 0
            }
        })

        //播放结束
        video_view?.setOnCompletionListener(object : IMediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: IMediaPlayer?) {
                Log.i(TMPlusConfig.TAG_LOG, "onCompletion")
                // A finished live stream is restarted at once on the handler thread with the same
                // line.
                handler!!.postDelayed(restartRunnable, 0)
            }
        })

        //播放出错
        video_view?.setOnErrorListener(object : IMediaPlayer.OnErrorListener {
            // Example with three lines in auto mode: the errors move the index 0→1→2→3, and
            // reloadVideo wraps 3 to 0. The retry delays run 1s, 2s, 3s and so on, and from the
            // eighth error onward they stay at 8s.
            override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                Log.i(TMPlusConfig.TAG_LOG, "onError what:" + what + " extra:" + extra)
                sendErrorLog(what)
                //直播情况下，默认尝试连接第二条线路
                if (changeLine == Enums.EnumLobbyChangeLine.AUTO_CHANGE_LINE){
                    liveStreamLineIndex++
                }
                playErrorProcessInternal++
                if (playErrorProcessInternal > playErrorProcessInternalMax){
                    playErrorProcessInternal = playErrorProcessInternalMax
                }
                handler!!.postDelayed(playErrorRunnable, (playErrorProcessInternal * 1000).toLong())

                return false
            }
        })

    }

    /**
     * Reloads, then removes any further queued copies of the error runnable, so errors that came
     * in before the reload trigger only this one restart.
     */
    private fun playError(){

        Log.i(TMPlusConfig.TAG_LOG, "palyError")
        reloadVideo()
        handler?.removeCallbacks(playErrorRunnable)
    }

    /**
     * Reports the room id, the URL that failed, the device IP and the player's what code to the
     * APM log.
     */
    private fun sendErrorLog(what:Int){
        var  jsonObject = JSONObject()
        jsonObject.put("sessionRoomId",roomInfo?.sessionRoomId)
        jsonObject.put("url",videoURL)
        jsonObject.put("ip",NetworkUtils.getIPAddress(context!!))
        jsonObject.put("errorInfo",what.toString())
        ApmLogDo.getInstance().sendLog(3,
            ApmLogType.LIVESTREAM_ERROR,"loginToken",myUserInfo!!.token, jsonObject.toString())

    }

    /**
     * Tears the player down completely before choosing a line. If liveStreamUrls is null or its
     * list is empty, nothing is played. Otherwise the line's delay goes to onMessageDelay before
     * its URL starts.
     */
    private fun reloadVideo(){
        Log.i(TMPlusConfig.TAG_LOG, "reloadVideo")
        video_view?.stopPlayback()
        video_view?.release(true)
        video_view?.stopBackgroundPlay()

        if (liveStreamUrls != null) {
            if (liveStreamLineIndex >= liveStreamUrls!!.urls.size){
                liveStreamLineIndex = 0
            }
            if (liveStreamLineIndex < liveStreamUrls!!.urls.size){
                videoURL = liveStreamUrls!!.urls[liveStreamLineIndex].streamUrl
                val delay = liveStreamUrls!!.urls[liveStreamLineIndex].delay
                roomCallBack?.onMessageDelay(delay)

                Log.i(TMPlusConfig.TAG_LOG, "liveStreamLineIndex:" + liveStreamLineIndex)
                Log.i(TMPlusConfig.TAG_LOG, "videoURL:" +videoURL )
                ApmLogDo.getInstance().sendLog(2,
                    ApmLogType.PLAY,"reloadVideo", "videoURL", "liveStreamLineIndex:" + liveStreamLineIndex)
                video_view?.setVideoURI(Uri.parse(videoURL))
                video_view?.start()
            }
        }
    }


    @Synchronized
    override fun getUserState(token: String): UserInfo? {
        return userList[token]
    }

    @Synchronized
    override fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {

    }

    /**
     * The leave callback fires only for a user that was stored. When no coordinator or student is
     * left, the player is stopped and released, though liveStreamUrls is kept.
     */
    @Synchronized
    override fun onUserOut(token: String) {
        Log.i(TMPlusConfig.TAG_LOG, "onUserLeave : $token")
        val userInfo = userList.remove(token)
        if (userInfo != null) {
            roomCallBack?.onUserLeave(userInfo)
        }

        if (isAllVideoUserLeave()) {
            video_view?.stopPlayback()
            video_view?.release(true)
            video_view?.stopBackgroundPlay()
        }
    }

    /**
     * Own user is always stored, even with a role that returns next. A student is stored without a
     * fetch while another coordinator or student is present. A second coordinator is dropped.
     * Example: a first outside student fetches a stream, a second student is only stored, and a
     * later coordinator fetches again. A student who is the own user finds itself stored and never
     * fetches.
     */
    @Synchronized
    override fun onUserIn(userInfo: UserInfo) {
        if (userInfo.isMe) {
            userList[userInfo.token] = userInfo
        }
        if (userInfo.role != TMPlusConfig.ROLE_COORDINATOR && userInfo.role != TMPlusConfig.ROLE_STUDENT) {
            return
        }
        if (userInfo.role == TMPlusConfig.ROLE_STUDENT && !isAllVideoUserLeave()) {
            userList[userInfo.token] = userInfo
            return
        }
        if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR && getTeacherInfo() != null) {
            return
        }
        userList[userInfo.token] = userInfo

        // The token sent is the own user's token, not the arriving user's.
        val streamURL = (TMPlusConfig.LIVE_STREAM_URL + "?" + "srid=" + roomInfo?.sessionRoomId +
                "&mode=" + 2 + "&token=" + myUserInfo?.token)
        Log.i(TMPlusConfig.TAG_LOG, "stream url : $streamURL")
        ApmLogDo.getInstance().sendLog(3,
            ApmLogType.PLAY,"getLiveStream", "streamURL", streamURL)
        // Tagged with this room so close() can cancel it through cancelTag.
        OkhttpUtils.get().url(streamURL).tag(this).id(Constants.OkhttpsId.GETLIVESTREAM).build().execute(object : GenericsCallback<String>(JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, id: Int) {
                // A request cancelled by close() is not reported.
                if (call.isCanceled()) return
                ApmLogDo.getInstance().sendLog(3,
                    ApmLogType.PLAY,"getLiveStream", "failed", "onError")

                onGetStreamUrlFail()
            }

            override fun onResponse(response: String, id: Int) {

                // An empty body counts as failure, just as a transport error does.
                if (TextUtils.isEmpty(response)) {
                    ApmLogDo.getInstance().sendLog(3,
                        ApmLogType.PLAY,"getLiveStream", "failed", "response is null")

                    onGetStreamUrlFail()
                } else {
                    ApmLogDo.getInstance().sendLog(3,
                        ApmLogType.PLAY,"getLiveStream", response.toString(), "")
                    initStreamUrl(response, userInfo.token)
                }
            }
        })
    }

    /**
     * Expects JSON with an int code, where 0 means success, and a data value that is parsed into
     * LiveStreamUrls. Code 0 without data does nothing and reports no error. The view is handed
     * out with the teacher if one is stored, otherwise with userID, and playback starts only if
     * the player is not already playing. Any parse or other exception reports failure through
     * onGetStreamUrlFail.
     */
    internal fun initStreamUrl(strInfo: String, userID: String) {

        try {
            val obj = JSONObject(strInfo)
            Log.i(TMPlusConfig.TAG_LOG, "getLiveStreamInfo:$obj")
            val code = obj.getInt("code")
            if (code == 0) {

                if (obj.has("data")) {
                    val dataStr = obj.getString("data")
                    liveStreamUrls = JsonHelper.getInstance().fromJson(dataStr,LiveStreamUrls::class.java) as LiveStreamUrls
                    if (liveStreamUrls != null && video_view != null) {
                        var userInfo = getTeacherInfo()
                        if (userInfo == null) {
                            userInfo = userList[userID]
                        }
                        if (userInfo != null) {
                            roomCallBack?.onUserEnter(userInfo, video_view!!)
                            if (!video_view!!.isPlaying) {
                                reloadVideo()
                            }
                        }
                    }
                }
            } else {
                onGetStreamUrlFail()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            onGetStreamUrlFail()
        } catch (e: Exception) {
            e.printStackTrace()
            onGetStreamUrlFail()
        }

    }

    /**
     * True when no coordinator or student is stored, and so also for an empty map.
     */
    private fun isAllVideoUserLeave(): Boolean {
        for ((_, value) in userList) {
            if (value.role == TMPlusConfig.ROLE_COORDINATOR || value.role == TMPlusConfig.ROLE_STUDENT) {
                return false
            }
        }
        return true
    }

    /**
     * name is ignored; this returns the last value accepted by setClientAudioVolume, starting at
     * 10.
     */
    fun getClientAudioVolume(name: String): Int {
        return volume
    }

    /**
     * Only works while playing; otherwise it returns false and keeps the old value. Gain is
     * volume*factor/100, so volume 10 with factor 10 gives 1.0, and volume 5 gives 0.5.
     */
    fun setClientAudioVolume(name: String, volume: Int, factor: Int): Boolean {
        if (video_view != null && video_view!!.isPlaying) {
            this.volume = volume
            val f = 10f
            val vo = volume.toFloat() * factor / f / f
            video_view?.setVolume(vo)

            return true
        }

        return false
    }

    fun getClientVideoReceive(name: String): Boolean {
        return receiveVideo
    }

    /**
     * Only works while playing. The render switch is posted to the main thread because it changes
     * the view; the flag is read when the post runs, so the last call wins.
     */
    fun setClientVideoReceive(name: String, receive: Boolean): Boolean {
        if (video_view != null && video_view!!.isPlaying) {
            receiveVideo = receive
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(object : Runnable {
                override fun run() {
                    // render mode 1 shows the video, 0 renders nothing
                    if (receiveVideo) {
                        video_view?.setRender(1)
                    } else {
                        video_view?.setRender(0)
                    }
                }
            })

            return true
        }

        return false
    }

    @Synchronized
    override fun close() {
        // Cancels any pending stream-list request first, so its callbacks do not act on the
        // cleared room.
        OkhttpUtils.getInstance().cancelTag(this)
        userList.clear()

        video_view?.stopPlayback()
        video_view?.release(true)
        video_view?.stopBackgroundPlay()
        IjkMediaPlayer.native_profileEnd()
        handler?.removeCallbacks(playErrorRunnable)
        handler?.removeCallbacks(restartRunnable)
    }

    /**
     * Returns the first coordinator in insertion order, the order mutableMapOf keeps. Unlike the
     * user callbacks, it does not take the lock.
     */
    override fun getTeacherInfo(): UserInfo? {
        for ((_, value) in userList) {
            if (value.role == TMPlusConfig.ROLE_COORDINATOR) {
                return value
            }
        }
        return null
    }

    /**
     * Returns a new list, so callers can change it without touching userList.
     */
    override fun getAllUsers(): MutableList<UserInfo> {
        val users = mutableListOf<UserInfo>()
        for ((_, v) in userList) {
            users.add(v)
        }
        return users
    }

    /**
     * AUTO starts on the first line and enables advancing on errors; the other values pin a line.
     * A line beyond those available wraps to 0 in reloadVideo, so THIRD with two lines plays the
     * first one.
     */
    override fun changeLobbyLine(line: Enums.EnumLobbyChangeLine) {
        changeLine = line
        var idx = 0
        when (line) {
            Enums.EnumLobbyChangeLine.AUTO_CHANGE_LINE ,
            Enums.EnumLobbyChangeLine.CHANGE_TO_FIRST_LINE -> {
                idx = 0
            }
            Enums.EnumLobbyChangeLine.CHANGE_TO_SECOND_LINE -> {
                idx = 1
            }
            Enums.EnumLobbyChangeLine.CHANGE_TO_THIRD_LINE -> {
                idx = 2
            }
        }
        liveStreamLineIndex = idx
        playErrorProcessInternal = 0
        reloadVideo()
    }

    override fun getLobbyLines(): Int {
        return if (liveStreamUrls != null) liveStreamUrls!!.urls.size else 0
    }

    /**
     * isPause survives restarts, because onStartSucceed pauses again after each reload.
     */
    override fun puaseVideo() {
        isPause = true
        video_view?.pause()
    }

    /**
     * Resuming reconnects the live stream on the current line instead of continuing the paused
     * player.
     */
    override fun resumeVideo() {
        isPause = false
        playErrorProcessInternal = 0
        reloadVideo()
    }

    /**
     * Applies only when the token belongs to the stored teacher, the only user whose stream this
     * room shows.
     */
    override fun setRoundVideo(token: String, isRoundVideo: Boolean) {
        val targetInfo = getTeacherInfo()
        if (targetInfo != null && token == targetInfo.token) {
            video_view?.setRoundVideo(isRoundVideo)
        }
    }

    override fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean) {
        val targetInfo = getTeacherInfo()
        if (targetInfo != null && token == targetInfo.token) {
            video_view?.setZOrderMediaOverlay(isMediaOverlay)
            Log.i(TMPlusConfig.TAG_LOG, "LobbyRoom setZOrderMediaOverlay token: $token  isMediaOverlay: $isMediaOverlay")
        }
    }


    /**
     * Every stream-list failure reaches the app as ERROR_CODE_501.
     */
    internal fun onGetStreamUrlFail() {
        if (roomCallBack != null) {
            roomCallBack!!.onError(ErrorCodeConst.ERROR_CODE_501, "get stream url failed")
        }
    }
}
