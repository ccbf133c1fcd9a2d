/*
 * When run, it reports a user's new state to the live class's app callback. Nothing happens if no
 * callback is registered.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.data.UserInfo

internal class AppCallBackOnUserStateChangeTask(private val roomCallback: LiveClassRoomCallback, private val userInfo: UserInfo, private val state: UserInfo.UserInfoState): Runnable {
    override fun run() {
        roomCallback.liveClass.callback?.onUserStateChange(userInfo, state)
    }

}
