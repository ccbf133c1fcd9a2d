/*
 * Centered confirmation dialog with close, cancel and submit controls. Close and cancel only
 * dismiss. Submit reports type 1 to the listener given in the constructor and then dismisses. The
 * listener is fixed at construction, so no setup call is needed before showing.
 */
package com.caldevia.JapanVillage.view.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

public class PreviewPop extends CenterPopupView {
    private Activity activity;
    private OnclickInterface onclickInterface;

    public interface OnclickInterface {
        /**
         * Only ever called with 1, and only from the submit control.
         */
        void onClick(int type);
    }


    public PreviewPop(Activity activity, OnclickInterface onclickInterface) {
        super(activity);
        this.activity = activity;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView ptc_close = findViewById(R.id.ptc_close);
        TextView ptc_cancel = findViewById(R.id.ptc_cancel);
        TextView ptc_submit = findViewById(R.id.ptc_submit);

        // Close and cancel behave the same: they dismiss without calling the listener, so the
        // caller is not told when the user backs out.
        ptc_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ptc_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ptc_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, within the same tap.
                onclickInterface.onClick(1);
                dismiss();
            }
        });

    }

    /**
     * Defers to the base class only; this is the hook for work on show and, in onDismiss, on
     * close.
     */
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
        return R.layout.pop_preview;
    }
}
