package com.caldevia.word.scene.adapter;

import android.content.Context;

import java.util.List;

/**
 * Same header-only list as the kana module's CommEmptyAdapter.
 */
public class CommEmptyAdapter extends com.caldevia.fifty.tone.adapter.CommEmptyAdapter {

    public CommEmptyAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data, context);
    }
}
