/*
 * Holds key names as compile-time constants in a companion object, so callers write
 * SocketSingleKeys.video instead of repeating string literals. All values equal their constant
 * names except shareScreen, teacherEntry and teacherShift, which use dotted names.
 */
package com.selmelia.tutormeetplussdk.socketio

class SocketSingleKeys {

    companion object {
        const val video = "video"
        const val silentUsers = "silentUsers"
        const val audio = "audio"
        const val quiet = "quiet"
        const val active = "active"
        const val brandId = "brandId"
        /**
         * The value is "share.screen", not "shareScreen", so refer to the constant rather than
         * spelling the key from its name.
         */
        const val shareScreen = "share.screen"
        const val zoom = "zoom"
        const val playerPos = "playerPos"
        const val speaker = "speaker"
        const val token = "token"
        const val screen = "screen"
        const val canChat = "canChat"
        const val canHandUp = "canHandUp"
        const val onKickOff = "onKickOff"
        const val micvol = "micvol"
        const val kickoff = "kickoff"
        const val camera = "camera"
        const val videoId = "videoId"
        const val mic = "mic"
        const val silent = "silent"
        const val chathistory = "chathistory"
        const val sessionDetailMap = "sessionDetailMap"
        const val status = "status"
        const val presenter = "presenter"
        const val userCount = "userCount"
        const val participant = "participant"
        const val teacherEntry = "teacher.entry"
        const val teacherShift = "teacher.shift"
        const val pageId = "pageId"
        const val source = "source"
        const val descriptions = "descriptions"

        // Extra
        const val materialId = "materialId"
        const val gift = "gift"
        const val consultantLastLoginTime = "consultantLastLoginTime"
        const val suggestCloseSpeech = "suggestCloseSpeech"
    }
}
