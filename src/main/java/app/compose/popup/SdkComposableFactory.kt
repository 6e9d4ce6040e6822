/*
 * Supplies a configurable popup and a footer-logo composable by passing each call straight to the
 * SDK's Compose UI component; it keeps no state beyond the injected services.
 */
package app.compose.popup

import android.content.Context
import androidx.compose.runtime.Composable
import app.data.model.BelneRioConfiguration
import app.sdk.SdkServices

class SdkComposableFactory(private val sdk: SdkServices) : ComposableFactory {

    /**
     * The configuration may be null and is handed on unchanged.
     */
    @Composable
    override fun createPopup(context: Context, growlConfiguration: BelneRioConfiguration?, closeClicked: () -> Unit): @Composable () -> Unit =
        sdk.uiComponentCompose.provideBelneRioComponent(context, growlConfiguration, closeClicked)

    @Composable
    override fun createLogos(context: Context): @Composable () -> Unit = sdk.uiComponentCompose.provideFooterComponent(context)
}
