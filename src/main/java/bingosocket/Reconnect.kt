package bingosocket

import app.bingo.websocket.SocketMessage

/**
 * The server's reply to a disconnect: the socket is closed and opened again when a reconnect is
 * pending.
 */
object Reconnect : SocketMessage()
