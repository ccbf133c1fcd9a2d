// Stand-in for NCalendar (com.necer.painter.InnerPainter): the calendar's own day painter. It
// draws the day number, a filled circle on the selected day, today in red, other months and
// disabled days in grey, and a dot under each day of setHolidayAndWorkdayList (orange after
// setGrammar(true), blue otherwise).
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.necer.entity.NDate;
import com.necer.utils.Util;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class InnerPainter implements CalendarPainter {
    private static final int SELECT_COLOR = 0xFF52ACFF;
    private static final int TODAY_COLOR = 0xFFFD5656;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int GREY_COLOR = 0xFFC0C0C0;
    private static final int POINT_COLOR = 0xFF52ACFF;
    private static final int GRAMMAR_POINT_COLOR = 0xFFF4952C;

    private final Context context;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<LocalDate> pointList = new ArrayList<>();
    private boolean isGrammar;

    public InnerPainter(Context context) {
        this.context = context;
        textPaint.setTextSize(Util.sp2px(context, 15));
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /** Days (yyyy-MM-dd) that get a dot; replaces the previous list. */
    public void setHolidayAndWorkdayList(List<String> dateList) {
        pointList.clear();
        if (dateList != null) {
            for (String date : dateList) {
                try {
                    pointList.add(new LocalDate(date));
                } catch (Exception e) {
                    // A day that does not parse gets no dot.
                }
            }
        }
    }

    /** Marks the dots in the grammar-class colour. */
    public void setGrammar(boolean isGrammar) {
        this.isGrammar = isGrammar;
    }

    @Override
    public void onDrawToday(Canvas canvas, Rect rect, NDate date, boolean isSelectDate) {
        if (isSelectDate) {
            drawCircle(canvas, rect, TODAY_COLOR);
            drawText(canvas, rect, date, Color.WHITE);
        } else {
            drawText(canvas, rect, date, TODAY_COLOR);
        }
        drawPoint(canvas, rect, date);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate date, boolean isSelectDate) {
        if (isSelectDate) {
            drawCircle(canvas, rect, SELECT_COLOR);
            drawText(canvas, rect, date, Color.WHITE);
        } else {
            drawText(canvas, rect, date, TEXT_COLOR);
        }
        drawPoint(canvas, rect, date);
    }

    @Override
    public void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate date) {
        drawText(canvas, rect, date, GREY_COLOR);
        drawPoint(canvas, rect, date);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, Rect rect, NDate date) {
        drawText(canvas, rect, date, GREY_COLOR);
    }

    private void drawCircle(Canvas canvas, Rect rect, int color) {
        circlePaint.setColor(color);
        float radius = Math.min(rect.width(), rect.height()) / 2f * 0.8f;
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, circlePaint);
    }

    private void drawText(Canvas canvas, Rect rect, NDate date, int color) {
        textPaint.setColor(color);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseLine = rect.centerY() - (metrics.top + metrics.bottom) / 2;
        // Only the day number is drawn here, while NCalendar's InnerPainter also draws the lunar
        // date beneath it.
        canvas.drawText(String.valueOf(date.localDate.getDayOfMonth()), rect.centerX(), baseLine, textPaint);
    }

    private void drawPoint(Canvas canvas, Rect rect, NDate date) {
        if (pointList.contains(date.localDate)) {
            circlePaint.setColor(isGrammar ? GRAMMAR_POINT_COLOR : POINT_COLOR);
            float radius = Util.dp2px(context, 2);
            canvas.drawCircle(rect.centerX(), rect.bottom - radius * 3, radius, circlePaint);
        }
    }
}
