package com.caldevia.fifty.tone.basemodel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动选择一项，松手后停在最近的一项；选中项变化时通知 OnWheelChangedListener
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected List<String> entries = new ArrayList<>();
    protected int currentIndex = 0;
    /**
     * 拖动中的偏移（像素），正值表示向下拖
     */
    protected float scrollOffset = 0;
    private float lastY;
    /**
     * 上次通知（或 setCurrentIndex 设定）的位置
     */
    private int lastNotified = 0;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
    }

    public void setEntries(List<String> entries) {
        this.entries = entries == null ? new ArrayList<String>() : entries;
        if (currentIndex >= this.entries.size()) {
            currentIndex = 0;
            lastNotified = 0;
        }
        invalidate();
    }

    public void setCurrentIndex(int index) {
        if (index >= 0 && index < entries.size()) {
            currentIndex = index;
            lastNotified = index;
            scrollOffset = 0;
            invalidate();
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    protected float getItemHeight() {
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = getItemHeight();
                // 拖过半项就换到相邻一项，首尾不再越界
                while (scrollOffset > itemHeight / 2 && currentIndex > 0) {
                    scrollOffset -= itemHeight;
                    currentIndex--;
                }
                while (scrollOffset < -itemHeight / 2 && currentIndex < entries.size() - 1) {
                    scrollOffset += itemHeight;
                    currentIndex++;
                }
                scrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                notifyChanged();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void notifyChanged() {
        if (currentIndex != lastNotified) {
            int oldIndex = lastNotified;
            lastNotified = currentIndex;
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onChanged(this, oldIndex, currentIndex);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentIndex + i;
            if (index < 0 || index >= entries.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            drawItem(canvas, entries.get(index), y, (y - centerY) / (half * itemHeight), i == 0);
        }
    }

    /**
     * 画一项；distance 为该项离中心的相对距离（-1~1）
     */
    protected void drawItem(Canvas canvas, String text, float y, float distance, boolean selected) {
        textPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
