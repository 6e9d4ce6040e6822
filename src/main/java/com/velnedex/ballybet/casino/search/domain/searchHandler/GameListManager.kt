/*
 * Keeps one observable list of casino games in step with loaded results and live jackpot amounts.
 * addItems replaces the list's contents, publishes it on updateEventsFlow, then has the mapper
 * attach jackpots. flush streams jackpot updates into that same list, finding the affected games
 * through the mapper's indexesByKey.
 */
package com.velnedex.ballybet.casino.search.domain.searchHandler

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.velnedex.ballybet.casino.shared.domain.jackpots.mapper.CasinoGameListJackpotMapper
import app.data.SuspendingCollector
import jackpot.JackpotManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.data.model.GameEntity

class GameListManager(
    private val gameListJackpotMapper: CasinoGameListJackpotMapper,
    private val jackpotManager: JackpotManager
) : SuspendingCollector {
    private val gameList = mutableStateListOf<GameEntity.CasinoGameEntity>()
    /**
     * With no replay or buffer, emit suspends until current subscribers take the list, and the
     * list is lost if no one is collecting.
     */
    private val updateEvents: MutableSharedFlow<SnapshotStateList<GameEntity.CasinoGameEntity>> = MutableSharedFlow()
    val updateEventsFlow: SharedFlow<SnapshotStateList<GameEntity.CasinoGameEntity>> = updateEvents

    // SuspendingCollector takes a raw list; the items are casino games.
    @Suppress("UNCHECKED_CAST")
    override suspend fun addItems(arrayList: ArrayList<*>) {
        gameList.clear()
        gameList.addAll(arrayList as ArrayList<GameEntity.CasinoGameEntity>)
        // The same list instance is sent each time, so collectors see the jackpot changes made
        // after this emit through it.
        updateEvents.emit(gameList)
        gameListJackpotMapper.addJackpotsToGameList(gameList)
    }

    override suspend fun flush() {
        // coroutineScope waits for the launched collector, so flush stays suspended for as long as
        // jackpotFlow keeps emitting.
        coroutineScope {
            launch {
                // Apply each live jackpot update to the games it belongs to
                jackpotManager.jackpotFlow()
                    .collect { update ->
                        val seqNumbers = gameListJackpotMapper.indexesByKey[update.gameName]
                        // Updates whose gameName has no entry in indexesByKey are skipped.
                        if (seqNumbers != null) {
                            gameListJackpotMapper.applyFormattedAmounts(gameList, seqNumbers, update.newJackpot)
                        }
                    }
            }
        }
    }
}
