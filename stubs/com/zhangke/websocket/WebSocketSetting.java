/*
 * Stand-in for com.zhangke.websocket.WebSocketSetting (JitPack only, not served): how
 * WebSocketHandler.init2 connects.
 */
package com.zhangke.websocket;

import com.zhangke.websocket.dispatcher.IResponseDispatcher;
import com.zhangke.websocket.dispatcher.SimpleDispatcher;

public class WebSocketSetting {

    private String connectUrl;
    private int connectTimeout = 10 * 1000;
    private int connectionLostTimeout = 60;
    private int reconnectFrequency = 0;
    private IResponseDispatcher responseProcessDispatcher = new SimpleDispatcher();
    private boolean processDataOnBackground = false;
    private boolean reconnectWithNetworkChanged = false;

    /** The ws:// or wss:// address. */
    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    /** In milliseconds. */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /** Seconds between pings; a ping left unanswered ends the connection. 0: no pings. */
    public void setConnectionLostTimeout(int connectionLostTimeout) {
        this.connectionLostTimeout = connectionLostTimeout;
    }

    /** How many times a lost or failed connection is tried again. */
    public void setReconnectFrequency(int reconnectFrequency) {
        this.reconnectFrequency = reconnectFrequency;
    }

    public void setResponseProcessDispatcher(IResponseDispatcher responseProcessDispatcher) {
        this.responseProcessDispatcher = responseProcessDispatcher == null ? new SimpleDispatcher() : responseProcessDispatcher;
    }

    /** true: the dispatcher works on a background thread; listeners still hear on the main thread. */
    public void setProcessDataOnBackground(boolean processDataOnBackground) {
        this.processDataOnBackground = processDataOnBackground;
    }

    /** Kept for the callers; network changes are not watched here. */
    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        this.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }

    String getConnectUrl() {
        return connectUrl;
    }

    int getConnectTimeout() {
        return connectTimeout;
    }

    int getConnectionLostTimeout() {
        return connectionLostTimeout;
    }

    int getReconnectFrequency() {
        return reconnectFrequency;
    }

    IResponseDispatcher getResponseProcessDispatcher() {
        return responseProcessDispatcher;
    }

    boolean isProcessDataOnBackground() {
        return processDataOnBackground;
    }
}
