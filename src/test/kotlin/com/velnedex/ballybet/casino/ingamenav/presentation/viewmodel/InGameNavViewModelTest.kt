package com.velnedex.ballybet.casino.ingamenav.presentation.viewmodel

import android.os.Looper
import app.config5.SessionApi
import app.config5.SessionData
import app.data.model.GameEntity.CasinoGameEntity
import app.data.model.LastPlayedGameItemEntity
import app.data.model.Result2
import app.navigation4.Action
import app.sdk.fakeApi
import app.sdk.testSdk
import app.sdk3.LastPlayedGameRepository
import casino.promo.PromoEligibility
import com.velnedex.ballybet.casino.ingamenav.presentation.output.InGameNavCategoryState
import com.velnedex.ballybet.casino.search.domain.searchHandler.GameListManager
import com.velnedex.ballybet.casino.shared.domain.jackpots.mapper.CasinoGameListJackpotMapper
import datasource.InGameNavDataSource
import games.GameSection
import games.InGameNavCategoryEntity
import jackpot.JackpotManager
import jackpots.JackpotsProviderContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.InGameNavGetCategoryListUseCase2
import usecase.SessionDataUseCase

@RunWith(RobolectricTestRunner::class)
class InGameNavViewModelTest {

    private fun game(name: String, realUrl: String = "/games/$name") =
        CasinoGameEntity(title = name, name = name, realUrl = realUrl, isVisible = true, isVisibleInSearch = true)

    private fun category(id: String) = InGameNavCategoryEntity(id, id, id, "/$id", listOf("native-*"))

    private val sections = mapOf(
        "homepage" to listOf(GameSection.GamesWrapperEntity("Top", "s1", "top", null, listOf(game("recent"), game("starburst")))),
        "slots" to listOf(GameSection.GamesWrapperEntity("Slots", "s2", "slots", null, listOf(game("reels"), game("dfg-promo", "/promo/dfg")))),
    )
    private val fetched = mutableListOf<String>()
    private val session = MutableStateFlow(SessionData("m", 1.0, 0.0, "t", true, "u", 1))
    // The view model loads on each session emission; the tests emit once the game list is watched.
    private val sessionChanges = MutableSharedFlow<SessionData>(replay = 1)
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    private fun viewModel(): InGameNavViewModel {
        val sdk = testSdk(sessionApi = fakeApi<SessionApi>("observeSessionData" to session))
        val jackpotManager = fakeApi<JackpotManager>("jackpotFlow" to emptyFlow<Any>())
        val jackpots = fakeApi<JackpotsProviderContract>("getAllJackpotsMap" to emptyMap<String, Any>())
        return InGameNavViewModel(
            getCategoryListUseCase = object : InGameNavGetCategoryListUseCase2 {
                override suspend fun getCategoryList() = listOf(category("homepage"), category("slots"))
            },
            getSessionDataUseCase = object : SessionDataUseCase {
                override fun invoke() = sessionChanges
            },
            casinoStorageProvider = fakeApi<LastPlayedGameRepository>(
                "getLastPlayedGame" to LastPlayedGameItemEntity("recent", null, null, null, null, false),
            ),
            marketingSuppressionManager = PromoEligibility(sdk),
            gameListManager = GameListManager(CasinoGameListJackpotMapper(jackpots, sdk), jackpotManager),
            inGameNavDataSource = object : InGameNavDataSource {
                override suspend fun getCategories() = Result2.Success(emptyList<InGameNavCategoryEntity>())
                override suspend fun getSection(sectionId: String): Result2<List<GameSection>> {
                    fetched += sectionId
                    return sections[sectionId]?.let { Result2.Success(it) } ?: Result2.Fail(Throwable("no section"))
                }
            },
            jackpotManager = jackpotManager,
        )
    }

    // Opens the view model on the first session; the list is one state list changed in place, and
    // watching it keeps the game list flowing.
    private fun openedViewModel() = viewModel().also { vm ->
        scope.launch { vm.gameListState.collect {} }
        sessionChanges.tryEmit(session.value)
        idle()
    }

    private fun InGameNavViewModel.shown() = gameListState.value.map { it.name }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun opensOnTheHomepageWithoutTheLastPlayedGameAndRefetchesOnlyANewCategory() {
        val vm = openedViewModel()

        // The first tab is highlighted and the homepage's games are shown, less the last played one.
        assertEquals(InGameNavCategoryState.Main(listOf(category("homepage"), category("slots")), 0), vm.uiState.value)
        assertEquals(listOf("starburst"), vm.shown())

        vm.onCategoryClick(1, "slots")
        idle()
        assertEquals(1, (vm.uiState.value as InGameNavCategoryState.Main).categoryClickIndex)
        assertEquals(listOf("reels", "dfg-promo"), vm.shown())

        // The selected category again fetches nothing.
        vm.onCategoryClick(1, "slots")
        idle()
        assertEquals(listOf("homepage", "slots"), fetched)
    }

    @Test
    fun aNewSessionBeforeAnyTapReloadsTheHomepage() {
        val vm = openedViewModel()
        sessionChanges.tryEmit(session.value.copy(balance = 2.0))
        idle()

        assertEquals(listOf("homepage", "homepage"), fetched)
    }

    @Test
    fun aFailedReloadOnANewSessionStillLetsLaterSessionsReload() {
        val vm = openedViewModel()
        vm.onCategoryClick(1, "broken")
        idle()
        // The session's reload of the broken category fails.
        sessionChanges.tryEmit(session.value.copy(balance = 2.0))
        idle()
        vm.onCategoryClick(1, "slots")
        idle()
        sessionChanges.tryEmit(session.value.copy(balance = 3.0))
        idle()

        assertEquals(listOf("homepage", "broken", "broken", "slots", "slots"), fetched)
    }

    @Test
    fun aFailedCategoryMovesTheHighlightAndKeepsTheGamesShown() {
        val vm = openedViewModel()

        vm.onCategoryClick(1, "broken")
        idle()

        assertEquals(1, (vm.uiState.value as InGameNavCategoryState.Main).categoryClickIndex)
        assertEquals(listOf("starburst"), vm.shown())
    }

    @Test
    fun aPromoGameSendsASuppressedPlayerHomeAndAnyOtherGameLaunches() {
        val vm = viewModel()
        val effects = mutableListOf<Action>()
        scope.launch { vm.effects.collect { effects += it } }
        sessionChanges.tryEmit(session.value)
        idle()

        vm.onGameClick(game("dfg-promo", "/promo/dfg"))
        vm.onGameClick(game("reels"))
        idle()

        assertEquals(listOf(Action.Home, Action.LaunchGame("reels")), effects)
    }
}
