/*
 * Builds a dark, rounded, horizontal pop-up with two text buttons, one to translate and one to
 * copy, in code rather than from XML. Each tap is forwarded to the single callback set through
 * setOnTranslateAndCopyCallback.
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 长按聊天消息弹出的菜单：翻译 / 复制
 */
public class TranslateAndCopyWordView extends LinearLayout {
    private OnTranslateAndCopyCallback onTranslateAndCopyCallback;

    /**
     * Receives the two menu actions; each button's click listener calls onTranslate or onCopy.
     */
    public interface OnTranslateAndCopyCallback {
        void onTranslate();

        void onCopy();
    }

    public TranslateAndCopyWordView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp2px(4));
        setBackground(background);

        TextView tvTranslate = createItem(context, "翻译");
        tvTranslate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so it may be set or replaced after
                // construction; with none set, a tap does nothing.
                if (onTranslateAndCopyCallback != null) {
                    onTranslateAndCopyCallback.onTranslate();
                }
            }
        });
        TextView tvCopy = createItem(context, "复制");
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTranslateAndCopyCallback != null) {
                    onTranslateAndCopyCallback.onCopy();
                }
            }
        });
        // The order of adding fixes the order on screen, left to right: translate first, then
        // copy.
        addView(tvTranslate);
        addView(tvCopy);
    }

    public void setOnTranslateAndCopyCallback(OnTranslateAndCopyCallback callback) {
        this.onTranslateAndCopyCallback = callback;
    }

    private TextView createItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setGravity(Gravity.CENTER);
        // Each item gets 12 dp of padding on each side and 6 dp above and below, converted to
        // pixels for the screen density.
        int padH = dp2px(12);
        int padV = dp2px(6);
        item.setPadding(padH, padV, padH, padV);
        return item;
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 1.33 is
        // 15.96, which becomes 16 rather than 15.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
