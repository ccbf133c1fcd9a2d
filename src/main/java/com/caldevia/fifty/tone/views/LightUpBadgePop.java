/*
 * Shows a centered popup that spins a badge image and plays a GIF chosen by the level passed to
 * the constructor. onCreate starts an endless ten-second rotation and loads the GIF. onDismiss
 * pauses the rotation and stops the GIF, which is why both are kept in fields that the two
 * callbacks share.
 */
package com.caldevia.fifty.tone.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.caldevia.fifty.tone.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LightUpBadgePop extends CenterPopupView {

    private int titleLevel;
    private Context context;
    /**
     * Stays null when titleLevel is outside 1 to 10 or the resource cannot be read. The null
     * checks in onCreate and onDismiss rely on this.
     */
    GifDrawable gifDrawable = null;
    private ObjectAnimator animator;

    public LightUpBadgePop(Context context, int titleLevel) {
        super(context);
        this.context = context;
        this.titleLevel = titleLevel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_light_up_badge;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView badgeImg = findViewById(R.id.badge_img);
        GifImageView badgeGif = findViewById(R.id.badge_git);
        // One full turn every 10000 ms with a linear interpolator gives a constant 36 degrees per
        // second. It repeats until onDismiss pauses it.
        animator = ObjectAnimator.ofFloat(badgeImg, "rotation", 0f, 360f);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        // 无限循环常量，直到手动pause或者stop动画，其动画一直重复
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        try {
            // Levels 1 to 10 map one-to-one onto the drawables ft_badge1 to ft_badge10. Any other
            // level leaves gifDrawable null, so the view's background is set to null and nothing
            // plays.
            if (titleLevel == 1) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge1);
            } else if (titleLevel == 2) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge2);
            } else if (titleLevel == 3) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge3);
            } else if (titleLevel == 4) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge4);
            } else if (titleLevel == 5) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge5);
            } else if (titleLevel == 6) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge6);
            } else if (titleLevel == 7) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge7);
            } else if (titleLevel == 8) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge8);
            } else if (titleLevel == 9) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge9);
            } else if (titleLevel == 10) {
                gifDrawable = new GifDrawable(context.getResources(), R.drawable.ft_badge10);
            }

            badgeGif.setBackground(gifDrawable);
            if (gifDrawable != null) {
                // A loop count of 1 makes the GIF play its animation a single time instead of
                // cycling like the rotation does.
                gifDrawable.setLoopCount(1);
                gifDrawable.start();
            }

        } catch (IOException e) {
            // A decoding failure is only logged. setBackground is skipped, so the GIF view keeps
            // its layout background while the rotation already started keeps running.
            e.printStackTrace();
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (animator != null) {
            animator.pause();
        }
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    public interface OnclickInterface {
        void onClick(int age, String sex);
    }

}
