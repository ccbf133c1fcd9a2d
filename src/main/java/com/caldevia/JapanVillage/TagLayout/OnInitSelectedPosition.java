package com.caldevia.JapanVillage.TagLayout;

/**
 * A tag adapter says which tags start selected.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
