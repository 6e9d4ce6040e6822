/*
 * Keeps one WebSocket to the bingo server and runs its message exchange. onOpen sends the
 * handshake. The handshake reply stores the client id and triggers a connect. The first connect
 * reply also subscribes to the venture's lobby, and each connect reply sends another connect. Data
 * on other channels is parsed into BingoUpdate and emitted on a shared flow. Calling connect while
 * a socket exists sends a disconnect. Until its reply arrives, every incoming message is ignored,
 * and the reply makes the manager close the socket and open a fresh one. Message ids, the client
 * id and the connected flag live in the helper's shared builder.
 */
package com.velnedex.ballybet.casino.lobby.data.network.bingo.manager

import okhttp3.WebSocket

import app.bingo.websocket.Advice
import app.bingo.websocket.BingoUpdate
import app.bingo.websocket.BingoUpdateMessage
import app.bingo.websocket.ErrorMessage
import bingosocket.HashUtil
import app.bingo.websocket.OnConnectMessageReceived
import app.bingo.websocket.OnHandshakeMessageReceived
import app.bingo.websocket.SocketMessage as ReceivedMessage
import bingosocket.Reconnect
import app.bingo.websocket.WebSocketMessage

import com.velnedex.ballybet.casino.lobby.data.model.bingo.ChannelType
import com.velnedex.ballybet.casino.lobby.data.network.bingo.helper.BingoXmppManagerHelper

import bingomanager.BingoXmppManager2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import logging.Logger

import org.json.JSONArray

import androidx.lifecycle.LifecycleCoroutineScope

import java.util.concurrent.TimeUnit

import okhttp3.Response as CheckUtil
import okhttp3.OkHttpClient as TokenCheck
import okhttp3.Request as VersionCheck
import okhttp3.WebSocket as WebSocketConnection
import okhttp3.WebSocketListener

