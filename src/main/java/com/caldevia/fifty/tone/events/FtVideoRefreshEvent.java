package com.caldevia.fifty.tone.events;

/**
 * Posted to make the video lists reload.
 */
public class FtVideoRefreshEvent {

    public boolean isRefresh;

    public FtVideoRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
