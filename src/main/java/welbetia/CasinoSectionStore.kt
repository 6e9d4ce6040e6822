package welbetia

import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache

/**
 * The casino's game sections kept in the SDK's storage under one vault key.
 */
interface CasinoSectionStore {
    fun isVaultKeyPresent(): Boolean

    fun saveSections(dfgRewards: Array<CasinoGameSectionCache>)

    fun loadSections(): Array<CasinoGameSectionCache>
}
