package com.caldevia.fifty.tone.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 自习室座位：每个条目一个座位
 */
public class StudyRoomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public StudyRoomAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Each string item is one row, and convert leaves the row as inflated from the given layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
