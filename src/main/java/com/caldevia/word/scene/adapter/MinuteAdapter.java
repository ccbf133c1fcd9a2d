/*
 * Shows a list of minute values as an endlessly repeating wheel. The reported count is
 * Integer.MAX_VALUE, and positions are wrapped back into the data with modulo.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;

import java.util.List;

public class MinuteAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;
    BaseViewHolder helper;
    public MinuteAdapter(int layoutResId, List<Integer> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        TextView tv_title= helper.getView(R.id.minute_tv);

        int adapterPosition = helper.getAdapterPosition();
        // Zero is shown as "00"; other values print as they are, so 5 shows "5".
        tv_title.setText(item == 0 ? "00" : item + "");
    }
    @Override
    public Integer getItem(int position) {
        // Example: with 60 entries, position 125 gives index 5. The data must be non-empty, or the
        // modulo divides by zero.
        int realPosition = position % getData().size();
        return getData().get(realPosition);
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getData().size() + getHeaderLayoutCount();
        // Wraps by data size plus header count, using 1 when that sum is zero so the modulo cannot
        // divide by zero.
        return super.getItemViewType(position % (itemCount <= 0 ? 1 : itemCount));
    }
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
