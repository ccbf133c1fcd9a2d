/*
 * Paints an Activity's status bar with a colour resource by letting the window draw the system bar
 * background and dropping the translucent status flag.
 */
package com.caldevia.fifty.tone.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色
 */
public class FitStateUI {

    /**
     * colorResId is a colour resource (R.color.xxx). Contexts that are not an Activity are ignored.
     */
    public static void setWindowStatusBarColor(Context context, int colorResId) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        // Without this flag the colour set below is not drawn, and a translucent status flag would
        // keep it from showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(context, colorResId));
    }
}
