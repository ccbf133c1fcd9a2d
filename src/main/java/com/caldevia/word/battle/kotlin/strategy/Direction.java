/*
 * The two roll senses that a Strategy can carry.
 */
package com.caldevia.word.battle.kotlin.strategy;

/**
 * 数字滚动的方向
 */
public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
