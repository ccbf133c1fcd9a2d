/*
 * Wraps a string list in a BaseQuickAdapter whose convert is empty, so the list binds no content
 * into its rows.
 */
package com.caldevia.JapanVillage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索老师弹窗：筛选项在头布局和尾布局里，列表本身没有条目
 */
public class TeacherSearchEmtyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public TeacherSearchEmtyAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Left empty, so any row that appears shows its inflated layout unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
