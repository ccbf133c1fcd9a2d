/*
 * Holds a single public success flag, passed in through the constructor.
 */
package com.caldevia.word.battle.events;

public class FinishActivityEvent {
    public boolean isSuccess;
    public FinishActivityEvent(boolean isSuccess){
        this.isSuccess=isSuccess;
    }
}
