package com.caldevia.fifty.tone.events;

/**
 * 五十音各 tab 的返回按钮：通知 FtMainActivity 返回
 */
public class FtTopBackEvent {
    public boolean isBack;

    public FtTopBackEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
