/*
 * Inflates the shared live-class title layout into this RelativeLayout and handles its back and
 * refresh buttons. Every click, including clicks on views that subclasses register with this as
 * listener, arrives in onClick. Back and refresh go to the callback set by
 * setLiveClassTitleBarClick, and any other id goes to the subclass's onViewClick. The callback
 * type T lets subclasses call callbacks beyond back and refresh.
 */
package com.selmelia.tmplus.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.business.able.ILiveClassTitleBarClick;

/**
 * 上课页的标题
 */
public abstract class BaseLiveClassTitleBar<T extends ILiveClassTitleBarClick> extends RelativeLayout implements View.OnClickListener {

    protected ImageView ivRefresh;
    protected ImageView ivLogo;
    protected T iLiveClassTitleBarClick;

    public BaseLiveClassTitleBar(Context context) {
        this(context, null);
    }

    public BaseLiveClassTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLiveClassTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs inside the constructor, before any subclass constructor body, so overrides
        // must not depend on state set in their own constructors.
        initView();
    }

    protected void initView() {
        // Attaching to this view puts the layout's children directly under the bar, so
        // findViewById on this finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_live_class_title_bar, this, true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivRefresh = findViewById(R.id.iv_refresh);
        ivLogo = findViewById(R.id.iv_logo);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Until a callback is set, every click is dropped, including the ones that would reach
        // onViewClick.
        if (null == iLiveClassTitleBarClick) {
            return;
        }
        if (id == R.id.iv_back) {
            iLiveClassTitleBarClick.onBackClick();
        } else if (id == R.id.iv_refresh) {
            iLiveClassTitleBarClick.onRefreshClick();
        } else {
            onViewClick(id, v);
        }
    }

    /**
     * Receives every clicked id except back and refresh, and only when a callback is set.
     */
    protected abstract void onViewClick(int id, View view);

    public void setLiveClassTitleBarClick(T iLiveClassTitleBarClick) {
        this.iLiveClassTitleBarClick = iLiveClassTitleBarClick;
    }

    /**
     * 改变Logo
     */
    public void changeLogo(int resource) {
        ivLogo.setImageResource(resource);
    }

}
