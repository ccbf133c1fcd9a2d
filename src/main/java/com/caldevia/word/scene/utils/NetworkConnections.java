/*
 * Reports whether an active network exists and is available, returning false for a null context, a
 * missing connectivity service or no active network.
 */
package com.caldevia.word.scene.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * 判断网络是否连接
 */

public class NetworkConnections {
    public static boolean checkNetWork(Context context) {
        if (context != null) {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(conn !=null && conn.getActiveNetworkInfo() != null){
                return conn.getActiveNetworkInfo().isAvailable();
            }
            return false;
        } else {
            return false;
        }
    }
}
