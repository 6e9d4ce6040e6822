package com.velnedex.ballybet.features.network.xmpp

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.query.NetworkClient
import app.xmpp.XmppConnectionHelper
import app.xmpp.XmppEventGenerator
import com.velnedex.ballybet.features.network.xmpp.model.ConnectionState
import network.HttpResponse
import network.NetworkRequestInfo
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.util.PacketParserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xmpp.XmppEvent
import xmppapi.XmppEventHandler

@RunWith(RobolectricTestRunner::class)
class XmppStanzaHandlerTest {
    private val events = mutableListOf<XmppEvent>()

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private val noNetwork = object : NetworkClient {
        override suspend fun <T> create(e: String, i: NetworkRequestInfo, c: Class<T>, h: HashMap<String, String>?): HttpResponse<T> = throw AssertionError()
        override suspend fun <T> createWithOverride(e: String, i: NetworkRequestInfo, c: Class<T>, h: HashMap<String, String>?): HttpResponse<T> = throw AssertionError()
        override suspend fun <T> createWithAgnosticUrl(u: String, i: NetworkRequestInfo, c: Class<T>, h: HashMap<String, String>?): HttpResponse<T> = throw AssertionError()
    }

    private val handler = XmppStanzaHandler(
        XmppManagerImpl(
            XmppConnectionHelper(),
            object : XmppEventHandler {
                override fun onConnectionState(state: ConnectionState) = Unit
                override suspend fun sendEvent(event: XmppEvent) {
                    events += event
                }
            },
            XmppEventGenerator(),
            noNetwork,
            owner.lifecycleScope
        )
    )

    private fun receive(type: String, body: String = "") {
        val stanza = PacketParserUtils.parseStanza<Stanza>(
            """<message id="m1"><event xmlns="urn:example:event"><type>$type</type>$body</event></message>"""
        )
        handler.processStanza(stanza)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun params(vararg pairs: Pair<String, String>) = pairs.joinToString("", "<params>", "</params>") { (k, v) ->
        "<param><param-key>$k</param-key><param-value>$v</param-value></param>"
    }

    @Test
    fun aSpendingLimitEventCarriesItsParams() {
        receive(
            "SpendingLimitExceededEvent",
            params("totalSpent" to "40", "wagerAmount" to "5", "limitType" to "SPEND", "nextPeriodStartTime" to "2027-01-01")
        )

        val event = events.single()
        assertEquals("SpendingLimitExceededEvent", event.xmppMessageKey)
        assertEquals("40", event.totalSpent)
        assertEquals("5", event.wagerAmount)
        assertEquals("SPEND", event.limitType)
        assertEquals("2027-01-01", event.nextPeriodStartTime)
    }

    @Test
    fun logoutEventsCarryTheLoginIdAndImmediateMessagesTheirPayload() {
        receive("ConcurrentLogoutEvent", params("loginId" to "17"))
        receive("message-immediate", params("any" to "hello"))

        assertEquals("17", events[0].loginId)
        assertEquals("message-immediate", events[1].xmppMessageKey)
        assertEquals("hello", events[1].payload)
    }

    @Test
    fun unknownEventTypesAreDropped() {
        receive("SomethingElse")
        assertTrue(events.isEmpty())
    }
}
