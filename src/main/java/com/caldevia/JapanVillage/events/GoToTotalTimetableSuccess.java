/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class GoToTotalTimetableSuccess {

    public Boolean success;

    public GoToTotalTimetableSuccess(Boolean success) {
        this.success = success;
    }
}
