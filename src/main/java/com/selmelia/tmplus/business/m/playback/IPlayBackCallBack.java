/*
 * Marker type that gives the SDK's playback callback an app-side name.
 */
package com.selmelia.tmplus.business.m.playback;

import com.selmelia.tutormeetplussdk.callback.PlaybackCallback;

public interface IPlayBackCallBack extends PlaybackCallback {

}
