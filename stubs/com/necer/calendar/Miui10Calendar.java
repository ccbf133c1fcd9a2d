// Stand-in for NCalendar (com.necer.calendar.Miui10Calendar): a month grid (6 weeks, Sunday
// first) drawn through a CalendarPainter. A tap selects a day, a horizontal swipe moves a month,
// jumpDate moves to a day; each change of the selected day is reported to the
// OnCalendarChangedListener, and the day shown first is reported once after the listener is set.
// Days outside setDateInterval are drawn disabled and cannot be picked.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public class Miui10Calendar extends FrameLayout {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private LocalDate selectDate = new LocalDate();
    private LocalDate startDate;
    private LocalDate endDate;
    private float downX;
    private float downY;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        calendarPainter = new InnerPainter(context);
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (onCalendarChangedListener != null) {
                    onCalendarChangedListener.onCalendarDateChanged(new NDate(selectDate), false);
                }
            }
        });
    }

    /** The day shown and selected at first, yyyy-MM-dd. */
    public void setInitializeDate(String date) {
        selectDate = new LocalDate(date);
        invalidate();
    }

    /** Only days from start to end (yyyy-MM-dd) can be picked. */
    public void setDateInterval(String start, String end) {
        startDate = new LocalDate(start);
        endDate = new LocalDate(end);
        invalidate();
    }

    /** Moves to and selects the given day (yyyy-MM-dd). */
    public void jumpDate(String date) {
        changeDate(new LocalDate(date), false);
    }

    /** Redraws the calendar, e.g. after the painter's marks changed. */
    public void notifyAllView() {
        invalidate();
    }

    private boolean isAvailable(LocalDate date) {
        return (startDate == null || !date.isBefore(startDate)) && (endDate == null || !date.isAfter(endDate));
    }

    private void changeDate(LocalDate date, boolean isClick) {
        if (date.equals(selectDate)) {
            return;
        }
        selectDate = date;
        invalidate();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarDateChanged(new NDate(date), isClick);
        }
    }

    /** The Sunday on or before the first day of the shown month. */
    private LocalDate firstShownDate() {
        LocalDate firstOfMonth = selectDate.withDayOfMonth(1);
        return firstOfMonth.minusDays(firstOfMonth.getDayOfWeek() % 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height each row gets 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) (ROWS * 48 * getResources().getDisplayMetrics().density);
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
        if (calendarPainter == null) {
            return;
        }
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        LocalDate today = new LocalDate();
        LocalDate date = firstShownDate();
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                Rect rect = new Rect(column * cellWidth, row * cellHeight,
                        (column + 1) * cellWidth, (row + 1) * cellHeight);
                NDate nDate = new NDate(date);
                boolean isSelect = date.equals(selectDate);
                if (!isAvailable(date)) {
                    calendarPainter.onDrawDisableDate(canvas, rect, nDate);
                } else if (date.getMonthOfYear() != selectDate.getMonthOfYear()) {
                    calendarPainter.onDrawNotCurrentMonth(canvas, rect, nDate);
                } else if (date.equals(today)) {
                    calendarPainter.onDrawToday(canvas, rect, nDate, isSelect);
                } else {
                    calendarPainter.onDrawCurrentMonthOrWeek(canvas, rect, nDate, isSelect);
                }
                date = date.plusDays(1);
            }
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
                    // A swipe keeps the day of month where the new month has it.
                    LocalDate date = dx < 0 ? selectDate.plusMonths(1) : selectDate.minusMonths(1);
                    if (!isAvailable(date)) {
                        date = dx < 0 ? date.withDayOfMonth(1) : date.dayOfMonth().withMaximumValue();
                    }
                    if (isAvailable(date)) {
                        changeDate(date, false);
                    }
                    return true;
                }
                int cellWidth = Math.max(1, getWidth() / COLUMNS);
                int cellHeight = Math.max(1, getHeight() / ROWS);
                int column = Math.min(COLUMNS - 1, (int) (event.getX() / cellWidth));
                int row = Math.min(ROWS - 1, (int) (event.getY() / cellHeight));
                LocalDate date = firstShownDate().plusDays(row * COLUMNS + column);
                if (isAvailable(date)) {
                    changeDate(date, true);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }
}
