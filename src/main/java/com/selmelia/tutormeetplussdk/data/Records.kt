package com.selmelia.tutormeetplussdk.data

/**
 * Records的資訊
 *
 */
data class Records(
    // 回放錄影
    var info: List<RecordItem>,
    // 回放螢幕分享的資訊
    var screenShare: List<RecordItem> =  ArrayList(),
    var eventLog: List<String> = ArrayList(),
    // 房號
    var sessionRoomId: String = "",
    var materialHost: String = "",
    // 版本號
    var version: String = "",
    var staticDomain: String = "",
    var staticVersion: String = "",
    // 白板版本
    var wbVersion: String = ""
) {
    /**
     *  每一支影片的資訊
     */
    data class RecordItem(
        var data: List<VideoItemInfo> = ArrayList(),
        var token: String = ""
    ) {

        /**
         *  影片本身以及開始時間、結束時間資訊
         */
        data class VideoItemInfo(
            var url: String = "",
            var beginTime: Long = 0,
            var endTime: Long = 0
        )

    }
}
