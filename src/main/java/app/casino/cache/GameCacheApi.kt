/*
 * Declares the lobby cache contract that DefaultLobbyCache and EmptyLobbyCache implement. It
 * covers categories, sections keyed by category ID, a flat game list, suggested games and a
 * section load state. Nullable returns let an implementation signal that nothing is stored.
 */
package app.casino.cache

import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import com.velnedex.ballybet.casino.shared.data.cache.SectionCacheState

interface GameCacheApi {

    fun updateCategoryCache(category: Array<CategoryCache>)

    fun getCategoryList(): Array<CategoryCache>?

    fun getGamesInCache(): Array<CasinoGameCache>?

    fun setSectionCacheState(state: SectionCacheState)

    fun getSectionCacheState(): SectionCacheState

    fun saveSuggestedGames(games: Array<CasinoGameCache>)

    fun getSuggestedGames(): List<CasinoGameCache>

    fun isSectionCached(categoryID: String): Boolean

    fun initialiseSectionCache(
        sectionMap: HashMap<String, Array<CasinoGameSectionCache>>,
        categoryTitleMap: Map<String?, String?>
    )

    /**
     * In DefaultLobbyCache, key shares its key space with the ID that isSectionCached and
     * getSection look up.
     */
    fun updateSectionCache(key: String, section: Array<CasinoGameSectionCache>)

    fun getSection(key: String): Array<CasinoGameSectionCache>?

    fun isCategoryCacheInitialised(): Boolean

    fun searchGames(query: String): List<CasinoGameCache>?

    fun clearCache()

    /** Nothing is cached: no categories and no sections. */
    fun isCleared(): Boolean = !isCategoryCacheInitialised() && getSectionCacheState() == SectionCacheState.EMPTY
}
