/*
 * Shows a developer screen for a WebSocket connection held by the view model: the current status,
 * the latest received message, a URL field, and a connect or disconnect button. Status and
 * messages come from the view model's flows, while the URL and outgoing message text are local
 * state kept across recompositions. The message field and send button appear only while the status
 * is connected.
 */
@file:JvmName("WebSocketDebugFragmentKt")
@file:JvmMultifileClass

package com.velnedex.ballybet.features.devconfig.websocket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState
import com.velnedex.ballybet.R
import com.velnedex.compose.components.buttons.defaults.CustomButton
import com.velnedex.compose.theme.AppTheme

@Composable
fun WebSocketDebugScreen(viewModel: WebSocketViewModel) {
    val status = viewModel.status.collectAsState()
    // The messages flow is shown as an empty string until it first emits.
    val messages = viewModel.messages.collectAsState("")
    val isConnected = remember { mutableStateOf(false) }
    // The URL and message fields start filled with a sample endpoint and subscription query, so a
    // connection can be tried without typing; remember keeps edits across recompositions but not
    // across configuration changes.
    val url = remember { mutableStateOf("wss://websocket.example/api/sportsbook/sportsbook-catalogue-api/subscriptions") }
    val message = remember { mutableStateOf("{\"query\": \" subscription { fixture(fixtureId: 12) { id, status, lastStatusUpdateTime, startDateTime } }\"}") }

    // This runs on every recomposition, so isConnected always follows the latest collected status,
    // and the button and message field switch over as soon as the status becomes CONNECTED.
    isConnected.value = status.value == WebSocketDebugStatus.CONNECTED

    Row(
        modifier = Modifier.padding(AppTheme.spacing)
    ) {
        Text(
            text = stringResource(R.string.dev_websocket_status),
            modifier = Modifier.alignBy(FirstBaseline),
            style = MaterialTheme.typography.h5
        )
        Text(text = status.value.toString(), modifier = Modifier
            .background(status.value.color)
            .alignBy(FirstBaseline))
    }
    Row(
        modifier = Modifier.padding(AppTheme.spacing)
    ) {
        Text(
            text = stringResource(R.string.dev_websocket_messages),
            modifier = Modifier.alignBy(FirstBaseline),
            style = MaterialTheme.typography.h5
        )
        Text(text = messages.value, modifier = Modifier
            .background(Color.White)
            .alignBy(FirstBaseline))
    }
    TextField(
        modifier = Modifier.padding(AppTheme.spacing),
        value = url.value,
        label = { Text("wss://") },
        onValueChange = { url.value = it }
    )
    if (isConnected.value) {
        CustomButton(
            title = stringResource(R.string.dev_websocket_disconnect),
            onClick = { viewModel.socket.disconnect() }
        )
    } else {
        CustomButton(
            title = stringResource(R.string.dev_websocket_connect),
            onClick = { viewModel.socket.connect(url.value, null) }
        )
    }
    if (isConnected.value) {
        TextField(
            modifier = Modifier.padding(AppTheme.spacing),
            value = message.value,
            label = { Text("") },
            onValueChange = { message.value = it }
        )
        CustomButton(
            title = stringResource(R.string.dev_websocket_send),
            onClick = { viewModel.socket.sendMetaMessage(message.value) }
        )
    }
}
