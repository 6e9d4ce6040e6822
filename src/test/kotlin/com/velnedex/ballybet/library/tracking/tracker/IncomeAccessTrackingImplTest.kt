package com.velnedex.ballybet.library.tracking.tracker

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTrackingFlags
import app.config3.ResponseIncomeAccessAndroidRemote
import app.config3.ResponseIncomeAccessRemote
import app.date.DateUtils
import app.storage.MemoryStorage
import app.tracking.AdIdProvider
import com.velnedex.ballybet.library.trackingcontract.acquisition.AcquisitionType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.TrackingNetworkApi
import tracking.config.AppConfigurationSource

@RunWith(RobolectricTestRunner::class)
class IncomeAccessTrackingImplTest {

    private val sent = Channel<Pair<String, Map<String, Any?>>>(Channel.UNLIMITED)
    private val storage = MemoryStorage()

    private fun tracker(config: ResponseIncomeAccessRemote?) = IncomeAccessTrackingImpl(
        object : AppConfigurationSource {
            override fun appsFlyerDevKey() = ""
            override fun isProduction() = false
            override fun isTestConfig() = false
        },
        object : AnalyticsTrackingFlags {
            override fun getTrackingConfig() = config
            override fun isAppsFlyerEnabled() = false
            override fun isIncomeAccessEnabled() = true
        },
        AdIdProvider { null },
        object : TrackingNetworkApi {
            override suspend fun trackIncomeAccess(url: String, parameters: Map<String, Any?>): Boolean {
                sent.send(url to parameters)
                return true
            }
        },
        object : DateUtils() {
            override val actionDate = "2024-05-01T13:45:00"
            override val timeZone = "America/New_York"
        },
        WebView(ApplicationProvider.getApplicationContext()).settings,
        storage,
    )

    private val config = ResponseIncomeAccessRemote(
        applicationName = "app", baseURL = "http://127.0.0.1:1/ia", clientDB = "db", merchantID = 7,
        android = ResponseIncomeAccessAndroidRemote(appID = 5, endUserKey = "key"),
    )

    private fun awaitHistory(expected: String) = runBlocking {
        withTimeout(5_000) {
            while (storage.get<String>("LAST_TRACKED_GEO_STATE_OPEN_APP") != expected) kotlinx.coroutines.delay(10)
        }
    }

    @Test
    fun depositSuccessSendsTheIncomeAccessEventAndRecordsTheGeoState() = runBlocking {
        val tracker = tracker(config)

        tracker.trackAcquisitionEvent(AcquisitionType.DEPOSIT_SUCCESS, emptyMap(), "NJ")
        val (url, params) = withTimeout(5_000) { sent.receive() }
        assertEquals("http://127.0.0.1:1/ia", url)
        assertEquals("3", params["EventID"])
        assertEquals(7, params["MerchantID"])
        assertEquals(5, params["AppID"])
        assertEquals("key", params["EndUserKey"])
        assertEquals("db", params["clientdb"])
        assertEquals("2024-05-01T13:45:00", params["ActionDate"])
        assertEquals("America/New_York", params["TimeZone"])
        // Not the test configuration: the event carries no test mark; no advertising id gives "-".
        assertEquals(null, params["test"])
        assertEquals("-", params["DeviceID"])
        awaitHistory("NJ")

        tracker.trackAcquisitionEvent(AcquisitionType.DEPOSIT_SUCCESS, emptyMap(), "PA")
        withTimeout(5_000) { sent.receive() }
        awaitHistory("NJ-PA")
    }

    @Test
    fun otherEventsAndAMissingConfigSendNothing() = runBlocking {
        tracker(config).trackAcquisitionEvent(AcquisitionType.REGISTRATION_SUCCESS, emptyMap(), "NJ")
        tracker(null).trackAcquisitionEvent(AcquisitionType.DEPOSIT_SUCCESS, emptyMap(), "NJ")
        kotlinx.coroutines.delay(300)
        assertNull(sent.tryReceive().getOrNull())
        assertNull(storage.get<String>("LAST_TRACKED_GEO_STATE_OPEN_APP"))
    }
}
