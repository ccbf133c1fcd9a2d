/*
 * Declares playback events at a lower level than PlaybackCallback: besides timing, chat and user
 * changes, it reports video play, pause and stop with Int timestamps, whiteboard clearing, strings
 * meant for JavaScript and music play requests.
 */
package com.selmelia.tutormeetplussdk.callback

import android.view.View
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.PlaybackSpecialPositionInfo
import com.selmelia.tutormeetplussdk.data.UserInfo

interface PlaybackInterface {
    fun onDuration(timeStamp: Long)
    fun onError(code: String, msg: String)
    fun onPlayEnd(timeStamp: Long)
    fun onPositionUpdate(timeStamp: Long)
    fun onChatMessage(msgList: List<ChatMessage>)
    fun onWBClearAll()
    fun onVideoPlay(ts: Int)
    fun onVideoPause(ts: Int)
    fun onVideoStop(ts: Int)
    fun onUserEnter(userInfo: UserInfo, videoView: View)
    fun onUserEnter(userInfo: UserInfo)
    fun onUserLeave(userInfo: UserInfo)
    fun onRoomControl(state: Enums.EnumRoomControl)
    fun onUserStateChange(userInfo: UserInfo, state: UserInfo.UserInfoState)
    fun onUpdateMyUserID(userID: String)
    fun onPresenter(uid: String)
    fun onPresenterTips(uid: String)
    /**
     * Takes an Int notice, whereas PlaybackCallback.onScreenShareNotice takes a Boolean, so code
     * bridging the two must convert the value.
     */
    fun onScreenShareNotice(notice: Int)
    fun onUpdateVideoPostion(token: String, width: Int, height: Int, x: Int, y: Int, dw: Int, dh: Int)
    fun onSpecialPosition(list: List<PlaybackSpecialPositionInfo>)
    fun onVideoLoad(url: String)
    fun onSetMaterialsToJS(info: String)
    fun onSendToJS(info: String)
    fun onMusicPlay(url: String, act: Int, ext: Double)
}
