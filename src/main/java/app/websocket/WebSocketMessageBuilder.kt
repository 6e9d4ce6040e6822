package app.websocket

import com.google.gson.Gson as GsonParser
import app.bingo.websocket.Advice
import app.bingo.websocket.WebSocketMessage
import com.velnedex.ballybet.casino.lobby.data.model.bingo.ChannelType

class WebSocketMessageBuilder(
    val gson: GsonParser
) {
    var connected = false
    var messageCounter = 1

    /**
     * Empty until the bingo manager stores the handshake's client id here; connect messages carry
     * it as their subscription.
     */
    var channelName: String = ""

    fun buildConnectJson(): String {
        // Pre-increments from 1, so the first message id is "2" and each call consumes a new id.
        val id = (++messageCounter).toString()
        val message = WebSocketMessage(
            clientId = null,
            id = id,
            channel = ChannelType.CONNECT.channelName,
            subscription = channelName,
            connectionType = "websocket",
            advice = Advice(0)
        )
        return gson.toJson(message)
    }
}
