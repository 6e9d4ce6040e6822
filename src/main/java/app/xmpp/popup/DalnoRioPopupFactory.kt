/*
 * Builds the DalnoRio popup from an XMPP event. The session duration becomes readable text, the
 * session wager total is formatted with the current currency code, and the title and body come
 * from fixed string resources.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import app.config.ConfigRepository
import app.util.AmountFormatter
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import kotlin.time.Duration
import popup.PopupData
import popup.PopupState
import xmpp.XmppEvent

class DalnoRioPopupFactory (
    private val resources: Resources,
    private val appConfigurationManager: ConfigRepository
) {

    fun buildDalnoRioPopup(xmppEvent: XmppEvent?): PopupState.Initialised {

        // For example, "PT1H30M" parses to a Duration whose toString gives "1h 30m".
        val sessionDuration = xmppEvent?.sessionDuration ?: ""
        // An empty or malformed ISO duration parses to null, which is shown as empty text.
        val sessionDurationFormatted = Duration.parseIsoStringOrNull(sessionDuration)?.toString() ?: ""

        // The amount is null when the event or the field is missing, and the currency ISO code is
        // passed as the localeCode argument.
        val totalSessionWagers = AmountFormatter.format(
            localeCode = appConfigurationManager.localeState.currencyIso,
            amountString = xmppEvent?.totalSessionWagers,
        )

        val title = resources.getString(R.string.time_alert_reminder_title)
        val body = resources.getString(R.string.time_alert_reminder_body)

        return PopupState.Initialised(
            PopupType.DalnoRio,
            title,
            body,
            PopupData(
                timeSpent = sessionDurationFormatted,
                moneySpent = totalSessionWagers
            )
        )

    }

}
