/*
 * Turns a connector from the injected factory into state for a debug screen. One coroutine maps
 * the socket's connection states onto a four-value debug status, and another relays each received
 * message. Both run in viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.velnedex.ballybet.features.devconfig.websocket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import websocket.ConnectionState
import websocket.ConnectorFactory

class WebSocketViewModel @Inject constructor(
    webSocketFactory: ConnectorFactory
) : ViewModel() {
    val socket = webSocketFactory.create()
    /**
     * Reads DISCONNECTED until the socket reports its first state.
     */
    val status = MutableStateFlow(WebSocketDebugStatus.DISCONNECTED)
    /**
     * No replay or buffer: a message that arrives while nothing collects is lost, and emit waits
     * for every active collector.
     */
    val messages = MutableSharedFlow<String>()

    init {
        // Mirror the socket's connection state as a debug status
        viewModelScope.launch {
            socket.getConnectionState().map {
                when (it) {
                    is ConnectionState.Connected -> WebSocketDebugStatus.CONNECTED
                    is ConnectionState.Disconnected -> WebSocketDebugStatus.DISCONNECTED
                    is ConnectionState.Connecting -> WebSocketDebugStatus.PROCESSING
                    is ConnectionState.Error -> WebSocketDebugStatus.FAILED
                    else -> WebSocketDebugStatus.DISCONNECTED
                }
            }.collect {
                status.value = it
            }
        }

        // Forward every incoming socket message
        viewModelScope.launch {
            socket.getMessages().collect {
                // Because emit suspends, a slow collector also slows the reading of socket
                // messages.
                messages.emit(it)
            }
        }
    }
}
