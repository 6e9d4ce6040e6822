package bingodata

import app.bingo.websocket.BingoUpdate
import kotlinx.coroutines.flow.Flow

/**
 * Where the lobby's bingo updates come from.
 */
interface BingoDataSource {
    fun getBingoUpdate(): Flow<BingoUpdate>

    fun register()

    fun setUpXmppEvents(try4Bingo: Boolean)
}
