/*
 * String adapter whose convert sets nothing on a row, so each item appears as the inflated layout
 * alone. It keeps the Context passed in, and other views added to the list carry its content.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 闯关页的外层列表：没有条目，关卡都在 header 的内层列表里
 */
public class GameLevelsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public GameLevelsAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
