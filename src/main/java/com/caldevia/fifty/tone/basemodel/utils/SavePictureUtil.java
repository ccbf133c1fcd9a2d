/*
 * Writes a Bitmap as a JPEG at quality 100 into the shared Pictures collection and shows a toast
 * with the outcome. On Android 10 and later it inserts a MediaStore entry and streams into it.
 * Earlier versions write a file into the public Pictures directory and broadcast a media scan so
 * the gallery lists it. The failure checks in both branches throw IOException, so one catch shows
 * the failure toast.
 */
package com.caldevia.fifty.tone.basemodel.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class SavePictureUtil {

    /**
     * Saves the bitmap as fileName.jpg in the public Pictures folder and tells the user. A null
     * bitmap saves nothing; a failed write is printed and reported with a toast.
     */
    public static void imageSave(Context context, Bitmap bitmap, String fileName) {
        if (context == null || bitmap == null) {
            return;
        }
        try {
            // From Android 10, scoped storage means writing through MediaStore with RELATIVE_PATH
            // rather than to a file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    throw new IOException("no media store entry");
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    throw new IOException("no output stream");
                }
                // The stream is closed before the result is checked, so it is released on both
                // outcomes of compress.
                boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                if (!saved) {
                    // A failed compress removes the MediaStore entry already inserted, so no empty
                    // image is left in the gallery.
                    resolver.delete(uri, null, null);
                    throw new IOException("compress failed");
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A file with the same name is overwritten.
                File file = new File(dir, fileName + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                if (!saved) {
                    // The partial file is deleted so a broken image does not remain in the folder.
                    file.delete();
                    throw new IOException("compress failed");
                }
                //通知相册刷新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
