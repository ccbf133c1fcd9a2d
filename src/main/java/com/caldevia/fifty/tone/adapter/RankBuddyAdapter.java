/*
 * String adapter with an empty convert: rows, if any, show the row layout as inflated. The
 * constructor keeps the Context, and the list's visible content comes from views attached to it.
 */
package com.caldevia.fifty.tone.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 排行榜好友页的外层列表：没有条目，好友列表在 header 里
 */
public class RankBuddyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public RankBuddyAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
