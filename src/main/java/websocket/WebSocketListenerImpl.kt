package websocket

import logging.Logger
import zj.C_2
import zj.D_2
import zj.y_2

/**
 * Turns socket events into Callback calls; setCallback must be called before any event arrives.
 */
public class WebSocketListenerImpl : D_2() {
    private lateinit var callback: Callback

    override fun onOpen(webSocket: C_2, response: y_2) {
        super.onOpen(webSocket, response)
        callback.updateConnectionState(ConnectionState.Connected)
        log(msg = "onOpen: Socket opened....")
    }

    override fun onMessage(webSocket: C_2, text: String) {
        super.onMessage(webSocket, text)

        log(msg = "onMessage: $text")
        callback.onMessageReceived(text)
    }

    override fun onFailure(webSocket: C_2, t: Throwable, response: y_2?) {
        super.onFailure(webSocket, t, response)

        log(msg = "onFailure: ${t.message}")
        // Each failure reports a new Error instance.
        callback.updateConnectionState(ConnectionState.Error())
    }

    override fun onClosed(webSocket: C_2, code: Int, reason: String) {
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

    /**
     * Logs each event to the logger and to standard output.
     */
    private companion object {
        private fun log(msg: String) {
            Logger.i(msg = msg)
            println(msg)
        }
    }
}
