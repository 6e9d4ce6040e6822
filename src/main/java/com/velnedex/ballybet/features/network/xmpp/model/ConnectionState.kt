package com.velnedex.ballybet.features.network.xmpp.model

/**
 * The state of the XMPP connection, as the manager reports it to the event handler.
 */
enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    AUTHENTICATED,
    DISCONNECTED
}
