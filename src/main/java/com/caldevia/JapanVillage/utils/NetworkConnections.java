/*
 * Reports whether the device currently has a usable network connection, using the system
 * ConnectivityManager.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkConnections {

    /*
     * 检查网络是否可用
     */
    public static boolean checkNetWork(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // The result is false with a null context, no service, or no active network;
                // otherwise it is the active network's own availability flag.
                if (connectivityManager.getActiveNetworkInfo() != null) {
                    return connectivityManager.getActiveNetworkInfo()
                            .isAvailable();
                }
            }
        }
        return false;
    }
}
