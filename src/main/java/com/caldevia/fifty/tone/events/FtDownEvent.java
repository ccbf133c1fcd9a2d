package com.caldevia.fifty.tone.events;

/**
 * 视频回顾：下载/返回状态
 */
public class FtDownEvent {
    public boolean isBack;

    public FtDownEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
