package com.velnedex.ballybet.features.devconfig.websocket

import androidx.compose.ui.graphics.Color

/**
 * The debug screen's view of the socket's connection state, with the colour its label shows.
 */
enum class WebSocketDebugStatus(val color: Color) {
    CONNECTED(Color.Green),
    DISCONNECTED(Color.LightGray),
    PROCESSING(Color.Yellow),
    FAILED(Color.Red),
}
