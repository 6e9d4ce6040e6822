/*
 * Shows an existing WebView in a full-screen dialog with a close button pinned to the top-end
 * corner. Nothing is drawn when the WebView is null, and the caller's dismiss lambda runs only
 * from that button.
 */
package com.velnedex.ballybet.core.ui.webview

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent as CloseButton
import com.velnedex.compose.theme.BallyTheme
import com.velnedex.compose.theme.Paddings
import dimens.ButtonSizes

@Composable
fun FullScreenDialog(
    webView: WebView?,
    dismiss: () -> Unit
) {
    // With no WebView the composable emits nothing, so no dialog opens.
    if (webView == null) return

    // Turning off the platform default width lets the dialog span the whole screen. Back presses
    // and outside taps reach the empty onDismissRequest and leave the dialog open.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        BallyTheme {
            Box(modifier = Modifier.fillMaxSize()) {
                CloseButton(
                    // Keeps the close button drawn above the web view
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.TopEnd)
                        .padding(Paddings.xLarge)
                        .size(ButtonSizes.close),
                    callback = dismiss,
                    tint = MaterialTheme.colors.primary,
                    backgroundColor = Color.LightGray.copy(alpha = 0.9f)
                )
                // The factory returns the caller's WebView instead of building a new one, so the
                // dialog shows the page already loaded in that instance.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = {
                        webView
                    }
                )
            }
        }
    }
}
