/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class FradeTestCloseEvent {

    public Boolean success;

    public FradeTestCloseEvent(Boolean success) {
        this.success = success;
    }
}
