/*
 * Base for a room media connection that builds and configures a PeerConnectionClient at
 * construction and forwards offer/answer, mute, volume, camera and teardown calls to it.
 * Construction also arms a one-shot 20-second watchdog on a Handler. When it fires, it reports an
 * error for the first connection step still marked as not done. setRemoteDescription clears the
 * answer flag, while the two ICE flags are protected and nothing in this class clears them. close
 * or removeHandleCallback cancels the watchdog.
 */
package com.selmelia.tutormeetplussdk.room.client

import android.content.Context
import android.os.Handler

import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.UserInfo

import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.SessionDescription
import org.webrtc.SurfaceViewRenderer

abstract class RoomClientBase(
    context: Context?,
    userInfo: UserInfo,
    rootEglBase: EglBase?,
    localRender: SurfaceViewRenderer?,
    remoteRender: SurfaceViewRenderer?,
    receiveVideo: Boolean,
    receiveAudio: Boolean,
    offerToPublishVideo: Boolean,
    offerToPublishAudio: Boolean,
    localVideoWidch: Int,
    localVideoHeight: Int,
    localVideoFrameRate: Int,
    cameraOpen: Boolean,
    isUseRelay: Boolean,
    speakerVolume: Int
) : PeerConnectionClient.PeerConnectionEvents {

    private var peerConnectionClient: PeerConnectionClient? = null
    protected var localRender: SurfaceViewRenderer? = null
    protected var remoteRender: SurfaceViewRenderer? = null

    /**
     * This class declares these stats fields but never writes them; they are protected so that
     * subclasses can.
     */
    protected var videoReceivedBytes = 0   //video received bytes
    protected var audioReceivedBytes = 0  // audio received bytes
    protected var videoTotalReceivedBytes = 0
    protected var audioTotalReceivedBytes = 0

    protected var videoSendBytes = 0 //video send Byte
    protected var audioSendBytes = 0 // audio send Byte
    protected var videoTotalSendBytes = 0
    protected var audioTotalSendBytes = 0

    protected var videoLostRate = 0.0
    protected var audioLostRate = 0.0

    protected var videoRecvLost = 0
    protected var videoSendLost = 0
    protected var audioRecvLost = 0
    protected var audioSendLost = 0

    protected var videoPacketsSend = 0
    protected var videoPacketsReceived = 0
    protected var audioPacketsSend = 0
    protected var audioPacketsReceived = 0

    protected var videoTotalPacketsSend = 0
    protected var videoTotalPacketsReceived = 0
    protected var audioTotalPacketsSend = 0
    protected var audioTotalPacketsReceived = 0

    protected var videoCurrentDelayMs = 0
    protected var audioCurrentDelayMs = 0
    protected var videoGoogleRtt = 0
    protected var audioGoogleRtt = 0
    protected var videoFrameRate = 0

    protected var audioCodecName = ""
    protected var videoCodecName = ""

    /**
     * A Handler built with no arguments binds to the constructing thread's Looper, so construction
     * needs a Looper thread, and checkStatus runs on that thread.
     */
    protected val handle = Handler()
    /**
     * Delay in milliseconds, converted to Long for postDelayed.
     */
    private val checkStatsDelay =  20 * 1000
    /**
     * Each flag starts true, meaning that step has not happened yet; checkStatus treats a flag
     * that is still true as a failure.
     */
    private var noRecvAnswer = true
    protected var noIceCandidate = true
    protected var iceConnectTimeOut = true

    private val checkStatsRunnable = Runnable {
        checkStatus()
    }

    var userInfo: UserInfo?

    init {
        // The watchdog is posted before the peer connection is created, so it is already running
        // if the setup below throws.
        handle.postDelayed(checkStatsRunnable, checkStatsDelay.toLong())
        this.userInfo = userInfo
        this.localRender = localRender
        this.remoteRender = remoteRender
        peerConnectionClient = PeerConnectionClient(
            offerToPublishVideo, offerToPublishAudio)
        // Only the frame size, frame rate, cameraOpen and isUseRelay come from the caller; the
        // codec names and the other positional values are fixed here.
        val peerConnectionParameters = PeerConnectionClient.PeerConnectionParameters(true,
            false, false,
            localVideoWidch, localVideoHeight, localVideoFrameRate,
            0, "H264", true, false, 0,
            "OPUS", false, false, false, cameraOpen, isUseRelay)
        // This object is passed as the PeerConnectionEvents listener, so the client's events
        // arrive at this class's implementation.
        peerConnectionClient?.initPeerConnectionParam(context, peerConnectionParameters, this, userInfo.token, speakerVolume)
        // With a local renderer, the remote sink is passed as null; otherwise remoteRender is
        // force-unwrapped, so having both renderers null throws. rootEglBase must be non-null in
        // both branches.
        if (localRender != null) {
            peerConnectionClient?.createPeerConnection(rootEglBase!!.eglBaseContext, localRender, null, receiveVideo, receiveAudio)
        } else {
            peerConnectionClient?.createPeerConnection(rootEglBase!!.eglBaseContext, null, remoteRender!!, receiveVideo, receiveAudio)
        }
        peerConnectionClient?.enableStatsEvents(true, TMPlusConfig.GET_STATES_PERIOD)
        peerConnectionClient?.enableSpeakStatsEvents(true, TMPlusConfig.GET_SPEAKSTATES_PERIOD)
    }

    fun createOffer() {
        peerConnectionClient?.createOffer()
    }

    /**
     * The raw SDP text is wrapped as an ANSWER, and clearing noRecvAnswer keeps the watchdog from
     * reporting ERROR_CODE_062.
     */
    fun setRemoteDescription(sdpAnswer: String) {
        val sdp = SessionDescription(SessionDescription.Type.ANSWER, sdpAnswer)
        peerConnectionClient?.setRemoteDescription(sdp)
        noRecvAnswer = false
    }

    /**
     * The mute flag is inverted into the enabled flag that the client expects.
     */
    fun setVideoMute(mute: Boolean) {
        peerConnectionClient?.setVideoEnabled(!mute)
    }

    fun setAudioMute(mute: Boolean) {
        peerConnectionClient?.setAudioEnabled(!mute)
    }

    fun setAudioVolume(volume: Double) {
        peerConnectionClient?.setAudioVolume(volume)
    }

    /**
     * Closes the connection and cancels the watchdog if it has not fired yet, but leaves the
     * renderers to releaseRender.
     */
    fun close() {
        peerConnectionClient?.close()
        handle.removeCallbacks(checkStatsRunnable)
    }

    /**
     * Releases each renderer and drops the reference, so a second call does nothing.
     */
    fun releaseRender() {
        remoteRender?.release()
        remoteRender = null
        localRender?.release()
        localRender = null
    }

    fun switchCamera(callback: CameraVideoCapturer.CameraSwitchHandler? = null) {
        peerConnectionClient?.switchCamera(callback)
    }

    // Runs once after the delay and reports the first connection step that has not completed
    private fun checkStatus() {
        // Example: if the answer arrived but no ICE candidate did, only ERROR_CODE_063 is
        // reported, and the ICE timeout check is never reached.
        if (noRecvAnswer) {
            onPeerConnectionError(ErrorCodeConst.ERROR_CODE_062, "no recv Answer", true)
            return
        }

        if (noIceCandidate) {
            onPeerConnectionError(ErrorCodeConst.ERROR_CODE_063, "no Ice candidate", true)
            return
        }

        if (iceConnectTimeOut) {
            onPeerConnectionError(ErrorCodeConst.ERROR_CODE_064, "ice connect timeout", true)
            return
        }
    }

    /**
     * Cancels the watchdog without closing the connection.
     */
    protected fun removeHandleCallback() {
        handle.removeCallbacks(checkStatsRunnable)
    }
}
