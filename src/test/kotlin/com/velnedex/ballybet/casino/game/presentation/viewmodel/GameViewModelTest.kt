package com.velnedex.ballybet.casino.game.presentation.viewmodel

import android.content.res.Configuration
import android.os.Looper
import app.data.model.LastPlayedGameItemEntity
import app.ingame.BarMode
import app.ingame.InGameBarState
import app.ingame.InGameEvent
import app.ingame.LogoOption
import app.lobby.dfg.GameListSupplier
import app.resources.util.RegexGroupExtractor
import app.sdk.fake
import app.sdk.fakeSdk
import app.sdk3.GameUrl
import app.sdk3.InGameBarStateProvider
import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import com.velnedex.ballybet.casino.game.domain.provider.DalnoRioDismissedStateProvider
import com.velnedex.ballybet.casino.game.domain.provider.GameUrlType
import com.velnedex.ballybet.casino.game.domain.usecase.ObserveGameEventStatusUseCase
import gamemappers.GameConfigMapper
import gamemappers.GameErrorMapper
import gamemappers.GameUrlBuilder
import gameusecases.GameBalanceUseCase
import gameusecases.GameStateUseCase
import ingame.SessionData
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outputs.GameUiState
import outputs.GameWebViewData
import reminder.CasinoSessionReminderApi
import app.fentenex.ReminderAction

@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {

    private val reported = mutableListOf<CasinoGameEventStatus>()
    private val dismissed = MutableStateFlow<ReminderAction>(ReminderAction.NoAction.instance)
    private val reminderApi = object : CasinoSessionReminderApi {
        override val dalnoRioDismissed = dismissed
        override suspend fun reportGameEventStatus(status: CasinoGameEventStatus) {
            reported += status
        }
    }
    private val bar = InGameBarState(
        homeEnabled = true, inGameNavEnabled = true, complianceButtonState = LogoOption.None,
        gameHistoryEnabled = true, communityButtonState = BarMode.Default, shouldShowCommunityButton = false,
        operatorBarEnabled = false,
    )
    private val balance = MutableStateFlow<SessionData?>(null)

    private fun viewModel(urls: Map<String, GameUrl>): GameViewModel {
        val sdk = fakeSdk(reminderApi)
        return GameViewModel(
            fake(), fake(), fake(), fake(),
            object : GameConfigMapper {
                override fun toWebViewData(url: String) = GameWebViewData(url, "agent")
            },
            fake(),
            object : InGameBarStateProvider {
                override fun getClient() = bar
            },
            fake(), fake("saveLastPlayedGame" to true), RegexGroupExtractor(), ObserveGameEventStatusUseCase(sdk),
            GameListSupplier { InGameEvent.ResponsePostDailyFreeGames("[1]") },
            fake(), fake("lastPlayedGame" to LastPlayedGameItemEntity("reels", null, null, null, null, false)), fake(),
            DalnoRioDismissedStateProvider(sdk),
            object : GameUrlBuilder {
                override suspend fun resolveUrl(gameId: String, urlType: GameUrlType) = urls[gameId] ?: GameUrl()
            },
            fake("trackGameLaunched" to Unit), fake(), fake(), fake(),
            object : GameBalanceUseCase {
                override fun observeBalance() = balance
            },
            object : GameErrorMapper {
                override fun launchError(gameName: String) = "cannot open $gameName"
            },
            fake(),
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val GameViewModel.main get() = uiState.value as GameUiState.Main

    @Test
    fun launchingACashGameShowsItsUrlAndStartsTheReminderSession() {
        val vm = viewModel(mapOf("reels" to GameUrl(realUrl = "https://games.example/reels", demoUrl = "https://games.example/demo")))

        vm.launchGame("reels", isDemo = false, orientation = Configuration.ORIENTATION_PORTRAIT)
        idle()

        assertEquals(
            GameUiState.Main(Configuration.ORIENTATION_PORTRAIT, bar, GameWebViewData("https://games.example/reels", "agent"), InGameEvent.NoneEvent),
            vm.uiState.value,
        )
        assertEquals(listOf(CasinoGameEventStatus.StartSession), reported)
    }

    @Test
    fun aGameWithoutAUrlForItsModeShowsTheLaunchError() {
        val vm = viewModel(mapOf("reels" to GameUrl(realUrl = "https://games.example/reels")))

        vm.launchGame("reels", isDemo = true, orientation = Configuration.ORIENTATION_PORTRAIT)
        idle()

        assertEquals(GameUiState.Error("cannot open reels"), vm.uiState.value)
        assertTrue(reported.isEmpty())
    }

    @Test
    fun eventsForThePageLastUntilTheWebViewTakesThem() {
        val vm = viewModel(mapOf("reels" to GameUrl(realUrl = "https://games.example/reels")))
        vm.launchGame("reels", isDemo = false, orientation = Configuration.ORIENTATION_PORTRAIT)
        idle()

        // A disabled community button sends nothing; an enabled one opens the page's community.
        vm.onCommunityClicked(false)
        assertEquals(InGameEvent.NoneEvent, vm.main.event)
        vm.onCommunityClicked(true)
        assertEquals(InGameEvent.OpenCommunityEvent, vm.main.event)
        vm.onWebViewUpdated()

        // The history button opens, then closes, the game's history.
        vm.onGameHistoryClicked()
        assertEquals(InGameEvent.OpenGameHistoryEvent, vm.main.event)
        vm.onWebViewUpdated()
        assertEquals(InGameEvent.NoneEvent, vm.main.event)
        vm.onGameHistoryClicked()
        assertEquals(InGameEvent.CloseGameHistoryEvent, vm.main.event)

        // The page asks for its list: the daily free games answer is handed back to it.
        vm.jsBridge().postMessage("""{"event":"UNKNOWN","payload":[]}""")
        idle()
        assertEquals(InGameEvent.ResponsePostDailyFreeGames("[1]"), vm.main.event)

        // Dismissing the session reminder resumes play.
        dismissed.value = ReminderAction.ContinuePlaying.instance
        idle()
        assertEquals(InGameEvent.ResumeEvent, vm.main.event)
    }
}
