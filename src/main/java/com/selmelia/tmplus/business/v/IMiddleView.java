/*
 * Declares the callbacks a live-class screen offers its presenter. They cover the teacher's video,
 * name, camera, mic and volume; joins and leaves of the teacher and other attendees; gift counts,
 * chat, hand-up and mic-list results; the local user's own video and device state; and a shared
 * progress indicator and error dialog.
 */
package com.selmelia.tmplus.business.v;

import android.view.View;

import com.selmelia.tmplus.base.v.IBaseView;
import com.selmelia.tmplus.business.p.IMiddlePresenter;
import com.selmelia.tutormeetplussdk.common.Enums;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.List;

/**
 * The type parameter ties the view to an IMiddlePresenter subtype and is passed on to IBaseView.
 */
public interface IMiddleView<T extends IMiddlePresenter> extends IBaseView<T> {

    void setTextBookView(View view);

    void setTeacherVideo(View view);

    void setTeacherName(String teacherName);

    void setTeacherCameraStatus(int res, boolean isClose);

    void setTeacherMicStatus(int res);

    void teacherJoinClass(UserInfo info);

    void teacherLeaveClass(UserInfo info);

    void teacherOpenCamera();

    void teacherCloseCamera();

    void otherPeopleJoinClass(UserInfo info);

    void onConsultantHeaderType(Enums.ConsultantHeaderType leave);

    void otherPeopleLeaveClass(UserInfo info);

    void setMyGiftCount(boolean bool, int giftCount);

    void setOtherGiftCount(UserInfo info);

    void changeTeacherVolumeProgress(int position);

    void changeOtherPeopleVolumeProgress(UserInfo msg);

    /* 跟上課相關 */

    void onNewChatMessage(List<ChatMessage> messages);

    void onAddHandupRes(UserInfo info);

    void onAddMicListRes(UserInfo info);

    /**
     * Receives a loading progress value; MiddleActivity treats 98 or above as finished.
     */
    void onLoadProgress(int position);

    void onTeacherInClass();

    void onTeacherNotInClass();

    void setOtherPeopleMicStatus(UserInfo info);

    void setMyVideo(View view);

    void setMyVolume(int position);

    void setMyMicState(int position);

    void setMyCameraState(int position);

    /* 通用提示框 */
    void showProgress();

    void dismissProgress();

    void showErrorDialog(String error);
}
