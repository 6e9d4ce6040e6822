/*
 * Builds the WagerBlocked popup state from the wager-blocked title and body string resources, with
 * no popup data, so every event, null included, gives the same result.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import popup.PopupState
import xmpp.XmppEvent

class WagerBlockedPopupFactory(
    private val resources: Resources
) {

    fun buildWagerBlockedPopup(xmppEvent: XmppEvent?): PopupState.Initialised {
        val title = resources.getString(R.string.wager_blocked_popup_title)
        val body = resources.getString(R.string.wager_blocked_popup_body)
        return PopupState.Initialised(
            PopupType.WagerBlocked,
            title,
            body,
            null
        )
    }

}
