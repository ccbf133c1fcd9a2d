/*
 * Draws each calendar day cell for the calendar library's painter interface, using one shared
 * Paint whose color, style and alpha every draw call changes in turn. Each callback picks colors
 * for its case, may draw a ring through drawHollowCircle, adds a small dot through drawPoint when
 * the date is in the marked list, and then writes the day number centered by getBaseLineY. The
 * marked dates come from setPointList as parsed LocalDate values. Callers must set them before a
 * redraw if dots are to appear.
 */
package com.caldevia.JapanVillage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.necer.entity.NDate;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Util;
import com.caldevia.JapanVillage.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class CustomPainter implements CalendarPainter {

    /**
     * Used only to read the ring color from resources.
     */
    private Context context;
    /**
     * Shared by all callbacks; each step sets the color it needs, and anything it does not set
     * carries over from the previous draw.
     */
    private Paint paint;
    /**
     * Dates that get a marker dot; drawPoint compares them by LocalDate equality, so time of day
     * plays no part.
     */
    private List<LocalDate> mPointList;

    //颜色的透明度 0--255
    private int noAlphaColor = 255;

    public CustomPainter(Context context) {
        this.context = context;
        paint = new Paint();
        // Center alignment makes the x passed to drawText the middle of the text, so
        // rect.centerX() centers the day number horizontally.
        paint.setTextSize(Util.sp2px(context, 15));
        paint.setTextAlign(Paint.Align.CENTER);
        mPointList = new ArrayList<>();
    }

    /**
     * 绘制今天的日期
     * @param canvas     画布
     * @param rect       绘制的区域
     * @param date       今天
     * @param isSelectDate  是否是选择的日期
     */
    @Override
    public void onDrawToday(Canvas canvas, Rect rect, NDate date, boolean isSelectDate) {
        if (isSelectDate) {
            paint.setColor(Color.RED);
            drawHollowCircle(canvas, rect);

            // Set after drawHollowCircle, so this color is used for the dot and the day number.
            paint.setColor(Color.WHITE);
            drawPoint(canvas, rect, true, noAlphaColor, date.localDate);
        } else {
            //没选中,画个空心的
            paint.setColor(Color.LTGRAY);
            drawHollowCircle(canvas, rect);

            paint.setColor(Color.GREEN);
            drawPoint(canvas, rect, true, noAlphaColor, date.localDate);

        }
        // The text is drawn in the last color set, so it comes out white when selected and green
        // otherwise.
        canvas.drawText((date.localDate.getDayOfMonth() +""), rect.centerX(), getBaseLineY(rect), paint);

    }

    /**
     * 绘制不可点击的时间
     * @param canvas 画布
     * @param rect   绘制的区域
     * @param date   日期
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, Rect rect, NDate date) {
        // Draws no day number, only the dot, and uses whatever color the shared Paint last held.
        drawPoint(canvas, rect, true, noAlphaColor, date.localDate);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, NDate date, boolean isSelectDate) {
        if (isSelectDate) {
            paint.setColor(Color.BLACK);
            drawHollowCircle(canvas, rect);

            paint.setColor(Color.WHITE);
            drawPoint(canvas, rect, true, noAlphaColor, date.localDate);
        } else {
            //绘制当前月份的日期颜色
            paint.setColor(Color.BLACK);
            drawPoint(canvas, rect, true, noAlphaColor, date.localDate);
        }
        canvas.drawText((date.localDate.getDayOfMonth()+""), rect.centerX(), getBaseLineY(rect), paint);
    }

    /**
     * 绘制不是当前月的日期
     * @param canvas 画布
     * @param rect   绘制的区域
     * @param date   日期
     */
    @Override
    public void onDrawNotCurrentMonth(Canvas canvas, Rect rect, NDate date) {
        paint.setColor(Color.LTGRAY);
        // The text is drawn before the dot here, and both use light gray.
        canvas.drawText((date.localDate.getDayOfMonth()+""), rect.centerX(), getBaseLineY(rect), paint);
        drawPoint(canvas, rect, true, noAlphaColor, date.localDate);
    }

    /**
     * 获取文字绘制到矩形中心的baseLine
     *
     * @param rect
     * @return
     */
    private int getBaseLineY(Rect rect) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Font top is negative and bottom is positive, so subtracting their mean centers the glyph
        // box on the cell; e.g. centerY 50, top -20, bottom 6 gives 50 + 10 - 3 = 57.
        return (int) (rect.centerY() - top / 2 - bottom / 2);
    }
    //画空心圆圈
    private void drawHollowCircle(Canvas canvas, Rect rect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        // The ring color always comes from R.color.red at full alpha, whatever color was set
        // before the call. The style goes back to FILL afterwards; width 10 stays on the shared Paint.
        paint.setColor(context.getResources().getColor(R.color.red));
        paint.setAlpha(noAlphaColor);
        // Radius 20 around the cell center, whatever the cell size.
        canvas.drawCircle(rect.centerX(), rect.centerY(), 20, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    //设置日历点标记的日期
    public void setPointList(List<String> pointList) {
        // Parses into a temporary list first, so one bad entry throws before the current marks are
        // touched and the old list stays as it was.
        List<LocalDate> list = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            try {
                // Joda parses the string as an ISO date; an unparsable entry is rethrown as a
                // RuntimeException.
                LocalDate localDate = new LocalDate(pointList.get(i));
                list.add(localDate);
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
        }
        mPointList.clear();
        mPointList.addAll(list);
    }

    //被点标记的日期画标记小点
    private void drawPoint(Canvas canvas, Rect rect, boolean isCurrentDay, int noAlphaColor, LocalDate localDate) {
        List<LocalDate> mPointList = this.mPointList;
        // Draws nothing for unmarked dates, so in that case the color set by the caller is left
        // for the text.
        if (mPointList != null && mPointList.contains(localDate)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(noAlphaColor);
            // Radius 5 at the cell's top-left corner, not its center.
            canvas.drawCircle(rect.left, rect.top, 5, paint);
        }
    }

}
