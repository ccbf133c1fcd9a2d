/*
 * When run, it hands the vote info to the app callback, if one is registered.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.data.VoteInfo

internal class OnVoteTask(private val roomCallback: LiveClassRoomCallback, private val voteInfo: VoteInfo) : Runnable {
    override fun run() {
        roomCallback.liveClass.callback?.onVote(voteInfo)
    }

}
