/*
 * Variant of LiveClassPadTitleBar that looks up its own subset of title-bar views, hides the
 * dictionary icon and sends clicks to the inherited title-bar listener. It also owns a search-word
 * dialog, and a word searched there is passed on as a dictionary request. isPlayBack hides the
 * live controls and moves the refresh button to the right.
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

public class LiveClassVPadTitleBar extends LiveClassPadTitleBar implements LiveClassSearchWordDialog.ILiveClassSearchClick {


    private LiveClassSearchWordDialog liveClassSearchWordDialog;

    public LiveClassVPadTitleBar(Context context) {
        super(context);
    }

    public LiveClassVPadTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveClassVPadTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // The parent setup runs first; the dialog is then created and reports searches back to
        // onSearchClick.
        super.initView();
        liveClassSearchWordDialog = new LiveClassSearchWordDialog(getContext());
        liveClassSearchWordDialog.setLiveClassSearchClick(this);
    }

    @Override
    protected void findView() {
        ivHelper = findViewById(R.id.iv_helper);
        ivDict = findViewById(R.id.iv_dict);
        ivGuide = findViewById(R.id.iv_guide);
        tvStatus = findViewById(R.id.tv_status);
        sdvHead = findViewById(R.id.sdv_head);
        lclvLikeView = findViewById(R.id.lclv_like_view);
        ivVolume = findViewById(R.id.iv_volume);
        // Only the guide icon is registered with this class in this method.
        ivGuide.setOnClickListener(this);
        ivDict.setVisibility(GONE);

    }


    @Override
    protected void onViewClick(int id, View v) {
        // The dictionary icon sends a null word, while onSearchClick passes the searched word; the
        // status text opens the inherited online-status window below itself.
        if (id == R.id.iv_dict) {
            iLiveClassTitleBarClick.onDictClick(null);
        } else if (id == R.id.iv_helper) {
            iLiveClassTitleBarClick.onHelperClick(v);
        } else if (id == R.id.tv_status) {
            onlineStatusWindow.showAsDropDown(tvStatus);
        } else if (id == R.id.iv_guide) {
            iLiveClassTitleBarClick.onGuideClick();
        } else if (id == R.id.iv_volume) {
            iLiveClassTitleBarClick.onVolumeClick(v);
        }
    }

    @Override
    public void onSearchClick(String word) {
        // A search is dropped when no listener is set.
        if (iLiveClassTitleBarClick == null) {
            return;
        }
        iLiveClassTitleBarClick.onDictClick(word);
    }

    public void isPlayBack() {
        ivDict.setVisibility(GONE);
        ivHelper.setVisibility(GONE);
        ivGuide.setVisibility(GONE);
        tvStatus.setVisibility(GONE);
        sdvHead.setVisibility(GONE);
        ivRefresh.setVisibility(GONE);
        ivVolume.setVisibility(GONE);
        // The cast requires ivRefresh's parent to be a RelativeLayout, and the rule is added to
        // its existing params in place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRefresh.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }
}
