/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class AnalysisEvent {

    public Boolean success;

    public AnalysisEvent(Boolean success) {
        this.success = success;
    }
}
