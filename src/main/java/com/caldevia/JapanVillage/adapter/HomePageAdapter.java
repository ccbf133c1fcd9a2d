/*
 * Wraps BaseQuickAdapter over String items with a convert that binds nothing.
 */
package com.caldevia.JapanVillage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 首页：整页内容都在头布局里，列表本身没有条目
 */
public class HomePageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomePageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Empty body: no item's string ever reaches its row view.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
