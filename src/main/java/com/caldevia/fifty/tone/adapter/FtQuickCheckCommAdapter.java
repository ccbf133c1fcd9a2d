/*
 * Shows one row of roman-letter, hiragana and katakana text from the item. It marks a single row,
 * the one whose adapter position equals count, by showing iu_view.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.Interfaces.ItemClickInterfaces;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.model.bean.UnvoicedListBean;

import java.util.List;

public class FtQuickCheckCommAdapter extends BaseQuickAdapter<UnvoicedListBean.DataBean, BaseViewHolder> {

    private Context context;
    private ItemClickInterfaces itemClickInterfaces;
    /**
     * Starts at 0, so position 0 is marked until setCount is called. A value outside the list's
     * positions marks no row.
     */
    private int count;


    public FtQuickCheckCommAdapter(int layoutResId, List<UnvoicedListBean.DataBean> data, Context context, ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }


    @Override
    protected void convert(BaseViewHolder helper, UnvoicedListBean.DataBean item) {

        View iu_view = helper.getView(R.id.iu_view);
        TextView in_romanLetters = helper.getView(R.id.in_romanLetters);
        TextView in_hiragana = helper.getView(R.id.in_hiragana);
        TextView in_katakana = helper.getView(R.id.in_katakana);

        if (helper.getAdapterPosition() == count) {
            iu_view.setVisibility(View.VISIBLE);
        } else {
            iu_view.setVisibility(View.GONE);
        }

        in_romanLetters.setText(item.getRomanLetters());
        in_hiragana.setText(item.getHiragana());
        in_katakana.setText(item.getKatakana());

    }


    /**
     * Only rows bound after this call see the new value; the setter does not refresh the list.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
