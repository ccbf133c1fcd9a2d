package com.selmelia.tutormeetplussdk.data

/**
 * 发言统计资料
 */
data class SpeakStatisticsData(
    var beginTime: Int = 0,
    var endTime: Int = 0
)
