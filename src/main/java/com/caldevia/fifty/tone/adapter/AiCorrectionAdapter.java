package com.caldevia.fifty.tone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * AI 纠音页的列表：卡片区作为 header 加进来（每次刷新先 removeAllHeaderView），本身没有数据行
 */
public class AiCorrectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AiCorrectionAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
