/*
 * A pad title bar variant that hides the dictionary icon and binds its own set of views from the
 * inherited fields. Clicks on the helper, guide and volume icons are forwarded to the inherited
 * callback, and a click on the status text opens the online-status popup under it. isPlayBack
 * switches to a playback layout where every control except refresh is hidden.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.widget.titlebar.LiveClassPadTitleBar;

public class LiveClassTPadTitleBar extends LiveClassPadTitleBar {

    public LiveClassTPadTitleBar(Context context) {
        super(context);
    }

    public LiveClassTPadTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveClassTPadTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // ivDict is hidden after the parent's setup, so it has to be bound by the time
        // super.initView returns.
        ivDict.setVisibility(GONE);
    }

    @Override
    protected void findView() {
        ivHelper = findViewById(R.id.iv_helper);
        ivDict = findViewById(R.id.iv_dict);
        tvStatus = findViewById(R.id.tv_status);
        sdvHead = findViewById(R.id.sdv_head);
        ivVolume = findViewById(R.id.iv_volume);
        lclvLikeView = findViewById(R.id.lclv_like_view);
        ivGuide = findViewById(R.id.iv_guide);
        // Of the views bound here, only ivGuide is given a click listener in this method.
        ivGuide.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(int id, View v) {
        // The callback is dereferenced without a null check, so it must be set before these icons
        // can be clicked. Ids not listed here, such as iv_dict, are ignored.
        if (id == R.id.iv_helper) {
            iLiveClassTitleBarClick.onHelperClick(v);
        } else if (id == R.id.tv_status) {
            onlineStatusWindow.showAsDropDown(tvStatus);
        } else if(id == R.id.iv_guide ){
            iLiveClassTitleBarClick.onGuideClick();
        }else if (id == R.id.iv_volume) {
            iLiveClassTitleBarClick.onVolumeClick(v);
        }
    }

    /**
     * Hides all header controls except refresh and pins refresh to the parent's right edge through
     * its RelativeLayout params.
     */
    public void isPlayBack() {
        ivRefresh.setVisibility(GONE);
        ivHelper.setVisibility(GONE);
        ivGuide.setVisibility(GONE);
        tvStatus.setVisibility(GONE);
        sdvHead.setVisibility(GONE);
        ivVolume.setVisibility(GONE);
        //刷新按钮靠右边
        ((RelativeLayout.LayoutParams) ivRefresh.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

}
