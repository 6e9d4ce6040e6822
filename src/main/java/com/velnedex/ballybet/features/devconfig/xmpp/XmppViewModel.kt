/*
 * Mirrors the XMPP connection status from an event stream into a state flow. It also captures the
 * connection details once, from the stored environment and the member data, when the view model is
 * built. Debug XMPP events are built from an event key and the current payload text. The status
 * collector runs in viewModelScope and lives as long as the view model. configState is set only in
 * init and is not refreshed afterwards, and sendEvent reads payload at the time its coroutine
 * runs.
 */
package com.velnedex.ballybet.features.devconfig.xmpp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import storage.LoginStorage
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import app.storage.KeyValueStorage
import xmppdebug.XmppDebugNotificationMapper
import app.xmpp2.XmppDetails
import app.xmpp2.XmppState
import app.xmpp2.XmppState.Initialised
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.features.devconfig.xmpp.models.XMPPStatus
import events.EventHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class XmppViewModel(
    private val eventHandler: EventHandler,
    private val storage: KeyValueStorage,
    private val loginDataStorageApi: LoginStorage,
    private val xmppDebugNotificationMapper: XmppDebugNotificationMapper,
) : ViewModel() {
    val status: MutableStateFlow<XmppState> = MutableStateFlow(Initialised(XMPPStatus.DISCONNECTED))
    val configState: MutableStateFlow<XmppDetails> = MutableStateFlow(XmppDetails())
    val payload: MutableStateFlow<String> = MutableStateFlow("")

    init {
        viewModelScope.launch {
            eventHandler.flowFor(EventFlowType.XmppStatusFlow.instance).collectLatest {
                // Only the five known status strings map to their own value. Any other string, and
                // any event that is not an XmppStatus, becomes DISCONNECTED, so status never holds
                // an unmapped state.
                status.value = when (it) {
                    is LoginFlowEvent.XmppStatus -> {
                        Initialised(
                            when (it.status) {
                                "CONNECTED" -> XMPPStatus.CONNECTED
                                "DISCONNECTING" -> XMPPStatus.DISCONNECTING
                                "CONNECTING" -> XMPPStatus.CONNECTING
                                "AUTHENTICATED" -> XMPPStatus.AUTHENTICATED
                                "DISCONNECTED" -> XMPPStatus.DISCONNECTED
                                else -> XMPPStatus.DISCONNECTED
                            }
                        )
                    }
                    else -> {
                        Initialised(XMPPStatus.DISCONNECTED)
                    }
                }
            }
        }
        // A missing environment gives port 0, and missing member data gives loginId 0. So with
        // nothing stored, the details hold the fallback URL, port 0 and login id 0.
        val environment = storage.get<Environment>("environment")
        val xmppUrl = environment?.chatUrl ?: ""
        val chatPort = environment?.chatPort ?: 0
        val loginId = loginDataStorageApi.getMemberData()?.loginId ?: 0
        configState.value = XmppDetails(xmppUrl, chatPort, loginId)
    }

    fun sendEvent(xmppEventType: String) {
        viewModelScope.launch {
            // The payload text is what goes to the mapper as loginId, not the loginId held in
            // configState.
            val data = xmppDebugNotificationMapper.formatXmppMessage(
                xmppMessageKey = xmppEventType,
                loginId = payload.value
            )

            // This is emitted on the XmppEventFlow type, which is a different flow type from the
            // XmppStatusFlow collected in init.
            eventHandler.emit(
                LoginFlowEvent.XmppEvent(data),
                EventFlowType.XmppEventFlow.instance
            )
        }
    }
}
