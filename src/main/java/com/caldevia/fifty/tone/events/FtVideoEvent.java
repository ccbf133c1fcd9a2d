package com.caldevia.fifty.tone.events;

/**
 * 首页视频：选中一个视频后通知播放页播放
 */
public class FtVideoEvent {
    public boolean isFirst;
    public String urlPath;
    public Long videoId;

    public FtVideoEvent(boolean isFirst, String urlPath, long videoId) {
        this.isFirst = isFirst;
        this.urlPath = urlPath;
        this.videoId = videoId;
    }
}
