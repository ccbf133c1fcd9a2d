/*
 * Part of the stand-in for com.zhangke.websocket (JitPack only, not served): hands what a
 * dispatcher passes on to every registered SocketListener, on the main thread.
 */
package com.zhangke.websocket.dispatcher;

import com.zhangke.websocket.SocketListener;

public interface ResponseDelivery extends SocketListener {
}
