package bingosocket

import app.bingo.websocket.SocketMessage

/**
 * A bingo socket reply that needs nothing done: a subscribe or odds reply, or one without data.
 */
object HashUtil : SocketMessage()
