package xmpp2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmppMessageFormatterTest {
    private val formatter = XmppMessageFormatter()

    @Test
    fun logoutEventsCarryTheLoginIdAndOthersOnlyTheirKey() {
        assertEquals(
            "{ xmppMessageKey = SessionExpiredEvent, loginId = 42 }",
            formatter.formatXmppMessage("SessionExpiredEvent", "42")
        )
        assertEquals("{ xmppMessageKey = W2GWinEvent }", formatter.formatXmppMessage("W2GWinEvent", "42"))
    }

    @Test
    fun theEnhancedSpendingEventIsShownAsASpendLimitEvent() {
        assertEquals(
            "{ xmppMessageKey = SpendingLimitExceededEvent, limitType = SPEND }",
            formatter.formatXmppMessage("SpendingLimitExceededEnhancedEvent", "42")
        )
    }
}
