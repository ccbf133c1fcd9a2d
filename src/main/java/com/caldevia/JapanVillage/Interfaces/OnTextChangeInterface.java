package com.caldevia.JapanVillage.Interfaces;

/**
 * The text typed in a popup's input changed.
 */
public interface OnTextChangeInterface {
    void onChange(String content);
}
