// Stand-in for XPopup 2.x (com.lxj.xpopup.core.HorizontalAttachPopupView): content beside
// popupInfo.atView, right of it when there is room (else left), centred on it vertically.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void doAttach() {
        int[] rect = getAtViewRect();
        if (rect == null) {
            super.doAttach();
            return;
        }
        View content = attachPopupContainer;
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x = rect[2] + popupInfo.offsetX;
        if (x + width > getWidth()) {
            x = rect[0] - width - popupInfo.offsetX;
        }
        int y = (rect[1] + rect[3]) / 2 - height / 2 + popupInfo.offsetY;
        content.setTranslationX(Math.max(0, x));
        content.setTranslationY(Math.max(0, y));
    }
}
