/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class ReservationSuccess {

    public Boolean success;

    public ReservationSuccess(Boolean success) {
        this.success = success;
    }
}
