/*
 * Builds one single-line, end-ellipsized TextView per notice and lets ViewFlipper cycle through
 * them with fade in/out animations. startWithList() replaces all content and restarts the cycle.
 * The click listener is read when a click happens, so setOnItemClickListener may be called before
 * or after the list is set.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的公告栏：startWithList() 的每条文字轮流显示，点击回调这一条的位置和 TextView。
 */
public class MarqueeViewNew extends ViewFlipper {
    //每条停留时间，毫秒
    private static final int INTERVAL = 3000;
    /**
     * Copy of the last list given to startWithList(); later changes to the caller's list don't
     * change the shown notices.
     */
    private final List<String> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeViewNew(Context context) {
        this(context, null);
    }

    public MarqueeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void startWithList(List<String> list) {
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        // The timer is stopped and the old rows are removed before new ones are added, so a second
        // call leaves no old notices behind.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Captured per row so each click reports its own index, e.g. the third notice reports
            // 2.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        // With zero or one notice nothing flips, so a single notice stays still.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
