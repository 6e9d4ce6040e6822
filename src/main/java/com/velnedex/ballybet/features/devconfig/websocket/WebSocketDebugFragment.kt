package com.velnedex.ballybet.features.devconfig.websocket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint

// Static text labels of the debug screen.
private val primaryLabel: @Composable () -> Unit = { Text(stringResource(2131952407)) }
/**
 * Both labels are lambdas built once at file level and reused by every instance.
 */
private val secondaryLabel: @Composable () -> Unit = { Text(stringResource(2131952410)) }

@AndroidEntryPoint
internal open class WebSocketDebugFragment : Hilt_WebSocketDebugFragment() {

    @Composable
    override fun Content() = Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
    ) {
        // Column stacks the labels top to bottom in call order.
        primaryLabel()
        secondaryLabel()
    }

    /**
     * Returning null gives this screen no navigation bar destination.
     */
    override fun navigationBarNav() = null

}
