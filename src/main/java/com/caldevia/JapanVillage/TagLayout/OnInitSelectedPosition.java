package com.caldevia.JapanVillage.TagLayout;

/**
 * 由标签适配器实现：决定某个位置的标签在加入时是否已选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
