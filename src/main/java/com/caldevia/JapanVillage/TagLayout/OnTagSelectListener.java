package com.caldevia.JapanVillage.TagLayout;

import java.util.List;

/**
 * FlowTagLayout 选中的标签变化时回调，selectedList 为选中标签的位置。
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
