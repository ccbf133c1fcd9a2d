package com.caldevia.fifty.tone.basemodel.views;

/**
 * 滚轮选中项变化（只在变化时回调，setCurrentIndex 不回调）
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
