/*
 * Declares the actions a live-class screen can ask its presenter for: camera and mic toggles, help
 * requests, chat, evaluation, answer submission and lifecycle forwarding. LiveClassPresenterImpl
 * implements it and passes most calls on to its model.
 */
package com.selmelia.tmplus.business.p.liveclass;

import com.selmelia.tmplus.business.p.IMiddlePresenter;
import com.selmelia.tmplus.business.v.IMiddleView;
import com.selmelia.tutormeetplussdk.data.HelpItemStatus;
import com.selmelia.tutormeetplussdk.data.UserInfo;

import java.util.List;

public interface ILiveClassPresenter<T extends IMiddleView> extends IMiddlePresenter<T> {

    void changeTeacherCamera();

    void sendHelp(int helpType, String msg);

    void setUserOnlineStatus(boolean onlineStatus);

    /**
     * In LiveClassPresenterImpl this returns the model's reload result unchanged.
     */
    boolean reload();

    void sendEvaluate(String star, int kind, int lang);

    void sendChatToIT(String content, String itUserId);

    void changeMyMicStatus();

    void sendChatMessage(String content);

    /**
     * Returns the status last cached by the implementation's onHelpStatus, so it is null until the
     * first status arrives.
     */
    HelpItemStatus getNowHelpStatus();

    /**
     * One value is written to both the mic and the camera of the local user.
     */
    void setUserCameraAndMicState(int state);

    void onResume();

    void onStop();

    void changeMicStatus(UserInfo userInfo);

    void updateVolume(UserInfo userInfo);

    boolean isTeacherCloseCamera();

    void submitAnswer(String testId, List<String> currentChooseList);

    void changeHandupState();

    void setMyCameraStatue(boolean isOpen);

    void changeMyCameraState();

    void changeMyMicState();

    void closeVideoPlay();
}
