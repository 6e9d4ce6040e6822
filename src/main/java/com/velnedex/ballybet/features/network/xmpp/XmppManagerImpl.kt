/*
 * Keeps one Smack XMPP connection over a WebSocket, reports its lifecycle to eventHandler as
 * ConnectionState values, and posts two REST calls through NetworkClient. connect builds the
 * endpoint and login password, and openConnection configures, connects and logs in on an IO
 * coroutine. Smack then calls the ConnectionListener methods here, and each launches its handler
 * call on coroutineScope. connection, retryJob and backoffMultiplier are shared state. A connect
 * failure schedules a delayed RECONNECT_PERIODICALLY on reconnectionStates, an error close emits
 * RECONNECTING_ON_SMACK_ERROR, and authenticated resets the backoff and cancels any pending retry.
 */
package com.velnedex.ballybet.features.network.xmpp

import xmppfilter.XmppStanzaFilter
import xmppapi.CloseSessionRequest
import xmppapi.CloseSessionResponse
import xmppapi.FlagCheck
import xmppapi.DalnoRioAckResponse
import xmppapi.XmppEventHandler
import xmppapi.XmppStateEventProvider
import androidx.lifecycle.LifecycleCoroutineScope
import app.query.NetworkClient
import app.xmpp.XmppConnectionHelper
import app.xmpp.XmppEventGenerator
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.ballybet.features.network.xmpp.model.ConnectionState
import com.velnedex.ballybet.features.network.xmpp.model.XmppReconnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import network.NetworkRequestInfo
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.SASLAuthentication
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.XMPPException
import org.jivesoftware.smack.c2s.ModularXmppClientToServerConnection
import org.jivesoftware.smack.c2s.ModularXmppClientToServerConnectionConfiguration
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.websocket.XmppWebSocketTransportModuleDescriptor
import java.io.IOException
import java.net.URI
import xmpp.XmppEvent

