/*
 * Stand-in for the bingo lobby's socket: a Bayeux stream over a web socket on its own TLS listener, the address the
 * environment's bingo URL gives (wss://127.0.0.1:<port>/bingo). It speaks what the app's BingoXmppManager sends and
 * reads: the handshake (which gives the client its id), connect (the first answered at once, each later one held, as a
 * Bayeux server holds a long poll), the lobby subscription (/bingo/lobby/<venture id>) and disconnect. Once subscribed,
 * the client gets the lobby's rooms on that channel, as they stand, at once and then every second as a live lobby sends
 * them: each stream's prizes, jackpot, card price, players and next start.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class BingoStandIn : AutoCloseable {
    /** A bingo room: its stream, its line and full house prizes, its jackpot, card price, players and game frequency. */
    class Room(val stream: String, val prizes: Double, val jackpot: Double, val cardPrice: Double, @Volatile var players: Int, val minutes: Long)

    val rooms = listOf(Room("bingo-90-ball", 25.0, 500.0, 0.1, 12, 10), Room("bingo-75-ball", 10.0, 250.0, 0.05, 7, 5))

    private val gson = Gson()

    private val sockets = SecureWebSockets { path, peer -> if (path == "/bingo") client(peer) else { peer.close(); { } } }

    val port: Int = sockets.port

    /** The open clients' lobby subscriptions, each its channel. */
    private val subscriptions = ConcurrentHashMap<WebSocketPeer, String>()

    val subscribed: List<String> get() = subscriptions.filterKeys { it.isOpen }.values.toList()

    /** The lobby now: each room with its next game's start, on the next whole period of its frequency. */
    private fun lobby() = mapOf("bingoLobbyInfoResource" to mapOf("streams" to rooms.map { room ->
        val period = room.minutes * 60_000
        mapOf("streamName" to room.stream, "lineAndFullHouseTotal" to mapOf("1" to room.prizes), "progressiveJackpot" to
            mapOf("1" to room.jackpot), "costPerCard" to mapOf("1" to room.cardPrice), "noPlayers" to room.players,
            "defaultGameFrequency" to period, "startTime" to (System.currentTimeMillis() / period + 1) * period)
    }))

    private fun client(peer: WebSocketPeer): (String) -> Unit {
        val clientId = UUID.randomUUID().toString()
        var connected = false
        return { text ->
            val parsed = JsonParser.parseString(text)
            (if (parsed.isJsonArray) parsed.asJsonArray.toList() else listOf(parsed)).map(JsonElement::getAsJsonObject).forEach { message ->
                val channel = message["channel"]?.asString
                val reply = JsonObject().apply {
                    addProperty("channel", channel)
                    addProperty("id", message["id"]?.asString)
                    addProperty("clientId", clientId)
                    addProperty("successful", true)
                }
                when (channel) {
                    "/meta/handshake" -> peer.send(gson.toJson(listOf(reply.apply { addProperty("version", "1.0") })))
                    "/meta/connect" -> if (connected) thread(isDaemon = true) {
                        Thread.sleep(30_000)
                        if (peer.isOpen) peer.send(gson.toJson(listOf(reply)))
                    } else {
                        connected = true
                        peer.send(gson.toJson(listOf(reply)))
                    }
                    "/meta/subscribe" -> {
                        val subscription = message["subscription"]?.asString.orEmpty()
                        val lobby = subscription.startsWith("/bingo/lobby/")
                        reply.addProperty("subscription", subscription)
                        reply.addProperty("successful", lobby)
                        peer.send(gson.toJson(listOf(reply)))
                        if (lobby && subscriptions.put(peer, subscription) == null) thread(isDaemon = true) {
                            while (peer.isOpen) {
                                peer.send(gson.toJson(listOf(mapOf("channel" to subscription, "data" to lobby()))))
                                Thread.sleep(1_000)
                            }
                        }
                    }
                    "/meta/disconnect" -> {
                        peer.send(gson.toJson(listOf(reply)))
                        peer.close()
                    }
                }
            }
        }
    }

    override fun close() {
        sockets.close()
        subscriptions.keys.forEach(WebSocketPeer::close)
    }
}
