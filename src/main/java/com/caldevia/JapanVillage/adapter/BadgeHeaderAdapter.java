/*
 * Binds badge items into cells showing a badge image and the badge name. The image is loaded
 * through GlideLoadUtil, with the same grey drawable passed for both the placeholder and the error
 * image.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.BadgeBean;
import com.caldevia.JapanVillage.utils.GlideLoadUtil;

import java.util.List;

public class BadgeHeaderAdapter extends BaseQuickAdapter<BadgeBean.DataBean.BadgesBean, BaseViewHolder> {

    private Context context;

    public BadgeHeaderAdapter(int layoutId, List<BadgeBean.DataBean.BadgesBean> data, Context context) {

        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BadgeBean.DataBean.BadgesBean item) {

        ImageView item_badgeheader_img = helper.getView(R.id.ibh_img);
        TextView item_badgeheader_title = helper.getView(R.id.ibh_title);
        // Any exception from the loader is printed and swallowed, so the title below is still set
        // for the row.
        try {

            GlideLoadUtil.getInstance().glideLoad(context, item.getBadgeImgUrl(), item_badgeheader_img, R.drawable.bg_badge_grey, R.drawable.bg_badge_grey);

        } catch (Exception e) {

            e.printStackTrace();
        }

        // The name is set outside the try block, so it is always filled even when image loading
        // throws.
        item_badgeheader_title.setText(item.getName());
    }
}
