/*
 * Presents the task items as an endless list. getItemCount reports Integer.MAX_VALUE, and getItem
 * and getItemViewType wrap the position back into range, so the rows repeat the data over and over
 * while scrolling. Each row shows the item's today, review and days strings in three text views.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.Interfaces.ItemClickInterfaces;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.SelectionRatioBean;

import java.util.List;

/**
 * 选择比例 adapter
 */
public class ShortProportionAdapter extends BaseQuickAdapter<SelectionRatioBean.DataBean.TaskItemsBean, BaseViewHolder> {
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Holds the holder of the most recently bound row and is overwritten on every bind.
     */
    BaseViewHolder helper;

    public ShortProportionAdapter(int layoutResId, List<SelectionRatioBean.DataBean.TaskItemsBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionRatioBean.DataBean.TaskItemsBean item) {
        TextView sp_tv1 = helper.getView(R.id.sp_tv1);
        TextView sp_tv2 = helper.getView(R.id.sp_tv2);
        TextView sp_tv3 = helper.getView(R.id.sp_tv3);
        this.helper = helper;
        int adapterPosition = helper.getAdapterPosition();

        String today = item.getToday();
        String review = item.getReview();
        String days = item.getDays();

        sp_tv1.setText(today);
        sp_tv2.setText(review);
        sp_tv3.setText(days);

    }

    @Override
    public SelectionRatioBean.DataBean.TaskItemsBean getItem(int position) {
        // Example: with 3 items, position 7 maps to 7 % 3 = 1. An empty list makes the modulus
        // zero, which throws ArithmeticException.
        int realPosition = position % getData().size();
        return getData().get(realPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // The modulus is the data size plus the header count, with 1 used whenever that sum is
        // zero or less, so it is never zero. Example: 3 items and no header map position 5 to 5 %
        // 3 = 2.
        int realPosition = position % (getData().size() + getHeaderLayoutCount() <= 0 ? 1 : getData().size() + getHeaderLayoutCount());
        return super.getItemViewType(realPosition);
    }

    @Override
    public int getItemCount() {
        // The largest int is reported so scrolling in practice never reaches the end.
        return Integer.MAX_VALUE;
    }


}
