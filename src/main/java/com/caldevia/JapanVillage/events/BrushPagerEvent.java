/*
 * Carries an int page and an int isPractice; the constructor takes page first.
 */
package com.caldevia.JapanVillage.events;

public class BrushPagerEvent {
    public int isPractice;
    public int page;

    public BrushPagerEvent(int page, int isPractice) {
        this.isPractice = isPractice;
        this.page = page;
    }
}
