package com.velnedex.ballybet.casino.game

import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.firebase.FirebaseCdnUrls
import app.gameinfo.GameInfoAction
import app.gameinfo.GameInfoScreenState
import app.di.ComponentImpl
import app.di.ComponentPairHolder
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.casino.game.presentation.viewmodel.GameViewModel
import com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import outputs.GameUiState
import standin.BackendStandIn

/**
 * Playing a game as the app's components join it: the game info's view model from the Hilt map shows a stand-in game's
 * info with the responsible gaming logo, and its play button names the game; the game screen's view model resolves its
 * URL from its launcher config, a new gaming session's token and the launcher values the site config stored.
 */
@RunWith(RobolectricTestRunner::class)
class GamePlayStandInTest {
    private val backend = BackendStandIn().also { System.setProperty("firebase.remoteconfig.url", it.remoteConfigUrl) }
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent

    @After
    fun stop() {
        System.clearProperty("firebase.remoteconfig.url")
        backend.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private inline fun <reified T> viewModel(): T {
        val component = ComponentPairHolder(app, ComponentImpl(app)).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        val map = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).hiltViewModelMap
        return map[T::class.java]!!.get() as T
    }

    private fun GameViewModel.launched(game: String): GameUiState {
        launchGame(game, isDemo = false, Configuration.ORIENTATION_PORTRAIT)
        idleUntil { uiState.value != GameUiState.Loading }
        return uiState.value
    }

    @Test
    fun aGamesInfoPlaysItInTheWrapperWithANewGamingSessionsTokenAndAnUnknownGameFails() = runBlocking {
        app.keyValueStorageProvider.get().put(backend.environment, "environment")
        val cdn = app.firebaseCdnProvider.get().getCdnUrls()
        idleUntil { cdn.value != FirebaseCdnUrls() }
        // What the launcher loads: the site config and the site-wide configs (the venture font among them).
        app.configurationProvider.get().checkFlag(this)
        app.configRepositoryProvider.get().fetchRemoteData(this)
        val info = viewModel<GameInfoViewModel>()
        info.init("rainbow-riches")
        idleUntil { info.uiState.value is GameInfoScreenState.Main }
        val style = (info.uiState.value as GameInfoScreenState.Main).gameInfoStyle
        assertEquals(listOf("fonts/roboto_regular.ttf", backend.baseUrl + "images/compliance-logo.png", backend.baseUrl + "responsible-gaming"),
            listOf(style.fontSourcePath, style.baseUrl, style.complianceUrl))
        val play = async(Dispatchers.Unconfined) { info.effects.first { it is GameInfoAction.LaunchGame } as GameInfoAction.LaunchGame }
        info.launchGame(isDemo = false)
        idleUntil { play.isCompleted }

        val url = Uri.parse((viewModel<GameViewModel>().launched(play.await().name) as GameUiState.Main).webViewData.url)

        assertEquals(backend.baseUrl + "api/native/nativeWebViewWrapper_V2.html", url.buildUpon().clearQuery().build().toString())
        val game = Uri.parse(url.getQueryParameter("url"))
        assertEquals(backend.baseUrl + "applications/gx-console/staging/index.html", game.buildUpon().clearQuery().build().toString())
        assertTrue(game.getQueryParameter("sessionToken")!!.startsWith("token-"))
        assertEquals("rainbow-riches.js", game.getQueryParameter("gameLoaderFileName"))
        assertEquals("USD", game.getQueryParameter("currency"))
        assertTrue(viewModel<GameViewModel>().launched("no-such-game") is GameUiState.Error)
    }
}
