/*
 * Builds the SessionLimit popup. The body resource is filled with the event's time allowance and a
 * formatted next-period start date. A core feature flag decides whether the popup data asks for
 * the stay-in-game button.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import sdk.Sdk
import app.util.DateFormatter
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import popup.PopupData
import popup.PopupState
import xmpp.XmppEvent

class SessionLimitPopupFactory(
    private val resources: Resources,
    private val dateUtils: DateFormatter,
    private val sdk: Sdk,
) {

    fun buildSessionLimitPopup(xmppEvent: XmppEvent?): PopupState.Initialised {
        // A missing event or start time becomes 0, so a date is still formatted from zero instead
        // of being skipped.
        val nextPeriodStartTime = xmppEvent?.nextPeriodStartTime?.toLong() ?: 0

        val allowance = xmppEvent?.timeAllowance
        val title = resources.getString(R.string.time_alert_title)
        // This passes false as the first argument, while the spending-limit popup passes true for
        // its dates.
        val formattedDate = DateFormatter.formatDate(false, nextPeriodStartTime)
        val message = resources.getString(
            R.string.time_alert_body,
            allowance,
            formattedDate,
        )

        // The feature flag is read from the core configuration each time a popup is built.
        return PopupState.Initialised(
            PopupType.SessionLimit,
            title,
            message,
            PopupData(
                showStayInGameButton = sdk.getCoreConfig()
                    .isFeatureEnabled(CoreFeatures.SESSION_LIMIT_SHOW_STAY_IN_GAME_BUTTON),
            )
        )
    }

}
