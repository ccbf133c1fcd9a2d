/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class LoginSuccessEvent {

    public Boolean success;

    public LoginSuccessEvent(Boolean success) {
        this.success = success;
    }
}
