package com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel

import android.os.Looper
import app.cyvevia.FlagSource
import app.cyvevia.SessionInfo
import app.gameinfo.FormState
import app.gameinfo.GameInfoAction
import app.gameinfo.GameInfoScreenState
import app.gameinfo.GameInfoStyle
import app.lobby.dfg.GetGameInfo
import app.sdk.fake
import com.velnedex.ballybet.casino.gameinfo.presentation.output.ActiveTab
import gameinfo.GameInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameInfoViewModelTest {
    private val games = mapOf(
        "reels" to GameInfo(id = "1", name = "reels", url = "/reels", introduction = "", statusBarColour = 7),
        "gone" to GameInfo(name = "gone"),
    )
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    private fun viewModel() = GameInfoViewModel(
        object : GetGameInfo {
            override suspend fun getGameInfo(gameId: String) = games.getValue(gameId)
        },
        object : FlagSource {
            override fun invoke() = true
        },
        object : SessionInfo {
            override fun fontSourcePath(): String? = null
            override fun logoUrl() = "https://cdn.example/"
            override fun complianceUrl() = "https://cdn.example/rg"
        },
        fake("isRgLogoEnabled" to true),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aGameWithInfoOpensExpandedOnHowToPlayWhenItHasNoIntroduction() {
        val vm = viewModel()
        val effects = mutableListOf<GameInfoAction>()
        scope.launch { vm.effects.collect { effects += it } }

        vm.init("reels")
        idle()

        assertEquals(
            GameInfoScreenState.Main(
                games.getValue("reels"),
                FormState(isExpanded = true, activeTab = ActiveTab.HOW_TO_PLAY, shouldShowRGLogo = true),
                GameInfoStyle("", "https://cdn.example/", "https://cdn.example/rg"),
            ),
            vm.uiState.value,
        )
        vm.setCollapsed(true)
        vm.launchGame(isDemo = true)
        idle()
        assertEquals(false, (vm.uiState.value as GameInfoScreenState.Main).formState.isExpanded)
        assertEquals(listOf(GameInfoAction.UpdateStatusBarColour(7), GameInfoAction.LaunchDemoGame("reels")), effects)
    }

    @Test
    fun aGameWithoutAUrlStaysIdleAndSaysItIsNotAvailable() {
        val vm = viewModel()
        val effects = mutableListOf<GameInfoAction>()
        scope.launch { vm.effects.collect { effects += it } }

        vm.init("gone")
        idle()

        assertEquals(GameInfoScreenState.Idle, vm.uiState.value)
        assertEquals(listOf<GameInfoAction>(GameInfoAction.ShowGameIsNotAvailableToast), effects)
    }
}
