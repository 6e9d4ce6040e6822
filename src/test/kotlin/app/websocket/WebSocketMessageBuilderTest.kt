package app.websocket

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebSocketMessageBuilderTest {
    @Test
    fun connectMessagesTakeNewIdsAndCarryTheStoredChannel() {
        val builder = WebSocketMessageBuilder(Gson())
        builder.channelName = "client-1"

        val first = JsonParser.parseString(builder.buildConnectJson()).asJsonObject
        val second = JsonParser.parseString(builder.buildConnectJson()).asJsonObject

        assertEquals("2", first["id"].asString)
        assertEquals("3", second["id"].asString)
        assertEquals("/meta/connect", first["channel"].asString)
        assertEquals("websocket", first["connectionType"].asString)
        assertEquals("client-1", first["subscription"].asString)
        assertEquals(0, first["advice"].asJsonObject["timeout"].asInt)
    }
}
