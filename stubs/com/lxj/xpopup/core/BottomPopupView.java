// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BottomPopupView): content across the bottom of
// the window, at most getMaxHeight() tall.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Content sits in a plain frame and enableDrag is ignored, unlike XPopup, whose bottom popup can
 * be dragged closed.
 */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = createContentContainer();
        addView(bottomPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplView(bottomPopupContainer, Gravity.BOTTOM);
    }
}
