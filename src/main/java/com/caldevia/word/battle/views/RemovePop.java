/*
 * Shows a centered yes/no confirmation built on the pop_wrong_book layout. Cancel only closes it,
 * while confirm closes it and then passes 1 to the caller's callback.
 */
package com.caldevia.word.battle.views;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.word.battle.R;

public class RemovePop extends CenterPopupView {
    private OnclickInterface onclickInterface;
    private Activity activity;
    private String dataBean;

    public RemovePop(Activity context, String dataBean, OnclickInterface onclickInterface) {
        super(context);
        activity = context;
        this.onclickInterface = onclickInterface;
        this.dataBean=dataBean;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_wrong_book; // 弹窗Layout布局文件的id
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvTrue = findViewById(R.id.tv_true);
        // No code reaches the callback on this path, so the caller acts only on a confirm.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        tvTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is started before the callback, matching the order used in
                // QualifyingPop.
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
     * In this popup the only value ever delivered is 1, from the confirm button.
     */
    public interface OnclickInterface {
        void onClick(int type);
    }
}
