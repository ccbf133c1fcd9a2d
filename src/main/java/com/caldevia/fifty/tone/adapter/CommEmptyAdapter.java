package com.caldevia.fifty.tone.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 空列表适配器：页面内容都作为 header 加进来，本身没有数据行
 */
public class CommEmptyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommEmptyAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
