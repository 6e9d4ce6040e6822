package com.velnedex.ballybet.casino.game.domain.provider

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.model.LastPlayedGameItemEntity
import app.data.model.RemoteLastPlayedGameBarEntity
import app.di.AppComponent
import app.di.ComponentImpl
import app.di.ComponentPairHolder
import app.features.getCoreConfig
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.LobbyViewModel
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The casino lobby's last played game bar, from the lobby's view model as the app's components build it. */
@RunWith(RobolectricTestRunner::class)
class LastPlayedGameBarTest {
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val backend = BackendStandIn().also { app.keyValueStorageProvider.get().put(it.environment, "environment") }
    private val sdk = app.sdkProvider.get()

    @After
    fun stop() {
        sdk.setFeatureEnabled(sdk.getCoreConfig(), CoreFeatures.LAST_PLAYED_GAME_BAR, false)
        backend.close()
    }

    private fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theBarShowsTheStoredGameOnlyWhileTheBarIsEnabledAndAGameWasPlayed() {
        val component = ComponentPairHolder(app, ComponentImpl(app)).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        val map = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).hiltViewModelMap
        val lobby = map[LobbyViewModel::class.java]!!.get() as LobbyViewModel
        app.lastPlayedGameRepositoryProvider.get().saveLastPlayedGame(LastPlayedGameItemEntity(
            "${backend.baseUrl}games/rainbow-riches", "Rainbow Riches", null, null, null, lastPlayedGameModeIsDemo = true))

        // A game was played, but the bar is off (the flag set lives on between tests): the lobby shows no bar.
        sdk.setFeatureEnabled(sdk.getCoreConfig(), CoreFeatures.LAST_PLAYED_GAME_BAR, false)
        lobby.init("table")
        lobby.getLastPlayedGame()
        idleUntil(timeoutMillis = 1_000) { lobby.lastPlayedGameBarEntity.value.gameEntity != null }
        assertNull(lobby.lastPlayedGameBarEntity.value.gameEntity)

        // Enabled: the stored game, in demo mode, in the bar's default look (no bar config is served).
        sdk.setFeatureEnabled(sdk.getCoreConfig(), CoreFeatures.LAST_PLAYED_GAME_BAR, true)
        lobby.getLastPlayedGame()
        idleUntil { lobby.lastPlayedGameBarEntity.value.gameEntity != null }
        val bar = lobby.lastPlayedGameBarEntity.value
        assertEquals("Rainbow Riches", bar.gameEntity!!.title)
        assertEquals(true, bar.gameMode)
        assertEquals(RemoteLastPlayedGameBarEntity(), bar.gameBarConfiguration)

        // Dismissed, the game is forgotten: asking again shows no bar.
        lobby.onDismissLastPlayedGame()
        lobby.getLastPlayedGame()
        idleUntil(timeoutMillis = 300) { false }
        assertNull(lobby.lastPlayedGameBarEntity.value.gameEntity)
        assertFalse(app.lastPlayedGameRepositoryProvider.get().hasLastPlayedGame())
    }
}
