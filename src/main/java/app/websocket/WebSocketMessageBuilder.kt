package app.websocket

import json.GsonParser
import app.bingo.websocket.Advice
import app.bingo.websocket.WebSocketMessage
import com.velnedex.ballybet.casino.lobby.data.model.bingo.ChannelType

class WebSocketMessageBuilder(
    private val gson: GsonParser
) {
    private var connected = false
    private var messageCounter = 1

    /**
     * Stays empty unless changed from inside this class, so connect messages carry an empty
     * subscription.
     */
    var channelName: String = ""
        private set

    fun buildConnectJson(): String {
        // Pre-increments from 1, so the first message id is "2" and each call consumes a new id.
        val id = (++messageCounter).toString()
        val message = WebSocketMessage(
            clientId = null,
            id = id,
            channel = ChannelType.CONNECT.value,
            subscription = channelName,
            ext = "websocket",
            advice = Advice(0)
        )
        return gson.toJson(message)
    }
}
