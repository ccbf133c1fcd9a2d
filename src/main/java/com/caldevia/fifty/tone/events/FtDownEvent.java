package com.caldevia.fifty.tone.events;

/**
 * Posted by VideoListActivity's manage button: true for the download tab, false for the review
 * tab; each list toggles manage mode only for its own value.
 */
public class FtDownEvent {

    public boolean isBack;

    public FtDownEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
