package com.caldevia.word.scene.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析
 */
public class DateUtil {

    /**
     * Parses dateStr with the given pattern, e.g. StringToDate("2020-05-01", "yyyy-MM-dd").
     * Text that does not match gives null.
     */
    public static Date StringToDate(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
