/*
 * Phone-sized live-class title bar that adds a menu and a share button. A subclass must locate
 * them in findView. Their clicks reach the base onClick and then the subclass's onViewClick.
 * isGuest hides only the menu.
 */
package com.selmelia.tmplus.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selmelia.tmplus.business.able.ILiveClassTitleBarClick;

/**
 * 手机上课页 标题  后退，menu，share
 */
public abstract class LiveClassPhoneTitleBar extends BaseLiveClassTitleBar<ILiveClassTitleBarClick> {
    protected ImageView ivMenu;
    protected ImageView ivShare;

    public LiveClassPhoneTitleBar(Context context) {
        super(context);
    }

    public LiveClassPhoneTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveClassPhoneTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // findView must run before the two listener calls below, or ivMenu and ivShare are still
        // null.
        findView();
        ivMenu.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    protected abstract void findView();

    public void isGuest() {
        if (null != ivMenu) {
            ivMenu.setVisibility(GONE);
        }
    }

}
