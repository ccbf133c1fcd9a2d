package com.caldevia.JapanVillage.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour of a screen. setWindowStatusBarColor is for light bars (white ...), so the
 * status-bar icons are drawn dark; setWindowStatusBarColor2 keeps the light icons for coloured bars.
 */
public class FitStateUI {

    public static void setWindowStatusBarColor(Activity activity, int colorId) {
        try {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWindowStatusBarColor2(Activity activity, int colorId) {
        try {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
