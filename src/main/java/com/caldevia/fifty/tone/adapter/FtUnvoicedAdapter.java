/*
 * Binds kana rows (romanization, hiragana, katakana) and shows a marker view only on the row whose
 * adapter position equals the stored count. Because count starts at 0, the first row is marked
 * until setCount is called.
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

public class FtUnvoicedAdapter extends BaseQuickAdapter<UnvoicedListBean.DataBean, BaseViewHolder> {

    private int count;
    private Context context;
    private ItemClickInterfaces itemClickInterfaces;

    public FtUnvoicedAdapter(int layoutResId, List<UnvoicedListBean.DataBean> data,Context context,ItemClickInterfaces itemClickInterfaces) {
        super(layoutResId, data);
        this.context = context;
        this.itemClickInterfaces = itemClickInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnvoicedListBean.DataBean item) {
        View iu_view = helper.getView(R.id.iu_view);
        TextView romanLetters = helper.getView(R.id.romanLetters);
        TextView hiragena = helper.getView(R.id.hiragana);
        TextView katakana = helper.getView(R.id.katakana);

        // Both branches set the marker's visibility because a recycled holder may still carry the
        // marker from an earlier position.
        if(helper.getAdapterPosition() == count) {
            iu_view.setVisibility(View.VISIBLE);
        } else {
            iu_view.setVisibility(View.GONE);
        }

        romanLetters.setText(item.getRomanLetters());
        hiragena.setText(item.getHiragana());
        katakana.setText(item.getKatakana());
    }

    /**
     * Takes effect as rows are bound again; for example, count 3 marks the fourth row.
     */
    public void setCount(int count){
        this.count = count;
    }

}
