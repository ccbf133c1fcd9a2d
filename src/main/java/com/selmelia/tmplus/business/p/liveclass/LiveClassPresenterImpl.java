/*
 * Links the live-class model to its view in both directions: the constructor builds the model with
 * this presenter as its callback, so room events run from the model through this class to the
 * view, while user actions run from the view through this class to the model. Callbacks that touch
 * the view directly first check isViewAttached() and drop the event when no view is attached, so
 * nothing is queued for later. Shared events such as user enter and leave, chat, errors, load
 * progress and the whiteboard go to MiddlePresenter's implement* helpers. The only state kept here
 * is the latest help status.
 */
package com.selmelia.tmplus.business.p.liveclass;

import android.app.Activity;
import android.view.View;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.m.liveclass.ILiveClassCallBack;
import com.selmelia.tmplus.business.m.liveclass.ILiveClassModel;
import com.selmelia.tmplus.business.m.liveclass.LiveClassModelImpl;
import com.selmelia.tmplus.business.p.MiddlePresenter;
import com.selmelia.tmplus.business.v.liveclass.ILiveClassView;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;
import com.selmelia.tutormeetplussdk.data.NetworkCheck;
import com.selmelia.tutormeetplussdk.data.RoomInfo;
import com.selmelia.tutormeetplussdk.data.UserInfo;
import com.selmelia.tutormeetplussdk.data.VoteAnnounce;
import com.selmelia.tutormeetplussdk.data.VoteInfo;
import com.selmelia.tutormeetplussdk.room.LiveClass;

import java.util.List;
import java.util.Set;

public class LiveClassPresenterImpl extends MiddlePresenter<ILiveClassModel, ILiveClassView> implements ILiveClassCallBack, ILiveClassPresenter<ILiveClassView> {

    /**
     * Used to resolve string resources for the error dialogs and handed to the model at
     * construction.
     */
    private Activity activity;
    /**
     * Last help status from onHelpStatus; null until one arrives, and not updated when a status
     * arrives with no view attached.
     */
    private HelpItemStatus helpItemStatus;

    public LiveClassPresenterImpl(Activity activity) {
        this.activity = activity;
        // The model field is inherited, and passing this makes the presenter the receiver of every
        // model callback.
        model = new LiveClassModelImpl(activity, this);
    }


    @Override
    public void onUserEnter(UserInfo userInfo, View view) {
        implementUserEnter(userInfo, view);
    }

    @Override
    public void onUserLeave(UserInfo userInfo) {
        implementUserLeave(userInfo);
    }

    @Override
    public void onWhiteboardView(View view) {
        implementWhiteboardView(view);
    }

    @Override
    public void onRemoveWhiteboardView() {
        if (!isViewAttached()) return;
        getView().clearTextBookView();
    }

    @Override
    public void onLoadProgress(int progress) {
        implementLoadProgress(progress);
    }


    @Override
    public void onError(String errorcode, String description) {
        implementError(errorcode, description);
    }

