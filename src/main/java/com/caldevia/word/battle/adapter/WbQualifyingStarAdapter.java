/*
 * Draws one diamond slot per QualifyingStarItemBean, picking the filled or grey stone image from
 * its have flag; WbQualifyingAdapter builds one such list for each rank row.
 */
package com.caldevia.word.battle.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.battle.R;
import com.caldevia.word.battle.bean.QualifyingStarItemBean;

import java.util.List;

public class WbQualifyingStarAdapter extends BaseQuickAdapter<QualifyingStarItemBean, BaseViewHolder> {
    private Activity context;

    public WbQualifyingStarAdapter(int layoutResId, List<QualifyingStarItemBean> data, Activity context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, QualifyingStarItemBean item) {

        ImageView iqs_star = helper.getView(R.id.iqs_star);

        boolean have = item.isHave();

        // Both branches set the background, so a recycled slot never keeps the previous slot's
        // image.
        if (have){
            iqs_star.setBackgroundResource(R.mipmap.qe_pic_stone);
        }else {
            iqs_star.setBackgroundResource(R.mipmap.qe_pic_stone_grey);
        }

    }

}
