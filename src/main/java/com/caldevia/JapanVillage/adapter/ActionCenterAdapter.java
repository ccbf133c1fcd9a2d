/*
 * Binds each activity list entry to one row. It loads the entry's normal picture into the image
 * view through the shared Glide helper and shows the entry's title. The row layout comes from the
 * resource id the caller passes in.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.GetActivityListBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

/**
 * 活动中心
 */
public class ActionCenterAdapter extends BaseQuickAdapter<GetActivityListBean.DataBean, BaseViewHolder> {

    /**
     * Held only so it can be handed to the image loader each time a row is bound.
     */
    private Context context;

    public ActionCenterAdapter(int layoutResId, List<GetActivityListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetActivityListBean.DataBean item) {

        final String pictureNormal = item.getNormalPicture();
        String title = item.getTitle();

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        // The banner default image is passed for both of the loader's fallback image arguments.
        GlideLoadUtil.getInstance().glideLoad(context, pictureNormal, iv_img, R.mipmap.banner_default, R.mipmap.banner_default);
        tv_title.setText(title);
    }


}
