/*
 * Shows a short toast centred on screen, with the text taken from a string resource and the look
 * taken from the toast_pop layout instead of the platform default.
 */
package com.selmelia.tmplus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selmelia.tmplus.R;

public class ToastUtil {

    public static void showToast(Context context, int string_id) {
        Toast toast = new Toast(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated with no parent because the toast window hosts the view once setView is called,
        // not a view group.
        @SuppressLint("InflateParams") View view = inflate.inflate(R.layout.toast_pop, null, false);
        TextView tv = view.findViewById(R.id.tv_msg);
        tv.setText(context.getString(string_id));
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
