/*
 * Builds the lobby's section cache in the background and signals through a shared flow when it is
 * ready. Categories are first stored with cacheCategories; initialiseSectionCache then reads that
 * category list back from the cache. It seeds the map with the initial section, fetches sections
 * for each other matching category and writes them all to the cache. The state moves to BUILDING
 * first and to INITIALISED only if at least one section was collected.
 */
package com.velnedex.ballybet.casino.shared.data.cache

import androidx.lifecycle.LifecycleCoroutineScope
import lobbycache.CacheInitHandler
import app.casino.cache.GameCacheApi
import app.casino.mapper.CasinoGameSectionCacheMapper
import app.category2.toCache
import repository.SectionsRepository
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LobbyCacheInitHandler(
    private val scope: LifecycleCoroutineScope,
    private val cacheApi: GameCacheApi,
    private val sectionsRepository: SectionsRepository
) : CacheInitHandler {

    /**
     * Uses the default settings with no replay, so the Unit signal reaches only collectors already
     * subscribed when it is emitted; later collectors miss it.
     */
    private val sectionsFlow = MutableSharedFlow<Unit>()

    override fun getSectionsFlow(): SharedFlow<Unit?> {
        return sectionsFlow
    }

    override fun cacheCategories(categories: Array<Category?>) {
        // Null categories and null conversions are dropped, and the filtered list replaces the
        // cached categories.
        val categoryCaches = categories.mapNotNull { category -> category?.toCache() }
        cacheApi.updateCategoryCache(categoryCaches.toTypedArray())
    }

    override fun initialiseSectionCache(initialSectionKey: String, initSectionItems: Array<CasinoGameSection?>?) {
        // Runs in the lifecycle scope, so the build is cancelled if that lifecycle ends first.
        scope.launch {
            cacheApi.setSectionCacheState(SectionCacheState.BUILDING)
            val sectionsMap: HashMap<String, Array<CasinoGameSectionCache>> = hashMapOf()
            // A null initial item list leaves the initial key out of the map.
            initSectionItems?.let {
                sectionsMap[initialSectionKey] =
                    initSectionItems.map { CasinoGameSectionCacheMapper.toCache(it) }.toTypedArray()
            }
            // The initial key is excluded because it is already seeded, and only categories whose
            // availability contains "native-*" are kept.
            val categories: List<CategoryCache?>? = cacheApi.getCategoryList()
                ?.filter { it?.id != initialSectionKey && it?.availability?.contains("native-*") == true }
            // Categories are fetched one after another; a category with a null id or null sections
            // adds nothing.
            categories?.forEach { categoryCache ->
                categoryCache?.id?.let { categoryId ->
                    sectionsRepository.getSections(categoryId)?.let { sections ->
                        sectionsMap[categoryId] =
                            sections.map { CasinoGameSectionCacheMapper.toCache(it) }.toTypedArray()
                    }
                }
            }
            // Titles come only from the filtered categories, so the initial section's title is
            // never in this map.
            val categoryTitlesMap: Map<String?, String?> = categories?.associate { it?.id to it?.title } ?: emptyMap()
            // If nothing was collected, for example null initial items and no matching categories,
            // the state stays BUILDING and no signal is sent.
            if (sectionsMap.isNotEmpty()) {
                cacheApi.initialiseSectionCache(sectionsMap, categoryTitlesMap)
                cacheApi.setSectionCacheState(SectionCacheState.INITIALISED)
                // The signal is sent after the state is set, so collectors reacting to it see
                // INITIALISED.
                sectionsFlow.emit(Unit)
            }
        }
    }
}
