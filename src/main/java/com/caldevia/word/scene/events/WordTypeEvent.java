/*
 * An event that holds one boolean named type and no other state.
 */
package com.caldevia.word.scene.events;

public class WordTypeEvent {

    public boolean type;

    public WordTypeEvent(boolean type){
        this.type=type;
    }
}
