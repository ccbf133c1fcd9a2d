/*
 * Draws each video label as a bordered tag showing getDesc. A checked label gets a red border and
 * red text, and an unchecked one gets a grey border and grey text. The checked state is read only
 * from the bean, so a selection change needs the caller to update isChecked and rebind the row.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.VideoLabelBean;

import java.util.List;

public class VideoReviewLabelAdapter extends BaseQuickAdapter<VideoLabelBean.DataBean, BaseViewHolder> {

    private Context mContext;


    public VideoReviewLabelAdapter(int layoutResId, List<VideoLabelBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLabelBean.DataBean item) {
        TextView ivl_label_tv = helper.getView(R.id.ivl_label_tv);
        helper.getView(R.id.ivl_line);
        helper.getAdapterPosition();

        // Both branches set the background and the text color, because a recycled view would
        // otherwise keep the last row's look.
        if (item.isChecked()) {
            ivl_label_tv.setBackgroundResource(R.drawable.bg_red_border);
            ivl_label_tv.setTextColor(Color.parseColor("#FD5656"));
        } else {
            ivl_label_tv.setBackgroundResource(R.drawable.bg_grey_border);
            ivl_label_tv.setTextColor(Color.parseColor("#9695A0"));
        }

        ivl_label_tv.setText(item.getDesc());
    }

}
