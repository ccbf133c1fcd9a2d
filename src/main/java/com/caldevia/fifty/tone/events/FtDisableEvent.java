package com.caldevia.fifty.tone.events;

/**
 * Posted by FtMainActivity on each tab change: false only for the quick-check tab.
 */
public class FtDisableEvent {

    public boolean isDisable;

    public FtDisableEvent(boolean isDisable) {
        this.isDisable = isDisable;
    }
}
