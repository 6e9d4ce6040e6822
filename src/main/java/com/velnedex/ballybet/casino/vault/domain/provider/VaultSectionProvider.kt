/*
 * Bridges vault data into the lobby: timer text is forwarded as it ticks, and each refresh loads
 * an entity, replaces lobby sections, then publishes it.
 */
package com.velnedex.ballybet.casino.vault.domain.provider

import kotlinx.coroutines.flow.MutableSharedFlow
import casino.lobby.sections.CasinoSectionsHolder
import timer.CountDownTimer
import vault.section.VaultSectionEntity

class VaultSectionProvider(
    private val dfgTimer: CountDownTimer,
    private val lobbyMapper: CasinoSectionsHolder,
    private val vaultSectionProviderHelper: VaultSectionProviderHelper,
) {

    /**
     * Has no replay, so entities emitted while nothing collects are dropped.
     */
    val sectionFlow = MutableSharedFlow<VaultSectionEntity>()

    // Collecting the timer's shared flow never completes normally.
    suspend fun observeDfgTimer() {
        dfgTimer.formattedTimeFlow.collect {
            lobbyMapper.updateDfgTime(it)
        }
    }

    suspend fun updateSectionAndEmit() {
        val entity = vaultSectionProviderHelper.getVaultSectionEntity()

        // Runs before emit, so collectors see lobby sections already replaced.
        lobbyMapper.replaceSections(entity.dfgRewards)
        sectionFlow.emit(entity)
    }
}
