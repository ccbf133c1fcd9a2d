/*
 * Shows a list of learning modes using the same bean type as the highlight list, but binds only
 * the image and title. Any content text the bean carries is not displayed.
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
 * 个性化学习模式
 */
public class RvLearningStyleAdapter extends BaseQuickAdapter<RvBrightSpotBean, BaseViewHolder>{


    public RvLearningStyleAdapter(int layoutResId, List<RvBrightSpotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RvBrightSpotBean item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        // The image is a resource id, so it is set synchronously.
        iv_img.setImageResource(item.getImg());
        tv_title.setText(item.getTitle());
    }


}
