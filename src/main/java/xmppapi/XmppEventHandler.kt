package xmppapi

import com.velnedex.ballybet.features.network.xmpp.model.ConnectionState
import xmpp.XmppEvent

/**
 * Receives the XMPP connection's state changes and the events read from its stanzas.
 */
interface XmppEventHandler {
    fun onConnectionState(state: ConnectionState)

    suspend fun sendEvent(event: XmppEvent)
}
