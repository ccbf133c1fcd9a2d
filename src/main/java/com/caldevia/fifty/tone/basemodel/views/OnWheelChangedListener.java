/*
 * Callback fired when a wheel settles on a different entry than before, given the old and new
 * indices.
 */
package com.caldevia.fifty.tone.basemodel.views;

/**
 * 滚轮选中项变化
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
