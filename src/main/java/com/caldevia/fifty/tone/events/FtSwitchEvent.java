package com.caldevia.fifty.tone.events;

/**
 * Posted by VideoListActivity when it switches tabs, so the lists leave manage mode.
 */
public class FtSwitchEvent {

    public boolean isSwitch;

    public FtSwitchEvent(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }
}
