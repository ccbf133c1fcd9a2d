/*
 * Binds each banner page by loading its string model, taken as an image address, into the page's
 * ImageView through GlideLoadUtil.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * Fills each page of the radio banner with its image URL.
 */
public class BannerAdapter implements BGABanner.Adapter<ImageView, String> {

    private Context context;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Position is unused. def_home_banner fills both resource arguments, and the stored
        // context is passed to every load.
        GlideLoadUtil.getInstance().glideLoad(context, model, itemView, R.mipmap.def_home_banner, R.mipmap.def_home_banner);
    }
}
