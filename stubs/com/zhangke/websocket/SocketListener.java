/*
 * Stand-in for the WebSocket library com.zhangke.websocket (JitPack only, not served): what a
 * listener of the connection hears. Called on the main thread.
 */
package com.zhangke.websocket;

import com.zhangke.websocket.response.ErrorResponse;

public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    void onSendDataError(ErrorResponse errorResponse);

    /** A text message; data is what the dispatcher made of it (null when it made nothing). */
    <T> void onMessage(String message, T data);
}
