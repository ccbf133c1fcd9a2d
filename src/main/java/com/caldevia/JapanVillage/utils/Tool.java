/*
 * Static helpers shared by screens. One loads an image, or a fallback drawable resource, blurred
 * into an ImageSwitcher, and goLogin opens OneLoginActivity. The rest read login and flag values
 * from SharedPreferencesUtil under fixed keys. Each getter returns its default when its key was
 * never stored.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldevia.JapanVillage.activity.OneLoginActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class Tool {


    /**
     * 背景 模糊
     *
     * @param context
     * @param imgUrl
     * @param drawable
     * @param img
     */
    public static void setViewBlur(final Context context, String imgUrl, int drawable, ImageSwitcher img) {
        // Blur radius 10 with a down-sampling factor of 10, so the image is shrunk before it is
        // blurred.
        BlurTransformation fastBlurTransformation = new BlurTransformation(10, 10);
        // The factory must be set before getCurrentView is used below, because ImageSwitcher
        // creates its child ImageViews from it. Each child fills the switcher and is
        // center-cropped.
        img.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                //ImageView的初始化
                ImageView image = new ImageView(context);
                image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return image;
            }
        });
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(fastBlurTransformation);
        // Falls back to the drawable resource id when the URL is null, empty or the text "null".
        // The result cross-fades over 100 ms into the switcher's current child.
        Glide.with(context).load(isReal(imgUrl) ? imgUrl : drawable)
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .apply(requestOptions).into((ImageView) img.getCurrentView());

    }

    /**
     * Treats the literal string "null" as missing, so "null" yields false while "a.jpg" yields
     * true.
     */
    private static boolean isReal(String potentialOptionalValue) {
        return potentialOptionalValue != null && potentialOptionalValue.length() > 0 && !potentialOptionalValue.equals("null");

    }


    public static String getUid(Context context) {
        return SharedPreferencesUtil.getString(context, "id", "0");
    }
    /**
     * Uses an empty default rather than getUid's "0", so a missing or empty id means not logged
     * in.
     */
    public static boolean noLogin(Context context) {
        return TextUtils.isEmpty(SharedPreferencesUtil.getString(context, "id", ""));
    }
    public static void goLogin(Context context) {
        Intent intent=new Intent(context, OneLoginActivity.class);
        context.startActivity(intent);
    }

    public static String  getToken(Context context) {
        return SharedPreferencesUtil.getString(context, "Token", "");
    }

    public static String  getPermission(Context context) {
        return SharedPreferencesUtil.getString(context, "permission", "0");
    }
    //缓存日期
    public static String getTodayCache(Context context) {
        return SharedPreferencesUtil.getString(context, "DATE_OF_YEAR", "0");
    }

    public static String getAudio(Context context) {
        return SharedPreferencesUtil.getString(context, "isAudio", "0");
    }

    /**
     * This and the three pop flags below default to false, so a dialog counts as not yet shown
     * until its key is stored as true.
     */
    public static boolean bankHasPop(Context context) {
        return SharedPreferencesUtil.getBoolean(context, "QUESTION_BANK", false);
    }

    public static boolean daylyHasPop(Context context) {
        return SharedPreferencesUtil.getBoolean(context, "POP_DAYLY", false);
    }
    public static boolean openCourseHasPop(Context context) {
        return SharedPreferencesUtil.getBoolean(context, "POP_OPEN_COURSE", false);
    }

    public static boolean testHasPop(Context context) {
        return SharedPreferencesUtil.getBoolean(context, "POP_TEST", false);
    }


}
