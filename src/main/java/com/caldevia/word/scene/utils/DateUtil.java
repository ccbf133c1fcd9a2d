/*
 * Wraps SimpleDateFormat parsing so that a null input and a parse failure both come back as null
 * instead of an exception.
 */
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
     * 按 format 解析，解析不了（或为空）时返回 null
     */
    public static Date StringToDate(String dateStr, String format) {
        if (dateStr == null) {
            return null;
        }
        try {
            // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe. A null or malformed pattern still throws from the constructor, and that
            // is not caught here.
            return new SimpleDateFormat(format, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
