/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class WechatPaymentEvent {
    public Boolean success;

    public WechatPaymentEvent(Boolean success) {
        this.success = success;
    }
}
