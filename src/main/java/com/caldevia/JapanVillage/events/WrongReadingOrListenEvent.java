/*
 * Carries a public boxed success flag and a private isRework flag, both set by the constructor.
 */
package com.caldevia.JapanVillage.events;

public class WrongReadingOrListenEvent {

    public Boolean success;
    private boolean isRework;

    public WrongReadingOrListenEvent(Boolean success, boolean isRework) {
        this.success = success;
        this.isRework = isRework;
    }
}
