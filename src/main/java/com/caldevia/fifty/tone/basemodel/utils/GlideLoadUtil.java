/*
 * Wraps Glide image loading into an ImageView behind one lazily created shared instance. Each load
 * method builds its RequestOptions from one of the setOptions helpers or inline, and every
 * ImageView load method does nothing when the context is null. getBitmap instead loads
 * synchronously and returns the bitmap itself.
 */
package com.caldevia.fifty.tone.basemodel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoadUtil {

    public static GlideLoadUtil getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * Holder class idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization makes that thread-safe.
     */
    private static class GlideLoadUtilsHolder {
        private final static GlideLoadUtil INSTANCE = new GlideLoadUtil();
    }

    /**
     * Passing a String picks this centerCrop overload as the most specific match. Other source
     * types, such as a resource id or a File, go to the Object overload below, which uses
     * fitCenter and a cross-fade.
     */
    public void glideLoad(Context context, String imgUrl, ImageView imageView, int placeholder, int error) {
        if (null != context) {

            Glide.with(context).load(imgUrl).apply(setOptions(placeholder, error)).into(imageView);

        }
    }

    public void glideLoad(Context context, String imgUrl, ImageView imageView) {
        if (null != context) {

            Glide.with(context).load(imgUrl).apply(setOptions()).into(imageView);

        }
    }
    /**
     * No crop transform is set here, unlike the centerCrop variants.
     */
    public void glideLoad2(Context context, String imgUrl, ImageView imageView, int placeholder, int error) {
        if (null != context) {
            Glide.with(context).load(imgUrl).apply(setOptions2(placeholder, error)).into(imageView);
        }
    }

    public RequestOptions setOptions2(int placeholder, int error) {
        return new RequestOptions()
                .placeholder(placeholder)//占位图
                .error(error)//错误加载图
                .priority(Priority.HIGH);
    }

    public void glideLoadCircle(Context context, String imgUrl, ImageView imageView, int placeholder, int error) {
        if (null != context) {
            // Both caches are skipped, so each call fetches the image again and a changed image at
            // the same url shows at once.
            RequestOptions requestOptions = RequestOptions.circleCropTransform()//圆形裁剪
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .placeholder(placeholder)
                    .error(error);
            Glide.with(context).load(imgUrl).apply(requestOptions).into(imageView);

        }
    }

    /**
     * 加载任意来源的图片，带淡入动画
     */
    public void glideLoad(Context context, Object imgUrl, ImageView imageView, int placeholder, int error) {

        if (null != context) {

            Glide.with(context).load(imgUrl)
                    .apply(setOptionsImg(placeholder, error))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }

    /**
     * 居中裁剪的加载配置
     */
    public RequestOptions setOptions(int placeholder, int error) {
        return new RequestOptions()
                .centerCrop()//会居中裁剪
                .placeholder(placeholder)//占位图
                .error(error)//错误加载图
                .priority(Priority.HIGH);//优先加载图
    }

    public RequestOptions setOptions() {
        return new RequestOptions().centerCrop().priority(Priority.HIGH);
    }

    public RequestOptions setOptionsImg(int placeholder, int error) {
        return new RequestOptions()
                .fitCenter() //图片修剪
                .placeholder(placeholder)//占位图
                .error(error)//错误加载图
                .priority(Priority.HIGH);//优先加载图
    }

    public Bitmap getBitmap(Context mContext, Object imgUrl) {

        try {
            // Blocks the calling thread until the load finishes. Any failure yields null, and an
            // interrupt is set again on the thread so callers can still see it.
            return Glide.with(mContext).asBitmap().load(imgUrl).submit().get();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return null;
        }

    }
}
