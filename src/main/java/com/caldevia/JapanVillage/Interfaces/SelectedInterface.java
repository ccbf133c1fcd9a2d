package com.caldevia.JapanVillage.Interfaces;

/**
 * An item (answer, question number ...) was picked by its position.
 */
public interface SelectedInterface {
    void itemSelected(int position);
}
