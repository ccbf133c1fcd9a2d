/*
 * Callbacks for drawing a RecyclerView item view while it is swiped. They follow the stages of the
 * gesture: selection, drawing under and over the list each frame, and a final cleanup.
 */
package com.caldevia.JapanVillage.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ReItemTouchUIUtil {

    // 开始侧滑
    void onSelected(View myView);

    // 侧滑中
    void onDraw(Canvas c, RecyclerView recyclerView, final View myView,
                float dX, float dY, int actionState, boolean isCurrentlyActive);

    // 侧滑结束之后
    void onDrawOver(Canvas c, RecyclerView recyclerView, View myView,
                    float dX, float dY, int actionState, boolean isCurrentlyActive);

    // 最后被调用
    void clearView(View myView);

}
