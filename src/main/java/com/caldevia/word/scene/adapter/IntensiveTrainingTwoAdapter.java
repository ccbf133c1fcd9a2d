/*
 * Binds a category card with a title and a Glide-loaded picture, and locks cards by a permission
 * value from SPUtils. Unlike a position-based rule, every card here shows the overlay, limit text
 * and lock icon unless the permission equals "1".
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

public class IntensiveTrainingTwoAdapter extends BaseQuickAdapter<GetTrainingCategoriesBean.DataBean.LearnedCategoriesBean, BaseViewHolder> {

    private Context context;

    public IntensiveTrainingTwoAdapter(int layoutResId, List<GetTrainingCategoriesBean.DataBean.LearnedCategoriesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTrainingCategoriesBean.DataBean.LearnedCategoriesBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        ImageView iv_tag = helper.getView(R.id.iv_tag);

        tv_title.setText(item.getText());
        GlideLoadUtil.getInstance().glideLoad(context, item.getPic(), iv_tag);

        // A null value, or any value other than "1", counts as no permission. Both branches set
        // all three overlay views, so a recycled card never keeps the other state.
        if (!"1".equals(SPUtils.getPermission(mContext))) {
            helper.getView(R.id.bg_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_limit).setVisibility(View.VISIBLE);
            helper.getView(R.id.icon_lock).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.bg_top).setVisibility(View.GONE);
            helper.getView(R.id.tv_limit).setVisibility(View.GONE);
            helper.getView(R.id.icon_lock).setVisibility(View.GONE);
        }

    }
}
