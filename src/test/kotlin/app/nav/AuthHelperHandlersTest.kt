package app.nav

import android.os.Looper
import app.account.entity.SessionDataEntity
import app.bridge.BridgeAction
import app.bridge.SetBalancePayload
import app.config2.AdvancedBotProtectionConfiguration
import app.config3.ResponseIncomeAccessRemote
import app.config3.ResponseTrackingConfigRemote
import app.di.AppComponent
import app.features2.FeatureFlags
import app.protection.AdvancedBotProtectionHandlerImpl
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.core.managers.configuration.AppConfigurationManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The auth helper's handlers (and the sports helper's bot protection handler), as the app's component builds them. */
@RunWith(RobolectricTestRunner::class)
class AuthHelperHandlersTest {
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val backend = BackendStandIn().also { app.keyValueStorageProvider.get().put(it.environment, "environment") }
    private val appConfig = with(FeatureFlags) { app.sdkProvider.get().loadAppConfig() }

    @After
    fun stop() {
        app.sdkProvider.get().setFeatureEnabled(appConfig, AppFeatures.INCOME_ACCESS_TRACKING, false)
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
    fun botProtectionLoadsTheFirstEndpointPatternsOnlyAndTheStandInSdkGivesNoToken() {
        val handler = app.accountApiProvider.get() as AdvancedBotProtectionHandlerImpl

        // No configuration yet: no patterns, but the protection object is made from the environment.
        handler.init(null)
        assertTrue(handler.patterns.isEmpty())
        assertNotNull(handler.protection)

        handler.init(AdvancedBotProtectionConfiguration(listOf("/api/login$")))
        handler.init(AdvancedBotProtectionConfiguration(listOf("/api/other")))
        assertEquals(listOf("/api/login$"), handler.patterns.map { it.pattern })
        // A protected endpoint: the stand-in SDK has no token server, so no token.
        assertEquals("", handler.getToken("127.0.0.1/api/login"))
    }

    @Test
    fun aReportedBalanceBecomesTheSessionBalanceAndOneWithoutAmountChangesNothing() = runBlocking {
        val session = app.progressStateProvider.get()
        val mfe = app.authEventsProvider.get()

        mfe.onEvent(BridgeAction.SetBalance(SetBalancePayload(amount = 12.5f)))
        assertEquals(12.5f, session.statusFlow.value.balance)

        mfe.onEvent(BridgeAction.SetBalance(SetBalancePayload()))
        assertEquals(12.5f, session.statusFlow.value.balance)
    }

    @Test
    fun aRefusedFingerprintLogsTheMemberOut() {
        val session = app.progressStateProvider.get()
        runBlocking { session.applyUpdate(SessionDataEntity("1001", "player", 10f, 0f, 0, "token", false, 7)) }
        val refused = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        app.botProtectionHandlerProvider.get().observe(refused)
        shadowOf(Looper.getMainLooper()).idle()

        refused.tryEmit(Unit)
        idleUntil { session.statusFlow.value.loginId == -1 }
        assertEquals("", session.statusFlow.value.memberId)
        assertEquals(-1, session.statusFlow.value.loginId)
    }

    @Test
    fun aDepositSuccessRouteGoesToIncomeAccessOnlyWhileItsFlagIsOn() {
        val incomeAccess = MockWebServer().apply { start() }
        try {
            (app.configRepositoryProvider.get() as AppConfigurationManager).trackingConfiguration = ResponseTrackingConfigRemote(
                incomeAccess = ResponseIncomeAccessRemote(baseURL = incomeAccess.url("/ia").toString(), merchantID = 7))
            incomeAccess.enqueue(MockResponse())
            val routes = app.routeTrackerProvider.get()

            // Off (its default): nothing is sent.
            routes.trackRoute("depositSuccessful")
            assertNull(incomeAccess.takeRequest(500, TimeUnit.MILLISECONDS))

            // On: the registration visit has no Income Access event; the deposit success has event 3.
            app.sdkProvider.get().setFeatureEnabled(appConfig, AppFeatures.INCOME_ACCESS_TRACKING, true)
            routes.trackRoute("oxa")
            routes.trackRoute("depositSuccessful")
            val sent = incomeAccess.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!
            assertEquals("/ia", sent.encodedPath)
            assertEquals("3", sent.queryParameter("EventID"))
            assertEquals("7", sent.queryParameter("MerchantID"))
            assertNull(incomeAccess.takeRequest(500, TimeUnit.MILLISECONDS))
        } finally {
            incomeAccess.shutdown()
        }
    }
}
