/*
 * Adds to the SDK's live-class callback a notice that the teacher camera was toggled locally.
 */
package com.selmelia.tmplus.business.m.liveclass;

import com.selmelia.tutormeetplussdk.callback.LiveClassAppLayerCallback;

public interface ILiveClassCallBack extends LiveClassAppLayerCallback {
    /**
     * 功能说明：切换老师摄像头的时候会触发这个方法
     *
     * @param teacherCamera 老师摄像头状态
     */
    void onUserChangeTeacherCamera(int teacherCamera);

}
