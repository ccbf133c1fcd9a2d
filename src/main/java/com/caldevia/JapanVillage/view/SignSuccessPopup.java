/*
 * Centered popup built from the sign-success layout. Tapping the ssd_back view reports the value 1
 * through OnclickInterface and then dismisses the popup.
 */
package com.caldevia.JapanVillage.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

public class SignSuccessPopup extends CenterPopupView {
    private Activity activity;
    private OnclickInterface onclickInterface;
    public SignSuccessPopup(Activity activity,OnclickInterface onclickInterface) {
        super(activity);
        this.activity=activity;
        this.onclickInterface=onclickInterface;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView=findViewById(R.id.ssd_back);
        // The callback runs before dismiss, so it fires while the popup is still showing.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickInterface.onClick(1);
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.sign_success_diaolg;
    }
    /**
     * The only value this popup passes is 1, from the ssd_back tap.
     */
    public interface OnclickInterface{
        void onClick(int TYPE);
    }
}
