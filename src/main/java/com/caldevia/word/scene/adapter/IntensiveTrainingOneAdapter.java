/*
 * Binds a category card with a title and a Glide-loaded picture, and may overlay a lock based on a
 * permission value from SPUtils. If the permission is anything but "1", including null, the first
 * two positions stay open and every later position shows the overlay background, limit text and
 * lock icon. With "1", all cards are open. Every branch sets all three overlay views, so a
 * recycled card never keeps a stale lock.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.basemodel.utils.GlideLoadUtil;
import com.caldevia.fifty.tone.utils.SPUtils;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.GetTrainingCategoriesBean;

import java.util.List;

public class IntensiveTrainingOneAdapter extends BaseQuickAdapter<GetTrainingCategoriesBean.DataBean.TodayCategoriesBean, BaseViewHolder> {

    private Context context;

    public IntensiveTrainingOneAdapter(int layoutResId, List<GetTrainingCategoriesBean.DataBean.TodayCategoriesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTrainingCategoriesBean.DataBean.TodayCategoriesBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_tag = helper.getView(R.id.iv_tag);

        tv_title.setText(item.getText());
        GlideLoadUtil.getInstance().glideLoad(context, item.getPic(), iv_tag);

        // "1".equals avoids a null check. The permission is read with the base adapter's mContext,
        // while images use the stored context.
        if (!"1".equals(SPUtils.getPermission(mContext))) {
            // Example: without permission, position 2 is locked while positions 0 and 1 are not.
            if(helper.getAdapterPosition()>1){
                helper.getView(R.id.bg_top).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_limit).setVisibility(View.VISIBLE);
                helper.getView(R.id.icon_lock).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.bg_top).setVisibility(View.GONE);
                helper.getView(R.id.tv_limit).setVisibility(View.GONE);
                helper.getView(R.id.icon_lock).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.bg_top).setVisibility(View.GONE);
            helper.getView(R.id.tv_limit).setVisibility(View.GONE);
            helper.getView(R.id.icon_lock).setVisibility(View.GONE);
        }

    }
}
