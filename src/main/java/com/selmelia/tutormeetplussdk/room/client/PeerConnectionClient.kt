/*
 * Runs one WebRTC call leg: it builds a peer connection that can publish local camera and
 * microphone tracks and receive one remote stream, then drives the offer/answer exchange and
 * reports progress through PeerConnectionEvents. The caller must call initPeerConnectionParam,
 * then createPeerConnection, which ends by queuing createOffer; the owner sends the local SDP from
 * onLocalDescription, then passes the answer to setRemoteDescription and remote candidates to
 * addRemoteIceCandidate. All mutable state is read and written from tasks on one single-thread
 * executor, and WebRTC observer callbacks re-post onto it. The first reported error sets isError,
 * which quietly stops later SDP, candidate, stream and stats work. Two timers poll statistics by
 * posting onto the same executor, and close queues the teardown and then shuts the executor for
 * good.
 */
package com.selmelia.tutormeetplussdk.room.client

import android.content.Context
import android.util.Log
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import java.util.EnumSet
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONException
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.Logging
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.voiceengine.WebRtcAudioManager
import org.webrtc.voiceengine.WebRtcAudioRecord
import org.webrtc.voiceengine.WebRtcAudioTrack
import org.webrtc.voiceengine.WebRtcAudioUtils

/**
 * This class is the heart client of WebRTC.
 * Management of a call.
 */
class PeerConnectionClient (private val offerToPublishVideo: Boolean, private val offerToPublishAudio: Boolean){
    /**
     * Callbacks to the owner. All of them except the two stats-ready ones are invoked from tasks
     * on the executor; the stats-ready ones run wherever the WebRTC getStats observer is called.
     */
    interface PeerConnectionEvents {
        /**
         * Callback fired once local SDP is created and set.
         */
        fun onLocalDescription(sdp: SessionDescription?)

        /**
         * Callback fired once local Ice candidate is generated.
         */
        fun onIceCandidate(candidate: IceCandidate)

        /**
         * Callback fired once Ice connected to server.
         */
        fun onIceConnected()

        /**
         * Callback fired once Ice disconnected from server.
         */
        fun onIceDisconnected()

        /**
         * Callback fired once Ice connect failed from server.
         */
        fun onIceConnectFailed()

        /**
         * Callback fired once peer connection is closed.
         */
        fun onPeerConnectionClosed()

        /**
         * Callback fired once peer connection statistics is ready.
         */
        fun onPeerConnectionStatsReady(reports: Array<StatsReport>)

        /**
         * Callback fired once peer connection speak statistics is ready.
         */
        fun onPeerConnectionSpeakStatsReady(reports: Array<StatsReport>)

        /**
         * Callback fired after the statistics requests have been issued.
         */
        @Throws(JSONException::class)
        fun onPeerStatsSend()

        /**
         * Fired at most once per init, because reportError sets isError after the first delivery
         * and initPeerConnectionParam is the only public call that clears it. isNeedRetry is true
         * for SDP, stream-shape and camera errors and false for connection, stream, capturer and
         * audio device failures.
         */
        fun onPeerConnectionError(code: String, description: String, isNeedRetry: Boolean)
    }

    /**
     * Peer connection parameters.
     */
    class PeerConnectionParameters(
        val videoCallEnabled: Boolean,
        val loopback: Boolean,
        val tracing: Boolean,
        val videoWidth: Int,
        val videoHeight: Int,
        val videoFps: Int,
        val videoStartBitrate: Int,
        val videoCodec: String?,
        val videoCodecHwAcceleration: Boolean,
        val captureToTexture: Boolean,
        val audioStartBitrate: Int,
        val audioCodec: String?,
        val noAudioProcessing: Boolean,
        val aecDump: Boolean,
        val useOpenSLES: Boolean,
        val cameraOpen: Boolean,
        val isUseRelay: Boolean)

    /**
     * Copied from the parameters on each init; in this class it only gates the codec choice in
     * initPeerConnectionParamInternal.
     */
    private var isVideoCallEnabled = false
    private var preferIsac = false
    private var preferredVideoCodec: String? = null
    /**
     * Records whether capture is paused. stopVideoSource and startVideoSource each act only from
     * the opposite state, so repeated calls are no-ops, and closeInternal sets it to true.
     */
    private var videoSourceStopped = false
    /**
     * Set by the first reportError task. While true, offers, remote candidates, SDP completions,
     * remote streams and stats polls are skipped.
     */
    private var isError = false

    /**
     * Both timers are replaced on every init. A cancelled java.util.Timer rejects new schedules,
     * so after stats are disabled, enabling them again throws and is only logged until init runs
     * again.
     */
    private var statsTimer: Timer? = null
    private var speakStatsTimer : Timer? = null
    /**
     * Used for the Camera2 support check, the Camera2 enumerator and capturer initialisation.
     */
    private var context: Context? = null

    /**
     * EGL context handed to createPeerConnection and passed to SurfaceTextureHelper.create for the
     * capture thread.
     */
    private var rootEglBase: EglBase.Context? = null
    private var localRender: VideoSink? = null
    private var remoteRender: VideoSink? = null
    private var videoCapturer: VideoCapturer? = null
    private var localAudioTrack: AudioTrack? = null
    private var localVideoTrack: VideoTrack? = null
    private var remoteVideoTrack: VideoTrack? = null
    private var remoteAudioTrack: AudioTrack? = null

