// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.PartShadowPopupView): a drop-down that spans the
// window width right under popupInfo.atView and darkens only the part of the window below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    private final View shadowView;

    public PartShadowPopupView(Context context) {
        super(context);
        shadowView = new View(context);
        addView(shadowView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        attachPopupContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public View getPopupContentView() {
        return attachPopupContainer;
    }

    @Override
    protected void applyShadow() {
        // Only the part under the atView is darkened; the rest of the window stays as it is.
        setBackgroundColor(0x00000000);
        shadowView.setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0x00000000);
    }

    @Override
    protected void doAttach() {
        int[] rect = getAtViewRect();
        int top = rect == null ? 0 : rect[3] + popupInfo.offsetY;
        attachPopupContainer.setTranslationX(0);
        attachPopupContainer.setTranslationY(top);
        shadowView.setTranslationY(top);
    }
}
