package com.caldevia.JapanVillage.Interfaces;

/**
 * A picture of the feedback form was picked by its position.
 */
public interface FeedBackInterface {
    void itemSelected(int position);
}
