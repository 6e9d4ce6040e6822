package com.velnedex.ballybet.casino.gameinfo

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.gameinfo.GameInfoAction
import app.gameinfo.GameInfoScreenState
import app.di.ComponentImpl
import app.di.ComponentPairHolder
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * The game info of a game the backend doesn't know, through the view model as the app's components make it: nothing
 * shows and the player is told the game is not available (GamePlayScreenTest opens a known game's info).
 */
@RunWith(RobolectricTestRunner::class)
class GameInfoScreenStandInTest {
    private val backend = BackendStandIn()
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun stop() {
        scope.cancel()
        backend.close()
    }

    @Test
    fun aGameTheBackendDoesNotKnowIsNotAvailable() {
        app.keyValueStorageProvider.get().put(backend.environment, "environment")
        val component = ComponentPairHolder(app, ComponentImpl(app)).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        val map = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).hiltViewModelMap
        val unknown = map[GameInfoViewModel::class.java]!!.get() as GameInfoViewModel
        val effects = mutableListOf<GameInfoAction>()
        scope.launch { unknown.effects.collect { effects += it } }

        unknown.init("no-such-game")
        val end = System.currentTimeMillis() + 10_000
        while (effects.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(GameInfoScreenState.Idle, unknown.uiState.value)
        assertEquals(listOf<GameInfoAction>(GameInfoAction.ShowGameIsNotAvailableToast), effects)
    }
}
