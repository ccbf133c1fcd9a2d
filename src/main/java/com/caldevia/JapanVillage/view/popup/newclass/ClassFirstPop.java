/*
 * Centred popup showing the pop_class_first layout, with no callback and no state of its own.
 * Tapping tv_know is its only action and just dismisses it. Whether it appears only once is up to
 * the code that shows it.
 */
package com.caldevia.JapanVillage.view.popup.newclass;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.JapanVillage.R;

/**
 * 第一次进入文法课页面时的说明弹窗，点“知道了”关闭。
 */
public class ClassFirstPop extends CenterPopupView {

    public ClassFirstPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_class_first;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvKnow = findViewById(R.id.tv_know);
        tvKnow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
