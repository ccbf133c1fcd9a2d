/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class RegisterSuccess {

    public Boolean success;

    public RegisterSuccess(Boolean success) {
        this.success = success;
    }
}
