/*
 * Shows short toast messages through one shared Toast, created on the first call and then reused
 * with new text.
 */
package com.caldevia.word.scene.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public class TUtils {

    private static Toast t;

    @SuppressLint("ShowToast")
    public static void show(Context context, String string){
        if (t == null)
            t = Toast.makeText(context, string, Toast.LENGTH_SHORT);
        t.setText(string);
        t.show();
    }
}
