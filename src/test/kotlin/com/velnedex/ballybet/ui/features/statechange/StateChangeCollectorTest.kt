package com.velnedex.ballybet.ui.features.statechange

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.casino.cache.GameCacheApi
import app.config.ConfigRepository
import app.config2.StateInfo
import app.config2.StateList
import app.config2.StaticAssets
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import kotlinx.coroutines.runBlocking
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.VerticalTypeSource
import utils.IntentUtils
import java.lang.reflect.Proxy

/** A change of state: the new state's vertical, a cleared lobby cache, logout and a restart from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StateChangeCollectorTest {
    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += (listOf(method.name) + args.orEmpty().map { it.toString() }).joinToString(" ")
            answer(method.name)
        } as T

    private fun state(key: String, verticals: List<String>?) =
        StateInfo(key, key, null, StaticAssets("", "", "", "", "", "", "", "", null), verticals)

    private fun collect(state: GeoState, chosenVertical: VerticalType?) {
        calls.clear()
        val verticals = object : VerticalTypeSource {
            override fun setVertical(vertical: VerticalType) { calls += "setVertical $vertical" }
            override fun getVertical() = chosenVertical
        }
        val profile = StateList(listOf(state("nj", listOf("CASINO", "SPORTS")), state("pa", null)), null)
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val handler = StateChangeHandler(
            recorder<IntentUtils>(), StateChangeObservable(owner.lifecycleScope), verticals, owner.lifecycleScope,
            recorder<ConfigRepository> { if (it == "getUserProfile") profile else null },
            recorder<GameCacheApi>(), RuntimeEnvironment.getApplication().resources,
            LogoutUseCase(object : LogoutActionsHelper2 { override suspend fun logout(): Boolean { calls += "logout"; return true } }),
        )
        runBlocking { StateChangeCollector(handler, verticals.getVertical() != null).emit(state) }
        calls.remove("getUserProfile")
    }

    @Test
    fun theNewStatesFirstVerticalIsTakenOnlyWhenNoneIsChosen() {
        val reset = listOf("clearCache", "setSectionCacheState EMPTY", "logout", "restartApp true")

        collect(GeoState.NewJersey, null)
        assertEquals(listOf("setVertical CASINO") + reset, calls)

        // A state that lists no verticals falls back to the sportsbook.
        collect(GeoState.Pennsylvania, null)
        assertEquals(listOf("setVertical SPORTS") + reset, calls)

        collect(GeoState.NewJersey, VerticalType.SPORTS)
        assertEquals(reset, calls)
    }
}
