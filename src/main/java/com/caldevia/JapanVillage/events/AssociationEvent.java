/*
 * Carries one boxed Boolean success flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class AssociationEvent {

    public Boolean success;

    public AssociationEvent(Boolean success) {
        this.success = success;
    }
}
