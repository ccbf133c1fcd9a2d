/*
 * Keeps one WebRTC LiveRoomClient per user token for a room, alongside a map of known users. The
 * local user gets a publishing client as soon as onUserIn reports it, while remote users get a
 * receiving client only when onPub arrives. createClient works out publish and receive flags from
 * the user's role. createLiveRoomClient then builds the renderer and client on the main looper and
 * reports them through onUserEnter. onSdpAnswer passes answers to the matching client, onReIn
 * rebuilds a connection after a delay, and close tears down every client; most paths that change
 * the two maps hold the instance lock.
 */
package com.selmelia.tutormeetplussdk.room

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.selmelia.tutormeetplussdk.R
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.room.client.LiveRoomClient
import com.selmelia.tutormeetplussdk.room.client.SharedPeerConnectFactory2
import org.json.JSONException
import org.webrtc.CameraVideoCapturer
import org.webrtc.SurfaceViewRenderer
import java.util.LinkedHashMap

/**
 * videoTpe sets which renderers are drawn round; roomInfo is read only here, for the video size
 * and whether local video is published.
 */
class PromoteRoom(
    context: Context,
    userInfo: UserInfo,
    callback: RoomCallback,
    roomInfo: RoomInfo,
    videoTpe: Enums.EnumVideoType
) : RoomBase(context) {

    /**
     * Holds one live client per token, in insertion order. Every removal path also fires the leave
     * and remove-stream callbacks, closes the client and releases its renderer.
     */
    private var clients: MutableMap<String, LiveRoomClient> = LinkedHashMap()
    /**
     * Users known to the room, whether or not they have a client. createClient does nothing for a
     * token that is not in this map.
     */
    private var userList: MutableMap<String, UserInfo> = LinkedHashMap()
    /**
     * These defaults of 320x240 at 20 fps are replaced only by positive values from roomInfo.
     */
    private var localVideoWidth = 320
    private var localVideoHeight = 240
    private var localVideoFrameRate = 20
    private var videoTpe = Enums.EnumVideoType.ROUND_NONE
    private var roomCallBack: RoomCallback? = null
    /**
     * Main-looper handler used only for delayed reconnects, so close() can cancel them all with
     * one call.
     */
    private val reInHandler = Handler(Looper.getMainLooper())

    init {
        myUserInfo = userInfo
        roomCallBack = callback
        // For example, a width of 0 keeps 320, while a width of 640 replaces it.
        if (roomInfo.videoInfo.width>0) {
            localVideoWidth = roomInfo.videoInfo.width
        }
        if (roomInfo.videoInfo.height>0) {
            localVideoHeight = roomInfo.videoInfo.height
        }
        if (roomInfo.videoInfo.frameRate>0) {
            localVideoFrameRate = roomInfo.videoInfo.frameRate
        }

        // Room types 9 and 10 do not publish local video
        this.isPubVideo = !(roomInfo.roomType==TMPlusConfig.ROOM_TYPE_CONFERENCE_SINGLE || roomInfo.roomType==TMPlusConfig.ROOM_TYPE_DEMO_SINGLE);
        this.videoTpe = videoTpe
    }

    /**
     * Applies only to the local user or a coordinator. Other users, or tokens without a client,
     * are ignored.
     */
    private fun setUserCameraMute(userInfo: UserInfo) {
        clients[userInfo.token]?.userInfo?.let {
            if (it.isMe || it.role == TMPlusConfig.ROLE_COORDINATOR) {
                it.camera = userInfo.camera
                // Only the CLOSE state mutes video; any other camera value unmutes it.
                clients[userInfo.token]?.setVideoMute(userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_CLOSE)
            }
        }
    }

    private fun setUserMicMute(userInfo: UserInfo) {
        // Any mic value other than OPEN counts as muted.
        val microphoneMute = userInfo.mic != Constants.TMPState.MIC_OR_CAMERA_OPEN
        if (userInfo.token == myUserInfo?.token) {
            Log.i(TMPlusConfig.TAG_LOG, "setMicrophoneMute: " + microphoneMute)
            // The factory-wide microphone mute is changed only for the local user, but every user
            // with a client gets the per-client audio mute below.
            SharedPeerConnectFactory2.setMicrophoneMute(microphoneMute)
        }
        clients[userInfo.token]?.userInfo?.mic = userInfo.mic
        clients[userInfo.token]?.setAudioMute(microphoneMute)
    }

    private fun setUserSpeakerVolume(userInfo: UserInfo) {
        // The local user is skipped, because the volume applies only to playback of remote audio.
        if (userInfo.token != myUserInfo?.token) {
            clients[userInfo.token]?.userInfo?.speakerVolume = userInfo.speakerVolume
            clients[userInfo.token]?.setAudioVolume(userInfo.speakerVolume.toDouble())

            Log.i(TMPlusConfig.TAG_LOG, "setUserSpeakerVolume: " + userInfo.speakerVolume)
        }
    }

    /**
     * Reads userList rather than clients, so a user can be returned who has no connection yet.
     */
    @Synchronized
    override fun getUserState(token: String): UserInfo? {
        return userList[token]
    }

    @Synchronized
    override fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        // State values not listed here are silently ignored.
        when (state) {
            UserInfo.UserInfoState.STATE_MIC -> setUserMicMute(userInfo)
            UserInfo.UserInfoState.STATE_CAMERA -> setUserCameraMute(userInfo)
            UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME -> setUserSpeakerVolume(userInfo)
            else -> {}
        }
    }

    /**
     * This method does not lock; the delayed block takes the instance lock when it runs 3000 ms
     * later.
     */
    override fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onReIn:$token")
        // Recreate the client after a short delay
        reInHandler.postDelayed({ synchronized(this@PromoteRoom) {
            // The user may have left during the delay, in which case nothing is rebuilt.
            val info = userList[token]
            if (info != null) {
                // onUserOut drops the user from both maps, so the entry is put back below for
                // createClient to find.
                onUserOut(token)
                if (isChangeIce) {
                    // With isChangeIce, the relay flag flips, for example from false to true, and
                    // the new client is built with it.
                    info.isUseRelay = !info.isUseRelay
                }
                if (info.token == myUserInfo?.token) {
                    info.isMe = true
                    userList[info.token] = info
                } else {
                    userList[info.token] = info
                }
                // The local user publishes video only if the room allows it and the camera is not
                // disabled; remote users reuse their previous flags.
                if (info.isMe) createClient(info.token, isPubVideo && !isDisableCamera, info.audio)
                else createClient(info.token, info.video, info.audio)
            }
        } }, 3000)
    }

    @Synchronized
    override fun onUserIn(userInfo: UserInfo) {
        Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onUserIn:" + userInfo.token)
        // The mic state is applied before the duplicate check, so a repeated onUserIn for the
        // local user still updates the mute.
        if (userInfo.isMe) setUserMicMute(userInfo)

        // A token that is already known is ignored.
        if (null != userList[userInfo.token]) return

        if (userInfo.isMe) {

            userList[userInfo.token] = userInfo
            // Only the local user gets a client here; remote users wait for onPub.
            createClient(userInfo.token, isPubVideo, true)
        } else {
            userList[userInfo.token] = userInfo
        }
    }

    @Synchronized
    override fun onUserOut(token: String) {
        Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onUserOut:$token")

        // The callbacks fire only when a client exists, but the userList entry is removed either
        // way.
        val client = clients[token]
        if (client != null) {
            val userInfo = client.userInfo
            roomCallBack?.onUserLeave(userInfo!!)
            roomCallBack?.onRemoveStream(userInfo!!)
            clients[token]?.close()
            clients[token]?.releaseRender()
            clients.remove(token)
        }
        if (null != userList[token]) {
            userList.remove(token)
        }
    }

    override fun onPub(token: String, video: Boolean, audio: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onPub:$token")
        // Publish events for the local token are ignored, because that client comes from onUserIn
        // or onReIn.
        if (myUserInfo?.token == token) return

        createClient(token, video, audio)
    }

    /**
     * A client is rebuilt only when none exists or the audio or video flags changed; an unchanged
     * request is only logged.
     */
    private fun createClient(token: String, video: Boolean, audio: Boolean) {
        if (null != userList[token]) {
            try {
                val info = userList[token]!!
                if (clients[info.token] == null || info.audio != audio || info.video != video) {
                    info.video = video
                    info.audio = audio
                    synchronized(this) {
                        // The old client is removed under the lock, and the callbacks fire before
                        // it is closed and its renderer released.
                        clients.remove(info.token)?.let {
                            roomCallBack?.onUserLeave(info)
                            roomCallBack?.onRemoveStream(info)
                            it.close()
                            it.releaseRender()
                        }
                    }

                    // The local client only publishes. Without camera permission it publishes
                    // audio only.
                    if (info.isMe)  createLiveRoomClient(info, if (isHasCameraPermission()) video else false, audio, false, false)

                    else when (info.role) {
                        // Students and coordinators are received as their flags say, sales users
                        // always as audio only, and IT users get no client.
                        TMPlusConfig.ROLE_STUDENT -> createLiveRoomClient(info, false, false, video, audio)
                        TMPlusConfig.ROLE_SALE -> createLiveRoomClient(info, false, false, false, true)
                        TMPlusConfig.ROLE_COORDINATOR -> createLiveRoomClient(info, false, false, video, audio)
                        TMPlusConfig.ROLE_IT -> {}
                    }
                } else {
                    Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onUserIn create already")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * ext must equal the current client's id, so an answer meant for a client that has since been
     * rebuilt is dropped.
     */
    override fun onSdpAnswer(token: String, sdpAnswer: String, ext: String) {
        if (clients[token] != null) {
            //保證是同一次
            if (clients[token]?.id == ext) {
                clients[token]?.setRemoteDescription(sdpAnswer)
            }
        }
    }

    /**
     * Pending reconnects are cancelled first so none can rebuild a client after close. userList is
     * left as it is.
     */
    @Synchronized
    override fun close() {
        reInHandler.removeCallbacksAndMessages(null)
        for (s in clients.keys) {
            if (clients[s]?.userInfo != null) {
                roomCallBack?.onUserLeave(clients[s]?.userInfo!!)
                roomCallBack?.onRemoveStream(clients[s]?.userInfo!!)
            }
            clients[s]?.close()
            clients[s]?.releaseRender()
        }
        clients.clear()
    }

    /**
     * Returns the first coordinator in insertion order, or null if there is none.
     */
    override fun getTeacherInfo(): UserInfo? {
        for (entry in userList.entries) {
            if (entry.value.role == TMPlusConfig.ROLE_COORDINATOR) {
                return entry.value
            }
        }
        return null
    }

    override fun setRoundVideo(token: String, isRoundVideo: Boolean) {
        Log.i("RoundVideo", "LiveRoom token: $token  isRoundVideo: $isRoundVideo")
        // Does nothing when the token has no client or no render view.
        if (clients[token]?.getRenderView() == null) return
        var view = clients[token]?.getRenderView()
        if (view is SurfaceViewRenderer) {
            if (isRoundVideo) {
                // Turning rounding on also sets the media overlay; turning it off leaves the Z
                // order unchanged.
                view.setZOrderMediaOverlay(true)
                view.setRoundView(true)
                view.setBackgroundResource(R.drawable.bg_round_stroke)
                Log.i("RoundVideo", "round video change succeed")
            } else {
                view.setRoundView(false)
                view.setBackgroundResource(0)
                Log.i("RoundVideo", "rect video change succeed")
            }
        }
    }

    override fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean) {
        // Does nothing when the token has no client or no render view.
        if (clients[token]?.getRenderView() == null) return
        var view = clients[token]?.getRenderView()
        if (view is SurfaceViewRenderer) {
            view.setZOrderMediaOverlay(isMediaOverlay);
            Log.i(TMPlusConfig.TAG_LOG,"LiveRoom setZOrderMediaOverlay token: $token  isMediaOverlay: $isMediaOverlay")
        }
    }

    /**
     * The log is sent at once, but the view and client work is posted to the main looper.
     */
    private fun createLiveRoomClient(
        userInfo: UserInfo,
        isPublishVideo: Boolean,
        isPublishAudio: Boolean,
        isReceiveVideo: Boolean,
        isReceiveAudio: Boolean
    ) {
        ApmLogDo.getInstance().sendLog(
            Log.DEBUG,
            ApmLogType.PEERCONNECTION_STATUS,
            "createClient",
            "isPublishVideo:$isPublishVideo isPublishAudio:$isPublishAudio",
            ""
        )
        Handler(Looper.getMainLooper()).post(Runnable { synchronized(this@PromoteRoom) {
            // Checked again inside the posted block, because two posts for the same token can be
            // queued before either one runs.
            if (clients[userInfo.token] != null) {
                Log.i(TMPlusConfig.TAG_LOG, "liveRoom_createLiveRoomClient create already")
                return@Runnable
            }
            val renderer = SurfaceViewRenderer(context)
            // For example, ROUND_TEACHER_ONLY leaves a student's renderer rectangular.
            when (videoTpe) {
                Enums.EnumVideoType.ROUND_ALL -> {
                    renderer.setRoundView(true)
                    renderer.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                Enums.EnumVideoType.ROUND_TEACHER_ONLY -> {
                    if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                        renderer.setRoundView(true)
                        renderer.setBackgroundResource(R.drawable.bg_round_stroke)
                    }
                }
                Enums.EnumVideoType.ROUND_STUDENT_ONLY -> {
                    if (userInfo.role == TMPlusConfig.ROLE_STUDENT) {
                        renderer.setRoundView(true)
                        renderer.setBackgroundResource(R.drawable.bg_round_stroke)
                    }
                }
                else -> {

                }
            }
            // A parent viewer puts the coordinator's view on the media overlay; any other viewer
            // puts every non-coordinator view on the overlay instead.
            when (myUserInfo!!.role) {
                TMPlusConfig.ROLE_PARENT -> {
                    if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) renderer.setZOrderMediaOverlay(true)
                    else renderer.setZOrderMediaOverlay(false)
                }
                else -> {
                    if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) renderer.setZOrderMediaOverlay(false)
                    else renderer.setZOrderMediaOverlay(true)
                }
            }
            // The renderer uses the factory's shared EGL context.
            renderer.init(SharedPeerConnectFactory2.eglBase?.eglBaseContext, null)
            val client =
                if (userInfo.isMe)
                    LiveRoomClient(
                        roomCallBack?: null, context, SharedPeerConnectFactory2.eglBase,
                        renderer, null, userInfo,
                        isReceiveVideo, isReceiveAudio, isPublishVideo, isPublishAudio,
                        localVideoWidth, localVideoHeight, localVideoFrameRate,
                        userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_OPEN,
                        userInfo.isUseRelay,
                        userInfo.speakerVolume
                    )
                else
                    LiveRoomClient(
                        roomCallBack?: null, context, SharedPeerConnectFactory2.eglBase,
                        null, renderer, userInfo,
                        isReceiveVideo, isReceiveAudio, isPublishVideo, isPublishAudio,
                        localVideoWidth, localVideoHeight, localVideoFrameRate,
                        false, userInfo.isUseRelay,
                        userInfo.speakerVolume
                    )

            // The client is stored before onUserEnter, so the callback can already look it up. The
            // volume call then applies the stored volume to remote users only.
            clients[userInfo.token] = client
            roomCallBack?.onUserEnter(userInfo, renderer)
            setUserSpeakerVolume(userInfo)
        } })
    }

    override fun switchCamera(userInfo: UserInfo, callback: CameraVideoCapturer.CameraSwitchHandler?) {
        // Does nothing when the user has no client.
        clients[userInfo.token]?.switchCamera(callback)
    }
}
