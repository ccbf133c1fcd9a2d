/*
 * Plain holder of a message id, sender and name, in public Java fields.
 */
package com.selmelia.tutormeetplussdk.data

/**
 * 回报客服资料
 */
class ToConsultantMessage {
    @JvmField var msg_id: Int = 0
    @JvmField var sender: String = ""
    @JvmField var name: String = ""
}
