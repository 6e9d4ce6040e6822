package com.velnedex.ballybet.core.managers.xmpp

import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import com.google.gson.Gson
import com.velnedex.ballybet.features.network.xmpp.model.ConnectionState
import events.EventHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import xmpp.XmppEvent

class XmppEventHandlerImplTest {
    private val emitted = mutableListOf<Pair<LoginFlowEvent, EventFlowType>>()
    private val bus = object : EventHandler {
        override fun emit(event: LoginFlowEvent, eventFlowType: EventFlowType) {
            emitted += event to eventFlowType
        }
        override fun flowFor(eventFlowType: EventFlowType): SharedFlow<LoginFlowEvent> = MutableSharedFlow()
    }
    private val handler = XmppEventHandlerImpl(bus, Gson())

    @Test
    fun statesGoOnTheStatusFlowAndEventsAsJsonOnTheEventFlow() = runTest {
        handler.onConnectionState(ConnectionState.AUTHENTICATED)
        handler.sendEvent(XmppEvent(xmppMessageKey = "W2GWinEvent"))

        assertEquals(LoginFlowEvent.XmppStatus("AUTHENTICATED") to EventFlowType.XmppStatusFlow.instance, emitted[0])
        val (event, flow) = emitted[1]
        assertEquals(EventFlowType.XmppEventFlow.instance, flow)
        assertEquals("W2GWinEvent", Gson().fromJson((event as LoginFlowEvent.XmppEvent).event, XmppEvent::class.java).xmppMessageKey)
        assertEquals(0L, currentTime)
    }

    @Test
    fun aSpendingLimitEventIsHeldBackTwoSeconds() = runTest {
        handler.sendEvent(XmppEvent(xmppMessageKey = "SpendingLimitExceededEvent"))

        assertEquals(2_000L, currentTime)
        assertTrue(emitted.single().first is LoginFlowEvent.XmppEvent)
    }
}
