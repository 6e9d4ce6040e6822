package app.bridge2

import app.web.EventMapper
import gameevents.GameEventParser
import gameevents.payload.GameEventPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameEventBridgeTest {

    @Test
    fun messagesAreParsedWithTheGivenDeserializerAndGoToTheHandlerUntilDisposed() {
        val bridge = GameEventBridge(object : EventMapper {}, GameEventParser())
        val received = mutableListOf<GameEventPayload>()
        // Before a handler is set a message is parsed and dropped.
        bridge.postMessage("""{"event":"GO_TO_GAME","payload":{"gameName":"x"}}""")

        bridge.setMessageHandler { received += it }
        bridge.postMessage("""{"event":"GO_TO_GAME","payload":{"gameName":"x"}}""")
        bridge.dispose()
        bridge.postMessage("""{"event":"other","payload":["a"]}""")

        assertEquals(1, received.size)
        assertTrue(received.single() is GameEventPayload.GoToGamePayload)
    }
}
