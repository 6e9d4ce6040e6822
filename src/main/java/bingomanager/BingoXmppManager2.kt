package bingomanager

import app.bingo.websocket.BingoUpdate
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The bingo websocket: opened on the main or the alternative URL, closed, and the lobby updates
 * it receives.
 */
interface BingoXmppManager2 {
    fun connect(useAltUrl: Boolean)

    fun disconnect()

    fun getMessageFlow(): MutableSharedFlow<BingoUpdate>
}
