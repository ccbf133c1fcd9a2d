/*
 * Pad-sized live-class title bar that adds dictionary, helper, guide, status, head, volume and
 * like views to the base layout. A subclass must locate them in findView. initView hooks their
 * clicks into the base onClick, creates the online-status popup, and hides parts of the bar
 * depending on the global class type. As the popup's OnlineStatusCallback, the bar updates its
 * status text, closes the popup and forwards the leave or in-class choice to the click callback.
 */
package com.selmelia.tmplus.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.business.able.ILiveClassTitleBarClick;
import com.selmelia.tmplus.widget.LiveClassLikeView;
import com.selmelia.tmplus.widget.LiveClassOnlineStatusView;

public abstract class LiveClassPadTitleBar extends BaseLiveClassTitleBar<ILiveClassTitleBarClick> implements LiveClassOnlineStatusView.OnlineStatusCallback {

    protected ImageView ivDict;
    protected ImageView ivHelper;
    protected ImageView ivGuide;
    protected LiveClassOnlineStatusView onlineStatusView;
    protected PopupWindow onlineStatusWindow;
    protected TextView tvStatus;
    protected ImageView sdvHead;
    protected ImageView ivVolume;
    protected LiveClassLikeView lclvLikeView;


    public LiveClassPadTitleBar(Context context) {
        super(context);
    }

    public LiveClassPadTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveClassPadTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // findView has to assign ivHelper, ivDict, tvStatus, ivVolume, lclvLikeView and sdvHead
        // here, because the lines below dereference them.
        findView();
        setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.live_class_title_bar_bg, null));
        ivHelper.setOnClickListener(this);
        ivDict.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        ivVolume.setOnClickListener(this);

        onlineStatusView = new LiveClassOnlineStatusView(getContext());
        // The last argument makes the popup focusable. The popup wraps the status view's own size.
        onlineStatusWindow = new PopupWindow(onlineStatusView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        onlineStatusWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // The bar registers itself so that onLeave and onInClass below receive the status view's
        // choices.
        onlineStatusView.setOnlineStatusCallback(this);

        // City-hall classes hide the like, status, head and volume views. Cloud and cloud-guest
        // classes hide the same views and also remove the helper with GONE. Any other class type
        // leaves everything shown.
        if (Constants.getClassType() == Constants.CITY_HALL_CLASS) {
            lclvLikeView.setVisibility(INVISIBLE);
            tvStatus.setVisibility(INVISIBLE);
            sdvHead.setVisibility(INVISIBLE);
            // Setting the width to zero makes the INVISIBLE volume icon take no horizontal space
            // while it stays in the layout.
            ivVolume.getLayoutParams().width = 0;
            ivVolume.setVisibility(View.INVISIBLE);
        } else if (Constants.getClassType() == Constants.CLOUD_CLASS || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            lclvLikeView.setVisibility(INVISIBLE);
            tvStatus.setVisibility(INVISIBLE);
            sdvHead.setVisibility(INVISIBLE);
            ivHelper.setVisibility(View.GONE);
            ivVolume.getLayoutParams().width = 0;
            ivVolume.setVisibility(View.INVISIBLE);

        }
    }

    protected abstract void findView();

    /**
     * Hides the dictionary and guide icons. Nothing changes if findView left either of them null.
     */
    public void isGuest() {
        if (null != ivDict && null != ivGuide) {
            ivDict.setVisibility(GONE);
            ivGuide.setVisibility(GONE);
        }
    }

    /**
     * 设置点赞
     */
    public void setLikeCount(int count) {
        lclvLikeView.setLikeNum(count);
    }


    protected ImageView getUserHeaderView() {
        return sdvHead;
    }

    @Override
    public void onLeave() {
        // With no callback set, the status text and the popup also stay unchanged, not just the
        // forwarding.
        if (null != iLiveClassTitleBarClick) {
            tvStatus.setText(getContext().getString(R.string.live_class_leave_class));
            onlineStatusWindow.dismiss();
            iLiveClassTitleBarClick.onLeave();
        }
    }


    @Override
    public void onInClass() {
        if (null != iLiveClassTitleBarClick) {
            // Order is text, then dismiss, then forward, the same as in onLeave.
            tvStatus.setText(getContext().getString(R.string.live_class_in_class));
            onlineStatusWindow.dismiss();
            iLiveClassTitleBarClick.onInClass();
        }
    }

    public View getHelpView() {
        return ivHelper;
    }
}
