/*
 * When run, it logs a note and then asks the live class to recheck its consultant header type
 * through checkConsultantHeaderType.
 */
package com.selmelia.tutormeetplussdk.room

import android.util.Log

import com.selmelia.tutormeetplussdk.config.TMPlusConfig

internal class OnLatestTeacherInfoTask(private val roomCallback: LiveClassRoomCallback) : Runnable {
    override fun run() {
        Log.i(TMPlusConfig.TAG_LOG, "update header type while teacher info reached.")
        roomCallback.liveClass.checkConsultantHeaderType()
    }

}
