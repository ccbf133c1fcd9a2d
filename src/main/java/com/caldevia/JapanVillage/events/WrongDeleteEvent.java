/*
 * Carries one boxed Boolean isDelete flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class WrongDeleteEvent {

    public Boolean isDelete;

    public WrongDeleteEvent(Boolean isDelete) {
        this.isDelete = isDelete;
    }
}
