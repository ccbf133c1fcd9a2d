// Stand-in for XPopup 2.x (com.lxj.xpopup.core.AttachPopupView): content placed against
// popupInfo.atView, below it when there is room (else above), moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = createContentContainer();
        addView(attachPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Background of the content frame, e.g. a bubble image; null for none. */
    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplView(attachPopupContainer, Gravity.TOP | Gravity.START);
        Drawable background = getPopupBackground();
        if (background != null) {
            attachPopupContainer.setBackground(background);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        doAttach();
    }

    /** The atView's bounds in this layer's coordinates: left, top, right, bottom. */
    protected int[] getAtViewRect() {
        View atView = popupInfo.atView;
        if (atView == null) {
            return null;
        }
        int[] atLocation = new int[2];
        int[] ownLocation = new int[2];
        atView.getLocationInWindow(atLocation);
        getLocationInWindow(ownLocation);
        int x = atLocation[0] - ownLocation[0];
        int y = atLocation[1] - ownLocation[1];
        return new int[]{x, y, x + atView.getWidth(), y + atView.getHeight()};
    }

    /** Places the content frame next to the atView. */
    protected void doAttach() {
        int[] rect = getAtViewRect();
        View content = attachPopupContainer;
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        if (rect == null) {
            content.setTranslationX((getWidth() - width) / 2f);
            content.setTranslationY((getHeight() - height) / 2f);
            return;
        }
        int x = rect[0] + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - width));
        boolean showUp = rect[3] + popupInfo.offsetY + height > getHeight() && rect[1] - height - popupInfo.offsetY >= 0;
        int y = showUp ? rect[1] - height - popupInfo.offsetY : rect[3] + popupInfo.offsetY;
        content.setTranslationX(x);
        content.setTranslationY(y);
    }
}
