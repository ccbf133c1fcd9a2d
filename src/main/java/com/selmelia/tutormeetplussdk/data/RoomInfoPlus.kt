package com.selmelia.tutormeetplussdk.data

/**
 * Classroom的資訊
 */
data class RoomInfoPlus(
    // 教室資訊
    var roomInfo: RoomInfo,
    // 第一張圖片的網址
    var firstImgUrl: String = ""
)
