package bingo

import app.bingo2.BingoGameInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Time state of the subscribed bingo streams, keyed by stream id: the streams counted down once a
 * second (pendingRequests, run by sessionJob) and those shown from the last update
 * (cachedResults). Each list that is emitted reaches timeUpdates.
 */
class BingoTimeManager(val scope: CoroutineScope) {
    val pendingRequests = linkedMapOf<String, BingoGameInfo>()
    val cachedResults = linkedMapOf<String, BingoGameInfo>()
    var sessionJob: Job? = null
    var isCollecting = false

    private val updates = MutableSharedFlow<List<BingoGameInfo>>()
    val timeUpdates: SharedFlow<List<BingoGameInfo>> = updates

    suspend fun emit(games: List<BingoGameInfo>) {
        updates.emit(games)
    }
}
