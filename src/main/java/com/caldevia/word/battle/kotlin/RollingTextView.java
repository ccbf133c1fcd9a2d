/*
 * Text view that animates between integer values. Each setText call records the new target and
 * cancels any running roll. When both the old and the new value pass isNumber, it drives an int
 * ValueAnimator whose frames are written through the superclass setText. The last requested text
 * stays in targetText and becomes the start of the next roll. Detaching from the window cancels
 * the animator.
 */
package com.caldevia.word.battle.kotlin;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldevia.word.battle.kotlin.strategy.Direction;
import com.caldevia.word.battle.kotlin.strategy.Strategy;

/**
 * 滚动数字：setText 把显示的数从上一次的值滚到新值，用时 setAnimationDuration 给出的毫秒数。
 * Only numbers made of the characters given to addCharOrder roll; any other text is shown at once.
 */
public class RollingTextView extends AppCompatTextView {

    /**
     * Duration in milliseconds; stays 750 until setAnimationDuration is called.
     */
    private long animationDuration = 750;
    /**
     * While this is empty, isNumber rejects every string, so nothing rolls until addCharOrder has
     * supplied the digits.
     */
    private String charOrder = "";
    private Strategy charStrategy = Strategy.CarryBitAnimation(Direction.SCROLL_DOWN);
    private String targetText;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    public void addCharOrder(String order) {
        // The contains check skips a block that was already added as a whole. A different block
        // that overlaps is still appended. Only membership by indexOf is tested later, so
        // duplicates do not change the result.
        if (order != null && !charOrder.contains(order)) {
            charOrder = charOrder + order;
        }
    }

    public void setCharStrategy(Strategy strategy) {
        this.charStrategy = strategy;
    }

    public void setText(String text) {
        // On the first call from is null, and isNumber(null) is false, so the text is set at once.
        String from = targetText;
        targetText = text;
        // Cancelling first stops a running roll from writing old frames over the new text.
        if (animator != null) {
            animator.cancel();
        }
        // The equals check is reached only after isNumber(from) has passed, so from is not null
        // here. Equal values skip a roll that would not change anything.
        if (!isNumber(from) || !isNumber(text) || from.equals(text)) {
            super.setText(text);
            return;
        }
        // The nine-character limit in isNumber keeps both parses inside int range: the largest
        // accepted value, 999999999, is below Integer.MAX_VALUE.
        int start = Integer.parseInt(from);
        int end = Integer.parseInt(text);
        // SCROLL_UP rolls towards larger numbers; the strategy's direction only picks the sense
        // of the roll, the values always run from the old number to the new one.
        animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Calling super avoids re-entering this setText, which would cancel the animator
                // and reset targetText on every frame. For example, a roll from 12 to 15 shows 13
                // and 14 along the way.
                RollingTextView.super.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    private boolean isNumber(String text) {
        // Null or empty text, more than nine characters, or an empty charOrder all reject the
        // value.
        if (TextUtils.isEmpty(text) || text.length() > 9 || TextUtils.isEmpty(charOrder)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each character must be a digit and must also appear in charOrder. With charOrder
            // "0123456789", "12" passes and "-4" fails, so negative numbers never roll.
            if (!Character.isDigit(c) || charOrder.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates once the view leaves the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
