/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class MandatoryEevaluation {

    public Boolean success;

    public MandatoryEevaluation(Boolean success) {
        this.success = success;
    }
}
