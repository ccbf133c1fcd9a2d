/*
 * Sets up a ViewPager to show slices of its neighbouring pages. Side padding with padding clipping
 * turned off lets those pages draw into the padding, and the page margin keeps a gap between
 * cards.
 */
package com.caldevia.JapanVillage.view.viewpager;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * 卡片式 ViewPager 的显示设置：cardAnim() 让左右两页露出一部分。
 */
public class UtilShowAnim {
    private final ViewPager mViewPager;

    public UtilShowAnim(ViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    //type 1：左右露出相邻的卡片
    public void cardAnim(int type) {
        // Only type 1 changes anything; other values leave the pager as it is.
        if (type != 1) {
            return;
        }
        float density = mViewPager.getResources().getDisplayMetrics().density;
        // 30dp of side padding, e.g. 90px at density 3.
        int padding = (int) (30 * density);
        mViewPager.setClipToPadding(false);
        mViewPager.setPadding(padding, 0, padding, 0);
        mViewPager.setPageMargin((int) (10 * density));
        // The parent's clipping is turned off as well, so cards drawn past the pager's bounds are
        // not cut off.
        if (mViewPager.getParent() instanceof ViewGroup) {
            ((ViewGroup) mViewPager.getParent()).setClipChildren(false);
        }
    }
}
