/*
 * Wraps BaseQuickAdapter over String items with a convert that binds nothing.
 */
package com.caldevia.JapanVillage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 个人中心：整页内容都在头布局里，列表本身没有条目
 */
public class PersonalCenterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalCenterAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Empty body: no item's string ever reaches its row view.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
