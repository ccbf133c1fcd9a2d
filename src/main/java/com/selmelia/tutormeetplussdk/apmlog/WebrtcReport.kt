/*
 * Builds JSON reports about WebRTC connections and posts them with OkhttpUtils: reportWebrtcStats
 * sends a stats object, and reportWebrtcStuatus sends one key/value status event. Both read state
 * held by the single instance from getInstance, which setMyToken and setReportUrlInfo fill in.
 * While a URL is empty, its report is dropped without a request. Posting goes through a callback,
 * so the methods return before any response, and the outcome is only logged.
 */
package com.selmelia.tutormeetplussdk.apmlog

import android.util.Log
import com.selmelia.tutormeetplussdk.okhttp.OkhttpUtils
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class WebrtcReport {
    object WebrtcReportKey {
        val signalling = "SIGNALING"
        val device = "DEVICE"
        val webrtcConn = "WEBRTC_CONN"
        val webrtcRun = "WEBRTC_RUN"
    }

    /**
     * Codes for the value field of a status report, grouped by key; wsConnOk, webrtcConnOK and
     * webrtcRunOK all equal OK, so only the key sent with them tells them apart.
     */
    object WebrtcReportValue {
        // SIGNALING
        val notAllowed = "NOT_ALLOWED"
        val videoNotAllowed = "VIDEO_NOT_ALLOWED"
        val wsConnOk = "OK"
        val noReady = "NO_READY"
        val keepLiveTimeOut = "KEEPLIVE_TIMEOUT"
        // WEBRTC_CONN
        val webrtcConnOK = "OK"
        val createOfferFail = "CREATE_OFFER_FAIL"
        val answerNotRecv = "ANSWER_NOT_RECV"
        val setRemoteDesFail = "SET_REMOTE_DES_FAIL"
        val noIceCandidate = "NO_ICE_CANDIDATE"
        val webrtcConnTimeOut = "TIMEOUT"
        val webrtcUnknown = "UNKNOWN"
        // WEBRTC_RUN
        val webrtcRunOK = "OK"
        val audioInputLevel = "AUDIO_INPUT_LEVEL"
        val audioOutputLevel = "AUDIO_OUTPUT_LEVEL"
        val audioOutputLeveNoChange = "AUDIO_OUTPUT_LEVEL_NO_CHANGE"
        val audioRecvBitrate0 = "AUDIO_RECV_BITRATE_0"
        val videoMute = "VIDEO_MUTE"
        val network = "NETWORK_SUMMARY"
    }

    private val terminal = "android"
    private var myToken = ""
    private var sessionId = ""
    private var streamType = ""
    /**
     * Sent as duration in every stats report; it is 20000 until setReportUrlInfo replaces it.
     */
    private var duration = 20000
    private var webrtcStatsUrl = ""
    private var statusUrl = ""

    fun setMyToken(token: String) {
        myToken = token
    }

    /**
     * Replaces all four fields at once, so passing an empty URL turns that report type off again.
     */
    fun setReportUrlInfo(
        sessionId: String,
        webrtcStatsDuration: Int,
        webrtcStatsUrl: String,
        statusUrl: String
    ) {
        this.sessionId = sessionId
        this.duration = webrtcStatsDuration
        this.webrtcStatsUrl = webrtcStatsUrl
        this.statusUrl = statusUrl
    }

    fun reportWebrtcStats(pcID: String, token: String, data: JSONObject) {
        if (webrtcStatsUrl.length == 0)
            return
        try {
            val bodyObj = JSONObject()
            // One request describes one connection: pcId, the peer's token as peerToken, and the
            // caller's stats under stats, next to this client's token and session fields.
            bodyObj.put("pcId", pcID)
            bodyObj.put("token", myToken)
            bodyObj.put("sessionId", sessionId)
            bodyObj.put("peerToken", token)
            bodyObj.put("streamType", streamType)
            bodyObj.put("duration", duration)
            bodyObj.put("stats", data)
            val s = bodyObj.toString()
            // Success and failure only log, so a failed report is not retried.
            OkhttpUtils.getInstance().postJson(
                webrtcStatsUrl, s,
                object : OkhttpUtils.PostCallback {
                    override fun onSuccess(response: String) {
                        Log.i("WebrtcReport", "reportWebrtcStats success: ${response}")
                    }

                    override fun onFailed(e: IOException) {
                        Log.i("WebrtcReport", "reportWebrtcStats failed: $e")
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun reportWebrtcStuatus(pcID: String, role: String, key:String, value: String, detail: String) {
        if (statusUrl.length == 0)
            return
        try {
            val bodyObj = JSONObject()
            bodyObj.put("id", pcID)
            bodyObj.put("token", myToken)
            bodyObj.put("sessionId", sessionId)
            bodyObj.put("terminal", terminal)
            // terminal and version are the same in every status report, while key, value and
            // detail are sent exactly as the caller passes them.
            bodyObj.put("version", "android_2.23.0")
            bodyObj.put("role", role)
            bodyObj.put("key", key)
            bodyObj.put("value", value)
            bodyObj.put("detail", detail)
            OkhttpUtils.getInstance().postJson(statusUrl, bodyObj.toString(),
                object : OkhttpUtils.PostCallback {
                    override fun onSuccess(response: String) {
                        Log.i("WebrtcReport", "reportWebrtcStuatus success: ${response}")
                    }

                    override fun onFailed(e: IOException) {
                        Log.i("WebrtcReport", "reportWebrtcStuatus failed: $e")
                    }
                })
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
    }

    companion object {
        private var report: WebrtcReport? = null
        /**
         * Creates the instance on the first call and returns it afterwards, so settings made
         * through any caller apply to all reports.
         */
        fun getInstance(): WebrtcReport {
                if (report == null) report = WebrtcReport()
                return report!!
            }
    }
}
