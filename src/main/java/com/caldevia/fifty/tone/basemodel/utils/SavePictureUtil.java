package com.caldevia.fifty.tone.basemodel.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

import es.dmoral.toasty.Toasty;

/**
 * 把图片保存到系统相册（Pictures 目录），文件名为 fileName.jpg，结果以提示告知
 */
public class SavePictureUtil {

    public static void imageSave(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        if (uri != null) {
            try (OutputStream out = resolver.openOutputStream(uri)) {
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!saved) {
                resolver.delete(uri, null, null);
            }
        }
        Toasty.normal(context, saved ? "图片已保存到相册" : "图片保存失败").show();
    }
}
