/*
 * Binds selection-ratio proportion items to rows that show the item's text with a divider line
 * under it. The divider is hidden only on the row whose adapter position equals count - 1. The
 * value of count comes from the count() method, not from the data list.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.SelectionRatioBean;

import java.util.List;

/**
 * 间隔学习资源 adapter
 */
public class SelectionRatioAdapter extends BaseQuickAdapter<SelectionRatioBean.DataBean.ProportionItemsBean, BaseViewHolder> {
    private Context context;
    /**
     * Starts at 0. At that value, count - 1 is -1, which no bound row's normal position matches,
     * so every divider stays visible until count() is called.
     */
    private int count;

    public SelectionRatioAdapter(int layoutResId, List<SelectionRatioBean.DataBean.ProportionItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionRatioBean.DataBean.ProportionItemsBean item) {
        TextView ipsr_title = helper.getView(R.id.ipsr_title);
        View line = helper.getView(R.id.ipsr_line);
        int adapterPosition = helper.getAdapterPosition();
        // Example: after count(4), the row at position 3 hides its line, and rows 0 to 2 show
        // theirs.
        if (adapterPosition == count - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        ipsr_title.setText(item.getText());

    }

    /**
     * Only stores the value. Rows that are already bound keep their divider state until they are
     * bound again.
     */
    public void count(int count) {
        this.count = count;
    }
}
