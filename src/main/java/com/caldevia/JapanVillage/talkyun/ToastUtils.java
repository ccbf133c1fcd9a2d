package com.caldevia.JapanVillage.talkyun;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the order, invoice and download screens.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
