/*
 * Wraps BaseQuickAdapter with String items and an empty convert, so no row gets per-item binding;
 * the constructor hands the layout and data to the base class and keeps the context.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 空列表 adapter：页面内容全在 addHeaderView 加入的头部里，列表本身没有数据行。
 */
public class CommEmptyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public CommEmptyAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Binds nothing, so an item's String never reaches the row view.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
