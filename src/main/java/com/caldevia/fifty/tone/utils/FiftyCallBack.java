package com.caldevia.fifty.tone.utils;

/**
 * The app receives the jump value exactly as passed to FiftyClient.kickout.
 */
public interface FiftyCallBack {
    public void callBackFt(int jump);
}
