package com.caldevia.JapanVillage.TagLayout;

/**
 * FlowTagLayout 的适配器实现它，告诉哪些位置一开始就是选中的。
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
