/*
 * Bundles a ShareLocationOutput, the view model and a changed-flags value into a (Composer, Int)
 * function, so ShareLocationScreen can be run again later with those same captured arguments.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import composeflags.ComposeChangedFlags
import androidx.compose.runtime.Composer
import app.selritra.ShareLocationOutput
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel

internal class ShareLocationScreenContent(
    private val state: ShareLocationOutput,
    private val viewModel: GeoVerificationViewModel,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedValue: Int) {
        // Sets the lowest bit of the captured flags before re-running the screen
        val nextChanged = ComposeChangedFlags.updateChangedFlags(changedFlags or 1)
        // The composer comes from each invocation, while state and view model stay fixed from
        // construction.
        ShareLocationScreen(
            state,
            viewModel,
            composer,
            nextChanged
        )
    }
}
