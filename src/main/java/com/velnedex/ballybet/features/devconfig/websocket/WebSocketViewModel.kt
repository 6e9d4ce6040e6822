package com.velnedex.ballybet.features.devconfig.websocket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import websocket.ConnectionState2
import websocket.WebSocketConnector

class WebSocketViewModel @Inject constructor(
    webSocketFactory: WebSocketConnector
) : ViewModel() {
    /**
     * One socket per ViewModel, so it outlives configuration changes along with the ViewModel.
     */
    private val socket = webSocketFactory.createSocket()
    /**
     * Reads DISCONNECTED until the socket reports its first state.
     */
    val status = MutableStateFlow(WebSocketDebugStatus.DISCONNECTED)
    /**
     * With no replay or buffer, a message arriving while nothing collects is dropped, and emit
     * waits for slow collectors.
     */
    val messages = MutableSharedFlow<String>()

    init {
        // Mirror the socket's connection state as a debug status
        viewModelScope.launch {
            socket.status().map {
                // Any state outside the four known kinds is shown as DISCONNECTED, so the debug
                // status always has a value.
                when (it) {
                    is ConnectionState2.Connected -> WebSocketDebugStatus.CONNECTED
                    is ConnectionState2.Disconnected -> WebSocketDebugStatus.DISCONNECTED
                    is ConnectionState2.Processing -> WebSocketDebugStatus.PROCESSING
                    is ConnectionState2.Failed -> WebSocketDebugStatus.FAILED
                    else -> WebSocketDebugStatus.DISCONNECTED
                }
            }.collect {
                status.value = it
            }
        }

        // Forward every incoming socket message
        viewModelScope.launch {
            socket.messages().collect {
                messages.emit(it)
            }
        }
    }
}
