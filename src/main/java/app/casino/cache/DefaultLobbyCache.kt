/*
 * Keeps the casino lobby's categories, sections, games and suggested games in the SDK storage
 * service under fixed keys, and reads them back from its in-memory tier. Loading sections also
 * fills a flat game list. initialiseSectionCache replaces that list, updateSectionCache merges
 * into it, and searchGames scans it. The section cache state lives only in a volatile field of
 * this object, not in storage, and clearCache resets it along with all four keys.
 */
package app.casino.cache

import com.velnedex.ballybet.casino.contracts.storage.CasinoAPIStorageType
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import com.velnedex.ballybet.casino.shared.data.cache.SectionCacheState
import logging.Logger
import app.sdk.SdkServices

class DefaultLobbyCache(private val sdk: SdkServices) : GameCacheApi {

    companion object {
        private const val CATEGORY_KEY = "CATEGORY_KEY"
        private const val SECTION_KEY = "SECTION_KEY"
        private const val GAME_KEY = "GAME_KEY"
        private const val SUGGESTED_GAMES_KEY = "SUGGESTED_GAMES_KEY"
    }

    /**
     * Volatile so that a state set on one thread is seen by readers on other threads. It starts as
     * EMPTY and clearCache sets it back to EMPTY.
     */
    @Volatile
    private var sectionCacheState =
        SectionCacheState.EMPTY

