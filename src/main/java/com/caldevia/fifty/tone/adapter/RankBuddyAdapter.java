package com.caldevia.fifty.tone.adapter;

import android.content.Context;

import java.util.List;

/**
 * 好友排行页的列表：好友榜作为 header 加进来，本身没有数据行
 */
public class RankBuddyAdapter extends CommEmptyAdapter {

    public RankBuddyAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data, context);
    }
}
