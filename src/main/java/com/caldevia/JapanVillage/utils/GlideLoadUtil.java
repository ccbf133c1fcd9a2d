/*
 * Wraps Glide with fixed request options, each using the caller's placeholder and error drawables:
 * centre-crop, fit-centre with a cross-fade, no transform, and circle-crop with no caching. One
 * instance is created lazily in a holder class. setGlideSaveImg loads a link as a bitmap into a
 * target used only for that load, inserts it into the media store and toasts the outcome.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide loading in the app's screens; the same loaders as the kana module's GlideLoadUtil, plus
 * saving a picture from a link into the gallery.
 */
public class GlideLoadUtil {

    public static GlideLoadUtil getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    /**
     * Holder idiom: the class is initialized on the first getInstance call, and the JVM creates
     * INSTANCE only once, even across threads.
     */
    private static class GlideLoadUtilsHolder {
        private final static GlideLoadUtil INSTANCE = new GlideLoadUtil();
    }

    /**
     * A String argument binds to this centre-crop overload at compile time; the Object overload
     * below gets other sources such as resource ids, files or Uris.
     */
    public void glideLoad(Context context, String imgUrl, ImageView imageView, int placeholder, int error) {
        // With a null context the load is skipped and the view keeps what it already shows.
        if (null != context) {
            Glide.with(context).load(imgUrl).apply(setOptions(placeholder, error)).into(imageView);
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
     * No transform is applied, so the ImageView's scaleType decides how the image fits.
     */
    public void glideLoad2(Context context, String imgUrl, ImageView imageView, int placeholder, int error) {
        if (null != context) {
            Glide.with(context).load(imgUrl).apply(setOptions2(placeholder, error)).into(imageView);
        }
    }

    public void glideLoadCircle(Context context, String imgUrl, ImageView imageView, int placeholder, int error) {
        if (null != context) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform()//圆形裁剪
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .placeholder(placeholder)
                    .error(error);
            // With both caches skipped, every call downloads the image again.
            Glide.with(context).load(imgUrl).apply(requestOptions).into(imageView);
        }
    }

    /**
     * 保存图片: loads the picture behind the link and puts it into the gallery.
     */
    public void setGlideSaveImg(final Context context, String imgUrl) {
        if (null == context) {
            return;
        }
        // CustomTarget with no size asks for the original size, so the gallery gets the
        // full-resolution bitmap.
        Glide.with(context).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The title is the current time in milliseconds; insertImage returns null on
                // failure, and that picks the failure toast.
                String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), resource,
                        String.valueOf(System.currentTimeMillis()), "");
                Toast.makeText(context, uri != null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            }

            // Nothing to release here, because the bitmap is not kept after it is inserted.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 居中裁剪的加载配置
     */
    private RequestOptions setOptions(int placeholder, int error) {
        // All three option builders set high priority; they differ only in scaling.
        return new RequestOptions()
                .centerCrop()//会居中裁剪
                .placeholder(placeholder)//占位图
                .error(error)//错误加载图
                .priority(Priority.HIGH);//优先加载图
    }

    private RequestOptions setOptionsImg(int placeholder, int error) {
        return new RequestOptions()
                .fitCenter() //图片修剪
                .placeholder(placeholder)//占位图
                .error(error)//错误加载图
                .priority(Priority.HIGH);//优先加载图
    }

    private RequestOptions setOptions2(int placeholder, int error) {
        return new RequestOptions()
                .placeholder(placeholder)//占位图
                .error(error)//错误加载图
                .priority(Priority.HIGH);
    }
}
