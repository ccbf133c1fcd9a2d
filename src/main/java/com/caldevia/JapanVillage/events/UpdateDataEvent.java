/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class UpdateDataEvent {

    public Boolean success;

    public UpdateDataEvent(Boolean success) {
        this.success = success;
    }
}
