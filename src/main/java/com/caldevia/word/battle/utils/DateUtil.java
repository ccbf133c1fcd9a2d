/*
 * Parses the server's date-time strings by first reducing them to one fixed pattern.
 */
package com.caldevia.word.battle.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析
 */
public class DateUtil {

    /**
     * 解析接口返回的时间 "yyyy-MM-dd HH:mm:ss"（也接受带 T 的写法）
     */
    public static Date parseDatetime(String datetime) throws ParseException {
        String value = datetime.replace('T', ' ');
        int dot = value.indexOf('.');
        // Cuts off fractional seconds at the first dot. A dot at index 0 is left in place, and
        // that value then fails to parse.
        if (dot > 0) {
            value = value.substring(0, dot);
        }
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads. Input that does not match throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(value);
    }
}
