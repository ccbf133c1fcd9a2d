package com.caldevia.fifty.tone.events;

/**
 * Posted by the tab fragments' back button; FtMainActivity runs its back flow when isBack is set.
 */
public class FtTopBackEvent {

    public boolean isBack;

    public FtTopBackEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
