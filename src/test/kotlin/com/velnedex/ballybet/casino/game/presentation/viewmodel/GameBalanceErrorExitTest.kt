package com.velnedex.ballybet.casino.game.presentation.viewmodel

import android.content.res.Configuration
import android.os.Looper
import app.append.GameSessionData
import app.compliance.GameSessionUseCase
import app.config5.SessionApi
import app.fentenex.ReminderAction
import app.resources.util.RegexGroupExtractor
import app.sdk.fake
import app.sdk.fakeApi
import app.sdk.fakeSdk
import app.sdk3.GameUrl
import com.velnedex.ballybet.casino.contracts.dalnorio.CasinoGameEventStatus
import com.velnedex.ballybet.casino.game.domain.provider.DalnoRioDismissedStateProvider
import com.velnedex.ballybet.casino.game.domain.provider.GameUrlType
import com.velnedex.ballybet.casino.game.domain.usecase.ObserveGameEventStatusUseCase
import currency.CurrencyApi
import gamemappers.GameLaunchErrorMapper
import gamemappers.GameUrlBuilder
import gameusecases.GameFinishedExitUseCase
import gameusecases.SessionBalanceUseCase
import ingame.SessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listener.GameFinishedListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import outputs.GameEffect
import outputs.GameUiState
import reminder.CasinoSessionReminderApi
import app.config5.SessionData as MemberSession

/** The game screen's operator bar figures, launch error and exit, through GameViewModel. */
@RunWith(RobolectricTestRunner::class)
class GameBalanceErrorExitTest {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val loggedIn = MutableStateFlow(true)
    private var finished = 0

    @After
    fun tearDown() = scope.cancel()

    private fun viewModel(): GameViewModel {
        val reminderApi = object : CasinoSessionReminderApi {
            override val dalnoRioDismissed = MutableStateFlow<ReminderAction>(ReminderAction.NoAction.instance)
            override suspend fun reportGameEventStatus(status: CasinoGameEventStatus) {}
        }
        val sdk = fakeSdk(reminderApi)
        val session = MemberSession("7", 1234.5, 0.0, "", false, "player", 7)
        val sessionApi = fakeApi<SessionApi>("observeIsLoggedIn" to loggedIn, "observeSessionData" to MutableStateFlow(session))
        val gameSession = object : GameSessionUseCase {
            override suspend fun getGameSession() = GameSessionData(totalWins = 25.5)
        }
        return GameViewModel(
            fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            GameFinishedExitUseCase(object : GameFinishedListener {
                override fun onGameFinished() {
                    finished++
                }
            }),
            fake(), RegexGroupExtractor(), ObserveGameEventStatusUseCase(sdk), fake(), fake(), fake(), fake(),
            DalnoRioDismissedStateProvider(sdk),
            object : GameUrlBuilder {
                override suspend fun resolveUrl(gameId: String, urlType: GameUrlType) = GameUrl(realUrl = "https://games.example/reels")
            },
            fake(), fake(), fake(), fake(),
            SessionBalanceUseCase(sessionApi, gameSession, fakeApi<CurrencyApi>("currencyCode" to "USD")),
            GameLaunchErrorMapper(RuntimeEnvironment.getApplication()),
            fake(),
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBarShowsTheMembersFiguresAGameWithoutUrlIsNotAvailableAndHomeFinishesTheGame() {
        val vm = viewModel()
        val effects = mutableListOf<GameEffect>()
        scope.launch { vm.effects.collect { effects += it } }
        idle()

        // Logged in: the session's balance and the game session's wins, in the member's currency.
        assertEquals(SessionData("$1,234.50", "$25.50", ""), vm.operatorBar().value)
        loggedIn.value = false
        idle()
        assertNull(vm.operatorBar().value)

        // The game has no demo URL.
        vm.launchGame("reels", isDemo = true, orientation = Configuration.ORIENTATION_PORTRAIT)
        idle()
        assertEquals(GameUiState.Error("This game is not available right now."), vm.uiState.value)

        vm.onHomeClicked()
        idle()
        assertEquals(1, finished)
        assertEquals(listOf<GameEffect>(GameEffect.Home), effects)
    }
}
