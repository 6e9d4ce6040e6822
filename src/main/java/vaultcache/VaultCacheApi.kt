package vaultcache

import app.casino.cache.GameCacheApi
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache

/** Keeps the vault's rewards sections once they were fetched. */
interface VaultCacheApi {
    fun isCached(): Boolean

    fun getCachedSections(): Array<CasinoGameSectionCache>?

    fun saveSections(payload: Array<CasinoGameSectionCache>)
}

/** The vault's sections in the lobby's section cache, under the rewards category they are fetched for. */
class VaultSectionsCache(private val cacheApi: GameCacheApi) : VaultCacheApi {
    override fun isCached(): Boolean = cacheApi.isSectionCached(REWARDS)

    override fun getCachedSections(): Array<CasinoGameSectionCache>? = cacheApi.getSection(REWARDS)

    override fun saveSections(payload: Array<CasinoGameSectionCache>) = cacheApi.updateSectionCache(REWARDS, payload)

    private companion object {
        const val REWARDS = "rewards"
    }
}
