// Stand-in for XPopup 2.x (com.lxj.xpopup.core.DrawerPopupView): content along the left or right
// edge (popupPosition), the full window height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * The drawer appears at once and enableDrag is ignored, unlike XPopup, which slides the drawer in
 * from its edge and lets it be dragged shut.
 */
public class DrawerPopupView extends BasePopupView {
    protected FrameLayout drawerContentContainer;

    public DrawerPopupView(Context context) {
        super(context);
        drawerContentContainer = createContentContainer();
        addView(drawerContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        addImplView(drawerContentContainer, Gravity.TOP);
    }

    @Override
    public BasePopupView show() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) drawerContentContainer.getLayoutParams();
        params.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        return super.show();
    }
}
