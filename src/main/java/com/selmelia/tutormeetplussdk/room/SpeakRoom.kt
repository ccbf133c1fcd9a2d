/*
 * Runs a multi-party WebRTC room. It keeps a token-keyed map of known users and a map of one
 * LiveRoomClient per connected user. Signalling callbacks (onUserIn, onPub, onReIn, onPresenter,
 * onSdpAnswer) feed createClient, which works out from the local and remote roles what to publish
 * and receive. createLiveRoomClient then builds a renderer and client on the main thread and
 * reports them through RoomCallback. Reconnects and presenter switches are delayed through a
 * main-looper handler, and close cancels those and releases every client. A user must already be
 * in userList, through onUserIn or onReIn, before createClient does anything for that token.
 */
package com.selmelia.tutormeetplussdk.room

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import org.webrtc.SurfaceViewRenderer

/**
 * 多人对话
 */
class SpeakRoom(
    context: Context,
    userInfo: UserInfo,
    callback: RoomCallback,
    roomInfo: RoomInfo,
    videoTpe: Enums.EnumVideoType
) : RoomBase(context) {
    /**
     * Holds one client per token, and only for users whose connection was built. Insertion order
     * fixes the order in which close releases them.
     */
    private var clients: MutableMap<String, LiveRoomClient> = LinkedHashMap()
    /**
     * Holds every user announced by signalling, with or without a client. Remote users are stored
     * here on join, but get a client only when onPub arrives.
     */
    private var userList: MutableMap<String, UserInfo> = LinkedHashMap()
    /**
     * These are the defaults for the local capture size and frame rate. They are passed to every
     * LiveRoomClient unless the room's videoInfo overrides them.
     */
    private var localVideoWidth = 320
    private var localVideoHeight = 240
    private var localVideoFrameRate = 20
    /**
     * Chooses which renderers get the round style in createLiveRoomClient.
     */
    private var videoTpe: Enums.EnumVideoType = Enums.EnumVideoType.ROUND_NONE
    /**
     * Holds the last uid passed to onPresenter, and is empty when nobody presents. Students'
     * clients receive video only when their token equals this value.
     */
    private var presenterUid = ""
    private var roomCallBack: RoomCallback? = null
    /**
     * Runs the delayed reconnects and presenter rebuilds. close drops every pending runnable on
     * it.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    init {
        this.myUserInfo = userInfo
        roomCallBack = callback

        // Each value overrides its default only when positive. For example, a width of 0 keeps
        // 320.
        if (roomInfo.videoInfo.width > 0)
        {
            localVideoWidth = roomInfo.videoInfo.width
        }
        if (roomInfo.videoInfo.height > 0)
        {
            localVideoHeight = roomInfo.videoInfo.height
        }
        if (roomInfo.videoInfo.frameRate > 0)
        {
            localVideoFrameRate = roomInfo.videoInfo.frameRate
        }
        // Video publishing is turned off for the two single-user room types and on for every other
        // type.
        isPubVideo = !(roomInfo.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCE_SINGLE || roomInfo.roomType == TMPlusConfig.ROOM_TYPE_DEMO_SINGLE)
        this.videoTpe = videoTpe
        Log.i(TAG, "init my token: ${this.myUserInfo?.token}")
    }

    /**
     * 设置状态
     * @param userInfo
     */
    private fun setUserMicMute(userInfo: UserInfo) {
        // Any mic state other than open counts as muted.
        val mute = userInfo.mic != Constants.TMPState.MIC_OR_CAMERA_OPEN
        // For the local user, the shared device microphone is muted too, not only the client's
        // audio track.
        if (userInfo.token == this.myUserInfo?.token)
        {
            Log.i(TMPlusConfig.TAG_LOG, "setMicrophoneMute: ${mute}")
            SharedPeerConnectFactory2.setMicrophoneMute(mute)
        }
        // Both calls do nothing when the user has no client yet.
        clients[userInfo.token]?.userInfo?.mic = userInfo.mic
        clients[userInfo.token]?.setAudioMute(mute)
    }

    /**
     * This and the other synchronized members share the room instance's monitor with the block in
     * createClient.
     */
    @Synchronized
    override fun getUserState(token: String): UserInfo? {
        return userList[token]
    }

    @Synchronized
    override fun setUserState(
        userInfo: UserInfo,
        state: UserInfo.UserInfoState
    ) {
        // Any other state is ignored.
        when(state)
        {
            UserInfo.UserInfoState.STATE_MIC -> {
                setUserMicMute(userInfo)
            }
            UserInfo.UserInfoState.STATE_CAMERA -> {
                setUserCameraMute(userInfo)
            }
            UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME -> {
                setUserSpeakerVolume(userInfo)
            }
            else -> {
            }
        }
    }

    /**
     * After 3 s the user's client is torn down and rebuilt from the same UserInfo. With
     * isChangeIce the relay flag flips, so repeated ICE changes alternate between relay and
     * direct. isDisableCamera only affects the local user's video publishing.
     */
    override fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
        Log.i(TAG, "SpeakRoom onReIn:${token}")
        delayHandler.postDelayed(object:Runnable
        {
            override fun run() {
                val userInfo = userList[token]
                if (userInfo != null) {
                    // onUserOut also deletes the userList entry, so the saved UserInfo is put back
                    // below. Without that, createClient would return early for the unknown token.
                    onUserOut(token)
                    if (isChangeIce) {
                        userInfo.isUseRelay = !userInfo.isUseRelay
                    }
                    // isMe is recomputed by comparing tokens, so the entry is correct before the
                    // branch below.
                    if (userInfo.token == myUserInfo?.token) {
                        userInfo.isMe = true
                        userList[userInfo.token] = userInfo
                    } else {
                        userList[userInfo.token] = userInfo
                    }

                    // The local user publishes video only when the room allows it and the camera
                    // isn't disabled. Remote users are rebuilt with their last stored video and
                    // audio flags.
                    if (userInfo.isMe) {
                        createClient(
                            userInfo.token,
                            isPubVideo && !isDisableCamera,
                            userInfo.audio
                        )
                    } else {
                        createClient(userInfo.token, userInfo.video, userInfo.audio)
                    }

                }
            }
        },3000)
    }

    @Synchronized
    override fun onUserIn(userInfo: UserInfo) {
        Log.i(TAG, "SpeakRoom onUserIn:${userInfo.token} video:${userInfo.video} audio:${userInfo.audio} camrea: ${userInfo.camera} mic:${userInfo.mic}")
        // The local mic state is applied on every join, before the duplicate check below.
        if (userInfo.isMe) {
            setUserMicMute(userInfo)
        }
        // A repeated join for a known token keeps the existing entry and does nothing else.
        if (userList[userInfo.token] != null) {
            return
        }
        // The local user gets a client straight away. Remote users wait for onPub.
        if (userInfo.isMe) {
            userList[userInfo.token] = userInfo
            createClient(userInfo.token, isPubVideo, true)
        } else {
            userList[userInfo.token] = userInfo
        }
    }

    @Synchronized
    override fun onUserOut(token: String) {
        Log.i(TAG, "SpeakRoom onUserOut:${token}")
        // onUserLeave and then onRemoveStream fire only when a client exists. An unknown token is
        // a no-op.
        if (clients[token] != null) {
            var user = clients[token]?.userInfo
            if (roomCallBack != null) {
                roomCallBack!!.onUserLeave(user!!)
            }

            roomCallBack?.onRemoveStream(user!!)
            clients[token]?.close()
            clients[token]?.releaseRender()
            clients.remove(token)
        }
        if (userList.get(token) != null) {
            userList.remove(token)
        }
    }

    /**
     * The local user's own publish is ignored because its client is created in onUserIn.
     */
    override fun onPub(token: String, video: Boolean, audio: Boolean) {
        Log.i(TAG, "SpeakRoom onPub:${token} video:${video} audio:${audio}")
        if (this.myUserInfo?.token == token) {
            return
        }

        createClient(token, video, audio)
    }

    /**
     * Students receive video only while presenting, so a presenter change rebuilds the old and new
     * presenters' clients. Example: presenterUid is student A and uid is student B. A is scheduled
     * with presenterUid already B, then B is scheduled. After 1 s, A is rebuilt without video and
     * B with video.
     */
    override fun onPresenter(uid: String) {
        Log.i(TMPlusConfig.TAG_LOG, "SpeakRoom onPresenter:${uid}")

        // The local user's view is reported again to the callback whenever the local client
        // exists.
        if (userList[uid] != null && (userList[uid]?.isMe!! && clients[uid] != null) ) {
            roomCallBack?.onUserEnter(userList[uid]!!, clients[uid]?.getRenderView()!!)
            Log.i(TAG, "SpeakRoom onPresenter onUserEnter token: ${uid} camera：${userList[uid]?.camera} mic ${userList[uid]?.mic}")
        }

       // When several users have the coordinator role, the last one in insertion order is taken.
       var coordinator = ""
        for(user in userList)
        {
            if (user.value.role == TMPlusConfig.ROLE_COORDINATOR)
            {
                coordinator = user.key
            }
        }

        // The coordinator's view is reported again when the presenter is cleared or is the
        // coordinator.
        if (((uid.isEmpty()) || uid == coordinator) && (userList[coordinator] != null && clients[coordinator] != null)) {
            roomCallBack?.onUserEnter(userList[coordinator]!!, clients[coordinator]?.getRenderView()!!)

            Log.i(TAG, "SpeakRoom onPresenter onUserEnter token: ${uid} camera：${userList[coordinator]?.camera} mic ${userList[coordinator]?.mic}")
        }

        // An empty uid only demotes the previous presenter. That applies only if it is a remote,
        // non-coordinator user with a client.
        if (TextUtils.isEmpty(uid)) {
            if (!TextUtils.isEmpty(presenterUid) && (userList[presenterUid] != null && clients[presenterUid] != null) && !userList[presenterUid]?.isMe!! && userList[presenterUid]!!.role != TMPlusConfig.ROLE_COORDINATOR) {
                var oldPresenterUid = presenterUid
                presenterUid = uid
                presenter(oldPresenterUid)
            }
        } else {
            if (uid != presenterUid) {
                if (!TextUtils.isEmpty(presenterUid) && (userList[presenterUid] != null && clients[presenterUid] != null) && !userList[presenterUid]?.isMe!! && userList[presenterUid]!!.role != TMPlusConfig.ROLE_COORDINATOR) {
                    var oldPresenterUid = presenterUid
                    presenterUid = uid
                    presenter(oldPresenterUid)
                }

                // The local user and coordinators are never rebuilt as the new presenter, though
                // presenterUid is still updated at the end.
                if (userList[uid] != null && !userList[uid]?.isMe!! && userList[uid]!!.role != TMPlusConfig.ROLE_COORDINATOR) {
                    presenterUid = uid
                    presenter(presenterUid)
                }
            }
        }

        // Stored on every path, including when nothing was rebuilt.
        presenterUid = uid
    }

    /**
     * Rebuilds whichever token it is given after 1 s, with its stored flags. Because createClient
     * reads presenterUid at that moment, the outcome depends on the value current then. The user
     * entry is re-added because onUserOut removed it.
     */
    private fun presenter(oldPresenterUid: String) {
        Log.i(TMPlusConfig.TAG_LOG, "SpeakRoom presenter:${oldPresenterUid}")
        delayHandler.postDelayed(object:Runnable
        {
            override fun run() {
                var userInfo = userList.get(oldPresenterUid)
                if (userInfo != null) {
                    onUserOut(oldPresenterUid)
                    userList[userInfo.token] = userInfo
                    Log.i(TAG, "presenter createClient token:${oldPresenterUid} camrea: ${userInfo.camera} mic:${userInfo.mic}")
                    createClient(userInfo.token, userInfo.video, userInfo.audio)

                }
            }

        },1000)

    }

    /**
     * Returns early for unknown tokens. Otherwise it stores the new flags, replaces any existing
     * client, and chooses the publish and receive flags from the roles.
     */
    private fun createClient(token: String, video: Boolean, audio: Boolean) {
        if (userList[token] == null)
        {
            return
        }
        try {
            var userInfo: UserInfo = userList[token]!!
            // Example: an onPub repeating the stored video and audio while a client exists is a
            // no-op.
            if (clients[userInfo.token] != null && userInfo.audio == audio && userInfo.video == video) {
                Log.i(TAG, "SpeakRoom onUserIn create already")
                return
            }
            userInfo.video = video
            userInfo.audio = audio
            // The old client is taken out of the map under the lock before the callbacks fire and
            // its resources are released.
            synchronized(this) {
                clients.remove(userInfo.token)?.let {
                    roomCallBack?.onUserLeave(userInfo)
                    roomCallBack?.onRemoveStream(userInfo)
                    it.close()
                    it.releaseRender()
                }
            }
            // A local user with the parent role never gets a client. Otherwise it only publishes,
            // with video only when camera permission is granted and video was requested.
            if (userInfo.isMe) {
                if(myUserInfo != null && myUserInfo!!.role == TMPlusConfig.ROLE_PARENT) {
                    return
                }
                createLiveRoomClient(
                    userInfo,
                    isHasCameraPermission() && video,
                    audio,
                    false,
                    false
                )
            } else {
                // Coordinators are received with exactly what they publish.
                if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR)
                {
                    createLiveRoomClient(
                        userInfo,
                        false,
                        false,
                        video,
                        audio
                    )
                }
                else if (userInfo.role == TMPlusConfig.ROLE_STUDENT)
                {

                    // A parent receives full media from their own child. For any other student,
                    // audio is always received and video only while that student presents.
                    if (myUserInfo != null && myUserInfo!!.role == TMPlusConfig.ROLE_PARENT)
                    {
                        if (userInfo.token == myUserInfo!!.childToken)
                        {
                            createLiveRoomClient(
                                userInfo,
                                false,
                                false,
                                video,
                                audio
                            )
                        } else {
                            createLiveRoomClient(
                                userInfo,
                                false,
                                false,
                                token == presenterUid,
                                true
                            )

                        }

                    } else {
                        createLiveRoomClient(
                            userInfo,
                            false,
                            false,
                            token == presenterUid,
                            true
                        )
                    }

                }
                else if (userInfo.role == TMPlusConfig.ROLE_IT)
                {

                }
                else if (userInfo.role == TMPlusConfig.ROLE_SALE)
                {
                    // Sale users are received as audio only. Roles not matched above get no
                    // client, but any old client was already removed.
                    createLiveRoomClient(
                        userInfo,
                        false,
                        false,
                        false,
                        true
                    )
                }
            }

        } catch (e: JSONException) {
            // A JSONException is only printed, so no new client exists for this user afterwards.
            e.printStackTrace()
        }

    }

    /**
     * The answer is applied only when the client's id matches ext, so answers meant for a replaced
     * client are dropped.
     */
    override fun onSdpAnswer(token: String, sdpAnswer: String, ext: String) {
        if (clients[token] != null) {
            if (clients[token]?.id == ext)
            {
                clients[token]?.setRemoteDescription(sdpAnswer)
            }
        }
    }

    @Synchronized
    override fun close() {
        // This clears pending reconnects and presenter rebuilds. userList is kept.
        delayHandler.removeCallbacksAndMessages(null)
        for (userInfo in clients.keys) {
            if (clients[userInfo]?.userInfo != null) {
                roomCallBack?.onUserLeave(clients[userInfo]?.userInfo!!)
                roomCallBack?.onRemoveStream(clients[userInfo]?.userInfo!!)
            }
            clients[userInfo]?.close()
            clients[userInfo]?.releaseRender()
        }
        clients.clear()
    }

    /**
     * Turning rounding on also sets the media overlay; turning it off leaves the z-order as it is.
     */
    override fun setRoundVideo(token: String, isRoundVideo: Boolean) {
        if (clients[token] != null) {
            val view: View? = clients[token]?.getRenderView()
            if (view is SurfaceViewRenderer) {
                if (isRoundVideo) {
                    view.setZOrderMediaOverlay(true);
                    view.setRoundView(true);
                    view.setBackgroundResource(R.drawable.bg_round_stroke);
                } else {
                    view.setRoundView(false);
                    view.setBackgroundResource(0);
                }
            }
        }
    }

    /**
     * Does nothing when the token has no client or its view isn't a SurfaceViewRenderer.
     */
    override fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean) {
        if (clients[token] != null) {
            val view: View? = clients[token]?.getRenderView()
            if (view is SurfaceViewRenderer) {
                view.setZOrderMediaOverlay(isMediaOverlay);
                Log.i(TMPlusConfig.TAG_LOG, "SpeakRoom setZOrderMediaOverlay token: ${token}  isMediaOverlay: ${isMediaOverlay}")
            }
        }
    }

    /**
     * Returns the first coordinator in insertion order, or null when there is none.
     */
    override fun getTeacherInfo(): UserInfo? {
        for(user in userList)
        {
            if (user.value.role == TMPlusConfig.ROLE_COORDINATOR)
            {
                return user.value
            }
        }

        return null
    }

    /**
     * Returns a new list, so later changes to the room's map don't show up in it.
     */
    override fun getAllUsers(): List<UserInfo> {
        var  userList: MutableList<UserInfo> = ArrayList()
        for(user in this.userList)
        {
            userList.add(user.value)
        }

        return userList
    }

    /**
     * 更新摄像头状态
     * @param userInfo
     */
    private fun setUserCameraMute(userInfo: UserInfo) {
        // The mute is applied only to the local or coordinator clients. For anyone else the change
        // is just logged.
        val client = clients[userInfo.token]
        val clientUserInfo = client?.userInfo
        if (clientUserInfo != null && (clientUserInfo.isMe || clientUserInfo.role == TMPlusConfig.ROLE_COORDINATOR)) {
            clientUserInfo.camera = userInfo.camera
            clients[userInfo.token]?.setVideoMute(userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_CLOSE)
        }

        Log.i(TAG, "SpeakRoom setUserCameraMute: ${userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_CLOSE} token: ${userInfo.token}")
    }

    /**
     * 更新扬声器状态
     * @param userInfo
     */
    private fun setUserSpeakerVolume(userInfo: UserInfo) {
        // The local user's speaker volume is never applied here. Remote volume is passed to the
        // client as a double.
        if (userInfo.token != this.myUserInfo?.token)
        {
            clients[userInfo.token]?.userInfo?.speakerVolume = userInfo.speakerVolume
            clients[userInfo.token]?.setAudioVolume(userInfo.speakerVolume.toDouble())

            Log.i(TAG, "SpeakRoom setUserSpeakerVolume: ${userInfo.speakerVolume}")
        }
    }

    /**
     * Logs and reports the requested flags, then builds the client asynchronously on the main
     * thread.
     */
    private fun createLiveRoomClient(userInfo: UserInfo, isPublishVideo: Boolean, isPublishAudio: Boolean, isReceiveVideo: Boolean, isReceiveAudio: Boolean)
    {
        Log.i(TAG, "SpeakRoom createLiveRoomClient token:${userInfo.token} isPublishVideo:$isPublishVideo isPublishAudio:$isPublishAudio isReceiveVideo:$isReceiveVideo isReceiveAudio: $isReceiveAudio")

        ApmLogDo.getInstance().sendLog(
            3,
            ApmLogType.PEERCONNECTION_STATUS,
            "createClient",
            "isPublishVideo:" + isPublishVideo + " isPublishAudio:" + isPublishAudio,
            ""
        )

        // The existence check is repeated inside the post, since an earlier post may already have
        // created a client for this token.
        Handler(Looper.getMainLooper()).post(object : Runnable
        {
            override fun run() {

                if (clients[userInfo.token] != null)
                {
                    Log.i(TMPlusConfig.TAG_LOG, "SpeakRoom createLiveRoomClient create already")
                    return
                }
                val renderer = SurfaceViewRenderer(context)
                when(videoTpe)
                {
                    Enums.EnumVideoType.ROUND_ALL -> {
                        renderer.setRoundView(true)
                        renderer.setBackgroundResource(R.drawable.bg_round_stroke);
                    }
                    Enums.EnumVideoType.ROUND_STUDENT_ONLY -> {
                        if (userInfo.role == TMPlusConfig.ROLE_STUDENT)
                        {
                            renderer.setRoundView(true)
                            renderer.setBackgroundResource(R.drawable.bg_round_stroke);
                        }
                    }
                    Enums.EnumVideoType.ROUND_TEACHER_ONLY -> {
                        if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR)
                        {
                            renderer.setRoundView(true)
                            renderer.setBackgroundResource(R.drawable.bg_round_stroke);
                        }
                    }
                    else -> {}
                }

                // The exception is thrown inside the posted runnable, on the main thread, not to
                // the caller.
                if (myUserInfo == null)
                {
                    throw NullPointerException()
                }

                // When a parent is watching, only the coordinator's view goes on the media overlay
                // layer. For every other viewer, all views except the coordinator's go on it.
                if (myUserInfo!!.role == TMPlusConfig.ROLE_PARENT)
                {
                    if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR)
                    {
                        renderer.setZOrderMediaOverlay(true);
                    } else {
                        renderer.setZOrderMediaOverlay(false);
                    }
                } else {
                    if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR)
                    {
                        renderer.setZOrderMediaOverlay(false);
                    } else {
                        renderer.setZOrderMediaOverlay(true);
                    }
                }

                // Every renderer is initialised with the shared EGL context.
                renderer.init(SharedPeerConnectFactory2.eglBase?.eglBaseContext, null)

                var client: LiveRoomClient? = null
                // The local renderer is passed in the local-view slot and starts with the camera
                // enabled per the stored state. Remote renderers go in the remote slot with the
                // camera flag false.
                if (userInfo.isMe)
                {
                    client = LiveRoomClient(
                        roomCallBack,
                        context,
                        SharedPeerConnectFactory2.eglBase,
                        renderer,
                        null,
                        userInfo,
                        isReceiveVideo,
                        isReceiveAudio,
                        isPublishVideo,
                        isPublishAudio,
                        localVideoWidth,
                        localVideoHeight,
                        localVideoFrameRate,
                        userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_OPEN,
                        userInfo.isUseRelay,
                        userInfo.speakerVolume
                    )
                }
                else{
                    client = LiveRoomClient(
                        roomCallBack,
                        context,
                        SharedPeerConnectFactory2.eglBase,
                        null,
                        renderer,
                        userInfo,
                        isReceiveVideo,
                        isReceiveAudio,
                        isPublishVideo,
                        isPublishAudio,
                        localVideoWidth,
                        localVideoHeight,
                        localVideoFrameRate,
                        false,
                        userInfo.isUseRelay,
                        userInfo.speakerVolume
                    )
                }

                // The client is registered before onUserEnter, so callbacks that look it up by
                // token find it.
                clients[userInfo.token] = client

                roomCallBack?.onUserEnter(userInfo, renderer)

                // Applies the stored speaker volume to remote users. It does nothing for the local
                // user.
                setUserSpeakerVolume(userInfo)

                Log.i(TAG, "SpeakRoom createLiveRoomClient token: ${userInfo.token} camera：${userInfo.camera} mic ${userInfo.mic}")

            }
        })

    }

    companion object {
        private const val TAG = "SpeakRoom"
    }
}
