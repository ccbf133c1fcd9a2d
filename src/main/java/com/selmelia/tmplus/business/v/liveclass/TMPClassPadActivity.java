/*
 * Pad variant that leaves goLogin, onShareClick and track empty, so tracking calls made by
 * BaseLiveClassActivity record nothing here.
 */
package com.selmelia.tmplus.business.v.liveclass;

import com.selmelia.tmplus.widget.LiveClassVPadTitleBar;

public abstract class TMPClassPadActivity extends TMPLiveClassPadActivity<LiveClassVPadTitleBar> {
    @Override
    public void goLogin() {

    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void track(String eventId, String pamasName, String pamasValue) {

    }
}
