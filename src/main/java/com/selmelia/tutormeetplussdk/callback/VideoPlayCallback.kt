/*
 * Declares callbacks for a video player view and its stop, duration and position events.
 */
package com.selmelia.tutormeetplussdk.callback

import android.view.View

interface VideoPlayCallback {
    fun onVideoPlayView(view: View)
    fun onVideoPlayStop()
    fun onVideoPlayDuration(ts: Int)
    fun onVideoPlayPosition(ts: Int)
}
