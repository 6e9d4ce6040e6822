package websocket

/**
 * Hands the HTTP client to the web socket connections.
 */
interface HttpClientProvider
