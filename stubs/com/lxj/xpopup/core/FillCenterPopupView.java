// Stand-in for XPopup 2.x (com.lxj.xpopup.core.FillCenterPopupView): like CenterPopupView, but
// the content spans the whole window width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;

public class FillCenterPopupView extends CenterPopupView {

    public FillCenterPopupView(Context context) {
        super(context);
        centerPopupContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }
}
