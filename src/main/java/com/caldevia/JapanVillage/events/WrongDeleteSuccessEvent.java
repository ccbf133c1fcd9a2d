/*
 * Carries a boxed delete result and an int index. The constructor's isDelete argument fills
 * isDeleteSuccess.
 */
package com.caldevia.JapanVillage.events;

public class WrongDeleteSuccessEvent {

    public Boolean isDeleteSuccess;
    public int index;

    public WrongDeleteSuccessEvent(Boolean isDelete, int index) {
        this.isDeleteSuccess = isDelete;
        this.index = index;
    }
}
