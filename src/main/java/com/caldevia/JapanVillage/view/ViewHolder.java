/*
 * Keeps the view passed to its constructor in a final field.
 */
package com.caldevia.JapanVillage.view;

import android.view.View;

/**
 * 状态布局中一块视图的持有者，交给 StatusViewConvertListener.onConvert。
 */
public class ViewHolder {
    private final View mConvertView;

    public ViewHolder(View convertView) {
        this.mConvertView = convertView;
    }
}
