/*
 * Contract for the state shared by the live-class and playback models: the teacher's record and my
 * own user record, room info, the teacher-camera-closed flag, a separate token holder, and lookup
 * of messages by error code.
 */
package com.selmelia.tmplus.business.m;

import com.selmelia.tmplus.base.m.IBaseModel;
import com.selmelia.tutormeetplussdk.data.RoomInfo;
import com.selmelia.tutormeetplussdk.data.UserInfo;

public interface IMiddleModel extends IBaseModel {

    void setTeacherInfo(UserInfo userInfo);

    UserInfo getTeacherInfo();

    void setRoomInfo(RoomInfo roomInfo);

    RoomInfo getRoomInfo();

    void setTeacherCloseCamera(boolean isCloseCamera);

    boolean isTeacherCloseCamera();

    /**
     * 返回我当前token状态
     */
    UserInfo getMyToken();

    /**
     * 设置我当前的信息信息
     */
    void setMyInfo(UserInfo userInfo);

    /**
     * 获取当前的用户
     */
    UserInfo getMyUserInfo();

    String getErrorMsg(String errorCode);

}
