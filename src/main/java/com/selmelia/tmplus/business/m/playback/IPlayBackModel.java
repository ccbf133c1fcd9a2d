/*
 * Declares playback controls (pause, play, seek, refresh and close) on top of the shared model
 * state.
 */
package com.selmelia.tmplus.business.m.playback;

import com.selmelia.tmplus.business.m.IMiddleModel;

public interface IPlayBackModel extends IMiddleModel {
    void pause();

    void play();

    void seek(long time, boolean isPlaying);

    void refresh();

    void close();
}
