/*
 * Turns model-side classroom events into view updates, keeping the model's teacher record, camera
 * flag and my-user record in step. Each event handler returns at once when no view is attached. It
 * then branches on the user's role: the coordinator role is treated as the teacher, while
 * students, sale users and my own record go to the other-people and my-own view methods. The
 * public model field has no initializer and must be assigned before any handler or getter runs.
 */
package com.selmelia.tmplus.business.p;

import android.view.View;

import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.base.p.BasePresenter;
import com.selmelia.tmplus.business.m.IMiddleModel;
import com.selmelia.tmplus.business.v.IMiddleView;
import com.selmelia.tutormeetplussdk.config.TMPlusConfig;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import com.selmelia.tutormeetplussdk.data.RoomInfo;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.List;

public class MiddlePresenter<T extends IMiddleModel, V extends IMiddleView> extends BasePresenter<V> {
    public T model;

    @Override
    public void start() {

    }

    /**
     * <p>功能说明：用户进入直播间</p>
     * <p>参数说明：user 用户信息</p>
     * <p>video 用户视图</p>
     */

    @Override
    public void implementUserEnter(UserInfo user, View video) {
        if (!isViewAttached()) {
            return;
        }
        //用户为老师时
        if (user.role == TMPlusConfig.Companion.getROLE_COORDINATOR()) {
            // The closed flag is stored before setTeacherCameraStatus reads it back; for example,
            // camera CLOSE gives true. The teacher record is saved last.
            model.setTeacherCloseCamera(user.camera == Constants.CLOSE);
            // A null video only skips setTeacherVideo; the teacher still joins and gets status
            // updates.
            if (video != null) {
                getView().setTeacherVideo(video);
            }
            getView().teacherJoinClass(user);
            getView().setTeacherCameraStatus(user.camera, model.isTeacherCloseCamera());
            getView().setTeacherName(user.name);
            getView().setTeacherMicStatus(user.mic);
            model.setTeacherInfo(user);
        } else {
            // Every non-teacher user is passed to otherPeopleJoinClass, including me.
            getView().otherPeopleJoinClass(user);
            // Teacher presence is judged by whether a teacher record was stored earlier, so the
            // result depends on which of us entered first.
            if (user.isMe) {
                //无老师信息时
                if (model.getTeacherInfo() == null) {
                    getView().onTeacherNotInClass();
                } else {
                    getView().onTeacherInClass();
                }
                // A gift count of zero or less is not shown on entry. The false flag matches the
                // STATE_GIFT_NUM case below.
                if (user.gift > 0) {
                    getView().setMyGiftCount(false, user.gift);
                }
                // Replaces the model's own record with the user object passed in. Unlike the
                // teacher video, my video is set even when it is null.
                model.setMyInfo(user);
                getView().setMyVideo(video);
                getView().setMyCameraState(user.camera);
                getView().setMyMicState(user.mic);
            }
        }
    }

    /**
     * <p>功能说明：用户退出教室</p>
     * <p>参数说明：user 用户信息属性</p>
     */

    @Override
    public void implementUserLeave(UserInfo user) {
        if (!isViewAttached()) {
            return;
        }
        if (user.role == TMPlusConfig.Companion.getROLE_COORDINATOR()) {
            getView().teacherLeaveClass(user);
        } else {
            getView().otherPeopleLeaveClass(user);
        }
    }

    /**
     * <p>功能说明：用户状态发生变更时调用</p>
     * <p>参数说明：user 用户信息</p>
     * <p>state 更改的属性</p>
     */

