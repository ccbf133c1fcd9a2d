/*
 * Keeps the shared classroom state in plain fields and fills part of it from the hosting
 * Activity's intent at construction. The constructor creates my own user record, marks it as me
 * with the mic open, and copies the EXTRA_USER_ID extra into its token. Subclasses hand that
 * record to their SDK object, so it has to exist before their constructors continue. The setters
 * and getters just replace and return the stored references. getErrorMsg turns an error code into
 * a localized message taken from string resources.
 */
package com.selmelia.tmplus.business.m;

import android.app.Activity;
import android.os.Bundle;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tutormeetplussdk.data.RoomInfo;
import com.selmelia.tutormeetplussdk.data.UserInfo;

public abstract class MiddleModelImpl implements IMiddleModel {

    /**
     * Used to read intent extras and string resources; getErrorMsg depends on it.
     */
    protected Activity activity;
    /**
     * 老师本次课程的信息
     */
    protected UserInfo teacherInfo;
    /**
     * 当前老师摄像头状态
     */
    protected boolean isTeacherCloseCamera;
    /**
     * 记录当前用户信息
     */
    protected UserInfo userInfo;
    protected RoomInfo roomInfo;
    /**
     * Starts as an empty record that is distinct from userInfo, so it is not the record the
     * subclasses pass to their SDK object.
     */
    protected UserInfo myToken;

    public MiddleModelImpl(Activity activity) {
        this.activity = activity;
        userInfo = new UserInfo();
        myToken = new UserInfo();
        userInfo.isMe = true;
        userInfo.mic = Constants.OPEN;
        // If there are no extras or no EXTRA_USER_ID key, the token is left unset and nothing
        // fails.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("EXTRA_USER_ID")) {
            userInfo.token = bundle.getString("EXTRA_USER_ID");
        }
    }

    @Override
    public void setTeacherInfo(UserInfo userInfo) {
        this.teacherInfo = userInfo;
    }

    @Override
    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public UserInfo getTeacherInfo() {
        return teacherInfo;
    }

    @Override
    public void setMyInfo(UserInfo userInfo) {
        // Replaces the reference, so the object a subclass passed to its SDK class at construction
        // is no longer the one this model returns.
        this.userInfo = userInfo;
    }

    @Override
    public UserInfo getMyUserInfo() {
        return userInfo;
    }

    /**
     * 功能说明：设置老师摄像头是否关闭
     *
     * @param isTeacherCloseCamera
     */
    @Override
    public void setTeacherCloseCamera(boolean isTeacherCloseCamera) {
        this.isTeacherCloseCamera = isTeacherCloseCamera;
    }

    /**
     * 功能说明：老师摄像头是否关闭
     *
     * @return isTeacherCloseCamera
     */
    @Override
    public boolean isTeacherCloseCamera() {
        return isTeacherCloseCamera;
    }

    /**
     * 功能说明：获取当前token
     *
     * @return myToken
     */
    @Override
    public UserInfo getMyToken() {
        return myToken;
    }

    @Override
    public String getErrorMsg(String errorCode) {
        // A null code throws NullPointerException, as any switch on a String does. The listed
        // codes pick one of four resources. The formatted ones insert the code into the text: for
        // example, "052" goes into the reload message. "-1003" and "-1004" return the room-closed
        // text without formatting.
        switch (errorCode) {
            case "001":
            case "002":
            case "003":
            case "004":
            case "005":
            case "006":
                return String.format(activity.getString(R.string.live_class_error_net), errorCode);
            case "401":
                return String.format(activity.getString(R.string.live_class_error_401), errorCode);
            case "100":
            case "050":
            case "051":
            case "052":
            case "053":
            case "054":
            case "055":
            case "056":
            case "057":
            case "058":
            case "059":
                return String.format(activity.getString(R.string.live_class_error_reload), errorCode);
            case "-1003":
            case "-1004":
                return activity.getString(R.string.live_class_error_room_is_closed);
            // Any unlisted code, such as "999", falls back to the same network message as "001" to
            // "006".
            default:
                return String.format(activity.getString(R.string.live_class_error_net), errorCode);
        }
    }
}
