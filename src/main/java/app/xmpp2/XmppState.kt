/*
 * Sealed state with a single case, Initialised, which carries an XMPPStatus.
 */
package app.xmpp2

import com.velnedex.ballybet.features.devconfig.xmpp.models.XMPPStatus

sealed class XmppState {
    data class Initialised(val status: XMPPStatus) : XmppState()
}
