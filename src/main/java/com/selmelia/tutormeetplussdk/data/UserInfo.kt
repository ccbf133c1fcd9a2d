/*
 * Carries one user's state for refreshing the UI in public Java fields, each with a default value.
 * It is Serializable, and the nested enum lists kinds of state such as mic, camera, gift and
 * hand-up.
 */
package com.selmelia.tutormeetplussdk.data

import java.io.Serializable

/**
 * UI刷新需要的数据
 */
class UserInfo : Serializable {
    @JvmField var gift: Int = 0
    @JvmField var isMe: Boolean = false
    @JvmField var isUseRelay: Boolean = false
    @JvmField var onHandUp: Boolean = false
    @JvmField var onMic: Boolean = false
    @JvmField var video: Boolean = false
    @JvmField var token: String = ""
    @JvmField var childToken: String = ""
    @JvmField var name: String = ""
    @JvmField var role: Int = 10
    @JvmField var mic: Int = 1
    @JvmField var camera: Int = -1
    @JvmField var audio: Boolean = true
    @JvmField var canDraw: Int = -1
    @JvmField var micVolume: Int = 10
    @JvmField var speakerVolume: Int = 5
    /**
     * Each instance gets its own MediaStats object, not a shared one.
     */
    @JvmField var mediaStats = MediaStats()
    @JvmField var headUrl: String = ""

    enum class UserInfoState {
        STATE_MIC,
        STATE_CAMERA,
        STATE_MIC_VOLUME,
        STAGE_SPEAKER_VOLUME,
        STATE_GIFT,
        STATE_GIFT_NUM,
        STATE_MEDIA,
        STATE_ONHANDUP,
        STATE_ONMIC
    }
}
