/*
 * Declares callbacks for playing back a recorded class: total duration, position updates and end
 * of play as Long timestamps, chat, video and whiteboard views, user and presenter changes, and
 * load progress. Every method is abstract, so an implementer must handle all of them.
 */
package com.selmelia.tutormeetplussdk.callback

import android.view.View
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.PlaybackSpecialPositionInfo
import com.selmelia.tutormeetplussdk.data.UserInfo

interface PlaybackCallback {
    fun onDuration(duration: Long)
    fun onError(code: String, msg: String)
    fun onPlayEnd(timestamp: Long)
    fun onPositionUpdate(timestamp: Long)
    fun onChatMessage(msgList: List<ChatMessage>)
    fun onAddVideoPlayView(view: View)
    fun onUpdateVideoPostion(token: String, width: Int, height: Int, x: Int, y: Int, dw: Int, dh: Int)
    fun onRemoveVideoPlayView()
    fun onWhiteboardView(view: View)
    /**
     * onUserEnter is overloaded, with and without a video View, and both forms must be
     * implemented.
     */
    fun onUserEnter(userInfo: UserInfo, videoView: View)
    fun onUserEnter(userInfo: UserInfo)
    fun onUserLeave(userInfo: UserInfo)
    fun onRoomControl(state: Enums.EnumRoomControl)
    fun onUserStateChange(userInfo: UserInfo, state: UserInfo.UserInfoState)
    fun onUpdateMyUserID(userID: String)
    fun onPresenter(uid: String)
    fun onPresenterTips(uid: String)
    fun onVideoPlayDuration(ts: Int)
    fun onVideoPlayPosition(ts: Int)
    fun onScreenShareNotice(opened: Boolean)
    fun onSpecialPosition(list: List<PlaybackSpecialPositionInfo>)
    fun onLoadProgress(progress: Int)
}
