package com.velnedex.ballybet.casino.shared.data.cache

import app.casino.cache.DefaultLobbyCache
import app.casino.cache.EmptyLobbyCache
import app.casino.cache.GameCacheApi
import app.sdk.SdkServices
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache

/**
 * Picks the real cache or the empty one and passes every call on to it.
 */
class LobbyCacheApi(private val sdk: SdkServices) : GameCacheApi {

    /**
     * Decided on first use and then fixed for this instance's life. Turning the config flag on or
     * off later does not switch the delegate.
     */
    private val delegate: GameCacheApi by lazy {
        when {
            // When the cache is disabled, every call goes to EmptyLobbyCache, so callers need no
            // separate checks.
            sdk.configurationApi.isLobbyCacheDisabled() -> EmptyLobbyCache()
            else -> DefaultLobbyCache(sdk)
        }
    }

    override fun setSectionState(state: SectionCacheState) {
        delegate.setSectionState(state)
    }

    override fun getGameList(): List<CasinoGameCache?> {
        return delegate.getGameList()
    }

    override fun getSections(key: String): Array<CasinoGameSectionCache>? {
        return delegate.getSections(key)
    }

    override fun isCached(): Boolean {
        return delegate.isCached()
    }

    override fun searchGames(query: String): List<CasinoGameCache?>? {
        return delegate.searchGames(query)
    }

    override fun setCategories(category: Array<CategoryCache>) {
        delegate.setCategories(category)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun getCategories(): Array<CategoryCache>? {
        return delegate.getCategories()
    }

    override fun getGames(): Array<CasinoGameCache?>? {
        return delegate.getGames()
    }

    override fun getSectionState(): SectionCacheState {
        return delegate.getSectionState()
    }

    override fun setGames(games: Array<CasinoGameCache?>) {
        delegate.setGames(games)
    }

    override fun hasCategory(categoryID: String): Boolean {
        return delegate.hasCategory(categoryID)
    }

    override fun replaceAll(
        sectionMap: HashMap<String, Array<CasinoGameSectionCache>>,
        categoryTitleMap: Map<String?, String?>
    ) {
        delegate.replaceAll(sectionMap, categoryTitleMap)
    }

    override fun putSection(key: String, section: Array<CasinoGameSectionCache>) {
        delegate.putSection(key, section)
    }
}
