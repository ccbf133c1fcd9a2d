package com.caldevia.JapanVillage.TagLayout;

import java.util.List;

/**
 * Called after each tap with the positions now selected, in ascending order.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
