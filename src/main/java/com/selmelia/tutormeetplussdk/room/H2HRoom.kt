/*
 * Runs a WebRTC room in which each user known by token can have one LiveRoomClient, plus one more
 * client for a screen share. Users are first recorded in userList. Your own user gets a publishing
 * client at once, while a remote user gets a receiving client only when onPub arrives. SDP answers
 * reach the client whose id matches, and onUserOut, onReIn and close tear clients down, calling
 * RoomCallback.onUserLeave before onRemoveStream. Clients are built on the main looper under the
 * room's monitor, so they appear after the calling method has returned.
 */
package com.selmelia.tutormeetplussdk.room

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import org.webrtc.SurfaceViewRenderer

class H2HRoom(
    context: Context,
    userInfo: UserInfo,
    callback: RoomCallback,
    roomInfo: RoomInfo,
    videoTpe: Enums.EnumVideoType
) : RoomBase(context) {
    /* size */
    private var localVideoWidth = 320
    /**
     * Defaults are 320x240 at 20 fps. init replaces each value only when roomInfo gives a number
     * above zero, so zero or a negative value keeps the default.
     */
    private var localVideoHeight = 240
    private var localVideoFrameRate = 20
    private var videoTpe: Enums.EnumVideoType = Enums.EnumVideoType.ROUND_NONE

    /**
     * Holds the open connections keyed by token. LinkedHashMap keeps insertion order, so close
     * walks clients in the order they were registered.
     */
    private var clients: MutableMap<String, LiveRoomClient> = LinkedHashMap()
    /**
     * Holds every user the room knows about, including remote users who have no client yet.
     * createClient does nothing for a token that is not in this map.
     */
    private var userList: MutableMap<String, UserInfo> = LinkedHashMap()

    /**
     * The screen-share user and its client are set together in onScreenShare and cleared together
     * there and in onUserOut.
     */
    private var screenUserInfo: UserInfo? = null
    private var screenLiveRoom: LiveRoomClient? = null
    private var roomCallBack: RoomCallback? = null
    /**
     * Runs the delayed re-entry work from onReIn. close cancels everything on it so a pending
     * re-entry cannot build a client after shutdown.
     */
    private val reInHandler = Handler(Looper.getMainLooper())

    /**
     * Acts only when a client with a UserInfo exists for the token. It copies the camera state
     * onto the client's own UserInfo and mutes video when the state equals MIC_OR_CAMERA_CLOSE;
     * any other state unmutes. userList entries are not touched here.
     */
    private fun setUserCameraMute(userInfo: UserInfo) {
        if(clients[userInfo.token]?.userInfo != null) {
            clients[userInfo.token]?.userInfo!!.camera = userInfo.camera
            clients[userInfo.token]?.setVideoMute(if(userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_CLOSE) true else false)
        }
    }

    /**
     * For your own token this mutes or unmutes the microphone through the shared factory. It then
     * mirrors the state onto that token's client, if one exists, and the safe call turns the mute
     * into a no-op when there is no client.
     */
    private fun setUserMicMute(userInfo: UserInfo) {
        if(userInfo.token == myUserInfo?.token) {
            Log.i(TMPlusConfig.TAG_LOG,"setMicrophoneMute: "+(userInfo.mic == Constants.TMPState.MIC_OR_CAMERA_CLOSE))
            SharedPeerConnectFactory2.setMicrophoneMute(if(userInfo.mic == Constants.TMPState.MIC_OR_CAMERA_CLOSE) true else false)
        }

        if(clients[userInfo.token]?.userInfo != null) {
            clients[userInfo.token]!!.userInfo!!.mic = userInfo.mic
        }
        clients[userInfo.token]?.setAudioMute(if(userInfo.mic == Constants.TMPState.MIC_OR_CAMERA_CLOSE) true else false)
    }

    /**
     * Ignored for your own token. For others, the volume is stored on the client's UserInfo and
     * passed to the client as a Double.
     */
    private fun setUserSpeakerVolume(userInfo: UserInfo) {
        if(userInfo.token != myUserInfo?.token) {
            if(clients[userInfo.token]?.userInfo != null) {
                clients[userInfo.token]!!.userInfo!!.speakerVolume = userInfo.speakerVolume
            }
            clients[userInfo.token]?.setAudioVolume(userInfo.speakerVolume.toDouble())

            Log.i(TMPlusConfig.TAG_LOG,"setUserSpeakerVolume: "+userInfo.speakerVolume)
        }
    }

    @Synchronized
    override fun getUserState(token: String): UserInfo? {
        if (userList.get(token) != null) {
            return userList.get(token)
        }

        return null
    }

    /**
     * Routes one field change to the matching helper. Any other state is ignored.
     */
    @Synchronized
    override fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        when (state) {
            UserInfo.UserInfoState.STATE_MIC -> {
                setUserMicMute(userInfo)
            }
            UserInfo.UserInfoState.STATE_CAMERA -> {
                setUserCameraMute(userInfo)
            }
            UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME -> {
                setUserSpeakerVolume(userInfo)
            }
            else -> {}
        }
    }

    init {
        setMyUserInfo(userInfo)
        roomCallBack = callback

        if (roomInfo.videoInfo.width > 0) {
            localVideoWidth = roomInfo.videoInfo.width;
        }
        if (roomInfo.videoInfo.height > 0) {
            localVideoHeight = roomInfo.videoInfo.height;
        }
        if (roomInfo.videoInfo.frameRate > 0) {
            localVideoFrameRate = roomInfo.videoInfo.frameRate;
        }

        this.videoTpe = videoTpe
    }

    /**
     * Rebuilds the connection of a known user. onUserOut drops the client, the userList entry and
     * any screen share with that token. After 1000 ms the saved UserInfo is put back and a fresh
     * client is created. Unknown tokens are ignored.
     */
    override fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG,"H2HRoom_onReIn:$token")
        if (userList.get(token) != null) {
            val userInfo = userList.get(token)

            onUserOut(token)

            reInHandler.postDelayed(object: Runnable {
                override fun run() {
                    // Flipping isUseRelay makes the new LiveRoomClient take the other ICE path,
                    // because createLiveRoomClient passes this flag through.
                    if(isChangeIce) {
                        userInfo!!.isUseRelay =  !userInfo!!.isUseRelay
                    }

                    // 传入我的token，认定为是自己，影响publish状态
                    if (userInfo!!.token == myUserInfo?.token) {
                        userInfo!!.isMe = true

                        // 存入userList
                        userList.put(userInfo!!.token, userInfo!!)
                    }
                    else {
                        // 存入userList
                        userList.put(userInfo!!.token, userInfo!!)
                    }

                    // 创建client
                    if (userInfo!!.isMe) {
                        // Example: with isDisableCamera true, the user rejoins publishing audio
                        // only, whatever userInfo.video says.
                        createClient(userInfo!!.token, !isDisableCamera && userInfo!!.video, userInfo!!.audio)
                    }
                    else {
                        createClient(userInfo!!.token, userInfo!!.video, userInfo!!.audio)
                    }
                }
            },1000)
        }
    }

    /**
     * Mic state is applied for yourself before the duplicate check, so a repeated onUserIn still
     * re-applies it. A duplicate token otherwise changes nothing. Your own user gets a client
     * publishing video and audio at once. Remote users are only recorded until onPub.
     */
    @Synchronized
    override fun onUserIn(userInfo: UserInfo) {
        Log.i(TMPlusConfig.TAG_LOG, "H2HRoom_onUserIn:" + userInfo.token);

        if (userInfo.isMe) {
            setUserMicMute(userInfo)
        }

        if (userList.get(userInfo.token) != null) {
            return;
        }

        if (userInfo.isMe) {
            // 存入userList
            userList.put(userInfo.token, userInfo)

            // 创建client
            createClient(userInfo.token, true, true);
        } else {
            // 存入userList
            userList.put(userInfo.token, userInfo)
        }
    }

    @Synchronized
    override fun onUserOut(token: String) {
        Log.i(TMPlusConfig.TAG_LOG, "H2HRoom_onUserOut:$token");
        if (clients.get(token) != null) {
            val userInfo = clients.get(token)?.userInfo
            if (roomCallBack != null) {
                roomCallBack!!.onUserLeave(userInfo!!)
            }
            if (roomCallBack != null) {
                roomCallBack!!.onRemoveStream(userInfo!!)
            }
            clients.get(token)?.close()
            clients.get(token)?.releaseRender()

            clients.remove(token)
        }

        if (userList.get(token) != null) {
            userList.remove(token)
        }

        if (screenUserInfo?.token == token) {
            if (roomCallBack != null) {
                roomCallBack!!.onUserLeave(screenUserInfo!!);
            }
            if (roomCallBack != null) {
                roomCallBack!!.onRemoveStream(screenUserInfo!!);
            }
            if (screenLiveRoom != null) {
                screenLiveRoom!!.close()
            }
            if (screenLiveRoom != null) {
                screenLiveRoom!!.releaseRender()
            }
            screenLiveRoom = null

            screenUserInfo = null
        }
    }

    /**
     * Your own token is skipped because your client already publishes. Since createClient needs a
     * userList entry, an onPub for a token that has not entered yet is dropped.
     */
    override fun onPub(token: String, video: Boolean, audio: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "H2HRoom_onPub:$token")
        if (myUserInfo?.token == token) {
            return
        }
        createClient(token, video, audio)
    }

    /**
     * Rebuilds the client only when flags change. The old client is removed under the lock and
     * reported as leaving, then the new flags are written to the shared UserInfo. A remote user is
     * then built as a receiver with these flags, and your own user as a publisher. A JSONException
     * is only printed.
     */
    private fun createClient(token: String, isPublishVideo: Boolean, isPublishAudio: Boolean) {
        if (userList.get(token) != null) {
            try {
                val userInfo = userList.get(token)
                // Example: a client exists and the user has video=true, audio=true. onPub(token,
                // true, true) returns here, while onPub(token, false, true) falls through and
                // rebuilds with audio only.
                if (clients[userInfo!!.token] != null && userInfo!!.audio == isPublishAudio && userInfo!!.video == isPublishVideo) {
                    Log.i(TMPlusConfig.TAG_LOG, "H2HRoom_onUserIn create already")
                    return
                }
                synchronized(this) {
                    clients.remove(userInfo!!.token)?.let {
                        roomCallBack?.onUserLeave(userInfo!!)
                        roomCallBack?.onRemoveStream(userInfo!!)
                        it.close()
                        it.releaseRender()
                    }
                }
                userInfo!!.video = isPublishVideo
                userInfo!!.audio = isPublishAudio

                // 设置自己publish标记
                if (userInfo!!.isMe) {
                    // Without camera permission your own client publishes no video, while
                    // userInfo.video still holds the requested value.
                    createLiveRoomClient(userInfo!!, if(!isHasCameraPermission()) false else isPublishVideo, isPublishAudio, false , false);
                }
                else {
                    createLiveRoomClient(userInfo!!, false, false, isPublishVideo, isPublishAudio);
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * A non-empty token starts a screen share only when none is active, so a second start is
     * ignored until it ends. An empty token ends the current one. The work is posted to the main
     * looper because it creates a SurfaceViewRenderer.
     */
    override fun onScreenShare(token: String) {

        Log.i(TMPlusConfig.TAG_LOG, "H2HRoom_onScreenShare: $token")

        Handler(Looper.getMainLooper()).post( object: Runnable {
            override fun run() {
                if (token.length > 0) {
                    if (screenLiveRoom == null) {
                        screenUserInfo = UserInfo();
                        screenUserInfo?.token = token
                        screenUserInfo?.role = TMPlusConfig.ROLE_SCREEN

                        val videoView = SurfaceViewRenderer(context)
                        // Puts this surface above other SurfaceViews in the window so the shared
                        // screen is not hidden behind camera views.
                        videoView.setZOrderMediaOverlay(true);
                        videoView.init(SharedPeerConnectFactory2.eglBase?.eglBaseContext, null);

                        // The screen client only receives video. It renders into the remote view
                        // slot and publishes nothing.
                        screenLiveRoom = LiveRoomClient(roomCallBack, context, SharedPeerConnectFactory2.eglBase, null, videoView, screenUserInfo!!, true, false, false, false, localVideoWidth, localVideoHeight, localVideoFrameRate, false, false, 0);

                        // The answer to this offer comes back through onSdpAnswer, which matches
                        // it by screenLiveRoom.id.
                        screenLiveRoom?.createOffer();


                        if (roomCallBack != null) {
                            roomCallBack!!.onUserEnter(screenUserInfo!!, videoView);
                        }
                    }
                }
                else {
                    if (screenUserInfo != null) {
                        if (roomCallBack != null) {
                            roomCallBack!!.onUserLeave(screenUserInfo!!);
                        }
                        if (roomCallBack != null) {
                            roomCallBack!!.onRemoveStream(screenUserInfo!!);
                        }
                    }

                    if (screenLiveRoom != null) {
                        screenLiveRoom!!.close()
                    }
                    if (screenLiveRoom != null) {
                        screenLiveRoom!!.releaseRender()
                    }
                    screenLiveRoom = null

                    screenUserInfo = null
                }
            }
        })
    }


    override fun onSdpAnswer(token: String, sdpAnswer: String, ext: String) {
        // Answers are routed to the screen-share client when ext equals its id. For any other
        // client, ext must equal that client's id; an answer that does not match is dropped.
        if (screenUserInfo?.token == token && screenLiveRoom != null && screenLiveRoom?.id == ext) {
            screenLiveRoom?.setRemoteDescription(sdpAnswer)
        } else if (clients[token] != null && clients[token]?.id == ext) {
            clients[token]?.setRemoteDescription(sdpAnswer)
        }
    }

    /**
     * Pending re-entries are cancelled first so a delayed runnable cannot recreate a client
     * afterwards. Callbacks fire only for clients that hold a UserInfo. The map is cleared after
     * the loop instead of removing entries during iteration.
     */
    @Synchronized
    override fun close() {
        reInHandler.removeCallbacksAndMessages(null)
        for (token in clients.keys) {

            if (clients[token]!!.userInfo != null) {
                if (roomCallBack != null) {
                    roomCallBack!!.onUserLeave(clients.get(token)!!.userInfo!!)
                }
                if (roomCallBack != null) {
                    roomCallBack!!.onRemoveStream(clients.get(token)!!.userInfo!!)
                }
            }
            clients.get(token)!!.close()
            clients.get(token)!!.releaseRender()
        }
        clients.clear()

        if (screenLiveRoom != null) {
            screenLiveRoom!!.close()
        }

        if (screenLiveRoom != null) {
            screenLiveRoom!!.releaseRender()
        }

        screenLiveRoom = null
    }


    /**
     * Returns the first user in entry order whose role is ROLE_COORDINATOR, or null.
     */
    override fun getTeacherInfo(): UserInfo? {
        for (key in userList.keys) {
            if (userList[key]!!.role == TMPlusConfig.ROLE_COORDINATOR) {
                return userList[key]
            }
        }
        return null
    }

    /**
     * The client is built later on the main looper, so the logs record the request rather than its
     * completion.
     */
    private fun createLiveRoomClient(userInfo: UserInfo, isPublishVideo: Boolean, isPublishAudio: Boolean, isReceiveVideo: Boolean, isReceiveAudio: Boolean) {

        ApmLogDo.getInstance().sendLog(3, ApmLogType.PEERCONNECTION_STATUS,"createClient","isPublishVideo:"+isPublishVideo+" isPublishAudio:"+isPublishAudio,"")

        Log.i(TMPlusConfig.TAG_LOG,"H2HRoom_createClient isPublishVideo:"+isPublishVideo+" isPublishAudio:"+isPublishAudio+" isReceiveVideo:"+isReceiveVideo+" isReceiveAudio:"+isReceiveAudio)

        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // this@H2HRoom locks the same monitor as the synchronized methods. A plain this
                // would lock the Runnable.
                synchronized(this@H2HRoom) {
                // Two posts for the same token can be queued before either runs. The second finds
                // the first client here and returns.
                if (clients[userInfo.token] != null) {
                    // 该连结已经存在
                    Log.i(TMPlusConfig.TAG_LOG, "H2HRoom_createLiveRoomClient create already")
                    return
                }

                val videoView = SurfaceViewRenderer(context)
                videoView.init(SharedPeerConnectFactory2.eglBase?.eglBaseContext, null)

                var liveRoomClient: LiveRoomClient? = null;

                if (userInfo.isMe) {
                    // Your own client renders into the local slot and starts its camera only when
                    // camera equals MIC_OR_CAMERA_OPEN.
                    liveRoomClient = LiveRoomClient(roomCallBack, context, SharedPeerConnectFactory2.eglBase, videoView, null, userInfo, isReceiveVideo, isReceiveAudio, isPublishVideo, isPublishAudio, localVideoWidth, localVideoHeight, localVideoFrameRate, if(userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_OPEN) true else false, userInfo.isUseRelay, userInfo.speakerVolume);
                }
                else {
                    liveRoomClient = LiveRoomClient(roomCallBack, context, SharedPeerConnectFactory2.eglBase, null, videoView, userInfo, isReceiveVideo, isReceiveAudio, isPublishVideo, isPublishAudio,localVideoWidth, localVideoHeight, localVideoFrameRate, false, userInfo.isUseRelay, userInfo.speakerVolume);
                }

                // The client is registered before onUserEnter, so a callback that queries the room
                // already sees it.
                clients[userInfo.token] = liveRoomClient;

                if (roomCallBack != null) {
                    roomCallBack!!.onUserEnter(userInfo, videoView);
                }
                }
            }
        })
    }
}
