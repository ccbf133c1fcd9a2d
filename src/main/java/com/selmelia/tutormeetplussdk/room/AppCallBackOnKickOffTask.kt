/*
 * When run, it passes the kick-off token to the app callback, if one is set.
 */
package com.selmelia.tutormeetplussdk.room

internal class AppCallBackOnKickOffTask(private val roomCallback: LiveClassRoomCallback, val token: String) : Runnable {
    override fun run() {
        roomCallback.liveClass.callback?.onKickOff(token)
    }

}
