/*
 * Stand-in for com.zhangke.websocket.WebSocketManager (JitPack only, not served): one WebSocket
 * connection through OkHttp 3. Events pass the setting's dispatcher (on a background thread when
 * asked for), and the listeners hear them on the main thread.
 */
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zhangke.websocket.dispatcher.IResponseDispatcher;
import com.zhangke.websocket.dispatcher.ResponseDelivery;
import com.zhangke.websocket.response.ErrorResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The first start builds one OkHttp client, and each start opens a socket whose Listener feeds
 * opening, messages and endings into dispatch. dispatch runs the setting's dispatcher on one
 * background executor or on the main handler. The dispatcher hands results to Delivery, which
 * calls a copy of the listener list on the main thread. lost ignores events from a socket that is
 * no longer current, reports onDisconnect or onConnectFailed, and schedules start again after 3 s
 * while reconnectCount is below the setting's reconnect frequency; onOpen resets that count. Once
 * destroy has run, start returns at once and lost reports nothing.
 */
public class WebSocketManager {

    private static final long RECONNECT_DELAY_MS = 3000;

    private final WebSocketSetting setting;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SocketListener> listeners = new ArrayList<>();
    private final Delivery delivery = new Delivery();
    private ExecutorService background;
    private OkHttpClient client;
    private WebSocket webSocket;
    private volatile boolean connected;
    private volatile boolean destroyed;
    private int reconnectCount;

    WebSocketManager(WebSocketSetting setting) {
        this.setting = setting;
    }

    /** Connects (again, if the connection was lost). */
    public synchronized WebSocketManager start() {
        if (destroyed || webSocket != null) {
            return this;
        }
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(setting.getConnectTimeout(), TimeUnit.MILLISECONDS);
            if (setting.getConnectionLostTimeout() > 0) {
                builder.pingInterval(setting.getConnectionLostTimeout(), TimeUnit.SECONDS);
            }
            client = builder.build();
        }
        Request request;
        try {
            request = new Request.Builder().url(setting.getConnectUrl()).build();
        } catch (RuntimeException e) {
            dispatchConnectFailed(e);
            return this;
        }
        webSocket = client.newWebSocket(request, new Listener());
        return this;
    }

    public synchronized void addListener(SocketListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnect() {
        return connected;
    }

    /** Sends text; a failure reaches the listeners through onSendDataError. */
    public void send(String text) {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
        }
        if (socket == null || !connected) {
            dispatchSendError(new ErrorResponse(text, new IOException("not connected")));
            return;
        }
        if (!socket.send(text)) {
            dispatchSendError(new ErrorResponse(text, new IOException("send failed")));
        }
    }

    /** Closes the connection for good (it stays the default one until init2 makes another). */
    public void destroy() {
        WebSocket socket;
        synchronized (this) {
            destroyed = true;
            socket = webSocket;
            webSocket = null;
            connected = false;
            listeners.clear();
        }
        if (socket != null) {
            socket.close(1000, null);
        }
        if (background != null) {
            background.shutdown();
        }
    }

    private final class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            connected = true;
            reconnectCount = 0;
            dispatch(new Runnable() {
                @Override
                public void run() {
                    dispatcher().onConnected(delivery);
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, final String text) {
            dispatch(new Runnable() {
                @Override
                public void run() {
                    dispatcher().onMessage(text, delivery);
                }
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            lost(socket, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            lost(socket, t);
        }
    }

    /** The connection ended: listeners hear onDisconnect (or onConnectFailed if it never opened). */
    private void lost(WebSocket socket, Throwable cause) {
        boolean wasConnected;
        synchronized (this) {
            if (socket != webSocket) {
                return;
            }
            webSocket = null;
            wasConnected = connected;
            connected = false;
        }
        if (destroyed) {
            return;
        }
        if (wasConnected) {
            dispatch(new Runnable() {
                @Override
                public void run() {
                    dispatcher().onDisconnect(delivery);
                }
            });
        } else {
            dispatchConnectFailed(cause == null ? new IOException("closed") : cause);
        }
        if (reconnectCount < setting.getReconnectFrequency()) {
            reconnectCount++;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            }, RECONNECT_DELAY_MS);
        }
    }

    private void dispatchConnectFailed(final Throwable cause) {
        dispatch(new Runnable() {
            @Override
            public void run() {
                dispatcher().onConnectFailed(cause, delivery);
            }
        });
    }

    private void dispatchSendError(final ErrorResponse error) {
        dispatch(new Runnable() {
            @Override
            public void run() {
                dispatcher().onSendDataError(error, delivery);
            }
        });
    }

    private IResponseDispatcher dispatcher() {
        return setting.getResponseProcessDispatcher();
    }

    /** Runs the dispatcher step on the background thread or on the main thread, as set. */
    private synchronized void dispatch(Runnable step) {
        if (setting.isProcessDataOnBackground()) {
            if (background == null || background.isShutdown()) {
                background = Executors.newSingleThreadExecutor();
            }
            background.execute(step);
        } else {
            mainHandler.post(step);
        }
    }

    private synchronized List<SocketListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    /** Passes what the dispatcher hands on to the listeners, on the main thread. */
    private final class Delivery implements ResponseDelivery {

        private void post(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Override
        public void onConnected() {
            post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : snapshot()) {
                        listener.onConnected();
                    }
                }
            });
        }

        @Override
        public void onConnectFailed(final Throwable e) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : snapshot()) {
                        listener.onConnectFailed(e);
                    }
                }
            });
        }

        @Override
        public void onDisconnect() {
            post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : snapshot()) {
                        listener.onDisconnect();
                    }
                }
            });
        }

        @Override
        public void onSendDataError(final ErrorResponse errorResponse) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : snapshot()) {
                        listener.onSendDataError(errorResponse);
                    }
                }
            });
        }

        @Override
        public <T> void onMessage(final String message, final T data) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : snapshot()) {
                        listener.onMessage(message, data);
                    }
                }
            });
        }
    }
}