class BingoXmppManager(
    val bingoXmppManagerHelper: BingoXmppManagerHelper,
    val scope: LifecycleCoroutineScope,
) : WebSocketListener(), BingoXmppManager2 {
    /**
     * Null means no socket is open. connect uses this to choose between opening a socket and
     * sending a disconnect before reopening.
     */
    var webSocket: WebSocket? = null
    /**
     * Remembered so openSocket, including the reopen after a disconnect reply, uses the URL chosen
     * at the last connect call.
     */
    var useAltUrl = false
    /**
     * While true, onMessage acts only on a disconnect reply. The handshake, connect and update
     * traffic of the old session is dropped.
     */
    var reconnectPending = false
    /**
     * Has no replay or buffer, so updates emitted while nothing is collecting are lost.
     */
    private val messageFlow = MutableSharedFlow<BingoUpdate>()

    override fun connect(useAltUrl: Boolean) {
        this.useAltUrl = useAltUrl

        if (webSocket == null) {
            openSocket()
        } else {
            // Example: with messageCounter at 5 the disconnect goes out with id "6". Its reply, or
            // a disconnect() call, closes the socket and opens a new one.
            reconnectPending = true
            val message: WebSocketMessage
            val builder = bingoXmppManagerHelper.bingoXmppMessageConfigurator
            message =
                WebSocketMessage(
                    id = (++builder.messageCounter).toString(),
                    channel = ChannelType.DISCONNECT.channelName,
                    clientId = builder.channelName,
                    advice = Advice(timeout = 0, interval = 0),
                )
            webSocket?.send(builder.gson.toJson(message))
        }
    }

    override fun disconnect() {
        closeSocket()

        // This reopens at once instead of waiting for the server's reply to the disconnect sent by
        // connect.
        if (reconnectPending) {
            reconnectPending = false
            openSocket()
        }
    }

    override fun onMessage(
        webSocket: WebSocketConnection,
        text: String,
    ) {
        super.onMessage(webSocket, text)
        val builder = bingoXmppManagerHelper.bingoXmppMessageConfigurator
        val ventureId = bingoXmppManagerHelper.sdk.urlApi.ventureId()
        val receivedMessages = mutableListOf<ReceivedMessage>()
        // The frame must be a JSON array of messages; JSONArray throws on any other text.
        val wsMessages = JSONArray(text)
        val length = wsMessages.length()

        for (i in 0 until length) {
            val message = wsMessages.optJSONObject(i)
            val channelName = message.getString("channel")
            val successful = message.optBoolean("successful")
            val data = message.opt("data")
            // Channel names that match no entry become UNKNOWN and go to the else branch, which
            // parses data.
            val channelType: ChannelType = ChannelType.entries.firstOrNull { it.channelName == channelName }
                ?: ChannelType.UNKNOWN

            // A failed message with no data becomes ErrorMessage, which the dispatch loop below
            // ignores.
            if (!successful && data == null) {
                receivedMessages += ErrorMessage(channelType)
                continue
            }
            val receivedMessage =
                when (channelType) {
                    ChannelType.HANDSHAKE -> {
                        val clientId = message.optString("clientId")
                        // This client id is sent with every later connect, subscribe and
                        // disconnect message.
                        builder.channelName = clientId
                        OnHandshakeMessageReceived(connectMessage = builder.buildConnectJson())
                    }

                    ChannelType.CONNECT -> {
                        // The lobby subscription is sent only with the first connect reply
                        if (builder.connected.not()) {
                            builder.connected = true
                            // The subscription path is "/bingo/lobby/" followed by the venture id.
                            // It is sent before the connect message.
                            OnConnectMessageReceived(
                                subscribeMessage =
                                    builder.gson.toJson(
                                        WebSocketMessage(
                                            id = (++builder.messageCounter).toString(),
                                            channel = ChannelType.SUBSCRIBE.channelName,
                                            clientId = builder.channelName,
                                            subscription = "/bingo/lobby/$ventureId",
                                            advice = Advice(timeout = 0),
                                        ),
                                    ),
                                connectMessage = builder.buildConnectJson(),
                            )
                        } else {
                            OnConnectMessageReceived(connectMessage = builder.buildConnectJson())
                        }
                    }

                    ChannelType.DISCONNECT -> {
                        // The server's reply to the disconnect sent by connect; it is only acted
                        // on while reconnectPending is set.
                        Reconnect
                    }

                    // Subscription replies and progressive odds cause no further message.
                    ChannelType.SUBSCRIBE,
                    ChannelType.PROGRESSIVE_ODDS,
                    -> {
                        HashUtil
                    }

                    else -> {
                        // Empty data produces no update; non-empty data is parsed with the
                        // builder's Gson into BingoUpdate.
                        val data = message.optString("data")
                        if (data.isNotEmpty()) {
                            val jsonMessage =
                                builder.gson.fromJson(
                                    data,
                                    BingoUpdate::class.java,
                                )
                            BingoUpdateMessage(
                                bingoUpdateMessage = jsonMessage,
                            )
                        } else {
                            HashUtil
                        }
                    }
                }
            receivedMessages += receivedMessage
        }

        // Every message in the frame is parsed first and then acted on in order, so one frame can
        // carry both a connect reply and updates.
        for (receivedMessage in receivedMessages) {
            if (reconnectPending) {
                if (receivedMessage is Reconnect) {
                    closeSocket()

                    if (reconnectPending) {
                        reconnectPending = false
                        openSocket()
                    }
                }
            } else {
                when (receivedMessage) {
                    is OnHandshakeMessageReceived -> {
                        // This is the listener parameter, so the reply goes out on the socket that
                        // delivered the message.
                        webSocket.send(receivedMessage.connectMessage)
                    }
                    is OnConnectMessageReceived -> {
                        receivedMessage.subscribeMessage?.let { webSocket.send(it) }
                        receivedMessage.connectMessage?.let { webSocket.send(it) }
                    }
                    is BingoUpdateMessage -> {
                        // emit suspends, so it runs in the lifecycle scope rather than on the
                        // socket's listener thread.
                        scope.launch {
                            messageFlow.emit(receivedMessage.bingoUpdateMessage)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onOpen(
        webSocket: WebSocketConnection,
        response: CheckUtil,
    ) {
        super.onOpen(webSocket, response)
        scope.launch {
            // Building the handshake may make a network request for the token, so it runs in a
            // coroutine before sending.
            val handShakeJson = bingoXmppManagerHelper.getHandShakeConfiguration()
            webSocket.send(handShakeJson)
        }
    }

    override fun getMessageFlow() = messageFlow

    fun openSocket() {
        // A new client is built for each socket, with a 20-second connect timeout and a 15-second
        // ping interval.
        val client =
            TokenCheck
                .Builder()
                .apply {
                    // Pass Timeout
                    connectTimeout(
                        20,
                        TimeUnit.SECONDS,
                    )
                    // Pass Interval
                    pingInterval(
                        15,
                        TimeUnit.SECONDS,
                    )
                    retryOnConnectionFailure(true)
                }.build()
        val url =
            if (useAltUrl) {
                bingoXmppManagerHelper.sdk.urlApi.bingoAltUrl()
            } else {
                bingoXmppManagerHelper.sdk.urlApi.bingoUrl()
            }
        Logger.log("Bingo XMPP URL: $url")
        val request =
            VersionCheck
                .Builder()
                .apply {
                    url(url)
                }.build()
        // The field is set immediately, before the connection opens; the handshake is only sent
        // when onOpen fires.
        webSocket = client.newWebSocket(request, this)
    }

    private fun closeSocket() {
        // Code 1000 is the normal-closure status; the field is cleared, so a later connect takes
        // the openSocket path.
        webSocket?.close(1000, "")
        webSocket = null
    }
}
