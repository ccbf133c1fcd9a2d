package com.caldevia.fifty.tone.utils;

/**
 * The formatters live in basemodel.utils; this name is what the scoring popups import.
 * getHours2 and the other static formatters are inherited from it.
 */
public class DateFormatUtils extends com.caldevia.fifty.tone.basemodel.utils.DateFormatUtils {
}
