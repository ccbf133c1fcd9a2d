package com.caldevia.fifty.tone.events;

/**
 * 微信支付结果：isDisable 为 true 表示支付成功
 */
public class FtWxPayEvent {
    public boolean isDisable;

    public FtWxPayEvent(boolean isDisable) {
        this.isDisable = isDisable;
    }
}
