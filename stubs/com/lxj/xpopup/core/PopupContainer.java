// Stand-in for XPopup 2.x (com.lxj.xpopup): the frame that holds a popup's content and keeps it
// within the popup's getMaxWidth()/getMaxHeight().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

class PopupContainer extends FrameLayout {
    private final BasePopupView popupView;

    PopupContainer(Context context, BasePopupView popupView) {
        super(context);
        this.popupView = popupView;
        // Taps on the content do not fall through to the layer behind it.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = popupView.getMaxWidth();
        int maxHeight = popupView.getMaxHeight();
        if (maxWidth > 0 && View.MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth,
                    mode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : mode);
        }
        if (maxHeight > 0 && (View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight
                || View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED)) {
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight,
                    mode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
