/*
 * Carries an isOrder flag, boxed from the constructor's primitive boolean.
 */
package com.caldevia.JapanVillage.events;

public class BigClassIsOrderEvent {

    public Boolean isOrder;

    public BigClassIsOrderEvent(boolean isOrder) {
        this.isOrder = isOrder;
    }
}
