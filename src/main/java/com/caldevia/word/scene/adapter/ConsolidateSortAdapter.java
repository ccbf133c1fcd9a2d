/*
 * Passes the layout and String list straight to BaseQuickAdapter and binds nothing per row, so any
 * row shows only its inflated item layout as it stands.
 */
package com.caldevia.word.scene.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 巩固练习（排序题）的空列表 adapter：题目整个放在头部视图里，每道题先 removeAllHeaderView 再 addHeaderView。
 */
public class ConsolidateSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConsolidateSortAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * No binding: the item String is never read.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
