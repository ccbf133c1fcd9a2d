package com.caldevia.JapanVillage.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.necer.calendar.Miui10Calendar;
import com.necer.entity.NDate;
import org.joda.time.LocalDate;

/** Whether a calendar marks a day: its painter draws the day's dot, as the screen shows it. */
public final class CalendarMarks {
    private CalendarMarks() {}

    /** A day as written in the stand-in's data (moved to today's place, see StandInDays). */
    public static boolean marked(Miui10Calendar calendar, String day) {
        int[] dots = {0};
        Canvas counting = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots[0]++;
            }
        };
        // not the selected day, which is drawn with a circle of its own
        calendar.getCalendarPainter().onDrawCurrentMonthOrWeek(counting, new Rect(0, 0, 100, 100), new NDate(new LocalDate(StandInDays.day(day))), false);
        return dots[0] > 0;
    }
}
