/*
 * Holds public, mutable static build settings that other code reads: a debug flag, an application
 * id and hash, a log email address and service keys.
 */
package com.caldevia.JapanVillage.talkyun;

public class BuildVars {
    public static boolean DEBUG_VERSION = true;

    public static int APP_ID = 0;
    public static String APP_HASH = "YOUR_APP_HASH";

    public static String SEND_LOGS_EMAIL = "email@gmail.com";
    public static String HOCKEY_APP_HASH = "YOUR_HOCKEY_APP_HASH";
    public static String HOCKEY_APP_HASH_GE = "YOUR_HOCKEY_APP_HASH_GE";
    public static String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
}
