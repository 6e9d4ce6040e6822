package com.velnedex.ballybet.features.geolocation.presentation.view

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.selritra.GeofencingState
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import geolocation.geolocationConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import start.StartedApp

/**
 * Geo verification from the start with geofencing on: the location screen from the geolocation config, the location
 * settings check, the permission request and the location check.
 */
@RunWith(RobolectricTestRunner::class)
class GeoVerificationScreenTest {

    private val backend = BackendStandIn()
    private lateinit var started: StartedApp

    @After
    fun stop() = backend.close()

    @Test
    fun withGeofencingOnTheLauncherOpensTheLocationScreenWhichAsksForThePermissionAndChecksTheLocation() {
        started = StartedApp(backend)
        // Geofencing on, as the dev config stores it (it outweighs the remote feature config).
        val sdk = started.component.sdkProvider.get()
        sdk.setFeatureEnabled(sdk.getFeatureSet(geolocationConfig.name), GeoLocationFeatures.GEO_FENCING, true)
        started.component.keyValueStorageProvider.get().put(mapOf(GeoLocationFeatures.GEO_FENCING.toString() to true), "local_feature_switching")

        // The launcher opens the location screen (which also asks for the notification permission, left unanswered here):
        // the config's texts and, once loaded from the stand-in, its picture.
        val start = started.app.packageManager.getLaunchIntentForPackage(started.app.packageName)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, start).setup().get()
        val next = started.waitFor(30_000) { shadowOf(launcher).nextStartedActivity }!!
        assertEquals(GeoVerificationActivity::class.java.name, next.component!!.className)
        val controller = Robolectric.buildActivity(GeoVerificationActivity::class.java, next).setup()
        var geo = controller.get()
        started.waitFor(10_000) { "Share your location".takeIf { it in started.screenTexts(geo) } }
        val screen = listOf("Location", "Share your location", "SKIP LOCATION CHECK", "CONTINUE", "We need your location to let you play.")
        assertEquals(screen, started.screenTexts(geo))

        // With the device's location off, Play services' settings check (no service here) fails: the popup asks for it,
        // also once the screen is restored.
        val locationService = shadowOf(started.app.getSystemService(LocationManager::class.java))
        locationService.setLocationEnabled(false)
        tap(started.nodes(geo), "Continue")
        // The system saves the screen in the background and later restores it from that state, popup included.
        val saved = android.os.Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        geo = Robolectric.buildActivity(GeoVerificationActivity::class.java, next).setup(saved).get()
        started.waitFor(1_000) { null }
        val popup = geo.supportFragmentManager.findFragmentByTag("geo-comply-popup") as DialogFragment
        val popupNodes = windowNodes(popup.dialog!!.window!!.decorView)
        assertEquals(listOf("Venture logo", "Location required", "Turn on your device's location to continue.", "OK"),
            popupNodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })

        // Location on: the permission is asked for and granted; the location comes from Play services' fused location,
        // which can't answer here, so the check has no position and the screen stays.
        locationService.setLocationEnabled(true)
        tap(popupNodes, "OK")
        tap(started.nodes(geo), "Continue")
        val request = shadowOf(geo).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        shadowOf(started.app).grantPermissions(*request.requestedPermissions)
        geo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        started.waitFor(2_000) { null }
        assertTrue(ViewModelProvider(geo)[GeoVerificationViewModel::class.java].uiState.value is GeofencingState.Granted)
        assertNull(geo.supportFragmentManager.findFragmentByTag("geo-comply-popup"))
        assertEquals(screen, started.screenTexts(geo))
    }

    /** A window's Compose nodes (the popup's dialog is a window of its own). */
    private fun windowNodes(view: View): List<SemanticsNode> = (view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(true)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { windowNodes(group.getChildAt(it)) } }.orEmpty()

    private fun tap(nodes: List<SemanticsNode>, label: String) {
        nodes.first { node -> SemanticsActions.OnClick in node.config &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        started.waitFor(1_000) { null }
    }
}
