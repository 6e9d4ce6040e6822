/*
 * Implements the game cache interface by forwarding every call, unchanged, to one delegate chosen
 * the first time any method is used. When the configuration reports the lobby cache as disabled,
 * the delegate is an EmptyLobbyCache; otherwise it is a DefaultLobbyCache built from the same SDK
 * services. Callers therefore use one type whether or not caching is enabled.
 */
package com.velnedex.ballybet.casino.shared.data.cache

import app.casino.cache.DefaultLobbyCache
import app.casino.cache.EmptyLobbyCache
import app.casino.cache.GameCacheApi
import app.sdk.SdkServices
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache

class LobbyCacheApi(private val sdk: SdkServices) : GameCacheApi {

    /**
     * The configuration is read once, on first access, so a later change to the lobby cache
     * setting has no effect on an existing instance.
     */
    private val delegate: GameCacheApi by lazy {
        when {
            // A disabled cache is checked first; any other result falls through to the default
            // cache.
            sdk.configurationApi.isLobbyCacheDisabled() -> EmptyLobbyCache()
            else -> DefaultLobbyCache(sdk)
        }
    }

    override fun setSectionCacheState(state: SectionCacheState) {
        delegate.setSectionCacheState(state)
    }

    override fun getSuggestedGames(): List<CasinoGameCache> {
        return delegate.getSuggestedGames()
    }

    override fun getSection(key: String): Array<CasinoGameSectionCache>? {
        return delegate.getSection(key)
    }

    override fun isCategoryCacheInitialised(): Boolean {
        return delegate.isCategoryCacheInitialised()
    }

    override fun searchGames(query: String): List<CasinoGameCache>? {
        return delegate.searchGames(query)
    }

    override fun updateCategoryCache(category: Array<CategoryCache>) {
        delegate.updateCategoryCache(category)
    }

    override fun clearCache() {
        delegate.clearCache()
    }

    override fun getCategoryList(): Array<CategoryCache>? {
        return delegate.getCategoryList()
    }

    override fun getGamesInCache(): Array<CasinoGameCache>? {
        return delegate.getGamesInCache()
    }

    override fun getSectionCacheState(): SectionCacheState {
        return delegate.getSectionCacheState()
    }

    override fun saveSuggestedGames(games: Array<CasinoGameCache>) {
        delegate.saveSuggestedGames(games)
    }

    override fun isSectionCached(categoryID: String): Boolean {
        return delegate.isSectionCached(categoryID)
    }

    /**
     * Both maps are passed through as given, so the delegate decides how to store them.
     */
    override fun initialiseSectionCache(
        sectionMap: HashMap<String, Array<CasinoGameSectionCache>>,
        categoryTitleMap: Map<String?, String?>
    ) {
        delegate.initialiseSectionCache(sectionMap, categoryTitleMap)
    }

    override fun updateSectionCache(key: String, section: Array<CasinoGameSectionCache>) {
        delegate.updateSectionCache(key, section)
    }
}
