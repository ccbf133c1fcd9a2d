/*
 * Gives BaseQuickAdapter a string list but binds nothing per row.
 */
package com.caldevia.JapanVillage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 错题本：题库和操作列表都在头布局里，列表本身没有条目
 */
public class WrongQuestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WrongQuestAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Empty, so no row views are filled in.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