    override fun setSectionCacheState(state: SectionCacheState) {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] setSectionCacheState $state")
        this.sectionCacheState = state
    }

    override fun updateCategoryCache(category: Array<CategoryCache>) {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] updateCategoryCache $category")
        sdk.storageApi.save(CATEGORY_KEY, category)
    }

    override fun getCategoryList(): Array<CategoryCache>? {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] getCategoryList")
        return sdk.storageApi.get(CATEGORY_KEY, CasinoAPIStorageType.MEMORY) as Array<CategoryCache>?
    }

    override fun getGamesInCache(): Array<CasinoGameCache>? {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] getGamesInCache")
        return sdk.storageApi.get(GAME_KEY, CasinoAPIStorageType.MEMORY) as Array<CasinoGameCache>?
    }

    override fun getSectionCacheState(): SectionCacheState {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] getSectionCacheState $sectionCacheState")
        return sectionCacheState
    }

    override fun saveSuggestedGames(games: Array<CasinoGameCache>) {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] saveSuggestedGamesToCache: $games")
        sdk.storageApi.save(SUGGESTED_GAMES_KEY, games)
    }

    /**
     * Returns an empty list, never null, when nothing is stored under the key.
     */
    override fun getSuggestedGames(): List<CasinoGameCache> {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] getSuggestedGamesFromCache")
        val suggestedGames =
            sdk.storageApi.get(SUGGESTED_GAMES_KEY, CasinoAPIStorageType.MEMORY) as Array<CasinoGameCache>?
        return suggestedGames?.toList().orEmpty()
    }

    /**
     * False both when no section map is stored and when the stored map has no entry for this ID.
     */
    override fun isSectionCached(categoryID: String): Boolean {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] isSectionCached $categoryID")
        val sectionMap =
            sdk.storageApi.get(SECTION_KEY, CasinoAPIStorageType.MEMORY) as HashMap<String, Array<CasinoGameSectionCache>>?
        return sectionMap?.keys?.contains(categoryID) == true
    }

    override fun initialiseSectionCache(
        sectionMap: HashMap<String, Array<CasinoGameSectionCache>>,
        categoryTitleMap: Map<String?, String?>
    ) {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] initialiseSectionCache: $sectionMap - $categoryTitleMap")
        // Builds one list of games per section key, skipping sections whose games are null. Each
        // game is copied with that key's categoryName when the title map holds a non-null title
        // for the key. For example, {"slots" -> [s1 with games [a, b], s2 with null games]} and
        // {"slots" -> "Slots"} give [[[a', b']]], where a' and b' carry categoryName "Slots".
        val listOfSublist = sectionMap.map { (sectionKey, sectionArray) ->
            sectionArray.mapNotNull {
                it.games?.map { game ->
                    if (categoryTitleMap[sectionKey] != null) {
                        game.copy(categoryName = categoryTitleMap[sectionKey])
                    } else {
                        game
                    }
                }
            }
        }
        // Flattening twice gives every game across all keys and sections. The result replaces the
        // stored game list rather than merging with it, so games saved by earlier calls are
        // dropped.
        saveGamesToCache(listOfSublist.flatten().flatten().toTypedArray())
        // The section map is saved as it was passed in, so only the games in the flat list carry
        // the category names.
        sdk.storageApi.save(SECTION_KEY, sectionMap)
    }

    /**
     * Starts from the stored map, or a new one if none is stored. It then replaces or adds only
     * this key's entry and merges the section's games into the flat list without setting category
     * names.
     */
    override fun updateSectionCache(key: String, section: Array<CasinoGameSectionCache>) {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] updateSectionCache $key - $section")
        val sectionMap =
            sdk.storageApi.get(SECTION_KEY, CasinoAPIStorageType.MEMORY) as HashMap<String, Array<CasinoGameSectionCache>>?
                ?: HashMap()
        sectionMap.put(key, section)
        sdk.storageApi.save(SECTION_KEY, sectionMap)
        val gamesToAdd = section.mapNotNull { it.games }.flatten().toTypedArray()
        addGamesToCache(gamesToAdd)
    }

    /**
     * Merges through an insertion-ordered set. Existing games keep their order, new ones follow,
     * and any game equal to one already present is dropped. For example, cached [a, b] plus [b, c]
     * saves [a, b, c].
     */
    private fun addGamesToCache(games: Array<CasinoGameCache>) {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] addGamesToCache $games")
        val allCachedGames = linkedSetOf<CasinoGameCache>()
        allCachedGames.addAll(getGamesInCache().orEmpty())
        allCachedGames.addAll(games)

        saveGamesToCache(allCachedGames.toTypedArray())
    }

    private fun saveGamesToCache(games: Array<CasinoGameCache>) {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] saveGamesToCache: $games")
        sdk.storageApi.save(GAME_KEY, games)
        // Read back only to log the stored count.
        val cachedGame = sdk.storageApi.get(GAME_KEY, CasinoAPIStorageType.MEMORY) as Array<CasinoGameCache>?
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] total cached games size: ${cachedGame?.size}")
    }

    override fun getSection(key: String): Array<CasinoGameSectionCache>? {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] getSection: $key")
        val sectionMap =
            sdk.storageApi.get(SECTION_KEY, CasinoAPIStorageType.MEMORY) as HashMap<String, Array<CasinoGameSectionCache>>?
        return sectionMap?.get(key)
    }

    /**
     * True for any stored value under the category key, including an empty array.
     */
    override fun isCategoryCacheInitialised(): Boolean {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE] isCategoryCacheInitialised")
        return sdk.storageApi.get(CATEGORY_KEY, CasinoAPIStorageType.MEMORY) != null
    }

    override fun searchGames(query: String): List<CasinoGameCache>? {
        Logger.forest.debugMessage("[DEFAULT_LOBBY_CACHE]searchGames $query")
        // Matches a case-insensitive substring of the name or the title. Returns null when no
        // games are stored, and an empty query matches every game whose name or title is non-null.
        return getGamesInCache()?.filterTo(arrayListOf()) {
            it.name?.contains(query, ignoreCase = true) == true || it.title?.contains(query, ignoreCase = true) == true
        }
    }
    /**
     * Removes every key this class writes, then resets the state to EMPTY, which is one of the two
     * conditions isCleared checks.
     */
    override fun clearCache() {
        sdk.storageApi.remove(CATEGORY_KEY)
        sdk.storageApi.remove(GAME_KEY)
        sdk.storageApi.remove(SECTION_KEY)
        sdk.storageApi.remove(SUGGESTED_GAMES_KEY)
        sectionCacheState = SectionCacheState.EMPTY
    }
}
