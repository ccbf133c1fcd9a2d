/*
 * Carries two primitive flags, set from the constructor's arguments in the same order.
 */
package com.caldevia.JapanVillage.events;

public class IsSlipableEvent {
    public boolean Slipable;//是否可以滑动
    public boolean isAutomatic;//是否是自动滑动

    public IsSlipableEvent(boolean isSlipable, boolean isAutomatic) {
        Slipable = isSlipable;
        this.isAutomatic = isAutomatic;
    }
}
