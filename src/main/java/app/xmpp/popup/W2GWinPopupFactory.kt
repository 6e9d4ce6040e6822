/*
 * Builds the W2GWin popup state from two fixed string resources, with no popup data, so the result
 * is the same for any event, including null.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import popup.PopupState
import xmpp.XmppEvent

class W2GWinPopupFactory (
    private val resources: Resources
) {

    fun buildW2GWinPopup(xmppEvent: XmppEvent?): PopupState.Initialised {
        val title = resources.getString(R.string.w2g_event_energy_fix_title)
        val body = resources.getString(R.string.w2g_event_energy_fix_body)
        return PopupState.Initialised(
            PopupType.W2GWin,
            title,
            body,
            null
        )
    }

}
