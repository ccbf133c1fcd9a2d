/*
 * Carries one boxed Boolean isClose flag, which may be null.
 */
package com.caldevia.JapanVillage.events;

public class closeFragmentOrActivityEvent {//广播关闭fragment或者activity

    public Boolean isClose;

    public closeFragmentOrActivityEvent(Boolean isClose) {
        this.isClose = isClose;
    }
}
