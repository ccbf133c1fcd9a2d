/*
 * Shows a centered confirm popup, built from the pop_skip_review layout, whose two buttons are
 * wired in onCreate: cancel dismisses, and confirm dismisses and then reports to the callback
 * passed to the constructor.
 */
package com.caldevia.word.scene.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.word.scene.R;

/**
 * 跳过今日复习确认框：取消只关闭；确定先关闭，再通知调用方（文本为空串）。
 */
public class SkipReviewPopup extends CenterPopupView {
    /**
     * Set only by the constructor and called on confirm without a null check, so a null callback
     * throws there, after the dismiss.
     */
    private OnclickInterface onclickInterface;

    public SkipReviewPopup(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_skip_review;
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
                onclickInterface.onClick("");
            }
        });
    }

    public interface OnclickInterface {
        /**
         * Called here only with an empty string, despite the parameter's name.
         */
        void onClick(String number);
    }
}
