package com.caldevia.fifty.tone.events;

/**
 * 视频回顾：切换页面时退出管理模式
 */
public class FtSwitchEvent {
    public boolean isSwitch;

    public FtSwitchEvent(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }
}
