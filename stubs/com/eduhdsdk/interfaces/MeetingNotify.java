// Plain stand-in for the TalkCloud classroom SDK's MeetingNotify (com.eduhdsdk.interfaces, live
// classroom): what happens in a joined room. No room is ever joined here, so the stand-in never calls
// these. Only the members the project implements.
package com.eduhdsdk.interfaces;

public interface MeetingNotify {

    void joinRoomComplete();

    void onLeftRoomComplete();

    void onEnterRoomFailed(int code, String msg);

    void onKickOut(int res, String roomName);

    void onClassBegin();

    void onClassDismiss();

    void onWarning(int code);

    void onOpenEyeProtection(boolean open);

    void onCameraDidOpenError();
}
