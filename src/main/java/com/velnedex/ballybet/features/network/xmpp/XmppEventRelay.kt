package com.velnedex.ballybet.features.network.xmpp

import xmpp.XmppEvent

/*
Passes an incoming XMPP event on to the manager's event handler
*/
internal class XmppEventRelay(
    private val impl: XmppManagerImpl,
    private val event: XmppEvent,
) {
    /**
     * Events are handed to the handler unchanged, in the caller's coroutine.
     */
    suspend fun relay() {
        impl.eventHandler.sendEvent(event)
    }
}
