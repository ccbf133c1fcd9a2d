/*
 * Changes an Activity's status bar to one of three looks: a solid colour darkened by a black
 * overlay, dark icons, or a see-through bar with the layout extending beneath it. The colour paths
 * take over drawing of the bar and drop the translucent flag before setting a colour. The
 * see-through path can also push a view down by the status bar height from StatusBarUtils, and
 * tags that view so repeat calls skip it.
 */
package com.caldevia.JapanVillage.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar looks: a solid colour, dark icons, or a transparent bar with the page (an image)
 * drawn under it.
 */
public class StatusBarUtil {

    //纯色状态栏，alpha 0-255 为叠加的黑色透明度
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Example: colour 0xFF808080 with alpha 128 scales each channel by 1 - 128/255 ≈ 0.498, so
        // 128 becomes 64 and the bar is 0xFF404040.
        window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    //状态栏黑色图标
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    //全透明状态栏
    public static void setTransparent(Activity activity) {
        transparentStatusBar(activity, 0);
    }

    //页面顶部是图片时：状态栏透明，needOffsetView 下移一个状态栏高度
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        transparentStatusBar(activity, statusBarAlpha);
        offsetView(activity, needOffsetView);
    }

    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView);
    }

    private static void transparentStatusBar(Activity activity, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content draw under the bar, and the OR keeps flags that were
        // set earlier.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // An alpha of 0 gives fully clear black, so the page shows through the bar.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
    }

    private static void offsetView(Activity activity, View needOffsetView) {
        if (needOffsetView == null) {
            return;
        }
        // The tag is set to true once the margin is added, so a second call does not add the
        // status bar height again.
        Object done = needOffsetView.getTag(com.caldevia.JapanVillage.R.id.statusbar_offset_done);
        if (done != null && (Boolean) done) {
            return;
        }
        ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
        // For other layout params nothing changes and no tag is set, so a later call tries again.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin += StatusBarUtils.getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(mlp);
            needOffsetView.setTag(com.caldevia.JapanVillage.R.id.statusbar_offset_done, true);
        }
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 returns the colour with its own alpha kept; every other alpha gives an opaque
        // result.
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
