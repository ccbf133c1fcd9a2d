package com.caldevia.JapanVillage.utils;

/**
 * The app's date formatting is the shared module's: getDateFormat, getDateFormat2, getDateFormat4,
 * getHours and getDay come from there.
 */
public class DateFormatUtils extends com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils {
}
