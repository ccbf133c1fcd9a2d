package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Phone identity for the ad-attribution calls; empty where the system does not give it out.
 */
public class MobileInfoUtil {

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
