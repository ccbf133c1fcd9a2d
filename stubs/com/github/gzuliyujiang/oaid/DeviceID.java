// Plain stand-in for Android_CN_OAID's DeviceID (com.github.gzuliyujiang.oaid, device ID). No
// device-ID service exists here: the OAID is empty. Only the members the project calls.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class DeviceID {

    private DeviceID() {
    }

    public static void register(Application application) {
    }

    /** The OAID; empty, as on a device that offers none. */
    public static String getOAID() {
        return "";
    }
}
