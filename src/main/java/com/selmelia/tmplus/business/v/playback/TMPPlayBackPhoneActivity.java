/*
 * Shared phone playback setup: after the base view setup it finds the title bar, routes its clicks
 * to this activity, and puts only the chat view into a tab view whose tabs are hidden.
 */
package com.selmelia.tmplus.business.v.playback;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.widget.titlebar.LiveClassPhoneTitleBar;

/**
 * 手机回放Activity的公共部分
 */
public abstract class TMPPlayBackPhoneActivity<T extends LiveClassPhoneTitleBar> extends BasePlayBackActivity {
    protected T lcptbTitleBar;

    @Override
    protected void initView() {
        super.initView();

        lcptbTitleBar = findViewById(R.id.lctb_title_bar);
        lcptbTitleBar.setLiveClassTitleBarClick(this);

        lctvTabView.addOneView(lccvChatView);
        lctvTabView.hideTab();
    }
}
