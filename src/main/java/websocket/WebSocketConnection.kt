/*
 * Opens an OkHttp web socket and exposes its text messages and connection state as flows. The
 * listener reports open, failure and close events back through the Callback interface, which this
 * class implements. connect builds the URL and headers and starts the socket; disconnect closes
 * it. The `connected` flag, driven only by state updates, decides whether sends go out.
 */
package websocket

import headers.HeadersProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

public class WebSocketConnection(
    private val httpClientProvider: HttpClientProvider,
    private val webSocketUrlProvider: WebSocketUrlProvider,
    private val webSocketListenerImpl: WebSocketListenerImpl,
    private val headersProvider: HeadersProvider
) :
    WebSocketConnector,
    WebSocketListenerImpl.Callback {

    /**
     * Registers before any connect, so every listener event lands on this instance.
     */
    init {
        webSocketListenerImpl.setCallback(this)
    }

    private var connection: WebSocket? = null
    /**
     * Only Connected and Disconnected change this; Connecting and Error keep the previous value.
     */
    private var connected: Boolean = false
    /**
     * With 20 slots full and a subscriber lagging, tryEmit returns false and the message is lost
     * instead of suspending the listener thread.
     */
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 20)
    private val connectionState: MutableStateFlow<ConnectionState> =
        MutableStateFlow(ConnectionState.Disconnected)

    override fun disconnect() {
        if (connected) {
            connection?.let {
                Logger.i(msg = "disconnect: Closing socket....")
                // State flips to Disconnected before closing, so observers see it even when close
                // is refused.
                this.updateConnectionState(ConnectionState.Disconnected)
                // close returns false when the socket is already closing or closed; cancel then
                // drops it at once.
                if (!it.close(1000, "Closing socket...")) {
                    it.cancel()
                }
            }
        } else {
            Logger.i(msg = "disconnect: Socket already closed....")
            this.updateConnectionState(ConnectionState.Disconnected)
        }
    }

    override fun getMessages() = messages

    override fun updateConnectionState(statusExciteWeb: ConnectionState) {
        Logger.i(msg = "$this updateConnectionState: $statusExciteWeb")
        when (statusExciteWeb) {
            is ConnectionState.Connected -> connected = true
            is ConnectionState.Disconnected -> connected = false
            else -> {}
        }
        connectionState.value = statusExciteWeb
    }

    override fun getConnectionState() = connectionState

    /**
     * Messages sent while not connected are dropped without notice.
     */
    override fun sendMetaMessage(message: String) {
        if (connected) {
            Logger.i(msg = "sendMetaMessage: $message")
            connection?.send(message)
        }
    }

    public override fun connect(path: String, parameters: Map<String, String>?) {
        updateConnectionState(ConnectionState.Connecting)
        Logger.i(msg = "Opening socket....")

        val wsUrl = webSocketUrlProvider.getBaseUrl() + path
        val requestBuilder = Request.Builder().apply { url(wsUrl) }
        // Parameters go out as request headers, not as query parameters.
        parameters?.forEach { (key, value) -> requestBuilder.addHeader(key, value) }
        headersProvider.getHeaders().forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        // Each connect builds its own client with a 20-second connect timeout and 15-second pings.
        val client = OkHttpClient.Builder().apply {
            connectTimeout(20, TimeUnit.SECONDS)
            pingInterval(15, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()
        connection = client.newWebSocket(request, webSocketListenerImpl)
    }

    override fun onMessageReceived(message: String) {
        messages.tryEmit(message)
    }
}
