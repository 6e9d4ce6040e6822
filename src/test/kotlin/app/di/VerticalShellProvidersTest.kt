package app.di

import android.os.Looper
import android.os.SystemClock
import com.sun.net.httpserver.HttpServer
import com.velnedex.ballybet.application.MainApplication
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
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

/** The casino shell's vertical managers as the app's component builds them. */
@RunWith(RobolectricTestRunner::class)
class VerticalShellProvidersTest {
    private val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val storage = component.keyValueStorageProvider.get()
    private val backend = BackendStandIn().also { storage.put(it.environment, "environment") }

    @After
    fun stop() = backend.close()

    @Test
    fun deepLinksAreObservedWhileAVerticalCollectsThePendingDeepLink() {
        val observed = component.deepLinkObservedStateProvider.get().value
        val collecting = component.lifecycleOwnerProvider.get().launch {
            component.deeplinkProvider.get().links.filterNotNull().collect {}
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(observed.value)
        collecting.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(observed.value)
    }

    @Test
    fun aLoggedInMemberWhoseLocationIsNotVerifiedIsLoggedOut() = runBlocking {
        val session = component.progressStateProvider.get()
        session.setLoading(true)
        storage.put(true, "geo_fencing_verified")
        component.endSessionResultHandlerProvider.get().handleEndSessionIfNeeded()
        assertTrue(session.progressFlow.value)

        storage.put(false, "geo_fencing_verified")
        component.endSessionResultHandlerProvider.get().handleEndSessionIfNeeded()
        assertFalse(session.progressFlow.value)
    }

    @Test
    fun onlyARefusedCallThatCarriedABotProtectionTokenIsARefusedFingerprint() = runBlocking {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.use { e -> e.sendResponseHeaders(if (e.requestURI.path == "/refused") 403 else 200, -1) } }
            start()
        }
        try {
            val repository = component.networkRepositoryProvider.get()
            val events = mutableListOf<Unit>()
            val collecting = launch(start = CoroutineStart.UNDISPATCHED) { repository.fingerPrintFailedEvent.toList(events) }
            val client = OkHttpClient.Builder().addInterceptor(repository as Interceptor).build()
            fun call(path: String, token: Boolean) = client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}$path")
                .apply { if (token) header("X-D-Token", "token") }.build()).execute().close()
            call("/refused", token = true)
            call("/refused", token = false)
            call("/ok", token = true)
            yield()
            collecting.cancelAndJoin()
            assertEquals(1, events.size)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theSessionTimerCountsTheTimeOnlineSinceLoginWithoutAServerTime() = runBlocking {
        // The server time comes from the stored server time path (what the site config sets with setDeviceId); the stand-in has none there (404).
        component.timeoutSettingsProvider.get().setDeviceId(backend.baseUrl + "server-time")
        val online = 3_723_000L
        storage.put(Instant.parse("2026-12-15T15:00:00Z").toEpochMilli() - online, "SESSION_LOGIN_TIME")
        storage.put(SystemClock.uptimeMillis() - online, "SESSION_UPTIME_ON_LAST_LOGIN")
        val timer = component.sessionTimerManagerProvider.get()
        val ticking = launch { timer.startTimer() }
        val shown = withTimeout(10_000) { timer.timerState.first { it != timer.initialTimerState } }
        ticking.cancelAndJoin()
        assertEquals("01:02:03", shown.timeOnline)
        assertEquals("10:00 AM", shown.currentTime)
    }
}
