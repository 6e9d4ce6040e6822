package app.compose.popup

import android.content.Context
import androidx.compose.runtime.Composable
import app.data.model.BelneRioConfiguration

/**
 * Makes the casino's shared composables: the sports growl popup (closed through [createPopup]'s
 * callback) and the footer with its logos.
 */
interface ComposableFactory {
    @Composable
    fun createPopup(context: Context, growlConfiguration: BelneRioConfiguration?, closeClicked: () -> Unit): @Composable () -> Unit

    @Composable
    fun createLogos(context: Context): @Composable () -> Unit
}
