package com.velnedex.ballybet.features.network.xmpp.model

/**
 * Why a new XMPP connection is due.
 */
enum class XmppReconnectionState {
    NOT_RECONNECTING,
    INITIATED,
    STARTED,
    RECONNECTING_ON_SMACK_ERROR,
    RECONNECT_PERIODICALLY,
    RECONNECTING_ON_NETWORK_AVAILABLE
}
