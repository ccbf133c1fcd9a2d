/*
 * Reads the current screen width from the context's display metrics, with no dp conversion.
 */
package com.caldevia.JapanVillage.view.mdatepicker;

import android.content.Context;

/**
 * 日期选择弹窗用到的工具方法。
 */
public class Util {

    //屏幕宽度，px
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
