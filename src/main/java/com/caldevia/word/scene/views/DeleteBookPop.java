/*
 * Centre popup inflated from pop_delete_book; onCreate attaches the two button handlers. The
 * callback given to the constructor is the only way the caller learns of a confirm, and it gets a
 * fixed code, not data.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.word.scene.R;

/**
 * 删除词书确认框：取消只关闭；确定先关闭，再以 type 1 通知调用方。
 */
public class DeleteBookPop extends CenterPopupView {
    /**
     * Must not be null: the confirm handler calls it without a check.
     */
    private OnclickInterface onclickInterface;

    public DeleteBookPop(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_delete_book;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvTrue = findViewById(R.id.tv_true);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the caller's handler runs while the popup is already
                // closing.
                dismiss();
                onclickInterface.onClick(1);
            }
        });
    }

    public interface OnclickInterface {
        /**
         * This popup only ever passes 1, and cancelling never reaches it.
         */
        void onClick(int type);
    }
}
