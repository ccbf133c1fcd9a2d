/*
 * Carries a success flag, a data string and an isDone flag. The constructor takes success before
 * data, unlike the field order.
 */
package com.caldevia.JapanVillage.events;

public class UpdateStatusEvent {
    public String data;
    public boolean success;
    public boolean isDone;

    public UpdateStatusEvent(boolean success,String data,boolean isDone) {
        this.success = success;
        this.data = data;
        this.isDone = isDone;
    }
}
