/*
 * Carries one int operating code in a public, mutable field.
 */
package com.caldevia.JapanVillage.events;

public class BrushOperatingEvent {
    public int operating;

    public BrushOperatingEvent(int operating) {
        this.operating = operating;
    }
}
