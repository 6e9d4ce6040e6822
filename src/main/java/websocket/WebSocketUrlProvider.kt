/*
 * Turns the default environment URL into a socket URL by swapping "https" for "wss".
 */
package websocket

import app.environment.EnvironmentProvider

public class WebSocketUrlProvider(private val environmentProvider: EnvironmentProvider) {

    public fun getBaseUrl(): String {
        return environmentProvider.getDefaultUrl().replace("https", "wss")
    }
}
