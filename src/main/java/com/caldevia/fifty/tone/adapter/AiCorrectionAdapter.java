/*
 * String adapter whose convert binds nothing, so each row keeps its layout exactly as inflated.
 * Any content the list shows must come from views added around the rows, such as headers.
 */
package com.caldevia.fifty.tone.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * AI纠音页的外层列表：没有条目，页面内容都在 header 里
 */
public class AiCorrectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AiCorrectionAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
