/*
 * When run, it calls dealloc on the room callback's live class.
 */
package com.selmelia.tutormeetplussdk.room

internal class OnActiveTask(private val roomCallback: LiveClassRoomCallback) : Runnable {
    override fun run() {
        roomCallback.liveClass.dealloc()
    }
}
