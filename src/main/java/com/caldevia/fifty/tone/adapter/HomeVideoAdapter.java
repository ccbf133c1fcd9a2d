/*
 * Fills each home-page video row with its play count, label and teacher name, and styles the row
 * by the item's click flag. A single position kept in count, set from outside through setCount,
 * decides which one row shows its bottom view. Every other row hides that view.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.HomeVideoListBean;

import java.util.List;

/**
 * 利用其作为首页视频列表
 */

public class HomeVideoAdapter extends BaseQuickAdapter<HomeVideoListBean.DataBean.DataListBean, BaseViewHolder> {

    private Context context;
    /**
     * Adapter position of the row whose bottom view is shown. It stays 0 until setCount is called,
     * so the first row shows it.
     */
    private int count;

    public HomeVideoAdapter(int layoutResId, List<HomeVideoListBean.DataBean.DataListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoListBean.DataBean.DataListBean item) {
        RelativeLayout rl_relative = helper.getView(R.id.ims_relative);
        ImageView iv_isLook = helper.getView(R.id.ims_is_look);
        TextView tv_count = helper.getView(R.id.ims_count);
        TextView tv_remark = helper.getView(R.id.ims_remark);
        TextView tv_teacher = helper.getView(R.id.ims_teacher);
        View bottom = helper.getView(R.id.ims_bottom);
        int adapterPosition = helper.getAdapterPosition();
        // The play count is followed by a fixed suffix, so 120 shows as "120" plus that text.
        tv_count.setText(item.getPlayCount()+"人观看");
        tv_remark.setText(item.getLabel());
        tv_teacher.setText(item.getTeacherName());
        // Clicked items get the powder background, a visible look marker and the color_FD5656
        // label color. Other items get the grey background, an invisible marker and the bigfont
        // color. Both branches set all three, so a recycled row never keeps the previous item's
        // style.
        if (item.isClick()) {
            rl_relative.setBackgroundResource(R.drawable.ft_video_powder);
            iv_isLook.setVisibility(View.VISIBLE);
            tv_remark.setTextColor(context.getResources().getColor(R.color.color_FD5656));
        } else {
            rl_relative.setBackgroundResource(R.drawable.ft_video_grey);
            iv_isLook.setVisibility(View.INVISIBLE);
            tv_remark.setTextColor(context.getResources().getColor(R.color.bigfont));
        }
        // Compared against the current adapter position, so a count of 3 shows the bottom view
        // only on the row at position 3. GONE rather than INVISIBLE removes the view's space on
        // the other rows.
        if (count==adapterPosition) {
            bottom.setVisibility(View.VISIBLE);
        }else {
            bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the value. Rows already on screen change only when they are bound again.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
