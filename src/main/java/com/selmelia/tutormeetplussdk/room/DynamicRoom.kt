/*
 * Runs a multi-party WebRTC room. It keeps a roster of users keyed by token, and for each token at
 * most one LiveRoomClient that publishes the local stream or receives a remote one. Roster events
 * (onUserIn, onPub, onReIn, onUserOut) add or drop users. createClient then picks from the roles
 * which directions to send or receive, and createLiveRoomClient builds the renderer and client on
 * the main thread. setUserState routes mic, camera and speaker volume changes to the matching
 * client, and the callback learns when a user's view appears or goes.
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
import org.webrtc.SurfaceViewRenderer

/**
 * Video size and frame rate from roomInfo replace the defaults only when positive. videoTpe
 * decides which renderers are drawn rounded.
 */
class DynamicRoom(context: Context, userInfo: UserInfo, callback: RoomCallback, roomInfo: RoomInfo, videoTpe: Enums.EnumVideoType) : RoomBase(context) {
    /**
     * Holds a client only while a stream for that token is being sent or received. It can be empty
     * for a user who is still listed.
     */
    private var clients: MutableMap<String, LiveRoomClient> = LinkedHashMap()
    /**
     * The roster is insertion-ordered, so getTeacherInfo returns the first coordinator that was
     * added.
     */
    private var userList: MutableMap<String, UserInfo> = LinkedHashMap()

    /**
     * These defaults stay in use when roomInfo gives zero or less. For example, width 0 keeps 320,
     * while width 640 replaces it.
     */
    private var localVideoWidth = 320
    private var localVideoHeight = 240
    private var localVideoFrameRate = 20

    private var videoTpe = Enums.EnumVideoType.ROUND_NONE
    private var roomCallBack: RoomCallback?=null
    /**
     * Runs delayed rejoins on the main thread. close clears its pending tasks, so a rejoin
     * scheduled earlier does not rebuild clients afterwards.
     */
    private val reInHandler = Handler(Looper.getMainLooper())

    init {
        setMyUserInfo(userInfo)
        roomCallBack = callback
        if (roomInfo.videoInfo.width>0)
            localVideoWidth=roomInfo.videoInfo.width
        if (roomInfo.videoInfo.height>0)
            localVideoHeight=roomInfo.videoInfo.height
        if (roomInfo.videoInfo.frameRate>0)
            localVideoFrameRate=roomInfo.videoInfo.frameRate
        this.videoTpe = videoTpe

    }

    private fun setUserCameraMute(userInfo: UserInfo) {
        // The state is applied to the client's own UserInfo, so a user without a client is ignored
        // entirely.
        val ui: UserInfo? = clients[userInfo.token]?.userInfo
        //Only the own user or the coordinator gets the camera state applied.
        if (ui != null && (ui.isMe || ui.role == TMPlusConfig.ROLE_COORDINATOR)) {
            ui.camera = userInfo.camera
            if (clients[userInfo.token] != null) {
                // Video is muted only when camera equals the closed value; any other value unmutes
                // it.
                clients[userInfo.token]!!.setVideoMute(userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_CLOSE) // -1 means the camera is closed
            }
        }
    }
    private fun setUserMicMute(userInfo: UserInfo) {
        // Any mic value other than the open state counts as muted.
        val mute = userInfo.mic != Constants.TMPState.MIC_OR_CAMERA_OPEN
        // For the own token the shared factory's microphone is muted as well, even when no client
        // exists yet.
        if(userInfo.token ==myUserInfo?.token){
            Log.i(TMPlusConfig.TAG_LOG, "setMicrophoneMute: $mute")
            SharedPeerConnectFactory2.setMicrophoneMute(mute)
        }

        // Without a client only the step above can take effect, and the stored mic value stays
        // unchanged.
        val ui: UserInfo? = clients[userInfo.token]?.userInfo
        ui?.mic = userInfo.mic
        clients[userInfo.token]?.setAudioMute(mute)
    }
    private fun setUserSpeakerVolume(userInfo: UserInfo){
        // The own token is skipped. Remote volume goes to the client's audio as a Double.
        if (userInfo.token != myUserInfo?.token ){
            val ui: UserInfo? = clients[userInfo.token]?.userInfo
            ui?.speakerVolume=userInfo.speakerVolume
            clients[userInfo.token]?.setAudioVolume(userInfo.speakerVolume.toDouble())
        }
    }

