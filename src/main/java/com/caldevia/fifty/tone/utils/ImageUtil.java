package com.caldevia.fifty.tone.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片加水印：把 watermark 画在 src 的指定位置，返回新图（src 不变）。边距单位为像素。
 */
public class ImageUtil {

    /**
     * 左上角
     */
    public static Bitmap createWaterMaskLeftTop(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        return createWaterBitmap(src, watermark, paddingLeft, paddingTop);
    }

    /**
     * 左下角
     */
    public static Bitmap createWaterMaskLeftBottom(Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        return createWaterBitmap(src, watermark, paddingLeft,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    /**
     * 右下角
     */
    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        return createWaterBitmap(src, watermark,
                src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    /**
     * 顶部水平居中
     */
    public static Bitmap createWaterMaskCenterTop(Bitmap src, Bitmap watermark, int paddingTop) {
        return createWaterBitmap(src, watermark, (src.getWidth() - watermark.getWidth()) / 2, paddingTop);
    }

    /**
     * 底部水平居中
     */
    public static Bitmap createWaterMaskCenterBottom(Bitmap src, Bitmap watermark, int paddingBottom) {
        return createWaterBitmap(src, watermark, (src.getWidth() - watermark.getWidth()) / 2,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    private static Bitmap createWaterBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        if (src == null) {
            return null;
        }
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        if (watermark != null) {
            canvas.drawBitmap(watermark, left, top, null);
        }
        return newBitmap;
    }
}
