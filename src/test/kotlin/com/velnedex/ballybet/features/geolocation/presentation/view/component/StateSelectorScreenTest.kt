package com.velnedex.ballybet.features.geolocation.presentation.view.component

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.common.model.AppConfigurationProvider
import app.config.ConfigRepository
import app.config2.StateInfo
import app.config2.StateList
import app.config2.StaticAssets
import app.environment.EnvironmentProvider
import app.stateselection.StateInfoEntity
import app.stateselection.StateSelectionUIState
import app.stateselection.StatesInfo
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import com.velnedex.ballybet.features.geolocation.models.StateSupportType
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.shared.models.navigation.StateSelectorParentScreen
import config.ConfigRepositoryImpl
import config.GeoStateRepositoryImpl
import geo.GeoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.permission.GeolocationUrlBuilder
import location.permission.GeolocationUrlHolder
import login.ObserveLoggedInStatusUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StateSelectorScreenTest {

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val stored = mutableMapOf<String, Any?>()
    private val storage = object : KeyValueStorage {
        override fun put(value: Any?, key: String): Boolean { stored[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = stored[key] as T?
        override fun remove(key: String) = stored.remove(key) != null
        override fun clear() = stored.clear()
        override fun contains(key: String) = key in stored
    }

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }.apply { registry.currentState = Lifecycle.State.RESUMED }

    private val stateChanges = StateChangeObservable(owner.lifecycleScope)
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val published = mutableListOf<GeoState>()

    private val assets = StaticAssets("", "", "", "", "", "", "", "", "")
    private val profile = StateList(listOf(StateInfo("nj", GeoState.NewJersey.key, null, assets, listOf("casino"))), null)

    private val viewModel = StateConfirmingViewModel(
        DeviceGPSCoordinatesProvider(ApplicationProvider.getApplicationContext()),
        ConfigRepositoryImpl(proxy<GeoProvider> { null }),
        GeoStateRepositoryImpl(storage),
        object : ObserveLoggedInStatusUseCase { override val value = MutableStateFlow(false) },
        proxy<ConfigRepository> { if (it == "getUserProfile") profile else throw UnsupportedOperationException(it) },
        stateChanges,
        proxy<AppConfigurationProvider> { false },
        GeolocationUrlHolder(GeolocationUrlBuilder(proxy<EnvironmentProvider> { throw UnsupportedOperationException(it) })),
    )

    init {
        scope.launch { stateChanges.stateFlow.collect { published += it } }
    }

    @After
    fun stop() = scope.cancel()

    private lateinit var root: ViewRootForTest

    private fun idle() = repeat(10) {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    private fun show(userState: GeoState) {
        val entities = listOf(
            StateInfoEntity(GeoState.NewJersey.key, listOf("casino"), StateSupportType.DEFAULT, null),
            StateInfoEntity("New York", emptyList(), StateSupportType.PARTNER_APP_STATE, "https://cfg"),
        )
        val uiState = StateSelectionUIState(
            isStandAlone = true,
            statesInfo = StatesInfo(userState, entities),
            isUserLoggedIn = false,
            screenStateSelectorParentScreen = StateSelectorParentScreen.GEO_VERIFICATION
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { StateSelectorScreen(uiState, viewModel) {} }
        idle()
        root = findRoot(activity.window.decorView)!!
    }

    private fun findRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(true)
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun allTexts() = nodes().flatMap { texts(it) }

    private fun tap(label: String) {
        nodes().filter { SemanticsActions.OnClick in it.config }
            .first { texts(it).any { t -> t.equals(label, ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aDetectedStateShowsAboveTheAvailableStatesAndALoggedOutTapPicksItAtOnce() {
        show(GeoState.NewJersey)
        val texts = allTexts().map { it.lowercase() }
        val detected = texts.indexOf("new jersey")
        assertEquals(true, detected >= 0 && detected < texts.indexOf("available in"))

        tap("New Jersey")
        assertEquals("nj", stored["geo_state_selected"])
        assertEquals(listOf<GeoState>(GeoState.NewJersey), published)
    }

    @Test
    fun withNoDetectedStateOnlyThePickerShowsAndAListedStateIsChosenByItsKey() {
        show(GeoState.NotSupported)
        assertEquals(false, allTexts().any { it.equals("available in", ignoreCase = true) })

        tap("New Jersey")
        assertEquals("nj", stored["geo_state_selected"])
        assertEquals(listOf<GeoState>(GeoState.NewJersey), published)
    }
}
