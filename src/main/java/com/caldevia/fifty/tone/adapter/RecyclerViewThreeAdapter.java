/*
 * Binds each third-level child entry to a row that shows its name. A chosen entry shows its tag
 * image and uses the highlight color, while others hide the tag and use the normal color. Each
 * branch sets both visibility and color so recycled rows are fully reset.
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

public class RecyclerViewThreeAdapter extends BaseQuickAdapter<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    public RecyclerViewThreeAdapter(int layoutResId, @Nullable List<GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLevelJsonBean.GetLevelJsonItemBean.ChildrenBeanX.ChildrenBean item) {
        TextView address = helper.getView(R.id.tv_address);
        ImageView tagImage = helper.getView(R.id.iv_tag);

        boolean choice = item.isChoice();

        address.setText(item.getName());
        if (choice){
            tagImage.setVisibility(View.VISIBLE);
            // The choice flag is read at bind time, so changing the selection needs an update to
            // the beans followed by a refresh of this adapter.
            address.setTextColor(Color.parseColor("#FFFD5656"));
        }else {
            tagImage.setVisibility(View.GONE);
            address.setTextColor(Color.parseColor("#FF333333"));
        }
    }
}
