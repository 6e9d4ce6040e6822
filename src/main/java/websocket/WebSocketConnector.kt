package websocket

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One web socket: opens and closes it, sends text and exposes received messages and its state.
 */
interface WebSocketConnector {
    fun connect(path: String, parameters: Map<String, String>?)

    fun disconnect()

    fun sendMetaMessage(message: String)

    fun getMessages(): MutableSharedFlow<String>

    fun getConnectionState(): MutableStateFlow<ConnectionState>

    fun updateConnectionState(statusExciteWeb: ConnectionState)
}
