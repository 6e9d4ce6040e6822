/*
 * Shows a WebSocket debugging screen driven by a ViewModel that is scoped to the fragment. The
 * file-level JVM annotations compile this file's top-level declarations into the
 * WebSocketDebugFragmentKt facade class, which other files with the same annotations share.
 * onCreateView returns a ComposeView that puts WebSocketDebugScreen inside a bottom-arranged,
 * horizontally centred Column. Content is a separate composable that stacks the title and subtitle
 * labels over the full area.
 */
@file:JvmName("WebSocketDebugFragmentKt")
@file:JvmMultifileClass

package com.velnedex.ballybet.features.devconfig.websocket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.velnedex.ballybet.R
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint

// Static text labels of the debug screen.
private val primaryLabel: @Composable () -> Unit = { Text(stringResource(R.string.dev_websocket_title)) }
private val secondaryLabel: @Composable () -> Unit = { Text(stringResource(R.string.dev_websocket_subtitle)) }

@AndroidEntryPoint
internal open class WebSocketDebugFragment : Hilt_WebSocketDebugFragment() {
    /**
     * The viewModels() delegate creates the ViewModel lazily on first access and keeps it across
     * configuration changes; because the fragment is a Hilt entry point, Hilt supplies it.
     */
    private val viewModel: WebSocketViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also { view ->
            view.setContent {
                BallyTheme {
                    // The Column spans the full width only, so its height follows the screen's
                    // content; children are centred horizontally and packed toward the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        WebSocketDebugScreen(viewModel)
                    }
                }
            }
        }
    }


    /**
     * Content fills both height and width and draws the title above the subtitle.
     */
    @Composable
    fun Content() = Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
    ) {
        primaryLabel()
        secondaryLabel()
    }

    /**
     * The return type is inferred as Nothing?, so this always yields null.
     */
    fun navigationBarNav() = null

}
