package com.velnedex.ballybet.casino.search.presentation.viewmodels

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.casino.analytics.CasinoTrackerHandlerProvider
import app.config5.SessionApi
import app.config5.SessionData
import app.data.model.GameEntity.CasinoGameEntity
import app.data.model.Result2
import app.sdk.fakeApi
import app.sdk.testSdk
import casino.promo.PromoEligibility
import com.velnedex.ballybet.casino.search.domain.searchHandler.GameListManager
import com.velnedex.ballybet.casino.search.domain.usecase.SearchGamesUseCase
import com.velnedex.ballybet.casino.shared.domain.jackpots.mapper.CasinoGameListJackpotMapper
import config.CasinoConfigApi
import jackpot.JackpotManager
import jackpots.JackpotsProviderContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import login.LoggedInUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import searchsource.SearchDataSource

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private fun game(name: String) = CasinoGameEntity(title = name, name = name, isVisible = true, isVisibleInSearch = true)

    private val catalogue = listOf(game("starburst"), game("starlight"), game("reels"))
    private val queries = mutableListOf<String>()
    private val loggedIn = MutableStateFlow(false)
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    private fun viewModel(): SearchViewModel {
        val sdk = testSdk(
            sessionApi = fakeApi<SessionApi>("observeSessionData" to MutableStateFlow(SessionData("m", 1.0, 0.0, "t", false, "u", 1))),
        )
        val jackpotManager = fakeApi<JackpotManager>("jackpotFlow" to emptyFlow<Any>())
        val jackpots = fakeApi<JackpotsProviderContract>("getAllJackpotsMap" to emptyMap<String, Any>())
        val search = SearchGamesUseCase(object : SearchDataSource {
            override suspend fun search(query: String): Result2<List<CasinoGameEntity>> {
                queries += query
                return Result2.Success(catalogue.filter { it.name!!.contains(query) })
            }
        })
        return SearchViewModel(
            SavedStateHandle(), search,
            object : LoggedInUseCase {
                override fun invoke() = loggedIn
            },
            fakeApi<CasinoTrackerHandlerProvider>("trackEvent" to Unit),
            GameListManager(CasinoGameListJackpotMapper(jackpots, sdk), jackpotManager), jackpotManager,
            PromoEligibility(sdk), fakeApi<CasinoConfigApi>("appConfigurationName" to "ballybet"),
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SearchViewModel.shown() = gameList.value.map { it.name }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun matchesLeaveOutExcludedGamesAndALoginChangeSearchesTheSavedQueryAgain() {
        val vm = viewModel()
        scope.launch { vm.gameList.collect {} }
        idle()
        vm.excludedGameNames += "starlight"

        vm.updateSearchQuery("star")
        idle()
        assertEquals(listOf("starburst"), vm.shown())

        // The same query again does not search again; an empty one searches nothing.
        vm.updateSearchQuery("star")
        vm.updateSearchQuery("")
        idle()
        assertEquals(listOf("star"), queries)

        // A login change replays the saved query, which is now the empty one: nothing is searched.
        loggedIn.value = true
        idle()
        assertEquals(listOf("star"), queries)
    }
}
