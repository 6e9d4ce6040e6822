package com.velnedex.ballybet.casino.shared.data.cache

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.casino.cache.GameCacheApi
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.Category
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.SectionsRepository

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LobbyCacheInitHandlerTest {
    private val dispatcher = StandardTestDispatcher()
    private val collector = CoroutineScope(dispatcher)
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    private class Cache : GameCacheApi {
        var categories: Array<CategoryCache>? = null
        val states = mutableListOf<SectionCacheState>()
        var sections: HashMap<String, Array<CasinoGameSectionCache>>? = null
        var titles: Map<String?, String?>? = null
        override fun updateCategoryCache(category: Array<CategoryCache>) { categories = category }
        override fun getCategoryList() = categories
        override fun getGamesInCache(): Array<CasinoGameCache>? = null
        override fun setSectionCacheState(state: SectionCacheState) { states += state }
        override fun getSectionCacheState() = states.lastOrNull() ?: SectionCacheState.EMPTY
        override fun saveSuggestedGames(games: Array<CasinoGameCache>) {}
        override fun getSuggestedGames(): List<CasinoGameCache> = emptyList()
        override fun isSectionCached(categoryID: String) = sections?.containsKey(categoryID) == true
        override fun initialiseSectionCache(
            sectionMap: HashMap<String, Array<CasinoGameSectionCache>>,
            categoryTitleMap: Map<String?, String?>
        ) { sections = sectionMap; titles = categoryTitleMap }
        override fun updateSectionCache(key: String, section: Array<CasinoGameSectionCache>) {}
        override fun getSection(key: String) = sections?.get(key)
        override fun isCategoryCacheInitialised() = categories != null
        override fun searchGames(query: String): List<CasinoGameCache>? = null
        override fun clearCache() {}
    }

    private val cache = Cache()
    private val fetched = mutableListOf<String>()
    private val remoteSections = mutableMapOf<String, Array<CasinoGameSection>>()
    private val repository = object : SectionsRepository {
        override suspend fun getSections(categoryId: String): Array<CasinoGameSection>? {
            fetched += categoryId
            return remoteSections[categoryId]
        }
    }
    private lateinit var handler: LobbyCacheInitHandler
    private var ready = 0

    @Before
    fun setUp() {
        Dispatchers.setMain(dispatcher)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        handler = LobbyCacheInitHandler(owner.lifecycleScope, cache, repository)
        collector.launch { handler.getSectionsFlow().collect { ready++ } }
        dispatcher.scheduler.runCurrent()
    }

    @After
    fun tearDown() {
        collector.cancel()
        Dispatchers.resetMain()
    }

    private fun section(title: String, vararg games: String) = CasinoGameSection(
        title = title,
        games = games.map { CasinoGame(title = it, name = it, position = 0) },
    )

    @Test
    fun categoriesAreCachedWithoutTheMissingOnes() {
        handler.cacheCategories(arrayOf(Category(id = "1", title = "Slots"), null))

        assertEquals(listOf(CategoryCache(id = "1", title = "Slots")), cache.categories!!.toList())
    }

    @Test
    fun sectionsOfEveryOtherNativeCategoryAreFetchedAndTheCacheIsMarkedReady() {
        handler.cacheCategories(arrayOf(
            Category(id = "home", title = "Home", availability = listOf("native-*")),
            Category(id = "slots", title = "Slots", availability = listOf("native-*")),
            Category(id = "web", title = "Web", availability = listOf("web")),
            Category(id = "gone", title = "Gone", availability = listOf("native-*")),
        ))
        remoteSections["slots"] = arrayOf(section("Top", "g1", "g2"))

        handler.initialiseSectionCache("home", arrayOf(section("Featured", "g0")))
        dispatcher.scheduler.advanceUntilIdle()

        assertEquals(listOf("slots", "gone"), fetched)
        assertEquals(setOf("home", "slots"), cache.sections!!.keys)
        assertEquals(listOf("g1", "g2"), cache.sections!!.getValue("slots").single().games!!.map { it.name })
        assertEquals("Featured", cache.sections!!.getValue("home").single().title)
        assertEquals(mapOf("slots" to "Slots", "gone" to "Gone"), cache.titles)
        assertEquals(listOf(SectionCacheState.BUILDING, SectionCacheState.INITIALISED), cache.states)
        assertEquals(1, ready)
    }

    @Test
    fun withNoSectionsAtAllTheCacheStaysBuildingAndNothingIsSignalled() {
        handler.initialiseSectionCache("home", null)
        dispatcher.scheduler.advanceUntilIdle()

        assertNull(cache.sections)
        assertEquals(listOf(SectionCacheState.BUILDING), cache.states)
        assertEquals(0, ready)
    }
}
