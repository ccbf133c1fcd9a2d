/*
 * An event that holds a single isOpen flag and no other state.
 */
package com.caldevia.word.scene.events;

public class ItemEvent {

    public boolean isOpen;

    public ItemEvent(boolean isOpen){
        this.isOpen=isOpen;
    }
}
