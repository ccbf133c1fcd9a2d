/*
 * Encodes a bitmap as PNG bytes, then recycles the bitmap only when asked.
 */
package com.caldevia.JapanVillage.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Thumbnails for WeChat share messages.
 */
public class WxUtil {

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // This runs only after compress has written every byte, so the returned array is
            // unaffected; the caller must not use bmp again when needRecycle is true.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
