/*
 * Centre popup inflated from pop_remove_word; onCreate attaches the two button handlers. The
 * constructor's callback is the only way back to the caller and carries no data.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.word.scene.R;

/**
 * 移出单词本确认框：取消只关闭；确定先关闭，再通知调用方（文本为空串）。
 */
public class RemoveWordPop extends CenterPopupView {
    /**
     * Must not be null: the confirm handler calls it without a check.
     */
    private OnclickInterface onclickInterface;

    public RemoveWordPop(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_remove_word;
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
                dismiss();
                // Only an empty string is ever sent, so the call itself is the signal. It runs
                // after dismiss, while the popup is already closing.
                onclickInterface.onClick("");
            }
        });
    }

    public interface OnclickInterface {
        /**
         * Cancelling never calls this.
         */
        void onClick(String text);
    }
}
