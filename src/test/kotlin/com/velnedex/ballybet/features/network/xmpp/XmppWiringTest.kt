package com.velnedex.ballybet.features.network.xmpp

import android.os.Looper
import app.di.AppComponent
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import com.google.gson.Gson
import com.velnedex.ballybet.application.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.util.PacketParserUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import xmpp.XmppEvent

/** The XMPP connection as the app's components build it, with the backend stand-in as the stored environment. */
@RunWith(RobolectricTestRunner::class)
class XmppWiringTest {
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
    private val backend = BackendStandIn().also { app.keyValueStorageProvider.get().put(it.environment, "environment") }

    @After
    fun stop() = backend.close()

    @Test
    fun aSessionExpiredStanzaReachesTheEventBusWithItsLoginIdAndTheStartFailsQuietly() = runBlocking {
        val received = mutableListOf<LoginFlowEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            app.eventHandlerProvider.get().flowFor(EventFlowType.XmppEventFlow.instance).collect { received += it }
        }
        val stanza = PacketParserUtils.parseStanza<Stanza>(
            """<message id="m1"><event xmlns="urn:example:event"><type>SessionExpiredEvent</type><params><param>""" +
                """<param-key>loginId</param-key><param-value>17</param-value></param></params></event></message>"""
        )
        XmppStanzaHandler(app.xmppStateEventProvider.get() as XmppManagerImpl).processStanza(stanza)
        val end = System.currentTimeMillis() + 5_000
        while (received.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val event = Gson().fromJson((received.single() as LoginFlowEvent.XmppEvent).event, XmppEvent::class.java)
        assertEquals("SessionExpiredEvent", event.xmppMessageKey)
        assertEquals("17", event.loginId)

        // The backend gives no chat token and no member is logged in: no connection is opened, one stays owed.
        val manager = app.xmppManagerProvider.get()
        manager.start()
        assertTrue(manager.reconnectPending)
        manager.disconnect()
        collector.cancel()
    }
}
