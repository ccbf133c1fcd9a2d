/*
 * In lobby rooms, it re-sends the stored screen share state to the app. Unlike
 * OnScreenShareNoticeTask, it sends even when nothing changed.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.common.Constants
import com.selmelia.tutormeetplussdk.config.TMPlusConfig

internal class ScreenShareNoticeTask(private val roomCallback: LiveClassRoomCallback): Runnable {
    override fun run() {
        if (roomCallback.liveClass.roomType == TMPlusConfig.ROOM_TYPE_LOBBY) {
            roomCallback.liveClass.callback?.onScreenShareNotice(roomCallback.liveClass.screenShareState == Constants.ScreenShareOpenStatus.opened)
        }
    }
}