class XmppManagerImpl(
    private val connectionHelper: XmppConnectionHelper,
    val eventHandler: XmppEventHandler,
    val eventGenerator: XmppEventGenerator,
    private val network: NetworkClient,
    val coroutineScope: LifecycleCoroutineScope
) : XmppStateEventProvider, ConnectionListener, ReconnectionListener {
    /**
     * The live connection. openConnection replaces it, and finishXmppConnection clears it only if
     * it still holds the instance being disconnected.
     */
    private var connection: ModularXmppClientToServerConnection? = null
    private var retryJob: Job? = null
    /**
     * Doubles after each completed retry delay, giving waits of 30 000, 60 000 and 120 000 ms. It
     * goes back to 1 on authentication.
     */
    private var backoffMultiplier = 1

    /**
     * Has no replay or buffer, so an emit with no collector is lost, and an emit with collectors
     * suspends until they take it.
     */
    val reconnectionStates = MutableSharedFlow<XmppReconnectionState>()

    init {
        // This is process-wide static Smack configuration. It allows PLAIN and bars DIGEST-MD5 for
        // every connection, and the token built in connect is sent as the password.
        SASLAuthentication.unBlacklistSASLMechanism("PLAIN")
        SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5")
    }

    override suspend fun closeSlotsSession(sessionId: String) {
        val requestType = RequestType.POST
        val headers = mutableMapOf<String, String>()
        val body = CloseSessionRequest()
        val requestInfo = NetworkRequestInfo(
            requestType,
            null,
            headers,
            body
        )
        val path = "api/core-platform/slots-session-api/v1/sessions/$sessionId/close"
        // The parsed CloseSessionResponse is not used, and network failures propagate to the
        // caller.
        network.create(path, requestInfo, CloseSessionResponse::class.java)
    }

    override suspend fun acknowledgeDalnoRio(body: FlagCheck) {
        val requestType = RequestType.POST
        val headers = mutableMapOf<String, String>()
        val requestInfo = NetworkRequestInfo(
            requestType,
            null,
            headers,
            body
        )
        network.create(
            "api/excite/v2/session-reminder-api/v1/sessionremindersessions/acknowledge",
            requestInfo,
            DalnoRioAckResponse::class.java
        )
    }

    override fun connectionClosed() {
        // Smack calls listeners on its own threads, and launching here moves the handler call onto
        // the lifecycle scope.
        coroutineScope.launch {
            eventHandler.onConnectionState(ConnectionState.DISCONNECTED)
        }
    }

    override fun connectionClosedOnError(e: Exception) {
        Logger.e("XMPP Failure in xmpp $e")
        coroutineScope.launch {
            // finishXmppConnection returns at once because its disconnect runs in its own
            // coroutine, so this emit can happen before the disconnect finishes.
            finishXmppConnection()
            reconnectionStates.emit(XmppReconnectionState.RECONNECTING_ON_SMACK_ERROR)
        }
    }

    suspend fun handleAuthenticatedEvent(event: XmppEvent) {
        XmppEventRelay(this, event).relay()
    }

    /**
     * Stops the periodic retry and closes the connection.
     */
    fun closeConnection() {
        // Cancelling here stops a pending delay from emitting RECONNECT_PERIODICALLY after an
        // explicit close.
        retryJob?.cancel()
        retryJob = null
        finishXmppConnection()
    }

    private fun finishXmppConnection() {
        // The instance is captured before launching, so a connection set by a later openConnection
        // is neither disconnected nor cleared by the identity check below.
        val current = connection
        // This scope is not tied to the lifecycle, so the disconnect still runs after
        // coroutineScope is cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                current?.disconnect()
                if (connection === current) connection = null
            } catch (e: Exception) {
                Logger.e("XMPP Failure while disconnecting $e")
            } catch (error: Error) {
                Logger.e("XMPP error while disconnecting $error")
            }
        }
    }

    fun performPeriodicRetry() {
        // If the job is cancelled during the delay, the multiplier does not double and nothing is
        // emitted.
        retryJob = coroutineScope.launch {
            // Each retry waits twice as long as the one before
            delay(30000L * backoffMultiplier)
            backoffMultiplier *= 2
            reconnectionStates.emit(XmppReconnectionState.RECONNECT_PERIODICALLY)
        }
    }

    private fun handleConnectError(e: Exception) {
        Logger.e("Error ${e::class.java} connecting to XMPP ${e.message}")
        performPeriodicRetry()
    }

    override fun reconnectionFailed(e: Exception?) {
        coroutineScope.launch {
            eventHandler.onConnectionState(ConnectionState.DISCONNECTED)
        }
    }

    override fun connected(connection: XMPPConnection?) {
        coroutineScope.launch {
            eventHandler.onConnectionState(ConnectionState.CONNECTED)
        }
    }

    override fun authenticated(connection: XMPPConnection?, resumed: Boolean) {
        super.authenticated(connection, resumed)

        // A successful login ends the backoff, so the next failure waits 30 000 ms again.
        backoffMultiplier = 1
        retryJob?.cancel()
        retryJob = null
        Logger.d("Initialising XMPP listener")
        connection?.let {
            // The config turns off automatic presence, so this available presence with priority 1
            // is sent by hand before stanzas start arriving.
            val status = StanzaBuilder.buildPresence()
                .ofType(Presence.Type.available)
                .setStatus("available")
                .setPriority(1)
                .setMode(Presence.Mode.available)
                .build()
            it.sendStanza(Presence(status))
            // Stanzas that pass XmppStanzaFilter are handed asynchronously to an XmppStanzaHandler
            // built with this manager.
            it.addAsyncStanzaListener(
                XmppStanzaHandler(this),
                XmppStanzaFilter()
            )
        }
        coroutineScope.launch {
            eventHandler.onConnectionState(ConnectionState.AUTHENTICATED)
        }
    }

    override fun connecting(connection: XMPPConnection?) {
        coroutineScope.launch {
            eventHandler.onConnectionState(ConnectionState.CONNECTING)
        }
    }

    override fun reconnectingIn(seconds: Int) {
        // The seconds value is ignored, and a pending reconnect is reported the same way as a
        // first connect.
        coroutineScope.launch {
            eventHandler.onConnectionState(ConnectionState.CONNECTING)
        }
    }

    fun connect(
        chatUrl: String,
        port: Int,
        securityToken: String,
        memberId: String,
        ventureName: String
    ) {
        // The WebSocket URL uses the given port and the fixed path /ws.
        val endpoint = "wss://$chatUrl:$port/ws"
        // Drops anything up to and including an XML declaration in front of the token
        val formattedSecurityToken =
            if (securityToken.contains("?>")) securityToken.substring(
                securityToken.indexOf(
                    "?>"
                ) + 2
            )
                .replace("\n", "") else securityToken
        // For example, venture V and token "<?x?>\nABC" give "?>" at index 3, a substring from 5
        // of "\nABC", and finally "<VENTURE>V</VENTURE>ABC".
        val securityTokenVentureInfo =
            "<VENTURE>$ventureName</VENTURE>$formattedSecurityToken".replace("\n", "")
        openConnection(
            chatUrl,
            endpoint,
            securityTokenVentureInfo,
            memberId
        )
    }

    private fun openConnection(
        host: String,
        endPoint: String,
        securityToken: String,
        memberId: String
    ) {
        val config = ModularXmppClientToServerConnectionConfiguration.builder().run {
            // TLS is used when the server offers it, and compression is requested.
            setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
            setKeystoreType(null)
            setCompressionEnabled(true)
            setSendPresence(false)

            val builtModule = XmppWebSocketTransportModuleDescriptor.getBuilder(this).run {
                setXmppDomain(host)
                // Passing false and disabling the implicit endpoint means only the explicit URL is
                // tried, with no endpoint discovery.
                explicitlySetWebSocketEndpointAndDiscovery(URI(endPoint), false)
                disableImplicitWebsocketEndpoint()
                build()
            }

            // Clearing the default modules leaves the WebSocket transport as the only transport.
            removeAllModules()
            addModule(builtModule)
            setHost("wss://$host")

            build()
        }
        val newConnection = ModularXmppClientToServerConnection(config)
        newConnection.addConnectionListener(this)
        // The connection is stored before connect starts, so closeConnection during a slow
        // handshake can still disconnect it.
        connection = newConnection
        // connect and login block, so they run on IO. Each caught failure ends in
        // performPeriodicRetry.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                newConnection.connect()
                newConnection.login(memberId, securityToken)
            } catch (e: SmackException) {
                handleConnectError(e)
            } catch (e: IOException) {
                handleConnectError(e)
            } catch (e: XMPPException) {
                handleConnectError(e)
            } catch (e: InterruptedException) {
                handleConnectError(e)
            } catch (e: AssertionError) {
                Logger.e("Now we are trying to catch: $e")
                Logger.e("Error connecting to XMPP ${e.message}")
                performPeriodicRetry()
            } catch (e: Exception) {
                handleConnectError(e)
            }
        }
    }
}
