/*
 * Runs XMPP connection attempts for the signed-in member. Each attempt fetches a chat security
 * token, reads the stored environment and member data, and connects only when all three are
 * present. start attempts once directly and also retries on every reconnection state the manager
 * emits, until disconnect cancels that collector.
 */
package com.velnedex.ballybet.core.managers.xmpp

import app.query.NetworkClient
import app.storage.KeyValueStorage
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.LoginStorage
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.features.network.model.RequestType
import com.velnedex.ballybet.features.network.xmpp.XmppManagerImpl
import com.velnedex.ballybet.features.network.xmpp.model.XmppReconnectionState
import network.NetworkRequestInfo
import network.NetworkResult

class XmppManager(
    private val manager: XmppManagerImpl,
    private val network: NetworkClient,
    private val storage: KeyValueStorage,
    private val loginStorage: LoginStorage,
    private val coroutineScope: LifecycleCoroutineScope,
) {
    /**
     * Set true by an attempt that lacked the token, environment or member data, and reset to false
     * just before connect is called.
     */
    var reconnectPending = false

    private var retryJob: Job? = null

    suspend fun start() {
        // launch returns immediately, so the collector runs on the lifecycle scope while the
        // direct attempt below runs in the caller's coroutine.
        retryJob = coroutineScope.launch {
            manager.reconnectionStates.collect {
                startXmppConnection(it)
            }
        }
        startXmppConnection(XmppReconnectionState.NOT_RECONNECTING)
    }

    /**
     * Ends the XMPP session (on logout or when the screen finishes): reconnection states are no longer
     * followed, and the connection is closed.
     */
    fun disconnect() {
        retryJob?.cancel()
        retryJob = null
        manager.closeConnection()
    }

    suspend fun startXmppConnection(
        reconnectState: XmppReconnectionState,
    ) {
        val environment = storage.get<Environment?>("environment")
        val loginResponse = loginStorage.getMemberData()

        // A failed request yields null instead of throwing, which sends the attempt to the retry
        // branch.
        val securityToken =
            when (
                val result = network.create(
                    "api/chat/security-token",
                    NetworkRequestInfo(RequestType.GET),
                    String::class.java,
                ).response
            ) {
                is NetworkResult.Success -> result.data
                is NetworkResult.Failure -> null
            }
        if (securityToken != null && environment != null && loginResponse != null) {
            reconnectPending = false
            manager.connect(
                environment.chatUrl ?: "",
                environment.chatPort,
                securityToken,
                "${loginResponse.memberId}",
                environment.websiteName ?: "",
            )
        } else {
            reconnectPending = true
            // Only INITIATED or STARTED requests periodic retry; the NOT_RECONNECTING attempt from
            // start just sets reconnectPending.
            if (reconnectState == XmppReconnectionState.INITIATED || reconnectState == XmppReconnectionState.STARTED) {
                manager.performPeriodicRetry()
            }
        }
    }
}
