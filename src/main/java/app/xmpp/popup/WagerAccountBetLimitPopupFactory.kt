/*
 * Builds the WagerAccountBetLimitBreached popup state from fixed title and body string resources
 * with null popup data. Nothing in the result depends on the event passed in, which may be null.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import popup.PopupState
import xmpp.XmppEvent

class WagerAccountBetLimitPopupFactory(
    private val resources: Resources
) {

    fun buildWagerAccountBetLimitPopup(xmppEvent: XmppEvent?): PopupState.Initialised {
        val title = resources.getString(R.string.wager_blocked_account_limit_title)
        val body = resources.getString(R.string.wager_blocked_account_limit_body)
        return PopupState.Initialised(
            PopupType.WagerAccountBetLimitBreached,
            title,
            body,
            null
        )
    }

}
