/*
 * An event that carries one open flag, set once by its constructor.
 */
package com.caldevia.word.scene.events;

public class InterpretationEvent {

    public boolean isOpen;

    public InterpretationEvent(boolean isOpen){
        this.isOpen=isOpen;
    }
}
