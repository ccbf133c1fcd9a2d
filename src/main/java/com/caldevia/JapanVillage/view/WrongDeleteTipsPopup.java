/*
 * Centered XPopup confirmation built from the pop_wrong_book layout. onCreate() wires its
 * tv_cancel and tv_true views, and each click closes the popup and then reports a fixed code to
 * the listener given at construction. The listener may be null, and then clicks only close the
 * popup.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

/**
 * 错题本删除确认弹窗：确定回调 0，取消回调 1。
 */
public class WrongDeleteTipsPopup extends CenterPopupView {
    private OnclickInterface onclickInterface;

    public WrongDeleteTipsPopup(Context context, OnclickInterface onclickInterface) {
        super(context);
        this.onclickInterface = onclickInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_wrong_book;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both ids must exist in pop_wrong_book, since their listeners are set without a null
        // check.
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvTrue = findViewById(R.id.tv_true);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() comes first, so the listener runs while the popup is already closing.
                dismiss();
                if (onclickInterface != null) {
                    onclickInterface.onClick(1);
                }
            }
        });
        tvTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onclickInterface != null) {
                    onclickInterface.onClick(0);
                }
            }
        });
    }

    public interface OnclickInterface {
        void onClick(int state);
    }
}
