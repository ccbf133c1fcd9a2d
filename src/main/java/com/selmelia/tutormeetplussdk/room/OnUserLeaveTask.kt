/*
 * When run, it reports the departing user to the app callback. It does nothing if no callback is
 * set.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.data.UserInfo

internal class OnUserLeaveTask(private val roomCallback: LiveClassRoomCallback, private val userInfo: UserInfo) : Runnable {
    override fun run() {
        roomCallback.liveClass.callback?.onUserLeave(userInfo)
    }

}
