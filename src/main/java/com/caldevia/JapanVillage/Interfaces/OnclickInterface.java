package com.caldevia.JapanVillage.Interfaces;

/**
 * Popup callback with the choice or text it closes with.
 */
public interface OnclickInterface {
    void onClick(String content);
}
