/*
 * Groups fixed values into nested objects that callers read by qualified name, such as
 * Constants.OkhttpsId.ENTERROOM. Nothing changes at runtime. Only the members marked const are
 * compile-time constants inlined at call sites; the rest are ordinary read-only properties.
 */
package com.selmelia.tutormeetplussdk.common

class Constants {

    /**
     * Brand numbers skip 5 to 7, so they cannot be used as a dense range or an array index.
     */
    object BrandID {
        val SelmeLia = 1
        val VIPABC = 2
        val SelmeLiaJr = 3
        val vipabcJr = 4
        val Japan = 8
    }

    object OkhttpsId {
        val ENTERROOM = 100
        val GETLIVESTREAM = 101
        val GETHELPISSUE = 102
        val GETMSGTOCONSULTANT = 103
        val GETPLAYBACKFILE = 104
        val GETMATERIALS = 105
        val SENDAPMLOG = 106
        val GETEVENTLOG = 107
        val GETCHILD = 108
        val GETVOTERANK = 109
    }

    object ScreenShareOpenStatus {
        const val closed = 0
        const val opened = 1
    }

    /**
     * Open and close states pair by sign, 1 with -1 and 2 with -2, so negating a value switches
     * between the two; -3 and -99 belong to no pair.
     */
    object TMPState {
        val MIC_OR_CAMERA_OPEN = 1
        val MIC_OR_CAMERA_CLOSE = -1
        val REQUEST_MIC_OR_CAMERA_OPEN = 2
        val REQUEST_MIC_OR_CAMERA_CLOSE = -2
        val MIC_FORBIT = -3
        val SYSTEM_SENDERID = "-1"

        // 无效状态
        val MIC_OR_CAMERA_INVALID = -99
    }

    object MediaType {
        const val click = "click"
        const val mp3 = "mp3"
        const val mp4 = "mp4"
    }

    object clickSource {
        const val dictionary = "dictionary"
    }

    object State {
        val STATE_CHAT_SILENCE = "chat.silence"
    }
}
