/*
 * Immutable holder of one Direction. The private constructor leaves CarryBitAnimation as the only
 * way to build one, and getDirection reads the value back.
 */
package com.caldevia.word.battle.kotlin.strategy;

/**
 * 数字滚动的方式：CarryBitAnimation 按进位逐个数值滚动，方向由 Direction 给出。
 */
public class Strategy {

    private final Direction direction;

    private Strategy(Direction direction) {
        this.direction = direction;
    }

    public static Strategy CarryBitAnimation(Direction direction) {
        return new Strategy(direction);
    }

    public Direction getDirection() {
        return direction;
    }
}
