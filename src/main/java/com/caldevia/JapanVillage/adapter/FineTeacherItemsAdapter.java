/*
 * Binds each string item as the text of its row's tv_tag view through BaseQuickAdapter's convert.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.JapanVillage.R;

import java.util.List;

/**
 * A teacher's teaching tags, one label per item.
 */
public class FineTeacherItemsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public FineTeacherItemsAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // BaseViewHolder caches views it has already looked up, so rebinding a recycled row skips
        // a new findViewById. setText replaces the old label.
        TextView tvTag = helper.getView(R.id.tv_tag);
        tvTag.setText(item);
    }
}
