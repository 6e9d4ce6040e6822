/*
 * Turns one shared stream of bingo lobby updates into game info for the stream ids currently
 * subscribed, and sorts those games into two maps on BingoTimeManager. The first subscribe starts
 * a single collector. Each update is filtered by the live id set, emitted on updates, then routed
 * by time left into pendingRequests (300 s or less) or cachedResults. While pendingRequests has
 * entries, a session job pushes a countdown list through the time manager once a second. The last
 * unsubscribe cancels both jobs and clears both maps.
 */
package com.velnedex.ballybet.casino.lobby.domain.bingo.manager

import androidx.lifecycle.LifecycleCoroutineScope
import app.state.BingoManagerHelper
import bingo.BingoTimeManager
import bingodata.BingoDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.bingo2.BingoGameInfo
import java.util.concurrent.TimeUnit

/**
 * Listens for updates of the subscribed bingo streams, shares them and
 * passes them on to the time manager.
 * A single listener serves all subscribed streams.
 */
class BingoManager(
    private val bingoDataSource: BingoDataSource,
    private val scope: LifecycleCoroutineScope,
    val bingoTimeManager: BingoTimeManager,
    private val bingoManagerHelper: BingoManagerHelper
) {

    /**
     * Because this is a set, subscribing an id twice and unsubscribing it once removes it
     * entirely. The collector reads the set on every update, so ids added or removed later take
     * effect on the next update.
     */
    private val streamIds = mutableSetOf<String>()
    private var listenJob: Job? = null
    val updates = MutableSharedFlow<List<BingoGameInfo>>()

    fun subscribe(bingoStreamId: String) {

        // Only the change from no ids to one id launches a collector, so later subscribers share
        // the one already running.
        if (streamIds.isEmpty()) {
            listenJob = scope.launch {
                bingoDataSource.getBingoUpdate().collect { result ->
                    val streams = result.bingoLobbyInfoResource.streams.filter {
                        it.streamName in streamIds
                    }.map { stream ->
                        BingoGameInfo(
                            stream.lineAndFullHouseTotal?.get("1"),
                            if (stream.superJackpot == null) stream.progressiveJackpot?.get("1")
                            else stream.superJackpot?.get("1"),
                            stream.startTime ?: 0L,
                            stream.defaultGameFrequency ?: 0L,
                            stream.costPerCard?.get("1"),
                            "${stream.noPlayers}",
                            isSuperJackpot = stream.superJackpot != null,
                            isProgressiveJackpot = stream.progressiveJackpot != null,
                            stream.streamName
                        )
                    }
                    // An update that matches no subscribed stream changes neither the flow nor
                    // either map.
                    if (streams.isNotEmpty()) {
                        // Emitting in its own coroutine keeps the collector from suspending until
                        // every collector of updates has taken the list.
                        scope.launch {
                            updates.emit(streams)
                        }
                        // update data
                        streams.forEach { stream ->
                            val streamLeft =
                                TimeUnit.MILLISECONDS.toSeconds(stream.remainingTimeFromXmppInMillis - System.currentTimeMillis())
                            val key = stream.bingoStreamId
                            // For example, an end time 200,000 ms ahead gives 200 s, which is
                            // within the 300 s threshold, so the game goes pending. An end time
                            // 400,000 ms ahead gives 400 s, so the game is cached.
                            if (streamLeft <= BINGO_REFRESH_THRESHOLD_SECONDS) { // close to the end: count down
                                // A game is stored only on its first arrival in a map. Later
                                // updates for a key that is already pending or cached leave the
                                // stored entry unchanged.
                                if (!bingoTimeManager.pendingRequests.containsKey(key)) {
                                    // Cancelling and nulling the running session lets the check
                                    // below launch a fresh one over the larger pending set.
                                    bingoTimeManager.sessionJob?.cancel()
                                    bingoTimeManager.sessionJob = null
                                    bingoTimeManager.pendingRequests[key] = stream
                                    bingoTimeManager.cachedResults.remove(key)
                                }
                            } else {
                                if (!bingoTimeManager.cachedResults.containsKey(key)) {
                                    // Records that cachedResults gained a game, so the cached list
                                    // is pushed once below.
                                    bingoTimeManager.isCollecting = true
                                    bingoTimeManager.cachedResults[key] = stream
                                    bingoTimeManager.pendingRequests.remove(key)
                                }
                            }
                        }
                        // Starts the ticker only when none is running and something is pending. A
                        // game leaving pending does not cancel a ticker that is already running.
                        if (bingoTimeManager.sessionJob == null && bingoTimeManager.pendingRequests.isNotEmpty()) {
                            bingoTimeManager.sessionJob = bingoTimeManager.scope.launch {
                                // This loop runs until sessionJob is cancelled. That happens when
                                // another stream turns pending or the last stream unsubscribes.
                                while (true) {
                                    bingoTimeManager.pendingRequests.keys.forEach { id ->
                                        // update pending
                                        bingoTimeManager.pendingRequests[id]?.let { stream ->
                                            val currentTime = System.currentTimeMillis()
                                            var endTime = stream.remainingTimeFromXmppInMillis
                                            // instead of reset get next period
                                            if (endTime - currentTime <= 0) {
                                                endTime =
                                                    System.currentTimeMillis() + stream.defaultRemainingTimeFromXmppInMillis
                                            }
                                            bingoTimeManager.pendingRequests[id] =
                                                stream.copy(remainingTimeFromXmppInMillis = endTime)
                                        }
                                    }
                                    // Every second the whole pending list goes to the time
                                    // manager, whether or not any value changed.
                                    bingoTimeManager.emit(bingoTimeManager.pendingRequests.values.toList())
                                    delay(1000L)
                                }
                            }
                        }
                        // The flag is cleared before launching, so one update pushes the cached
                        // list at most once.
                        if (bingoTimeManager.isCollecting) {
                            bingoTimeManager.isCollecting = false
                            bingoTimeManager.scope.launch {
                                bingoTimeManager.emit(bingoTimeManager.cachedResults.values.toList())
                            }
                        }
                    }
                }
            }
        }
        streamIds.add(bingoStreamId)
    }

    fun unsubscribe(bingoStreamId: String) {
        streamIds.remove(bingoStreamId)
        // With no id left the collector stops, so the next subscribe starts a new one.
        if (streamIds.isEmpty()) {
            listenJob?.cancel()
            listenJob = null
            bingoTimeManager.sessionJob?.cancel()
            bingoTimeManager.sessionJob = null
            // Emptying both maps means that after a later subscribe every game counts as new and
            // is routed and emitted again.
            bingoTimeManager.pendingRequests.clear()
            bingoTimeManager.cachedResults.clear()
        }
    }

    companion object {

        /**
         * Time left, in seconds, at or below which a game is counted down each second instead of
         * being held in cachedResults.
         */
        private const val BINGO_REFRESH_THRESHOLD_SECONDS = 300L
    }
}
