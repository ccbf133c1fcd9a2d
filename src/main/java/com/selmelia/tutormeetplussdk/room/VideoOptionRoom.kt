/*
 * Keeps a roster of room users keyed by token, plus one WebRTC LiveRoomClient for each user that
 * has a connection, and reports renderers to a RoomCallback. The local user gets a client from
 * onUserIn, and remote users get one from onPub. Both paths go through createClient, which
 * rewrites the user's media flags from the global videoOption and picks publish and receive flags
 * by role. createLiveRoomClient then builds the renderer and client on the main thread. onUserOut
 * tears a user down, onReIn does the same after a 3 s delay and rebuilds, and close releases every
 * client while keeping the roster.
 */
package com.selmelia.tutormeetplussdk.room

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.selmelia.tutormeetplussdk.R
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.Enums.EnumVideoOption
import com.selmelia.tutormeetplussdk.common.Enums.EnumVideoType
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.ROLE_COORDINATOR
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.ROLE_PARENT
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.ROLE_SALE
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.ROLE_STUDENT
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.ROOM_TYPE_CONFERENCE_SINGLE
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.ROOM_TYPE_DEMO_SINGLE
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.TAG_LOG
import com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.videoOption
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.data.UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME
import com.selmelia.tutormeetplussdk.data.UserInfo.UserInfoState.STATE_CAMERA
import com.selmelia.tutormeetplussdk.data.UserInfo.UserInfoState.STATE_MIC
import com.selmelia.tutormeetplussdk.room.client.LiveRoomClient
import com.selmelia.tutormeetplussdk.room.client.SharedPeerConnectFactory2
import org.json.JSONException
import org.webrtc.CameraVideoCapturer
import org.webrtc.SurfaceViewRenderer

/**
 * videoTpe chooses which users' renderers are drawn round when createLiveRoomClient builds them.
 */