    @Override
    public void implementUserStateChange(UserInfo user, UserInfo.UserInfoState state) {
        if (!isViewAttached()) {
            return;
        }
        // Every teacher state change stores the record, but only camera, mic and media changes
        // reach the view.
        if (user.role == TMPlusConfig.Companion.getROLE_COORDINATOR()) {
            model.setTeacherInfo(user);
            if (state == UserInfo.UserInfoState.STATE_CAMERA) {
                // Any camera value other than OPEN counts as closed. The flag is set before
                // setTeacherCameraStatus reads it.
                if (user.camera == Constants.OPEN) {
                    getView().teacherOpenCamera();
                    model.setTeacherCloseCamera(false);
                } else {
                    getView().teacherCloseCamera();
                    model.setTeacherCloseCamera(true);
                }
                getView().setTeacherCameraStatus(user.camera, model.isTeacherCloseCamera());
            } else if (state == UserInfo.UserInfoState.STATE_MIC) {
                getView().setTeacherMicStatus(user.mic);
            } else if (state == UserInfo.UserInfoState.STATE_MEDIA) {
                getView().changeTeacherVolumeProgress(user.mediaStats.getSpeakVolume());
            }
        } else if (user.role == TMPlusConfig.Companion.getROLE_STUDENT() || user.role == TMPlusConfig.Companion.getROLE_SALE() || user.isMe) {
            // This branch covers students, sale users, and my own record whatever its role; all
            // other cases are ignored. For me, the model's record is replaced before the view is
            // updated.
            if (user.isMe) {
                model.setMyInfo(user);
            }
            if (state == UserInfo.UserInfoState.STATE_MEDIA) {
                getView().changeOtherPeopleVolumeProgress(user);
                if (user.isMe) {
                    getView().setMyVolume(user.mediaStats.getSpeakVolume());
                }
            } else if (state == UserInfo.UserInfoState.STATE_MIC) {
                getView().setOtherPeopleMicStatus(user);
                if (user.isMe) {
                    getView().setMyMicState(user.mic);
                }
            } else if (state == UserInfo.UserInfoState.STATE_CAMERA) {
                // Camera changes of other people update no view here.
                if (user.isMe) {
                    getView().setMyCameraState(user.camera);
                }
            } else if (state == UserInfo.UserInfoState.STATE_GIFT || state == UserInfo.UserInfoState.STATE_GIFT_NUM) {
                if (user.isMe) {
                    // The flag is true for STATE_GIFT and false for STATE_GIFT_NUM; the counts of
                    // others are updated in both cases.
                    getView().setMyGiftCount(state == UserInfo.UserInfoState.STATE_GIFT, user.gift);
                }
                getView().setOtherGiftCount(user);
            } else if (state == UserInfo.UserInfoState.STATE_ONHANDUP) {
                getView().onAddHandupRes(user);
            } else if (state == UserInfo.UserInfoState.STATE_ONMIC) {
                getView().onAddMicListRes(user);
            }
        }
    }

    /**
     * <p>功能说明：实现白板变更</p>
     */
    @Override
    public void implementWhiteboardView(View view) {
        if (!isViewAttached()) {
            return;
        }
        getView().setTextBookView(view);

    }

    /**
     * <p>功能说明：加载进度发生变更</p>
     */

    @Override
    public void implementLoadProgress(int progress) {
        if (!isViewAttached()) {
            return;
        }
        getView().onLoadProgress(progress);
    }

    /**
     * <p>功能说明：根据错误码显示错误信息</p>
     */
    @Override
    public void implementError(String debugCode, String msg) {
        if (!isViewAttached()) {
            return;
        }
        // The shown text comes from the model's lookup of debugCode, so a null code throws there.
        getView().showErrorDialog(model.getErrorMsg(debugCode));
    }

    /**
     * <p>功能说明：回调对方聊天信息内容</p>
     */

    @Override
    public void implementChatMessage(List<ChatMessage> messagelist) {
        if (!isViewAttached()) {
            return;
        }
        // Each message is marked to be shown before the list goes to the view. An empty list is
        // still passed on, and a null list throws.
        for (ChatMessage chatMessage : messagelist) {
            chatMessage.setShow(true);
        }
        getView().onNewChatMessage(messagelist);
    }

    @Override
    public UserInfo getMyUserInfo() {
        // These getters read straight through the model, so they also need it assigned.
        return model.getMyUserInfo();
    }

    @Override
    public UserInfo getTeacherInfo() {
        return model.getTeacherInfo();
    }

    @Override
    public RoomInfo getRoomInfo() {
        return model.getRoomInfo();
    }

    @Override
    public UserInfo getMyToken() {
        return model.getMyToken();
    }
}
