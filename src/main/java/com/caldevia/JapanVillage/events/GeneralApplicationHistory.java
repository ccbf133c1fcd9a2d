/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class GeneralApplicationHistory {

    public Boolean success;

    public GeneralApplicationHistory(Boolean success) {
        this.success = success;
    }
}