class VideoOptionRoom(
    context: Context,
    userInfo: UserInfo,
    callback: RoomCallback,
    roomInfo: RoomInfo,
    videoTpe: EnumVideoType
) :
    RoomBase(context) {
    /**
     * Holds at most one client per token, in insertion order; createClient and
     * createLiveRoomClient treat an existing entry as "already created" and skip.
     */
    private val clients: MutableMap<String?, LiveRoomClient> = LinkedHashMap()
    /**
     * Roster of known users; a remote user can sit here without a client until onPub arrives, and
     * getTeacherInfo and getAllUsers walk it in insertion order.
     */
    private val userList: MutableMap<String?, UserInfo> = LinkedHashMap()
    /**
     * The 320x240 at 20 fps defaults are kept unless roomInfo supplies positive values.
     */
    private var localVideoWidth = 320
    private var localVideoHeight = 240
    private var localVideoFrameRate = 20
    private var videoTpe = EnumVideoType.ROUND_NONE
    private var roomCallBack:RoomCallback? = null
    /**
     * Main-looper handler used only for the delayed onReIn rebuilds, so close can cancel all of
     * them at once.
     */
    private val reInHandler = Handler(Looper.getMainLooper())

    init {
        myUserInfo = userInfo
        roomCallBack = callback
        // Only positive values override: a width of 0 leaves localVideoWidth at 320.
        if (roomInfo.videoInfo.width > 0) localVideoWidth = roomInfo.videoInfo.width
        if (roomInfo.videoInfo.height > 0) localVideoHeight = roomInfo.videoInfo.height
        if (roomInfo.videoInfo.frameRate > 0) localVideoFrameRate = roomInfo.videoInfo.frameRate
        // For single conference and single demo rooms this is false, so the local client is
        // created without publishing video.
        isPubVideo = roomInfo.roomType != ROOM_TYPE_CONFERENCE_SINGLE && roomInfo.roomType != ROOM_TYPE_DEMO_SINGLE
        this.videoTpe = videoTpe
    }

    /**
     * Acts only when a client exists for the token and its user is the local user or a
     * coordinator; camera updates for other roles are ignored.
     */
    private fun setUserCameraMute(userInfo: UserInfo) {
        val userInfo1 = clients[userInfo.token]?.userInfo
        if (userInfo1 != null && (userInfo1.isMe || userInfo1.role == ROLE_COORDINATOR)) {
            userInfo1.camera = userInfo.camera
            clients[userInfo.token]?.setVideoMute(userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_CLOSE)
        }
    }

    private fun setUserMicMute(userInfo: UserInfo) {
        // Any value other than MIC_OR_CAMERA_OPEN counts as muted.
        val isMicMute = userInfo.mic != Constants.TMPState.MIC_OR_CAMERA_OPEN
        // For the local user the shared factory microphone is muted even when no client exists
        // yet, which is why onUserIn can call this before creating one.
        if (userInfo.token == myUserInfo?.token) {
            Log.i(TAG_LOG, "setMicrophoneMute: $isMicMute")
            SharedPeerConnectFactory2.setMicrophoneMute(isMicMute)
        }
        clients[userInfo.token]?.userInfo?.mic = userInfo.mic
        clients[userInfo.token]?.setAudioMute(isMicMute)
    }

    private fun setUserSpeakerVolume(userInfo: UserInfo) {
        // Playback volume is set only for remote users, as a Double; the local user's
        // speakerVolume is not applied here.
        if (userInfo.token != myUserInfo?.token) {
            clients[userInfo.token]?.userInfo?.speakerVolume = userInfo.speakerVolume
            clients[userInfo.token]?.setAudioVolume(userInfo.speakerVolume.toDouble())
            Log.i(TAG_LOG, "setUserSpeakerVolume: " + userInfo.speakerVolume)
        }
    }

    @Synchronized
    override fun getUserState(token: String): UserInfo? {
        return userList[token]
    }

    @Synchronized
    override fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        // Any other state is ignored.
        when (state) {
            STATE_MIC -> setUserMicMute(userInfo)
            STATE_CAMERA -> setUserCameraMute(userInfo)
            STAGE_SPEAKER_VOLUME -> setUserSpeakerVolume(userInfo)
            else -> {
            }
        }
    }

    /**
     * After 3000 ms on the main thread, a user still in the roster is torn down through onUserOut
     * and then rebuilt from the same UserInfo object; a token that left in the meantime is
     * skipped.
     */
    override fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
        Log.i(TAG_LOG, "liveRoom_onReIn:$token")
        reInHandler.postDelayed({
            val info: UserInfo? = userList[token]
            if (info != null) {
                onUserOut(token)
                // Each reconnect with isChangeIce flips the relay flag, so repeated ICE changes
                // alternate between relay and direct, and createLiveRoomClient passes it on as
                // isUseRelay.
                if (isChangeIce) info.isUseRelay = !info.isUseRelay
                if (info.token == myUserInfo?.token) {
                    info.isMe = true
                    userList[info.token] = info
                } else userList[info.token] = info
                // The local user republishes video only if the room allows it and the camera isn't
                // disabled; remote users reuse their stored flags.
                if (info.isMe) createClient(info.token, isPubVideo && !isDisableCamera, info.audio)
                else createClient(info.token, info.video, info.audio)
            }
        }, 3000)
    }

    @Synchronized
    override fun onUserIn(userInfo: UserInfo) {
        Log.i(TAG_LOG, "liveRoom_onUserIn:" + userInfo.token)
        // Mic state is applied on every call for the local user, duplicates included, before the
        // duplicate check.
        if (userInfo.isMe) setUserMicMute(userInfo)

        // A repeated token returns without replacing the stored UserInfo.
        if (userList[userInfo.token] != null) return
        if (userInfo.isMe) {
            userList[userInfo.token] = userInfo
            // Only the local user gets a client here, with audio on; remote users wait for onPub.
            createClient(userInfo.token, isPubVideo, true)
        } else {
            userList[userInfo.token] = userInfo
        }
    }

    @Synchronized
    override fun onUserOut(token: String) {
        Log.i(TAG_LOG, "liveRoom_onUserOut:$token")

        if (clients[token] != null) {
            val userInfo = clients[token]?.userInfo
            roomCallBack?.onUserLeave(userInfo!!)
            roomCallBack?.onRemoveStream(userInfo!!)
            clients[token]?.close()
            clients[token]?.releaseRender()
            clients.remove(token)
        }

        if (userList[token] != null) userList.remove(token)
    }

    override fun onPub(token: String, video: Boolean, audio: Boolean) {
        Log.i(TAG_LOG, "liveRoom_onPub:$token")
        // The local user's own publish is ignored because its client comes from onUserIn or
        // onReIn.
        if (myUserInfo?.token == token) return
        createClient(token, video, audio)
    }

    private fun createClient(token: String?, video: Boolean, audio: Boolean) {
        // With VIDEO_AUDIO__BOTH_NO no connection is ever created, and a token missing from the
        // roster is also skipped.
        if (videoOption == EnumVideoOption.VIDEO_AUDIO__BOTH_NO) return

        if (userList[token] != null) {
            try {
                val userInfo: UserInfo = userList[token]!!
                // Compares the requested flags with the stored ones, which the block below has
                // already overwritten from videoOption. Example: with AUDIO_ONLY, a stored
                // video=false, audio=true and onPub(video=true, audio=true) on an existing client
                // differ, so this goes on, but the posted block in createLiveRoomClient still
                // finds the client and returns.
                if (clients[userInfo.token] != null && userInfo.audio == audio && userInfo.video == video) {
                    Log.i(TAG_LOG, "liveRoom_onUserIn create already")
                    return
                }

                // The stored flags come from videoOption alone, not from the video and audio
                // arguments, and any other option means both on.
                when (videoOption) {
                    EnumVideoOption.VIDEO_ONLY -> run {
                        userInfo.video = true
                        userInfo.audio = false
                    }
                    EnumVideoOption.AUDIO_ONLY -> run {
                        userInfo.video = false
                        userInfo.audio = true
                    }
                    EnumVideoOption.VIDO_AUDIO_BOTH -> run {
                        userInfo.video = true
                        userInfo.audio = true
                    }
                    else -> {
                        userInfo.video = true
                        userInfo.audio = true
                    }
                }

                // The local client receives nothing and publishes video only with camera
                // permission, the requested video and an option allowing it.
                if (userInfo.isMe) {
                    // A parent's own device publishes nothing, so no local client is created.
                    if (myUserInfo?.role == ROLE_PARENT) return
                    else createLiveRoomClient(
                        userInfo,
                        isHasCameraPermission() && video && userInfo.video,
                        userInfo.audio, false, false
                    )
                } else {
                    // Remote clients never publish, and roles other than the three below get no
                    // client.
                    when (userInfo.role) {
                        ROLE_COORDINATOR -> {
                            createLiveRoomClient(userInfo, false, false, userInfo.video, userInfo.audio)
                        }
                        // Every viewer other than the child's parent receives a student's audio
                        // only.
                        ROLE_STUDENT -> {
                            // 只有家长的时候只有订阅自己小朋友的视频
                            if (myUserInfo?.role == ROLE_PARENT && userInfo.token == myUserInfo?.childToken) {
                                createLiveRoomClient(userInfo, false, false, userInfo.video, userInfo.audio)
                            } else
                                createLiveRoomClient(userInfo, false, false, false, userInfo.audio)

                        }
                        // A sale user is only heard, never seen.
                        ROLE_SALE -> {
                            createLiveRoomClient(userInfo, false, false, false, userInfo.audio)
                        }
                    }
                }
            } catch (e: JSONException) {
                // A JSONException raised while building is printed and no client is created.
                e.printStackTrace()
            }
        }
    }

    override fun onSdpAnswer(token: String, sdpAnswer: String, ext: String) {
        if (clients[token] != null) {
            // An answer whose ext doesn't match the current client's id is dropped.
            if (clients[token]?.id == ext)
                clients[token]?.setRemoteDescription(sdpAnswer)
        }
    }

    @Synchronized
    override fun close() {
        // Pending onReIn rebuilds are cancelled first, so none can recreate a client after close.
        reInHandler.removeCallbacksAndMessages(null)
        // Each client gets onRemoveStream but not onUserLeave, and userList is left intact.
        for (i in clients.keys) {
            if (clients[i]?.userInfo != null)
                roomCallBack?.onRemoveStream(clients[i]?.userInfo!!)
            clients[i]?.close()
            clients[i]?.releaseRender()
        }
        clients.clear()
    }

    /**
     * Returns the first coordinator in roster order, or null if there is none.
     */
    override fun getTeacherInfo():UserInfo? {
        val userInfoMutableEntry = userList.entries
        for((_,value) in userInfoMutableEntry) {
            if(value.role == ROLE_COORDINATOR){
                return value
            }
        }
        return null
    }

    /**
     * Returns a new list, so later roster changes don't alter it, though the UserInfo objects are
     * the same ones.
     */
    override fun getAllUsers() = ArrayList<UserInfo>().apply {
        val userInfoMutableEntry = userList.entries
        for ((_, value) in userInfoMutableEntry) {
            add(value)
        }
    }

    /**
     * Works only when the client's renderer is a SurfaceViewRenderer; turning rounding on also
     * forces media overlay, and turning it off leaves z-order unchanged while a resource of 0
     * clears the background.
     */
    override fun setRoundVideo(token: String, isRoundVideo: Boolean) {
        Log.i("RoundVideo", "LiveRoom token: $token  isRoundVideo: $isRoundVideo")
        if (clients[token] != null) {
            val render: View? = clients[token]?.getRenderView()
            if (render is SurfaceViewRenderer) {
                if (isRoundVideo) {
                    render.setZOrderMediaOverlay(true)
                    render.setRoundView(true)
                    render.setBackgroundResource(R.drawable.bg_round_stroke)
                    Log.i("RoundVideo", "round video change succeed")
                } else {
                    render.setRoundView(false)
                    render.setBackgroundResource(0)
                    Log.i("RoundVideo", "rect video change succeed")
                }
            }
        }
    }

    /**
     * Does nothing unless a client exists and its renderer is a SurfaceViewRenderer.
     */
    override fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean) {
        if (clients[token] != null) {
            val render: View? = clients[token]?.getRenderView()
            if (render is SurfaceViewRenderer) {
                render.setZOrderMediaOverlay(isMediaOverlay)
                Log.i(
                    TAG_LOG,
                    "LiveRoom setZOrderMediaOverlay token: $token  isMediaOverlay: $isMediaOverlay"
                )
            }
        }
    }

    private fun createLiveRoomClient(userInfo: UserInfo, isPublishVideo: Boolean, isPublishAudio: Boolean,
        isReceiveVideo: Boolean, isReceiveAudio: Boolean) {
        ApmLogDo.getInstance().sendLog(Log.DEBUG, ApmLogType.PEERCONNECTION_STATUS, "createClient",
            "isPublishVideo:$isPublishVideo isPublishAudio:$isPublishAudio", "")
        // The existence check is repeated inside the posted block, so when two creations for one
        // token are queued, the second returns.
        Handler(Looper.getMainLooper()).post {

            if (clients[userInfo.token] != null) {
                Log.i(TAG_LOG, "liveRoom_createLiveRoomClient create already")
                return@post
            }

            val render = SurfaceViewRenderer(context)
            when (videoTpe) {
                EnumVideoType.ROUND_ALL -> {
                    render.setRoundView(true)
                    render.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                EnumVideoType.ROUND_STUDENT_ONLY -> {
                    if (userInfo.role == ROLE_STUDENT) {
                        render.setRoundView(true)
                        render.setBackgroundResource(R.drawable.bg_round_stroke)
                    }
                }

                EnumVideoType.ROUND_TEACHER_ONLY -> {
                    if (userInfo.role == ROLE_COORDINATOR) {
                        render.setRoundView(true)
                        render.setBackgroundResource(R.drawable.bg_round_stroke)
                    }
                }
                else -> {
                }
            }

            // A parent sees the coordinator on top of the other views; every other role sees the
            // coordinator below them. myUserInfo must already be set, which init does.
            if (myUserInfo!!.role == ROLE_PARENT) {
                //家长模式下，老师的视频要显示在上面
                if(userInfo.role == ROLE_COORDINATOR)
                    render.setZOrderMediaOverlay(true)
                else render.setZOrderMediaOverlay(false)
            } else {
                //老师要置于底部  其他角色要显示在最上面
                if(userInfo.role == ROLE_COORDINATOR)
                    render.setZOrderMediaOverlay(false)
                else render.setZOrderMediaOverlay(true)
            }
            // The renderer is initialised with the shared EGL context before any client uses it.
            render.init(SharedPeerConnectFactory2.eglBase?.eglBaseContext, null)
            //自己的画面作为本地渲染，其他人的作为远端渲染
            val client = if (userInfo.isMe)LiveRoomClient(
                roomCallBack, context, SharedPeerConnectFactory2.eglBase, render, null, userInfo, isReceiveVideo,
                isReceiveAudio, isPublishVideo, isPublishAudio, localVideoWidth, localVideoHeight, localVideoFrameRate,
                cameraOpen = userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_OPEN,
                isUseRelay = userInfo.isUseRelay,
                speakerVolume = userInfo.speakerVolume
            ) else LiveRoomClient(
                roomCallBack, context, SharedPeerConnectFactory2.eglBase, null, render, userInfo, isReceiveVideo,
                isReceiveAudio, isPublishVideo, isPublishAudio,localVideoWidth, localVideoHeight, localVideoFrameRate,
                cameraOpen = false,
                isUseRelay = userInfo.isUseRelay,
                speakerVolume = userInfo.speakerVolume
            )

            // The client must be in the map before setUserSpeakerVolume, which looks it up by
            // token to apply the volume.
            clients[userInfo.token] = client
            roomCallBack?.onUserEnter(userInfo, render)
            setUserSpeakerVolume(userInfo)
        }
    }

    override fun switchCamera(userInfo: UserInfo, callback: CameraVideoCapturer.CameraSwitchHandler?) {
        // Does nothing if the token has no client.
        clients[userInfo.token]?.switchCamera(callback)
    }
}
