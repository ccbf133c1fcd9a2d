/*
 * Centred popup that reuses the pop_permission layout but hides its llOne, llTwo and llThree rows,
 * leaving the rest of the layout and the commit button. Pressing the button dismisses the popup
 * and then reports 1 to the callback given at construction.
 */
package com.caldevia.JapanVillage.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.myview.SuperButton;
import com.caldevia.fifty.tone.basemodel.utils.OnclickCallBack;

/**
 * 没有练习权限时的提示弹窗（与 PermissionPopup 同一布局）：点按钮关闭并回调 1，由调用方去取老师二维码。
 */
public class PermissionWordPopup extends CenterPopupView {
    /**
     * Optional; when it is null the button only closes the popup.
     */
    private OnclickCallBack onclickCallBack;

    public PermissionWordPopup(Context context, OnclickCallBack onclickCallBack) {
        super(context);
        this.onclickCallBack = onclickCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llOne = findViewById(R.id.llOne);
        LinearLayout llTwo = findViewById(R.id.llTwo);
        LinearLayout llThree = findViewById(R.id.llThree);
        // All three rows of the shared layout are hidden, so this popup shows only the parts
        // outside them.
        llOne.setVisibility(View.GONE);
        llTwo.setVisibility(View.GONE);
        llThree.setVisibility(View.GONE);
        SuperButton btn_commit = findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The null check lets the popup be built without a callback and still close on
                // click.
                if (onclickCallBack != null) {
                    onclickCallBack.onClick(1);
                }
            }
        });
    }
}
