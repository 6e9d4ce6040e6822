/*
 * Fetches a category's sections, stores them in a sections holder, publishes them on a hot shared
 * flow and then adds jackpot values to them. Separately, initialise collects four update streams
 * at once: jackpots, the DFG timer's formatted time, bingo updates and bingo time updates. Each
 * stream goes to an updater collector that is given this manager.
 */
package com.velnedex.ballybet.casino.lobby.domain.provider

import com.velnedex.ballybet.casino.lobby.domain.bingo.manager.BingoManager
import com.velnedex.ballybet.casino.lobby.domain.exception.CasinoApiException
import casino.lobby.sections.CasinoSectionsHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import datasource.CategoryDataSource
import com.velnedex.ballybet.casino.lobby.domain.dfg.timer.DfgTimer
import app.data.model.Result2
import app.data.model.SectionEntity
import jackpot.JackpotManager
import lobby.sections.update.BingoSectionsForceRefresher
import lobby.sections.update.BingoSectionsRefresher
import lobby.sections.update.DfgTimeUpdater
import lobby.sections.update.GameJackpotUpdater

/**
 * Use-case to fetch and manage lobby sections
 */
class LobbySectionManager(
    val dataSource: CategoryDataSource,
    val dfgTimer: DfgTimer,
    val lobbyMapper: CasinoSectionsHolder,
    val bingoManager: BingoManager,
    val jackpotManager: JackpotManager,
) {
    /**
     * Provides a shared flow of sections. The hot flow allows multiple subscriptions.
     */
    val sectionsFlow = MutableSharedFlow<List<SectionEntity>>()

    /**
     * Starts collecting updates for sections such as jackpots, bingo, and DFG.
     */
    suspend fun initialise() {
        // coroutineScope suspends until all four collectors finish, and a failure in one cancels
        // the others and is rethrown to the caller.
        coroutineScope {
            launch { observeJackpots() }
            launch { observeDfgTimer() }
            launch { observeBingoUpdates() }
            launch { observeBingoTimeUpdates() }
        }
    }

    /**
     * Fetches the sections of a category, stores and publishes them, then applies jackpots.
     */
    suspend fun provideSections(categoryAlias: String) {
        when (val result = dataSource.fetchSections(categoryAlias)) {
            is Result2.Success -> {
                // The holder is replaced before the emit, so it already holds the new list when
                // subscribers receive it.
                lobbyMapper.replaceSections(result.entity)
                // With default settings the flow has no replay or buffer: emit suspends until
                // current subscribers take the list, and with no subscribers the list is dropped.
                sectionsFlow.emit(result.entity)
            }

            is Result2.Fail -> throw CasinoApiException(result.error.message)
        }

        // This is reached only on success, because a Fail throws; jackpot values are added to the
        // holder's sections after they were emitted.
        lobbyMapper.jackpotMapper.addJackpotValuesToSections(lobbyMapper.sections)
    }

    private suspend fun observeJackpots() {
        jackpotManager.jackpotFlow().collect(GameJackpotUpdater(manager = this))
    }

    private suspend fun observeDfgTimer() {
        dfgTimer.formattedTimeFlow.collect(DfgTimeUpdater(manager = this))
    }

    private suspend fun observeBingoUpdates() {
        bingoManager.updates.collect(BingoSectionsRefresher(manager = this))
    }

    private suspend fun observeBingoTimeUpdates() {
        // Bingo time ticks go to a force-refresh collector, while regular bingo updates above use
        // the plain refresher.
        bingoManager.bingoTimeManager.timeUpdates.collect(BingoSectionsForceRefresher(manager = this))
    }
}
