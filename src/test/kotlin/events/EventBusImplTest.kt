package events

import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusImplTest {

    private val bus: EventHandler = EventBusImpl()

    @Test
    fun eventsReachOnlyTheCollectorsOfTheirFlowType() = runBlocking {
        val xmpp = async(start = CoroutineStart.UNDISPATCHED) { bus.flowFor(EventFlowType.XmppEventFlow.instance).first() }
        val login = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(200) { bus.flowFor(EventFlowType.LoginEventFlow.instance).first() }
        }

        bus.emit(LoginFlowEvent.XmppEvent("SESSION_EXPIRED"), EventFlowType.XmppEventFlow.instance)

        assertEquals(LoginFlowEvent.XmppEvent("SESSION_EXPIRED"), xmpp.await())
        assertNull(login.await())
    }

    @Test
    fun onlyTheStatusFlowKeepsItsLatestEventForLateCollectors() = runBlocking {
        bus.emit(LoginFlowEvent.XmppStatus("CONNECTED"), EventFlowType.XmppStatusFlow.instance)
        bus.emit(LoginFlowEvent.LoginEvent(), EventFlowType.LoginEventFlow.instance)

        assertEquals(LoginFlowEvent.XmppStatus("CONNECTED"), bus.flowFor(EventFlowType.XmppStatusFlow.instance).first())
        assertNull(withTimeoutOrNull(200) { bus.flowFor(EventFlowType.LoginEventFlow.instance).first() })
    }
}
