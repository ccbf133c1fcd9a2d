/*
 * Pad playback screen that apps subclass. Its findView hook runs from the parent's initView after
 * the title bar is found; it marks the bar as playback and swaps in the subclass's logo when
 * getLogoResourceId returns a positive ID.
 */
package com.selmelia.tmplus.business.v.playback;

import android.widget.FrameLayout;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.widget.LiveClassVPadTitleBar;

/**
 * 平板直接继承这个Activity即可，仅需实现一部分ui方法
 */
public abstract class PlayBackPadActivity extends TMPPlayBackPadActivity<LiveClassVPadTitleBar>{
    @Override
    protected void findView() {
        flTextBook = findViewById(R.id.fl_text_book);
        lcptbTitleBar.isPlayBack();

        int resourceId = getLogoResourceId();
        if(resourceId > 0){
            lcptbTitleBar.changeLogo(resourceId);
        }
    }

    @Override
    public void track(String eventId, String key, String value) {
        //空实现
    }

    /**
     * 获取logo资源ID，小于等于0时不替换logo
     */
    protected abstract int getLogoResourceId();
}
