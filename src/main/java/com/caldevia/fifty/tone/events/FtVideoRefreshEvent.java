package com.caldevia.fifty.tone.events;

/**
 * 视频播放页：通知首页视频列表刷新
 */
public class FtVideoRefreshEvent {
    public boolean isRefresh;

    public FtVideoRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
