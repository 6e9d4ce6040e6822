package websocket

/**
 * Makes a new web socket connector for each call.
 */
interface ConnectorFactory {
    fun create(): WebSocketConnector
}
