/*
 * Drives one live class through the SDK's LiveClass object. It creates that object at construction
 * from my user record (set up by the parent) and the caller's callback, then enters the room. Most
 * methods forward straight to that object. The camera and mic toggles first fetch my current state
 * from the SDK by my token, flip it, and push it back with the matching state kind. They do
 * nothing if the SDK has no record for that token.
 */
package com.selmelia.tmplus.business.m.liveclass;

import android.app.Activity;

import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.m.MiddleModelImpl;
import com.selmelia.tutormeetplussdk.data.RoomInfoPlus;
import com.selmelia.tutormeetplussdk.data.UserInfo;
import com.selmelia.tutormeetplussdk.room.LiveClass;

import java.util.List;

public class LiveClassModelImpl extends MiddleModelImpl implements ILiveClassModel {
    public LiveClassModelImpl(Activity activity, ILiveClassCallBack iLiveClassCallBack) {
        super(activity);
        this.iLiveClassCallBack = iLiveClassCallBack;
        // super(activity) has already run, so userInfo holds the intent token when the SDK object
        // receives it. enter() runs before the constructor returns, so the room is entered as soon
        // as the model exists.
        liveClass = new LiveClass(activity, iLiveClassCallBack, userInfo);
        liveClass.enter();
    }

    /**
     * These fields have no initializer, so the assignments made in the constructor above are kept
     * even though the fields are declared after it.
     */
    private LiveClass liveClass;
    private ILiveClassCallBack iLiveClassCallBack;

    @Override
    public LiveClass getApi() {
        return liveClass;
    }

    /**
     * <p>功能说明：变更老师摄像头</p>
     */
    @Override
    public void changeTeacherCamera() {
        // Does nothing until a teacher record has been stored. Any camera value other than OPEN
        // counts as closed and flips to OPEN. The SDK is updated first, and the callback then
        // receives the new value.
        if (teacherInfo != null) {
            teacherInfo.camera = teacherInfo.camera == Constants.OPEN ? Constants.CLOSE : Constants.OPEN;
            getApi().setUserState(teacherInfo, UserInfo.UserInfoState.STATE_CAMERA);
            iLiveClassCallBack.onUserChangeTeacherCamera(teacherInfo.camera);
        }
    }

    @Override
    public void sendHelp(int reason, String remark) {
        liveClass.sendHelp(reason, remark);
    }

    /**
     * <p>功能说明：设置我的在线状态</p>
     */
    @Override
    public void setUserOnlineStatus(boolean isOnline) {
        liveClass.setUserOnlineStatus(isOnline);
    }

    /**
     * <p>功能说明：设置用户信息</p>
     * <p>参数说明：info 用户的相关信息  </p>
     * <p>state 用户修改的属性</p>
     */

    @Override
    public void setUserState(UserInfo info, UserInfo.UserInfoState state) {
        liveClass.setUserState(info, state);
    }

    @Override
    public UserInfo getBean(String... objects) {
        return null;
    }

    @Override
    public boolean reload() {
        return liveClass.reload();
    }

    @Override
    public void sendEvaluate(String messageId, int feedBack, int message) {
        liveClass.sendEvaluate(messageId, feedBack, message);
    }

    @Override
    public void sendChatToIT(String message, String token) {
        liveClass.sendChatToIT(message, token);
    }

    @Override
    public void onResume() {
        liveClass.onResume();
    }

    @Override
    public void onStop() {
        liveClass.onStop();
    }

    @Override
    public RoomInfoPlus getRoomInfoPlus() {
        // Comes from the SDK object, not from the roomInfo field set through setRoomInfo.
        return liveClass.getRoomInfo();
    }

    @Override
    public void setUserId(String token) {
        // Changes only myToken; the camera and mic methods below still look users up by
        // userInfo.token.
        myToken.token = token;
    }

    @Override
    public void submitAnswer(String uid, List<String> selected) {
        // The question id and the chosen answers are sent as the SDK's vote reply.
        liveClass.voteReply(uid, selected);
    }

    @Override
    public void sendChatMessage(String message) {
        liveClass.sendChatMessage(message);
    }

    @Override
    public void changeMyMicState() {
        String token = this.getMyUserInfo().token;
        // Starts from the SDK's current record for my token rather than the local userInfo. For
        // example, mic OPEN becomes CLOSE and is sent back as STATE_MIC.
        UserInfo userInfo = liveClass.getUserState(token);
        if (userInfo != null) {
            if (userInfo.mic == Constants.OPEN) {
                userInfo.mic = Constants.CLOSE;
            } else {
                userInfo.mic = Constants.OPEN;
            }
            liveClass.setUserState(userInfo, UserInfo.UserInfoState.STATE_MIC);
        }
    }

    /**
     * <p>功能说明：变更我自己的摄像头状态</p>
     */
    @Override
    public void changeMyCameraState() {
        String token = this.getMyUserInfo().token;
        UserInfo userInfo = liveClass.getUserState(token);
        if (userInfo != null) {
            if (userInfo.camera == Constants.OPEN) {
                userInfo.camera = Constants.CLOSE;
            } else {
                userInfo.camera = Constants.OPEN;
            }
            liveClass.setUserState(userInfo, UserInfo.UserInfoState.STATE_CAMERA);
        }
    }

    /**
     * <p>功能说明：设置我的摄像头状态</p>
     */

    @Override
    public void setMyCameraStatue(boolean isOpen) {
        String token = this.getMyUserInfo().token;
        UserInfo userInfo = liveClass.getUserState(token);
        if (userInfo != null) {
            // Unlike the toggle above, the result depends only on isOpen, not on the current
            // camera value.
            if (isOpen) {
                userInfo.camera = Constants.OPEN;
            } else {
                userInfo.camera = Constants.CLOSE;
            }
            liveClass.setUserState(userInfo, UserInfo.UserInfoState.STATE_CAMERA);
        }

    }

    @Override
    public void changeHandupState() {
        liveClass.changeHandupState();
    }
}
