/*
 * Renders a list of selectable titles, marking the chosen one with a visible tag icon and red text
 * and the rest with a hidden tag and grey text. The selection comes only from each bean's choice
 * flag, so callers change it in the data and rebind.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.bean.ClassDetailsPageSetBean;

import java.util.List;

public class ClassDetailsPageSetAdapter extends BaseQuickAdapter<ClassDetailsPageSetBean, BaseViewHolder> {

    private Context context;

    public ClassDetailsPageSetAdapter(int layoutResId, @Nullable List<ClassDetailsPageSetBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassDetailsPageSetBean item) {

        TextView titleView = helper.getView(R.id.tv_title);    //标题
        ImageView ivTag = helper.getView(R.id.iv_tag);         //选中标记

        String title = item.getTitle();
        titleView.setText(title);

        // Both branches set the tag and the colour because a recycled row would otherwise keep the
        // look of the item it showed before; INVISIBLE keeps the tag's space so titles stay
        // aligned.
        boolean isChoice = item.isChoice();
        if(isChoice){
            ivTag.setVisibility(View.VISIBLE);
            titleView.setTextColor(Color.parseColor("#FD5656"));
        }else {
            ivTag.setVisibility(View.INVISIBLE);
            titleView.setTextColor(Color.parseColor("#A9A9A9"));
        }
    }
}
