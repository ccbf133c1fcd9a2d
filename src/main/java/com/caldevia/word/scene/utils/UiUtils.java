/*
 * Converts dp values to pixels using the display density.
 */
package com.caldevia.word.scene.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class UiUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 5 dp at density 2.75 gives
        // 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dpValue * scale + 0.5f);
    }
}
