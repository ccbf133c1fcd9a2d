/*
 * Shows a list of level names as labels with a single selected entry. convert compares each row's
 * adapter position with the stored position: the match gets red text on happy_test_bg, and every
 * other row gets grey text on the grey background. setPosition only stores the index, so the list
 * must be refreshed to redraw.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;

import java.util.List;

public class HappyTestLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * -1 matches no adapter position, so no label is highlighted until setPosition is called.
     */
    private int position = -1;

    public HappyTestLevelAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        TextView title = helper.getView(R.id.ihtp_title);//选项内容
        final int adapterPosition = helper.getAdapterPosition();
        title.setText(item);
        // Both branches set colour and background, so a recycled row never keeps the selected
        // look.
        if (position == adapterPosition){
            //选中
            title.setTextColor(context.getResources().getColor(R.color.color_FD5656));
            title.setBackgroundResource(R.drawable.happy_test_bg);
        }else{
            //未选中
            title.setTextColor(context.getResources().getColor(R.color.color_9695A06));
            title.setBackgroundResource(R.drawable.happy_test_grey_bg);
        }
    }

    public void setPosition(int position){
        this.position = position;
    }
}
