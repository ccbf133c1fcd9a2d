/*
 * Declares the callbacks an implementer receives during a live class: views to attach or remove,
 * user and room state changes, chat, votes, help items, errors and playback timing. View objects
 * arrive for the implementer to place in its own layout, for example from onAddVideoPlayView and
 * onWhiteboardView, and each has a matching removal call. Only the last three methods have empty
 * default bodies, so every other one must be implemented.
 */
package com.selmelia.tutormeetplussdk.callback

import android.view.View
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.HelpItemInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus
import com.selmelia.tutormeetplussdk.data.NetworkCheck
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.RoomMemberInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.data.VoteAnnounce
import com.selmelia.tutormeetplussdk.data.VoteInfo

interface LiveClassAppLayerCallback {
    fun onHelpStatus(info: HelpItemStatus)
    fun onHelpStrings(list: List<HelpItemInfo>)
    fun onUserStateChange(userInfo: UserInfo, state: UserInfo.UserInfoState)
    fun onAddVideoPlayView(view: View)
    fun onUpdateVideoPostion(token: String, width: Int, height: Int, x: Int, y: Int, dw: Int, dh: Int)
    fun onRemoveVideoPlayView()
    fun onWhiteboardView(view: View)
    fun onRemoveWhiteboardView()
    fun onUserEnter(userInfo: UserInfo, videoView: View)
    fun onUserLeave(userInfo: UserInfo)
    fun onScreenShareNotice(opened: Boolean)
    /**
     * A Set, so each silenced ID appears at most once per call.
     */
    fun onSilentUserIDList(silentList: Set<String>)
    fun onChatMessage(msgList: List<ChatMessage>)
    fun onRoomControl(state: Enums.EnumRoomControl)
    fun onRoomClose()
    fun onError(code: String, msg: String)
    fun onBrandType(brand: Enums.EnumBrandType)
    fun onMicListError(error: Enums.EnumMicListError)
    fun onPresenter(uid: String)
    fun onPresenterTips(uid: String)
    fun onUpdateMyUserID(userID: String)
    fun onKickOff(token: String)
    fun onSystemMessage(msg: String)
    fun onRoomInfo(roomInfo: RoomInfo)
    fun onVideoPlayDuration(ts: Int)
    fun onVideoPlayPosition(ts: Int)
    fun onStayDuration(duration: Int)
    fun onClickDictionary()

    /**
     * startTime defaults to 0 when omitted; overrides inherit that default and Kotlin does not let
     * them redeclare it.
     */
    fun onConsultantHeaderType(type: Enums.ConsultantHeaderType, startTime: Long = 0)
    fun onGameState(mute: Boolean)
    fun onLoadProgress(progress: Int)
    fun onRemoveDanmakuMessage(msg: String, sender: String)
    fun onNetworkCheck(networkCheck: NetworkCheck)
    fun onVote(voteInfo: VoteInfo)
    fun onVoteAnnounce(voteAnnounce: VoteAnnounce)
    fun onMicForbit(micForbit: Boolean)
    fun onHandUpEnable(enable: Boolean)
    fun onMicMode(enable: Boolean)
    fun onChatToIT(msgList: List<ChatMessage>)
    fun onChatHistoryMessage(msgList: List<ChatMessage>)
    fun onUserCount(count: Int)
    fun onRoomChatSilent(silent: Boolean)
    fun onGuestMode()
    fun onRefresh()
    fun onRoomEvaluate()
    /**
     * These three have empty default bodies, so an implementer may leave them out and the events
     * are then ignored.
     */
    fun onScreenShareError(notice: Int) {}
    fun screenShareNotice() {}
    fun onLatestTeacherInfo(info: RoomMemberInfo) {}
}
