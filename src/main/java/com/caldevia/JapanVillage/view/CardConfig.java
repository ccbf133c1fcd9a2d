package com.caldevia.JapanVillage.view;

/**
 * 卡片的配置参数
 */

public final class CardConfig {
    // 默认显示的item数量
    public static final int DEFAULT_SHOW_ITEM = 3;
    // 默认每级item的放大比例
    public static final float DEFAULT_SCALE = 0.1f;
    // 默认每级item的偏移量
    public static final int DEFAULT_TRANSLATE_Y = 14;
    // 静止状态
    public static final int SWIPING_NONE = 0x0001;
    // 左滑/移除状态
    public static final int SWIPING_LEFT = 0x0004;
    // 左滑/移除状态
    public static final int SWIPED_LEFT = 0x0001;
    // 右滑/移除状态
    public static final int SWIPING_RIGHT = 0x0008;
    // 右滑/移除状态
    public static final int SWIPED_RIGHT = 0x0004;
    // 默认的滑动旋转角度
    public static final float DEFAULT_ROTATE_DEGREE = 15f;
}
