/*
 * Holds one room's settings as a mutable data class with nested video and tag values; every field
 * except videoInfo and tag has a default, so those two must be given when constructing.
 */
package com.selmelia.tutormeetplussdk.data

/**
 * copy() is shallow, so a copy shares its VideoInfo and Tag objects, and changing their var fields
 * shows in both copies.
 */
data class RoomInfo(
        var roomType: Int = 0,
        var sessionId: String = "",
        var sessionRoomId: String = "",
        var realKMSServerId: Int = 0,
        var closeRoomTime: Long = 0,
        var isRecord: Int = 0,
        var originalKMSServerId: Int = 0,
        var originalKMSLocation: String = "",
        var muteChat: Int = 0,
        var fakeOnlineNumber: Int = 0,
        var roomStatus: Int = 0,
        var enableRDP: Int = 0,
        var realKMSServerIP: String = "",
        var delaySeconds: Int = 0,
        var startTime: Int = 0,
        var endTime: Int = 0,
        var realKMSLocation: String = "",
        var brandID: Int = 0,
        var originalKMSServerIP: String = "",
        var roomNum: String = "",
        var bizType: Int = 0,
        var SstNumber: Int = 0,
        var rdpAccount: String = "",
        var materialID: String = "",
        var videoInfo: VideoInfo,
        var tag: Tag
) {
    /**
     * All four fields default to 0, so VideoInfo() is a valid value.
     */
    data class VideoInfo(
            var width: Int = 0,
            var height: Int= 0,
            var bitrate: Int = 0,
            var frameRate: Int = 0)

    /**
     * Tag stores its values as strings, defaulting to "0", "2" and empty.
     */
    data class Tag(
            var enableDanmaku: String = "0",
            var tmpVersion: String = "2",
            var isVip: String = "")
}
