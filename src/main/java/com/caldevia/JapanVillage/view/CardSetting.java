/*
 * Every getter returns a fixed CardConfig value, or both horizontal directions, so the layout code
 * and the swipe code read one shared configuration; only the swipe listener can be set.
 */
package com.caldevia.JapanVillage.view;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 卡片堆叠的设置：显示张数、每级缩放和偏移、滑动旋转角度、可滑动方向和滑动回调。
 * CardLayoutManager 和 CardTouchHelperCallback 共用一份。
 */
public class CardSetting {
    /**
     * May stay null; CardTouchHelperCallback checks for null before each notification.
     */
    private OnSwipeCardListener listener;

    public void setSwipeListener(OnSwipeCardListener listener) {
        this.listener = listener;
    }

    public OnSwipeCardListener getListener() {
        return listener;
    }

    public int getShowCount() {
        return CardConfig.DEFAULT_SHOW_ITEM;
    }

    public float getCardScale() {
        return CardConfig.DEFAULT_SCALE;
    }

    //每级偏移，dp
    public int getCardTranslateDistance() {
        return CardConfig.DEFAULT_TRANSLATE_Y;
    }

    public float getCardRotateDegree() {
        return CardConfig.DEFAULT_ROTATE_DEGREE;
    }

    public int getSwipeDirection() {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }
}
