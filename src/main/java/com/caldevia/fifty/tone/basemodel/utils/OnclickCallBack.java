/*
 * Callback interface that passes a click's int position to its listener.
 */
package com.caldevia.fifty.tone.basemodel.utils;

public interface OnclickCallBack {

    void onClick(int position);
}
