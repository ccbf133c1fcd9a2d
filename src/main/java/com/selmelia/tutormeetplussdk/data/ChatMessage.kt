/*
 * Models one chat message as a mutable data class; every property has a default, so Kotlin also
 * gives it a no-argument constructor.
 */
package com.selmelia.tutormeetplussdk.data

data class ChatMessage(var sender: String = "",
                       var name: String = "",
                       var role: Int = 10,
                       var msg: String = "",
                       var msg_type: Int = 0,
                       var timestamp: Long = 0,
                       var isShow: Boolean = true,
                       var target: String = "",
                       var css: CSS? = null,
                       var action: String? = null) {

    /**
     * Named values that the nullable action property may carry; action defaults to null.
     */
    companion object {
        const val ACTION_ADJUST_VOLUME = "adjustVolume"
        const val ACTION_TURN_ON_MIC = "turnOnMic"
    }

    /**
     * Optional styling kept as raw strings, such as colours and a size with its unit.
     */
    data class CSS(var bg: String = "#00000000", var bc: String = "#00000000", var p: String = "top",
                   var c: String = "#fff", var size: String = "18px"
    )
}
