/*
 * Integer codes passed as the type argument of ApmLogDo.sendLog and stored in each entry's "type"
 * field.
 */
package com.selmelia.tutormeetplussdk.apmlog

/**
 * Codes run from 1 to 36 in order, then LIVESTREAM_ERROR is 43; nothing here defines 37 to 42.
 * Each name maps to exactly one code.
 */
object ApmLogType {
    val PAGE_LOAD = 1
    val LOGIN = 2
    val INPUT_PARAMS = 3
    val RECONNECT = 4
    val LOGOUT = 5
    val PLAYBACK = 6
    val PUBLISH = 7
    val MIC_MUTE = 8
    val VIDEO_ON = 9
    val VIDEO_OFF = 10
    val VOLUMN = 11
    val GLOBAL_VOLUMN = 12
    val WB_ON = 13
    val WB_OFF = 14
    val CHAT_ON = 15
    val CHAT_OFF = 16
    val SOCKET_STATUS = 17
    val AUDIO_STATS = 18
    val VIDEO_STATS = 19
    val ADD_CHAT_LOG = 20
    val ENTER_ROOM = 21
    val PLAY = 22
    val ACTION = 23
    val WB = 24
    val ROOM_CHECK = 25
    val MEDIA_INFO = 26
    val ERROR = 27
    val ASSIST = 28
    val GIFT = 29
    val ROOM_STATUS = 30
    val USER_STATUS = 31
    val VIDEO_PLAY = 32
    val MATERIAL = 33
    val PEERCONNECTION_STATUS = 34
    val MIC_LIST = 35
    val NET_STATUS = 36
    val LIVESTREAM_ERROR = 43
}
