/*
 * Hides the soft keyboard when a touch goes down while a focused view with a window token exists.
 * The InputMethodManager is fetched from the first activity passed, stored in a static field, and
 * reused on every later call.
 */
package com.caldevia.JapanVillage.okhttp;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {
    private static InputMethodManager inputManager = null;


    /**
     * Touches other than ACTION_DOWN are ignored. HIDE_NOT_ALWAYS leaves a keyboard that was shown
     * with SHOW_FORCED open.
     */
    public static void hideSoftInput(Activity activity, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                if (inputManager == null) {
                    inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        }
    }

}