    /**
     * Set on init; every callback site null-checks it, so events are dropped while it is unset.
     */
    private var events: PeerConnectionEvents? = null
    /**
     * Peer connection object after transaction creation.
     * */
    private var peerConnection: PeerConnection? = null

    /**
     * User sdp object describing the media, media capabilities, in the initiation of an address conversion protocol process.
     * */
    private var localSdp: SessionDescription? = null

    /**
     * Remote ICE candidates queued until the SDP exchange is done.
     */
    private var queuedRemoteCandidates: LinkedList<IceCandidate>? = null

    /**
     * Local media stream.
     */
    private var mediaStream : MediaStream? = null

    private var remoteMediaStream : MediaStream? = null

    /**
     * Observer for peer connection events.
     */
    private val pcObserver = PCObserver()

    /**
     * A single observer serves createOffer and both setLocalDescription and setRemoteDescription,
     * so onSetSuccess tells local from remote completion by checking which descriptions the
     * connection already holds.
     */
    private val sdpObserver = SDPObserver()

    /**
     * Every state change runs on this single thread, so fields need no locking as long as they are
     * only touched from tasks posted here. Tasks run in submission order, which is what keeps
     * init, create and close sequenced. close() shuts it down, so its thread ends once the close
     * has run, and a task posted after close is dropped.
     */
    private val executor: ScheduledExecutorService = ScheduledThreadPoolExecutor(1, ThreadPoolExecutor.DiscardPolicy())

    /**
     * Prefixed to log lines so entries from different clients can be told apart.
     */
    private var userToken = ""

    /**
     * pcConstraints, audioConstraints and sdpMediaConstraints describe the media
     *about ...Constraints when create PeerConnection.
     * */
    private var pcConstraints: MediaConstraints? = null
    private var audioConstraints: MediaConstraints? = null
    /**
     * Passed to createOffer; it carries the receive flags given to createPeerConnection.
     */
    private var sdpMediaConstraints: MediaConstraints? = null

    /**
     * False when the connection is built and set to true by the queued createOffer task;
     * onSetSuccess uses it to decide which SDP-set completion is the local one.
     */
    private var isInitiator = false

    /**
     * videoSource and audioSource describe the media
     * about video and audio.
     * */
    private var videoSource: VideoSource? = null
    private var audioSource: AudioSource? = null

    /**
     * Null until initPeerConnectionParam runs. createPeerConnection refuses to run while it is
     * null, and the internal code dereferences it with !!.
     */
    private var peerConnectionParameters: PeerConnectionParameters? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    /**
     * Remote playback volume, clamped by setAudioVolume to 0..10. It is kept so onAddStream can
     * apply it once a remote audio track arrives; it is 5.0 until init overwrites it.
     */
    private var speakVolume = 5.0

    /**
     * Initialize PeerConnection.
     * */
    fun initPeerConnectionParam(
        context: Context?,
        peerConnectionParameters: PeerConnectionParameters,
        events: PeerConnectionEvents,
        userToken : String,
        speakerVolume : Int){
        // Fields are reset here on the caller's thread; only codec, audio device and
        // error-callback setup run later on the executor.
        this.context = context
        this.peerConnectionParameters = peerConnectionParameters
        this.events = events
        this.userToken = userToken
        this.speakVolume = speakerVolume.toDouble()

        isVideoCallEnabled = peerConnectionParameters.videoCallEnabled
        peerConnection = null
        preferIsac = false
        videoSourceStopped = false
        isError = false
        queuedRemoteCandidates = null
        localSdp = null
        mediaStream = null
        videoCapturer = null
        localVideoTrack = null
        remoteVideoTrack = null
        // New timers each time, because timers cancelled by a previous closeInternal or a disable
        // call cannot be scheduled again.
        statsTimer = Timer()
        speakStatsTimer = Timer()

        // Queued ahead of any later createPeerConnection task, so the audio device settings are in
        // place before the connection and its tracks are created.
        executor.execute {
            initPeerConnectionParamInternal()
        }
    }

    /**
     * Make a PeerConnection with localRender(local video liveChannel) and remoteRender(remote video liveChannel)
     * */
    fun createPeerConnection(
        renderEGLContext: EglBase.Context,
        localRender: VideoSink?,
        remoteRender: VideoSink?,
        OfferToReceiveVideo: Boolean,
        OfferToReceiveAudio: Boolean){
        // Checks only that init was called and does not wait for the init task; that task was
        // queued first, so it still runs before the creation task.
        if (peerConnectionParameters == null){
            Log.e(TMPlusConfig.TAG_LOG, "$userToken Creating peer connection without initializing factory.")
            return
        }
        this.rootEglBase = renderEGLContext
        this.localRender = localRender
        this.remoteRender = remoteRender

        // Order matters: createPeerConnectionInternal reads pcConstraints, createAudioTrack reads
        // audioConstraints and createOffer reads sdpMediaConstraints, so all three must be built
        // first.
        executor.execute {
            createMediaConstraintsInternal(OfferToReceiveVideo, OfferToReceiveAudio)
            createPeerConnectionInternal(renderEGLContext)
        }
    }

