/*
 * Formats millisecond durations as zero-padded day, hour, minute and second text, and reformats
 * timestamp strings parsed with the pattern yyyy-MM-dd HH:mm:ss into shorter patterns. Each
 * duration method splits the milliseconds by integer division, which drops leftover milliseconds.
 * A field under 10 gets one leading zero, and a field of 10 or more is written as it is. The
 * string methods return null when parsing fails.
 */
package com.caldevia.fifty.tone.basemodel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {

    public static String getDays(long time) {

        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        // Worked case: 90061000 ms gives day 1, leaving 3661000 ms, so hour 1, minute 1, second 1
        // and the result 01天01小时01分钟01秒.
        long day = time / dd;
        long hour = (time - day * dd) / hh;
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        // The day count is padded to two digits but not capped, so 100 days prints as 100.
        if (day < 10) {
            sb.append("0" + day);
        } else {
            sb.append("" + day);
        }
        sb.append("天");
        if (hour < 10) {
            sb.append("0" + hour);
        } else {
            sb.append("" + hour);
        }
        sb.append("小时");
        if (minute < 10) {
            sb.append("0" + minute);
        } else {
            sb.append("" + minute);
        }
        sb.append("分钟");

        if (second < 10) {
            sb.append("0" + second);
        } else {
            sb.append("" + second);
        }
        sb.append("秒");
        return sb.toString();

    }

    /**
     * Same split as getDays, but the day count is left out, so the hour stays within 0 to 23:
     * 90061000 ms gives 01小时01分钟01秒.
     */
    public static String getDay(long time) {

        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        long day = time / dd;
        long hour = (time - day * dd) / hh;
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / ss;
        StringBuffer sb = new StringBuffer();

        if (hour < 10) {
            sb.append("0" + hour);
        } else {
            sb.append("" + hour);
        }
        sb.append("小时");
        if (minute < 10) {
            sb.append("0" + minute);
        } else {
            sb.append("" + minute);
        }
        sb.append("分钟");

        if (second < 10) {
            sb.append("0" + second);
        } else {
            sb.append("" + second);
        }
        sb.append("秒");


        return sb.toString();

    }

    public static String getHours(long time) {

        // Unlike getDay, hours are not reduced by whole days, so 90061000 ms gives 25小时01分钟01秒.
        Long second = time / 1000;
        Long hours = second / 60 / 60;
        Long minutes = (second - hours * 60 * 60) / 60;
        Long second2 = second - hours * 60 * 60 - minutes * 60;
        StringBuffer sb = new StringBuffer();


        if (hours < 10) {
            sb.append("0" + hours);
        } else {
            sb.append(hours + "");
        }
        sb.append("小时");
        if (minutes < 10) {
            sb.append("0" + minutes);
        } else {
            sb.append(minutes + "");
        }
        sb.append("分钟");
        if (second2 < 10) {
            sb.append("0" + second2);
        } else {
            sb.append(second2 + "");
        }
        sb.append("秒");
        return sb.toString();

    }

    /**
     * Same fields as getHours, joined with colons: 90061000 ms gives 25:01:01.
     */
    public static String getHours1(long time) {

        Long second = time / 1000;
        Long hours = second / 60 / 60;
        Long minutes = (second - hours * 60 * 60) / 60;
        Long second2 = second - hours * 60 * 60 - minutes * 60;
        StringBuffer sb = new StringBuffer();


        if (hours < 10) {
            sb.append("0" + hours);
        } else {
            sb.append(hours + "");
        }
        sb.append(":");
        if (minutes < 10) {
            sb.append("0" + minutes);
        } else {
            sb.append(minutes + "");
        }
        sb.append(":");
        if (second2 < 10) {
            sb.append("0" + second2);
        } else {
            sb.append(second2 + "");
        }
        return sb.toString();

    }

    /**
     * Prints only minutes and seconds, and the minutes are the remainder within the hour: 3725000
     * ms (1 h 2 min 5 s) gives 02:05, and the hour does not appear.
     */
    public static String getHours2(long time) {

        Long second = time / 1000;
        Long hours = second / 60 / 60;
        Long minutes = (second - hours * 60 * 60) / 60;
        Long second2 = second - hours * 60 * 60 - minutes * 60;
        StringBuffer sb = new StringBuffer();


        if (minutes < 10) {
            sb.append("0" + minutes);
        } else {
            sb.append(minutes + "");
        }
        sb.append(":");
        if (second2 < 10) {
            sb.append("0" + second2);
        } else {
            sb.append(second2 + "");
        }
        return sb.toString();
    }

    /**
     * Same fields as getHours2 with the 分 and 秒 units: 3725000 ms gives 02分05秒.
     */
    public static String getHoursMS(long time) {

        Long second = time / 1000;
        Long hours = second / 60 / 60;
        Long minutes = (second - hours * 60 * 60) / 60;
        Long second2 = second - hours * 60 * 60 - minutes * 60;
        StringBuffer sb = new StringBuffer();


        if (minutes < 10) {
            sb.append("0" + minutes);
        } else {
            sb.append(minutes + "");
        }
        sb.append("分");
        if (second2 < 10) {
            sb.append("0" + second2);
        } else {
            sb.append(second2 + "");
        }
        sb.append("秒");
        return sb.toString();
    }

    public static String getDateFormat(String time) {
        // The input must start with the yyyy-MM-dd HH:mm:ss form, because parse reads from the
        // beginning and ignores trailing text. On ParseException the method prints the trace and
        // returns null.
        SimpleDateFormat sll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d2 = null;
        String str = null;
        try {
            // Parsing is lenient by default, so an out-of-range field such as month 13 rolls into
            // the next year instead of failing.
            d2 = sll.parse(time);
            long date2 = d2.getTime();
            // Both formats use the default time zone, so the reformat only drops the seconds and
            // does not shift the time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            str = sdf.format(new Date(date2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same parsing as getDateFormat, keeping only the yyyy-MM-dd date part.
     */
    public static String getDateFormat2(String time) {
        SimpleDateFormat sll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d2 = null;
        String str = null;
        try {
            d2 = sll.parse(time);
            long date2 = d2.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            str = sdf.format(new Date(date2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same parsing; the output drops the year and seconds as MM-dd HH:mm.
     */
    public static String getDateFormat3(String time) {
        SimpleDateFormat sll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d2 = null;
        String str = null;
        try {
            d2 = sll.parse(time);
            long date2 = d2.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            str = sdf.format(new Date(date2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Produces the same yyyy-MM-dd HH:mm output as getDateFormat.
     */
    public static String getDateFormat4(String time) {
        SimpleDateFormat sll = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d2 = null;
        String str = null;
        try {
            d2 = sll.parse(time);
            long date2 = d2.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            str = sdf.format(new Date(date2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }


}
