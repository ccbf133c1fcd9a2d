/*
 * An event that carries one boolean named type, set by its constructor.
 */
package com.caldevia.word.scene.events;

public class WordDefinitionEvent {

    public boolean type;

    public WordDefinitionEvent(boolean type){
        this.type=type;
    }
}
