/*
 * Binds each MenuBean to a fixed item_menu_free row, showing its name and loading its background
 * image with Glide directly into the image view. The layout is fixed in the constructor, so
 * callers supply only the data.
 */
package com.caldevia.JapanVillage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.fifty.tone.model.bean.newhome.MenuBean;

public class HomeWelfareAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public HomeWelfareAdapter() {
        super(R.layout.item_menu_free);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        String backgroundImgUrl = item.getBackgroundImgUrl();
        String name = item.getName();
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvTitle = helper.getView(R.id.tv_title);

        // mContext is the base adapter's protected context field, so no Context has to be passed
        // in.
        Glide.with(mContext).load(backgroundImgUrl).into(ivImage);
        tvTitle.setText(name);
    }
}
