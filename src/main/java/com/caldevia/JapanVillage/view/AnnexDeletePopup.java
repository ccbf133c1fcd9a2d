/*
 * Centered two-button confirm dialog. Submit sends the fixed string "1" through the
 * OnclickInterface and then closes. Cancel only closes.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.Interfaces.OnclickInterface;
import com.caldevia.JapanVillage.R;

public class AnnexDeletePopup extends CenterPopupView {
    private Context context;
    /**
     * Set through setOnClickListener, which must be called before submit is tapped or the submit
     * handler throws.
     */
    private OnclickInterface OnclickInterface;

    public AnnexDeletePopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView adpSubmit = (TextView) this.findViewById(R.id.adp_submit);
        TextView adbCancel = (TextView) this.findViewById(R.id.adb_cancel);
        adpSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The constant "1" only tells the caller that submit was chosen; it carries no
                // data about what was confirmed.
                OnclickInterface.onClick("1");

                dismiss();
            }
        });
        adbCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Overloads View's setOnClickListener by parameter type, so passing an OnclickInterface picks
     * this method, which returns the popup for chaining.
     */
    public AnnexDeletePopup setOnClickListener(OnclickInterface popInterface) {
        this.OnclickInterface = popInterface;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.annex_delete_pop;
    }
}
