/*
 * Wraps one user's WebRTC peer connection in a live room, on top of RoomClientBase, and turns its
 * events into RoomCallback calls and monitoring reports. SDP offers and ICE candidates go out
 * through the callback for signalling. ICE state changes are logged and reported through
 * WebrtcReport, and a disconnect or failure triggers onReIn. Two stats hooks feed shared counters:
 * the speak-stats path sets the user's speak volume, runs a periodic network check and watches
 * audio levels for stuck or silent output, while the general stats path turns cumulative byte and
 * packet totals into per-call deltas and loss rates held in the audio and video monitor objects.
 * onPeerStatsSend ships those monitor objects, and onPeerConnectionError classifies each error
 * code before choosing between re-entry and an error callback.
 */
package com.selmelia.tutormeetplussdk.room.client

import android.content.Context
import android.util.Log
import android.view.View
import com.selmelia.tutormeetplussdk.apmlog.ApmLogDo
import com.selmelia.tutormeetplussdk.apmlog.ApmLogType
import com.selmelia.tutormeetplussdk.apmlog.WebrtcReport
import com.selmelia.tutormeetplussdk.callback.RoomCallback
import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.common.ErrorCodeConst
import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.NetworkCheck
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.utils.Commontils
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer

/**
 * Nearly every constructor argument goes straight to RoomClientBase. Only the callback, the two
 * renderers and two of the offer flags are also assigned here.
 */
