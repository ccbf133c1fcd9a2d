/*
 * A Glide bitmap transformation that rounds corners with a radius given in dp. equals, hashCode
 * and updateDiskCacheKey all depend on the pixel radius, so Glide treats instances with equal
 * radii as the same transformation when caching.
 */
package com.caldevia.fifty.tone.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，半径单位 dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.caldevia.fifty.tone.widget.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Converted with the system display density and truncated. For example, 8 dp at density
        // 2.75 becomes 22 px.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four big-endian bytes after the class id, so a different radius
        // gives a different disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
