/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class GoToUserCenterSuccess {

    public Boolean success;

    public GoToUserCenterSuccess(Boolean success) {
        this.success = success;
    }
}
