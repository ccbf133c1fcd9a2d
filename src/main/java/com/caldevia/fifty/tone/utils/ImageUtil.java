/*
 * Stamps a watermark bitmap onto a poster bitmap at one of five anchored positions. Each public
 * method turns its paddings into a top-left offset and passes it to createWaterBitmap. That helper
 * draws the source and then the mark onto a fresh ARGB_8888 bitmap of the source's size.
 */
package com.caldevia.fifty.tone.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片加水印（分享海报）
 * Paddings are in pixels of the source bitmap. Each call returns a new mutable bitmap with the mark
 * drawn over a copy of the source; null inputs return the source unchanged.
 */
public class ImageUtil {

    /**
     * 左上角：距左 paddingLeft，距上 paddingTop
     */
    public static Bitmap createWaterMaskLeftTop(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        if (src == null || watermark == null) {
            return src;
        }
        return createWaterBitmap(src, watermark, paddingLeft, paddingTop);
    }

    /**
     * 左下角：距左 paddingLeft，距下 paddingBottom
     */
    public static Bitmap createWaterMaskLeftBottom(Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        if (src == null || watermark == null) {
            return src;
        }
        // The top edge counts back from the bottom. For example, a height of 1000, a mark 100 high
        // and a padding of 20 give a top of 880.
        return createWaterBitmap(src, watermark, paddingLeft, src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    /**
     * 右下角：距右 paddingRight，距下 paddingBottom
     */
    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap watermark, int paddingRight, int paddingBottom) {
        if (src == null || watermark == null) {
            return src;
        }
        // Both offsets count back from the far edges. For example, a width of 800, a mark 200 wide
        // and a padding of 30 give a left of 570.
        return createWaterBitmap(src, watermark, src.getWidth() - watermark.getWidth() - paddingRight,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    /**
     * 水平居中，距上 paddingTop
     */
    public static Bitmap createWaterMaskCenterTop(Bitmap src, Bitmap watermark, int paddingTop) {
        if (src == null || watermark == null) {
            return src;
        }
        // Integer division centres the mark and drops the half pixel on odd differences, so (800 −
        // 201) / 2 = 299. A mark wider than the source gives a negative left.
        return createWaterBitmap(src, watermark, (src.getWidth() - watermark.getWidth()) / 2, paddingTop);
    }

    /**
     * 水平居中，距下 paddingBottom
     */
    public static Bitmap createWaterMaskCenterBottom(Bitmap src, Bitmap watermark, int paddingBottom) {
        if (src == null || watermark == null) {
            return src;
        }
        return createWaterBitmap(src, watermark, (src.getWidth() - watermark.getWidth()) / 2,
                src.getHeight() - watermark.getHeight() - paddingBottom);
    }

    /**
     * Any part of the mark that falls beyond the new bitmap is clipped by the canvas. The source
     * is only read, and the result is a separate bitmap.
     */
    private static Bitmap createWaterBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(watermark, left, top, null);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }
}
