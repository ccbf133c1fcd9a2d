/*
 * Renders theme titles as labels and highlights the one whose id equals the id given to the
 * constructor. The match gets one drawable with white text, and every other title gets the other
 * drawable with dark text. The chosen id cannot change after construction because this class has
 * no setter for it.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.word.scene.R;
import com.caldevia.word.scene.bean.ChooseThemeBean;

import java.util.List;

public class ChooseThemeAdapter extends BaseQuickAdapter<ChooseThemeBean.DataBean, BaseViewHolder> {
    private Context context;
    private String ChooseTheme;

    public ChooseThemeAdapter(int layoutResId, List<ChooseThemeBean.DataBean> data, String ChooseTheme, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.ChooseTheme = ChooseTheme;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseThemeBean.DataBean item) {
        TextView pict_ttile = holder.getView(R.id.pict_ttile);
        pict_ttile.setText(item.getTitle());

        // equals is called on item.getId(), so that id must be non-null; a null ChooseTheme simply
        // matches no row. Both branches set the background and the text color so a recycled view
        // never keeps the highlight.
        if (item.getId().equals(ChooseTheme)) {
            pict_ttile.setBackgroundResource(R.drawable.rw_btn_52acff);
            pict_ttile.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            pict_ttile.setBackgroundResource(R.drawable.rw_btn_f8f8f8);
            pict_ttile.setTextColor(Color.parseColor("#FF333333"));
        }

    }
}
