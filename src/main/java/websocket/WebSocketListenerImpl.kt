/*
 * Forwards OkHttp socket events to a single Callback, turning open, failure and close into
 * connection states and passing text frames through. setCallback must run before the socket opens.
 */
package websocket

import logging.Logger
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.Response

public class WebSocketListenerImpl : WebSocketListener() {
    /**
     * Any event arriving before setCallback throws an uninitialized-property error.
     */
    private lateinit var callback: Callback

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        callback.updateConnectionState(ConnectionState.Connected)
        log(msg = "onOpen: Socket opened....")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)

        log(msg = "onMessage: $text")
        callback.onMessageReceived(text)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)

        log(msg = "onFailure: ${t.message}")
        // Failure reports Error, which leaves the connection's `connected` flag unchanged.
        callback.updateConnectionState(ConnectionState.Error())
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)

        callback.updateConnectionState(ConnectionState.Disconnected)
        log(msg = "onClosed: $reason")
    }

    fun setCallback(callBack: Callback) {
        this.callback = callBack
    }

    public interface Callback {
        public fun updateConnectionState(statusExciteWeb: ConnectionState)
        public fun onMessageReceived(message: String)
    }

    private companion object {
        private fun log(msg: String) {
            Logger.i(msg = msg)
            // Each entry goes to both the app logger and standard output.
            println(msg)
        }
    }
}
