/*
 * Plugs the image picker's ImageLoader hook into GlideLoadUtil, so every picked image is shown
 * through the shared Glide helper.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.widget.ImageView;

import com.jaiky.imagespickers.ImageLoader;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The default drawable fills both image arguments of glideLoad.
        GlideLoadUtil.getInstance().glideLoad(context, path, imageView, R.drawable.global_img_default, R.drawable.global_img_default);
    }
}
