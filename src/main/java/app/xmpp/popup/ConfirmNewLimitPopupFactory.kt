/*
 * Builds the ConfirmNewLimit popup state. The title and body come from the XMPP configuration, or
 * from string resources when those entries are null.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import popup.PopupData
import popup.PopupState
import xmpp.XmppEvent
import app.config.XmppConfigProvider

class ConfirmNewLimitPopupFactory(
    private val resources: Resources,
    private val xmppMessagesConfigurationManager: XmppConfigProvider
) {

    fun buildConfirmNewLimitPopup(xmppEvent: XmppEvent?): PopupState.Initialised {
        val xmppConfig = xmppMessagesConfigurationManager.xmppConfig
        val title = xmppConfig.confirmNewLimitPopupTitle
            ?: resources.getString(R.string.RG_LimitReachedPopup_Title)
        val message = xmppConfig.confirmNewLimitPopupBody
            ?: resources.getString(R.string.RG_RenewLimitPopup_body)
        // The event only supplies the limit type. A null event still produces a popup, with a null
        // limit type in its data.
        return PopupState.Initialised(
            PopupType.ConfirmNewLimit,
            title,
            message,
            PopupData(
                limitType = xmppEvent?.limitType,
            )
        )
    }

}
