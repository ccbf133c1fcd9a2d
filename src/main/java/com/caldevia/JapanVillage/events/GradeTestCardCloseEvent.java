/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class GradeTestCardCloseEvent {

    public Boolean success;

    public GradeTestCardCloseEvent(Boolean success) {
        this.success = success;
    }
}
