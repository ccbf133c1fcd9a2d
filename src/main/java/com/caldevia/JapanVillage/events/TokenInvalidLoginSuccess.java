/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class TokenInvalidLoginSuccess {

    public Boolean success;

    public TokenInvalidLoginSuccess(Boolean success) {
        this.success = success;
    }
}
