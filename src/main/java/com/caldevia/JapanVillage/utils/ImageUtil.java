/*
 * Draws a watermark bitmap onto a new ARGB_8888 copy of a source bitmap and leaves the source
 * unchanged. The three public methods only work out the top-left point for their corner;
 * createWaterBitmap does the drawing.
 */
package com.caldevia.JapanVillage.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Draws one bitmap onto a copy of another (share posters: avatar, date, QR code).
 */
public class ImageUtil {

    //水印放在左上角，距左 paddingLeft、距上 paddingTop
    public static Bitmap createWaterMaskLeftTop(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        return createWaterBitmap(src, watermark, paddingLeft, paddingTop);
    }

    //水印放在左下角
    public static Bitmap createWaterMaskLeftBottom(Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        // top = source height − mark height − padding. Example: source 800 high, mark 100, padding
        // 20 gives top 680.
        return createWaterBitmap(src, watermark, paddingLeft, src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    //水印放在右下角
    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        // The same sum is used for the left edge; a mark wider than the space left gives a
        // negative offset and is clipped by the canvas.
        return createWaterBitmap(src, watermark, src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    private static Bitmap createWaterBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        if (src == null) {
            // A null watermark still returns a plain copy of the source.
            return null;
        }
        Bitmap newb = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newb);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null) {
            canvas.drawBitmap(watermark, left, top, null);
        }
        canvas.save();
        canvas.restore();
        return newb;
    }
}
