/*
 * Throttles three kinds of sends by remembering when each kind was last allowed. checkSendLimit
 * returns true and records the time only when more than the kind's interval has passed. Rejected
 * calls leave the stored time unchanged, so the interval counts from the last allowed send.
 * Timestamps are per instance, so each instance throttles on its own.
 */
package com.selmelia.tutormeetplussdk.utils

import com.selmelia.tutormeetplussdk.common.Enums

class SendLimitUtils {
    companion object {
        private var HELPISSUE_LIMIT: Int = 5000      //5秒
        private var SEND_PUBLICCHAT_LIMIT: Int = 3000    //3秒
    }

    private var helpIssueSendTime: Long = 0
    private var messageToConsultantSendTime: Long = 0
    private var sendPublicChatTime: Long = 0
    fun checkSendLimit(limit: Enums.EnumSendLimit): Boolean {
        when (limit) {
            Enums.EnumSendLimit.SEND_PUBLICCHAT -> {
                val now: Long = System.currentTimeMillis()
                // The stored time starts at 0, so the first call always passes. From a last send
                // at 10000 ms, a call at 12500 gives a difference of 2500, which is not over 3000,
                // so it returns false; a call at 13001 returns true.
                val diffTime: Long = now - sendPublicChatTime
                return if (diffTime > SEND_PUBLICCHAT_LIMIT) {
                    sendPublicChatTime = now
                    true
                } else {
                    false
                }
            }

            Enums.EnumSendLimit.SEND_CHATTOCONSULTANT -> {
                val now: Long = System.currentTimeMillis()
                val diffTime: Long = now - messageToConsultantSendTime
                // Messages to the consultant share the 5000 ms interval with help issues but keep
                // their own timestamp.
                return if (diffTime > HELPISSUE_LIMIT) {
                    messageToConsultantSendTime = now
                    true
                } else {
                    false
                }
            }

            Enums.EnumSendLimit.SEND_HELPISSUE -> {
                val now: Long = System.currentTimeMillis()
                val diffTime: Long = now - helpIssueSendTime
                return if (diffTime > HELPISSUE_LIMIT) {
                    helpIssueSendTime = now
                    true
                } else {
                    false
                }
            }

            else -> {}
        }
        return false
    }
}
