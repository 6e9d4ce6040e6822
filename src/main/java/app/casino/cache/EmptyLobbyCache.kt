/*
 * Implements GameCacheApi as a cache that holds nothing: every write is ignored and every read
 * reports absence. Because isCategoryCacheInitialised is false and the state is always EMPTY,
 * isCleared always returns true here.
 */
package app.casino.cache

import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import com.velnedex.ballybet.casino.shared.data.cache.SectionCacheState

class EmptyLobbyCache : GameCacheApi {

    override fun updateCategoryCache(category: Array<CategoryCache>) {
    }

    /**
     * Returns a non-null empty array, while isCategoryCacheInitialised still reports false.
     */
    override fun getCategoryList(): Array<CategoryCache> {
        return emptyArray()
    }

    override fun getGamesInCache(): Array<CasinoGameCache> {
        return emptyArray()
    }

    override fun setSectionCacheState(state: SectionCacheState) {
    }

    override fun getSectionCacheState(): SectionCacheState {
        return SectionCacheState.EMPTY
    }

    override fun saveSuggestedGames(games: Array<CasinoGameCache>) {
    }

    override fun getSuggestedGames(): List<CasinoGameCache> {
        return emptyList()
    }

    override fun isSectionCached(categoryID: String): Boolean {
        return false
    }

    override fun initialiseSectionCache(
        sectionMap: HashMap<String, Array<CasinoGameSectionCache>>,
        categoryTitleMap: Map<String?, String?>
    ) {
    }

    override fun updateSectionCache(key: String, section: Array<CasinoGameSectionCache>) {
    }

    /**
     * Returns an empty array rather than null, unlike DefaultLobbyCache, which returns null for a
     * missing key. A null check alone therefore will not detect absence with this implementation.
     */
    override fun getSection(key: String): Array<CasinoGameSectionCache>? {
        return emptyArray()
    }

    override fun isCategoryCacheInitialised(): Boolean {
        return false
    }

    override fun searchGames(query: String): List<CasinoGameCache> {
        return emptyList()
    }

    override fun clearCache() {
    }
}
