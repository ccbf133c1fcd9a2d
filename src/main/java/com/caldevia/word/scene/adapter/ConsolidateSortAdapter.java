package com.caldevia.word.scene.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 排序题 / 学单词页的列表：题目区作为 header 加进来（换题时先 removeAllHeaderView），本身没有数据行
 */
public class ConsolidateSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConsolidateSortAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
