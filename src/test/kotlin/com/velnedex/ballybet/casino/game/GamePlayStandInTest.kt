package com.velnedex.ballybet.casino.game

import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ComponentImpl
import app.di.ComponentPairHolder
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.casino.game.presentation.viewmodel.GameViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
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
 * Playing a game as the app's components join it: the game screen's view model from the Hilt map resolves a stand-in
 * game's URL from its launcher config, a new gaming session's token and the launcher values the site config stored.
 */
@RunWith(RobolectricTestRunner::class)
class GamePlayStandInTest {
    private val backend = BackendStandIn()
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent

    @After
    fun stop() = backend.close()

    private fun gameViewModel(): GameViewModel {
        val component = ComponentPairHolder(app, ComponentImpl(app)).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        val map = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).hiltViewModelMap
        return map[GameViewModel::class.java]!!.get() as GameViewModel
    }

    private fun GameViewModel.launched(game: String): GameUiState {
        launchGame(game, isDemo = false, Configuration.ORIENTATION_PORTRAIT)
        val deadline = System.currentTimeMillis() + 10_000
        while (uiState.value == GameUiState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value
    }

    @Test
    fun aLobbyGameOpensInTheWrapperWithANewGamingSessionsTokenAndAnUnknownGameFails() = runBlocking {
        app.keyValueStorageProvider.get().put(backend.environment, "environment")
        app.configurationProvider.get().checkFlag(this)
        val viewModel = gameViewModel()

        val url = Uri.parse((viewModel.launched("rainbow-riches") as GameUiState.Main).webViewData.url)

        assertEquals(backend.baseUrl + "api/native/nativeWebViewWrapper_V2.html", url.buildUpon().clearQuery().build().toString())
        val game = Uri.parse(url.getQueryParameter("url"))
        assertEquals(backend.baseUrl + "applications/gx-console/staging/index.html", game.buildUpon().clearQuery().build().toString())
        assertTrue(game.getQueryParameter("sessionToken")!!.startsWith("token-"))
        assertEquals("rainbow-riches.js", game.getQueryParameter("gameLoaderFileName"))
        assertEquals("USD", game.getQueryParameter("currency"))
        assertTrue(gameViewModel().launched("no-such-game") is GameUiState.Error)
    }
}
