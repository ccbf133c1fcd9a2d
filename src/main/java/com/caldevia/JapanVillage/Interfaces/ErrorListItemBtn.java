package com.caldevia.JapanVillage.Interfaces;

/**
 * One error-correction entry was checked or unchecked.
 */
public interface ErrorListItemBtn {
    void itemSelected(String position, boolean flag);
}
