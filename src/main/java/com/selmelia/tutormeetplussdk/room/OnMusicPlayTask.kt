/*
 * When run, it applies a music command (url, act, ext) through the live class's shared
 * MusicPlayClient, creating that client only when the field is empty.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.room.client.MusicPlayClient

internal class OnMusicPlayTask(private val roomCallback: LiveClassRoomCallback, private val url: String, private val act: Int, private val ext: Double) : Runnable {
    override fun run() {
        if (roomCallback.liveClass.musicPlayClient == null) {
            // When playback completes, the client closes itself and clears the field, so the next
            // task builds a fresh client.
            roomCallback.liveClass.musicPlayClient = MusicPlayClient(roomCallback.liveClass.context, object : MusicPlayClient.MusicPlayCallback {
                override fun onPlayCompletion() {
                    roomCallback.liveClass.musicPlayClient?.close()
                    roomCallback.liveClass.musicPlayClient = null
                }
            })
        }
        // The field is a mutable nullable property, so it is read again with ?. instead of being
        // smart-cast.
        roomCallback.liveClass.musicPlayClient?.onMusicPlay(url, act, ext)
    }
}
