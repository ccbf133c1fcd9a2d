/*
 * Callbacks that receive a UserInfo after its volume, microphone or camera state changes; the
 * volume adapter uses only onUpdateVolume.
 */
package com.selmelia.tmplus.business.able;

import com.selmelia.tutormeetplussdk.data.UserInfo;

public interface OnUpdateVolumeListener {

    void onUpdateVolume(UserInfo userInfo);

    void changeMicStatus(UserInfo userInfo);

    void changeCameraStatus(UserInfo userInfo);
}
