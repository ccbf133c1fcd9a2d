// Plain stand-in for the Umeng share SDK's PlatformConfig (com.umeng.socialize): the keys of the
// share platforms. Only accepted; no share app exists here. Only the members the project calls.
package com.umeng.socialize;

public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
