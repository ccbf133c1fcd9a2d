package com.caldevia.fifty.tone.events;

/**
 * WeChat pay result for the kana payment screens; isDisable is true when the payment went
 * through.
 */
public class FtWxPayEvent {

    public boolean isDisable;

    public FtWxPayEvent(boolean isDisable) {
        this.isDisable = isDisable;
    }
}
