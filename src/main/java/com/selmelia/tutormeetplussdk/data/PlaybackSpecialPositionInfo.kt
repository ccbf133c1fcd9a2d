/*
 * Marks a playback timestamp ts as a material or star point; the type defaults to material.
 */
package com.selmelia.tutormeetplussdk.data

class PlaybackSpecialPositionInfo {   // 特殊点
    enum class PlaybackSpecialPositionType {
        SPECIAL_TYPE_MATERIAL,       // 教材上课点
        SPECIAL_TYPE_STAR            // 老师给予星
    }

    var ts: Long = 0
    var positionType: PlaybackSpecialPositionType = PlaybackSpecialPositionType.SPECIAL_TYPE_MATERIAL
}
