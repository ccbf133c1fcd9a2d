/*
 * Wraps com.viewpagerindicator.TabPageIndicator under the app's own package; both constructors
 * pass straight to the library's, adding no behaviour.
 */
package com.caldevia.JapanVillage.Indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签页指示器：沿用 ViewPagerIndicator 的 TabPageIndicator（setViewPager / setOnPageChangeListener）
 */
public class TabPageIndicator extends com.viewpagerindicator.TabPageIndicator {

    public TabPageIndicator(Context context) {
        super(context);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
