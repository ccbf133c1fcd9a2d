/*
 * Holds process-wide SDK settings as mutable companion-object state: server hosts, endpoint URLs
 * built from them, whiteboard and video display options, numeric role and room codes, and WebRTC
 * ICE server lists. setEnvironment picks a host pair for the chosen environment and rebuilds every
 * derived URL. The setFrontRenderConfig overloads then override only the whiteboard and media
 * URLs, so they take effect only when called after setEnvironment. Readers such as
 * getMaterialBaseURL and getIceServers read the fields at call time, so they see whatever the
 * latest setter wrote.
 */
package com.selmelia.tutormeetplussdk.config

import com.selmelia.tutormeetplussdk.common.Enums.EnumAspectRatio
import com.selmelia.tutormeetplussdk.common.Enums.EnumCulture
import com.selmelia.tutormeetplussdk.common.Enums.EnumEnvironment
import com.selmelia.tutormeetplussdk.common.Enums.EnumRoomType
import com.selmelia.tutormeetplussdk.common.Enums.EnumVideoOption
import com.selmelia.tutormeetplussdk.data.FrontRenderInfo.NetWorkInfo
import org.webrtc.PeerConnection

/**
 * Has no instance members; all state lives in the companion object and is reached as
 * TMPlusConfig.name.
 */
