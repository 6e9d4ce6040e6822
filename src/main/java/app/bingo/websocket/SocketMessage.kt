package app.bingo.websocket

/**
 * A reply read from the bingo socket, which the socket's manager acts on by its kind.
 */
abstract class SocketMessage
