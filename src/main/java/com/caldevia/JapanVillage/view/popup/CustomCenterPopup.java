/*
 * Builds a popup that places its content in the center of the XPopup center container. The
 * constructor inflates the layout named by getImplLayoutId into centerPopupContainer with centered
 * gravity. When the popup is detached, its vertical translation is reset to zero.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.caldevia.JapanVillage.R;

public class CustomCenterPopup extends BasePopupView {
    protected FrameLayout centerPopupContainer ;
    public CustomCenterPopup(Context context) {
        super(context);
        centerPopupContainer=findViewById(R.id.centerPopupContainer);

        // getImplLayoutId is called from the constructor, so an overriding subclass must not rely
        // on its own fields, which are not yet set at that point.
        View contentView = LayoutInflater.from(getContext())
                .inflate(getImplLayoutId(), centerPopupContainer, false);
        // The cast holds because inflating with a FrameLayout parent and attach set to false
        // yields FrameLayout layout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();



        lp.gravity = Gravity.CENTER;
        centerPopupContainer.addView(contentView, lp);


    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout._xpopup_center_popup_view;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //还原纵向平移
        setTranslationY(0);
    }
}
