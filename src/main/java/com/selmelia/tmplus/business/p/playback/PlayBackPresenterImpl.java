/*
 * Links a recorded-class playback model to its view: the constructor builds the model with this
 * presenter as its callback. Playback events such as duration, position, end, special positions
 * and the video player reach the view only while one is attached. Play, pause, seek, refresh and
 * close go straight to the model. Shared events reuse MiddlePresenter's implement* helpers, and
 * several live-class callbacks are accepted but do nothing.
 */
package com.selmelia.tmplus.business.p.playback;

import android.app.Activity;
import android.view.View;

import com.selmelia.tmplus.business.m.playback.IPlayBackCallBack;
import com.selmelia.tmplus.business.m.playback.IPlayBackModel;
import com.selmelia.tmplus.business.m.playback.PlayBackModelImpl;
import com.selmelia.tmplus.business.p.MiddlePresenter;
import com.selmelia.tmplus.business.v.playback.IPlayBackView;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.PlaybackSpecialPositionInfo;
import com.selmelia.tutormeetplussdk.data.UserInfo;
import com.selmelia.tutormeetplussdk.room.LiveClass;

import java.util.List;

public class PlayBackPresenterImpl extends MiddlePresenter<IPlayBackModel, IPlayBackView> implements IPlayBackCallBack, IPlayBackPresenter<IPlayBackView> {

    /**
     * Only handed to the model here; unlike the live-class presenter, it resolves no strings.
     */
    private Activity activity;

    public PlayBackPresenterImpl(Activity activity) {
        this.activity = activity;
        model = new PlayBackModelImpl(activity, this);
    }

    @Override
    public void onChatMessage(List<ChatMessage> chatMessageList) {
        implementChatMessage(chatMessageList);
    }

    @Override
    public void onUserEnter(UserInfo userInfo, View userView) {
        implementUserEnter(userInfo, userView);
    }

    @Override
    public void onUserLeave(UserInfo userInfo) {
        implementUserLeave(userInfo);
    }

    @Override
    public void onUserStateChange(UserInfo userInfo, UserInfo.UserInfoState stateEnum) {
        implementUserStateChange(userInfo, stateEnum);
    }

    @Override
    public void onWhiteboardView(View view) {
        implementWhiteboardView(view);
    }

    @Override
    public void onError(String errorcode, String description) {
        implementError(errorcode, description);
    }

    @Override
    public void onLoadProgress(int percentage) {
        implementLoadProgress(percentage);
    }

    /**
     * Times reach the view in milliseconds, as received.
     */
    @Override
    public void onDuration(long milliseconds) {
        if (!isViewAttached()) return;
        getView().onDuration(milliseconds);
    }

    @Override
    public void onPositionUpdate(long milliseconds) {
        if (!isViewAttached()) return;
        getView().onPositionUpdate(milliseconds);
    }

    /**
     * The end position comes from the model.
     */
    @Override
    public void onPlayEnd(long milliseconds) {
        if (!isViewAttached()) return;
        getView().onPlayEnd(milliseconds);
    }

    /**
     * The list is forwarded unchanged for the view to mark.
     */
    @Override
    public void onSpecialPosition(List<PlaybackSpecialPositionInfo> playbackSpecialPositionInfos) {
        if (!isViewAttached()) return;
        getView().onSpecialPosition(playbackSpecialPositionInfos);
    }

    @Override
    public void pause() {
        model.pause();
    }

    @Override
    public void play() {
        model.play();
    }

    /**
     * The flag is passed to the model as given; the interface names it refreshPeriod.
     */
    @Override
    public void seek(long position, boolean flag) {
        model.seek(position, flag);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void close() {
        model.close();
    }

    /**
     * Requires the model's API object to be a LiveClass; any other type fails with
     * ClassCastException.
     */
    @Override
    public void closeVideoPlay() {
        ((LiveClass) model.getApi()).closeVideoPlay();
    }

    /**
     * This overload has no user view, so the shared handler receives null for it.
     */
    @Override
    public void onUserEnter(UserInfo userInfo) {
        implementUserEnter(userInfo, null);
    }

    /**
     * Presenter, tips, room control, screen share and video position events have no effect during
     * playback.
     */
    @Override
    public void onPresenter(String presenter) {

    }

    @Override
    public void onPresenterTips(String tips) {

    }

    @Override
    public void onRoomControl(Enums.EnumRoomControl roomControlEnum) {

    }

    @Override
    public void onScreenShareNotice(boolean flag) {

    }

    @Override
    public void onAddVideoPlayView(View view) {
        if (!isViewAttached()) return;
        getView().onAddVideoPlayView(view);
    }

    @Override
    public void onUpdateVideoPostion(String id, int x, int y, int w, int h, int z, int degree) {

    }

    /**
     * The SDK video player is closed before the view removes its player view, as in the live
     * class.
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

    /**
     * The user ID update is ignored here, while the live-class presenter stores it on its model.
     */
    @Override
    public void onUpdateMyUserID(String userID) {

    }

}
