/*
 * Declares every event a room connection can raise: WebRTC signalling (SDP offers and answers, ICE
 * candidates, stream removal), membership and microphone queues, media and gateway state, chat and
 * whiteboard traffic, media playback commands, votes and help items. Its methods overlap with
 * LiveClassAppLayerCallback but take lower-level arguments, such as token strings and Int codes
 * where that interface receives enums or Booleans. No method has a body, so an implementer must
 * handle all of them.
 */
package com.selmelia.tutormeetplussdk.callback

import android.view.View
import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.HelpItemInfo
import com.selmelia.tutormeetplussdk.data.HelpItemStatus
import com.selmelia.tutormeetplussdk.data.JsBridgeMediaInfo
import com.selmelia.tutormeetplussdk.data.MicListUserInfo
import com.selmelia.tutormeetplussdk.data.NetworkCheck
import com.selmelia.tutormeetplussdk.data.RoomInfo
import com.selmelia.tutormeetplussdk.data.RoomMemberInfo
import com.selmelia.tutormeetplussdk.data.UserInfo
import com.selmelia.tutormeetplussdk.data.VoteAnnounce
import com.selmelia.tutormeetplussdk.data.VoteInfo
import org.json.JSONObject
import org.webrtc.IceCandidate

interface RoomCallback {
    fun onVideoLoad(url: String)
    fun onVideoId(videoId: String)
    fun onVideoPlay(ts: Int)
    fun onVideoPause(ts: Int)
    fun onVideoStop(ts: Int)
    fun mediaPlayForH5(info: JsBridgeMediaInfo)
    /**
     * act defaults to 1 and ext to 0.0 when omitted; overrides inherit these defaults.
     */
    fun onMusicPlay(url: String, act: Int = 1, ext: Double = 0.0)
    /**
     * Overloaded: one form names a single token with a gift count, and the other lists several
     * tokens with no count.
     */
    fun onGift(token: String, giftNum: Int)
    fun onGift(tokenList: List<String>)
    fun onUserIn(userInfo: UserInfo, ts: Long)
    fun onUserOut(token: String)
    /**
     * An SDP offer arrives with the sender's UserInfo, while the answer below is identified only
     * by a user ID string; each carries an ext string.
     */
    fun onSdpOffer(userInfo: UserInfo, sdp: String, ext: String)
    fun onRemoveStream(userInfo: UserInfo)
    fun onSdpAnswer(userId: String, sdpAnswer: String, ext: String)
    /**
     * IceCandidate is the org.webrtc type, so a candidate can be handed to a peer connection
     * without conversion.
     */
    fun onIceCandidate(userInfo: UserInfo, candidate: IceCandidate)
    fun onHandUp(userId: String, handUp: Boolean)
    fun onMic(userInfo: MicListUserInfo)
    fun onDownMic(userId: String)
    fun onKickOff(token: String)
    fun onForceRefresh()
    fun onError(code: String, msg: String)
    fun onGetMyMicState()
    fun onUserCameraChange(token: String, value: Int)
    fun onUserMicChange(token: String, value: Int)
    /**
     * Second form of onForceRefresh, which carries a gateway string.
     */
    fun onForceRefresh(gateWay: String)
    fun onMessageDelay(delay: Int)
    fun onRoomQuiet(quiet: Boolean)
    fun onUserCanChat(userID: String, canChat: Int)
    fun onMediaStates(userInfo: UserInfo)
    fun onReIn(token: String, isDisableCamera: Boolean, isChangeIce: Boolean)
    fun onPub(token: String, video: Boolean, audio: Boolean)
    fun onClearMicList()
    fun onHeartBeat(serverTime: Long)
    fun onMicList(list: List<MicListUserInfo>)
    fun onGatewayConnected(gateWay: String)
    fun onGatewayDisconnect()
    fun onSpeakerVolume(token: String, volume: Int)
    fun onMicListError(code: Int)
    fun onLatestTeacherInfo(info: RoomMemberInfo)
    fun onReady(uid: String, readyStr: String)
    fun onStayDuration(duration: Int)
    fun onActive(active: Int)
    /**
     * Carries the same four values that WebrtcReport.setReportUrlInfo accepts, plus an error
     * string.
     */
    fun onReportUrlInfo(error: String, sessionId: String, webrtcStatsDuration: Int, webrtcStatsUrl: String, statusUrl: String)
    /**
     * Has the same parameters as WebrtcReport.reportWebrtcStats, so stats can be forwarded
     * unchanged.
     */
    fun onReportWebrtcStats(pcID: String, token: String, data: JSONObject)
    fun onChatMessage(msgList: List<ChatMessage>)
    fun onSetMaterialsToJS(info: String)
    fun onSendToJS(info: String)
    fun onBrandId(brandId: Int)
    fun onPageTurned(page: String)
    fun onSendWhiteboard(info: String)
    fun onChatHistoryMessage(msgList: List<ChatMessage>)
    fun onUpdateVideoPostion(token: String, width: Int, height: Int, x: Int, y: Int, dw: Int, dh: Int)
    fun onScreenShareNotice(notice: Int)
    fun onSilentUserIDList(silentList: Set<String>)
    fun onRoomControl(state: Enums.EnumRoomControl)
    fun onUserMicListStatus(userId: String, onHandup: Boolean, onMic: Boolean)
    fun onUserLeave(userInfo: UserInfo)
    fun onUserEnter(userInfo: UserInfo, videoView: View)
    fun onChatToIT(msgList: List<ChatMessage>)
    fun onPresenter(uid: String)
    fun onPresenterTips(uid: String)
    fun onVideoCurrentTs(ts: Int)
    fun onRoomInfo(roomInfo: RoomInfo)
    fun onSystemMessage(msg: String)
    fun onScreenShare(token: String)
    fun onHelpStatus(info: HelpItemStatus)
    fun onHelpStrings(list: List<HelpItemInfo>)
    fun onGameState(mute: Boolean)
    fun onConsultantLastLoginTime(lastLoginTime: Int, serverTime: Long)
    fun onNetworkCheck(networkCheck: NetworkCheck)
    fun onHandUpEnable(enable: Boolean)
    fun onVote(voteInfo: VoteInfo)
    fun onRemoveDanmakuMessage(msg: String, sender: String)
    fun onTeacherHasEnteredRoom(has: Boolean)
    fun onVoteAnnounce(voteAnnounce: VoteAnnounce)
    fun onChatSilence(silence: Boolean)
    fun onTeacherBeenShifted(shifted: Boolean)
    fun onUserCount(count: Int)
}
