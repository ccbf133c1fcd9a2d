/*
 * Spawns floating heart glyphs at the bottom centre of this layout. addHeart queues one heart per
 * count, each starting 150 ms after the previous one. addOneHeart adds a TextView for each heart,
 * then makes it rise, drift sideways and fade over DURATION before removing it. Each heart owns
 * its own AnimatorSet, so several bursts can overlap.
 */
package com.selmelia.tmplus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞动画：addHeart 时从底部飘出若干颗心，向上飘并淡出后移除
 */
public class PraiseLayout extends RelativeLayout {
    /**
     * Length in ms of each heart's rise, drift and fade, which all run together.
     */
    private static final long DURATION = 1500;
    private final Random random = new Random();

    public PraiseLayout(Context context) {
        this(context, null);
    }

    public PraiseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PraiseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param count 飘出的心的数量
     */
    public void addHeart(int count) {
        // A count of zero or less adds nothing; a count of 4 starts hearts after 0, 150, 300 and
        // 450 ms.
        for (int i = 0; i < count; i++) {
            addOneHeart(i * 150L);
        }
    }

    private void addOneHeart(long delay) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        // Red stays at 255 while green is picked from 80 to 179 and blue from 100 to 199, so the
        // hearts vary between reds and pinks.
        heart.setTextColor(Color.rgb(255, 80 + random.nextInt(100), 100 + random.nextInt(100)));
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        heart.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);

        // Before the first layout the height is 0, so a fixed 300 px rise is used; a layout 500 px
        // tall gives a 400 px rise.
        float rise = getHeight() > 0 ? getHeight() * 0.8f : 300f;
        ObjectAnimator up = ObjectAnimator.ofFloat(heart, "translationY", 0f, -rise);
        // The sideways end offset falls in [-60, 60) px and is chosen once per heart.
        ObjectAnimator drift = ObjectAnimator.ofFloat(heart, "translationX", 0f, (random.nextFloat() - 0.5f) * 120f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(up, drift, fade);
        set.setDuration(DURATION);
        set.setStartDelay(delay);
        // Removing the view when its set ends keeps finished hearts from piling up as children.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
