package websocket

/**
 * The state of the web socket, as its listener reports it.
 */
sealed class ConnectionState {
    object Connecting : ConnectionState()
    object Connected : ConnectionState()
    object Disconnected : ConnectionState()
    class Error : ConnectionState()
}
