/*
 * Holds error codes as String constants, so callers must match a received code with equals rather
 * than ==.
 */
package com.selmelia.tmplus.base.common;

public class LiveClassErrorCode {

    /**
     * Values are text with leading zeros, for example "001", so parsing them as numbers would lose
     * that form.
     */
    public static final String ERROR_CODE_001 = "001";
    public static final String ERROR_CODE_002 = "002";

    public static final String ERROR_CODE_003 = "003";
    public static final String ERROR_CODE_004 = "004";
    public static final String ERROR_CODE_005 = "005";
    public static final String ERROR_CODE_006 = "006";

    public static final String ERROR_CODE_050 = "050";
    public static final String ERROR_CODE_051 = "051";
    public static final String ERROR_CODE_052 = "052";
    public static final String ERROR_CODE_053 = "053";
    public static final String ERROR_CODE_054 = "054";
    public static final String ERROR_CODE_055 = "055";
    public static final String ERROR_CODE_056 = "056";
    public static final String ERROR_CODE_057 = "057";
    public static final String ERROR_CODE_058 = "058";
    public static final String ERROR_CODE_059 = "059";
    public static final String ERROR_CODE_401 = "401";
    public static final String ERROR_CODE_100 = "100";



    /**
     * The negative codes sit in their own group, each followed by a short note. Like the
     * three-digit codes, they are strings, so "-1001" has to be compared as text.
     */
    public static final String ERROR_CODE_TOKEN_IS_NULL = "-1001"; //token is null
    public static final String ERROR_CODE_TOKEN_IS_INVALID = "-1002"; //token is invalid
    public static final String ERROR_CODE_ROOM_IS_CLOSED = "-1003"; //ROOM IS CLOSED
    public static final String ERROR_CODE_ROOM_IS_OVER_TIME = "-1004"; //class is over time
    public static final String ERROR_CODE_ROOM_IS_NOT_ALLOWED_ENTER = "-1005"; //ROOM IS NOT ALLOWED ENTER

}
