/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class FinishClassEvent {

    public Boolean success;

    public FinishClassEvent(Boolean success) {
        this.success = success;
    }
}
