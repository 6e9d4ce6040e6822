package app.xmpp.popup

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.XmppConfigProvider
import app.storage.MemoryStorage
import app.util.DateFormatter
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.managers.configuration.models.XmppMessagesConfiguration
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.GmtToNewTimezoneConverter
import xmpp.XmppEvent
import java.time.ZoneId
import java.time.format.FormatStyle

@RunWith(RobolectricTestRunner::class)
class SpendingLimitPopupFactoryTest {
    private val resources = ApplicationProvider.getApplicationContext<Context>().resources
    private val start = 1_700_000_000_000L
    private val date = DateFormatter.formatDate(true, start)

    private fun build(config: XmppMessagesConfiguration, event: XmppEvent) =
        SpendingLimitPopupFactory(
            resources,
            MemoryStorage(),
            DateFormatter(object : GmtToNewTimezoneConverter {
                override fun convert(date: String, newZoneId: ZoneId, formatStyle: FormatStyle) = date
            }),
            XmppConfigProvider { config }
        ).buildSpendingLimitPopup(event)

    private fun event(limitType: String, allowance: String, spent: String) = XmppEvent(
        limitType = limitType,
        nextPeriodStartTime = start.toString(),
        wagerAmount = "5",
        amountAllowance = allowance,
        totalSpent = spent,
        sessionId = "s1"
    )

    @Test
    fun enhancedLimitBelowAllowanceFillsTheAllowanceTemplate() {
        val popup = build(XmppMessagesConfiguration(), event("SPEND_DAILY", "100", "40"))

        assertEquals(PopupType.SpendingLimitExceededEnhanced, popup.popupType)
        assertEquals(resources.getString(R.string.RG_AIDS_enhanced_limit_reached_popup_title), popup.title)
        assertEquals(
            String.format(
                resources.getString(R.string.RG_AIDS_enhanced_limit_reached_body_allowance),
                "$5.00", "$100.00", "$60.00", date
            ),
            popup.message
        )
        assertEquals("s1", popup.data?.sessionId)
    }

    @Test
    fun configuredRemainingAllowanceBodyWinsEvenAboveTheAllowance() {
        val config = XmppMessagesConfiguration(
            spendLimitPopupTitle = "Remote title",
            spendLimitPopupBodyWithRemainingAllowance = "Left: %s"
        )
        val popup = build(config, event("WAGER", "50", "80"))

        assertEquals(PopupType.SpendingLimitExceeded, popup.popupType)
        assertEquals("Remote title", popup.title)
        assertEquals("Left: -$30.00", popup.message)
    }

    @Test
    fun spentAtTheAllowanceOrUnreadableAmountsGiveThePlainLimitBody() {
        val plain = String.format(resources.getString(R.string.RG_LimitReachedPopup_body), date)

        assertEquals(plain, build(XmppMessagesConfiguration(), event("WAGER", "50", "50")).message)
        assertEquals(plain, build(XmppMessagesConfiguration(), event("WAGER", "", "10")).message)
        assertEquals(
            resources.getString(R.string.RG_LimitReachedPopup_budget),
            build(XmppMessagesConfiguration(), event("WAGER", "", "10")).title
        )
    }
}
