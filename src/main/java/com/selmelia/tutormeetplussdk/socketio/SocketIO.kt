/*
 * Wraps a SocketIoBase connection: initSocket creates it once with a fixed reconnect-attempt
 * count, addEventListener must follow to bind its events, and sendEvent emits text through it.
 * Connect, error, disconnect and CHANNEL events go to the one callback set with
 * setSocketIOInterface. close drops the connection so initSocket can build a new one.
 */
package com.selmelia.tutormeetplussdk.socketio

import android.util.Log

import com.selmelia.tutormeetplussdk.config.TMPlusConfig

import io.socket.emitter.Emitter

import org.json.JSONObject

class SocketIO {
    private var socketIoBase: SocketIoBase? = null

    interface SocketIOInterface {
        fun onConnectSucceed()
        fun onDisconnect()
        fun onEvent(any: Any)
    }

    private var socketIOInterface: SocketIOInterface? = null

    companion object {
        private var SOCKET_RECONNECT_ATTEMPTS = 3
    }

    fun addEventListener() {
        // Does nothing before initSocket; the arrays pair by position, so "CHANNEL" maps to
        // onEvent.
        socketIoBase?.eventListener(
                arrayOf("connect_error", "disconnect", "connect", "CHANNEL"),
                arrayOf(onConnectError, onDisconnect, onConnectSucceed, onEvent)
        )
    }

    fun initSocket(serverUrl: String) {
        // A repeat call is ignored while a connection exists, even with another URL.
        if (socketIoBase != null) {
            return
        } else {
            socketIoBase = SocketIoBase()
            socketIoBase!!.initSocket(serverUrl, SOCKET_RECONNECT_ATTEMPTS)
        }
    }

    fun close() {
        socketIoBase?.close()
        socketIoBase = null
    }

    /**
     * Sends are dropped silently when no connection exists.
     */
    fun sendEvent(jsonObject: JSONObject) {
        socketIoBase?.let {
            it.emitMessage(jsonObject.toString())
        }
    }

    fun sendEvent(info: String) {
        socketIoBase?.let {
            it.emitMessage(info)
        }
    }

    private val onConnectSucceed = Emitter.Listener {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIO_onConnectSucceed")
        socketIOInterface?.onConnectSucceed()
    }

    /**
     * Connection errors reach the callback as a disconnect.
     */
    private val onConnectError = Emitter.Listener {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIO_onConnectError")
        socketIOInterface?.onDisconnect()
    }

    private val onDisconnect = Emitter.Listener {
        Log.i(TMPlusConfig.TAG_LOG, "SocketIO_onDisconnect")
        socketIOInterface?.onDisconnect()
    }

    /**
     * Only the first CHANNEL argument is passed on.
     */
    private val onEvent = Emitter.Listener { args ->
        Log.d("SocketIO", "onEvent:${args[0]}")
        socketIOInterface?.onEvent(args[0])
    }

    fun setSocketIOInterface(callback: SocketIOInterface) {
        socketIOInterface = callback
    }
}
