package com.caldevia.JapanVillage.Interfaces;

/**
 * Thumbs-up tap on a daily-sentence row.
 */
public interface MeiRiYiJuInterface {
    void itemThumbsUp(int position);

    void itemSelected(int position);
}
