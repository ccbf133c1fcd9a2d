/*
 * A modal waiting dialog shown while a recording is evaluated: a translucent black rounded panel
 * with a spinner and the "评测中..." label. It is built in code, with sizes scaled by screen density.
 * Back presses and outside touches do not close it, so the caller must dismiss it.
 */
package com.caldevia.fifty.tone.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldevia.fifty.tone.R;

/**
 * AI纠音：提交录音后显示的“评测中”等待框，不可取消，由调用方 dismiss
 */
public class DialogEvaluating extends Dialog {

    public DialogEvaluating(Context context) {
        super(context, R.style.common_dialog);
        // Density converts dp to px. On a screen with density 3.0, the 20 dp padding becomes 60 px
        // and the 10 dp corner radius becomes 30 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(10 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("评测中...");
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, (int) (10 * density), 0, 0);
        layout.addView(textView);
        setContentView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
