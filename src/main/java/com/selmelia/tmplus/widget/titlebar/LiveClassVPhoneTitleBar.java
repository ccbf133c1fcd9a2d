/*
 * Concrete phone title bar that locates the menu, share, red-spot and anchor views. It owns a tool
 * dropdown popup and uses a volume popup supplied from outside, and both report clicks to this
 * bar. Their ids, together with the menu and share buttons, are dispatched in onViewClick to the
 * click callback. Most entries also toggle the bar and close the dropdown. For cloud and
 * cloud-guest classes the menu and share buttons are hidden, and a menu click opens the
 * dictionary. The bar slides in and out with animations, and its visibility is switched only when
 * an animation ends.
 */
package com.selmelia.tmplus.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.base.common.Constants;
import com.selmelia.tmplus.utils.DimensionUtils;
import com.selmelia.tmplus.widget.LiveClassToolPopupWindow;
import com.selmelia.tmplus.widget.LiveClassVolumePop;
import com.selmelia.tutormeetplussdk.data.UserInfo;

/**
 * Vphone 布局
 */

public class LiveClassVPhoneTitleBar extends LiveClassPhoneTitleBar {

    private View vBottom;
    private View vRedSpot;
    private View vTopLine;
    private LiveClassToolPopupWindow liveClassToolPopupWindow;
    private LiveClassVolumePop liveClassVolumePop;

    public LiveClassVPhoneTitleBar(Context context) {
        super(context);
    }

    public LiveClassVPhoneTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveClassVPhoneTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // super.initView already called findView, so ivMenu and ivShare are assigned before they
        // are used below.
        super.initView();
        setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.live_class_title_bar_phone_bg, null));
        liveClassToolPopupWindow = new LiveClassToolPopupWindow(getContext());
        // Passing this as the popup's listener routes its clicks through onClick into onViewClick.
        liveClassToolPopupWindow.setOnClickListener(this);
        vTopLine = findViewById(R.id.v_top_line);
        // In cloud classes a menu click means the dictionary, so the menu takes the dictionary
        // icon. Both buttons are then hidden anyway.
        if (Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
            ivMenu.setImageResource(R.drawable.icon_consult_dictionaries);
            ivShare.setImageResource(R.drawable.icon_live_class_share);
            int pad = DimensionUtils.dp2px(getContext(), 10.0F);
            ivShare.setPadding(pad, pad, pad, pad);
            ivShare.setVisibility(GONE);
            ivMenu.setVisibility(GONE);
        }
    }

    /**
     * Must be called before addVolumeData, removeVolumeData or a fl_users click, since those use
     * the popup without a null check.
     */
    public void setLiveClassVolumePop(LiveClassVolumePop liveClassVolumePop) {
        this.liveClassVolumePop = liveClassVolumePop;
        liveClassVolumePop.setOnClickListener(this);
    }

    @Override
    protected void findView() {
        ivMenu = findViewById(R.id.iv_menu);
        vBottom = findViewById(R.id.v_bottom);
        vRedSpot = findViewById(R.id.v_red_spot);
        ivShare = findViewById(R.id.iv_share);
    }


    public void addVolumeData(UserInfo userInfo) {
        liveClassVolumePop.addData(userInfo);
    }

    public void removeVolumeData(UserInfo userInfo) {
        liveClassVolumePop.removeData(userInfo);
    }

    /**
     * 判断是否显示了 上课页顶部的下拉菜单
     */
    public boolean isToolPopShowing() {
        return liveClassToolPopupWindow.isShowing();
    }

    /**
     * 关闭 上课页顶部的下拉菜单
     */
    public void dismissToolPop() {
        liveClassToolPopupWindow.dismiss();
    }

    public void showToolPop() {
        // Drops the menu down below the vBottom view.
        liveClassToolPopupWindow.showAsDropDown(vBottom);
    }

    /**
     * 添加小红点
     */
    public void showRedSpot() {
        vRedSpot.setVisibility(VISIBLE);
    }

    /**
     * 移除小红点
     */
    public void hideRedSpot() {
        vRedSpot.setVisibility(GONE);
    }

    /**
     * 显示或隐藏菜单
     */
    public void showOrHideTitle() {
        // isShown is false when any ancestor is hidden or the bar is detached, and in that case
        // this takes the show path. The dropdown is closed either way.
        if (isShown()) {
            titleHide();
        } else {
            titleShow();
        }
        dismissToolPop();
    }

    /**
     * 隐藏菜单
     */
    public void titleHide() {
        // Stops any running show or hide animation before checking the current state.
        clearAnimation();
        if (isShown()) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.option_leave_from_top);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only when the animation ends, so isShown stays true while
                    // the bar is sliding out.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(anim);
        }
    }

    /**
     * 显示菜单
     */
    public void titleShow() {
        clearAnimation();
        if (!isShown()) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.option_enter_from_top);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility becomes VISIBLE only at the end of the enter animation.
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(anim);
        }
    }

    public void setHelpMsgCount(int msgCount) {
        // A positive count shows the red spot, but zero or less does not hide it. The count is
        // passed to the popup in every case, for example 3 shows the spot and sets 3, and 0 only
        // sets 0.
        if (msgCount > 0) {
            showRedSpot();
        }
        liveClassToolPopupWindow.setMsgCount(msgCount);
    }

    public void hideHelpMsgCount() {
        hideRedSpot();
        liveClassToolPopupWindow.hideMsgCount();
    }

    @Override
    protected void onViewClick(int id, View view) {
        // Cloud classes open the dictionary. Other classes toggle the dropdown: a first tap shows
        // it and a second tap closes it.
        if (id == R.id.iv_menu) {
            if (Constants.CLOUD_CLASS == Constants.getClassType() || Constants.CLOUD_GUEST_CLASS == Constants.getClassType()) {
                iLiveClassTitleBarClick.onDictClick(null);
            } else {
                if (isToolPopShowing()) {
                    dismissToolPop();
                } else {
                    showToolPop();
                }
            }
        } else if (id == R.id.fl_users) {
            // The bar is toggled first, then the volume popup drops below the top line, and then
            // the callback gets the tapped view.
            showOrHideTitle();
            liveClassVolumePop.showAsDropDown(vTopLine);
            iLiveClassTitleBarClick.onOnlineClick(view);
        } else if (id == R.id.fl_dictionaries) {
            showOrHideTitle();
            iLiveClassTitleBarClick.onDictClick(null);
        } else if (id == R.id.fl_helper) {
            showOrHideTitle();
            iLiveClassTitleBarClick.onHelperClick(view);
        } else if (id == R.id.fl_msg) {
            // Opening the help chat clears both the red spot and the popup's message count before
            // toggling the bar.
            hideHelpMsgCount();
            showOrHideTitle();
            iLiveClassTitleBarClick.onHelperChatClick(view);
        } else if (id == R.id.mv_mic) {
            // The mic and share actions go straight to the callback, without toggling the bar or
            // closing the dropdown.
            iLiveClassTitleBarClick.onCloseMyMic();
        } else if (id == R.id.iv_share) {
            iLiveClassTitleBarClick.onShareClick();
        }
    }

    /**
     * In playback the menu and refresh buttons are removed from the layout.
     */
    public void isPlayBack() {
        ivMenu.setVisibility(View.GONE);
        ivRefresh.setVisibility(View.GONE);
    }

}
