/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class MandatoryEevaluationJump {

    public Boolean success;

    public MandatoryEevaluationJump(Boolean success) {
        this.success = success;
    }
}
