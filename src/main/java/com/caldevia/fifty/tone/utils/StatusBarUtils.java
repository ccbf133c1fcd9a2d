/*
 * Looks up the platform status_bar_height dimension by name and returns it in pixels, or 0 when no
 * such resource id is found.
 */
package com.caldevia.fifty.tone.utils;

import android.content.Context;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
