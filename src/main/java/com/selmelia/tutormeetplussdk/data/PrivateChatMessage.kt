/*
 * Private chat message; @JvmField exposes fields to Java directly, without getters or setters.
 */
package com.selmelia.tutormeetplussdk.data

class PrivateChatMessage {
    @JvmField var msg_id = 0
    @JvmField var role = 0
    @JvmField var sender = ""
    @JvmField var name = ""
    @JvmField var msg = ""
}
