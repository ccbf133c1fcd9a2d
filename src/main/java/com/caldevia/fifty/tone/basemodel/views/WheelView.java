/*
 * A vertical picker over a list of strings where scrollY, in px, is the single position state: 0
 * centers entry 0 and each later entry adds itemHeight. Touch moves scrollY directly. On release,
 * a fling is computed only to find where it would end, then replaced by a 300 ms scroll that snaps
 * to the nearest item and is driven frame by frame through computeScroll. When the scroller stops,
 * computeScroll turns scrollY into an index and reports any change to the listener. Subclasses
 * change the look through drawItem and itemAlpha.
 */
package com.caldevia.fifty.tone.basemodel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动或甩动，停下时对齐到最近一项，选中项变化时回调 OnWheelChangedListener
 */
public class WheelView extends View {

    /**
     * Five rows show at once; this sets the measured height and, through integer division by 2,
     * the two rows drawn on each side of the center.
     */
    protected static final int VISIBLE_ITEMS = 5;

    protected final List<String> entries = new ArrayList<>();
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set to 40dp by the constructor, e.g. 120px at density 3.
     */
    protected int itemHeight;
    protected int selectedColor = Color.parseColor("#333333");
    protected int normalColor = Color.parseColor("#AAAAAA");
    /**
     * 滚动距离（px），0 对应第 0 项居中
     */
    protected float scrollY;
    /**
     * The index last reported or set; only computeScroll and the setters change it.
     */
    private int currentIndex;
    private float lastY;
    private android.view.VelocityTracker velocityTracker;
    private final OverScroller scroller;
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
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(17 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
    }

    public void setEntries(List<String> entries) {
        this.entries.clear();
        if (entries != null) {
            this.entries.addAll(entries);
        }
        // Keeps the index valid when the list shrinks; an empty list leaves it at 0.
        if (currentIndex >= this.entries.size()) {
            currentIndex = Math.max(0, this.entries.size() - 1);
        }
        // Jumps straight to the kept index with no animation and no listener call, since
        // computeScroll will find the index unchanged.
        scrollY = currentIndex * itemHeight;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        if (entries.isEmpty()) {
            currentIndex = 0;
            return;
        }
        // An out-of-range index is clamped, e.g. 9 with 5 entries becomes 4; the listener is not
        // called.
        currentIndex = Math.max(0, Math.min(index, entries.size() - 1));
        scroller.forceFinished(true);
        scrollY = currentIndex * itemHeight;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is five rows plus padding, e.g. 600px for 120px rows; resolveSize
        // lets a parent's constraint override it.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // The range covers the rows near the center plus one extra on each side, e.g. scrollY 250
        // with rows of 100 gives first -1 and last 6, and the loop then clips these to real
        // indices.
        int first = (int) Math.floor(scrollY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(scrollY / itemHeight) + VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(0, first); i <= Math.min(entries.size() - 1, last); i++) {
            // A positive offset means the item sits below the center.
            float offset = i * itemHeight - scrollY;
            drawItem(canvas, entries.get(i), centerX, centerY + offset, offset);
        }
    }

    /**
     * 画一项；offset 为该项中心到控件中心的距离
     */
    protected void drawItem(Canvas canvas, String text, float x, float y, float offset) {
        // The item within half a row of the center gets the selected color; alpha is set
        // afterwards because setColor also overwrites the paint's alpha.
        textPaint.setColor(Math.abs(offset) < itemHeight / 2f ? selectedColor : normalColor);
        textPaint.setAlpha(itemAlpha(offset));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting by half of ascent plus descent centers the glyphs on y instead of putting the
        // baseline there.
        canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, textPaint);
    }

    /**
     * 该项文字的不透明度（0-255）
     */
    protected int itemAlpha(float offset) {
        return 255;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries, drags are left to the default handling.
        if (entries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = android.view.VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up, to a smaller y, increases scrollY and brings later entries
                // to the center.
                scrollY = clamp(scrollY + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in px per second and negated because scrollY grows opposite to the
                // finger's y movement.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The fling is bounded to 0 through maxScroll and is used only for its end point.
                scroller.fling(0, (int) scrollY, 0, velocity, 0, 0, 0, maxScroll());
                snapAfterFling();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void snapAfterFling() {
        int finalY = scroller.getFinalY();
        // The end point is rounded to the nearest row, e.g. a final position of 260 with rows of
        // 100 gives 300.
        int target = Math.round((float) finalY / itemHeight) * itemHeight;
        scroller.forceFinished(true);
        // The snap starts from the integer part of scrollY; any fractional part is dropped.
        scroller.startScroll(0, (int) scrollY, 0, target - (int) scrollY, 300);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Clamped so the position never leaves the list's range.
            scrollY = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (!entries.isEmpty()) {
            // The settled index, e.g. scrollY 300 with rows of 100 gives 3; the listener fires
            // only when this differs from currentIndex.
            int index = Math.max(0, Math.min(Math.round(scrollY / itemHeight), entries.size() - 1));
            if (index != currentIndex) {
                int old = currentIndex;
                currentIndex = index;
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onChanged(this, old, index);
                }
            }
        }
    }

    private int maxScroll() {
        // With zero or one entry the result is 0, so the wheel cannot move.
        return Math.max(0, (entries.size() - 1) * itemHeight);
    }

    private float clamp(float y) {
        return Math.max(0, Math.min(y, maxScroll()));
    }
}