class LiveRoomClient(
    callback: RoomCallback?, context: Context?,
    rootEglBase: EglBase?, localRender: SurfaceViewRenderer?, remoteRender: SurfaceViewRenderer?,
    userInfo: UserInfo,
    offerToReceiveVideo: Boolean, offerToReceiveAudio: Boolean,
    offerToPublishVideo: Boolean, offerToPublishAudio: Boolean,
    localVideoWidth: Int,
    localVideoHeight: Int, localVideoFrameRate: Int, cameraOpen: Boolean, isUseRelay: Boolean,
    speakerVolume: Int) :
    RoomClientBase(context, userInfo, rootEglBase, localRender, remoteRender,
        offerToReceiveVideo, offerToReceiveAudio, offerToPublishVideo, offerToPublishAudio,
        localVideoWidth, localVideoHeight, localVideoFrameRate, cameraOpen, isUseRelay,
        speakerVolume) {
    /**
     * Receives every outward event from this client. Each call goes through a safe call, so a null
     * callback silently drops events instead of failing.
     */
    private var roomCallback: RoomCallback?
    var id: String = ""

    //ICE连接成功时更新的时间戳
    private var currentTime = System.currentTimeMillis()

    private var offerToPublishVideo: Boolean
    private var OfferToReceiveVideo: Boolean


    init {
        this.roomCallback = callback
        this.remoteRender = remoteRender
        this.localRender = localRender
        this.offerToPublishVideo = offerToPublishVideo
        this.OfferToReceiveVideo = offerToReceiveVideo
        // Adding a Long and a random Double gives a Double, so the id is that Double's string
        // form. It is passed with every SDP offer and every stats report, so the receiver can tell
        // this client instance apart from others for the same user.
        id = (System.currentTimeMillis() + Math.random()).toString()
    }


    /**
     * Forwards the offer's SDP text together with this client's id. A null description or a null
     * userInfo throws at the !! operators.
     */
    override fun onLocalDescription(sdp: SessionDescription?) {
        roomCallback?.onSdpOffer(userInfo!!, sdp!!.description, id)
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        roomCallback?.onIceCandidate(userInfo!!, candidate)
        // Set only after the candidate has been forwarded. It records that at least one candidate
        // was produced; the flag itself is declared in the base class.
        noIceCandidate = false
    }

    /**
     * Reports a successful connection, clears iceConnectTimeOut and calls removeHandleCallback,
     * both from the base class.
     */
    override fun onIceConnected() {
        Log.i(TMPlusConfig.TAG_LOG, userInfo?.token + " onIceConnected")
        ApmLogDo.getInstance().sendLog(3, ApmLogType.PEERCONNECTION_STATUS, "onIceConnected", userInfo?.token + "","")
        WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.webrtcConnOK,"")
        // Restarts the 30-second window that the one-time no-video check in
        // onPeerConnectionStatsReady measures from. Before any connection, that window runs from
        // construction time.
        currentTime = System.currentTimeMillis()
        iceConnectTimeOut = false
        removeHandleCallback()
    }

    /**
     * A disconnect is reported as webrtcUnknown with a reason text. It then asks for re-entry with
     * the flag pair (false, true), the same pair used for ICE failure and for most retryable
     * errors.
     */
    override fun onIceDisconnected() {
        Log.i(TMPlusConfig.TAG_LOG, userInfo?.token + " onIceDisconnected")
        ApmLogDo.getInstance().sendLog(3,ApmLogType.PEERCONNECTION_STATUS,"onIceDisconnected", userInfo?.token + "","")
        WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.webrtcUnknown,"IceDisconnected")
        roomCallback?.onReIn(userInfo!!.token, false, true)
    }

    override fun onIceConnectFailed() {
        Log.i(TMPlusConfig.TAG_LOG, userInfo?.token + " onIceConnectFailed")
        ApmLogDo.getInstance().sendLog(3,ApmLogType.PEERCONNECTION_STATUS,"onIceConnectFailed", userInfo?.token + "","")
        WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.webrtcUnknown,"IceConnectFailed")
        roomCallback?.onReIn(userInfo!!.token, false, true)
    }

    /**
     * A closed connection is only logged. No report, callback or re-entry follows.
     */
    override fun onPeerConnectionClosed() {
        Log.i(TMPlusConfig.TAG_LOG, userInfo?.token + " onPeerConnectionClosed")
        ApmLogDo.getInstance().sendLog(3,ApmLogType.PEERCONNECTION_STATUS,"onPeerConnectionClosed", userInfo?.token + "","")
    }

    /**
     * Counts speak-stats calls modulo netWorkCheckInterval. It starts at 0 and is reset when it
     * reaches 20, so the network check (which runs at 0) first fires on the 20th call and then on
     * every 20th call after that.
     */
    private var statisticsTimerWheel = 0
    private var netWorkCheckInterval = 20 //每20次统计检测一次网络状态
    /**
     * Holds the audioLevel from the previous audio-typed speak-stats call, so a level that never
     * moves can be detected.
     */
    private var speakerVolumeLevel = 0     //上一个状态
    private var speakerVolumeNoChangeTimes = 0     //音量不改变次数
    /**
     * Shared by the no-change counter and the zero-level counter. Each must exceed 40, meaning 41
     * consecutive qualifying calls, before anything is reported.
     */
    private var speakerVolumeCheckTimesMax = 40  //超过此次数就上报
    private var speakerVolumeNormalMin = 10  //音量正常的最小值
    /**
     * Compared against audioReceivedBytes * 8 / GET_STATES_PERIOD to decide whether a stuck output
     * level should become an error.
     */
    private val audioBitrateNormalMin = 30
    private var speakerVolume0Times = 0       //音量继续0次数
    /**
     * These five flags make each problem report once until its condition clears. While any of them
     * is set, onPeerStatsSend withholds webrtcRunOK.
     */
    private var audioInputLevel0 = false     //是否出现audioInputLevel0
    private var audioOutPutLeve0 = false      //是否出现audioOutputLevel0
    private var audioOutputLevelNoChange = false   //是否出现audioOutputLevelNoChange
    private var auduioRecvBitrate0 = false         //是否出现audioRecvBitrate=0
    private var videoBitrateMute = false           //是否出现videoBitrate=0

    //是否上报过webrtcRunOK
    private var webrtcRunOK = false

    /**
     * Reads the speak-related stats. It updates the user's speak volume, periodically computes
     * network quality on the sending side, always pushes media states, and runs the audio-level
     * health checks.
     */
    override fun onPeerConnectionSpeakStatsReady(reports: Array<StatsReport>) {
        if (++statisticsTimerWheel >= netWorkCheckInterval) {
            statisticsTimerWheel = 0
        }
        var mediaType = ""
        var speakVolume = 0
        var enterInputLevel = 0
        var audioLevel = 0
        var sendPackets = 0
        var lostPackets = 0
        var googRtt = 0
        // Values are collected across all reports without any reset, so each local ends up with
        // the last value seen in any report. mediaType likewise reflects the last report that
        // carried one.
        for (report in reports) {
            val length = report.values.size
            for (i in 0 until length) {
                when (report.values[i].name) {
                    null -> {
                    }
                    "packetsSent" -> {
                        sendPackets = report.values[i].value.toInt()
                    }
                    "packetsLost" -> {
                        lostPackets = report.values[i].value.toInt()
                    }
                    "audioInputLevel" -> {
                        // An input level is divided by 500 and an output level by 1000, so 6000
                        // gives 12 or 6 respectively. enterInputLevel marks this call as send side
                        // for the checks below.
                        speakVolume = report.values[i].value.toInt() / 500
                        enterInputLevel = 1
                        audioLevel = report.values[i].value.toInt()
                    }
                    "audioOutputLevel" -> {
                        speakVolume = report.values[i].value.toInt() / 1000
                        audioLevel = report.values[i].value.toInt()
                    }
                    "googRtt" -> {
                        googRtt = report.values[i].value.toInt()
                    }
                    "mediaType" -> {
                        if (report.values[i].value == "video") {
                            mediaType = TMPlusConfig.MEDIA_TYPE_VIDEO
                        } else if (report.values[i].value == "audio") {
                            mediaType = TMPlusConfig.MEDIA_TYPE_AUDIO
                        }
                    }
                }
            }
        }
        // Caps the volume at 20. For example, an input level of 15000 gives 30, which becomes 20.
        if (speakVolume > 20)
            speakVolume = 20
        userInfo?.mediaStats?.speakVolume = speakVolume
        //设置最近的网络质量
        try {
            // Only the sending side, where an audioInputLevel was present, runs the network check,
            // and only on the rounds where the wheel is at 0.
            if (enterInputLevel != 0) {  //发送端
                if (statisticsTimerWheel == 0) {
                    if ((sendPackets - lastPacketsSend) > 0 && TMPlusConfig.networkInfo != null) {
                        // The loss percentage comes from deltas since the last check. For example,
                        // sent going from 1000 to 1500 and lost from 10 to 20 gives 10 / 500 * 100
                        // = 2. The preceding guard skips rounds with no new packets, which avoids
                        // dividing by zero.
                        val lostRate = (((lostPackets - lastPacketsLost) * 1.0 / (sendPackets - lastPacketsSend)) * 100).toInt()
                        val level = Commontils.getNetworkLevel(googRtt, lostRate)
                        val message = Commontils.getNetWorkMessage(TMPlusConfig.culture,level)

                        // condition is the number of rtts entries. A positive displayIndex
                        // overrides it as the display threshold. For example, with displayIndex 2,
                        // level 3 can be displayed but level 1 cannot.
                        val condition = TMPlusConfig.networkInfo!!.rtts.size
                        val canDisplay = if (TMPlusConfig.networkInfo!!.displayIndex > 0) {
                            level >= TMPlusConfig.networkInfo!!.displayIndex
                        } else {
                            level >= condition
                        }
                        val networkCheck = NetworkCheck(googRtt, lostRate, message, level, condition, canDisplay)
                        roomCallback?.onNetworkCheck(networkCheck)
                    }
                    // The baselines are updated on every check round, even when the guard skipped
                    // the computation. Each delta therefore spans roughly 20 calls.
                    lastPacketsSend = sendPackets
                    lastPacketsLost = lostPackets
                }
            }
        } catch (e: Exception) {
            // Any exception in the network check is printed and swallowed, so onMediaStates below
            // still runs.
            e.printStackTrace()
        }
        if (this.userInfo != null) {
            roomCallback?.onMediaStates(this.userInfo!!)
        }
        if (mediaType == TMPlusConfig.MEDIA_TYPE_AUDIO) {
            // Receive-side stuck detection. The previous level must be above 10 and exactly equal
            // to the current level. Any difference resets both the counter and the flag.
            if (enterInputLevel == 0) {    //接收端
                if (speakerVolumeLevel > speakerVolumeNormalMin && speakerVolumeLevel == audioLevel) { //一直出现在一个固定点，说明webrtc出現了問題
                    speakerVolumeNoChangeTimes++
                    if (speakerVolumeNoChangeTimes > speakerVolumeCheckTimesMax && !audioOutputLevelNoChange) {
                        audioOutputLevelNoChange = true
                        speakerVolumeNoChangeTimes = 0
                        WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcRun ,WebrtcReport.WebrtcReportValue.audioOutputLeveNoChange,"")
                        // After the no-change report, a stuck level becomes error 065 with retry
                        // only if audio is still arriving above audioBitrateNormalMin.
                        // audioReceivedBytes is the latest delta from onPeerConnectionStatsReady.
                        if ((audioReceivedBytes * 8 / TMPlusConfig.GET_STATES_PERIOD) > audioBitrateNormalMin) {
                            onPeerConnectionError(ErrorCodeConst.ERROR_CODE_065, "output volume no change", true)
                            // Returning here skips the zero-level check and leaves
                            // speakerVolumeLevel unchanged for this call.
                            return
                        }
                    }
                } else {
                    speakerVolumeNoChangeTimes = 0  //不一樣重置
                    audioOutputLevelNoChange = false
                }
            }
            // The zero-level check applies to both sides, but only while the user's mic state is
            // MIC_OR_CAMERA_OPEN. A nonzero level or a closed mic resets the counter and both zero
            // flags.
            if (audioLevel == 0 && userInfo!!.mic == Constants.TMPState.MIC_OR_CAMERA_OPEN) {
                speakerVolume0Times++
                if (speakerVolume0Times > speakerVolumeCheckTimesMax) {
                    // The send side raises 065 once. The receive side raises 066 once, and only if
                    // the user's speakerVolume is positive. The counter restarts after every 41
                    // qualifying calls whether or not a report was made.
                    if (enterInputLevel != 0) { //发送端
                        if (!audioInputLevel0) {
                            audioInputLevel0 = true
                            onPeerConnectionError(ErrorCodeConst.ERROR_CODE_065, "input volume 0", true)
                        }
                    } else {  //接收端

                        if (!audioOutPutLeve0 && userInfo!!.speakerVolume > 0) {
                            audioOutPutLeve0 = true
                            onPeerConnectionError(ErrorCodeConst.ERROR_CODE_066, "output volume 0", true)

                        }
                    }
                    speakerVolume0Times = 0
                }
            } else {
                speakerVolume0Times = 0   //不为0重置
                audioInputLevel0 = false
                audioOutPutLeve0 = false
            }
            speakerVolumeLevel = audioLevel
        }
    }


    /**
     * Baselines for the network-check packet deltas. They change only on check rounds.
     */
    private var lastPacketsSend = 0
    private var lastPacketsLost = 0

    /**
     * Converts the cumulative byte and packet counters from each report into per-call deltas
     * stored in base-class fields. It then refreshes the audio or video monitor object and flags
     * remote streams that stop delivering bytes.
     */
    override fun onPeerConnectionStatsReady(reports: Array<StatsReport>) {
        var mediaType = ""
        var m_fValue = 0
        var googRtt = 0
        var bytesReceived = 0
        var bytesSend = 0
        var packetsSent = 0
        var packetsReceived = 0
        var packetsLost = 0
        var codecname = ""
        var inputValue = 0
        var outputValue = 0
        var googJitterBufferMs = 0
        // Unlike the speak-stats path, counters are processed per report inside the loop.
        // mediaType is not reset between reports, so a report without one inherits the previous
        // report's type.
        for (report in reports) {
            val names = report?.values?.size
            for (index in 0 until names!!) {
                when (report!!.values[index].name) {
                    "bytesSent" -> bytesSend = report.values[index].value.toInt()
                    "packetsReceived" -> packetsReceived = report.values[index].value.toInt()
                    "packetsLost" -> packetsLost = report.values[index].value.toInt() //手动计算
                    "packetsSent" -> packetsSent = report.values[index].value.toInt()
                    "bytesReceived" -> bytesReceived = report.values[index].value.toInt()
                    "googRtt" -> googRtt = report.values[index].value.toInt() //网络延时

                    "googFrameRateSent" -> m_fValue = report.values[index].value.toInt()
                    "googCodecName" -> codecname = report.values[index].value
                    "googCurrentDelayMs" -> googJitterBufferMs = report.values[index].value.toInt()  //获取播放延迟
                    "audioInputLevel" -> {
                        inputValue = report.values[index].value.toInt()
                    }
                    "audioOutputLevel" -> outputValue = report.values[index].value.toInt() //accept audio
                    "mediaType" -> {
                        if (report.values[index].value == "video") {
                            mediaType = TMPlusConfig.MEDIA_TYPE_VIDEO
                        } else if (report.values[index].value == "audio") {
                            mediaType = TMPlusConfig.MEDIA_TYPE_AUDIO
                        }
                    }

                }
            }
            // Turns the running total into a delta. For example, totals of 50000 then 62000 give
            // 12000. Zeroing the local afterwards stops a later report that lacks bytesReceived
            // from reapplying the same total.
            if (bytesReceived != 0) {
                if (mediaType == TMPlusConfig.MEDIA_TYPE_VIDEO) {
                    videoReceivedBytes = bytesReceived - videoTotalReceivedBytes
                    videoTotalReceivedBytes = bytesReceived
                } else if (mediaType == TMPlusConfig.MEDIA_TYPE_AUDIO) {
                    audioReceivedBytes = bytesReceived - audioTotalReceivedBytes
                    audioTotalReceivedBytes = bytesReceived
                }
                bytesReceived = 0
            }
            if (bytesSend != 0) {
                if (mediaType == TMPlusConfig.MEDIA_TYPE_VIDEO) {
                    videoSendBytes = bytesSend - videoTotalSendBytes
                    videoTotalSendBytes = bytesSend
                } else if (mediaType == TMPlusConfig.MEDIA_TYPE_AUDIO) {
                    audioSendBytes = bytesSend - audioTotalSendBytes
                    audioTotalSendBytes = bytesSend
                }
                bytesSend = 0
            }
            if (packetsSent != 0) {
                // The loss rate is lost delta over sent delta, clamped to 0..1. For example, lost
                // going from 5 to 8 with sent going from 1000 to 1300 gives 3 / 300 = 0.01. If the
                // sent total has not moved, the previous rate and baselines stay as they were.
                if (mediaType == TMPlusConfig.MEDIA_TYPE_VIDEO) {
                    if ((packetsSent - videoTotalPacketsSend) != 0) {
                        videoLostRate = (packetsLost - videoSendLost) * 1.0 / (packetsSent - videoTotalPacketsSend)
                        if (videoLostRate > 1)
                            videoLostRate = 1.0
                        if (videoLostRate < 0)
                            videoLostRate = 0.0
                        videoPacketsSend = packetsSent - videoTotalPacketsSend
                        videoTotalPacketsSend = packetsSent
                        videoSendLost = packetsLost
                    }

                } else if (mediaType == TMPlusConfig.MEDIA_TYPE_AUDIO) {
                    if ((packetsSent - audioTotalPacketsSend) != 0) {
                        audioLostRate = (packetsLost - audioSendLost) * 1.0 / (packetsSent - audioTotalPacketsSend)
                        if (audioLostRate > 1)
                            audioLostRate = 1.0
                        if (audioLostRate < 0)
                            audioLostRate = 0.0
                        audioPacketsSend = packetsSent - audioTotalPacketsSend
                        audioTotalPacketsSend = packetsSent
                        audioSendLost = packetsLost
                    }

                }
                packetsSent = 0
            }
            // Writes the same loss-rate fields as the sent branch. When one report carries both
            // counters, this receive-side rate overwrites the sent-side one.
            if (packetsReceived != 0) {
                if (mediaType == TMPlusConfig.MEDIA_TYPE_VIDEO) {
                    if ((packetsReceived - videoTotalPacketsReceived) != 0) {
                        videoLostRate = (packetsLost - videoRecvLost) * 1.0 / (packetsReceived - videoTotalPacketsReceived)
                        if (videoLostRate > 1)
                            videoLostRate = 1.0
                        if (videoLostRate < 0)
                            videoLostRate = 0.0
                        videoPacketsReceived = packetsReceived - videoTotalPacketsReceived
                        videoTotalPacketsReceived = packetsReceived
                        videoRecvLost = packetsLost
                    }
                } else if (mediaType == TMPlusConfig.MEDIA_TYPE_AUDIO) {
                    if ((packetsReceived - audioTotalPacketsReceived) != 0) {
                        audioLostRate = (packetsLost - audioRecvLost) * 1.0 / (packetsReceived - audioTotalPacketsReceived)
                        if (audioLostRate > 1)
                            audioLostRate = 1.0
                        if (audioLostRate < 0)
                            audioLostRate = 0.0
                        audioPacketsReceived = packetsReceived - audioTotalPacketsReceived
                        audioTotalPacketsReceived = packetsReceived
                        audioRecvLost = packetsLost
                    }
                }
                packetsReceived = 0
            }

        }
        // These locals were never reset per report, so the delay, codec, frame rate and RTT come
        // from whichever reports last carried them. They are filed under the final mediaType.
        if (mediaType == TMPlusConfig.MEDIA_TYPE_VIDEO) {
            videoCurrentDelayMs = googJitterBufferMs
            videoCodecName = codecname
            videoFrameRate = m_fValue
            videoGoogleRtt = googRtt
        } else if (mediaType == TMPlusConfig.MEDIA_TYPE_AUDIO) {
            audioCurrentDelayMs = googJitterBufferMs
            audioCodecName = codecname
            audioGoogleRtt = googRtt
        }

        if (mediaType == TMPlusConfig.MEDIA_TYPE_AUDIO) {
            // Both monitor objects are written under their own lock because onPeerStatsSend reads
            // them. bitRate is always 0, and the audio frameRate is always 0.
            synchronized(tMonitorAudio) {
                tMonitorAudio.put("bitRate", 0)
                tMonitorAudio.put("frameRate", 0)
                tMonitorAudio.put("bytesSent", audioSendBytes)
                tMonitorAudio.put("bytesReceived", audioReceivedBytes)
                tMonitorAudio.put("packetsSent", audioPacketsSend)
                tMonitorAudio.put("packetsReceived", audioPacketsReceived)
                tMonitorAudio.put("packetsLostRate", audioLostRate)
                tMonitorAudio.put("codec", audioCodecName)
                tMonitorAudio.put("roundTripTime", audioGoogleRtt)
                tMonitorAudio.put("currentDelayMs", audioCurrentDelayMs)
                tMonitorAudio.put("audioInputLevel", inputValue)
                tMonitorAudio.put("audioOutputLevel", outputValue)
            }
            // For remote users only, a zero received-byte delta reports audioRecvBitrate0 once. It
            // re-arms when bytes flow again.
            if (!userInfo!!.isMe) {
                if (audioReceivedBytes == 0) {
                    if (!auduioRecvBitrate0) {
                        auduioRecvBitrate0 = true
                        //判断音频是否是0
                        WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcRun ,WebrtcReport.WebrtcReportValue.audioRecvBitrate0,"0")
                    }
                } else {
                    auduioRecvBitrate0 = false
                }
            }
        } else if (mediaType == TMPlusConfig.MEDIA_TYPE_VIDEO) {
            synchronized(tMonitorVideo) {
                tMonitorVideo.put("bitRate", 0)
                tMonitorVideo.put("frameRate", videoFrameRate)
                tMonitorVideo.put("bytesSent", videoSendBytes)
                tMonitorVideo.put("bytesReceived", videoReceivedBytes)
                tMonitorVideo.put("packetsSent", videoPacketsSend)
                tMonitorVideo.put("packetsReceived", videoPacketsReceived)
                tMonitorVideo.put("packetsLostRate", videoLostRate)
                tMonitorVideo.put("codec", videoCodecName)
                tMonitorVideo.put("roundTripTime", videoGoogleRtt)
                tMonitorVideo.put("currentDelayMs", videoCurrentDelayMs)
            }
            // Same once-per-episode pattern as audio, using the video receive delta and the
            // videoMute value.
            if (!userInfo!!.isMe) {
                if (videoReceivedBytes == 0) {
                    if (!videoBitrateMute) {
                        videoBitrateMute = true
                        WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcRun ,WebrtcReport.WebrtcReportValue.videoMute,"0")
                    }
                } else {
                    videoBitrateMute = false
                }
            }
            //ICE连接30秒后videoSend还是0，通知重连
            if (userInfo!!.isMe && !isCheckVideo && (System.currentTimeMillis()) - currentTime> 1000 * 30) {
                // Set before the test so this check runs at most once per client. For the local
                // user, if no video byte was sent within 30 seconds of the ICE connection,
                // re-entry is requested with (false, false). Otherwise the total is only logged.
                isCheckVideo = true
                if (videoTotalSendBytes == 0) {

                    Log.i(TMPlusConfig.TAG_LOG, "LiveRoomClient" + " no video")
                    ApmLogDo.getInstance().sendLog(3,ApmLogType.PEERCONNECTION_STATUS,"onRenIn", ("no video data"+userInfo?.token), "")
                    roomCallback?.onReIn(userInfo!!.token, false, false)
                } else {
                    ApmLogDo.getInstance().sendLog(3,ApmLogType.PEERCONNECTION_STATUS,"videoTotalSendBytes", ("" + videoTotalSendBytes), "")
                }
            }
        }
    }

    private var isCheckVideo = false

    @Throws(JSONException::class)
    override fun onPeerStatsSend() {
        val jsAll = JSONObject()
        jsAll.put("iceState", "completed")

        synchronized(tMonitorAudio) {
            jsAll.put("audio", tMonitorAudio)
        }
        synchronized(tMonitorVideo) {
            jsAll.put("video", tMonitorVideo)
        }
        roomCallback?.onReportWebrtcStats(id, userInfo!!.token, jsAll)
        //所有状态正常时只上报一次webrtcRunOK
        if(!audioInputLevel0&&!audioOutPutLeve0&&!audioOutputLevelNoChange&&!auduioRecvBitrate0&&!videoBitrateMute){
            if(!webrtcRunOK){
                webrtcRunOK = true
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcRun ,WebrtcReport.WebrtcReportValue.webrtcRunOK,"")
            }
        }else{
            webrtcRunOK = false
        }
    }

    /**
     * Rebuilt by onPeerConnectionStatsReady and read by onPeerStatsSend. Every access synchronizes
     * on the object itself.
     */
    private var tMonitorVideo: JSONObject = JSONObject()// 视频流监控
    private var tMonitorAudio: JSONObject = JSONObject()// 音频流监控

    /**
     * Logs the error and maps the code to a WebrtcReport value, with unknown codes falling into
     * the webrtcUnknown branch. It then either requests re-entry or passes the error to onError.
     */
    override fun onPeerConnectionError(code:String,description: String, isNeedRetry: Boolean) {
        Log.i(TMPlusConfig.TAG_LOG, "LiveRoomClient_onPeerConnectionError:" + description)
        ApmLogDo.getInstance().sendLog(3,ApmLogType.PEERCONNECTION_STATUS,"onPeerConnectionError", userInfo?.token + "","code:$code  description:$description")
        //按code分类上报
        when(code){
            ErrorCodeConst.ERROR_CODE_053 -> {
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.createOfferFail,description)

            }
            ErrorCodeConst.ERROR_CODE_054 -> {
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.setRemoteDesFail,description)

            }
            ErrorCodeConst.ERROR_CODE_062 -> {
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.answerNotRecv,description)

            }
            ErrorCodeConst.ERROR_CODE_063 -> {
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.noIceCandidate,description)

            }
            ErrorCodeConst.ERROR_CODE_064 -> {
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.webrtcConnTimeOut,description)

            }
            // Code 065 is raised both for input volume 0 and for a stuck output level. Both cases
            // are reported as audioInputLevel.
            ErrorCodeConst.ERROR_CODE_065 -> {
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcRun ,WebrtcReport.WebrtcReportValue.audioInputLevel,"0")
            }
            ErrorCodeConst.ERROR_CODE_066 -> {
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcRun ,WebrtcReport.WebrtcReportValue.audioOutputLevel,"0")

            }
            else -> {
                //剩余的都为webrtc出错
                WebrtcReport.getInstance().reportWebrtcStuatus(userInfo!!.token,userInfo!!.role.toString(),WebrtcReport.WebrtcReportKey.webrtcConn ,WebrtcReport.WebrtcReportValue.webrtcUnknown,description)
            }
        }
        //需要重试时重新进入，否则回调错误
        if (isNeedRetry) {
            // Codes 058 and 059 re-enter with (true, false). Every other retryable code uses
            // (false, true), the same pair as an ICE disconnect.
            if (code == ErrorCodeConst.ERROR_CODE_058 || code == ErrorCodeConst.ERROR_CODE_059) {
                roomCallback?.onReIn(userInfo!!.token, true, false)
            } else {
                roomCallback?.onReIn(userInfo!!.token, false, true)
            }
        } else {
            roomCallback?.onError(code, description)
        }
    }

    /**
     * Returns the local renderer for the current user and the remote renderer otherwise. A null
     * renderer on the chosen side throws at the !! operator.
     */
    fun getRenderView(): View {

        var view: View? = null
        if (userInfo!!.isMe) {
            view = localRender!!
        } else {
            view = remoteRender!!
        }
        return view
    }
}
