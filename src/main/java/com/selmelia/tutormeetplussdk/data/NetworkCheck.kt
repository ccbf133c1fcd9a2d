/*
 * Network check result with rtt, loss rate, message, and levels defaulting to 1.
 */
package com.selmelia.tutormeetplussdk.data

data class NetworkCheck(
    var rtt: Int = 0,
    var loastRate: Int = 0,
    var message: String = "",
    var level: Int = 1,
    var maxLevel: Int = 1,
    // 是否显示提醒消息
    var showMessage: Boolean = false
)
