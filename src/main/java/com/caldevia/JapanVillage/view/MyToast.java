/*
 * Shows a toast whose custom view is inflated from the mytoast layout, placed at the top and
 * stretched across the width. Both methods build a new Toast on each call: makeImage2 keeps it in
 * a static field, but clears that field right after show.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.caldevia.JapanVillage.R;

/**
 * 自定义Toast提示
 */
public class MyToast {

    //自定义Toast提示
    public static void makeImage(Context context) {
        Toast mToast = new Toast(context);
        mToast.setView(View.inflate(context, R.layout.mytoast, null));
        mToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, -10, -10);
        mToast.show();
    }

    private static Toast mToast;
    public static void makeImage2(Context context) {
        if (mToast == null) { // 还没有实例化对象
            mToast = new Toast(context); // 实例化对象
            View view = View.inflate(context, R.layout.mytoast, null); // 填充布局
            mToast.setView(view); // 额外的布局
        }
        mToast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, -10, -10);
        mToast.show(); // 弹出后清除引用
        mToast = null;
    }

}
