/*
 * Binds each top-level level entry to a row that shows its name. A chosen entry shows its tag
 * image and uses the highlight text color; any other entry hides the tag and uses the normal
 * color. Both visibility and color are set in each branch, so a recycled row never keeps the
 * previous item's look.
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

public class RecyclerViewOneAdapter extends BaseQuickAdapter<GetLevelJsonBean.GetLevelJsonItemBean, BaseViewHolder> {

    public RecyclerViewOneAdapter(int layoutResId, @Nullable List<GetLevelJsonBean.GetLevelJsonItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLevelJsonBean.GetLevelJsonItemBean item) {
        TextView address = helper.getView(R.id.tv_address);
        ImageView tagImage = helper.getView(R.id.iv_tag);

        boolean choice = item.isChoice();

        address.setText(item.getName());
        if (choice){
            tagImage.setVisibility(View.VISIBLE);
            // The color strings are ARGB hex and are parsed on each bind; the selection state is
            // read only here, so the host must update isChoice and refresh to move the mark.
            address.setTextColor(Color.parseColor("#FFFD5656"));
        }else {
            tagImage.setVisibility(View.GONE);
            address.setTextColor(Color.parseColor("#FF333333"));
        }
    }
}
