/*
 * Guide shown the first time the classroom is entered, as a translucent dialog. The constructor
 * picks a translucent theme with no title bar, onCreate inflates the guide layout and stretches
 * the window, and a tap on the content area closes it.
 */
package com.selmelia.tmplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.selmelia.tmplus.R;

/**
 * 第一次进入教室的引导：全屏透明对话框，点任意处关闭
 * (pad 与 phone 的引导图由 layout / layout-sw600dp 的同名布局区分)
 */
public class DialogLiveClassFirstIn extends Dialog {

    public DialogLiveClassFirstIn(@NonNull Context context) {
        // The translucent theme lets the screen behind show through the guide.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_class_first_in);
        // Sizing runs after setContentView, once the window holds its content.
        setWidth();
        // The listener is on the window's content root, so a tap anywhere on the guide closes it,
        // unless a child view takes the click first.
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 铺满屏幕 (横竖屏切换后再调用一次)
     */
    public void setWidth() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
