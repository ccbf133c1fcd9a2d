package com.selmelia.tutormeetplussdk.room.client

import java.util.TimerTask

internal class PositionTimerTask(private val client: VideoPlayClient) : TimerTask() {
    /**
     * The Timer thread only hands off; process runs serially on the single executor thread.
     */
    override fun run() {
        // Position polling runs on the client's background executor
        client.executor.execute { client.process() }
    }
}