    /**
     * Returns null for tokens that are not in the roster.
     */
    @Synchronized
    override fun getUserState(token: String): UserInfo? {
        return userList[token]
    }

    @Synchronized
    override fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState) {
        // Any other state is ignored.
        when (state) {
            UserInfo.UserInfoState.STATE_MIC -> setUserMicMute(userInfo)
            UserInfo.UserInfoState.STATE_CAMERA -> setUserCameraMute(userInfo)
            UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME->{setUserSpeakerVolume(userInfo)}
            else -> {}
        }
    }

    override fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "DynamicRoomonReIn:$token")
        // After 3000 ms the user is torn down and rebuilt, but only if still listed then. When
        // isChangeIce is set the relay flag flips, so repeated rejoins alternate between relay and
        // direct.
        reInHandler.postDelayed({
                userList[token]?.let {
                  // onUserOut also removes the token from userList, so the entry is put back
                  // below. Without that, createClient would return early for an unknown token.
                  onUserOut(token)
                  if (isChangeIce) { it.isUseRelay=!it.isUseRelay }
                    if (it.token == myUserInfo?.let { it1 -> it1.token}){
                        it.isMe=true
                        userList[it.token] = it
                    }else{ userList[it.token] = it }
                    // The own user republishes video only if it had video and the camera is not
                    // disabled. For example, video=true with isDisableCamera=true rebuilds as
                    // audio only.
                    if (it.isMe){ createClient(it.token, (if (it.video &&(!isDisableCamera))true else false),it.audio)
                    }else{  createClient(it.token, it.video,it.audio)}
                }
            },3000)
    }
    @Synchronized
    override fun onUserIn(userInfo: UserInfo) {
        Log.i(TMPlusConfig.TAG_LOG, "DynamicRoom_onUserIn:" + userInfo.token)
        userInfo.let {
            // The own mic state is applied on every call, duplicates included.
            if (it.isMe){
                setUserMicMute(it)
            }
            // A repeat onUserIn for a listed token returns here and does not replace the stored
            // UserInfo.
            val ui = userList[it.token]
            if (ui != null) {
                return
            }
            // The own user gets a client at once, always with audio. Remote coordinators and
            // students are only listed and wait for onPub. Other roles are not listed, so a later
            // onPub for them does nothing.
            if (it.isMe) {
                userList[it.token] = it
                createClient(it.token, isPubVideo, true)
            } else if (it.role == TMPlusConfig.ROLE_COORDINATOR||it.role == TMPlusConfig.ROLE_STUDENT) {
                userList[it.token] = it
            }
        }
    }

    @Synchronized
    override fun onUserOut(token: String) {
        Log.i(TMPlusConfig.TAG_LOG, "DynamicRoom_onUserOut:$token")
        // The host is told the user left before the client is closed and its renderer released.
        if (clients[token] != null) {
            val ui: UserInfo? = clients[token]?.userInfo
            roomCallBack?.onUserLeave(ui!!)
            roomCallBack?.onRemoveStream(ui!!)
            clients[token]?.close()
            clients[token]?.releaseRender()
            clients.remove(token)
        }
        // The token leaves the roster even if it never had a client.
        if (userList[token] != null) {
            userList.remove(token)
        }
    }


    override fun onPub(token: String, video: Boolean, audio: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "DynamicRoom_onPub:$token")
        // The own stream is built from onUserIn and onReIn, never from onPub.
        if (myUserInfo?.token == token) return
        createClient(token, video, audio)
    }

    private fun createClient(token: String, video: Boolean, audio: Boolean) {
        // A client can only be built for a token already in the roster.
        if (userList[token] == null) return
        try {
            val ui = userList[token]
            // With an existing client and unchanged flags nothing happens. For example, stored
            // video=true and audio=true followed by onPub(true, true) returns here.
            if (clients[ui!!.token] != null && ui.audio == audio && ui.video == video) {
                Log.i(TMPlusConfig.TAG_LOG, "DynamicRoom_onUserIn create already")
                return
            }
            // The flags are stored before the role checks, so they are kept even when no client is
            // built, as for IT users or a parent's own stream.
            ui.video = video
            ui.audio = audio
            // A client built with older flags is closed so it can be rebuilt with the new ones.
            clients[ui.token]?.let { old ->
                val oldUi: UserInfo? = old.userInfo
                if (oldUi != null) {
                    roomCallBack?.onUserLeave(oldUi)
                    roomCallBack?.onRemoveStream(oldUi)
                }
                old.close()
                old.releaseRender()
                clients.remove(ui.token)
            }
            // createLiveRoomClient takes publish video, publish audio, receive video, receive
            // audio in that order. The own user only publishes, and sends video only with camera
            // permission.
            if (ui.isMe) {

                // parents don't publish their own stream
                if (myUserInfo?.role== TMPlusConfig.ROLE_PARENT){ return }
                createLiveRoomClient(ui,if (isHasCameraPermission())video else false,audio,false,false)

            } else {
                when (ui.role) {
                    TMPlusConfig.ROLE_COORDINATOR -> {  //teacher
                        createLiveRoomClient(ui,false,false,video,audio)
                    }
                    TMPlusConfig.ROLE_IT -> {} //it
                    // A parent receives only its own child's student stream; any other user
                    // receives every student.
                    TMPlusConfig.ROLE_STUDENT -> if (myUserInfo?.role== TMPlusConfig.ROLE_PARENT) {
                        if (ui.token == myUserInfo?.childToken) { createLiveRoomClient(ui,false,false,video,audio) }
                    }else{  createLiveRoomClient(ui,false,false,video,audio) }
                    // Sales users are received as audio only, whatever the video flag says.
                    TMPlusConfig.ROLE_SALE->{
                        createLiveRoomClient(ui,false,false,false,true)
                    }//sales
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onSdpAnswer(token: String, sdpAnswer: String, ext: String) {
        // The answer is applied only when ext matches the current client's id, so an answer meant
        // for a client that has since been replaced is dropped.
        if (clients[token] != null && clients[token]?.id == ext) {
            clients[token]?.setRemoteDescription(sdpAnswer)

        }
    }


    @Synchronized
    override fun close() {
        // Cancels any pending rejoin first.
        reInHandler.removeCallbacksAndMessages(null)
        // Unlike onUserOut, clients are closed before the callbacks fire. userList is not cleared,
        // so getAllUsers still returns the roster after close.
        for (key in clients.keys) {
            clients[key]?.close()
            clients[key]?.releaseRender()
            val ui: UserInfo? = clients[key]?.userInfo
            if (ui != null) {
                roomCallBack?.onUserLeave(ui)
                roomCallBack?.onRemoveStream(ui)
            }
        }
        clients.clear()
    }


    /**
     * Scans in insertion order and returns the first coordinator, or null if there is none.
     */
    override fun getTeacherInfo(): UserInfo? {
        val it: MutableIterator<MutableMap.MutableEntry<String, UserInfo>> = userList.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if (entry.value.role == TMPlusConfig.ROLE_COORDINATOR) {
                return entry.value
            }
        }
        return null
    }

    /**
     * Returns a new list, so changing it leaves the roster alone, though the UserInfo objects are
     * shared.
     */
    override fun getAllUsers(): MutableList<UserInfo> {
        val list: MutableList<UserInfo> = ArrayList()
        val it: MutableIterator<MutableMap.MutableEntry<String, UserInfo>> = userList.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            list.add(entry.value)
        }
        return list
    }

    /**
     * Has an effect only when a client exists and its view is a SurfaceViewRenderer. Turning
     * rounding on also raises the view to media overlay; turning it off leaves the z-order as it
     * is.
     */
    override fun setRoundVideo(token: String, isRoundVideo: Boolean) {
        if (clients[token] != null) {
            val view = clients[token]?.getRenderView()
            if (view is SurfaceViewRenderer) {
                if (isRoundVideo) {
                    (view as SurfaceViewRenderer).setZOrderMediaOverlay(true)
                    (view as SurfaceViewRenderer).setRoundView(true)
                    (view as SurfaceViewRenderer).setBackgroundResource(R.drawable.bg_round_stroke)
                } else {
                    (view as SurfaceViewRenderer).setRoundView(false)
                    (view as SurfaceViewRenderer).setBackgroundResource(0)
                }
            }
        }
    }
    /**
     * Does nothing for tokens without a client.
     */
    override fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean) {
        if (clients[token] != null) {
            val view = clients[token]?.getRenderView()
            if (view is SurfaceViewRenderer) {
                (view as SurfaceViewRenderer).setZOrderMediaOverlay(isMediaOverlay)
                Log.i(TMPlusConfig.TAG_LOG, "DynamicRoom setZOrderMediaOverlay token: $token  isMediaOverlay: $isMediaOverlay")
            }
        }
    }

    private fun createLiveRoomClient(
        userInfo: UserInfo,isPublishVideo:Boolean,isPublishAudio:Boolean,isReceiveVideo:Boolean,isReceiveAudio:Boolean

    ) {
        // Records the publish flags before building the client.
        ApmLogDo.getInstance().sendLog(
                3, ApmLogType.PEERCONNECTION_STATUS, "createClient", "isPublishVideo:$isPublishVideo isPublishAudio:$isPublishAudio",""
        )
        //Thread task on main thread
        Handler(Looper.getMainLooper()).post {
            // Building is posted to the main thread, so two queued builds for one token can both
            // reach this point. This check keeps the first client and drops the later one.
            if (clients[userInfo.token] != null) {
                Log.i(TMPlusConfig.TAG_LOG, "DynamicRoom_createLiveRoomClient create already")
                return@post
            }
            val surfaceViewRenderer = SurfaceViewRenderer(context)
            when (videoTpe) {
                Enums.EnumVideoType.ROUND_ALL -> {
                    surfaceViewRenderer.setRoundView(true)
                    surfaceViewRenderer.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                Enums.EnumVideoType.ROUND_STUDENT_ONLY -> if (userInfo.role == TMPlusConfig.ROLE_STUDENT) {
                    surfaceViewRenderer.setRoundView(true)
                    surfaceViewRenderer.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                Enums.EnumVideoType.ROUND_TEACHER_ONLY -> if (userInfo.role== TMPlusConfig.ROLE_COORDINATOR) {
                    surfaceViewRenderer.setRoundView(true)
                    surfaceViewRenderer.setBackgroundResource(R.drawable.bg_round_stroke)
                }
                Enums.EnumVideoType.ROUND_NONE -> {}
            }
            // For a parent only the coordinator's view is on media overlay; for other roles every
            // non-coordinator view is. myUserInfo must already be set, or this throws.
            if (myUserInfo!!.role== TMPlusConfig.ROLE_PARENT){
                if (userInfo.role== TMPlusConfig.ROLE_COORDINATOR){
                    surfaceViewRenderer.setZOrderMediaOverlay(true)
                }else{
                    surfaceViewRenderer.setZOrderMediaOverlay(false)
                }
            }else{
                if (userInfo.role== TMPlusConfig.ROLE_COORDINATOR){
                    surfaceViewRenderer.setZOrderMediaOverlay(false)
                }else{
                    surfaceViewRenderer.setZOrderMediaOverlay(true)
                }
            }
            // The renderer uses the EGL context of the shared factory.
            surfaceViewRenderer.init(SharedPeerConnectFactory2.eglBase?.eglBaseContext, null)
            // The own user's renderer is the local view, and the camera-open state is passed in. A
            // remote user's renderer is the remote view, with that flag always false.
            val client: LiveRoomClient = if (userInfo.isMe) {
                LiveRoomClient(roomCallBack,
                        context,
                        SharedPeerConnectFactory2.eglBase, //EglBase
                        surfaceViewRenderer,  //local view
                        null,  //remote view
                        userInfo,
                        isReceiveVideo,
                        isReceiveAudio,
                        isPublishVideo,
                        isPublishAudio,
                        localVideoWidth,
                        localVideoHeight,
                        localVideoFrameRate,
                        userInfo.camera == Constants.TMPState.MIC_OR_CAMERA_OPEN,
                       userInfo.isUseRelay ,userInfo.speakerVolume
                )
            } else {
                LiveRoomClient(roomCallBack,
                        context,
                        SharedPeerConnectFactory2.eglBase,
                        null,
                        surfaceViewRenderer,
                        userInfo,
                        isReceiveVideo,
                        isReceiveAudio,
                        isPublishVideo,
                        isPublishAudio,
                        localVideoWidth,
                        localVideoHeight,
                        localVideoFrameRate,
                        false,
                        userInfo.isUseRelay,userInfo.speakerVolume
                )
            }
            // The client is registered before onUserEnter, so the host can already find it by
            // token from that callback.
            clients[userInfo.token] = client
            roomCallBack?.onUserEnter(userInfo,surfaceViewRenderer)
            // Applies the stored speaker volume to the new remote client; for the own user this
            // does nothing.
            setUserSpeakerVolume(userInfo)
        }
    }
}
