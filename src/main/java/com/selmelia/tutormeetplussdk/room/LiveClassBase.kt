/*
 * Declares the operations a live classroom offers the app: entering and ending the room, reading
 * and changing user, room and lobby state, video, camera and lifecycle control, and sending chat,
 * danmaku, votes, gifts, help requests and evaluations. Calls whose result may be absent return
 * nullable types, and the send calls report an outcome as a Boolean.
 */
package com.selmelia.tutormeetplussdk.room

import com.selmelia.tutormeetplussdk.common.Enums
import com.selmelia.tutormeetplussdk.data.ChatMessage
import com.selmelia.tutormeetplussdk.data.RoomInfoPlus
import com.selmelia.tutormeetplussdk.data.UserInfo

import org.webrtc.CameraVideoCapturer

interface LiveClassBase {
    fun enter()
    fun getMyUserInfo(): UserInfo
    fun getRoomInfo(): RoomInfoPlus?
    fun getDeviceType(): Enums.EnumDeviceType
    fun setDeviceType(type: Enums.EnumDeviceType)
    fun setUserState(userInfo: UserInfo, state: UserInfo.UserInfoState)
    /**
     * Null before a room exists, after it is torn down, or for a token the room does not know.
     */
    fun getUserState(token: String): UserInfo?
    fun changeHandupState()
    fun setUserOnlineStatus(isOnline: Boolean)
    fun getLobbyLines(): Int
    fun changeLobbyLine(line: Enums.EnumLobbyChangeLine)
    /**
     * The list itself is nullable, so callers must handle null as well as an empty list.
     */
    fun getAllUsers(): List<UserInfo>?
    fun setRoundVideo(type: Enums.EnumVideoType)
    fun setRoundVideo(token: String, isRoundVideo: Boolean)
    fun setZOrderMediaOverlay(token: String, isMediaOverlay: Boolean)
    /**
     * The switch handler defaults to null, so callers may leave it out.
     */
    fun switchCamera(userInfo: UserInfo, callback: CameraVideoCapturer.CameraSwitchHandler? = null)
    /**
     * It returns Unit, so any duration has to reach the caller by some other path.
     */
    fun getStayDuration()
    fun onResume()
    fun onStop()
    fun pauseVideoPlay()
    fun closeVideoPlay()
    fun resumeVideoPlay()
    fun pauseLobbyVideo()
    fun resumeLobbyVideo()
    fun endClassRoom()
    /**
     * The Boolean result is the only sign the caller gets of how the send went.
     */
    fun sendDanmakuMessage(text: String, style: ChatMessage.CSS): Boolean
    fun sendChatMessage(text: String): Boolean
    fun sendMessageToCoordinator(text: String, toToken: String, sendToGroup: Int): Boolean
    fun getVoteRankList(callback: LiveClass.VoteRankCallback)
    fun sendChatToIT(text: String, token: String)
    fun voteReply(voteId: String, choices: MutableList<String>)
    fun reloadWhiteBorad()
    fun reload(): Boolean
    fun sendToUserGift(granteeToken: String)
    fun seekVideoPlay(milliseconds: Int)
    fun sendHelp(helpId: Int, helpName: String)
    fun sendEvaluate(helpName: String, score: Int, feedbackId: Int)
}
