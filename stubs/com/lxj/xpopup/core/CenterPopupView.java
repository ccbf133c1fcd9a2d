// Stand-in for XPopup 2.x (com.lxj.xpopup.core.CenterPopupView): content in the middle of the
// window, at most 86% of the window wide unless getMaxWidth() says otherwise; a content whose
// root is match_parent wide gets that whole width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = createContentContainer();
        addView(centerPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        View implView = addImplView(centerPopupContainer, Gravity.CENTER);
        if (implView != null && implView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            // A content that asks for the full width gets the popup's full width (getMaxWidth()).
            centerPopupContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }
}
