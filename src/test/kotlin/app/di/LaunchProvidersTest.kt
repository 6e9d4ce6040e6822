package app.di

import android.content.Context
import android.os.Looper
import app.callback.FirebasePushTokenHandler
import app.config.SettingsProvider
import app.config2.AdobeCampaignConfiguration
import app.config2.AdobeCampaignParams
import app.config2.AndroidConfig
import app.features2.FeatureFlags
import app.push.NeoLaneHandler
import app.push.RemoteConfigPushConfiguration
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.common.push.AdobeCampaignDependantInitializer
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingPageMapper
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingViewModel
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The launcher's singletons as the app's component builds them: maintenance, dates, onboarding, push. */
@RunWith(RobolectricTestRunner::class)
class LaunchProvidersTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val component = app.generatedComponent() as AppComponent
    private val backend = BackendStandIn().also { component.keyValueStorageProvider.get().put(it.environment, "environment") }

    @After
    fun stop() {
        backend.close()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        FeatureFlags.APP_CONFIG.features[AppFeatures.COOKIE_CONSENT] = false
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theLauncherReadsMaintenanceFromTheRemoteKeyOfTheStoredEnvironment() {
        // The stand-in's environment ("standin") names no npe/pp/int/live site: its key is the plain one. The values
        // are set once the app's remote config has set its (empty) defaults.
        component.remoteConfigProvider.get()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "under_maintenance" to "{\"isUnderMaintenance\":true}", "under_maintenance_npe" to "{\"isUnderMaintenance\":false}"))
        val updates = component.launcherStartupManager.get().observeUpdates()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(updates.value.isUnderMaintenance)
    }

    @Test
    fun theLoginErrorsDatesAreGmtDatesShownInTheDevicesZone() {
        val zone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            Locale.setDefault(Locale.US)
            val dates = component.loginConfigProvider.get()
            assertEquals("12/15/26, 5:30 AM", dates.localizeDateString("15/12/2026 - 10:30:00"))
            assertEquals("", dates.localizeDateString("2026-12-15T10:30:00Z"))
        } finally {
            TimeZone.setDefault(zone)
            Locale.setDefault(locale)
        }
    }

    @Test
    fun onboardingShowsOnceAndAsksForCookieConsentInItUntilTheUserChooses() {
        val onBoarding = component.onBoardingStatusProvider.get()
        component.sdkProvider.get().setFeatureEnabled(FeatureFlags.APP_CONFIG, AppFeatures.COOKIE_CONSENT, true)
        assertFalse(onBoarding.isOnBoardingComplete())
        assertTrue(onBoarding.getStatus())

        // The stand-in serves no onboarding configuration: the screen completes at once and is marked shown.
        OnBoardingViewModel(onBoarding, OnBoardingPageMapper())
        waitFor { onBoarding.isOnBoardingComplete() }
        assertTrue(onBoarding.isOnBoardingComplete())
        component.appStorageProvider.get().setCookiePreferences("ts:1%7Cconsent:true")
        assertFalse(onBoarding.getStatus())
    }

    @Test
    fun thePushTokenIsRegisteredWithAdobeCampaignOnceThenKeptAsRegistered() {
        // Adobe Campaign's marketing host: a loopback server that accepts every registration.
        val bodies = Collections.synchronizedList(mutableListOf<String>())
        val campaign = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                bodies += exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(200, 7)
                exchange.responseBody.use { it.write("Success".toByteArray()) }
            }
            start()
        }
        try {
            val settings = object : SettingsProvider {
                override fun getSettings() = AdobeCampaignConfiguration(AdobeCampaignParams("site", "tenant",
                    AndroidConfig(integrationKeyStage = "app-key", marketingHostStage = "http://127.0.0.1:${campaign.address.port}")))
                override fun isEnabled() = true
            }
            val initializer = AdobeCampaignDependantInitializer(app, FirebasePushTokenHandler { Tasks.forResult("token-1") },
                component.loginStorageProvider.get(), RemoteConfigPushConfiguration(app, settings, component.appConfigurationProvider.get()),
                NeoLaneHandler())
            val registered = app.getSharedPreferences("app-key", Context.MODE_PRIVATE)

            initializer.registerDevice()
            waitFor { registered.contains("Neolane_Android_SDK_shaId") }
            initializer.registerDevice()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(300)
            assertEquals(1, bodies.size)
            assertTrue(bodies[0], bodies[0].contains("registrationToken=token-1"))
            // No token from Firebase: the subscriber is not called.
            FirebasePushTokenHandler { Tasks.forException(IOException("offline")) }.subscribe { bodies += it }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, bodies.size)
        } finally {
            campaign.stop(0)
        }
    }
}
