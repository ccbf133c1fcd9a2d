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
     * Parses "yyyy-MM-dd HH:mm:ss"; the ISO form with a "T" between date and time is read too.
     * Text that matches neither gives the current time.
     */
    public static Date parseDatetime(String datetime) {
        if (datetime != null) {
            String text = datetime.replace('T', ' ');
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(text);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new Date();
    }
}
