/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class ErrorCorrectionEvent {

    public Boolean success;

    public ErrorCorrectionEvent(Boolean success) {
        this.success = success;
    }
}
