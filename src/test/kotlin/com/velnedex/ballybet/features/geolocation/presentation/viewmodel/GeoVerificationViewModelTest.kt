package com.velnedex.ballybet.features.geolocation.presentation.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import app.common.model.AppConfigurationProvider
import app.common.model.RemoteFeatureConfigurationProvider
import app.config.ConfigRepository
import app.config2.StateInfo
import app.config2.StateList
import app.config2.StaticAssets
import app.environment.EnvironmentProvider
import app.features.FeatureSet
import app.geo2.LocationResult
import app.geolocation.GeoFencingChecker
import app.geolocation.GeoFencingStorage
import app.request.RequestOutcome
import app.selritra.GeofencingState
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import config.GeoStateRepositoryImpl
import config.LinkGroupsMapper
import geofencing.GeoVerificationEffect
import help.HelpUrlProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logo.LogoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.Sdk
import urlutils.UrlUtils
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class GeoVerificationViewModelTest {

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
    private val effects = mutableListOf<GeoVerificationEffect>()

    private val assets = StaticAssets("", "", "", "", "", "", "", "", "")
    private val profile = StateList(listOf(StateInfo("nj", GeoState.NewJersey.key, null, assets, null)), null)
    private val configRepository = proxy<ConfigRepository> { if (it == "getUserProfile") profile else null }

    init {
        scope.launch { stateChanges.stateFlow.collect { published += it } }
    }

    /** flagsOn names the geofence flags (of both providers) that are on. */
    private fun viewModel(geoFencingFeature: Boolean, vararg flagsOn: String) = GeoVerificationViewModel(
        Sdk(listOf(FeatureSet("geolocation", mapOf(GeoLocationFeatures.GEO_FENCING to geoFencingFeature), false))),
        configRepository,
        proxy<AppConfigurationProvider> { it in flagsOn },
        GeoFencingChecker(GeoFencingStorage(storage)),
        proxy<UrlUtils> { throw UnsupportedOperationException(it) },
        DeviceGPSCoordinatesProvider(ApplicationProvider.getApplicationContext()),
        stateChanges,
        GeoStateRepositoryImpl(storage),
        LinkGroupsMapper(configRepository),
        proxy<RemoteFeatureConfigurationProvider> { it in flagsOn },
        proxy<LogoProvider> { throw UnsupportedOperationException(it) },
        proxy<HelpUrlProvider> { throw UnsupportedOperationException(it) },
        proxy<EnvironmentProvider> { throw UnsupportedOperationException(it) },
    ).also { vm -> scope.launch { vm.events.collect { effects += it } } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stop() = scope.cancel()

    @Test
    fun theChosenStateIsSavedThenTheGeofenceIsAskedForOnlyWhileItIsOnAndNeitherValidatedNorFailed() {
        val geofenceOn = arrayOf("isGeoFencingEnabled", "isGeofencingConfigured")

        viewModel(true, *geofenceOn).chooseState()
        idle()
        assertEquals("nj", stored["geo_state_selected"])
        assertEquals(listOf<GeoVerificationEffect>(GeoVerificationEffect.Navigate), effects)
        assertEquals(emptyList<GeoState>(), published)

        viewModel(true, *geofenceOn, "isGeofenceValidated").chooseState()
        viewModel(true, *geofenceOn, "hasGeofenceError").chooseState()
        viewModel(true, "isGeoFencingEnabled").chooseState()
        idle()
        assertEquals(1, effects.size)
        assertEquals(List<GeoState>(3) { GeoState.NewJersey }, published)
    }

    @Test
    fun withGeofencingOffTheStoredVerificationIsClearedAndReportedAsPassed() {
        stored["geo_fencing_latitude"] = 1.0
        val vm = viewModel(false)
        vm.onCreate(owner)
        idle()
        val result = (vm.uiState.value as GeofencingState.GeofencingResultState).result as LocationResult.Success
        assertEquals(0.0, result.coordinates.latitude, 0.0)
        assertEquals(true, stored["geo_fencing_verified"])
        assertEquals(null, stored["geo_fencing_latitude"])

        val kept = viewModel(true)
        kept.onCreate(owner)
        idle()
        assertEquals(GeofencingState.Pending, kept.uiState.value)
    }

    @Test
    fun refreshingAsksForThePermissionAgainTellingWhetherTheLastOutcomeWasPending() {
        val vm = viewModel(true)
        vm.resetState(RequestOutcome.Pending())
        idle()
        assertEquals(GeofencingState.Pending, vm.uiState.value)
        vm.refreshState()
        assertEquals(GeofencingState.GeofencingRequestPermissionState(true), vm.uiState.value)

        // A null outcome keeps the previous one.
        vm.resetState(null)
        idle()
        vm.refreshState()
        assertEquals(GeofencingState.GeofencingRequestPermissionState(true), vm.uiState.value)

        vm.resetState(RequestOutcome.Failure("location"))
        idle()
        vm.refreshState()
        assertEquals(GeofencingState.GeofencingRequestPermissionState(false), vm.uiState.value)
    }
}
