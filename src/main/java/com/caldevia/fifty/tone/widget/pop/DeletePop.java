/*
 * Centered confirmation dialog with cancel and confirm buttons. Cancel only dismisses; confirm
 * dismisses and then notifies the OnclickInterface callback.
 */
package com.caldevia.fifty.tone.widget.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.R;

public class DeletePop extends CenterPopupView {
    private Activity activity;
    private OnclickInterface onclickInterface;
    public DeletePop(Activity context,OnclickInterface onclickInterface) {
        super(context);
        this.activity = context;
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_address_delete;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_true = findViewById(R.id.tv_true);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls back with the fixed value 1, so the argument does
                // not point to any particular row.
                dismiss();
                onclickInterface.onClick(1);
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
     * Callback for the confirm button only.
     */
    public interface OnclickInterface{
        void onClick(int position);
    }
}
