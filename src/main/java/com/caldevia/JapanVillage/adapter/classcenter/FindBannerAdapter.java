/*
 * Binds banner entries to a title and an image that GlideLoadUtil loads from the item's URL. The
 * adapter starts with no data, and items are supplied later through the base adapter.
 */
package com.caldevia.JapanVillage.adapter.classcenter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.FindListBean;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;

public class FindBannerAdapter extends BaseQuickAdapter<FindListBean.QuickAccessBean.WordBannerBean, BaseViewHolder> {


    public FindBannerAdapter() {
        // Passing null data makes BaseQuickAdapter start with its own empty list.
        super(R.layout.item_banner_find, null);


    }

    @Override
    protected void convert(BaseViewHolder helper, FindListBean.QuickAccessBean.WordBannerBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.img_top);
        // mContext is the context held by the base adapter.
        GlideLoadUtil.getInstance().glideLoad(mContext,item.getUrl(),imageView);
    }
}
