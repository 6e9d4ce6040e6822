package bingoxmpp

import app.bingo.websocket.BingoUpdate
import bingomanager.BingoXmppManager2
import kotlinx.coroutines.flow.Flow

/**
 * The lobby's side of the bingo socket: the lobby updates it receives, and the socket opened on the
 * main URL, or on the alternative one for Try 4 Bingo.
 */
class BingoXmppManager(private val socket: BingoXmppManager2) {
    val bingoUpdate: Flow<BingoUpdate> get() = socket.getMessageFlow()

    fun register() = socket.connect(false)

    fun setUpXmppEvents(try4Bingo: Boolean) = socket.connect(try4Bingo)
}
