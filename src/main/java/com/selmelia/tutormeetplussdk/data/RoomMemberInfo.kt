/*
 * Holds one room member's record and a nested Tag of strings. It prints itself as JSON through
 * Gson.
 */
package com.selmelia.tutormeetplussdk.data

import com.google.gson.Gson

/**
 * 房间用户信息
 */
class RoomMemberInfo(
    var bizType: Int,
    var entryCount: Int,
    var identityId: Long,
    var lastEntry: Long,
    var memberStatus: Int,
    var name: String,
    var originalRelayLocation: String,
    var realRelayLocation: String,
    var realRelayServerIP: String,
    var realRelayServerId: Int,
    var role: Int,
    var sessionRoomId: String,
    var limitTime: Long,
    var birth: Boolean,
    var tag: Tag
) {
    /**
     * Gson serializes this as a nested JSON object under the key tag.
     */
    class Tag(
        // Field name is kept as is so that Gson uses "HeadImgUrl" as the JSON key
        var HeadImgUrl: String,
        var consultantLocation: String,
        var consultantName: String,
        var consultantRating: String,
        var consultantStartTime: String,
        var identifyTag: String
    )

    /**
     * Creates a new Gson on each call and writes every field, including tag, as a JSON object.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
