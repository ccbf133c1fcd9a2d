/*
 * Declares the live-class operations a presenter can call on top of the shared model state. These
 * cover toggling or setting my camera and mic, toggling the teacher camera and hand-up, chat,
 * answers, ratings, help requests, reload and lifecycle forwarding.
 */
package com.selmelia.tmplus.business.m.liveclass;

import com.selmelia.tmplus.business.m.IMiddleModel;
import com.selmelia.tutormeetplussdk.data.RoomInfoPlus;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.List;

public interface ILiveClassModel extends IMiddleModel {

    void changeMyCameraState();

    void changeMyMicState();

    /**
     * 切换老师摄像头
     */
    void changeTeacherCamera();

    boolean reload();

    void onResume();

    void setMyCameraStatue(boolean isOpen);

    void changeHandupState();

    /**
     * 功能说明：发送聊天
     *
     * @param message
     */
    void sendChatMessage(String message);

    void submitAnswer(String questionId, List<String> answers);

    /**
     * 功能说明：发送评价
     *
     * @param messageId
     * @param feedBack
     * @param message
     */
    void sendEvaluate(String messageId, int feedBack, int message);

    void sendChatToIT(String message, String token);

    void sendHelp(int reason, String remark);

    RoomInfoPlus getRoomInfoPlus();

    /**
     * Sets only the token of the separate token record, not the token carried by my own user
     * record.
     */
    void setUserId(String token);

    void setUserState(UserInfo info, UserInfo.UserInfoState state);

    void onStop();

    void setUserOnlineStatus(boolean isOnline);

}
