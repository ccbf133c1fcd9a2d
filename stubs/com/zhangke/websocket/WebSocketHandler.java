/*
 * Stand-in for com.zhangke.websocket.WebSocketHandler (JitPack only, not served): holds the one
 * connection of the app.
 */
package com.zhangke.websocket;

public class WebSocketHandler {

    private static WebSocketManager defaultManager;

    /** Makes the connection described by setting the default one (call start() on it to connect). */
    public static synchronized WebSocketManager init2(WebSocketSetting setting) {
        if (defaultManager != null) {
            defaultManager.destroy();
        }
        defaultManager = new WebSocketManager(setting);
        return defaultManager;
    }

    /** The default connection, or null before init2; as in the library, it stays after its destroy(). */
    public static synchronized WebSocketManager getDefault() {
        return defaultManager;
    }
}
