/*
 * A popup anchored to the bottom of the screen that shows the free experience dialog layout. When
 * it is shown, it connects three views to one callback: the close view reports "1", and both the
 * button and the surrounding relative view report "2". The caller supplies the callback through
 * the chained setter before showing the popup.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;

public class CenterPopup extends BottomPopupView {

    private Context context;
    /**
     * Receives the string code of each click. It is called without a null check, so it must be set
     * before the popup is shown.
     */
    private OnclickInterface OnclickInterface;

    public CenterPopup(Context context) {
        super(context);
        this.context=context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        // The listeners are attached on every show and replace those from earlier shows. None of
        // them dismisses the popup, so the callback decides whether it closes.
        findViewById(R.id.fe_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickInterface.onClick("1");
            }
        });
        findViewById(R.id.fe_dialog_have_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickInterface.onClick("2");
            }
        });
        findViewById(R.id.fe_dialog_have_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickInterface.onClick("2");
            }
        });


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.free_experience_dialog;

    }
    /**
     * Returns this popup so the setter can be chained right after the constructor.
     */
    public CenterPopup setOnClickListener(OnclickInterface popInterface){
        this.OnclickInterface=popInterface;

        return this;
    }



}
