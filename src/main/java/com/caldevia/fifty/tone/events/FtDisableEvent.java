package com.caldevia.fifty.tone.events;

/**
 * 速查页：禁用/恢复发音按钮（切换 tab 或弹窗时发出）
 */
public class FtDisableEvent {
    public boolean isDisable;

    public FtDisableEvent(boolean isDisable) {
        this.isDisable = isDisable;
    }
}
