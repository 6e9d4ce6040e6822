package com.velnedex.ballybet.features.geolocation.presentation.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.common.model.AppConfigurationProvider
import app.config.ConfigRepository
import app.config2.PartnerAppStateInfo
import app.config2.StateInfo
import app.config2.StateList
import app.config2.StaticAssets
import app.environment.EnvironmentProvider
import app.stateselection.NavigationCommand
import app.stateselection.StateInfoEntity
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import com.velnedex.ballybet.features.geolocation.models.StateSupportType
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StateConfirmingViewModelTest {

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
    private val effects = mutableListOf<NavigationCommand>()

    private val assets = StaticAssets("", "", "", "", "", "", "", "", "")
    private val profile = StateList(
        listOf(StateInfo("nj", GeoState.NewJersey.key, null, assets, listOf("casino"))),
        listOf(PartnerAppStateInfo("partner/ny.json", "ny", "New York", null))
    )
    private val live = Environment(
        name = "live", websiteName = "site", baseUrl = "https://www.live/", chatUrl = "", cdnUrl = "",
        chatPort = 0, paymentsUrl = "", helpUrl = "", locale = Locale.UK
    )

    private fun viewModel(vararg flagsOn: String) = StateConfirmingViewModel(
        DeviceGPSCoordinatesProvider(ApplicationProvider.getApplicationContext()),
        ConfigRepositoryImpl(proxy<GeoProvider> { null }),
        GeoStateRepositoryImpl(storage),
        object : ObserveLoggedInStatusUseCase { override val value = MutableStateFlow(false) },
        proxy<ConfigRepository> { if (it == "getUserProfile") profile else throw UnsupportedOperationException(it) },
        stateChanges,
        proxy<AppConfigurationProvider> { it in flagsOn },
        GeolocationUrlHolder(GeolocationUrlBuilder(proxy<EnvironmentProvider> {
            if (it == "getActiveEnvironment") live else throw UnsupportedOperationException(it)
        })),
    ).also { vm ->
        scope.launch { vm.uiEffects.collect { effects += it } }
    }

    init {
        scope.launch { stateChanges.stateFlow.collect { published += it } }
    }

    private fun select(vm: StateConfirmingViewModel, listed: StateInfoEntity? = null) {
        vm.onStateSelected(GeoState.NewJersey, listed)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = scope.cancel()

    @Test
    fun aChosenStateIsSavedThenPublishedUnlessNavigationAndPartnerAppsAreBothOnAndNothingBlocks() {
        select(viewModel())
        assertEquals("nj", stored["geo_state_selected"])
        assertEquals(listOf<GeoState>(GeoState.NewJersey), published)

        select(viewModel("isNavigationEnabled", "isPartnerAppEnabled"))
        assertEquals(listOf<NavigationCommand>(NavigationCommand.NavigateToGalroZa("NJ")), effects)
        assertEquals(1, published.size)

        select(viewModel("isNavigationEnabled", "isPartnerAppEnabled", "isBlocked"))
        assertEquals(2, published.size)
        assertEquals(1, effects.size)
    }

    @Test
    fun aPartnerAppStateOpensItsDownloadPageAndLeavesTheSavedStateAlone() {
        select(viewModel(), StateInfoEntity("New York", emptyList(), StateSupportType.PARTNER_APP_STATE, "https://cfg"))
        assertEquals(listOf<NavigationCommand>(NavigationCommand.NavigateToDownloadPartnerApp("https://cfg")), effects)
        assertEquals(emptyMap<String, Any?>(), stored)
        assertEquals(emptyList<GeoState>(), published)
    }

    @Test
    fun theSelectionListsProfileStatesThenPartnerStatesWithTheirConfigUrlOnTheActiveHost() {
        val vm = viewModel()
        vm.initWith(StateSelectorParentScreen.GEO_VERIFICATION)
        val selection = vm.buildSelectionState(true, null).input
        assertEquals(GeoState.NotSupported, selection.statesInfo.userState)
        assertEquals(
            listOf(
                StateInfoEntity(GeoState.NewJersey.key, listOf("casino"), StateSupportType.DEFAULT, null),
                StateInfoEntity("New York", emptyList(), StateSupportType.PARTNER_APP_STATE, "https://www.live/partner/ny.json?locale=en_GB"),
            ),
            selection.statesInfo.stateList
        )
    }
}
