/*
 * Carries an int type and a success flag boxed from a primitive, never null.
 */
package com.caldevia.JapanVillage.events;

public class ClassRecordEvent {
    public int type;
    public Boolean success;

    public ClassRecordEvent(int type, boolean success) {
        this.success = success;
        this.type = type;
    }
}
