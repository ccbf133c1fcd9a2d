/*
 * Stores a new screen share status on the live class. In lobby rooms only, it tells the app
 * whether sharing is now opened.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.config.TMPlusConfig

internal class OnScreenShareNoticeTask(private val roomCallback: LiveClassRoomCallback, private val notice: Int): Runnable{
    override fun run() {
        // A notice equal to the stored state is dropped, so the app hears only about changes.
        if (roomCallback.liveClass.screenShareState != notice) {
            roomCallback.liveClass.screenShareState = notice
            if (roomCallback.liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
                roomCallback.liveClass.callback?.onScreenShareNotice(notice == Constants.ScreenShareOpenStatus.opened)
            }
        }
    }
}
