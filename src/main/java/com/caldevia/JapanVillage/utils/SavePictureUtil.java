/*
 * Inserts a bitmap into the system image store under the given title and shows a toast saying
 * whether it worked.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Saves a poster bitmap into the phone's gallery and says so.
 */
public class SavePictureUtil {

    public static void imageSave(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            // A null bitmap returns at once, with no toast.
            return;
        }
        // insertImage returns the new item's URI string, or null on failure; that choice picks the
        // toast text.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
        Toast.makeText(context, uri != null ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
