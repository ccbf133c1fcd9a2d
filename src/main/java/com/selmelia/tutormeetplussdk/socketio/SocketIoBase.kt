/*
 * Keeps one Socket.IO client connection. initSocket creates and connects it once. eventListener
 * binds each channel name to the listener at the same index. emitMessage sends text on the
 * "CHANNEL" event. close unbinds those listeners and drops the socket so initSocket can build a
 * new one, and it must come after eventListener because it dereferences the stored arrays with !!.
 */
package com.selmelia.tutormeetplussdk.socketio

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException

class SocketIoBase {
    private var socket: Socket? = null
    private var listeners: Array<Emitter.Listener>? = null
    private var channelNames: Array<String>? = null

    companion object {
        private var SOCKET_RECONNECT_DELAY: Int = 1000 //milliseconds
        private var SOCKET_CONNECT_TIMEOUT: Int = 10000
    }

    fun initSocket(serverUrl: String, reconnectTimes: Int) {

        // Returns early while a socket exists, so later calls keep the first URL and options until
        // close clears the reference.
        if (socket != null) {
            return
        }

        try {
            val transports = arrayOf("websocket")
            val options: IO.Options = IO.Options()
            options.secure = true
            options.transports = transports
            options.reconnection = false
            options.path = "/v2/socket.io"
            options.timeout = SOCKET_CONNECT_TIMEOUT.toLong()
            options.reconnectionDelay = SOCKET_RECONNECT_DELAY.toLong()
            options.reconnectionAttempts = reconnectTimes

            socket = IO.socket(serverUrl, options)
            socket?.connect()

        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    fun emitMessage(msg: String) {
        try {
            socket?.emit("CHANNEL", msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun eventListener(channelNames: Array<String>, listeners: Array<Emitter.Listener>) {

        this.channelNames = channelNames
        this.listeners = listeners

        var i = 0
        val len = channelNames.size
        // Names and listeners are paired by index, so listeners needs at least as many entries as
        // channelNames. If the socket is still null, the arrays are stored but nothing is
        // registered.
        while (i < len) {
            socket?.on(channelNames[i], listeners[i])
            i++
        }
    }

    fun close() {

        var i = 0
        val len: Int = channelNames!!.size
        while (i < len) {
            socket?.off(channelNames!!.get(i), listeners!![i])
            i++
        }

        socket?.disconnect()
        // Clearing the reference lets a later initSocket create a fresh connection.
        socket = null
    }

}