    /**
     * The teardown task is queued before shutdown, so it still runs after any tasks already
     * waiting. Every execute after this is discarded, so the instance cannot be initialised again.
     */
    fun close(){
        executor.execute {
            closeInternal()
        }
        executor.shutdown()
    }

    /**
     * Runs on the executor as the task queued by initPeerConnectionParam.
     */
    private fun initPeerConnectionParamInternal() {
        Log.i(TMPlusConfig.TAG_LOG, "$userToken initPeerConnectionParamInternal. Use video: ${peerConnectionParameters!!.videoCallEnabled}")
        isError = false

        // Pick the preferred video codec from settings.
        preferredVideoCodec = VIDEO_CODEC_VP8
        // Example: videoCodec "H264" with video enabled gives H264. A null or unknown value, or
        // video disabled, leaves VP8.
        if (isVideoCallEnabled) {
            if (peerConnectionParameters!!.videoCodec != null) {
                if (peerConnectionParameters!!.videoCodec == VIDEO_CODEC_VP9) {
                    preferredVideoCodec = VIDEO_CODEC_VP9
                } else if (peerConnectionParameters!!.videoCodec == VIDEO_CODEC_H264) {
                    preferredVideoCodec = VIDEO_CODEC_H264
                }
            }
        }

        // Check if ISAC is used by default.
        preferIsac = false
        // An exact, case-sensitive match against "ISAC"; for example "isac" leaves preferIsac
        // false.
        if (peerConnectionParameters!!.audioCodec != null
            && peerConnectionParameters!!.audioCodec == AUDIO_CODEC_ISAC) {
            preferIsac = true
        }

        // Enable or disable OpenSL ES usage.
        if (!peerConnectionParameters!!.useOpenSLES) {
            // These WebRTC audio setters are static, so the choice applies to every client in the
            // process, not only this one.
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true)
        } else {
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false)
        }

        // Set audio processing settings.
        if (peerConnectionParameters!!.noAudioProcessing) {
            // These are static switches as well, and they follow the same noAudioProcessing flag
            // later used for the audio constraints.
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false)
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(false)
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false)
        } else {
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true)
            WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true)
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true)
        }

        // Recording failures map to code 056 and the playback failures below to 057, and none is
        // marked retryable. reportError posts to the executor, so these audio-thread callbacks
        // never change state directly.
        WebRtcAudioRecord.setErrorCallback(object : WebRtcAudioRecord.WebRtcAudioRecordErrorCallback{
            override fun onWebRtcAudioRecordInitError(errorMessage: String) {
                Log.i(TMPlusConfig.TAG_LOG, "onWebRtcAudioRecordInitError: $errorMessage")
                reportError(ErrorCodeConst.ERROR_CODE_056, errorMessage, false)
            }

            override fun onWebRtcAudioRecordStartError(errorCode: WebRtcAudioRecord.AudioRecordStartErrorCode, errorMessage: String) {
                Log.i(TMPlusConfig.TAG_LOG, "onWebRtcAudioRecordStartError: $errorCode. $errorMessage")
                reportError(ErrorCodeConst.ERROR_CODE_056, errorMessage, false)
            }

            override fun onWebRtcAudioRecordError(errorMessage: String) {
                Log.i(TMPlusConfig.TAG_LOG, "onWebRtcAudioRecordError: $errorMessage")
                reportError(ErrorCodeConst.ERROR_CODE_056, errorMessage, false)
            }
        })

        WebRtcAudioTrack.setErrorCallback(object : WebRtcAudioTrack.ErrorCallback{
            override fun onWebRtcAudioTrackInitError(errorMessage: String) {
                Log.i(TMPlusConfig.TAG_LOG, "onWebRtcAudioTrackInitError: $errorMessage")
                reportError(ErrorCodeConst.ERROR_CODE_057, errorMessage, false)
            }

            override fun onWebRtcAudioTrackStartError(errorCode: WebRtcAudioTrack.AudioTrackStartErrorCode, errorMessage: String) {
                Log.i(TMPlusConfig.TAG_LOG, "onWebRtcAudioTrackStartError: $errorCode. $errorMessage")
                reportError(ErrorCodeConst.ERROR_CODE_057, errorMessage, false)
            }

            override fun onWebRtcAudioTrackError(errorMessage: String) {
                Log.i(TMPlusConfig.TAG_LOG, "onWebRtcAudioTrackError: $errorMessage")
                reportError(ErrorCodeConst.ERROR_CODE_057, errorMessage, false)
            }
        })
    }

    /**
     * Runs on the executor just before createPeerConnectionInternal, in the same task.
     */
    private fun createMediaConstraintsInternal(offerToReceiveVideo: Boolean, offerToReceiveAudio: Boolean) {
        // Create peer connection constraints.
        pcConstraints = MediaConstraints()
        // Enable DTLS for normal calls and disable for loopback calls.
        if (peerConnectionParameters!!.loopback) {
            // Loopback calls turn off DTLS-SRTP key agreement; all other calls request it.
            pcConstraints!!.optional.add(MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "false"))
        } else {
            pcConstraints!!.optional.add(MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "true"))
        }

        // Create audio constraints.
        audioConstraints = MediaConstraints()
        // All four processing constraints get the same value: "false" when noAudioProcessing is
        // set and "true" otherwise.
        if (peerConnectionParameters!!.noAudioProcessing) {
            Log.i(TMPlusConfig.TAG_LOG, "$userToken Disabling audio processing")
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(
                    AUDIO_ECHO_CANCELLATION_CONSTRAINT,
                    "false"
                )
            )
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(
                    AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT,
                    "false"
                )
            )
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, "false")
            )
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "false")
            )
        } else {
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(
                    AUDIO_ECHO_CANCELLATION_CONSTRAINT,
                    "true"
                )
            )
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(
                    AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT,
                    "true"
                )
            )
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, "true")
            )
            audioConstraints!!.mandatory.add(
                MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "true")
            )
        }

        // Create SDP constraints.
        sdpMediaConstraints = MediaConstraints()
        // Boolean.toString yields "true" or "false", the string values these keys take.
        sdpMediaConstraints!!.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", offerToReceiveAudio.toString()))
        sdpMediaConstraints!!.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", offerToReceiveVideo.toString()))
    }

    /**
     * Builds the connection, then local media, then queues the offer. Any creation failure reports
     * an error and returns early, which skips the later steps, including the offer.
     */
    private fun createPeerConnectionInternal(renderEGLContext: EglBase.Context) {
        Log.i(TMPlusConfig.TAG_LOG, "$userToken Create peer connection.")
        Log.i(TMPlusConfig.TAG_LOG, "$userToken PCConstraints: " + pcConstraints!!.toString())

        // A non-null queue means remote candidates are held back. addRemoteIceCandidate checks
        // this field, and drainCandidates empties it and sets it to null once the SDP exchange
        // allows.
        queuedRemoteCandidates = LinkedList()
        Log.i(TMPlusConfig.TAG_LOG, "$userToken createPeerConnectionInternal isUseRelay${peerConnectionParameters!!.isUseRelay}")

        val iceServers = TMPlusConfig.getIceServers(peerConnectionParameters!!.isUseRelay)
        val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
        // TCP candidates are only useful when connecting to a server that supports
        // ICE-TCP.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.BALANCED
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA
        // The server list and the transport policy both follow isUseRelay; RELAY restricts ICE to
        // relayed candidates, while ALL allows any candidate type.
        rtcConfig.iceTransportsType = if (peerConnectionParameters!!.isUseRelay)  PeerConnection.IceTransportsType.RELAY else PeerConnection.IceTransportsType.ALL

        // pcObserver callbacks arrive on WebRTC threads; each one that touches state re-posts onto
        // the executor.
        peerConnection = SharedPeerConnectFactory2.getInstance()?.createPeerConnection(rtcConfig, pcObserver)

        if(peerConnection == null){
            reportError(ErrorCodeConst.ERROR_CODE_060, "Failed to create peerConnection", false)
            return
        }

        // Enable WebRTC tracing and error-level native logging.
        Logging.enableTracing("logcat:", EnumSet.of(Logging.TraceLevel.TRACE_CRITICAL))
        Logging.enableLogToDebugOutput(Logging.Severity.LS_ERROR)

        // Reset here; the createOffer task queued at the end of this method sets it to true.
        isInitiator = false

        // Local stream "ARDAMS". Tracks are added to it, and it is added to the connection, only
        // when a localRender was given.
        mediaStream = SharedPeerConnectFactory2.getInstance()?.createLocalMediaStream("ARDAMS")
        if(mediaStream == null){
            reportError(ErrorCodeConst.ERROR_CODE_061, "Failed to create mediaStream", false)
            return
        }
        // Without a localRender nothing is published: the empty stream is disposed, and the
        // connection only receives.
        if (localRender != null){
            if(offerToPublishVideo){
                // Camera2 is used when the device supports it; otherwise Camera1 is used with the
                // captureToTexture option.
                videoCapturer = if (useCamera2()) {
                    Log.i(TMPlusConfig.TAG_LOG, "$userToken Creating capturer using camera2 API.")
                    createCameraCapturer(Camera2Enumerator(context))
                } else {
                    Log.i(TMPlusConfig.TAG_LOG, "$userToken Creating capturer using camera1 API.")
                    createCameraCapturer(Camera1Enumerator(peerConnectionParameters!!.captureToTexture))
                }

                if (videoCapturer == null) {
                    reportError(ErrorCodeConst.ERROR_CODE_055, "Failed to create capture", false)
                    return
                }

                if (mediaStream != null) {
                    mediaStream!!.addTrack(createVideoTrack(videoCapturer!!))
                }
            }

            // An audio track is created whenever localRender is set, even if audio isn't offered.
            // offerToPublishAudio only decides whether it starts enabled, so setAudioEnabled can
            // turn it on later.
            if (mediaStream != null) mediaStream!!.addTrack(createAudioTrack())

            if(offerToPublishAudio){
                if (localAudioTrack != null) localAudioTrack!!.setEnabled(true)
            }else{
                if (localAudioTrack != null) localAudioTrack!!.setEnabled(false)
            }

            if (peerConnection != null) peerConnection!!.addStream(mediaStream)
        } else {
            mediaStream!!.dispose()
            mediaStream = null
        }

        Log.i(TMPlusConfig.TAG_LOG, "$userToken Peer connection created.")
        // Called from inside an executor task, so it queues the offer behind this task instead of
        // running it now.
        createOffer()
    }

    /**
     * Cancels both timers first so no new stats polls are posted. It then disposes the connection
     * before the audio source, capturer, video source and texture helper, and finally reports
     * onPeerConnectionClosed.
     */
    private fun closeInternal() {
        statsTimer?.cancel()
        speakStatsTimer?.cancel()
        Log.i(TMPlusConfig.TAG_LOG, "$userToken Closing peer connection.")

        if (peerConnection != null) { peerConnection!!.dispose() }
        peerConnection = null

        if(audioSource != null){ audioSource!!.dispose() }
        audioSource = null

        try {
            if (videoCapturer != null) { videoCapturer!!.stopCapture() }
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
        // Marked stopped so a startVideoSource queued afterwards does not restart capture; that
        // task also finds videoCapturer null.
        videoSourceStopped = true
        if (videoCapturer != null) { videoCapturer!!.dispose() }
        videoCapturer = null
        if (videoSource != null) { videoSource!!.dispose() }
        videoSource = null

        if (surfaceTextureHelper != null) {
            surfaceTextureHelper!!.dispose()
        }
        surfaceTextureHelper = null
        localRender = null
        remoteRender = null
        if (events != null) { events!!.onPeerConnectionClosed() }
    }

    /**
     * Issues one asynchronous stats request per known track. Each result goes to
     * onPeerConnectionStatsReady separately, so one tick can give up to four callbacks, and
     * onPeerStatsSend fires once the requests are issued, possibly before any result arrives.
     */
    private fun getStats() {
        try {
            if (peerConnection == null || isError) {
                return
            }

            if (localVideoTrack != null && peerConnection != null) { peerConnection!!.getStats({ reports ->
                if (events != null) { events!!.onPeerConnectionStatsReady(reports) }
            }, localVideoTrack) }

            if (localAudioTrack != null) {
                if (peerConnection != null) { peerConnection!!.getStats({ reports ->
                    if (events != null) { events!!.onPeerConnectionStatsReady(reports) }
                }, localAudioTrack) }
            }

            if (remoteVideoTrack != null) {
                if (peerConnection != null) { peerConnection!!.getStats({ reports ->
                    if (events != null) { events!!.onPeerConnectionStatsReady(reports) }
                }, remoteVideoTrack) }
            }

            if (remoteAudioTrack != null) {
                if (peerConnection != null) { peerConnection!!.getStats({ reports ->
                    if (events != null) { events!!.onPeerConnectionStatsReady(reports) }
                }, remoteAudioTrack) }
            }

            if (events != null) { events!!.onPeerStatsSend() }

        } catch (e: Exception) { Log.e(TMPlusConfig.TAG_LOG, "$userToken getStats", e) }
    }

    /**
     * Enable statistics callback.
     */
    fun enableStatsEvents(enable: Boolean, periodMs: Int) {
        // Schedules with no initial delay, and the timer thread only posts getStats onto the
        // executor. Example: periodMs 1000 polls at once and then every second. A periodMs of 0 or
        // less makes Timer.schedule throw, which is caught and logged; before init the timer is
        // null and nothing happens.
        if (enable) {
            try {
                statsTimer?.schedule(object : TimerTask() {
                    override fun run() { executor.execute { getStats() } }
                }, 0, periodMs.toLong())
            } catch (e: Exception) { Log.e(TMPlusConfig.TAG_LOG, "$userToken Can not schedule statistics timer", e) }
        } else { statsTimer?.cancel() }
    }

    /**
     * Audio-only variant that polls the local and remote audio tracks. Results go to
     * onPeerConnectionSpeakStatsReady, and no send callback follows.
     */
    private fun getSpeakStats() {
        try {
            if (peerConnection == null || isError) {
                return
            }

            if (localAudioTrack != null) {
                if (peerConnection != null) { peerConnection!!.getStats({ reports ->
                    if (events != null) { events!!.onPeerConnectionSpeakStatsReady(reports) }
                }, localAudioTrack) }
            }

            if (remoteAudioTrack != null) {
                if (peerConnection != null) { peerConnection!!.getStats({ reports ->
                    if (events != null) { events!!.onPeerConnectionSpeakStatsReady(reports) }
                }, remoteAudioTrack) }
            }

        } catch (e: Exception) { Log.e(TMPlusConfig.TAG_LOG, "$userToken getSpeakStats", e) }
    }

    /**
     * Enable speak statistics callback.
     */
    fun enableSpeakStatsEvents(enable: Boolean, periodMs: Int) {
        // Uses the same scheduling rules as enableStatsEvents but on its own timer, so the two
        // polling periods are independent.
        if (enable) {
            try {
                speakStatsTimer?.schedule(object : TimerTask() {
                    override fun run() { executor.execute { getSpeakStats() } }
                }, 0, periodMs.toLong())
            } catch (e: Exception) { Log.e(TMPlusConfig.TAG_LOG, "$userToken Can not schedule statistics timer", e) }
        } else { speakStatsTimer?.cancel() }
    }

    /**
     * Changes both directions at once: the local camera track and the remote video track are
     * enabled or disabled together.
     */
    fun setVideoEnabled(enable: Boolean) {
        executor.execute {
            if (localVideoTrack != null) { localVideoTrack!!.setEnabled(enable) }
            if (remoteVideoTrack != null) { remoteVideoTrack!!.setEnabled(enable) }
        }
    }

    /**
     * Toggles the local microphone track and the remote audio track together.
     */
    fun setAudioEnabled(enable: Boolean) {
        executor.execute {
            if (localAudioTrack != null) { localAudioTrack!!.setEnabled(enable) }
            if (remoteAudioTrack != null) { remoteAudioTrack!!.setEnabled(enable) }
        }
    }

    /**
     * Clamped on the caller's thread to 0..10; for example, 12.5 becomes 10.0 and -1 becomes 0.0.
     * The value is stored even when there is no remote audio track, so onAddStream can apply it
     * later.
     */
    fun setAudioVolume(volume: Double) {
        var setVolume = volume
        if (setVolume > 10) { setVolume = 10.0 }
        if (setVolume < 0) { setVolume = 0.0 }
        executor.execute {
            if (remoteAudioTrack != null) { remoteAudioTrack!!.setVolume(setVolume) }
            speakVolume = setVolume
        }
    }

    /**
     * The result arrives in SDPObserver.onCreateSuccess. Nothing happens once isError is set or
     * when no connection exists.
     */
    fun createOffer() {
        executor.execute {
            if (!isError) {
                Log.i(TMPlusConfig.TAG_LOG, "$userToken PC Create OFFER")
                isInitiator = true
                ApmLogDo.getInstance().sendLog(3, ApmLogType.PEERCONNECTION_STATUS, "peerConnection", "createOffer:$userToken", "")
                if (peerConnection != null) { peerConnection!!.createOffer(sdpObserver, sdpMediaConstraints) }
            }
        }
    }

    /**
     * While the queue exists, the candidate waits; after drainCandidates sets it to null,
     * candidates go straight to the connection. Candidates are not checked for duplicates.
     */
    fun addRemoteIceCandidate(candidate: IceCandidate) {
        executor.execute {
            if (!isError) {
                if (queuedRemoteCandidates != null) { queuedRemoteCandidates!!.add(candidate) }
                else { if (peerConnection != null) { peerConnection!!.addIceCandidate(candidate) } }
            }
        }
    }

    /**
     * Completion goes to the shared SDPObserver, whose onSetSuccess finds a remote description
     * present and, for the initiator, drains the queued candidates.
     */
    fun setRemoteDescription(sdp: SessionDescription) {
        executor.execute {
            if (peerConnection == null || isError && peerConnectionParameters == null) { return@execute }
            if (peerConnection != null) { peerConnection!!.setRemoteDescription(sdpObserver, sdp) }
        }
    }

    /**
     * Pauses capture without disposing the capturer, so startVideoSource can resume it with the
     * same width, height and fps.
     */
    fun stopVideoSource() {
        executor.execute {
            if (!videoSourceStopped) {
                Log.i(TMPlusConfig.TAG_LOG, "$userToken Stop video source.")
                try {
                    if (videoCapturer != null) videoCapturer!!.stopCapture()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                videoSourceStopped = true
            }
        }
    }

    /**
     * Acts only after a stop and while a capturer exists, using the sizes from the current
     * parameters.
     */
    fun startVideoSource() {
        executor.execute {
            if (videoCapturer != null && videoSourceStopped) {
                Log.d(TMPlusConfig.TAG_LOG, "$userToken Restart video source.")
                videoCapturer!!.startCapture(
                    peerConnectionParameters!!.videoWidth,
                    peerConnectionParameters!!.videoHeight,
                    peerConnectionParameters!!.videoFps
                )
                videoSourceStopped = false
            }
        }
    }

    /**
     * Logs at once but sets the flag through the executor, so errors from any thread are handled
     * in order. Only the first one after init reaches onPeerConnectionError; for example, error
     * 051 followed by 054 delivers only 051.
     */
    private fun reportError(code: String, errorMessage: String, isNeedRetry : Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "$userToken Peerconnection error: $errorMessage")
        executor.execute {
            if (!isError) {
                if (events != null) { events!!.onPeerConnectionError(code, errorMessage, isNeedRetry) }
                isError = true
            }
        }
    }

    /**
     * Order: texture helper, video source, initialize, startCapture, then the track. initialize
     * needs the source's capturer observer so frames flow into the source, and rootEglBase,
     * context and localRender must already be set.
     */
    private fun createVideoTrack(capturer: VideoCapturer): VideoTrack {
        surfaceTextureHelper = SurfaceTextureHelper.create(
            "CaptureThread",
            rootEglBase
        )

        videoSource = SharedPeerConnectFactory2.getInstance()?.createVideoSource(capturer.isScreencast)

        capturer.initialize(
            surfaceTextureHelper,
            context,
            videoSource!!.capturerObserver
        )

        capturer.startCapture(
            peerConnectionParameters!!.videoWidth,
            peerConnectionParameters!!.videoHeight,
            peerConnectionParameters!!.videoFps
        )
        localVideoTrack = SharedPeerConnectFactory2.getInstance()?.createVideoTrack(VIDEO_TRACK_ID, videoSource)
        // The local render receives the camera preview through this sink.
        if (localVideoTrack != null) localVideoTrack!!.addSink(localRender)

        return localVideoTrack!!
    }

    /**
     * The source uses the audioConstraints from createMediaConstraintsInternal and is kept in a
     * field so closeInternal can dispose it.
     */
    private fun createAudioTrack(): AudioTrack {
        audioSource = SharedPeerConnectFactory2.getInstance()?.createAudioSource(audioConstraints)
        localAudioTrack = SharedPeerConnectFactory2.getInstance()?.createAudioTrack(AUDIO_TRACK_ID, audioSource)

        return localAudioTrack!!
    }

    /**
     * Called from onSetSuccess once the remote description is set (initiator) or the local answer
     * is set (non-initiator). Setting the queue to null makes addRemoteIceCandidate add directly;
     * for example, three candidates that arrived before the answer are added here in arrival
     * order.
     */
    private fun drainCandidates() {
        if (queuedRemoteCandidates != null) {
            Log.i(TMPlusConfig.TAG_LOG, userToken + " Add " + queuedRemoteCandidates!!.size + " remote candidates")
            for (candidate in queuedRemoteCandidates!!) {
                peerConnection!!.addIceCandidate(candidate)
            }

            queuedRemoteCandidates = null
        }
    }


    private fun useCamera2(): Boolean { return Camera2Enumerator.isSupported(context) }

    /**
     * Only a camera error is acted on: it reports code 058 as retryable. The other camera events
     * are only logged.
     */
    private val cameraEventHandle = object : CameraVideoCapturer.CameraEventsHandler{
        override fun onCameraError(error: String?) {
            Log.i(TMPlusConfig.TAG_LOG, "onCameraError: $error")
            reportError(ErrorCodeConst.ERROR_CODE_058, "onCameraError: $error", true)
        }

        override fun onCameraOpening(camera: String?) {
            Log.i(TMPlusConfig.TAG_LOG, "onCameraOpening: $camera")
        }

        override fun onCameraDisconnected() {
            Log.i(TMPlusConfig.TAG_LOG, "onCameraDisconnected")
        }

        override fun onCameraFreezed(error: String?) {
            Log.i(TMPlusConfig.TAG_LOG, "onCameraFreezed: $error")
        }

        override fun onFirstFrameAvailable() {
            Log.i(TMPlusConfig.TAG_LOG, "onFirstFrameAvailable")
        }

        override fun onCameraClosed() {
            Log.i(TMPlusConfig.TAG_LOG, "onCameraClosed")
        }
    }

    /**
     * Example: on a device listing a back camera and then a front camera, the front one is used.
     * With no front camera, the first other camera that yields a capturer is used, and null is
     * returned when none does.
     */
    private fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer? {
        val deviceNames = enumerator.deviceNames

        // First, try to find front facing camera
        for (deviceName in deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                val videoCapturer = enumerator.createCapturer(deviceName, cameraEventHandle)
                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }

        // Front facing camera not found, try something else
        for (deviceName in deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                val videoCapturer = enumerator.createCapturer(deviceName, cameraEventHandle)
                if (videoCapturer != null) {
                    return videoCapturer
                }
            }
        }
        return null
    }

    fun switchCamera(callback : CameraVideoCapturer.CameraSwitchHandler? = null){
        (videoCapturer as CameraVideoCapturer).switchCamera(callback)
    }

    /**
     * Observer for peer connection events.
     */
    private inner class PCObserver: PeerConnection.Observer{
        override fun onSignalingChange(newState: PeerConnection.SignalingState) { Log.i(TMPlusConfig.TAG_LOG, "$userToken SignalingState: $newState") }

        /**
         * Posted to the executor because the observer runs on a WebRTC thread. From the moment ICE
         * connects, the local video track's enabled state follows the cameraOpen parameter.
         */
        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            executor.execute {
                Log.i(TMPlusConfig.TAG_LOG, "$userToken IceConnectionState: $newState")
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    if (events != null) { events!!.onIceConnected() }
                    if (localVideoTrack != null) { localVideoTrack!!.setEnabled(peerConnectionParameters!!.cameraOpen) }
                } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    if (events != null) { events!!.onIceDisconnected() }
                } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                    if (events != null) { events!!.onIceConnectFailed() }
                }
            }
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) { Log.i(TMPlusConfig.TAG_LOG, "$userToken IceConnectionReceiving changed to $receiving") }

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) { Log.i(TMPlusConfig.TAG_LOG, "$userToken IceGatheringState: $newState") }

        /**
         * Local candidates go to the owner without queuing; they start once the local description
         * has been set.
         */
        override fun onIceCandidate(candidate: IceCandidate) { executor.execute { if (events != null) { events!!.onIceCandidate(candidate) } } }

        override fun onIceCandidatesRemoved(iceCandidates: Array<out IceCandidate>) {}

        /**
         * Accepts a stream with at most one audio track and one video track; anything more is
         * reported as retryable error 051. Example: one video and one audio track attach the video
         * to remoteRender and apply the stored speakVolume.
         */
        override fun onAddStream(stream: MediaStream) {
            executor.execute {
                remoteMediaStream = stream
                if (peerConnection == null || isError) {
                    return@execute
                }

                if (stream.audioTracks.size > 1 || stream.videoTracks.size > 1) {
                    reportError(ErrorCodeConst.ERROR_CODE_051, "Weird-looking stream: " + stream.toString(), true)
                    return@execute
                }

                if (stream.videoTracks.size == 1) {
                    remoteVideoTrack = stream.videoTracks[0]
                    if (remoteVideoTrack != null) remoteVideoTrack!!.setEnabled(true)

                    if (remoteVideoTrack != null) remoteVideoTrack!!.addSink(remoteRender)
                }

                if (stream.audioTracks.size == 1) {
                    remoteAudioTrack = stream.audioTracks[0]
                    if (remoteAudioTrack != null) remoteAudioTrack!!.setEnabled(true)
                    // Called from the executor, so this queues another task, and the volume is
                    // applied after the current task ends.
                    setAudioVolume(speakVolume)
                    ApmLogDo.getInstance().sendLog(3, ApmLogType.PEERCONNECTION_STATUS, "peerConnection", "onAddStream", "")
                }
            }
        }

        override fun onRemoveStream(stream: MediaStream) {
            executor.execute {
                remoteVideoTrack = null
            }
        }

        override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {}

        override fun onDataChannel(dc: DataChannel) {}

        override fun onRenegotiationNeeded() {}
    }

    private inner class SDPObserver: SdpObserver {
        /**
         * Initiator: a success while there is no remote description is the local offer, which is
         * handed to the owner; a later success with a remote description present is the answer,
         * and the queued candidates are drained. Non-initiator: a success with a local description
         * present is the local answer, which is reported and then followed by the drain.
         */
        override fun onSetSuccess() {
            executor.execute {
                if (peerConnection == null || isError) { return@execute }
                if(isInitiator){
                    if (peerConnection!!.remoteDescription == null) {
                        Log.i(TMPlusConfig.TAG_LOG, "$userToken Local SDP set succesfully")
                        if (events != null) { events!!.onLocalDescription(localSdp) }
                    } else {
                        Log.i(TMPlusConfig.TAG_LOG, "$userToken Remote SDP set succesfully")
                        drainCandidates()
                    }
                }else{
                    if (peerConnection!!.localDescription != null) {
                        Log.i(TMPlusConfig.TAG_LOG, "$userToken Local SDP set succesfully")
                        if (events != null) { events!!.onLocalDescription(localSdp) }
                        drainCandidates()
                    } else {
                        Log.i(TMPlusConfig.TAG_LOG, "$userToken Remote SDP set succesfully")
                    }
                }
            }
        }

        /**
         * Only one local SDP is allowed per init; a second creation reports error 052. Every
         * case-insensitive "renomination" is removed from the SDP text, and that edited text is
         * both set locally and later given to the owner.
         */
        override fun onCreateSuccess(origSdp: SessionDescription) {
            if (localSdp != null) {
                reportError(ErrorCodeConst.ERROR_CODE_052,"Multiple SDP create.",true)
                return
            }
            var sdpString = origSdp.description
            sdpString = sdpString.replace("renomination", "", true)
            localSdp = SessionDescription(origSdp.type, sdpString)

            executor.execute {
                if (peerConnection == null || isError) { return@execute }
                if (peerConnection != null) { peerConnection!!.setLocalDescription(sdpObserver, localSdp) }
            }
        }

        /**
         * Create and set failures are both reported as retryable errors.
         */
        override fun onCreateFailure(error: String) { reportError(ErrorCodeConst.ERROR_CODE_053,"createSDP error: $error",true) }

        override fun onSetFailure(error: String) { reportError(ErrorCodeConst.ERROR_CODE_054,"setSDP error: $error",true) }
    }

    /**
     * The track ids name the local video and audio tracks inside the "ARDAMS" stream.
     */
    companion object {
        val VIDEO_TRACK_ID = "ARDAMSv0"
        val AUDIO_TRACK_ID = "ARDAMSa0"
        private const val VIDEO_CODEC_VP8 = "VP8"

        private const val VIDEO_CODEC_VP9 = "VP9"
        private const val VIDEO_CODEC_H264 = "H264"
        private const val AUDIO_CODEC_OPUS = "opus"
        private const val AUDIO_CODEC_ISAC = "ISAC"
        private const val VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate"

        private const val AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate"
        /**
         * Keys for the audio processing constraints; all four are always set together to the same
         * value.
         */
        private const val AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation"
        private const val AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl"
        private const val AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter"
        private const val AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression"

        val VIDEO_TRACK_TYPE = "video"

        private const val MAX_VIDEO_WIDTH_CONSTRAINT = "maxWidth"
        private const val MIN_VIDEO_WIDTH_CONSTRAINT = "minWidth"
        private const val MAX_VIDEO_HEIGHT_CONSTRAINT = "maxHeight"
        private const val MIN_VIDEO_HEIGHT_CONSTRAINT = "minHeight"
        private const val MAX_VIDEO_FPS_CONSTRAINT = "maxFrameRate"
        private const val MIN_VIDEO_FPS_CONSTRAINT = "minFrameRate"
        /**
         * The key for the DTLS-SRTP choice in pcConstraints.
         */
        private const val DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement"
        private const val HD_VIDEO_WIDTH = 1280
        private const val HD_VIDEO_HEIGHT = 720
        private const val MAX_VIDEO_WIDTH = 1280
        private const val MAX_VIDEO_HEIGHT = 1280
        private const val MAX_VIDEO_FPS = 30

        private const val BPS_IN_KBPS = 1000
    }
}
