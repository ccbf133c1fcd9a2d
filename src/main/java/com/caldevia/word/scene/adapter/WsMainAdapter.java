package com.caldevia.word.scene.adapter;

import android.content.Context;

import java.util.List;

/**
 * 场景学习首页的列表：头部卡片作为 header 加进来，本身没有数据行
 */
public class WsMainAdapter extends com.caldevia.fifty.tone.adapter.CommEmptyAdapter {

    public WsMainAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data, context);
    }
}
