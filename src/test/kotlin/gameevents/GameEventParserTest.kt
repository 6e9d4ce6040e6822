package gameevents

import com.google.gson.JsonParser
import com.velnedex.ballybet.casino.game.presentation.events.model.GameEvent
import gameevents.payload.GameEventPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameEventParserTest {
    private fun parse(json: String?) =
        GameEventParser().deserialize(json?.let { JsonParser.parseString(it) }, null, null)

    @Test
    fun noDataIsAnUnknownEvent() {
        assertEquals(GameEventPayload.DefaultPayload(GameEvent.UNKNOWN, null), parse(null))
    }

    @Test
    fun goToGameObjectsGetTheirOwnPayload() {
        val payload = parse("""{"event":"GO_TO_GAME","payload":{"gameName":"x"}}""")
        assertTrue(payload is GameEventPayload.GoToGamePayload)
        assertEquals(GameEvent.GO_TO_GAME, payload.event)
    }

    @Test
    fun otherObjectsAreReadAsMapsAndArraysAsLists() {
        val default = parse("""{"event":"other","payload":{"amount":"5"}}""") as GameEventPayload.DefaultPayload
        assertEquals("5", default.payload?.get("amount"))
        val list = parse("""{"event":"other","payload":["a","b"]}""") as GameEventPayload.ListPayload
        assertEquals(listOf("a", "b"), list.ids)
    }
}
