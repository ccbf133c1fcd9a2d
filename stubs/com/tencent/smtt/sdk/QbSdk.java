// Plain stand-in for Tencent X5 (TBS) QbSdk (com.tencent.smtt.sdk, host browser engine). No X5 core
// is downloaded or loaded: pages go through the system WebView, so the init callback reports the
// core as done and the X5 view as not loaded (the system kernel is used). Only the members the
// project calls.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    private QbSdk() {
    }

    public interface PreInitCallback {

        void onViewInitFinished(boolean isX5Core);

        void onCoreInitFinished();
    }

    public static void preInit(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }
}
