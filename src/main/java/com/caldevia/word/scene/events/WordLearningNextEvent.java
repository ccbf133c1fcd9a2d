/*
 * An event that carries a single title string, which may be null.
 */
package com.caldevia.word.scene.events;

public class WordLearningNextEvent {

    public String title;

    public WordLearningNextEvent(String title){
        this.title=title;
    }
}
