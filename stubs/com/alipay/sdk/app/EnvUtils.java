// Plain stand-in for the Alipay SDK's EnvUtils (com.alipay.sdk.app): the switch between the online
// and the sandbox environment. Kept only as a setting; PayTask answers unpaid either way.
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    private EnvUtils() {
    }

    public static void setEnv(EnvEnum envEnum) {
        env = envEnum;
    }
}
