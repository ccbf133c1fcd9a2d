/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.utils.HttpUtils), which no registry serves. Only the member
 * the project calls.
 */
package com.lzy.okgo.utils;

import com.lzy.okgo.OkGo;

public class HttpUtils {

    /** Runs runnable on the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
