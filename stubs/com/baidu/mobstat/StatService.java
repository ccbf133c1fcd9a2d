// Plain stand-in for Baidu Mobile Stat's StatService (com.baidu.mobstat, analytics). Nothing is
// traced or sent. Only the members the project calls.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private StatService() {
    }

    public static void autoTrace(Context context, boolean traceActivity, boolean traceFragment) {
    }
}
