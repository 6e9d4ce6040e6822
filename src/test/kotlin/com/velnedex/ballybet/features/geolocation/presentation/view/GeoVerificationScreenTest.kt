package com.velnedex.ballybet.features.geolocation.presentation.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.selritra.GeofencingState
import app.storage2.VerticalTypeProvider
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import config.GeoStateRepositoryImpl
import geolocation.geolocationConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.BackendStandIn

/**
 * Geo verification from the start with geofencing on: the location screen from the geolocation config, the location
 * settings check, the permission request and the location check.
 */
@RunWith(RobolectricTestRunner::class)
class GeoVerificationScreenTest {

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun withGeofencingOnTheLauncherOpensTheLocationScreenWhichAsksForThePermissionAndChecksTheLocation() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        // AppStartScreenTest's settings, with geofencing on as the dev config stores it (over the remote feature config).
        val component = app.generatedComponent() as AppComponent
        val storage = component.keyValueStorageProvider.get()
        storage.put(backend.environment, "environment")
        System.setProperty("firebase.remoteconfig.url", backend.remoteConfigUrl)
        GeoStateRepositoryImpl(storage).saveSelectedState(GeoState.NewJersey)
        component.onBoardingRepositoryProvider.get().markOnBoardingComplete()
        val sdk = component.sdkProvider.get()
        VerticalTypeProvider(storage, storage, sdk).setVertical(VerticalType.CASINO)
        sdk.setFeatureEnabled(sdk.getFeatureSet(geolocationConfig.name), GeoLocationFeatures.GEO_FENCING, true)
        storage.put(mapOf(GeoLocationFeatures.GEO_FENCING.toString() to true), "local_feature_switching")
        ShadowChoreographer.setPaused(true)

        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(start.component!!.className) as Class<Activity>, start).setup().get()
        val next = waitFor(30_000) { shadowOf(launcher).nextStartedActivity }!!
        assertEquals(GeoVerificationActivity::class.java.name, next.component!!.className)
        val geo = Robolectric.buildActivity(GeoVerificationActivity::class.java, next).setup().get()
        // The config's texts and, once loaded from the stand-in, its picture.
        waitFor(10_000) { "Share your location".takeIf { it in shown(geo.window.decorView) } }
        val screen = listOf("Location", "Share your location", "SKIP LOCATION CHECK", "CONTINUE", "We need your location to let you play.")
        assertEquals(screen, shown(geo.window.decorView))

        // With the device's location off, Play services' settings check (no service here) fails: the popup asks for it.
        val locationService = shadowOf(app.getSystemService(LocationManager::class.java))
        locationService.setLocationEnabled(false)
        tap(geo.window.decorView, "Continue")
        val popup = geo.supportFragmentManager.findFragmentByTag("geo-comply-popup") as DialogFragment
        assertEquals(listOf("Venture logo", "Location required", "Turn on your device's location to continue.", "OK"), shown(popup.dialog!!.window!!.decorView))

        // Location on: the permission is asked for and granted; the location comes from Play services' fused location,
        // which can't answer here, so the check has no position and the screen stays.
        locationService.setLocationEnabled(true)
        tap(popup.dialog!!.window!!.decorView, "OK")
        tap(geo.window.decorView, "Continue")
        val request = shadowOf(geo).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        geo.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        waitFor(2_000) { null }
        assertTrue(ViewModelProvider(geo)[GeoVerificationViewModel::class.java].uiState.value is GeofencingState.Granted)
        assertNull(geo.supportFragmentManager.findFragmentByTag("geo-comply-popup"))
        assertEquals(screen, shown(geo.window.decorView))
    }

    private fun <T> waitFor(millis: Long, value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            value()?.let { return it }
            Thread.sleep(16)
        }
        return null
    }

    private fun nodes(view: View): List<SemanticsNode> = (view as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(true)
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } }.orEmpty()

    /** The texts a window shows: its Compose texts and descriptions, then its text views'. */
    private fun shown(root: View): List<String> {
        fun textViews(view: View): List<String> = if (view is TextView && view.isShown) listOf(view.text.toString())
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { textViews(group.getChildAt(it)) } }.orEmpty()
        return nodes(root).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        } + textViews(root)
    }

    private fun tap(root: View, label: String) {
        nodes(root).first { node -> SemanticsActions.OnClick in node.config &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(label, ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(1_000) { null }
    }
}
