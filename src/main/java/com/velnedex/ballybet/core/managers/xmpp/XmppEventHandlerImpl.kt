/*
 * Bridges XMPP callbacks to the app's event handler: connection states are emitted by their enum
 * name on the status flow, and events are serialized to JSON with Gson and emitted on the event
 * flow.
 */
package com.velnedex.ballybet.core.managers.xmpp

import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import events.EventHandler
import com.google.gson.Gson as GsonParser
import xmppapi.XmppEventHandler
import com.velnedex.ballybet.features.network.xmpp.model.ConnectionState
import kotlinx.coroutines.delay
import xmpp.XmppEvent

class XmppEventHandlerImpl(
    private val eventHandler: EventHandler,
    private val gson: GsonParser,
) : XmppEventHandler {

    override fun onConnectionState(state: ConnectionState) {
        eventHandler.emit(LoginFlowEvent.XmppStatus(state.name), EventFlowType.XmppStatusFlow.instance)
    }

    override suspend fun sendEvent(event: XmppEvent) {
        val eventName = gson.toJson(event)
        // The check is a substring match on the whole JSON text, so it fires wherever that text
        // appears as a key or value; a match suspends the caller for two seconds before the event
        // is emitted.
        if (eventName.contains("SpendingLimitExceededEvent")) {
            delay(2_000)
        }
        // Every XMPP event is sent on the XMPP event flow, whatever its type.
        eventHandler.emit(LoginFlowEvent.XmppEvent(eventName), EventFlowType.XmppEventFlow.instance)
    }
}
