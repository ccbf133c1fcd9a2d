/*
 * When run, it gives the chat message batch to the app callback as a new mutable copy made by
 * toMutableList.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.data.ChatMessage

internal class OnChatMessageTask(private val roomCallback: LiveClassRoomCallback, private val tmpList: List<ChatMessage>): Runnable {
    override fun run() {
        roomCallback.liveClass.callback?.onChatMessage(tmpList.toMutableList())
    }

}
