/*
 * Wraps BaseQuickAdapter with String items and an empty convert, so rows get no per-item binding;
 * the constructor hands the layout and data to the base class and keeps the context.
 */
package com.caldevia.word.scene.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 单词场景首页的空列表 adapter：首页内容在 addHeaderView 加入的头部里，列表只负责滚动。
 */
public class WsMainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public WsMainAdapter(int layoutResId, List<String> data, Context context) {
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
