// Stand-in for GoodView (com.wx.goodview.GoodView): a small text (e.g. "+1") that rises from a
// view and fades out, shown in a PopupWindow above it.
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GoodView extends PopupWindow {
    private static final int DURATION = 800;
    private static final int DISTANCE_DP = 60;

    private final Context context;
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        this.context = context;
        textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    /** The text, its colour and its size in sp. */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
    }

    /** Lets the text rise from the given view and fade. */
    public void show(View view) {
        if (view.getWindowToken() == null) {
            return;
        }
        if (isShowing()) {
            dismiss();
        }
        float density = context.getResources().getDisplayMetrics().density;
        int distance = (int) (DISTANCE_DP * density);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight() + distance;
        setHeight(height);
        int offsetX = (view.getWidth() - width) / 2;
        int offsetY = -view.getHeight() - height;
        showAsDropDown(view, offsetX, offsetY);

        // it rises and fades on the animation frames (the app's clock) and goes when that ends
        textView.animate().cancel();
        textView.setTranslationY(distance);
        textView.setAlpha(1f);
        textView.animate().translationY(0).alpha(0f).setDuration(DURATION).withEndAction(this::dismiss);
    }
}