    /**
     * Room info is stored on the model only while a view is attached, so room info that arrives
     * earlier is discarded.
     */
    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        if (!isViewAttached()) return;
        model.setRoomInfo(roomInfo);
    }

    /**
     * Presenter changes and presenter tips have no effect in the live class.
     */
    @Override
    public void onPresenter(String presenter) {

    }

    @Override
    public void onPresenterTips(String tips) {

    }

    @Override
    public void onBrandType(Enums.EnumBrandType brandType) {
        if (!isViewAttached()) return;
    }

    /**
     * The error dialog is shown before the view is told of the close, and the view gets the
     * model's extended room info.
     */
    @Override
    public void onRoomClose() {
        if (!isViewAttached()) return;
        getView().showErrorDialog(activity.getString(R.string.live_class_room_close));
        getView().onRoomClose(model.getRoomInfoPlus());
    }

    @Override
    public void onChatMessage(List<ChatMessage> chatMessageList) {
        implementChatMessage(chatMessageList);
    }

    /**
     * The marker is appended before the loop so it is also marked shown; a 3-message history
     * reaches the view as 4 entries with the marker last. The caller's list is changed in place,
     * so it must be non-null and support add. An empty list is forwarded as is, with no marker.
     */
    @Override
    public void onChatHistoryMessage(List<ChatMessage> chatMessageList) {
        if (!isViewAttached()) return;
        if (chatMessageList.size() > 0) {
            // marker entry appended after the history messages
            chatMessageList.add(new ChatMessage("last_history", "", 0, "", 0, 0, true, "", null, ""));
            for (ChatMessage chatMessage : chatMessageList) {
                chatMessage.setShow(true);
            }
        }
        getView().onHistoryChatMessage(chatMessageList);
    }

    @Override
    public void onRoomControl(Enums.EnumRoomControl roomControlEnum) {
        if (!isViewAttached()) return;
    }

    @Override
    public void onAddVideoPlayView(View view) {
        if (!isViewAttached()) return;
        getView().onAddVideoPlayView(view);
    }

    /**
     * Video position updates are ignored here.
     */
    @Override
    public void onUpdateVideoPostion(String id, int x, int y, int w, int h, int z, int degree) {

    }

    /**
     * The SDK video player is closed first, then the view removes its player view.
     */
    @Override
    public void onRemoveVideoPlayView() {
        if (!isViewAttached()) return;
        closeVideoPlay();
        getView().onRemoveVideoPlayView();
    }

    @Override
    public void onVideoPlayDuration(int duration) {
        if (!isViewAttached()) return;
        getView().onVideoPlayDuration(duration);
    }

    @Override
    public void onVideoPlayPosition(int position) {
        if (!isViewAttached()) return;
        getView().onVideoPlayPosition(position);
    }

    @Override
    public void onChatToIT(List<ChatMessage> chatMessageList) {
        if (!isViewAttached()) return;
        getView().onChatToIT(chatMessageList);
    }

    @Override
    public void onRoomChatSilent(boolean isSilent) {
        if (!isViewAttached()) return;
        getView().onRoomChatSilent(isSilent);
    }

    @Override
    public void onUserStateChange(UserInfo userInfo, UserInfo.UserInfoState stateEnum) {
        implementUserStateChange(userInfo, stateEnum);
    }

    @Override
    public void onKickOff(String reason) {
        if (!isViewAttached()) return;
        getView().showErrorDialog(activity.getString(R.string.live_class_in_other));
    }

    @Override
    public void onScreenShareNotice(boolean flag) {

    }

    @Override
    public void onRefresh() {
        if (!isViewAttached()) return;
        getView().liveClassRefresh();
    }

    /**
     * The status is cached only after the view check, so getNowHelpStatus can lag behind when no
     * view is attached.
     */
    @Override
    public void onHelpStatus(HelpItemStatus helpItemStatus) {
        if (!isViewAttached()) return;
        this.helpItemStatus = helpItemStatus;
        getView().onHelpStatus(helpItemStatus);
    }

    @Override
    public void start() {
        if (!isViewAttached()) return;
    }

    /**
     * If the model reports that the teacher has closed the camera, the view shows an error and no
     * switch is requested.
     */
    @Override
    public void changeTeacherCamera() {
        if (!isViewAttached()) return;
        if (model.isTeacherCloseCamera()) {
            getView().changeTeacherCameraError();
        } else {
            model.changeTeacherCamera();
        }
    }

    /**
     * Outgoing calls like this one do not check for an attached view; they go straight to the
     * model.
     */
    @Override
    public void sendHelp(int helpType, String msg) {
        model.sendHelp(helpType, msg);
    }

    /**
     * Going online sets mic and camera state to 1, going offline sets both to -1.
     */
    @Override
    public void setUserOnlineStatus(final boolean onlineStatus) {
        model.setUserOnlineStatus(onlineStatus);
        setUserCameraAndMicState(onlineStatus ? 1 : -1);
    }

    /**
     * The same local UserInfo object is changed and sent twice: the mic first, then the camera,
     * each with its own state type. When the camera update is sent, the new mic value is already
     * set on the object. The user comes from the inherited getMyUserInfo, not directly from the
     * model as in changeMyMicStatus.
     */
    @Override
    public void setUserCameraAndMicState(int status) {
        UserInfo myUserInfo = getMyUserInfo();
        myUserInfo.mic = status;
        model.setUserState(myUserInfo, UserInfo.UserInfoState.STATE_MIC);
        myUserInfo.camera = status;
        model.setUserState(myUserInfo, UserInfo.UserInfoState.STATE_CAMERA);
    }

    @Override
    public boolean reload() {
        return model.reload();
    }

    /**
     * The view gets both the reported status and the model's current closed-camera flag.
     */
    @Override
    public void onUserChangeTeacherCamera(int status) {
        if (!isViewAttached()) return;
        getView().setTeacherCameraStatus(status, model.isTeacherCloseCamera());
    }

    @Override
    public void sendEvaluate(String message, int kind, int lang) {
        model.sendEvaluate(message, kind, lang);
    }

    @Override
    public void sendChatToIT(String content, String itUserId) {
        model.sendChatToIT(content, itUserId);
    }

    /**
     * Flips the mic between Constants.OPEN and Constants.CLOSE; any value other than OPEN becomes
     * OPEN. The change is made here, while changeMyMicState leaves it to the model.
     */
    @Override
    public void changeMyMicStatus() {
        UserInfo userInfo = model.getMyUserInfo();
        userInfo.mic = userInfo.mic == Constants.OPEN ? Constants.CLOSE : Constants.OPEN;
        model.setUserState(userInfo, UserInfo.UserInfoState.STATE_MIC);
    }

    @Override
    public void sendChatMessage(String content) {
        model.sendChatMessage(content);
    }

    @Override
    public HelpItemStatus getNowHelpStatus() {
        return helpItemStatus;
    }

    @Override
    public void onResume() {
        model.onResume();
    }

    @Override
    public void onStop() {
        model.onStop();
    }

    @Override
    public void onClickDictionary() {

    }

    @Override
    public void onConsultantHeaderType(Enums.ConsultantHeaderType consultantHeaderType, long classEndTimestamp) {
        if (!isViewAttached()) return;
        getView().onConsultantHeaderType(consultantHeaderType);
    }

    @Override
    public void onHelpStrings(List<HelpItemInfo> helpItemInfos) {
        if (!isViewAttached()) return;
        getView().onHelpStrings(helpItemInfos);
    }

    @Override
    public boolean isTeacherCloseCamera() {
        return model.isTeacherCloseCamera();
    }

    /**
     * Sends whatever volume the caller already set on userInfo, under the speaker-volume state
     * type.
     */
    @Override
    public void updateVolume(UserInfo userInfo) {
        model.setUserState(userInfo, UserInfo.UserInfoState.STAGE_SPEAKER_VOLUME);
    }

    /**
     * The caller sets userInfo.mic beforehand; nothing is toggled here.
     */
    @Override
    public void changeMicStatus(UserInfo userInfo) {
        model.setUserState(userInfo, UserInfo.UserInfoState.STATE_MIC);
    }

    @Override
    public void submitAnswer(String questionId, List<String> answers) {
        model.submitAnswer(questionId, answers);
    }

    /**
     * The view gets the model's extended room info to show the evaluation.
     */
    @Override
    public void onRoomEvaluate() {
        if (!isViewAttached()) return;
        getView().onRoomEvaluate(model.getRoomInfoPlus());
    }

    @Override
    public void onSilentUserIDList(Set<String> userIDList) {
        if (!isViewAttached()) return;
        getView().onSilentUserIDList(userIDList);
    }


    @Override
    public void onRemoveDanmakuMessage(String chatID, String chatMessage) {

    }

    @Override
    public void onMicForbit(boolean isForbit) {

    }

    @Override
    public void onStayDuration(int duration) {

    }

    @Override
    public void onGameState(boolean state) {

    }

    /**
     * The user ID is stored on the model even without an attached view, unlike room info.
     */
    @Override
    public void onUpdateMyUserID(String userID) {
        model.setUserId(userID);
    }

    @Override
    public void onSystemMessage(String message) {

    }

    @Override
    public void onUserCount(int count) {
        if (!isViewAttached()) return;
        getView().onUserCount(count);
    }

    /**
     * Checks getView() for null rather than calling isViewAttached().
     */
    @Override
    public void onVote(VoteInfo voteInfo) {
        if (getView() != null) {
            getView().onVote(voteInfo);
        }
    }

    @Override
    public void onVoteAnnounce(VoteAnnounce voteAnnounce) {
        if (!isViewAttached()) return;
        getView().onVoteAnnounce(voteAnnounce);
    }

    @Override
    public void onGuestMode() {
        if (!isViewAttached()) return;
        getView().onGuestMode();
    }

    @Override
    public void onHandUpEnable(boolean isEnable) {
        if (!isViewAttached()) return;
        getView().onHandUpEnable(isEnable);
    }

    @Override
    public void onMicListError(Enums.EnumMicListError micListError) {
        if (!isViewAttached()) return;
        getView().onMicListError(micListError);
    }

    @Override
    public void onMicMode(boolean isMicMode) {
        if (!isViewAttached()) return;
        getView().onMicMode(isMicMode);
    }

    /**
     * A null check result is skipped, and only its level reaches the view.
     */
    @Override
    public void onNetworkCheck(NetworkCheck networkCheck) {
        if (!isViewAttached()) return;
        if (networkCheck != null) {
            getView().onNetworkCheck(networkCheck.getLevel());
        }
    }

    /**
     * The model decides the new mic state.
     */
    @Override
    public void changeMyMicState() {
        model.changeMyMicState();
    }

    @Override
    public void changeMyCameraState() {
        model.changeMyCameraState();
    }

    /**
     * Sets the camera to the given value rather than toggling it.
     */
    @Override
    public void setMyCameraStatue(boolean isOpen) {
        model.setMyCameraStatue(isOpen);
    }

    @Override
    public void changeHandupState() {
        model.changeHandupState();
    }

    /**
     * The model's API object must be a LiveClass; any other type fails with ClassCastException at
     * the cast.
     */
    @Override
    public void closeVideoPlay() {
        ((LiveClass) model.getApi()).closeVideoPlay();
    }

}
