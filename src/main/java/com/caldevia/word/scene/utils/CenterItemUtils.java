/*
 * Returns the entry with the smallest differ value from a list of position and differ pairs.
 */
package com.caldevia.word.scene.utils;

import java.util.List;

/**
 * 单词背诵：计算出当前屏幕中间离最近的位置
 */

public class CenterItemUtils {
    public static CenterItemUtils.CenterViewItem getMinDifferItem(List<CenterItemUtils.CenterViewItem> itemHeights) {
        // An empty list throws IndexOutOfBoundsException here. Because the test is <=, the last of
        // several equal minima wins: differs 5, 2, 2 at indices 0, 1, 2 return the item at index
        // 2.
        CenterItemUtils.CenterViewItem minItem = itemHeights.get(0);

        for (int i = 0; i < itemHeights.size(); i++) {
            if (itemHeights.get(i).differ <= minItem.differ) {
                minItem = itemHeights.get(i);
            }
        }
        return minItem;
    }


    public static class CenterViewItem {
        public int position;
        public int differ;

        public CenterViewItem(int position, int differ) {
            this.position = position;
            this.differ = differ;
        }
    }
}
