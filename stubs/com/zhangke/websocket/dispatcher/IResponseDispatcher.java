/*
 * Part of the stand-in for com.zhangke.websocket (JitPack only, not served): sees each event of
 * the connection first and decides what reaches the listeners through delivery (see
 * WebSocketSetting.setResponseProcessDispatcher / setProcessDataOnBackground).
 */
package com.zhangke.websocket.dispatcher;

import com.zhangke.websocket.response.ErrorResponse;

public interface IResponseDispatcher {

    void onConnected(ResponseDelivery delivery);

    void onConnectFailed(Throwable cause, ResponseDelivery delivery);

    void onDisconnect(ResponseDelivery delivery);

    void onMessage(String message, ResponseDelivery delivery);

    void onSendDataError(ErrorResponse error, ResponseDelivery delivery);
}
