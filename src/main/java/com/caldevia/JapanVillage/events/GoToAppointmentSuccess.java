/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class GoToAppointmentSuccess {

    public Boolean success;

    public GoToAppointmentSuccess(Boolean success) {
        this.success = success;
    }
}
