package com.caldevia.JapanVillage.TagLayout;

import java.util.List;

/**
 * 标签选中回调：selectedList 为当前选中的位置
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
