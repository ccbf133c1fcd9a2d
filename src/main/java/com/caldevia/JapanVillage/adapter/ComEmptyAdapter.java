/*
 * Wraps BaseQuickAdapter over String items with a convert that binds nothing. The context passed
 * in is stored with the adapter.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 附件、课程介绍等页面：内容都在头布局里，列表本身没有条目
 */
public class ComEmptyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ComEmptyAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Empty body: no item's string ever reaches its row view.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
