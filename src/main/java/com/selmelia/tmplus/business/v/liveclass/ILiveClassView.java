/*
 * Callback contract the live-class presenter uses to push room events to the screen: chat history
 * and silence, votes and results, video playback, mic and hand-up state, network level, help
 * items, refresh and camera errors. BaseLiveClassActivity implements part of it and stays
 * abstract, so the remaining methods fall to concrete subclasses.
 */
package com.selmelia.tmplus.business.v.liveclass;

import android.view.View;

import com.selmelia.tmplus.business.p.IMiddlePresenter;
import com.selmelia.tmplus.business.v.IMiddleView;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.HelpItemInfo;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;
import com.selmelia.tutormeetplussdk.data.RoomInfoPlus;
import com.selmelia.tutormeetplussdk.data.VoteAnnounce;
import com.selmelia.tutormeetplussdk.data.VoteInfo;

import java.util.List;
import java.util.Set;

public interface ILiveClassView<T extends IMiddlePresenter> extends IMiddleView<T> {

    void onHistoryChatMessage(List<ChatMessage> messages);

    /**
     * BaseLiveClassActivity checks this set for the user's own token to decide whether to ban
     * their chat.
     */
    void onSilentUserIDList(Set<String> mSilentUserIds);

    void onRoomChatSilent(boolean isSilent);

    void onUserCount(int count);

    void onRoomClose(RoomInfoPlus roomInfo);

    void onRoomEvaluate(RoomInfoPlus roomInfo);

    void onChatToIT(List<ChatMessage> messages);

    void onVote(VoteInfo voteInfo);

    void onVoteAnnounce(VoteAnnounce voteAnnounce);

    void onAddVideoPlayView(View videoPlayView);

    void onRemoveVideoPlayView();

    void clearTextBookView();

    void onVideoPlayPosition(int position);

    void onVideoPlayDuration(int duration);

    void onMicMode(boolean isOpen);

    /**
     * BaseLiveClassActivity treats this as arriving off the UI thread and posts it back before
     * updating views.
     */
    void onNetworkCheck(int level);

    void onHelpStrings(List<HelpItemInfo> stringList);

    void onHelpStatus(HelpItemStatus helpItemStatus);

    void onMicListError(Enums.EnumMicListError error);

    void onHandUpEnable(boolean enable);

    void liveClassRefresh();

    void changeTeacherCameraError();

    void onGuestMode();
}
