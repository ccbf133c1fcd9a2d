/*
 * Fills each row of a quick-adapter list with a highlight's image, title and content taken from an
 * RvBrightSpotBean. The base class owns the list and calls convert for each row.
 */
package com.caldevia.JapanVillage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.RvBrightSpotBean;

import java.util.List;

/**
 * 亮点
 */
public class RvBrightSpotAdapter extends BaseQuickAdapter<RvBrightSpotBean, BaseViewHolder>{


    public RvBrightSpotAdapter(int layoutResId, List<RvBrightSpotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RvBrightSpotBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        // The image is a drawable resource id held in the bean, set directly rather than loaded
        // from a URL.
        iv_img.setImageResource(item.getImg());
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
    }


}
