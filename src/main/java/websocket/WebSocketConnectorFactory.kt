/*
 * Builds a new connection for each create call, each with its own listener, so events from one
 * socket never reach another connection.
 */
package websocket

import headers.HeadersProvider

public class WebSocketConnectorFactory(
    private val httpClientProvider: HttpClientProvider,
    private val webSocketUrlProvider: WebSocketUrlProvider,
    private val headersProvider: HeadersProvider,
): ConnectorFactory {

    public override fun create(): WebSocketConnector {
        return WebSocketConnection(
            httpClientProvider,
            webSocketUrlProvider,
            WebSocketListenerImpl(),
            headersProvider
        )
    }
}
