/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class SignOutEvent {

    public Boolean success;

    public SignOutEvent(Boolean success) {
        this.success = success;
    }
}
