/*
 * String adapter with an empty convert, so any item shows the given row layout unchanged. It works
 * as a carrier for views added around the rows, and it also keeps the Context passed in.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 空列表：没有条目，只用来挂 header（页面内容都在 header 里）
 */
public class CommEmptyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public CommEmptyAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
