package app.tracking2

import app.analytics.AnalyticsUserData
import com.velnedex.ballybet.core.navigation.models.VerticalType
import org.junit.Assert.assertEquals
import org.junit.Test
import preferences.VerticalTypeSource

/** The parameters every analytics event carries: the site, the player and the vertical. */
class EventParamsProviderTest {

    private var vertical: VerticalType? = null
    private var loggedIn = false

    private val verticals = object : VerticalTypeSource {
        override fun setVertical(vertical: VerticalType) { this@EventParamsProviderTest.vertical = vertical }
        override fun getVertical(): VerticalType? = vertical
    }

    private val user = object : AnalyticsUserData {
        override fun getEnvironmentName() = "live"
        override fun isLoggedIn() = loggedIn
        override fun getEnvironmentCode() = "NJ"
        override fun getAdobeTrackingId() = ""
        override fun getMemberId() = if (loggedIn) "4711" else ""
    }

    @Test
    fun aGuestAndThenAMemberAreTrackedWithTheSiteAndTheChosenVertical() {
        val params = EventParamsProvider(verticals, user)
        assertEquals("", params.trackingName)
        with(params.buildEventParams()) {
            assertEquals(listOf("live", "NJ", "", "", "logged_out", "live"), listOf(venture, state, vertical, memberId, userStatus, siteName))
        }

        loggedIn = true
        verticals.setVertical(VerticalType.CASINO)
        assertEquals("4711", params.trackingName)
        with(params.buildEventParams()) {
            assertEquals(listOf("casino", "4711", "logged_in"), listOf(vertical, memberId, userStatus))
        }
    }
}
