/*
 * An event that carries only a success flag, fixed when it is built.
 */
package com.caldevia.word.scene.events;

public class FinishActivityEvent {

    public boolean isSuccess;

    public FinishActivityEvent(boolean isSuccess){
        this.isSuccess=isSuccess;
    }
}
