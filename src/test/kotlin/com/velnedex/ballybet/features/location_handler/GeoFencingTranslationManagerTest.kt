package com.velnedex.ballybet.features.location_handler

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.access.AccessDecision
import app.config.ConfigRepository
import app.geo2.DeviceCoordinatesResult
import app.geo2.GeoPoint
import app.geolocation.GeoFencingChecker
import app.geolocation.GeoFencingStorage
import app.storage.KeyValueStorage
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider
import config.LinkGroupsMapper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeoFencingTranslationManagerTest {
    private val storage = object : KeyValueStorage {
        private val values = mutableMapOf<String, Any?>()
        override fun put(value: Any?, key: String): Boolean { values[key] = value; return true }
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: String): T? = values[key] as T?
        override fun remove(key: String): Boolean = values.remove(key) != null
        override fun clear() = values.clear()
        override fun contains(key: String): Boolean = key in values
    }
    private val checker = GeoFencingChecker(GeoFencingStorage(storage))
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val configRepository = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ConfigRepository::class.java)
    ) { _, _, _ -> null } as ConfigRepository
    private val manager = GeoFencingTranslationManager(
        DeviceGPSCoordinatesProvider(activity),
        checker,
        activity.lifecycleScope,
        LinkGroupsMapper(configRepository),
    )
    private val state = listOf(GeoPoint(0.0, 0.0), GeoPoint(0.0, 2.0), GeoPoint(2.0, 2.0), GeoPoint(2.0, 0.0))

    private fun report(point: GeoPoint, result: DeviceCoordinatesResult) =
        checker.onLocationResult(listOf(state), point, result)

    @Test
    fun accessIsGrantedUntilTheFirstResultThenAPassIsOnlyPending() {
        manager.start()
        assertEquals(AccessDecision.Granted, manager.uiState.value)

        val inside = GeoPoint(1.0, 1.0)
        report(inside, DeviceCoordinatesResult.Granted(inside))
        assertEquals(AccessDecision.Pending, manager.uiState.value)
    }

    @Test
    fun failuresAndIdleReadingsDenyAccessWithTheirReason() {
        manager.start()
        val outside = GeoPoint(5.0, 5.0)
        report(outside, DeviceCoordinatesResult.Granted(outside))
        assertEquals(AccessDecision.Denied("LocationError"), manager.uiState.value)

        report(outside, DeviceCoordinatesResult.Idle)
        assertEquals(AccessDecision.Denied(""), manager.uiState.value)
    }
}