class TMPlusConfig {
    companion object {
        val TAG_LOG: String = "tms_sdk"
        val TAG_PLAYBACK: String = "tms_playback"

        /**
         * getIceServers reads this to choose its ICE host, and setEnvironment writes it, which
         * keeps the URLs and the ICE servers on the same environment.
         */
        var environmentSetting: EnumEnvironment = EnumEnvironment.ENUM_ONLINE
        var isDynamicRoom: Boolean = false

        /**
         * BASE_SERER_URI hosts the front-end pages and media, while API_SERVICE_URI hosts the data
         * endpoints; both start on the online hosts.
         */
        var BASE_SERER_URI: String = "https://www.classroom.example"
        var API_SERVICE_URI: String = "https://www.classroom.example"
        var APM_SERVICE_URI: String = "https://apm.classroom.example/tip.gif?"

        /**
         * These initial values are evaluated once, when the companion is initialized, so a later
         * assignment to a base field does not change them; only setEnvironment and
         * setFrontRenderConfig rebuild them.
         */
        var FRONT_RENDER_URL: String = "${BASE_SERER_URI}/v2/render/app/routing?token="
        var GET_CHILD_URL: String = "${API_SERVICE_URI}/v2/carnation/members/"
        var WB_URI: String = "${BASE_SERER_URI}/v2/whiteboard-standalone.html?token="
        var WB_GIF_URI: String="${BASE_SERER_URI}/v2/media/"
        var CHAT_GIF_URI: String="${BASE_SERER_URI}/v2/media/"
        var CHAT_GIF_CONFIG: String = "${BASE_SERER_URI}/v2/media/chatGif.json"
        /**
         * The %s is meant for String.format, so record id "r42" gives .../records/r42/recordInfo.
         */
        var PLAY_BACK_URL: String = "${API_SERVICE_URI}/v2/carnation/records/%s/recordInfo"
        var LIVE_STREAM_URL: String = "${API_SERVICE_URI}/v2/carnation/livestream"

        /**
         * setRoomType only writes this field.
         */
        var ROOM_TYPE: EnumRoomType = EnumRoomType.ROOM_TYPE_CONFERENCE

        var webViewDebuggingEnabled: Boolean = false

        /**
         * The first %s becomes a quoted event name and the second is inserted unquoted, so it must
         * already be a JavaScript literal: "join" with {"a":1} gives
         * window.JS_BRIDGE.fireEventFromNative('join',{"a":1});
         */
        val HIGH_VERSION_CALL_JS = "window.JS_BRIDGE.fireEventFromNative('%s',%s);"

        val WHITEBOARD_WIDTH_DEFAULT: Int = 1000
        val WHITEBOARD_HEIGHT_DEFAULT: Int = 700
        /**
         * This is a var, unlike the default width and height, because setWhiteboardTheme sets it
         * to zero when the bottom bar is hidden.
         */
        var WHITEBOARD_TOOLBAR_HEIGHT: Int = 60

        val WB_CLEAR_CONTENT_CALL_JS = "window.whiteboard.commands.deleteAll()"

        /**
         * Passed as the credentials of every ICE server built in getIceServers, including the stun
         * entries.
         */
        val TURN_SERVER_USERNAME:String= "<TURN_USERNAME>"
        val TURN_SERVER_PASSWORD:String = "<TURN_PASSWORD>"

        var showDictionary: Boolean = false

        /**
         * The when covers every environment and sets both hosts, then all eight derived URLs are
         * rebuilt from them, which overwrites any whiteboard or media URLs set earlier by
         * setFrontRenderConfig.
         */
        fun setEnvironment(environment: EnumEnvironment) {
            environmentSetting = environment
            when (environmentSetting) {
                EnumEnvironment.ENUM_ONLINE -> {
                    BASE_SERER_URI = "https://www.classroom.example"
                    API_SERVICE_URI = "https://www.classroom.example"
                }
                EnumEnvironment.ENUM_STAGE -> {
                    BASE_SERER_URI = "https://www-stage.classroom.example"
                    API_SERVICE_URI = "https://www-stage.classroom.example"
                }
                EnumEnvironment.ENUM_BETA -> {
                    BASE_SERER_URI = "https://www-qa.classroom.example"
                    API_SERVICE_URI = "https://www-qa.classroom.example"

                }
                EnumEnvironment.ENUM_TOB -> {
                    BASE_SERER_URI = "https://www100.lessonhub.example"
                    API_SERVICE_URI = "https://www100.lessonhub.example"
                }
                EnumEnvironment.ENUM_TOB_STAGE -> {
                    BASE_SERER_URI = "https://www-stage100.lessonhub.example"
                    API_SERVICE_URI = "https://www-stage100.lessonhub.example"
                }
            }

            FRONT_RENDER_URL = "${BASE_SERER_URI}/v2/render/app/routing?token="
            GET_CHILD_URL = "${API_SERVICE_URI}/v2/carnation/members/"
            WB_URI = "${BASE_SERER_URI}/v2/whiteboard-standalone.html?token="
            WB_GIF_URI = "${BASE_SERER_URI}/v2/media/"
            CHAT_GIF_URI = "${BASE_SERER_URI}/v2/media/"
            CHAT_GIF_CONFIG = "${BASE_SERER_URI}/v2/media/chatGif.json"
            PLAY_BACK_URL = "${API_SERVICE_URI}/v2/carnation/records/%s/recordInfo"
            LIVE_STREAM_URL = "${API_SERVICE_URI}/v2/carnation/livestream"

        }

        /**
         * Points the whiteboard and media URLs at one host with a version path segment. The
         * front-render, member, playback and live-stream URLs keep their setEnvironment values,
         * but the fallback in getMaterialBaseURL follows the new host.
         */
        fun setFrontRenderConfig(domain: String,
                                 version: String) {
            BASE_SERER_URI = domain
            if (!BASE_SERER_URI.contains("https://")) {
                BASE_SERER_URI = "https://$BASE_SERER_URI"
            }
            WB_URI = "$BASE_SERER_URI/$version/whiteboard-standalone.html?token="
            WB_GIF_URI = "$BASE_SERER_URI/$version/media/"
            CHAT_GIF_URI = "$BASE_SERER_URI/$version/media/"
            CHAT_GIF_CONFIG = "$BASE_SERER_URI/$version/media/chatGif.json"
        }

        /**
         * Whiteboard host and static media host are configured separately.
         */
        fun setFrontRenderConfig(domain: String,
                                 staticDomain: String,
                                 staticVersion: String,
                                 wbVersion: String,
                                 isPlayback: Boolean = false) {
            BASE_SERER_URI = domain
            if (!BASE_SERER_URI.contains("https://")) {
                BASE_SERER_URI = "https://$BASE_SERER_URI"
            }

            WB_URI = if (isPlayback) "${BASE_SERER_URI}$wbVersion/playback?token="
            else "${BASE_SERER_URI}$wbVersion?token="

            // The static host is normalized on its own and never written to BASE_SERER_URI, so
            // media can be served from a different host than the whiteboard.
            var staticMedia = staticDomain
            if (!staticMedia.contains("https://")) {
                staticMedia = "https://$staticMedia"
            }
            WB_GIF_URI = "$staticMedia/$staticVersion/media/"
            CHAT_GIF_URI = "$staticMedia/$staticVersion/media/"
            CHAT_GIF_CONFIG = "$staticMedia/$staticVersion/media/chatGif.json"
        }

        var whiteBoardUrl: String? = null
        var networkInfo: NetWorkInfo? = null

        var matieralURLs: MutableList<String> = ArrayList()
        /**
         * Returns the entry at currentMatieralIndex when that index falls inside the list, and
         * otherwise the base server URI. With two entries and index 2 it falls back to
         * BASE_SERER_URI, as it also does for an empty list.
         */
        fun getMaterialBaseURL(): String {
            if (matieralURLs != null && matieralURLs.size>0) {
                if(currentMatieralIndex < matieralURLs.size) {
                    return matieralURLs[currentMatieralIndex]
                }
                return BASE_SERER_URI
            }
            return BASE_SERER_URI
        }
        var currentMatieralIndex:Int = 0

        /**
         * Each read builds a fresh one-element list, so a caller that changes the returned list
         * does not change later results.
         */
        val verifyHost:List<String>
            get() {
            val hostList = ArrayList<String>()
            hostList.add("classroom.example")
            return hostList
        }

        //whiteboard theme parmaeters
        var wbShowBottomBar = true
        var wbShowPenIcon = true
        var wbTheme = "normal"
        var wbShowFlipIcon = true
        var culture = "zh-cn"

        var aspectRatio = 1
        var videoOption = EnumVideoOption.VIDEO_OPTION_DEFAULT

        /**
         * Roles, room types, help-case stages and acknowledgement types are plain integer codes,
         * not enums, and their values are not contiguous, so compare them exactly and don't rely
         * on ranges.
         */
        val ROLE_STUDENT = 10
        val ROLE_VIP = 11
        val ROLE_COORDINATOR = 20
        val ROLE_IT =30
        val ROLE_PARENT = 40
        val ROLE_SCREEN = 50
        val ROLE_SALE = 80
        val ROLE_GUEST = 90

        val ROOM_TYPE_LOBBY = 2
        val ROOM_TYPE_CONFERENCE = 3
        val ROOM_TYPE_DEMO = 7
        val ROOM_TYPE_SPEECH = 8
        val ROOM_TYPE_CONFERENCE_SINGLE = 9
        val ROOM_TYPE_DEMO_SINGLE = 10
        val ROOM_TYPE_CONFERENCEX= 11
        val ROOM_TYPE_H2H = 13
        val ROOM_TYPE_PROMOTE = 15

        val helpCaseNone = 0
        val helpCaseAccepted = 1
        val helpCaseProcessing = 2
        val helpCaseTransfered = 3
        val helpCaseDone = 4
        val helpCaseUserConfirmed = 5

        val ackType_0 = 0
        val ackType_yes = 2
        val ackType_soso = 4
        val ackType_no = 3

        /**
         * This is a var so it can be tuned at runtime, unlike the speak-state period below.
         */
        var GET_STATES_PERIOD = 20000
        val GET_SPEAKSTATES_PERIOD = 500

        var MEDIA_TYPE_VIDEO = "VIDEO"
        var MEDIA_TYPE_AUDIO = "AUDIO"
        @JvmField
        var MAX_CHAT_MESSAGE_LENGTH:Int = 250

        fun setRoomType(roomType: EnumRoomType) {
            ROOM_TYPE = roomType
        }

        /**
         * The toolbar height is only ever set to zero here, so passing true for showBottomBar
         * leaves whatever height is already stored. Leaving out isShowDictionary turns the
         * dictionary off.
         */
        fun setWhiteboardTheme(showBottomBar: Boolean, showPenIcon: Boolean, theme: String, showFlipIcon: Boolean, isShowDictionary:Boolean = false) {
            wbShowBottomBar = showBottomBar
            wbShowPenIcon = showPenIcon
            wbTheme = theme
            wbShowFlipIcon = showFlipIcon
            if (!wbShowBottomBar) {
                WHITEBOARD_TOOLBAR_HEIGHT = 0
            }
            showDictionary = isShowDictionary
        }

        fun setCulture(language: EnumCulture) {
            // This when has no else branch and must stay exhaustive over EnumCulture, so a new
            // culture needs its own mapping here.
            culture = when(language){
                EnumCulture.CULTURE_ZH_CN -> "zh-cn"
                EnumCulture.CULTURE_ZH_TW -> "zh-tw"
                EnumCulture.CULTURE_EN -> "en-us"
                EnumCulture.CULTURE_JP -> "ja-jp"
            }
        }

        fun setIjkAspectRatio(ar: EnumAspectRatio) {
            // Maps each option to an integer code from 0 to 5, in the order listed here;
            // AR_ASPECT_FILL_PARENT becomes 1, which is also the starting value of aspectRatio.
            aspectRatio = when(ar) {
                EnumAspectRatio.AR_ASPECT_FIT_PARENT -> 0
                EnumAspectRatio.AR_ASPECT_FILL_PARENT -> 1
                EnumAspectRatio.AR_ASPECT_WRAP_CONTENT -> 2
                EnumAspectRatio.AR_MATCH_PARENT -> 3
                EnumAspectRatio.AR_16_9_FIT_PARENT -> 4
                EnumAspectRatio.AR_4_3_FIT_PARENT -> 5
            }
        }

        fun setVideoOptional(option: EnumVideoOption) {
            videoOption = option
        }

        val sdkVersion: String
            get() = "2.23.0"

        /**
         * Reads environmentSetting at call time, so it should be called after setEnvironment. For
         * the online, stage and beta hosts it returns two servers, one on port 3478 and one over
         * TCP on port 80, as turn: URIs when isUseRelay is true and as stun: URIs otherwise. Any
         * other environment, such as ENUM_TOB, yields an empty list.
         */
        fun getIceServers(isUseRelay: Boolean):List<PeerConnection.IceServer> {
            val iceServers = ArrayList<PeerConnection.IceServer>()
            when(environmentSetting) {
                EnumEnvironment.ENUM_ONLINE -> {
                    if (isUseRelay) {
                        iceServers.add(PeerConnection.IceServer("turn:turn.classroom.example:3478",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                        iceServers.add(PeerConnection.IceServer("turn:turn.classroom.example:80?transport=tcp",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                    } else {
                        iceServers.add(PeerConnection.IceServer("stun:turn.classroom.example:3478",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                        iceServers.add(PeerConnection.IceServer("stun:turn.classroom.example:80?transport=tcp",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                    }
                }
                EnumEnvironment.ENUM_STAGE -> {
                    if (isUseRelay) {
                        iceServers.add(PeerConnection.IceServer("turn:turn-stage.classroom.example:3478",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                        iceServers.add(PeerConnection.IceServer("turn:turn-stage.classroom.example:80?transport=tcp",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                    } else {
                        iceServers.add(PeerConnection.IceServer("stun:turn-stage.classroom.example:3478",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                        iceServers.add(PeerConnection.IceServer("stun:turn-stage.classroom.example:80?transport=tcp",
                            TURN_SERVER_USERNAME,
                            TURN_SERVER_PASSWORD))
                    }
                }
                EnumEnvironment.ENUM_BETA -> {
                    if (isUseRelay) {
                        iceServers.add(PeerConnection.IceServer("turn:turn-qa.classroom.example:3478", TURN_SERVER_USERNAME, TURN_SERVER_PASSWORD))
                        iceServers.add(PeerConnection.IceServer("turn:turn-qa.classroom.example:80?transport=tcp", TURN_SERVER_USERNAME, TURN_SERVER_PASSWORD))
                    } else {
                        iceServers.add(PeerConnection.IceServer("stun:turn-qa.classroom.example:3478", TURN_SERVER_USERNAME, TURN_SERVER_PASSWORD))
                        iceServers.add(PeerConnection.IceServer("stun:turn-qa.classroom.example:80?transport=tcp", TURN_SERVER_USERNAME, TURN_SERVER_PASSWORD))
                    }
                }
                else -> {}
            }
            return iceServers
        }

        fun setWebViewDebuggingEnable(enable: Boolean) {
            webViewDebuggingEnabled = enable
        }
    }

}
