/*
 * Serializable, so instances can pass through Java object serialization.
 */
package com.selmelia.tutormeetplussdk.data

import java.io.Serializable

/**
 * 网络延迟与发言音量，默认为 0
 */
class MediaStats : Serializable{
    // 延迟 / speakVolume(发言音量)
    var NetDelay : Int = 0
    var speakVolume : Int = 0
}
