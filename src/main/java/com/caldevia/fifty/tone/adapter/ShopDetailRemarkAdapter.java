/*
 * Lists remark lines, one string per row, by writing each item into the irs_content TextView of
 * the row layout passed to the constructor.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.fifty.tone.R;

import java.util.List;

/**
 * 商品详情的规则/使用说明：每条一行文字
 */
public class ShopDetailRemarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public ShopDetailRemarkAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout must contain irs_content; otherwise getView returns null and setText
        // throws.
        TextView content = helper.getView(R.id.irs_content);
        content.setText(item);
    }
}
