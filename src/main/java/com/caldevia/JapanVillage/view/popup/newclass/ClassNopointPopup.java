/*
 * Centred two-button popup on the pop_class_nopoint layout. Each button dismisses the popup and
 * then passes a code to the optional callback: tv_cancel sends 0 and tv_true sends 1, so callers
 * branch on that int.
 */
package com.caldevia.JapanVillage.view.popup.newclass;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

/**
 * 批量约课时课时点不足的提示弹窗：取消回调 0，确定回调 1，随后关闭。
 */
public class ClassNopointPopup extends CenterPopupView {
    /**
     * Optional; when it is null, either button only closes the popup.
     */
    private OnclickCallBack onclickCallBack;

    public ClassNopointPopup(Context context, OnclickCallBack onclickCallBack) {
        super(context);
        this.onclickCallBack = onclickCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_class_nopoint;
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
                // The null check keeps a popup built without a callback usable as a plain notice.
                if (onclickCallBack != null) {
                    onclickCallBack.onClick(0);
                }
            }
        });
        tvTrue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onclickCallBack != null) {
                    onclickCallBack.onClick(1);
                }
            }
        });
    }
}
