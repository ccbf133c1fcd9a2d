package com.caldevia.fifty.tone.events;

/**
 * Posted by HomeVideoFragment when a video is picked: the player loads urlPath, and starts it
 * unless isFirst is set.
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
