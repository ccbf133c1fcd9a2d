/*
 * When run, it notifies the app of an entering user and their video view. In CONFERENCEX rooms it
 * then asks the socket client for that user's video position, re-sends the screen share notice
 * when a coordinator enters, and fetches room teacher info when the entering user is the local
 * one.
 */
package com.selmelia.tutormeetplussdk.room

import android.util.Log
import android.view.View

import com.selmelia.tutormeetplussdk.config.TMPlusConfig
import com.selmelia.tutormeetplussdk.data.UserInfo

internal class OnUserEnterTask(private val roomCallback: LiveClassRoomCallback, private val userInfo: UserInfo, private val videoView: View): Runnable {
    override fun run() {
        // The app is notified before any of the follow-up requests go out.
        roomCallback.liveClass.callback?.onUserEnter(userInfo, videoView)
        if (roomCallback.liveClass.roomType == TMPlusConfig.ROOM_TYPE_CONFERENCEX) {
            Log.i(TMPlusConfig.TAG_LOG, "getVideoPos: ${userInfo.token}")
            roomCallback.liveClass.socketIOClient?.getVideoPos(userInfo.token)
        }
        Log.i(TMPlusConfig.TAG_LOG, "onUserEnter camera:${userInfo.camera} mic: ${userInfo.mic}")
        if (userInfo.role == TMPlusConfig.ROLE_COORDINATOR) {
            roomCallback.screenShareNotice()
        }
        if (userInfo.isMe) {
            roomCallback.getRoomTeacherInfo()
        }
    }
}
