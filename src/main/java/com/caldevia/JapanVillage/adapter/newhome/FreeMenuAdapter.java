/*
 * Binds menu entries to a title and a background image. Glide loads the image from the item's URL
 * into iv_image, using the item_menu_free layout. The data starts empty and is supplied later
 * through the base adapter.
 */
package com.caldevia.JapanVillage.adapter.newhome;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.model.bean.newhome.MenuBean;

public class FreeMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public FreeMenuAdapter() {
        // Null data makes the base adapter start with an empty list.
        super(R.layout.item_menu_free, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        String backgroundImgUrl = item.getBackgroundImgUrl();
        String name = item.getName();
        ImageView img = helper.getView(R.id.iv_image);

        // Glide.with(mContext) ties the image load to the adapter's context.
        Glide.with(mContext).load(backgroundImgUrl).into(img);
        TextView textView = helper.getView(R.id.tv_title);

        textView.setText(name);

    }
}
