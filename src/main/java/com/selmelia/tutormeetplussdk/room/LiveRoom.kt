/*
 * Manages the media side of a live class room: a token-keyed list of known users and a separate
 * map of one LiveRoomClient per user with an active connection. onUserIn registers users, and
 * onPub and onReIn call createClient, which picks what to publish and receive from the user's role
 * and whether the user is the local one. createClient then posts renderer and client construction
 * to the main thread. The @Synchronized methods, the posted blocks and createClient's inner block
 * all take this object's monitor. setUserState writes mute, camera and volume changes to both the
 * stored UserInfo and its client, and close cancels pending rebuilds and shuts every client down.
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
import com.selmelia.tutormeetplussdk.room.client.SharedPeerConnectFactory2
import org.json.JSONException
import org.webrtc.CameraVideoCapturer
import org.webrtc.SurfaceViewRenderer

/**
 * videoTpe decides which new renderers are drawn rounded with a stroke background, and roomInfo
 * supplies the capture size, frame rate and room type.
 */
class LiveRoom(context: Context, userInfo: UserInfo, callback: RoomCallback, roomInfo: RoomInfo, videoTpe: Enums.EnumVideoType) :
    RoomBase(context) {
    /**
     * Keyed by user token; an entry appears only when the posted block in createLiveRoomClient
     * runs, not when createClient returns.
     */
    private var clients: MutableMap<String, com.selmelia.tutormeetplussdk.room.client.LiveRoomClient> = LinkedHashMap()
    /**
     * Holds every known user, including remote users who have no client until onPub arrives for
     * them; insertion order is kept.
     */
    private var userList: MutableMap<String, UserInfo> = LinkedHashMap()
    /**
     * Defaults of 320x240 at 20 fps stay unless roomInfo.videoInfo gives a positive value; a value
     * of 0 keeps the default.
     */
    private var localVideoWidth: Int = 320
    private var localVideoHeight: Int = 240
    private var localVideoFrameRate: Int = 20
    private var videoTpe = Enums.EnumVideoType.ROUND_NONE
    private var roomCallBack: RoomCallback? = null
    /**
     * Carries the delayed rebuilds from onReIn; close removes them all so none run after shutdown.
     */
    private val reInHandler = Handler(Looper.getMainLooper())

    init {
        super.myUserInfo = userInfo
        roomCallBack = callback
        if (roomInfo.videoInfo.width > 0)
            localVideoWidth = roomInfo.videoInfo.width
        if (roomInfo.videoInfo.height > 0)
            localVideoHeight = roomInfo.videoInfo.height
        if (roomInfo.videoInfo.frameRate > 0)
            localVideoFrameRate = roomInfo.videoInfo.frameRate
        // Local video is published in every room type except the two single types.
        super.isPubVideo = roomInfo.roomType != TMPlusConfig.ROOM_TYPE_CONFERENCE_SINGLE && roomInfo.roomType != TMPlusConfig.ROOM_TYPE_DEMO_SINGLE
        this.videoTpe = videoTpe
    }

    /**
     * Only the local user or a coordinator that already has a client is changed; a change for any
     * other user is dropped, and the client is muted exactly when camera equals the closed state.
     */
    private fun setUserCameraMute(userInfo: UserInfo) {
        val u: UserInfo? = clients[userInfo.token]?.userInfo
        if (u != null) {
            if(u.isMe || u.role == TMPlusConfig.ROLE_COORDINATOR) {
                u.camera = userInfo.camera
                clients[userInfo.token]?.setVideoMute(userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_CLOSE)
            }
        }
    }

    private fun setUserMicMute(userInfo: UserInfo) {
        // Any mic value other than the open state counts as muted.
        var mute = true
        if(userInfo.mic == Constants.TMPState.MIC_OR_CAMERA_OPEN) {
            mute = false
        }
        val tag = TMPlusConfig.TAG_LOG
        if(userInfo.token == myUserInfo?.token) {
            Log.i(tag, "setMicrophoneMute: $mute")
            // For the local user the shared factory microphone is muted as well, in addition to
            // that user's client audio.
            SharedPeerConnectFactory2.setMicrophoneMute(mute)
        }
        clients[userInfo.token]?.userInfo?.mic = userInfo.mic
        clients[userInfo.token]?.setAudioMute(mute)
    }

    /**
     * Volume is set only on remote clients, taken from the incoming info and passed to the client
     * as a Double.
     */
    private fun setUserSpeakerVolume(userInfo: UserInfo) {
        if(userInfo.token != myUserInfo?.token)
        {
            clients[userInfo.token]?.userInfo?.speakerVolume = userInfo.speakerVolume
            clients[userInfo.token]?.setAudioVolume(userInfo.speakerVolume.toDouble())
            Log.i(TMPlusConfig.TAG_LOG,"setUserSpeakerVolume: " + userInfo.speakerVolume)
        }
    }

    @Synchronized
    override fun getUserState(token: String): UserInfo? {
        return userList[token]
    }

    @Synchronized
    override fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        // States other than mic, camera and speaker volume are ignored.
        when(state) {
            UserInfo.UserInfoState.STATE_MIC -> setUserMicMute(userInfo)
            UserInfo.UserInfoState.STATE_CAMERA -> setUserCameraMute(userInfo)
            UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME -> setUserSpeakerVolume(userInfo)
            else -> {}
        }
    }

    override fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onReIn:$token")
        // The rebuild runs 3000 ms later on the main thread, under this object's lock. It only
        // happens if the user is still listed by then.
        reInHandler.postDelayed({
            synchronized(this@LiveRoom) {
            val userInfo = userList[token]
            if (userInfo != null) {
                // onUserOut removes both the client and the user entry; the entry is put back
                // below, so createClient finds the user and, with no client left, builds a new
                // one.
                onUserOut(token)
                if(isChangeIce) {
                    // For example, a user on a direct path (isUseRelay false) becomes true here,
                    // and the rebuilt client is created with relay on.
                    userInfo.isUseRelay = !userInfo.isUseRelay
                }
                if (userInfo.token == myUserInfo?.token) {
                    userInfo.isMe = true
                    userList[userInfo.token] = userInfo
                } else {
                    userList[userInfo.token] = userInfo
                }
                if (userInfo.isMe) {
                    // The local rebuild publishes video only if the room allows it and the camera
                    // is not disabled; remote users keep their stored video and audio flags.
                    createClient(userInfo.token, isPubVideo && !isDisableCamera, userInfo.audio)
                } else {
                    createClient(userInfo.token, userInfo.video, userInfo.audio)
                }
            }
            }
        }, 3000)
    }

    @Synchronized
    override fun onUserIn(userInfo: UserInfo) {
        val tag = TMPlusConfig.TAG_LOG
        Log.i(tag, "liveRoom_onUserIn:" + userInfo.token)

        // The local user's mic state is applied before the duplicate check, so it takes effect
        // even when the user is already listed.
        if (userInfo.isMe) {
            setUserMicMute(userInfo)
        }

        // A repeated join for a known token changes nothing else.
        if (userList[userInfo.token] != null) {
            return
        }
        if (userInfo.isMe) {
            userList[userInfo.token] = userInfo

            // Only the local user gets a client at join time, always with audio; remote users wait
            // for onPub.
            createClient(userInfo.token, isPubVideo, true)
        } else {
            userList[userInfo.token] = userInfo
        }
    }

    @Synchronized
    override fun onUserOut(token: String) {
        val tag = TMPlusConfig.TAG_LOG
        Log.i(tag, "liveRoom_onUserOut:$token")
        // The leave and remove-stream callbacks run before the client is closed; userInfo is
        // dereferenced with !!, so a client here is expected to carry its UserInfo.
        if (clients[token] != null) {
            val userInfo: UserInfo? = clients[token]?.userInfo
            if (roomCallBack != null) {
                roomCallBack!!.onUserLeave(userInfo!!)
            }
            if (roomCallBack != null) {
                roomCallBack!!.onRemoveStream(userInfo!!)
            }
            clients[token]?.close()
            clients[token]?.releaseRender()
            clients.remove(token)
        }
        // The user entry is removed even when no client existed.
        if (userList[token] != null) {
            userList.remove(token)
        }
    }

    /**
     * Publish events for the local token are ignored; a remote token not yet in userList makes
     * createClient do nothing.
     */
    override fun onPub(token: String, video: Boolean, audio: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onPub:$token")
        if (myUserInfo?.token == token) {
            return
        }
        this.createClient(token, video, audio)
    }

    private fun createClient(token: String, video: Boolean, audio: Boolean) {
        // Does nothing for unknown tokens. Otherwise it updates the stored flags, drops any old
        // client with leave callbacks, then builds a new client by role.
        if (userList[token] != null) {
            try {
                val userInfo = userList[token]
                // Example: a client exists with audio true and video true and the call asks for
                // true/true, so it returns; a call with video false goes on and replaces the
                // client.
                if (clients[userInfo!!.token] != null && userInfo?.audio == audio && userInfo.video == video) {
                    Log.i(TMPlusConfig.TAG_LOG, "liveRoom_onUserIn create already")
                    return
                }
                userInfo?.video = video
                userInfo?.audio = audio
                synchronized(this) {
                    clients.remove(userInfo.token)?.let {
                        roomCallBack?.onUserLeave(userInfo)
                        roomCallBack?.onRemoveStream(userInfo)
                        it.close()
                        it.releaseRender()
                    }
                }
                if (userInfo!!.isMe) {
                    // A local user with the parent role never gets its own client.
                    if (myUserInfo != null && myUserInfo!!.role == TMPlusConfig.ROLE_PARENT) return
                    // Video publishing is forced off without camera permission.
                    createLiveRoomClient(userInfo, if (!isHasCameraPermission()) false else video, audio, false, false)
                } else {
                    if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                        // A coordinator is received with the requested video and audio and nothing
                        // is published; the IT role gets no client at all.
                        createLiveRoomClient(userInfo, false, false, video, audio)
                    } else if (userInfo.role == TMPlusConfig.ROLE_IT) {
                    } else if (userInfo.role == TMPlusConfig.ROLE_STUDENT) {
                        // A parent sees their own child (childToken match) with the requested
                        // media; other students, for parents and everyone else, are received audio
                        // only.
                        if (myUserInfo != null && myUserInfo!!.role == TMPlusConfig.ROLE_PARENT) {
                            if (userInfo.token == myUserInfo?.childToken) {
                                createLiveRoomClient(userInfo, false, false, video, audio)
                            } else {
                                createLiveRoomClient(userInfo, false, false, false, true)
                            }
                        } else {
                            createLiveRoomClient(userInfo, false, false, false, true)
                        }
                    } else if (userInfo.role == TMPlusConfig.ROLE_SALE) {
                        // Sale users are received audio only; roles not handled here get no
                        // client.
                        createLiveRoomClient(userInfo, false, false, false, true)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The answer is applied only when ext matches the current client's id, so an answer meant for
     * a replaced client is dropped.
     */
    override fun onSdpAnswer(token: String, sdpAnswer: String, ext: String) {
        if(clients[token] != null){
            if( clients[token]?.id== ext){
                clients[token]?.setRemoteDescription(sdpAnswer);
            }
        }
    }

    @Synchronized
    override fun close() {
        reInHandler.removeCallbacksAndMessages(null)
        for (key in clients.keys) {
            if (clients[key]?.userInfo != null) {
                if (roomCallBack != null) {
                    roomCallBack!!.onRemoveStream(clients[key]?.userInfo!!)
                }
            }
            clients[key]?.close()
            clients[key]?.releaseRender()
        }
        clients.clear()
    }

    /**
     * Returns the first coordinator in join order, or null if none is listed.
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
     * Returns a new list, so later joins and leaves don't change it, though the UserInfo objects
     * in it are the same ones the room keeps.
     */
    override fun getAllUsers(): List<UserInfo> {
        val userList = ArrayList<UserInfo>()
        for ((_, value) in this.userList) {
            userList.add(value)
        }
        return userList
    }


    /**
     * Acts only on clients whose view is a SurfaceViewRenderer; rounding also puts it in the media
     * overlay layer, but switching back to rectangular leaves the layer as it was.
     */
    override fun  setRoundVideo(token : String, isRoundVideo : Boolean) {
        Log.i("RoundVideo","LiveRoom token: $token "+" isRoundVideo: $isRoundVideo")
        if(clients[token] != null){
            val view = clients[token]?.getRenderView()
            if( view is SurfaceViewRenderer){
                if (isRoundVideo) {
                    view.setZOrderMediaOverlay(true)
                    (view as SurfaceViewRenderer).setRoundView(true)
                    view.setBackgroundResource(R.drawable.bg_round_stroke)
                    Log.i("RoundVideo","round video change succeed")
                } else {
                    (view as SurfaceViewRenderer).setRoundView(false)
                    view.setBackgroundResource(0)
                    Log.i("RoundVideo","rect video change succeed")
                }
            }
        }
    }

    /**
     * Does nothing when the token has no client or its view is not a SurfaceViewRenderer.
     */
    override fun  setZOrderMediaOverlay(token : String, isMediaOverlay: Boolean) {
        if(clients[token] != null){
            val view = clients[token]?.getRenderView()
            if( view is SurfaceViewRenderer){
                ( view as SurfaceViewRenderer).setZOrderMediaOverlay(isMediaOverlay)
                Log.i(TMPlusConfig.TAG_LOG,"LiveRoom setZOrderMediaOverlay token: $token "+" isMediaOverlay: $isMediaOverlay")
            }
        }
    }

    /**
     * Construction runs later on the main thread, so two requests made before it runs could both
     * reach this point; the check inside the posted block makes the later one a no-op.
     */
    private fun createLiveRoomClient(userInfo: UserInfo, isPublishVideo: Boolean, isPublishAudio: Boolean, isReceiveVideo: Boolean, isReceiveAudio: Boolean) {
        ApmLogDo.getInstance().sendLog(3, ApmLogType.PEERCONNECTION_STATUS, "createClient", "isPublishVideo:$isPublishVideo isPublishAudio:$isPublishAudio", "")
        Handler(Looper.getMainLooper()).post {
            synchronized(this@LiveRoom) {
            if (clients[userInfo.token] != null) { // a client for this user already exists
                Log.i(TMPlusConfig.TAG_LOG, "liveRoom_createLiveRoomClient create already")
                return@post
            }
            val svrender = SurfaceViewRenderer(context)
            // Rounding depends only on videoTpe and the user's role: all users, students only,
            // coordinators only, or none.
            when (videoTpe) {
                Enums.EnumVideoType.ROUND_NONE -> {}
                Enums.EnumVideoType.ROUND_ALL -> {
                    svrender.setRoundView(true)
                    svrender.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                Enums.EnumVideoType.ROUND_STUDENT_ONLY -> if (userInfo.role == TMPlusConfig.ROLE_STUDENT) {
                    svrender.setRoundView(true)
                    svrender.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                Enums.EnumVideoType.ROUND_TEACHER_ONLY -> if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
                    svrender.setRoundView(true)
                    svrender.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                else -> {}
            }

            // Parents see the coordinator above other views; for any other local role the
            // coordinator sits below and other users above. myUserInfo must be set by now.
            if(myUserInfo!!.role == TMPlusConfig.ROLE_PARENT) {
                if(userInfo.role == TMPlusConfig.ROLE_COORDINATOR)
                    svrender.setZOrderMediaOverlay(true)
                else
                    svrender.setZOrderMediaOverlay(false)
            }  else  {
                if(userInfo.role == TMPlusConfig.ROLE_COORDINATOR)
                    svrender.setZOrderMediaOverlay(false)
                else
                    svrender.setZOrderMediaOverlay(true)
            }

            svrender.init(SharedPeerConnectFactory2.eglBase?.eglBaseContext, null)
            val liveRoomClient: com.selmelia.tutormeetplussdk.room.client.LiveRoomClient
            // The local user's renderer goes in the local-view slot with its camera-open state;
            // remote users get the remote slot and false for that flag.
            if (userInfo.isMe) {
                liveRoomClient = com.selmelia.tutormeetplussdk.room.client.LiveRoomClient(roomCallBack, context, SharedPeerConnectFactory2.eglBase,
                    svrender, null, userInfo, isReceiveVideo, isReceiveAudio, isPublishVideo, isPublishAudio,
                    localVideoWidth, localVideoHeight, localVideoFrameRate, userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_OPEN, userInfo.isUseRelay, userInfo.speakerVolume)
            } else {
                liveRoomClient = com.selmelia.tutormeetplussdk.room.client.LiveRoomClient(roomCallBack, context, SharedPeerConnectFactory2.eglBase,
                    null, svrender, userInfo, isReceiveVideo, isReceiveAudio, isPublishVideo, isPublishAudio,
                    localVideoWidth, localVideoHeight, localVideoFrameRate, false, userInfo.isUseRelay, userInfo.speakerVolume)
            }
            // The client is stored before onUserEnter, so callers reacting to that callback
            // already find it in the map; the volume call then applies the stored volume to remote
            // users only.
            clients[userInfo.token] = liveRoomClient
            if (roomCallBack != null) {
                roomCallBack!!.onUserEnter(userInfo, svrender)
            }
            setUserSpeakerVolume(userInfo)
            }
        }
    }

    /**
     * Does nothing when the user has no client.
     */
    override fun switchCamera(userInfo: UserInfo, callback: CameraVideoCapturer.CameraSwitchHandler?) {
        if (clients[userInfo.token] != null) clients[userInfo.token]?.switchCamera(callback)
    }
}
