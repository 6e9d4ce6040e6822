package com.velnedex.ballybet.core.managers.xmpp

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.query.NetworkClient
import app.storage.KeyValueStorage
import app.xmpp.XmppConnectionHelper
import app.xmpp.XmppEventGenerator
import com.velnedex.ballybet.features.network.xmpp.XmppManagerImpl
import com.velnedex.ballybet.features.network.xmpp.model.ConnectionState
import com.velnedex.ballybet.features.network.xmpp.model.XmppReconnectionState
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.LoginStorage
import xmpp.XmppEvent
import xmppapi.XmppEventHandler
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class XmppManagerTest {
    private val endpoints = mutableListOf<String>()

    private val network = object : NetworkClient {
        override suspend fun <T> create(
            endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> {
            endpoints += endpoint
            return HttpResponse(NetworkResult.Failure(Exception("offline")))
        }
        override suspend fun <T> createWithOverride(
            endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = throw AssertionError()
        override suspend fun <T> createWithAgnosticUrl(
            url: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?
        ): HttpResponse<T> = throw AssertionError()
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "get" || m.name == "getMemberData") null else throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun failedTokenLeavesReconnectPendingAndEachReconnectionStateFetchesAgain() = runBlocking {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val impl = XmppManagerImpl(
            XmppConnectionHelper(),
            object : XmppEventHandler {
                override fun onConnectionState(state: ConnectionState) = Unit
                override suspend fun sendEvent(event: XmppEvent) = Unit
            },
            XmppEventGenerator(),
            network,
            owner.lifecycleScope
        )
        val manager = XmppManager(impl, network, unused<KeyValueStorage>(), unused<LoginStorage>(), owner.lifecycleScope)

        manager.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.reconnectPending)
        assertEquals(listOf("api/chat/security-token"), endpoints)

        owner.lifecycleScope.launch { impl.reconnectionStates.emit(XmppReconnectionState.RECONNECTING_ON_SMACK_ERROR) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, endpoints.size)
    }
}
