package com.velnedex.ballybet.features.devconfig.xmpp.models

import androidx.compose.ui.graphics.Color

/**
 * The XMPP connection states shown on the debug screen, each with its badge colour.
 */
enum class XMPPStatus(val color: Color) {
    CONNECTING(Color.Yellow),
    CONNECTED(Color.Green),
    AUTHENTICATED(Color.Green),
    DISCONNECTING(Color.Yellow),
    DISCONNECTED(Color.Red)
}
