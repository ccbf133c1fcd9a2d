/*
 * Carries one primitive success flag; unlike the Boolean events, it cannot be null.
 */
package com.caldevia.JapanVillage.events;

public class TraversingOperatingEvent {

    public boolean success;

    public TraversingOperatingEvent(boolean success) {
        this.success = success;
    }
}
