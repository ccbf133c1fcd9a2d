/*
 * Page transformer that shrinks and fades ViewPager pages by their distance from the centre,
 * unless type 0 is set, in which case pages are left untouched.
 */
package com.caldevia.JapanVillage.view.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 课程详情视频卡片的切换动画：两侧的页缩小、变淡。setTransformerType() 选动画并返回需要预加载的页数。
 */
public class CardTransformerClassDatails implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;
    private int mType = 0;

    //设置动画类型，返回 ViewPager 需要保留的屏外页数
    public int setTransformerType(int type) {
        mType = type;
        return type == 0 ? 1 : 3;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (mType == 0) {
            return;
        }
        // Distance is capped at 1, so pages further away stay at the minimum: position 0.5 gives
        // scale 0.925 and alpha 0.8, while position 1 or beyond gives 0.85 and 0.6.
        float abs = Math.min(1f, Math.abs(position));
        float scale = 1 - (1 - MIN_SCALE) * abs;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * abs);
    }
}
