// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a month grid (weekday row,
// 6 weeks, Sunday first) starting at the current month. Days given to setSchemeDate get a filled
// circle in their scheme colour. A horizontal swipe moves a month and selects its first day; a
// tap selects a day unless the view is disabled. Selections go to the OnCalendarSelectListener,
// and the day shown first is reported once after the listener is set.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, since it has no date range; the real
         * CalendarView reports taps outside its configured range here.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private OnCalendarSelectListener onCalendarSelectListener;
    /** The shown month's first day. */
    private java.util.Calendar shownMonth;
    private Calendar selected;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only the attributes the FrameLayout itself reads take effect here: the stub ignores the
     * library's own XML attributes (week start, colours, sizes), which the real CalendarView
     * reads, so its look is fixed by the code below.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        schemePaint.setStyle(Paint.Style.FILL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = toCalendar(today);
        shownMonth = (java.util.Calendar) today.clone();
        shownMonth.set(java.util.Calendar.DAY_OF_MONTH, 1);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (onCalendarSelectListener != null) {
                    onCalendarSelectListener.onCalendarSelect(selected, false);
                }
            }
        });
    }

    /** Marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate == null ? new HashMap<String, Calendar>() : schemeDate;
        invalidate();
    }

    private static Calendar toCalendar(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** The Sunday on or before the shown month's first day. */
    private java.util.Calendar firstShownDay() {
        java.util.Calendar c = (java.util.Calendar) shownMonth.clone();
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height each row gets 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) ((ROWS + 1) * 48 * getResources().getDisplayMetrics().density);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (ROWS + 1f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textOffset = -(metrics.top + metrics.bottom) / 2;
        textPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), cellHeight / 2 + textOffset, textPaint);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        String todayKey = toCalendar(today).toString();
        java.util.Calendar day = firstShownDay();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar calendar = toCalendar(day);
                String key = calendar.toString();
                float cx = cellWidth * (column + 0.5f);
                float cy = cellHeight * (row + 1.5f);
                boolean inMonth = day.get(java.util.Calendar.MONTH) == shownMonth.get(java.util.Calendar.MONTH);
                Calendar scheme = schemeDate.get(key);
                if (scheme != null && inMonth) {
                    schemePaint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, schemePaint);
                }
                if (!inMonth) {
                    textPaint.setColor(0xFFCCCCCC);
                } else if (key.equals(todayKey)) {
                    textPaint.setColor(0xFFFD5656);
                } else {
                    textPaint.setColor(0xFF333333);
                }
                canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + textOffset, textPaint);
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    shownMonth.add(java.util.Calendar.MONTH, dx < 0 ? 1 : -1);
                    select(toCalendar(shownMonth), false);
                    return true;
                }
                if (!isEnabled()) {
                    return true;
                }
                float cellWidth = Math.max(1f, getWidth() / 7f);
                float cellHeight = Math.max(1f, getHeight() / (ROWS + 1f));
                int row = (int) (event.getY() / cellHeight) - 1;
                int column = Math.min(6, (int) (event.getX() / cellWidth));
                if (row >= 0 && row < ROWS) {
                    java.util.Calendar day = firstShownDay();
                    day.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column);
                    if (day.get(java.util.Calendar.MONTH) == shownMonth.get(java.util.Calendar.MONTH)) {
                        select(toCalendar(day), true);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
