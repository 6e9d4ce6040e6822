/*
 * Wraps the view model's refreshState call as a no-argument function, so it can be passed as a ()
 * -> Unit callback.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel

internal class RefreshStateAction(
    private val viewModel: GeoVerificationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshState()
    }
}
