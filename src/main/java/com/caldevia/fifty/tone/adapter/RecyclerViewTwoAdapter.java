/*
 * Binds each second-level entry to a row that shows its name, marking chosen entries with the tag
 * image and the highlight text color. Unchosen entries hide the tag and use the normal color.
 * Setting both properties in each branch keeps recycled rows from carrying over an earlier state.
 */
package com.caldevia.fifty.tone.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.GetLevelJsonBean;

import java.util.List;

public class RecyclerViewTwoAdapter extends BaseQuickAdapter<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX, BaseViewHolder> {

    public RecyclerViewTwoAdapter(int layoutResId, @Nullable List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX item) {
        TextView address = helper.getView(R.id.tv_address);
        ImageView tagImage = helper.getView(R.id.iv_tag);

        boolean choice = item.isChoice();

        address.setText(item.getName());
        if (choice){
            tagImage.setVisibility(View.VISIBLE);
            // Selection comes only from isChoice on the bean, so the host flips that flag and
            // refreshes to move the mark.
            address.setTextColor(Color.parseColor("#FFFD5656"));
        }else {
            tagImage.setVisibility(View.GONE);
            address.setTextColor(Color.parseColor("#FF333333"));
        }
    }
}
