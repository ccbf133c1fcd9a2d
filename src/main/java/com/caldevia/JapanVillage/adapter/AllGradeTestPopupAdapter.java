/*
 * Fills a popup list of grade test names from plain strings. Instead of showing a tick, it colours
 * the row at the index given at construction red and every other row black, reading both colours
 * from the supplied context's resources.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;

import java.util.List;

public class AllGradeTestPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted row, set only in the constructor. For example, 0 turns the first
     * row red, and -1 leaves all rows black.
     */
    private int position;
    /**
     * Needed to look up the red and black colour resources on every bind, so it must be non-null.
     */
    private Context context;

    public AllGradeTestPopupAdapter(int layoutResId, List<String> data, int position,Context context) {
        super(layoutResId, data);
        this.position = position;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_textView);
        ImageView iv_xuanze = helper.getView(R.id.event_item_iv_xuanze);
        textView.setText(item);

        // Both branches set the colour so that a recycled row that was red turns black again when
        // it shows another item.
        int adapterPosition = helper.getAdapterPosition();
        if (position == adapterPosition){
            textView.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
