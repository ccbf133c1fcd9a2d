/*
 * An event whose isBack is a boxed Boolean, so it may be null.
 */
package com.caldevia.word.scene.events;

public class RwTopBackEvent {

    public Boolean isBack;

    public RwTopBackEvent(Boolean isBack){
        this.isBack=isBack;
    }
}
