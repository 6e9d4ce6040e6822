package com.velnedex.ballybet.casino.lobby.data.network.bingo.manager

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.bingo.websocket.BingoLobbyInfoResource
import app.bingo.websocket.BingoUpdate
import app.sdk.fakeApi
import app.sdk.testSdk
import app.websocket.WebSocketMessageBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velnedex.ballybet.casino.lobby.data.network.bingo.helper.BingoXmppManagerHelper
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BingoXmppManagerTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private val sent = mutableListOf<String>()

    private val socket = object : WebSocket {
        override fun request(): Request = throw AssertionError()
        override fun queueSize(): Long = 0
        override fun send(text: String): Boolean = sent.add(text)
        override fun send(bytes: ByteString): Boolean = throw AssertionError()
        override fun close(code: Int, reason: String?): Boolean = true
        override fun cancel() = Unit
    }

    private val manager = BingoXmppManager(
        BingoXmppManagerHelper(testSdk(urlApi = fakeApi("ventureId" to "v7")), WebSocketMessageBuilder(Gson())),
        owner.lifecycleScope,
    )

    private fun sentField(index: Int, field: String) =
        JsonParser.parseString(sent[index]).asJsonObject.get(field)?.asString

    private fun receive(text: String) {
        manager.onMessage(socket, text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun handshakeThenConnectRepliesSubscribeToTheVenturesLobbyOnce() {
        receive("""[{"channel":"/meta/handshake","successful":true,"clientId":"c1"}]""")
        assertEquals("/meta/connect", sentField(0, "channel"))
        assertEquals("c1", sentField(0, "subscription"))

        receive("""[{"channel":"/meta/connect","successful":true}]""")
        assertEquals("/meta/subscribe", sentField(1, "channel"))
        assertEquals("/bingo/lobby/v7", sentField(1, "subscription"))
        assertEquals("c1", sentField(1, "clientId"))
        assertEquals("/meta/connect", sentField(2, "channel"))

        receive("""[{"channel":"/meta/connect","successful":true}]""")
        assertEquals(listOf("/meta/connect"), sent.drop(3).map { JsonParser.parseString(it).asJsonObject.get("channel").asString })
    }

    @Test
    fun lobbyDataIsSharedAndFailedRepliesWithoutDataSendNothing() {
        val updates = mutableListOf<BingoUpdate>()
        owner.lifecycleScope.launch { manager.getMessageFlow().collect { updates += it } }

        receive("""[{"channel":"/meta/subscribe","successful":false},""" +
            """{"channel":"/bingo/lobby/v7","data":{"bingoLobbyInfoResource":{"streams":[]}}}]""")

        assertEquals(listOf(BingoUpdate(BingoLobbyInfoResource(emptyList()))), updates)
        assertEquals(emptyList<String>(), sent)
    }
}
