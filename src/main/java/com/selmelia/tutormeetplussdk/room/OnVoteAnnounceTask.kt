/*
 * When run, it passes the vote announcement to the live class's app callback, if one is
 * registered.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.data.VoteAnnounce

internal class OnVoteAnnounceTask(private val roomCallback: LiveClassRoomCallback, private val voteAnnounce: VoteAnnounce) : Runnable {
    override fun run() {
        roomCallback.liveClass.callback?.onVoteAnnounce(voteAnnounce)
    }

}
